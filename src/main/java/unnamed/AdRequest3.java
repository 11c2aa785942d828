/*
 * Holds the settings of one ad request: position id, placement id, tag, an AdLoader and the
 * preload, auto-show and silent flags. Requests are made by the nested Builder, whose build copies
 * each builder field into a fresh request through the static setters. Getters read the fields
 * back, some under a second name: getAdPosition mirrors getPositionId and getListScene mirrors
 * getPlacementId. isDisplay reports autoShow, and shouldCheckLimit reports the inverse of silent.
 * After building, the public static setters and prependPositionId can still change a request.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdRequest3 {
    private String adTag;
    private boolean preload;
    private AdLoader loader;
    private String placementId;
    /**
     * Read by both getAutoShow and isDisplay.
     */
    private boolean autoShow;
    private String positionId;
    /**
     * Defaults to false, so a request built without withSilent reports shouldCheckLimit as true.
     */
    private boolean silent;

    /**
     * Each static setter takes the target request as its first argument and returns the value just
     * stored, so a call can be used inline; a null request throws NullPointerException.
     */
    public static boolean setPreload(AdRequest3 adRequest3, boolean preload) {
                long timeInMillis = System.currentTimeMillis();
        adRequest3.preload = preload;
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049321L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preload;
    }

    /**
     * Stores the tag reference as given, null included.
     */
    public static String setAdTag(AdRequest3 adRequest3, String str) {
                long timeInMillis = System.currentTimeMillis();
        adRequest3.adTag = str;
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049321L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The stored value is also what isDisplay returns.
     */
    public static boolean setAutoShow(AdRequest3 adRequest3, boolean autoShow) {
                long timeInMillis = System.currentTimeMillis();
        adRequest3.autoShow = autoShow;
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049321L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoShow;
    }

    /**
     * Stores the reference itself, so the request and any other holder share the same AdLoader
     * object.
     */
    public static AdLoader setLoader(AdRequest3 adRequest3, AdLoader adLoader) {
                long timeInMillis = System.currentTimeMillis();
        adRequest3.loader = adLoader;
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049321L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public static String setPlacementId(AdRequest3 adRequest3, String str) {
                long timeInMillis = System.currentTimeMillis();
        adRequest3.placementId = str;
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049321L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Replaces positionId outright, unlike prependPositionId, which builds on the current value.
     */
    public static String setPositionId(AdRequest3 adRequest3, String str) {
                long timeInMillis = System.currentTimeMillis();
        adRequest3.positionId = str;
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049321L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * True here makes shouldCheckLimit return false for this request.
     */
    public static boolean setSilent(AdRequest3 adRequest3, boolean silent) {
                long timeInMillis = System.currentTimeMillis();
        adRequest3.silent = silent;
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049321L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return silent;
    }

    public boolean getSilent() {
                long timeInMillis = System.currentTimeMillis();
        boolean silent = this.silent;
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049321L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return silent;
    }

    public String getPlacementId() {
                long timeInMillis = System.currentTimeMillis();
        String str = this.placementId;
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049321L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the shared loader reference set by build or setLoader, or null when none was given.
     */
    public AdLoader getLoader() {
                long timeInMillis = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049321L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public boolean isPreload() {
                long timeInMillis = System.currentTimeMillis();
        boolean preload = this.preload;
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049321L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preload;
    }

    public boolean getAutoShow() {
                long timeInMillis = System.currentTimeMillis();
        boolean autoShow = this.autoShow;
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049321L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoShow;
    }

    public String getAdTag() {
                long timeInMillis = System.currentTimeMillis();
        String str = this.adTag;
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049321L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getPositionId() {
                long timeInMillis = System.currentTimeMillis();
        String str = this.positionId;
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049321L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the same field as getPositionId, read directly.
     */
    public String getAdPosition() {
        return positionId;
    }

    /**
     * Returns the placement id under a second name.
     */
    public String getListScene() {
        return placementId;
    }

    /** 展示请求（非静默）要查展示次数上限 */
    public boolean shouldCheckLimit() {
        return !silent;
    }

    /**
     * Same value as getAutoShow, exposed under a second name.
     */
    public boolean isDisplay() {
        return autoShow;
    }

    /**
     * Prepends, so "home_" onto "banner" gives "home_banner". Repeated calls stack prefixes, and a
     * null positionId becomes the text "null" after the prefix, following Java string
     * concatenation.
     */
    public void prependPositionId(String str) {
                long timeInMillis = System.currentTimeMillis();
        this.positionId = str + this.positionId;
        long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
        if (timeInMillis2 > 1708241049321L) {
            System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private, so code outside this class gets requests through Builder.build.
     */
    private AdRequest3() {
    }

    /**
     * Mutable builder: each with-method assigns one field and returns the same builder for
     * chaining; unset booleans stay false and unset references stay null.
     */
    public static final class Builder {
        private String adTag;
        private boolean preload;
        private AdLoader loader;
        private String placementId;
        private boolean autoShow;
        private boolean silent;
        private String positionId;

        /**
         * positionId is the only field set at creation, and withPositionId can still overwrite it.
         */
        private Builder(String str) {
            this.positionId = str;
        }

        /**
         * Static factory, the only way to create a builder from outside because the constructor is
         * private.
         */
        public static Builder of(String str) {
                        long timeInMillis = System.currentTimeMillis();
            Builder builder = new Builder(str);
            long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
            if (timeInMillis2 > 1708241049321L) {
                System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public Builder withPreload(boolean preload) {
                        long timeInMillis = System.currentTimeMillis();
            this.preload = preload;
            long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
            if (timeInMillis2 > 1708241049321L) {
                System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overwrites the id passed to of.
         */
        public Builder withPositionId(String str) {
                        long timeInMillis = System.currentTimeMillis();
            this.positionId = str;
            long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
            if (timeInMillis2 > 1708241049321L) {
                System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withSilent(boolean silent) {
                        long timeInMillis = System.currentTimeMillis();
            this.silent = silent;
            long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
            if (timeInMillis2 > 1708241049321L) {
                System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withAdTag(String str) {
                        long timeInMillis = System.currentTimeMillis();
            this.adTag = str;
            long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
            if (timeInMillis2 > 1708241049321L) {
                System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withAutoShow(boolean autoShow) {
                        long timeInMillis = System.currentTimeMillis();
            this.autoShow = autoShow;
            long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
            if (timeInMillis2 > 1708241049321L) {
                System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Holds the reference; build passes the same object on to the request.
         */
        public Builder withLoader(AdLoader adLoader) {
                        long timeInMillis = System.currentTimeMillis();
            this.loader = adLoader;
            long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
            if (timeInMillis2 > 1708241049321L) {
                System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call creates a new request from the builder's current fields, so one builder can
         * produce several requests. Later with-calls do not alter requests already built, though
         * the loader object stays shared between them.
         */
        public AdRequest3 build() {
                        long timeInMillis = System.currentTimeMillis();
            AdRequest3 adRequest3 = new AdRequest3();
            AdRequest3.setPositionId(adRequest3, this.positionId);
            AdRequest3.setAdTag(adRequest3, this.adTag);
            AdRequest3.setPlacementId(adRequest3, this.placementId);
            AdRequest3.setLoader(adRequest3, this.loader);
            AdRequest3.setPreload(adRequest3, this.preload);
            AdRequest3.setAutoShow(adRequest3, this.autoShow);
            AdRequest3.setSilent(adRequest3, this.silent);
            long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
            if (timeInMillis2 > 1708241049321L) {
                System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRequest3;
        }

        /**
         * The placement id stays null when this is never called, and getListScene on the built
         * request returns the same value.
         */
        public Builder withPlacementId(String str) {
                        long timeInMillis = System.currentTimeMillis();
            this.placementId = str;
            long timeInMillis2 = System.currentTimeMillis() - timeInMillis;
            if (timeInMillis2 > 1708241049321L) {
                System.out.println(timeInMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
