/*
 * url starts empty instead of null, while path starts null.
 */
package unnamed;

/** Where the host asks the main business service to go: an ARouter path, or a page url. */
public class RouteInfo {

    public String path;

    public String url = "";
}
