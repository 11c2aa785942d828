package unnamed;

public class TypeShowRecord {
}
