package unnamed;

import lombok.Getter;
import lombok.Setter;

/**
 * 广告池上报的一条：说明、来源标签、权重、代码与序号
 */
@Getter
@Setter
public class AdReportData {
    private String description;
    private String label;
    private int weight;
    private String code;
    private int serial;
}
