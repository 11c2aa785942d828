/*
 * Both methods delegate to AdAutoStrategyMapper; parseResponse first converts the file message by
 * way of its bytes.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

/**
 * Reads the strategy file of the ad config server into a {@link Catalog} and writes a catalog out for the log.
 * The strategy file carries the strategy lists in the layout of the strategy response (AdAutoStrategyResponse),
 * so both are read by {@link AdAutoStrategyMapper}.
 */
public final class AutoStrategyParser {

    private AutoStrategyParser() {
    }

    public static Catalog parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        try {
            // Reading the file message's bytes as a strategy response works because protobuf
            // parses by field number. Fields with matching numbers carry over, and the rest are
            // kept as unknown fields.
            return AdAutoStrategyMapper.fromResponse(
                    AdAutoStrategyProto.AdAutoStrategyResponse.parseFrom(response.toByteString()));
        } catch (InvalidProtocolBufferException e) {
            // Malformed bytes surface as an unchecked IllegalArgumentException that wraps the
            // protobuf error.
            throw new IllegalArgumentException(e);
        }
    }

    public static String serialize(Catalog catalog) {
        return AdAutoStrategyMapper.summarize(catalog);
    }
}
