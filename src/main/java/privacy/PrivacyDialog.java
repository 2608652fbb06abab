/*
 * Inflates dialog_privacy and wires four controls. The two document texts open bundled HTML pages
 * in WebViewActivity under a localized title. Agree and refuse each run their callback first and
 * then close the dialog.
 */
package privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.app.cylador.ui.webview.WebViewActivity;
import com.pelvora.funcutout.R;

import app.detect.UncancelableDialog;
import app.ui.BaseDialogFragment;

import kotlin.jvm.functions.Function0;

/**
 * Asks for consent to the privacy policy and the user agreement on first launch; both documents open
 * in WebViewActivity. Agree runs onAgree, refuse runs onRefused.
 */
public final class PrivacyDialog extends BaseDialogFragment implements UncancelableDialog {
    /**
     * Run by the agree button before the dialog closes.
     */
    public Function0 onAgree;
    /**
     * Run by the refuse button before the dialog closes.
     */
    public Function0 onRefused;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        return inflater.inflate(R.layout.dialog_privacy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> WebViewActivity.start(requireContext(),
                getString(R.string.privacy_policy), "file:///android_asset/privacy_policy.html"));
        // The agreement page is the asset installation_agreement.html, shown under the
        // user_agreement title.
        view.findViewById(R.id.tv_user_agreement).setOnClickListener(v -> WebViewActivity.start(requireContext(),
                getString(R.string.user_agreement), "file:///android_asset/installation_agreement.html"));
        view.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            onAgree.invoke();
            dismissDialog();
        });
        view.findViewById(R.id.btn_refuse).setOnClickListener(v -> {
            onRefused.invoke();
            dismissDialog();
        });
    }
}
