/*
 * Carries only a type code, posted for each stage of an upload.
 */
package unnamed;

/**
 * 统计上报的进度事件（EventBus）：1 开始，2 成功，3 失败
 */
public class AdEvent {
    public final int type;

    public AdEvent(int type) {
        this.type = type;
    }
}
