package widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nova.ring.R;

/**
 * Asks the user to accept the terms of service and the privacy policy before signing in. Its
 * only way out is the confirm button, which hands the dialog to the click listener.
 */
public class PrivacyDialog extends Dialog {

    public interface ClickListener {
        void onAgree(PrivacyDialog dialog);
    }

    private ClickListener clickListener;

    public PrivacyDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(activity);
        message.setText(activity.getString(R.string.account_manager_agreement_title,
                activity.getString(R.string.app_name),
                activity.getString(R.string.account_manager_login_terms_of_service),
                activity.getString(R.string.account_manager_login_privacy_policy)));
        content.addView(message);

        Button agree = new Button(activity);
        agree.setText(R.string.dialog_ok);
        agree.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onAgree(this);
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END;
        content.addView(agree, lp);
        setContentView(content);
        // As wide as the screen: a wrap-content window cuts the message after a few words.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
