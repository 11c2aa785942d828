/*
 * Passes its settings straight to LoaderChain; the subclasses supply everything else.
 */
package unnamed;

/**
 * 后继链里的最后一条：它之后不再有兜底
 */
public abstract class TerminalLoaderChain extends LoaderChain {

    public TerminalLoaderChain(AppSettings2 config) {
        super(config);
    }
}
