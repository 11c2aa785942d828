package unnamed;

/** A Xiaoman material (shown and clicked) handed to its listeners. */
public class Material {
}
