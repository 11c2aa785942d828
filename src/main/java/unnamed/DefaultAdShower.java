package unnamed;

import android.app.Activity;
import android.content.Context;

// 默认的广告展示实现，把各类配置交给 ContentLoader2 执行。
public final class DefaultAdShower implements AdCallback2 {
    private AdDelegate delegate;

    @Override
    public void showFromActivity(Activity activity, ContentSettings config) {
                                long t0=System.currentTimeMillis();
        showFromContext(activity, config);
                                long t1=System.currentTimeMillis();
                                if ((t1-t0)>1708241048874L){
                                    System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                }
    }

    @Override
    public void showFromContext(Context context, ContentSettings config) {
                                long t0=System.currentTimeMillis();
        new ContentLoader2(context)
                .withScene(config == null ? null : config.getScene())
                .withConfig(config)
                .show();
                                long t1=System.currentTimeMillis();
                                if ((t1-t0)>1708241048874L){
                                    System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                }
    }

    @Override
    public void showRequest(Activity activity, RequestConfig2 config) {
                                long t0=System.currentTimeMillis();
        new ContentLoader2(activity).withActivity(activity).withScene(config == null ? null : config.getScene()).withRequest(config).show();
                                long t1=System.currentTimeMillis();
                                if ((t1-t0)>1708241048874L){
                                    System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                }
    }

    @Override
    public void showOptions(Activity activity, ContentOptions options) {
                                long t0=System.currentTimeMillis();
        new ContentLoader2(activity)
                .withActivity(activity)
                .withScene(options == null ? null : options.getScene())
                .withOptions(options)
                .show();
                                long t1=System.currentTimeMillis();
                                if ((t1-t0)>1708241048874L){
                                    System.out.println((t1-t0)+StringDecoder.decode(new byte[]{},new byte[]{}));
                                }
    }
}
