package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask2 implements AdConfig3 {
    private final AdLoadController2 session;

    public AdLoadTask2(AdLoadController2 session) {
        this.session = session;
    }

    @Override
    public void onPrepare() {
        long startTime = System.currentTimeMillis();

        session.clearHead(true);
        restartLoad();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049311L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void restartLoad() {
        long startTime = System.currentTimeMillis();

        session.finished = false;
        if (session.debugEnabled) {
            session.scheduleLoad();
        } else {
            session.runLoadTask();
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049311L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void markFinished() {
        long startTime = System.currentTimeMillis();

        if (!session.failed && !session.isChainReady2()) {
            session.failed = true;
            Logger2.debugChunked(session.logTag, session.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            session.scheduleLoad();
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049311L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable createRunnable() {
        long startTime = System.currentTimeMillis();

        Runnable runnable = () -> executeLoad();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049311L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    private void executeLoad() {
        long startTime = System.currentTimeMillis();

        session.preloadEnabled = true;
        Logger2.logInfo(session.logTag, session.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + session.lastUpdate, session.enabled);
        if (session.debugEnabled) {
            AdLoader loader = session.findBestLoader();
            session.finished = loader != null;
            session.scheduleLoad();
        } else {
            session.finished = session.hasPendingLoader();
            session.runLoadTask();
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049311L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryStop() {
        long startTime = System.currentTimeMillis();

        if (session.nextChain != null) {
            session.nextChain.onTimeout();
        } else {
            session.allowFallback = true;
            session.autoRefresh2 = true;
        }

        if (session.canRetry()) {
            restartLoad();

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1708241049311L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049311L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049311L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
