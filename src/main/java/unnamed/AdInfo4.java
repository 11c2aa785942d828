package unnamed;

/**
 * 广告信息（激励视频等回调里带出）
 */
public class AdInfo4 {
}
