/*
 * Parsed fields of one progress red envelope. The envelope's number and money values sit at the
 * top level, and the reward of each step sits in the nested Data.
 */
package unnamed;

import java.util.List;

/** A red envelope filled by watching: its number, amounts and the rewards of its steps. */
public class ProgressRedpackBean {
    public int redpackNo;
    public double amount;
    public double awardMoney;
    public double total;
    /** The drama the progress red envelope belongs to. */
    public String dramaId;
    public String dramaName;
    /**
     * Built at construction, so it is not null unless a parser overwrites it; rewards inside it
     * stays null until something sets it.
     */
    public Data data = new Data();

    public static class Data {
        public List<Double> rewards;
    }
}
