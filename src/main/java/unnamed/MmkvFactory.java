package unnamed;

/** Opens a named MMKV store per process: MmkvStore2. */
public class MmkvFactory extends MmkvStore2 {
}
