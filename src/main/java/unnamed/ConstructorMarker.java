package unnamed;

/** Marks the synthetic constructors that builders call (as Kotlin's default-constructor marker). */
public class ConstructorMarker {
}
