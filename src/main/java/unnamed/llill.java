package unnamed;

public class llill {
}
