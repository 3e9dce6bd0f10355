/*
 * Works out the user's birth date and age from the first stored user record, falling back to a
 * birth year kept in preferences when that record or its birthday is missing, and writes new
 * birthdays back to the user record. The year options and the index into them both start at the
 * current year minus 100.
 */
package app.device.settings;

import app.data.store.PrefsHelper;
import app.repository.UserRepository;
import com.dravelio.ring.common.db.entity.UserEntity;
import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BirthdaySettings {

    public static List getBirthYearOptions() {
        List list = new ArrayList<>();
        int currentYear = DateUtils.getYear(new Date());
        // Gives 101 entries, oldest first, ending at the current year.
        for (int i = 0; i <= 100; ++i) {
            list.add(currentYear - 100 + i);
        }
        return list;
    }

    public static int getBirthYearIndex() {
        // Position of the stored birth year in getBirthYearOptions (current year - 100 at index 0).
        return DateUtils.getYear(getBirthdayDate()) - (DateUtils.getYear(new Date()) - 100);
    }

    public static Date getBirthdayDate() {
        UserRepository repository = new UserRepository();
        UserEntity user = repository.findFirst();
        Date date = null;
        int birthYear = 0;
        Calendar calendar = Calendar.getInstance();
        if (null != user && null != user.getBirthday()) {
            date = user.getBirthday();
            // With a stored birthday, birthYear stays 0, so the January 1 adjustment below is
            // skipped.
            calendar.setTime(date);
        }else {
            // 该步获取的出生年不带日月，所以后面需要增加
            birthYear = getBirthYear();
        }
        // Only year, month and day are set, so the time of day stays that of the call; a
        // non-positive stored year leaves the calendar at the current moment.
        if (0 < birthYear) {
            // 只有出生年时，日期取该年1月1日
            calendar.set(Calendar.YEAR, birthYear);
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTime();
    }

    public static int getAge() {
        return DateUtils.getAge(getBirthdayDate());
    }

    public static int getBirthYear() {
        int currentYear = DateUtils.getYear(new Date());
        // 默认出生年为当前年减20
        return PrefsHelper.getInstance().getInt("user_birthday", currentYear - 20);
    }

    public static void setBirthday(Date bir) {
        UserRepository repository = new UserRepository();
        UserEntity user = repository.findFirst();
        if (null == user) {
            user = new UserEntity();
        }
        // Only the user record is updated, not the preference year that getBirthYear reads; with
        // no user yet, a new entity is created and saved.
        user.setBirthday(bir);
        repository.save(user);
    }

}
