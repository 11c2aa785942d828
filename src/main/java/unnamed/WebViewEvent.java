package unnamed;

public class WebViewEvent {
}
