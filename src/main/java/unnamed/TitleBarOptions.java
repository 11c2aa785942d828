package unnamed;

/** How a screen's title bar looks; a screen without one answers null. */
public class TitleBarOptions {
}
