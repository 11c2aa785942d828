package unnamed;

/**
 * 资讯列表的一项：一条内容（{@link ContentItemWrapper}）或一个广告位（{@link TextHolder}，文字是广告位 id）
 */
public interface ContentInfo {

    /** 这一项的文字；内容项没有 */
    default String getText() {
        return null;
    }
}
