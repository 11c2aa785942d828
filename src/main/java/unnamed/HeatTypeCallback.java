/*
 * A Kotlin function object: invoking it hands the size limit, the dsbridge CompletionHandler and
 * the list to DramaWebInterface.onAllDramaListByHeatType, then returns Unit.
 */
package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import wendu.dsbridge.CompletionHandler;

/** Hands the list to the web page that asked for it, at most limitSize long. */
public class HeatTypeCallback implements Function1<List, Unit> {
    private final int limitSize;
    private final CompletionHandler callback;

    public HeatTypeCallback(int limitSize, CompletionHandler callback) {
        this.limitSize = limitSize;
        this.callback = callback;
    }

    /**
     * The raw List is passed through unchecked.
     */
    @Override
    public Unit invoke(List list) {
        DramaWebInterface.onAllDramaListByHeatType(limitSize, callback, list);
        return Unit.INSTANCE;
    }
}
