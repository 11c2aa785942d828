package unnamed;

import java.util.List;

/** A red envelope filled by watching: its number, amounts and the rewards of its steps. */
public class ProgressRedpackBean {
    public int redpackNo;
    public double amount;
    public double awardMoney;
    public double total;
    public Data data = new Data();

    public static class Data {
        public List<Double> rewards;
    }
}
