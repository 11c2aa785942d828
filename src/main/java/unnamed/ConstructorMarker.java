package unnamed;

public class ConstructorMarker {
}
