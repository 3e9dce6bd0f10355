/*
 * Stand-in for the support library's AppCompatActivity (com.android.support:appcompat-v7, not
 * served here). uCrop 2.2.0, which the avatar screens hand a picked photo to, is built against it:
 * its UCrop.getIntent names UCropActivity, a subclass of this one, so the class must load for
 * the crop intent to be built. The crop screen itself runs outside the app.
 */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
