/*
 * Holds the descriptive fields of one advert (placement, type, texts, image address, priority,
 * class name, vendor and message) as plain mutable state behind one getter and one setter per
 * field. Being abstract, it is used only through subclasses, which inherit these accessors
 * unchanged. Each accessor copies the field in or out and nothing else, so a getter returns
 * exactly what the matching setter last stored. No field is checked, trimmed or tied to any other.
 */
package unnamed;

public abstract class AdItemBase {

    /**
     * Every String field stays null until its setter is called, since nothing in this class
     * assigns a default.
     */
    private String placementId;
    private String adType;
    private String title;
    private String subtitle;
    private String appName;
    private String description;
    private String imageUrl;
    /**
     * Defaults to 0 when never set; any int, negative included, is accepted, and nothing in this
     * class compares or sorts by it.
     */
    private int priority;
    /**
     * Kept as text only; nothing here loads or resolves a class from this name.
     */
    private String className;
    private String vendor;
    private String message;

    /**
     * advert message
     *
     * @param message message
     */
    public void setMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces any earlier message; a null argument clears it, and getMessage then returns
        // null.
        this.message = message;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * advert adType
     */
    public String getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Read into a local first and returned after the timing check, so the caller gets the
        // value held when the method started.
        String adTypeResult = this.adType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTypeResult;
    }

    /**
     * advert adType
     *
     * @param adType adType
     */
    public void setAdType(String adType) {
        long currentTimeMillis = System.currentTimeMillis();
        // No check against a fixed set of types is made; any string, null included, is kept.
        this.adType = adType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * advert placementId
     *
     * @param placementId placementId
     */
    public void setPlacementId(String placementId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Overwrites the placement unconditionally, so two calls in a row keep only the second
        // value.
        this.placementId = placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * advert title
     */
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the stored reference itself; String is immutable, so a caller cannot change the
        // held title through it.
        String titleResult = this.title;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleResult;
    }

    /**
     * advert imageUrl
     */
    public String getImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returned as stored; nothing here checks that it is a well-formed address.
        String imageUrlResult = this.imageUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrlResult;
    }

    /**
     * advert priority
     *
     * @param priority priority
     */
    public void setPriority(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        // Primitive field, so unlike the String setters there is no null case; the argument is
        // copied in as is.
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * advert classname
     */
    public String getClassName() {
        long currentTimeMillis = System.currentTimeMillis();
        // Null when setClassName has never been called.
        String classNameResult = this.className;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return classNameResult;
    }

    /**
     * advert placementId
     */
    public String getPlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns whatever setPlacementId last stored, or null before its first call.
        String placementIdResult = this.placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementIdResult;
    }

    /**
     * advert classname
     *
     * @param className className
     */
    public void setClassName(String className) {
        long currentTimeMillis = System.currentTimeMillis();
        // Any string is accepted, including one that names no existing class.
        this.className = className;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * advert priority
     */
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns 0 if setPriority was never called, which is the same as an explicit priority of
        // 0.
        int priorityResult = this.priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priorityResult;
    }

    /**
     * advert title
     *
     * @param title title
     */
    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        // Overwrites the title; the subtitle is a separate field and is left untouched.
        this.title = title;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * advert subtitle
     *
     * @param subtitle subtitle
     */
    public void setSubtitle(String subtitle) {
        long currentTimeMillis = System.currentTimeMillis();
        // Independent of the title; setting one never changes the other.
        this.subtitle = subtitle;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * advert appName
     *
     * @param appName appName
     */
    public void setAppName(String appName) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stored without validation, so an empty or null name is kept as given.
        this.appName = appName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * advert appName
     */
    public String getAppName() {
        long currentTimeMillis = System.currentTimeMillis();
        // Null until setAppName is called.
        String appNameResult = this.appName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appNameResult;
    }

    /**
     * advert imageUrl
     *
     * @param imageUrl imageUrl
     */
    public void setImageUrl(String imageUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the address text is stored; nothing here fetches or caches the image.
        this.imageUrl = imageUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * advert message
     */
    public String getMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the last message set, or null if none was.
        String messageResult = this.message;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return messageResult;
    }

    /**
     * advert vendor
     */
    public String getVendor() {
        long currentTimeMillis = System.currentTimeMillis();
        // Null until setVendor is called.
        String vendorResult = this.vendor;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vendorResult;
    }

    /**
     * advert subtitle
     */
    public String getSubtitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the subtitle as last set, independent of getTitle.
        String subtitleResult = this.subtitle;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitleResult;
    }

    /**
     * advert description
     *
     * @param description description
     */
    public void setDescription(String description) {
        long currentTimeMillis = System.currentTimeMillis();
        // Overwrites any earlier description with no length or content check.
        this.description = description;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * advert description
     */
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        // Null until setDescription is called.
        String descriptionResult = this.description;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionResult;
    }

    /**
     * advert vendor
     *
     * @param vendor vendor
     */
    public void setVendor(String vendor) {
        long currentTimeMillis = System.currentTimeMillis();
        // Last write wins; the vendor is not related to placementId or className here.
        this.vendor = vendor;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049345L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
