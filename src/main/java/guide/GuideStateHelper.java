package guide;

import app.data.store.PrefsHelper;
import app.repository.UserRepository;

import com.dravelio.ring.common.db.entity.UserEntity;

/**
 * Whether the first-run profile guide is still needed, and whether the user chose a step length
 * of their own. Both are kept in the preferences. A profile from the account server is stored as
 * the local user record.
 */
public class GuideStateHelper {

    /** COMPLETE once the account's profile holds every guide value; otherwise the guide runs. */
    public enum UserState {
        INCOMPLETE,
        COMPLETE
    }

    private static final String KEY_USER_STATE = "guide_user_state";
    private static final String KEY_STEP_LENGTH_CUSTOMIZED = "guide_step_length_customized";

    private static final GuideStateHelper INSTANCE = new GuideStateHelper();

    public static GuideStateHelper getInstance() {
        return INSTANCE;
    }

    /** AccountUtil.toUserEntity gives null for an incomplete profile. */
    public static UserState toUserState(UserEntity user) {
        return user == null ? UserState.INCOMPLETE : UserState.COMPLETE;
    }

    public void setUserState(UserState state) {
        PrefsHelper.getInstance().putString(KEY_USER_STATE, state.name());
    }

    public boolean needsGuide() {
        return !UserState.COMPLETE.name().equals(PrefsHelper.getInstance().getString(KEY_USER_STATE, UserState.INCOMPLETE.name()));
    }

    public static boolean isStepLengthCustomized() {
        return PrefsHelper.getInstance().getBoolean(KEY_STEP_LENGTH_CUSTOMIZED, false);
    }

    public static void setStepLengthCustomized(boolean customized) {
        PrefsHelper.getInstance().putBoolean(KEY_STEP_LENGTH_CUSTOMIZED, customized);
    }

    /** Replaces the local user record's values with the given profile; null leaves it as it is. */
    public static void saveUser(UserEntity user) {
        if (user == null) {
            return;
        }
        UserRepository repository = new UserRepository();
        UserEntity current = repository.findFirst();
        user.setId(current == null ? null : current.getId());
        repository.save(user);
    }
}
