package unnamed;

/** An error record to report (the same record as {@link ErrorInfo}). */
public class ErrorRecord extends ErrorInfo {
}
