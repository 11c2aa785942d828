/*
 * Four public mutable strings, all null until set, added to ReportData.
 */
package unnamed;

/** An error record to report: its tag, key, message and content. */
public class ErrorInfo extends ReportData {

    public String tag;
    public String key;
    public String message;
    public String content;
}
