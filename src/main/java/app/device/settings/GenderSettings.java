/*
 * Maps the user's gender between list positions and stored values, reading and writing it on the
 * first user record from UserRepository. Position 0 is male with value 1, and position 1 is female
 * with value 0. genderValues and genderLabelIds must therefore stay aligned.
 */
package app.device.settings;

import android.content.Context;

import app.repository.UserRepository;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.nova.ring.R;

import java.util.ArrayList;
import java.util.List;

public class GenderSettings {
    public static final int[] genderValues = {1, 0};
    private static final int[] genderLabelIds = {R.string.unit_male, R.string.unit_female};

    public static List<String> getGenderLabels(Context context) {
        List<String> genderLabels = new ArrayList<>();
        for (int labelResId : genderLabelIds) {
            genderLabels.add(context.getString(labelResId));
        }
        return genderLabels;
    }

    /**
     * A stored value that is not in genderValues falls back to position 0.
     */
    public static int getGenderIndex() {
        int currentGender = decodeGender();
        for (int i = 0; i < genderValues.length; i++) {
            if (genderValues[i] == currentGender) {
                return i;
            }
        }
        return 0;
    }

    public static int getDefaultGender() {
        return genderValues[0];
    }

    /**
     * With no user record or a null gender, this returns the default value 1.
     */
    public static int decodeGender() {
        UserRepository userRepository = new UserRepository();
        UserEntity user = userRepository.findFirst();
        if (user == null) {
            return getDefaultGender();
        }
        Integer gender = user.getGender();
        return gender != null ? gender : getDefaultGender();
    }

    /**
     * index must be 0 or 1, otherwise the genderValues read throws. When no user record exists, a
     * new UserEntity is created and saved.
     */
    public static void setGenderIndex(int index) {
        UserRepository userRepository = new UserRepository();
        UserEntity user = userRepository.findFirst();
        if (user == null) {
            user = new UserEntity();
        }
        user.setGender(genderValues[index]);
        userRepository.save(user);
    }
}
