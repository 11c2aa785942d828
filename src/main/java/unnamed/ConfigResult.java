/*
 * Three public string lists with no defaults; each stays null until assigned.
 */
package unnamed;

import java.util.List;

/** The root configuration: its three lists. */
public class ConfigResult {

    public List<String> primaryList;
    public List<String> secondaryList;
    public List<String> tertiaryList;
}
