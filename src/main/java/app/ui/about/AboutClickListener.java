/*
 * Opens one of two bundled HTML pages in WebViewActivity when a view on the About screen is
 * clicked. The mode chosen at construction picks the page and the string resource used as its
 * title. Both pages are passed to WebViewActivity under the same two extra keys.
 */
package app.ui.about;

import android.content.Intent;
import android.view.View;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.ui.about.AboutUsActivity;
import com.pelvivel.app.cylador.ui.webview.WebViewActivity;

public final class AboutClickListener implements View.OnClickListener {

    // 0 opens the privacy policy, any other value the user agreement
    public final int mode;
    public final AboutUsActivity activity;

    public AboutClickListener(AboutUsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                String title = activity.getResources().getString(R.string.privacy_policy);
                Intent intent = new Intent(activity, WebViewActivity.class);
                // WebViewActivity must read these same keys: params:title for the title and
                // params:url for the page to load.
                intent.putExtra("params:title", title);
                intent.putExtra("params:url", "file:///android_asset/privacy_policy.html");
                activity.startActivity(intent);
                return;
            }
            default: {
                String title = activity.getResources().getString(R.string.user_agreement);
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("params:title", title);
                // Any mode other than 0, not only 1, opens this agreement page.
                intent.putExtra("params:url", "file:///android_asset/installation_agreement.html");
                activity.startActivity(intent);
                return;
            }
        }
    }
}
