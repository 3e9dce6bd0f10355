package helper;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the phone's gallery on the photos, where the gesture camera saves its pictures.
 */
public class HistoryNavigator {

    private HistoryNavigator() {
    }

    public static Intent getHistoryIntent(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
