/*
 * A single query: the top position of the page's drama list, as an int.
 */
package unnamed;

/** A home page: where its drama list starts, for tips pointing at it. */
public interface BaseView {
    int getDramaDataTop();
}
