package unnamed;

/**
 * 打开哪些日志类别（见 {@link AdConfigManager}：各位对应一个 LogConfigE）
 */
public class FlagSet {

    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;
    private boolean flagFour;
    private boolean flagFive;
    private boolean flagSix;
    private boolean flagSeven;
    private boolean flagEight;
    private boolean flagNine;
    private boolean flagTen;
    private boolean flagEleven;
    private boolean flagTwelve;
    private boolean flagThirteen;

    /** 核心类别：广告加载与广告源（没给 FlagSet 时的默认） */
    public void enableCoreFlags() {
        flagFive = true;
        flagEleven = true;
    }

    public boolean getFlagOne() {
        return flagOne;
    }

    public boolean getFlagTwo() {
        return flagTwo;
    }

    public boolean getFlagThree() {
        return flagThree;
    }

    public boolean getFlagFour() {
        return flagFour;
    }

    public boolean isFlagFive() {
        return flagFive;
    }

    public boolean getFlagSix() {
        return flagSix;
    }

    public boolean getFlagSeven() {
        return flagSeven;
    }

    public boolean getFlagEight() {
        return flagEight;
    }

    public boolean getFlagNine() {
        return flagNine;
    }

    public boolean getFlagTen() {
        return flagTen;
    }

    public boolean getFlagEleven() {
        return flagEleven;
    }

    public boolean getFlagTwelve() {
        return flagTwelve;
    }

    public boolean getFlagThirteen() {
        return flagThirteen;
    }
}
