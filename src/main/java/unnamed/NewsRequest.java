/*
 * Two public mutable strings: the category and the channel.
 */
package unnamed;

/** Which news tabs to load: a category, for an app channel. */
public class NewsRequest {
    public String category;
    public String channel;
}
