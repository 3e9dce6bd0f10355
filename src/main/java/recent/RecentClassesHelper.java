/*
 * Reads every class history row, orders them by completion time, newest first, keeps the first row
 * per class id and stops at ten. Each kept row becomes a ClassesRecentBean; online classes also
 * get a thumbnail read from their stored JSON.
 */
package recent;

import com.dravelio.ring.common.db.entity.ClassesHistoryEntity;
import com.dravelio.ring.health.meditation.completed.recently.ClassesRecentBean;
import com.dravelio.ring.health.meditation.model.online.OnlineClassBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.repository.ClassesHistoryRepository;

/**
 * The classes completed most recently, newest first, one entry per class, for the meditation
 * tab. Returns null when no class has been completed yet.
 */
public class RecentClassesHelper {
    private static final int MAX_RECENT = 10;
    /** classesType of a class played from the meditation content server. */
    private static final int TYPE_ONLINE = 1;

    private RecentClassesHelper() {
    }

    public static List<ClassesRecentBean> getRecentClasses() {
        // Copied into a new ArrayList so the sort does not reorder the list the repository
        // returned.
        List<ClassesHistoryEntity> history = new ArrayList<>(ClassesHistoryRepository.getInstance().loadAll());
        if (history.isEmpty()) {
            return null;
        }
        // A missing completion date counts as time 0, so such rows sort last.
        Collections.sort(history, (a, b) -> Long.compare(completeTime(b), completeTime(a)));
        List<ClassesRecentBean> recent = new ArrayList<>();
        // Since rows are newest first, the first row of a class id is its latest completion and
        // later rows of that id are skipped.
        Set<Integer> seen = new LinkedHashSet<>();
        for (ClassesHistoryEntity entity : history) {
            if (!seen.add(entity.getClassesId())) {
                continue;
            }
            String thumbUrl = null;
            // Other class types keep a null thumbnail; an online class whose JSON yields no
            // thumbnail gets an empty string.
            if (entity.getClassesType() == TYPE_ONLINE && entity.getClassesJson() != null) {
                OnlineClassBean bean = new Gson().fromJson(entity.getClassesJson(), OnlineClassBean.class);
                thumbUrl = bean == null || bean.getThumbUrl() == null ? "" : bean.getThumbUrl();
            }
            recent.add(new ClassesRecentBean(entity.getClassesId(), entity.getClassesTitle(), thumbUrl,
                    entity.getSpentTime(), completeTime(entity)));
            // Checked after each add, so the list holds at most ten entries; fewer distinct
            // classes give a shorter, non-empty list.
            if (recent.size() == MAX_RECENT) {
                break;
            }
        }
        return recent;
    }

    private static long completeTime(ClassesHistoryEntity entity) {
        return entity.getCompleteDate() == null ? 0 : entity.getCompleteDate().getTime();
    }
}
