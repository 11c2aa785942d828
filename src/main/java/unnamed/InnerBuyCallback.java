/*
 * Page callbacks: the carousel dramas with the index to centre on, the goods list, and whether an
 * order succeeded plus its order number.
 */
package unnamed;

import java.util.List;

/** What the purchase presenter tells its page: the drama carousel, the goods, and how a pay request ended. */
public interface InnerBuyCallback {
    void carouselDramasCallback(List<DramaItem> dramaItemList, int centerPosition);

    void goodsListCallback(List<UserProfile.MemberInfo.MemberGoods> goodsList);

    void orderWithCommodityCallback(boolean success, String orderNum);
}
