package unnamed;

public class SourceShowRecord {
}
