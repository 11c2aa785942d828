/*
 * Plain registration record for an ad source, filled by whoever registers it; no field is checked
 * or defaulted here.
 */
package unnamed;

/**
 * 一个广告源（广告平台）的登记：名称、SDK 适配类（{@link AdLoaderBase}）、加载器工厂类（{@link AdLoaderCreatorApi}）、
 * 类型与配置键，以及 SDK 版本
 */
public class AdSourceEntry {
    public String sourceName;
    public Class<?> adapterClass;
    public Class<?> loaderClass;
    public int sourceType;
    public String configKey;
    public int targetCode;
    public String targetName;
}
