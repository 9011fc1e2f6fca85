// Stand-in for im.delight.android.webview.AdvancedWebView (served by no registry here): the
// platform WebView reporting its page's finish and load errors to one listener.
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);
    }

    private Listener listener;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (listener != null) {
                    listener.onPageError(errorCode, description, failingUrl);
                }
            }
        });
    }

    /**
     * The activity is ignored here, while the library keeps it for file uploads; its Listener also
     * reports page starts and downloads.
     */
    public void setListener(Activity activity, Listener listener) {
        this.listener = listener;
    }
}
