/*
 * An empty marker event: receiving it carries no data beyond its type.
 */
package unnamed;

public class AwardToastEvent {
}
