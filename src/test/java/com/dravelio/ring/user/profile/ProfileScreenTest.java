/*
 * Signs a user in against a local account server and then drives ProfileActivity through renaming,
 * choosing an avatar and picking a birth year. setUp creates the manifest's content providers,
 * starts the server, publishes its URL, adds the account, logs in and waits for the login result
 * before saving the ring profile. EmailSteps.await polls until its supplier returns a non-null
 * value and returns that value. Rows are found by position: the content root's second child holds
 * them, with row 0 the avatar, row 1 the nickname and row 3 the birth year.
 */
package com.dravelio.ring.user.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.Finger;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.user.BoundRing;
import com.dravelio.ring.user.account.EmailSteps;
import com.dravelio.ring.user.account.avatar.AvatarSelectActivity;
import com.dravelio.ring.user.account.util.AccountApi;
import com.dravelio.ring.user.account.util.AccountUtil;
import com.nova.ring.R;
import com.yalantis.ucrop.UCrop;

import java.util.Calendar;

import app.device.settings.BirthdaySettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import standin.account.AccountServer;

/** The profile screen of a signed-in user: rename and a new avatar reach the account server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {
    private static final String EMAIL = "ann@mail.test";
    private final AccountServer server = new AccountServer();

    @Before
    public void setUp() throws Exception {
        // Android creates the manifest's content providers (Picasso's among them) as the app starts.
        Application app = RuntimeEnvironment.getApplication();
        // Each provider declared in the manifest is created with its own ProviderInfo.
        // Class.forName throws if a declared class cannot be loaded, which fails setUp.
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
        System.setProperty("ring.account.url", server.start());
        server.addAccount(EMAIL, "secret12", "Ann");
        MutableLiveData<Integer> login = new MutableLiveData<>();
        // The login result is posted to the LiveData, and the next line waits until it holds a
        // value. Whether that value means success is not checked here.
        AccountApi.loginWithPassword(EMAIL, "secret12", login);
        EmailSteps.await(login::getValue);
        BoundRing.saveProfile();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ring.account.url");
    }

    @Test
    public void renameAndNewAvatarReachTheServer() throws Exception {
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = controller.get();
        // These casts tie the test to the layout's order; moving a row changes which child each
        // index reaches.
        ViewGroup root = (ViewGroup) ((ViewGroup) profile.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup rows = (ViewGroup) root.getChildAt(1);

        rows.getChildAt(1).performClick();
        Dialog nickname = ShadowDialog.getLatestDialog();
        ((EditText) nickname.findViewById(R.id.tv_edittext_content)).setText("Annie");
        nickname.findViewById(R.id.tv_done).performClick();
        // The rename is confirmed on the server before the local login info is checked.
        EmailSteps.await(() -> "Annie".equals(server.getAccount(EMAIL).getName()) ? EMAIL : null);
        assertEquals("Annie", AccountUtil.getLoginInfo().getName());

        // avatar row → gallery pick → crop → back on the profile screen
        rows.getChildAt(0).performClick();
        AvatarSelectActivity avatar = Robolectric.buildActivity(AvatarSelectActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        // The profile is paused and stopped while the avatar screen is on top, as on a device, so
        // the restart below runs its return path.
        controller.pause().stop();
        avatar.findViewById(R.id.rl_avatar_photo).performClick();
        IntentForResult pick = shadowOf(avatar).getNextStartedActivityForResult();
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 40 PNG written to a temporary file serves as the picked photo.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(avatar).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The crop request can start after the pick result is handled, so the test polls for a
        // request whose code is REQUEST_CROP.
        IntentForResult crop = EmailSteps.await(() -> {
            IntentForResult started = shadowOf(avatar).getNextStartedActivityForResult();
            return started != null && started.requestCode == UCrop.REQUEST_CROP ? started : null;
        });
        // the crop screen writes its square where it was told and answers with it
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Copying the photo to the requested output makes the cropped file byte-for-byte equal to
        // the photo, which is what the upload comparison below relies on.
        Files.copy(photo.toPath(), new File(cropped.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(avatar).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        assertEquals(true, avatar.isFinishing());

        // Returning to the profile is what leads to the cropped picture being uploaded, so the
        // server is polled only after this.
        controller.restart().resume();
        byte[] uploaded = EmailSteps.await(() -> server.getAvatar(EMAIL));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), uploaded);
        // the uploaded picture replaces the placeholder on the profile row
        EmailSteps.await(() -> {
            ImageView image = (ImageView) ((ViewGroup) rows.getChildAt(0)).getChildAt(1);
            // A drawable whose creating resource id is -1 did not come from a resource, so it is
            // not the placeholder.
            return image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == -1 ? image : null;
        });
        assertEquals(server.getAccount(EMAIL).getAvatar(), AccountUtil.getLoginInfo().getAvatar());
    }

    @Test
    public void backButtonClosesTheScreen() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Finger.tap(profile.findViewById(R.id.iv_title_back));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void birthYearRowShowsTheStoredBirthdayAndAPickedYear() {
        // a birthday that is still to come this year
        Calendar birthday = Calendar.getInstance();
        // The date becomes tomorrow in 1990, so the birthday has not yet come round this year. The
        // row must still show 1990.
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        birthday.set(Calendar.YEAR, 1990);
        BirthdaySettings.setBirthday(birthday.getTime());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) profile.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup rows = (ViewGroup) root.getChildAt(1);
        assertEquals("1990", ((TextView) ((ViewGroup) rows.getChildAt(3)).getChildAt(1)).getText().toString());

        // Done on the wheel as it opens keeps the stored year
        rows.getChildAt(3).performClick();
        // Pressing Done without moving the wheel must keep the stored year rather than reset it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        assertEquals("1990", ((TextView) ((ViewGroup) rows.getChildAt(3)).getChildAt(1)).getText().toString());

        rows.getChildAt(3).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // the wheel lists the last 101 years, oldest first
        ((WheelPicker) picker.findViewById(R.id.wp_period))
                .setSelectedItemPosition(1985 - (Calendar.getInstance().get(Calendar.YEAR) - 100));
        picker.findViewById(R.id.tv_done).performClick();
        assertEquals("1985", ((TextView) ((ViewGroup) rows.getChildAt(3)).getChildAt(1)).getText().toString());
    }
}
