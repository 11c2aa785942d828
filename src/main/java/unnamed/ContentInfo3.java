/*
 * Four public string fields, all null until they are assigned.
 */
package unnamed;

/** What a content jump action opens (parsed from its JSON by ContentJumper, handed to ContentActivity). */
public class ContentInfo3 {
    public String key;
    public String type;
    public String title;
    public String params;
}
