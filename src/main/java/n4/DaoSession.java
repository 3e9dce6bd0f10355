/*
 * Builds one database session that owns a data-access object (DAO) for each of 26 entity types,
 * all working through the same Database handle. The constructor takes a template configuration for
 * each DAO class from the caller's map and clones it. It gives each clone an identity scope of the
 * requested type, creates the DAO from that clone with this session as owner, and registers the
 * DAO under its entity class. That registration lets the greenDAO base class route generic entity
 * calls to the right DAO. Every field is final and set once in the constructor, so the getters
 * only return those same instances for the life of the session.
 */
package n4;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.ClassesHistoryEntity;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.common.db.entity.DeviceScanRecordEntity;
import com.dravelio.ring.common.db.entity.GoalSettingEntity;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.common.db.entity.MessagePushEntity;
import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;
import com.dravelio.ring.common.db.entity.PhysiologicalRemindEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.SleepActionEntity;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.db.gen.ActivityEntityDao;
import com.dravelio.ring.common.db.gen.BandConfigEntityDao;
import com.dravelio.ring.common.db.gen.BloodOxygenEntityDao;
import com.dravelio.ring.common.db.gen.ClassesHistoryEntityDao;
import com.dravelio.ring.common.db.gen.ZenneVikEntityDao;
import com.dravelio.ring.common.db.gen.DeviceScanRecordEntityDao;
import com.dravelio.ring.common.db.gen.GoalSettingEntityDao;
import com.dravelio.ring.common.db.gen.HeartRateAlertEntityDao;
import com.dravelio.ring.common.db.gen.HeartRateEntityDao;
import com.dravelio.ring.common.db.gen.HrvEntityDao;
import com.dravelio.ring.common.db.gen.InsightEntityDao;
import com.dravelio.ring.common.db.gen.MessagePushEntityDao;
import com.dravelio.ring.common.db.gen.PhysiologicalPeriodEntityDao;
import com.dravelio.ring.common.db.gen.PhysiologicalRemindEntityDao;
import com.dravelio.ring.common.db.gen.RecoveryEntityDao;
import com.dravelio.ring.common.db.gen.SleepActionEntityDao;
import com.dravelio.ring.common.db.gen.SleepChronotypeEntityDao;
import com.dravelio.ring.common.db.gen.SleepEntityDao;
import com.dravelio.ring.common.db.gen.StressEntityDao;
import com.dravelio.ring.common.db.gen.TimingBloodOxygenEntityDao;
import com.dravelio.ring.common.db.gen.TimingHeartRateEntityDao;
import com.dravelio.ring.common.db.gen.TimingHrvEntityDao;
import com.dravelio.ring.common.db.gen.TimingStepsEntityDao;
import com.dravelio.ring.common.db.gen.TimingTemperatureEntityDao;
import com.dravelio.ring.common.db.gen.UserEntityDao;
import com.dravelio.ring.common.db.gen.WorkOutRecordsEntityDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends the greenDAO AbstractDaoSession, which keeps the database handle and a map from entity
 * class to DAO that its generic insert, update, delete and load methods consult; this subclass
 * fills that map and also exposes each DAO through a typed getter.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One configuration per DAO, each a private copy of the shared template and holding its own
     * identity scope, so two sessions built from the same map do not share cached entities.
     */
    private final DaoConfig activityDaoConfig;
    private final DaoConfig bandConfigDaoConfig;
    private final DaoConfig bloodOxygenDaoConfig;
    private final DaoConfig classesHistoryDaoConfig;
    private final DaoConfig zenneVikDaoConfig;
    private final DaoConfig deviceScanRecordDaoConfig;
    private final DaoConfig goalSettingDaoConfig;
    private final DaoConfig heartRateAlertDaoConfig;
    private final DaoConfig heartRateDaoConfig;
    private final DaoConfig hrvDaoConfig;
    private final DaoConfig insightDaoConfig;
    private final DaoConfig messagePushDaoConfig;
    private final DaoConfig physiologicalPeriodDaoConfig;
    private final DaoConfig physiologicalRemindDaoConfig;
    private final DaoConfig recoveryDaoConfig;
    private final DaoConfig sleepActionDaoConfig;
    private final DaoConfig sleepChronotypeDaoConfig;
    private final DaoConfig sleepDaoConfig;
    private final DaoConfig stressDaoConfig;
    private final DaoConfig timingBloodOxygenDaoConfig;
    private final DaoConfig timingHeartRateDaoConfig;
    private final DaoConfig timingHrvDaoConfig;
    private final DaoConfig timingStepsDaoConfig;
    private final DaoConfig timingTemperatureDaoConfig;
    private final DaoConfig userDaoConfig;
    /**
     * Keep this list in step with the DAO fields below and the registrations in the constructor:
     * each configuration feeds exactly one DAO of the matching name.
     */
    private final DaoConfig workOutRecordsDaoConfig;

    /**
     * DAOs built from the configurations above, one per entity type; each is also registered with
     * the base class, so callers reach the same instance either through its getter or through the
     * session's generic entity methods.
     */
    private final ActivityEntityDao activityEntityDao;
    private final BandConfigEntityDao bandConfigEntityDao;
    private final BloodOxygenEntityDao bloodOxygenEntityDao;
    private final ClassesHistoryEntityDao classesHistoryEntityDao;
    private final ZenneVikEntityDao zenneVikEntityDao;
    private final DeviceScanRecordEntityDao deviceScanRecordEntityDao;
    private final GoalSettingEntityDao goalSettingEntityDao;
    private final HeartRateAlertEntityDao heartRateAlertEntityDao;
    private final HeartRateEntityDao heartRateEntityDao;
    private final HrvEntityDao hrvEntityDao;
    private final InsightEntityDao insightEntityDao;
    private final MessagePushEntityDao messagePushEntityDao;
    private final PhysiologicalPeriodEntityDao physiologicalPeriodEntityDao;
    private final PhysiologicalRemindEntityDao physiologicalRemindEntityDao;
    private final RecoveryEntityDao recoveryEntityDao;
    private final SleepActionEntityDao sleepActionEntityDao;
    private final SleepChronotypeEntityDao sleepChronotypeEntityDao;
    private final SleepEntityDao sleepEntityDao;
    private final StressEntityDao stressEntityDao;
    private final TimingBloodOxygenEntityDao timingBloodOxygenEntityDao;
    private final TimingHeartRateEntityDao timingHeartRateEntityDao;
    private final TimingHrvEntityDao timingHrvEntityDao;
    private final TimingStepsEntityDao timingStepsEntityDao;
    private final TimingTemperatureEntityDao timingTemperatureEntityDao;
    private final UserEntityDao userEntityDao;
    private final WorkOutRecordsEntityDao workOutRecordsEntityDao;

    /**
     * Requires the map to hold an entry for every one of the 26 DAO classes used below; a missing
     * key makes get return null and the following clone throw a NullPointerException, so no
     * session is built. The type argument applies to every table, for example
     * IdentityScopeType.Session gives each DAO a per-session cache keyed by primary key, while
     * None gives none.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class must receive the database first, as Java requires, and the DAOs built
        // below reach the database through the configurations rather than through this call.
        super(db);

        // Cloning the template, rather than using it directly, makes the identity scope created
        // next belong to this session alone, since the same map may be handed to other sessions.
        activityDaoConfig = daoConfigMap.get(ActivityEntityDao.class).clone();
        // Creates this table's identity scope according to the type argument. It must run before
        // the DAO is constructed, because the DAO picks up its scope from the configuration it is
        // given.
        activityDaoConfig.initIdentityScope(type);

        bandConfigDaoConfig = daoConfigMap.get(BandConfigEntityDao.class).clone();
        bandConfigDaoConfig.initIdentityScope(type);

        bloodOxygenDaoConfig = daoConfigMap.get(BloodOxygenEntityDao.class).clone();
        bloodOxygenDaoConfig.initIdentityScope(type);

        classesHistoryDaoConfig = daoConfigMap.get(ClassesHistoryEntityDao.class).clone();
        classesHistoryDaoConfig.initIdentityScope(type);

        // Same clone-then-scope pattern as the other tables; the pairs are independent of one
        // another, so their relative order does not matter, only that each finishes before its DAO
        // is created.
        zenneVikDaoConfig = daoConfigMap.get(ZenneVikEntityDao.class).clone();
        zenneVikDaoConfig.initIdentityScope(type);

        deviceScanRecordDaoConfig = daoConfigMap.get(DeviceScanRecordEntityDao.class).clone();
        deviceScanRecordDaoConfig.initIdentityScope(type);

        goalSettingDaoConfig = daoConfigMap.get(GoalSettingEntityDao.class).clone();
        goalSettingDaoConfig.initIdentityScope(type);

        heartRateAlertDaoConfig = daoConfigMap.get(HeartRateAlertEntityDao.class).clone();
        heartRateAlertDaoConfig.initIdentityScope(type);

        heartRateDaoConfig = daoConfigMap.get(HeartRateEntityDao.class).clone();
        heartRateDaoConfig.initIdentityScope(type);

        hrvDaoConfig = daoConfigMap.get(HrvEntityDao.class).clone();
        hrvDaoConfig.initIdentityScope(type);

        insightDaoConfig = daoConfigMap.get(InsightEntityDao.class).clone();
        insightDaoConfig.initIdentityScope(type);

        messagePushDaoConfig = daoConfigMap.get(MessagePushEntityDao.class).clone();
        messagePushDaoConfig.initIdentityScope(type);

        physiologicalPeriodDaoConfig = daoConfigMap.get(PhysiologicalPeriodEntityDao.class).clone();
        physiologicalPeriodDaoConfig.initIdentityScope(type);

        physiologicalRemindDaoConfig = daoConfigMap.get(PhysiologicalRemindEntityDao.class).clone();
        physiologicalRemindDaoConfig.initIdentityScope(type);

        recoveryDaoConfig = daoConfigMap.get(RecoveryEntityDao.class).clone();
        recoveryDaoConfig.initIdentityScope(type);

        sleepActionDaoConfig = daoConfigMap.get(SleepActionEntityDao.class).clone();
        sleepActionDaoConfig.initIdentityScope(type);

        sleepChronotypeDaoConfig = daoConfigMap.get(SleepChronotypeEntityDao.class).clone();
        sleepChronotypeDaoConfig.initIdentityScope(type);

        sleepDaoConfig = daoConfigMap.get(SleepEntityDao.class).clone();
        sleepDaoConfig.initIdentityScope(type);

        stressDaoConfig = daoConfigMap.get(StressEntityDao.class).clone();
        stressDaoConfig.initIdentityScope(type);

        timingBloodOxygenDaoConfig = daoConfigMap.get(TimingBloodOxygenEntityDao.class).clone();
        timingBloodOxygenDaoConfig.initIdentityScope(type);

        timingHeartRateDaoConfig = daoConfigMap.get(TimingHeartRateEntityDao.class).clone();
        timingHeartRateDaoConfig.initIdentityScope(type);

        timingHrvDaoConfig = daoConfigMap.get(TimingHrvEntityDao.class).clone();
        timingHrvDaoConfig.initIdentityScope(type);

        timingStepsDaoConfig = daoConfigMap.get(TimingStepsEntityDao.class).clone();
        timingStepsDaoConfig.initIdentityScope(type);

        timingTemperatureDaoConfig = daoConfigMap.get(TimingTemperatureEntityDao.class).clone();
        timingTemperatureDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // Last configuration prepared; after this point all 26 configurations carry their identity
        // scopes and the DAOs can be created.
        workOutRecordsDaoConfig = daoConfigMap.get(WorkOutRecordsEntityDao.class).clone();
        workOutRecordsDaoConfig.initIdentityScope(type);

        // Each DAO is built from its own prepared configuration and gets this session as its
        // owner; this step must follow every clone and initIdentityScope above and come before
        // registration below, which needs non-null DAOs.
        activityEntityDao = new ActivityEntityDao(activityDaoConfig, this);
        bandConfigEntityDao = new BandConfigEntityDao(bandConfigDaoConfig, this);
        bloodOxygenEntityDao = new BloodOxygenEntityDao(bloodOxygenDaoConfig, this);
        classesHistoryEntityDao = new ClassesHistoryEntityDao(classesHistoryDaoConfig, this);
        zenneVikEntityDao = new ZenneVikEntityDao(zenneVikDaoConfig, this);
        deviceScanRecordEntityDao = new DeviceScanRecordEntityDao(deviceScanRecordDaoConfig, this);
        goalSettingEntityDao = new GoalSettingEntityDao(goalSettingDaoConfig, this);
        heartRateAlertEntityDao = new HeartRateAlertEntityDao(heartRateAlertDaoConfig, this);
        heartRateEntityDao = new HeartRateEntityDao(heartRateDaoConfig, this);
        hrvEntityDao = new HrvEntityDao(hrvDaoConfig, this);
        insightEntityDao = new InsightEntityDao(insightDaoConfig, this);
        messagePushEntityDao = new MessagePushEntityDao(messagePushDaoConfig, this);
        // Both the period and remind DAOs get their own configuration and scope, even though their
        // names are alike, so entities cached by one are not visible through the other.
        physiologicalPeriodEntityDao = new PhysiologicalPeriodEntityDao(physiologicalPeriodDaoConfig, this);
        physiologicalRemindEntityDao = new PhysiologicalRemindEntityDao(physiologicalRemindDaoConfig, this);
        recoveryEntityDao = new RecoveryEntityDao(recoveryDaoConfig, this);
        sleepActionEntityDao = new SleepActionEntityDao(sleepActionDaoConfig, this);
        sleepChronotypeEntityDao = new SleepChronotypeEntityDao(sleepChronotypeDaoConfig, this);
        sleepEntityDao = new SleepEntityDao(sleepDaoConfig, this);
        stressEntityDao = new StressEntityDao(stressDaoConfig, this);
        timingBloodOxygenEntityDao = new TimingBloodOxygenEntityDao(timingBloodOxygenDaoConfig, this);
        timingHeartRateEntityDao = new TimingHeartRateEntityDao(timingHeartRateDaoConfig, this);
        timingHrvEntityDao = new TimingHrvEntityDao(timingHrvDaoConfig, this);
        timingStepsEntityDao = new TimingStepsEntityDao(timingStepsDaoConfig, this);
        timingTemperatureEntityDao = new TimingTemperatureEntityDao(timingTemperatureDaoConfig, this);
        userEntityDao = new UserEntityDao(userDaoConfig, this);
        workOutRecordsEntityDao = new WorkOutRecordsEntityDao(workOutRecordsDaoConfig, this);

        // Registration maps an entity class to its DAO inside the base class. For example, calling
        // the session's generic insert with a UserEntity looks up UserEntity.class and lands in
        // userEntityDao; an entity type left out of this list would have no DAO for generic calls
        // even if its getter exists.
        registerDao(ActivityEntity.class, activityEntityDao);
        registerDao(BandConfigEntity.class, bandConfigEntityDao);
        registerDao(BloodOxygenEntity.class, bloodOxygenEntityDao);
        registerDao(ClassesHistoryEntity.class, classesHistoryEntityDao);
        registerDao(ZenneVikEntity.class, zenneVikEntityDao);
        registerDao(DeviceScanRecordEntity.class, deviceScanRecordEntityDao);
        registerDao(GoalSettingEntity.class, goalSettingEntityDao);
        registerDao(HeartRateAlertEntity.class, heartRateAlertEntityDao);
        registerDao(HeartRateEntity.class, heartRateEntityDao);
        registerDao(HrvEntity.class, hrvEntityDao);
        registerDao(InsightEntity.class, insightEntityDao);
        registerDao(MessagePushEntity.class, messagePushEntityDao);
        registerDao(PhysiologicalPeriodEntity.class, physiologicalPeriodEntityDao);
        registerDao(PhysiologicalRemindEntity.class, physiologicalRemindEntityDao);
        registerDao(RecoveryEntity.class, recoveryEntityDao);
        registerDao(SleepActionEntity.class, sleepActionEntityDao);
        registerDao(SleepChronotypeEntity.class, sleepChronotypeEntityDao);
        registerDao(SleepEntity.class, sleepEntityDao);
        registerDao(StressEntity.class, stressEntityDao);
        registerDao(TimingBloodOxygenEntity.class, timingBloodOxygenEntityDao);
        registerDao(TimingHeartRateEntity.class, timingHeartRateEntityDao);
        registerDao(TimingHrvEntity.class, timingHrvEntityDao);
        registerDao(TimingStepsEntity.class, timingStepsEntityDao);
        registerDao(TimingTemperatureEntity.class, timingTemperatureEntityDao);
        registerDao(UserEntity.class, userEntityDao);
        // Final registration; at this point every entity type imported above has a DAO the base
        // class can resolve, and construction is complete.
        registerDao(WorkOutRecordsEntity.class, workOutRecordsEntityDao);
    }

    /**
     * Returns the DAO built in the constructor; it is never null after construction and is the
     * same object on every call, so callers may hold on to it for as long as the session lives.
     */
    public ActivityEntityDao getActivityEntityDao() {
        return activityEntityDao;
    }

    public BandConfigEntityDao getBandConfigEntityDao() {
        return bandConfigEntityDao;
    }

    public BloodOxygenEntityDao getBloodOxygenEntityDao() {
        return bloodOxygenEntityDao;
    }

    public ClassesHistoryEntityDao getClassesHistoryEntityDao() {
        return classesHistoryEntityDao;
    }

    /**
     * Plain accessor with no lazy creation or checks; the DAO and its identity scope were fixed
     * when the session was constructed.
     */
    public ZenneVikEntityDao getZenneVikEntityDao() {
        return zenneVikEntityDao;
    }

    public DeviceScanRecordEntityDao getDeviceScanRecordEntityDao() {
        return deviceScanRecordEntityDao;
    }

    public GoalSettingEntityDao getGoalSettingEntityDao() {
        return goalSettingEntityDao;
    }

    public HeartRateAlertEntityDao getHeartRateAlertEntityDao() {
        return heartRateAlertEntityDao;
    }

    /**
     * Returns the heart rate DAO, a separate object from the alert and timing heart rate DAOs,
     * each with its own configuration and cache.
     */
    public HeartRateEntityDao getHeartRateEntityDao() {
        return heartRateEntityDao;
    }

    public HrvEntityDao getHrvEntityDao() {
        return hrvEntityDao;
    }

    public InsightEntityDao getInsightEntityDao() {
        return insightEntityDao;
    }

    public MessagePushEntityDao getMessagePushEntityDao() {
        return messagePushEntityDao;
    }

    public PhysiologicalPeriodEntityDao getPhysiologicalPeriodEntityDao() {
        return physiologicalPeriodEntityDao;
    }

    public PhysiologicalRemindEntityDao getPhysiologicalRemindEntityDao() {
        return physiologicalRemindEntityDao;
    }

    public RecoveryEntityDao getRecoveryEntityDao() {
        return recoveryEntityDao;
    }

    /**
     * The sleep action, sleep chronotype and sleep DAOs are distinct instances with separate
     * configurations, so a change through one does not touch the others' identity scopes.
     */
    public SleepActionEntityDao getSleepActionEntityDao() {
        return sleepActionEntityDao;
    }

    public SleepChronotypeEntityDao getSleepChronotypeEntityDao() {
        return sleepChronotypeEntityDao;
    }

    /**
     * Same instance that generic session calls on SleepEntity resolve to through its registration,
     * so direct and generic use share one cache.
     */
    public SleepEntityDao getSleepEntityDao() {
        return sleepEntityDao;
    }

    public StressEntityDao getStressEntityDao() {
        return stressEntityDao;
    }

    /**
     * Each timing DAO from here down to temperature was created and registered in the same
     * constructor pass as the others and is returned unchanged.
     */
    public TimingBloodOxygenEntityDao getTimingBloodOxygenEntityDao() {
        return timingBloodOxygenEntityDao;
    }

    public TimingHeartRateEntityDao getTimingHeartRateEntityDao() {
        return timingHeartRateEntityDao;
    }

    public TimingHrvEntityDao getTimingHrvEntityDao() {
        return timingHrvEntityDao;
    }

    public TimingStepsEntityDao getTimingStepsEntityDao() {
        return timingStepsEntityDao;
    }

    public TimingTemperatureEntityDao getTimingTemperatureEntityDao() {
        return timingTemperatureEntityDao;
    }

    /**
     * Returns the user DAO. Because it is also registered under UserEntity.class, loading a user
     * here or through the session's generic load gives the same cached object when the scope type
     * is Session.
     */
    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

    /**
     * Adding another entity type takes the same steps used for the 26 here: a config field and a
     * DAO field, a clone plus initIdentityScope, the DAO construction, a registerDao call, a
     * getter like this one, and an entry for the new DAO class in the caller's map, or
     * construction fails on its null entry.
     */
    public WorkOutRecordsEntityDao getWorkOutRecordsEntityDao() {
        return workOutRecordsEntityDao;
    }

}
