package unnamed;

/** Base of the report records that are serialised field by field (its subclasses carry the fields). */
public class ReportData {
}
