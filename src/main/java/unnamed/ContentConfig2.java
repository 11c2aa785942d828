package unnamed;

/** The configuration content options carry. */
public class ContentConfig2 {
}
