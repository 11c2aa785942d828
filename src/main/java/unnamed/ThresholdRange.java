package unnamed;

/** A range of finished-video counts and the eCPM threshold that applies in it (read by fastjson). */
public class ThresholdRange {

    public long start;
    public long end;
    public String threshold;
}
