package unnamed;

/** The black-box result cache: the MMKV store MmkvStore (result string, its time, sequence id). */
public class BlackBoxCache extends MmkvStore {
}
