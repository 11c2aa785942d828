package unnamed;

/** The ad that was shown, as handed to ad listeners: its name. */
public class AdInfo {

    public String name;

    public String getName() {
        return name;
    }
}
