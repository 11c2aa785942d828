package unnamed;

/** An item of the content (news) list: a content item or an ad slot (TextHolder); its text. */
public interface ContentInfo {

    String getText();
}
