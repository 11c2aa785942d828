/*
 * One answer type for two kinds of reward; either field may be null.
 */
package unnamed;

/** The earn-progress answer: a progress red envelope or a radar red packet. */
public class RewardEvent {
    public ProgressRedpackBean redpacket;
    public RadarRedPacketsData radarRedpacket;
}
