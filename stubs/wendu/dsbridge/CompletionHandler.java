/* Stand-in for DSBridge (wendu.dsbridge): not the library's code; only the members this app calls, written from its callers. */
package wendu.dsbridge;

/** Handed to an asynchronous JS-callable Java method; it sends the method's result(s) back to the page. */
public interface CompletionHandler<T> {

    /** The final result; later calls are ignored. */
    void complete(T retValue);

    /** An intermediate result; more may follow before {@link #complete}. */
    void setProgressData(T value);
}
