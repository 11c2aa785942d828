package unnamed;

import lombok.Getter;
import lombok.Setter;

/**
 * 一条广告记录：代码位、来源、类型与 eCPM
 */
@Getter
@Setter
public class AdInfo3 {
    private String adId;
    private String adSource;
    private String adType;
    private double ecpm;
}
