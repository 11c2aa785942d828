/*
 * Runs a context and URL through a handler chain that is built once when the class loads, and
 * returns the head's boolean result. The links run in this order: default filter, context checker,
 * web-activity opener, then JSON-intent handler.
 */
package unnamed;

import android.content.Context;

/**
 * SDK 广告过滤器
 */
public class AdFilterChain {

    private static AbstractChainHandler chain;

    static {
            chain = new DefaultAdFilterHandler();

            AbstractChainHandler contextHandler = new ContextChecker();
            // The order of the setNextLink calls sets the order in which the links follow the
            // head.
            chain.setNextLink(contextHandler);

            AbstractChainHandler openWebHandler = new WebActivityOpener();
            contextHandler.setNextLink(openWebHandler);

            AbstractChainHandler jsonHandler = new JsonIntentHandler();
            openWebHandler.setNextLink(jsonHandler);
    }

    public static boolean check(Context context, String openUrl) {
            long startTime = System.currentTimeMillis();
            boolean no=AdFilterChain.chain.handle(context, openUrl);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1708241049370L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return no;
    }
}
