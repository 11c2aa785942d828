package unnamed;

import java.util.List;

public class AdPositionConfig extends BaseItem {

    // 常量定义
    public static final int DEFAULT_SLOTS = 4;
    public static final int MAX_SLOTS = 4;
    public static final int ENABLED_FLAG = 1;

    private String adPositionTypeId;
    private String description2;
    private Boolean configFromCache;
    private String caption;
    private int errorCode;
    private String countryCode;
    private int index;
    private String alias2;
    private String bannerStyle;
    private int height;
    private String channel2;
    private String group;
    private String cacheKey;
    private String authToken;
    @Deprecated
    private String legacyCode;
    private List<String> tags2;
    private String batchId;
    private String host2;
    private String catalogPath;
    private String cacheKey2;
    private Boolean approved;
    private Boolean active3;

    private String adTypeName;
    private Double amount;
    private Double ecpmCache;
    private String comment;

    private long startTime;
    private long expiresAt;
    private long createdMillis;
    private long beginUptimeMillis;
    private long created;

    private double ecpmLimit = -1;
    private double ceiling = -1;
    private double rateLimit;
    private double ecpmWeight;

    private int capacity;
    private int pageCount;
    private int pageSize = -1;
    private int count = 0;
    private int depth;
    private int order;
    private int index2;
    private int batchSize;
    private int batchSize2;

    private boolean archived;
    private boolean active2;

    private int fillTarget;
    private int retryCount;
    private String bidderName;
    private String prefix;
    private String group2;

    // 每个访问方法都会计时，耗时超过固定阈值时打印
    public void setSourceUrl(String v){
        long loopCost = System.currentTimeMillis();

        this.channel2=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getCacheKey(){
        long loopCost = System.currentTimeMillis();

        String returnVal =this.cacheKey;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    public void setSubtitle2(String v){
        long loopCost = System.currentTimeMillis();

        this.batchId=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setRatio(Double v){
        long loopCost = System.currentTimeMillis();

        this.amount=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setBatchSize(int v){
        long loopCost = System.currentTimeMillis();

        this.batchSize2=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setEnabled(Boolean v){
        long loopCost = System.currentTimeMillis();

        this.configFromCache=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setMinScore(double v){
        long loopCost = System.currentTimeMillis();

        this.ecpmLimit=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049345L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setLimit(int v){
        long loopCost = System.currentTimeMillis();

        this.height=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getOwner2(){
        long loopCost = System.currentTimeMillis();

        String returnVal =this.countryCode;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    public int getItemCount(){
        long loopCost = System.currentTimeMillis();

        int returnVal =this.index;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    public int getPageCount(){
        long loopCost = System.currentTimeMillis();

        int returnVal =this.pageCount;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    public long getExpiresAt(){
        long loopCost = System.currentTimeMillis();

        long returnVal =this.expiresAt;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    public long getLastAccessTime(){
        long loopCost = System.currentTimeMillis();

        long returnVal =this.startTime;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    public void setCount(int v){
        long loopCost = System.currentTimeMillis();

        this.count=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setWidth(int v){
        long loopCost = System.currentTimeMillis();

        this.errorCode=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getDescription3(){
        long loopCost = System.currentTimeMillis();

        String returnVal =this.bidderName;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    public void setKeyName(String v){
        long loopCost = System.currentTimeMillis();

        this.alias2=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setPath3(String v){
        long loopCost = System.currentTimeMillis();

        this.group=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049345L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public int getBatchSize(){
        long loopCost = System.currentTimeMillis();

        int returnVal =this.batchSize2;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    public void setUpdatedAt(long v){
        long loopCost = System.currentTimeMillis();

        this.createdMillis=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049345L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setScale2(double v){
        long loopCost = System.currentTimeMillis();

        this.rateLimit=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public double getScale(){
        long loopCost = System.currentTimeMillis();

        double returnVal =this.rateLimit;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    public void setDepth(int v){
        long loopCost = System.currentTimeMillis();

        this.depth=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049345L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setPrefix2(String v){
        long loopCost = System.currentTimeMillis();

        this.prefix=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public boolean isDirty(){
        long loopCost = System.currentTimeMillis();

        boolean returnVal =this.active2;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    public void setLastAccessTime(long v){
        long loopCost = System.currentTimeMillis();

        this.startTime=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getRootPath(){
        long loopCost = System.currentTimeMillis();

        String returnVal =this.authToken;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    public String getTitle3(){
        long loopCost = System.currentTimeMillis();

        String returnVal =this.adTypeName;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049345L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    public void setLabel2(String v){
        long loopCost = System.currentTimeMillis();

        this.description2=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049345L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void updateCombinedId(int unitId, int placementId) {
        long loopCost = System.currentTimeMillis();

        this.caption=unitId+ StringDecoder.decode(new byte[]{}, new byte[]{})+placementId;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public long getRemainingMillis2() {
        long loopCost = System.currentTimeMillis();

        if (this.beginUptimeMillis <= 0) {


            long totalCost = System.currentTimeMillis() - loopCost;
            if(totalCost>1708241049345L){
                System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }

        long returnVal=Math.max(0L, this.created - this.beginUptimeMillis);

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049345L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }
    public int getOffset2(){
        long loopCost = System.currentTimeMillis();

        int returnVal =this.batchSize;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }

    public void setMaxScore(double v){
        long loopCost = System.currentTimeMillis();

        this.ceiling=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public int getLimit3(){
        long loopCost = System.currentTimeMillis();

        int returnVal =this.height;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    public void setSummary2(String v){
        long loopCost = System.currentTimeMillis();

        this.cacheKey2=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049345L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setPageSize(int v){
        long loopCost = System.currentTimeMillis();

        this.fillTarget=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getKeyName(){
        long loopCost = System.currentTimeMillis();

        String returnVal =this.alias2;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    public void setVisible(Boolean v){
        long loopCost = System.currentTimeMillis();

        this.approved=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setMimeType(String v){
        long loopCost = System.currentTimeMillis();

        this.bannerStyle=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getHost(){
        long loopCost = System.currentTimeMillis();

        String returnVal =this.host2;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    public String getSubtitle3(){
        long loopCost = System.currentTimeMillis();

        String returnVal =this.batchId;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
    public void setPriority3(int v){
        long loopCost = System.currentTimeMillis();

        this.index2=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setGeneration(int v){
        long loopCost = System.currentTimeMillis();

        this.order=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void setRetryCount2(int v){
        long loopCost = System.currentTimeMillis();

        this.retryCount=v;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public int getCapacity(){
        long loopCost = System.currentTimeMillis();

        int returnVal =this.capacity;

        long totalCost = System.currentTimeMillis() - loopCost;
        if(totalCost>1708241049346L){
            System.out.println(totalCost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
    }
}
