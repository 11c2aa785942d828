/*
 * The name is fixed, while weight and strategy are mutable and start as 0 and null.
 */
package unnamed;

/**
 * 广告控制器发给观察者的事件：名称，带最高价或选中的策略
 */
public class AdEvent2 {
    public final String name;
    public double weight;
    public Object strategy;

    public AdEvent2(String name) {
        this.name = name;
    }
}
