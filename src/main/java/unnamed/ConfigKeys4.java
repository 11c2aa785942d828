/*
 * Adds one decoded configuration-key constant to the constants of two inherited interfaces.
 */
package unnamed;

public interface ConfigKeys4 extends BaseInnerBuy, DailyFlagSource {

    String qjuserinfo_config_key = StringDecoder.decode(new byte[]{}, new byte[]{});

}
