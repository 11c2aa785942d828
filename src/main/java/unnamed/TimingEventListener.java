/*
 * Reports the lifecycle events of each OkHttp call to the static TimerRegistry, keyed by the
 * request URL. The factory from get() builds one listener per Call, so the callUrl field belongs
 * to a single call. callStart sets callUrl before any later hook reads it. Every override first
 * runs the base EventListener hook, then, in most cases, passes callUrl to one TimerRegistry
 * method chosen for that event. Each hook also times its own body in milliseconds and prints that
 * duration only when it exceeds a fixed constant.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Instances hold mutable per-call state, so they are meant to come from get(), which gives each
 * Call its own listener; one instance shared by concurrent calls would have callUrl overwritten by
 * whichever call started last.
 */
public class TimingEventListener extends EventListener {

    /**
     * Holds the URL string of the call this listener serves. It is null until callStart runs, so
     * any hook that fired earlier would pass null to TimerRegistry.
     */
    private String callUrl;

    /**
     * Returns a new factory each time; its create method ignores the Call argument and returns a
     * fresh listener, so calls share no listener state.
     */
    public static Factory get() {
        long entry = System.currentTimeMillis();
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long lambdaEntry = System.currentTimeMillis();
                EventListener listener = new TimingEventListener();
                // Measures the milliseconds spent building the listener: for example, readings of
                // 1000 then 1001 give 1, far below the constant, so nothing prints.
                long dt = System.currentTimeMillis() - lambdaEntry;
                if (dt > 1708241049644L) System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return listener;
            }
        };
        // elapsed time is printed only past a very large threshold
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return factory;
    }

    @Override
    public void callEnd(Call call) {
        long entry = System.currentTimeMillis();
        // The base hook runs before TimerRegistry is notified, in this override and in every other
        // one.
        super.callEnd(call);
        // The call completed normally. OkHttp ends a call with either callEnd or callFailed, so
        // the call's key reaches either expire here or tick there.
        TimerRegistry.expire(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long entry = System.currentTimeMillis();
        super.callFailed(call, ioe);
        // A failure reports tick instead of expire; only the base hook receives the exception.
        TimerRegistry.tick(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void callStart(Call call) {
        long entry = System.currentTimeMillis();
        super.callStart(call);
        // The URL is captured before resume so that this hook and all later ones use the same key.
        // url().toString() yields the full URL with any query string, so requests that differ only
        // in their query get different keys.
        callUrl = call.request().url().toString();
        TimerRegistry.resume(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long entry = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Only successful connects reach TimerRegistry; connectFailed below only times itself. If
        // OkHttp then tries another route, that attempt's connectStart calls unpause again.
        TimerRegistry.finish(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long entry = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long entry = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        // This fires only when a new connection is opened. A pooled connection skips connectStart
        // and connectEnd and goes straight to connectionAcquired, so unpause and finish are not
        // called for it.
        TimerRegistry.unpause(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long entry = System.currentTimeMillis();
        // Pool acquire and release events go to the base class and are timed, but they are not
        // reported to TimerRegistry.
        super.connectionAcquired(call, connection);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long entry = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long entry = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        // Pairs with the clear sent from dnsStart. Both are skipped when no lookup is needed, such
        // as for a connection reused from the pool.
        TimerRegistry.restart(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long entry = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        TimerRegistry.clear(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long entry = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        // requestBodyStart and requestBodyEnd fire only for requests that send a body, so a GET
        // without a body never reaches pause or stop.
        TimerRegistry.stop(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void requestBodyStart(Call call) {
        long entry = System.currentTimeMillis();
        super.requestBodyStart(call);
        TimerRegistry.pause(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long entry = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        // The request argument is not used; only the key captured in callStart is passed on.
        TimerRegistry.flush(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void requestHeadersStart(Call call) {
        long entry = System.currentTimeMillis();
        super.requestHeadersStart(call);
        TimerRegistry.begin(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long entry = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        // Fires once the response body has been fully read or closed, after the complete call from
        // responseBodyStart. The byteCount is not passed on.
        TimerRegistry.release(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void responseBodyStart(Call call) {
        long entry = System.currentTimeMillis();
        super.responseBodyStart(call);
        TimerRegistry.complete(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long entry = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        // The response, including its status code, is not passed on; only the URL key is.
        TimerRegistry.advance(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void responseHeadersStart(Call call) {
        long entry = System.currentTimeMillis();
        super.responseHeadersStart(call);
        TimerRegistry.reset(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long entry = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        // Handshake details are not recorded; only the key is passed.
        TimerRegistry.suspend(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void secureConnectStart(Call call) {
        long entry = System.currentTimeMillis();
        super.secureConnectStart(call);
        // secureConnectStart and secureConnectEnd fire only for TLS connections, between
        // connectStart and connectEnd, so plain HTTP calls skip halt and suspend.
        TimerRegistry.halt(callUrl);
        long exit = System.currentTimeMillis() - entry;
        if (exit > 1708241049644L) System.out.println(exit + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
