/*
 * Robolectric tests for the daily tag page. Tags, a custom symptom, the mood and the diary are
 * entered through ZenneVikDetailFragment and its view model, stored through ZenneVikRepository,
 * and checked by reopening the page. shownPage idles the main looper and picks, among the
 * activity's fragments, the ZenneVikDetailFragment that is resumed. open builds
 * ZenneVikDetailActivity for a given date. Further tests check that opening today with no edits
 * leaves the mood unset, that a custom tag added on a future day sits beside earlier custom tags,
 * and that a past day with a mood cannot be edited.
 */
package com.dravelio.ring.health.zennevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.nova.ring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;

import app.repository.ZenneVikRepository;
import app.util2.DateUtils;
import app.zennevik.ZenneVikSelection;

/** Today's mood, tags and diary are saved and shown again; past days stay as they were. */
@RunWith(RobolectricTestRunner.class)
public class ZenneVikDetailTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling first lets fragments added during setup reach the resumed state. If no resumed page
     * is found, it throws AssertionError instead of returning null.
     */
    private static ZenneVikDetailFragment shownPage(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ZenneVikDetailFragment && fragment.isResumed()) {
                return (ZenneVikDetailFragment) fragment;
            }
        }
        throw new AssertionError("no daily tag page shown");
    }

    /**
     * Every test opens the page with the same extra arguments; only the date varies.
     */
    private ZenneVikDetailActivity open(Date date) {
        return Robolectric.buildActivity(ZenneVikDetailActivity.class,
                ZenneVikDetailActivity.createIntent(app, date, 17, false)).setup().get();
    }

    @Test
    public void todaysTagsAndDiaryAreSavedAndShownAgain() {
        ZenneVikDetailActivity activity = open(new Date());
        ZenneVikDetailFragment page = shownPage(activity);
        // The first eat tag, taken before anything is picked. Its name is used after reopening to
        // find the same tag and check that it is selected.
        ZenneVikSelection eaten = page.viewModel.getEatTags().getValue().get(0);
        // a tag picked in its dialog is saved at once
        ZenneVikSelectTagsDialog eat = new ZenneVikSelectTagsDialog(activity, page.viewModel, ZenneVikType.EAT, false, new Date(), "");
        // The dialog is built with the page's own view model, so tapping chip 0 changes the same
        // model the page saves from.
        eat.show();
        ((ViewGroup) eat.findViewById(R.id.daily_tags)).getChildAt(0).performClick();
        eat.dismiss();
        // The custom symptom is marked selected before it is added, so it comes back selected
        // after reopening.
        ZenneVikSelection custom = new ZenneVikSelection();
        custom.setType(ZenneVikType.SYMPTOMS);
        custom.setTagStr("Sore knee");
        custom.setSelected(true);
        page.viewModel.addCustomTag(custom);
        // Idling after setting the mood lets posted updates reach the page before the diary text
        // is typed.
        page.viewModel.setMoodValue(80);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.getView().findViewById(R.id.et_daily_user_dairy)).setText("Long walk by the river");
        // Done saves the page and finishes the activity.
        page.getView().findViewById(R.id.daily_tag_add_done).performClick();
        assertTrue(activity.isFinishing());

        // Exactly one stored entry shows that the tag tap, the custom tag and Done all wrote to
        // today's row rather than each adding a row.
        assertEquals(1, ZenneVikRepository.getInstance().loadAll().size());
        ZenneVikEntity stored = ZenneVikRepository.getInstance().findByDate(new Date());
        assertNotNull(stored);
        assertEquals(80, stored.getMoodValue().intValue());
        // The stored tag string is passed as the assertion message, so a failure prints what was
        // actually stored.
        assertTrue(stored.getCustomSymptomsTags(), stored.getCustomSymptomsTags().contains("Sore knee"));

        // A newly opened page reads everything back from the stored entry, not from the first
        // page's view model.
        ZenneVikDetailFragment reopened = shownPage(open(new Date()));
        assertEquals("Long walk by the river",
                ((EditText) reopened.getView().findViewById(R.id.et_daily_user_dairy)).getText().toString());
        assertTrue(selected(reopened.viewModel.getEatTags().getValue(), eaten.getTagStr()));
        assertTrue(selected(reopened.viewModel.getSymptomsTags().getValue(), "Sore knee"));
        assertEquals(80, reopened.viewModel.getMoodValue().getValue().intValue());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void customTagIsAddedThroughTheMoreMarkEvenWhenTheChipsFit() {
        ZenneVikDetailFragment page = shownPage(open(new Date()));
        ViewGroup symptoms = page.getView().findViewById(R.id.daily_tags_type_symptoms);
        // A tap on the "..." kept at the right of the chips, which fit in two rows at 411 dp.
        float x = symptoms.getWidth() - 10 * symptoms.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point form a tap dispatched to the chip group
        // itself, so the group's own touch handling decides what was hit.
        symptoms.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, symptoms.getHeight() / 2f, 0));
        symptoms.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, symptoms.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The tap opens the tag dialog. Its last chip opens a second dialog with the add-tag
        // field.
        ViewGroup chips = ShadowDialog.getLatestDialog().findViewById(R.id.daily_tags);
        chips.getChildAt(chips.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_daily_add_tag)).setText("Stiff neck");
        add.findViewById(R.id.tv_add_tag_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // anyMatch only checks that the name is in the symptoms list, whether or not the tag is
        // selected.
        assertTrue(page.viewModel.getSymptomsTags().getValue().stream().anyMatch(t -> "Stiff neck".equals(t.getTagStr())));
    }

    /** Today's entry, as a custom tag stored it without a mood, is not saved again by just opening it. */
    @Test
    public void openingTodayWithoutEditsSavesNothing() {
        // An entry with a diary but no mood is stored for today before the page opens.
        ZenneVikEntity today = new ZenneVikEntity();
        today.setDate(new Date());
        today.setUserDairy("Rainy");
        ZenneVikRepository.getInstance().save(today);

        // saveDiaryIfEditable is called directly. The mood staying null shows that the entry was
        // not saved again with a default mood.
        shownPage(open(new Date())).saveDiaryIfEditable();
        assertNull(ZenneVikRepository.getInstance().findByDate(new Date()).getMoodValue());
    }

    /**
     * A custom tag added on a day without an entry is stored on that day, beside the earlier
     * custom tags. The days lie ahead, so no other entry is later than them.
     */
    @Test
    public void customTagOnADayWithoutEntryIsStoredThereWithTheEarlierOnes() {
        // Days 20 and 21 ahead, added in that order, so the second day comes after the first.
        Date first = DateUtils.addDays(new Date(), 20);
        Date next = DateUtils.addDays(new Date(), 21);
        addCustomSymptom(first, "Dry eyes");
        addCustomSymptom(next, "Sore wrist");

        // The first day now has an entry of its own. The second day's custom symptoms string must
        // hold both names.
        assertNotNull(ZenneVikRepository.getInstance().findByDate(first));
        String tags = ZenneVikRepository.getInstance().findByDate(next).getCustomSymptomsTags();
        assertTrue(tags, tags.contains("Dry eyes") && tags.contains("Sore wrist"));
    }

    private void addCustomSymptom(Date date, String name) {
        // A fresh view model per call is loaded for its date before the tag is added. The tag is
        // not marked selected.
        ZenneVikViewModel viewModel = new ZenneVikViewModel(app);
        viewModel.loadZenneVik(date);
        ZenneVikSelection tag = new ZenneVikSelection();
        tag.setType(ZenneVikType.SYMPTOMS);
        tag.setTagStr(name);
        viewModel.addCustomTag(tag);
    }

    /**
     * Returns the selected flag of the first tag with that name. If no tag has the name it returns
     * false, so a missing tag fails the same way as an unselected one.
     */
    private static boolean selected(List<ZenneVikSelection> tags, String name) {
        for (ZenneVikSelection tag : tags) {
            if (name.equals(tag.getTagStr())) {
                return tag.isSelected();
            }
        }
        return false;
    }

    @Test
    public void pastDayWithMoodIsReadOnly() {
        // Start of yesterday, so the stored date and the date given to open are the same instant.
        Date yesterday = DateUtils.getStartOfDay(DateUtils.addDays(new Date(), -1));
        ZenneVikEntity past = new ZenneVikEntity();
        past.setDate(yesterday);
        past.setMoodValue(30);
        past.setUserDairy("Rainy");
        ZenneVikRepository.getInstance().save(past);

        ZenneVikDetailFragment page = shownPage(open(yesterday));
        EditText diary = page.getView().findViewById(R.id.et_daily_user_dairy);
        assertEquals("Rainy", diary.getText().toString());
        // A past day that has a mood shows its diary without focus, so it cannot be typed into.
        assertFalse(diary.isFocusable());
        // Calling save on the read-only page leaves the stored diary as it was.
        page.saveDiaryIfEditable();
        assertEquals("Rainy", ZenneVikRepository.getInstance().findByDate(yesterday).getUserDairy());
    }
}
