/*
 * An empty type that carries meaning only by its class.
 */
package unnamed;

public class RequestMovieTicketEvent {
}
