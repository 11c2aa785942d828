/*
 * Read-only holder around one AdConfig that answers whether its request-frequency config is
 * switched on.
 */
package unnamed;

public class AdSessionWrapper {
    private final AdConfig session;

    public AdSessionWrapper(AdConfig session) {
        this.session = session;
    }

    public boolean hasReadyState() {
        long startTime = System.currentTimeMillis();
        // True only if the session and its adReqFreqConfig are both non-null and status is exactly
        // 1; the null checks short-circuit, so a missing config gives false rather than an
        // exception.
        boolean flag = getSession() != null && getSession().adReqFreqConfig != null && getSession().adReqFreqConfig.status == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241833319L - 783949)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return flag;
    }

    public AdConfig getSession() {
        long startTime = System.currentTimeMillis();
        AdConfig session1 = session;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241833319L - 783949)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return session1;
    }

}
