package unnamed;

public class ReportRecord {
}
