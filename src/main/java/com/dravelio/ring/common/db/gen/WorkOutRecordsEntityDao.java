/*
 * Maps workout record entities to rows of the SQLite table GpsRun through the greenDAO AbstractDao
 * base class, with a Long id as the primary key. The Properties list fixes each field's ordinal,
 * Java type and column name. That ordinal is both the cursor offset used when reading and one less
 * than the statement parameter index used when writing. createTable and dropTable manage the
 * schema, the two bindValues overloads turn an entity into statement parameters, and the two
 * readEntity overloads plus readKey turn cursor rows back into entities. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity, so that later key-based calls
 * on the same object find its row.
 */
package com.dravelio.ring.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;

import java.util.Date;

import n4.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Properties, createTable, both bindValues overloads and both readEntity overloads must agree
 * column by column. A new field needs the same position in every one of them, or its values land
 * in a neighbouring column.
 */
public class WorkOutRecordsEntityDao extends AbstractDao<WorkOutRecordsEntity, Long> {
    /**
     * The base class uses this constant as the table name, but dropTable and createTable spell
     * "GpsRun" out literally instead of reading it, so a rename has to change all three places
     * together.
     */
    public static final String TABLENAME = "GpsRun";

    /**
     * Column metadata for query building. Each Property carries an ordinal, a Java type, the
     * entity field name, a primary-key flag and the SQL column name; only Id has the key flag set,
     * which ties it to the _id column.
     */
    public static class Properties {
        /**
         * Maps to _id, which createTable declares INTEGER PRIMARY KEY. In SQLite that makes it the
         * row id, so inserting with a null id lets the database choose the value.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public static final Property TrainingId = new Property(2, Integer.class, "trainingId", false, "TRAINING_ID");
        /**
         * Dates are kept as INTEGER epoch milliseconds: a Date made from 1000 ms is stored as 1000
         * and comes back as new Date(1000).
         */
        public static final Property StartDate = new Property(3, Date.class, "startDate", false, "START_DATE");
        public static final Property EndDate = new Property(4, Date.class, "endDate", false, "END_DATE");
        public static final Property Distance = new Property(5, Integer.class, "distance", false, "DISTANCE");
        /**
         * Float fields live in REAL columns. They are widened to double when bound and narrowed
         * back with getFloat when read.
         */
        public static final Property Calories = new Property(6, Float.class, "calories", false, "CALORIES");
        public static final Property Step = new Property(7, Integer.class, "step", false, "STEP");
        public static final Property Intensity = new Property(8, String.class, "intensity", false, "INTENSITY");
        /**
         * Booleans occupy INTEGER columns that bindValues fills with 1 or 0.
         */
        public static final Property IsDetected = new Property(9, Boolean.class, "isDetected", false, "IS_DETECTED");
        public static final Property TimeStamp = new Property(10, Long.class, "timeStamp", false, "TIME_STAMP");
        public static final Property SaveType = new Property(11, Integer.class, "saveType", false, "SAVE_TYPE");
        public static final Property IsShow = new Property(12, Boolean.class, "isShow", false, "IS_SHOW");
        public static final Property HeartRate = new Property(13, Integer.class, "heartRate", false, "HEART_RATE");
        public static final Property FilePath = new Property(14, String.class, "filePath", false, "FILE_PATH");
        public static final Property Type = new Property(15, Integer.class, "type", false, "TYPE");
        public static final Property TrainingType = new Property(16, Integer.class, "trainingType", false, "TRAINING_TYPE");
        public static final Property Climb = new Property(17, Float.class, "climb", false, "CLIMB");
        public static final Property TrainingSeconds = new Property(18, Integer.class, "trainingSeconds", false, "TRAINING_SECONDS");
        public static final Property AverageStepFrequency = new Property(19, Integer.class, "averageStepFrequency", false, "AVERAGE_STEP_FREQUENCY");
        /**
         * The list-like values (step frequency, stride, heart rate) are each stored as one TEXT
         * string, which this class writes and reads verbatim without parsing.
         */
        public static final Property StepFrequencyList = new Property(20, String.class, "stepFrequencyList", false, "STEP_FREQUENCY_LIST");
        public static final Property AverageStepStride = new Property(21, Float.class, "averageStepStride", false, "AVERAGE_STEP_STRIDE");
        public static final Property StepStrideList = new Property(22, String.class, "stepStrideList", false, "STEP_STRIDE_LIST");
        public static final Property HrList = new Property(23, String.class, "hrList", false, "HR_LIST");
        public static final Property MinHr = new Property(24, Integer.class, "minHr", false, "MIN_HR");
        public static final Property MaxHr = new Property(25, Integer.class, "maxHr", false, "MAX_HR");
        public static final Property LightMinutes = new Property(26, Integer.class, "lightMinutes", false, "LIGHT_MINUTES");
        public static final Property WeightMinutes = new Property(27, Integer.class, "weightMinutes", false, "WEIGHT_MINUTES");
        public static final Property AerobicMinutes = new Property(28, Integer.class, "aerobicMinutes", false, "AEROBIC_MINUTES");
        public static final Property AnaerobicMinutes = new Property(29, Integer.class, "anaerobicMinutes", false, "ANAEROBIC_MINUTES");
        public static final Property MaxMinutes = new Property(30, Integer.class, "maxMinutes", false, "MAX_MINUTES");
        public static final Property GoalType = new Property(31, Integer.class, "goalType", false, "GOAL_TYPE");
        /**
         * Only this property uses the primitive float type (Float.TYPE). It matches the GOAL_VALUE
         * REAL NOT NULL column and is the one value both bindValues overloads bind without a null
         * check.
         */
        public static final Property GoalValue = new Property(32, Float.TYPE, "goalValue", false, "GOAL_VALUE");
        public static final Property TrainingState = new Property(33, Integer.class, "trainingState", false, "TRAINING_STATE");
        public static final Property SaveTime = new Property(34, Long.class, "saveTime", false, "SAVE_TIME");
        public static final Property StartDistance = new Property(35, Integer.class, "startDistance", false, "START_DISTANCE");
        public static final Property StartCalories = new Property(36, Float.class, "startCalories", false, "START_CALORIES");
        /**
         * The highest ordinal is 37, so a row spans 38 columns. readEntity reads offsets offset+0
         * through offset+37, and bindValues uses parameter indices 1 through 38.
         */
        public static final Property StartStep = new Property(37, Integer.class, "startStep", false, "START_STEP");
    }

    /**
     * Hands both arguments to the AbstractDao constructor. This class keeps no instance state of
     * its own, only the static column metadata.
     */
    public WorkOutRecordsEntityDao(DaoConfig dao_config, DaoSession daoSession) {
        super(dao_config, daoSession);
    }

    /**
     * With if_exists true, the DROP does nothing when the table is absent. With false, SQLite
     * reports an error in that case and execSQL fails.
     */
    public static void dropTable(Database database, boolean if_exists) {
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ");
        sb.append(if_exists ? "IF EXISTS " : "");
        sb.append("\"GpsRun\"");
        database.execSQL(sb.toString());
    }

    /**
     * With if_not_exists true, the statement does nothing when GpsRun already exists. With false,
     * SQLite raises an error if the table is already there.
     */
    public static void createTable(Database database, boolean if_not_exists) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append(if_not_exists ? "IF NOT EXISTS " : "");
        // Column order matches Properties ordinals 0 to 37. Every column except _id and GOAL_VALUE
        // accepts NULL, which is how bindValues represents a null field.
        sb.append("\"GpsRun\" (\"_id\" INTEGER PRIMARY KEY ,\"ADDRESS\" TEXT,\"TRAINING_ID\" INTEGER,\"START_DATE\" INTEGER,\"END_DATE\" INTEGER,\"DISTANCE\" INTEGER,\"CALORIES\" REAL,\"STEP\" INTEGER,\"INTENSITY\" TEXT,\"IS_DETECTED\" INTEGER,\"TIME_STAMP\" INTEGER,\"SAVE_TYPE\" INTEGER,\"IS_SHOW\" INTEGER,\"HEART_RATE\" INTEGER,\"FILE_PATH\" TEXT,\"TYPE\" INTEGER,\"TRAINING_TYPE\" INTEGER,\"CLIMB\" REAL,\"TRAINING_SECONDS\" INTEGER,\"AVERAGE_STEP_FREQUENCY\" INTEGER,\"STEP_FREQUENCY_LIST\" TEXT,\"AVERAGE_STEP_STRIDE\" REAL,\"STEP_STRIDE_LIST\" TEXT,\"HR_LIST\" TEXT,\"MIN_HR\" INTEGER,\"MAX_HR\" INTEGER,\"LIGHT_MINUTES\" INTEGER,\"WEIGHT_MINUTES\" INTEGER,\"AEROBIC_MINUTES\" INTEGER,\"ANAEROBIC_MINUTES\" INTEGER,\"MAX_MINUTES\" INTEGER,\"GOAL_TYPE\" INTEGER,\"GOAL_VALUE\" REAL NOT NULL ,\"TRAINING_STATE\" INTEGER,\"SAVE_TIME\" INTEGER,\"START_DISTANCE\" INTEGER,\"START_CALORIES\" REAL,\"START_STEP\" INTEGER);");
        database.execSQL(sb.toString());
    }

    /**
     * Writes one entity into an Android SQLiteStatement. The parameter index is the ordinal plus
     * one, because SQLite parameters count from 1 while ordinals and cursor offsets count from 0:
     * address has ordinal 1 and binds to index 2.
     */
    @Override
    protected final void bindValues(SQLiteStatement statement, WorkOutRecordsEntity workOutRecordsEntity) {
        // Holds the 1 or 0 written for isShow; it is only assigned inside the non-null branch.
        long isShowFlag;
        // The statement object is reused across entities, so earlier bindings are cleared first.
        // Without this, a null field would keep the previous entity's value instead of becoming
        // NULL.
        statement.clearBindings();
        // A null id leaves parameter 1 unbound, so it goes in as NULL and SQLite assigns the row
        // id; a set id is written as given.
        Long id = workOutRecordsEntity.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        String address = workOutRecordsEntity.getAddress();
        if (address != null) {
            statement.bindString(2, address);
        }
        Integer trainingId = workOutRecordsEntity.getTrainingId();
        if (trainingId != null) {
            // Integer wrappers are unboxed with intValue and widened to long, since bindLong is
            // the integer binder the statement offers.
            statement.bindLong(3, trainingId.intValue());
        }
        Date startDate = workOutRecordsEntity.getStartDate();
        if (startDate != null) {
            // getTime gives milliseconds since the epoch, the same unit that readEntity passes
            // back to the Date constructor.
            statement.bindLong(4, startDate.getTime());
        }
        Date endDate = workOutRecordsEntity.getEndDate();
        if (endDate != null) {
            statement.bindLong(5, endDate.getTime());
        }
        Integer distance = workOutRecordsEntity.getDistance();
        if (distance != null) {
            statement.bindLong(6, distance.intValue());
        }
        Float calories = workOutRecordsEntity.getCalories();
        if (calories != null) {
            // bindDouble widens the float, so 0.1f is stored as 0.10000000149011612 rather than
            // 0.1. Reading it back with getFloat returns 0.1f again.
            statement.bindDouble(7, calories.floatValue());
        }
        Integer step = workOutRecordsEntity.getStep();
        if (step != null) {
            statement.bindLong(8, step.intValue());
        }
        String intensity = workOutRecordsEntity.getIntensity();
        if (intensity != null) {
            statement.bindString(9, intensity);
        }
        Boolean isDetected = workOutRecordsEntity.getIsDetected();
        if (isDetected != null) {
            // true becomes 1 and false becomes 0. readEntity treats any non-zero value as true, so
            // a row that holds 2 also reads as true.
            statement.bindLong(10, isDetected.booleanValue() ? 1 : 0);
        }
        Long timeStamp = workOutRecordsEntity.getTimeStamp();
        if (timeStamp != null) {
            statement.bindLong(11, timeStamp.longValue());
        }
        Integer saveType = workOutRecordsEntity.getSaveType();
        if (saveType != null) {
            statement.bindLong(12, saveType.intValue());
        }
        Boolean isShow = workOutRecordsEntity.getIsShow();
        if (isShow != null) {
            // Uses the same 1/0 encoding as isDetected, spelled out through the isShowFlag
            // temporary instead of a conditional expression.
            if (isShow.booleanValue()) {
                isShowFlag = 1;
            } else {
                isShowFlag = 0;
            }
            statement.bindLong(13, isShowFlag);
        }
        Integer heartRate = workOutRecordsEntity.getHeartRate();
        if (heartRate != null) {
            statement.bindLong(14, heartRate.intValue());
        }
        String filePath = workOutRecordsEntity.getFilePath();
        if (filePath != null) {
            statement.bindString(15, filePath);
        }
        Integer type = workOutRecordsEntity.getType();
        if (type != null) {
            statement.bindLong(16, type.intValue());
        }
        Integer trainingType = workOutRecordsEntity.getTrainingType();
        if (trainingType != null) {
            statement.bindLong(17, trainingType.intValue());
        }
        Float climb = workOutRecordsEntity.getClimb();
        if (climb != null) {
            statement.bindDouble(18, climb.floatValue());
        }
        Integer trainingSeconds = workOutRecordsEntity.getTrainingSeconds();
        if (trainingSeconds != null) {
            statement.bindLong(19, trainingSeconds.intValue());
        }
        Integer averageStepFrequency = workOutRecordsEntity.getAverageStepFrequency();
        if (averageStepFrequency != null) {
            statement.bindLong(20, averageStepFrequency.intValue());
        }
        String stepFrequencyList = workOutRecordsEntity.getStepFrequencyList();
        if (stepFrequencyList != null) {
            statement.bindString(21, stepFrequencyList);
        }
        Float averageStepStride = workOutRecordsEntity.getAverageStepStride();
        if (averageStepStride != null) {
            statement.bindDouble(22, averageStepStride.floatValue());
        }
        String stepStrideList = workOutRecordsEntity.getStepStrideList();
        if (stepStrideList != null) {
            statement.bindString(23, stepStrideList);
        }
        String hrList = workOutRecordsEntity.getHrList();
        if (hrList != null) {
            statement.bindString(24, hrList);
        }
        Integer minHr = workOutRecordsEntity.getMinHr();
        if (minHr != null) {
            statement.bindLong(25, minHr.intValue());
        }
        Integer maxHr = workOutRecordsEntity.getMaxHr();
        if (maxHr != null) {
            statement.bindLong(26, maxHr.intValue());
        }
        Integer lightMinutes = workOutRecordsEntity.getLightMinutes();
        if (lightMinutes != null) {
            statement.bindLong(27, lightMinutes.intValue());
        }
        Integer weightMinutes = workOutRecordsEntity.getWeightMinutes();
        if (weightMinutes != null) {
            statement.bindLong(28, weightMinutes.intValue());
        }
        Integer aerobicMinutes = workOutRecordsEntity.getAerobicMinutes();
        if (aerobicMinutes != null) {
            statement.bindLong(29, aerobicMinutes.intValue());
        }
        Integer anaerobicMinutes = workOutRecordsEntity.getAnaerobicMinutes();
        if (anaerobicMinutes != null) {
            statement.bindLong(30, anaerobicMinutes.intValue());
        }
        Integer maxMinutes = workOutRecordsEntity.getMaxMinutes();
        if (maxMinutes != null) {
            statement.bindLong(31, maxMinutes.intValue());
        }
        Integer goalType = workOutRecordsEntity.getGoalType();
        if (goalType != null) {
            statement.bindLong(32, goalType.intValue());
        }
        // Bound without a null check, in line with the primitive float type declared for GoalValue
        // and the NOT NULL column, so parameter 33 is always set.
        statement.bindDouble(33, workOutRecordsEntity.getGoalValue());
        Integer trainingState = workOutRecordsEntity.getTrainingState();
        if (trainingState != null) {
            statement.bindLong(34, trainingState.intValue());
        }
        Long saveTime = workOutRecordsEntity.getSaveTime();
        if (saveTime != null) {
            statement.bindLong(35, saveTime.longValue());
        }
        Integer startDistance = workOutRecordsEntity.getStartDistance();
        if (startDistance != null) {
            statement.bindLong(36, startDistance.intValue());
        }
        Float startCalories = workOutRecordsEntity.getStartCalories();
        if (startCalories != null) {
            statement.bindDouble(37, startCalories.floatValue());
        }
        Integer startStep = workOutRecordsEntity.getStartStep();
        if (startStep != null) {
            // Index 38 is the last placeholder. After clearBindings, every parameter is either
            // bound by this method or left as NULL.
            statement.bindLong(38, startStep.intValue());
        }
    }

    /**
     * Same mapping as the SQLiteStatement overload, but through greenDAO's DatabaseStatement
     * interface. Any change to one overload must be copied to the other with identical indices.
     */
    @Override
    protected final void bindValues(DatabaseStatement numberFormatter, WorkOutRecordsEntity workOutRecordsEntity) {
        long isShowFlag;
        // Cleared for the same reason as in the other overload: without it, bindings from a
        // previous entity would survive for null fields.
        numberFormatter.clearBindings();
        Long id = workOutRecordsEntity.getId();
        if (id != null) {
            numberFormatter.bindLong(1, id.longValue());
        }
        String address = workOutRecordsEntity.getAddress();
        if (address != null) {
            numberFormatter.bindString(2, address);
        }
        Integer trainingId = workOutRecordsEntity.getTrainingId();
        if (trainingId != null) {
            numberFormatter.bindLong(3, trainingId.intValue());
        }
        Date startDate = workOutRecordsEntity.getStartDate();
        if (startDate != null) {
            numberFormatter.bindLong(4, startDate.getTime());
        }
        Date endDate = workOutRecordsEntity.getEndDate();
        if (endDate != null) {
            numberFormatter.bindLong(5, endDate.getTime());
        }
        Integer distance = workOutRecordsEntity.getDistance();
        if (distance != null) {
            numberFormatter.bindLong(6, distance.intValue());
        }
        Float calories = workOutRecordsEntity.getCalories();
        if (calories != null) {
            numberFormatter.bindDouble(7, calories.floatValue());
        }
        Integer step = workOutRecordsEntity.getStep();
        if (step != null) {
            numberFormatter.bindLong(8, step.intValue());
        }
        String intensity = workOutRecordsEntity.getIntensity();
        if (intensity != null) {
            numberFormatter.bindString(9, intensity);
        }
        Boolean isDetected = workOutRecordsEntity.getIsDetected();
        if (isDetected != null) {
            numberFormatter.bindLong(10, isDetected.booleanValue() ? 1 : 0);
        }
        Long timeStamp = workOutRecordsEntity.getTimeStamp();
        if (timeStamp != null) {
            numberFormatter.bindLong(11, timeStamp.longValue());
        }
        Integer saveType = workOutRecordsEntity.getSaveType();
        if (saveType != null) {
            numberFormatter.bindLong(12, saveType.intValue());
        }
        Boolean isShow = workOutRecordsEntity.getIsShow();
        if (isShow != null) {
            if (isShow.booleanValue()) {
                isShowFlag = 1;
            } else {
                isShowFlag = 0;
            }
            numberFormatter.bindLong(13, isShowFlag);
        }
        Integer heartRate = workOutRecordsEntity.getHeartRate();
        if (heartRate != null) {
            numberFormatter.bindLong(14, heartRate.intValue());
        }
        String filePath = workOutRecordsEntity.getFilePath();
        if (filePath != null) {
            numberFormatter.bindString(15, filePath);
        }
        Integer type = workOutRecordsEntity.getType();
        if (type != null) {
            numberFormatter.bindLong(16, type.intValue());
        }
        Integer trainingType = workOutRecordsEntity.getTrainingType();
        if (trainingType != null) {
            numberFormatter.bindLong(17, trainingType.intValue());
        }
        Float climb = workOutRecordsEntity.getClimb();
        if (climb != null) {
            numberFormatter.bindDouble(18, climb.floatValue());
        }
        Integer trainingSeconds = workOutRecordsEntity.getTrainingSeconds();
        if (trainingSeconds != null) {
            numberFormatter.bindLong(19, trainingSeconds.intValue());
        }
        Integer averageStepFrequency = workOutRecordsEntity.getAverageStepFrequency();
        if (averageStepFrequency != null) {
            numberFormatter.bindLong(20, averageStepFrequency.intValue());
        }
        String stepFrequencyList = workOutRecordsEntity.getStepFrequencyList();
        if (stepFrequencyList != null) {
            numberFormatter.bindString(21, stepFrequencyList);
        }
        Float averageStepStride = workOutRecordsEntity.getAverageStepStride();
        if (averageStepStride != null) {
            numberFormatter.bindDouble(22, averageStepStride.floatValue());
        }
        String stepStrideList = workOutRecordsEntity.getStepStrideList();
        if (stepStrideList != null) {
            numberFormatter.bindString(23, stepStrideList);
        }
        String hrList = workOutRecordsEntity.getHrList();
        if (hrList != null) {
            numberFormatter.bindString(24, hrList);
        }
        Integer minHr = workOutRecordsEntity.getMinHr();
        if (minHr != null) {
            numberFormatter.bindLong(25, minHr.intValue());
        }
        Integer maxHr = workOutRecordsEntity.getMaxHr();
        if (maxHr != null) {
            numberFormatter.bindLong(26, maxHr.intValue());
        }
        Integer lightMinutes = workOutRecordsEntity.getLightMinutes();
        if (lightMinutes != null) {
            numberFormatter.bindLong(27, lightMinutes.intValue());
        }
        Integer weightMinutes = workOutRecordsEntity.getWeightMinutes();
        if (weightMinutes != null) {
            numberFormatter.bindLong(28, weightMinutes.intValue());
        }
        Integer aerobicMinutes = workOutRecordsEntity.getAerobicMinutes();
        if (aerobicMinutes != null) {
            numberFormatter.bindLong(29, aerobicMinutes.intValue());
        }
        Integer anaerobicMinutes = workOutRecordsEntity.getAnaerobicMinutes();
        if (anaerobicMinutes != null) {
            numberFormatter.bindLong(30, anaerobicMinutes.intValue());
        }
        Integer maxMinutes = workOutRecordsEntity.getMaxMinutes();
        if (maxMinutes != null) {
            numberFormatter.bindLong(31, maxMinutes.intValue());
        }
        Integer goalType = workOutRecordsEntity.getGoalType();
        if (goalType != null) {
            numberFormatter.bindLong(32, goalType.intValue());
        }
        // As in the other overload, parameter 33 is set unconditionally from getGoalValue.
        numberFormatter.bindDouble(33, workOutRecordsEntity.getGoalValue());
        Integer trainingState = workOutRecordsEntity.getTrainingState();
        if (trainingState != null) {
            numberFormatter.bindLong(34, trainingState.intValue());
        }
        Long saveTime = workOutRecordsEntity.getSaveTime();
        if (saveTime != null) {
            numberFormatter.bindLong(35, saveTime.longValue());
        }
        Integer startDistance = workOutRecordsEntity.getStartDistance();
        if (startDistance != null) {
            numberFormatter.bindLong(36, startDistance.intValue());
        }
        Float startCalories = workOutRecordsEntity.getStartCalories();
        if (startCalories != null) {
            numberFormatter.bindDouble(37, startCalories.floatValue());
        }
        Integer startStep = workOutRecordsEntity.getStartStep();
        if (startStep != null) {
            numberFormatter.bindLong(38, startStep.intValue());
        }
    }

    /**
     * A null entity and an entity that has not been inserted yet both give null, so the result
     * alone cannot tell those two cases apart.
     */
    @Override
    public Long getKey(WorkOutRecordsEntity workOutRecordsEntity) {
        if (workOutRecordsEntity != null) {
            return workOutRecordsEntity.getId();
        }
        return null;
    }

    /**
     * Calls getId directly, so unlike getKey it expects a non-null entity. It turns true once an
     * id is present, for example after updateKeyAfterInsert has run or the entity was read from a
     * row.
     */
    @Override
    public boolean hasKey(WorkOutRecordsEntity workOutRecordsEntity) {
        if (workOutRecordsEntity.getId() != null) {
            return true;
        }
        return false;
    }

    /**
     * Builds a new entity from the 38 columns that start at offset; offset is non-zero when other
     * columns come first in the row. Each nullable column is checked with isNull, so SQL NULL
     * becomes a Java null instead of 0 or false, and booleans come from getShort(...) != 0.
     */
    @Override
    public WorkOutRecordsEntity readEntity(Cursor cursor, int offset) {
        // Columns are read in table order; GOAL_VALUE is NOT NULL and read directly
        return new WorkOutRecordsEntity(
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)),
                cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)),
                cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)),
                cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)),
                cursor.isNull(offset + 6) ? null : Float.valueOf(cursor.getFloat(offset + 6)),
                cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : Boolean.valueOf(cursor.getShort(offset + 9) != 0),
                cursor.isNull(offset + 10) ? null : Long.valueOf(cursor.getLong(offset + 10)),
                cursor.isNull(offset + 11) ? null : Integer.valueOf(cursor.getInt(offset + 11)),
                cursor.isNull(offset + 12) ? null : Boolean.valueOf(cursor.getShort(offset + 12) != 0),
                cursor.isNull(offset + 13) ? null : Integer.valueOf(cursor.getInt(offset + 13)),
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
                cursor.isNull(offset + 15) ? null : Integer.valueOf(cursor.getInt(offset + 15)),
                cursor.isNull(offset + 16) ? null : Integer.valueOf(cursor.getInt(offset + 16)),
                cursor.isNull(offset + 17) ? null : Float.valueOf(cursor.getFloat(offset + 17)),
                cursor.isNull(offset + 18) ? null : Integer.valueOf(cursor.getInt(offset + 18)),
                cursor.isNull(offset + 19) ? null : Integer.valueOf(cursor.getInt(offset + 19)),
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
                cursor.isNull(offset + 21) ? null : Float.valueOf(cursor.getFloat(offset + 21)),
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22),
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23),
                cursor.isNull(offset + 24) ? null : Integer.valueOf(cursor.getInt(offset + 24)),
                cursor.isNull(offset + 25) ? null : Integer.valueOf(cursor.getInt(offset + 25)),
                cursor.isNull(offset + 26) ? null : Integer.valueOf(cursor.getInt(offset + 26)),
                cursor.isNull(offset + 27) ? null : Integer.valueOf(cursor.getInt(offset + 27)),
                cursor.isNull(offset + 28) ? null : Integer.valueOf(cursor.getInt(offset + 28)),
                cursor.isNull(offset + 29) ? null : Integer.valueOf(cursor.getInt(offset + 29)),
                cursor.isNull(offset + 30) ? null : Integer.valueOf(cursor.getInt(offset + 30)),
                cursor.isNull(offset + 31) ? null : Integer.valueOf(cursor.getInt(offset + 31)),
                cursor.getFloat(offset + 32),
                cursor.isNull(offset + 33) ? null : Integer.valueOf(cursor.getInt(offset + 33)),
                cursor.isNull(offset + 34) ? null : Long.valueOf(cursor.getLong(offset + 34)),
                cursor.isNull(offset + 35) ? null : Integer.valueOf(cursor.getInt(offset + 35)),
                cursor.isNull(offset + 36) ? null : Float.valueOf(cursor.getFloat(offset + 36)),
                cursor.isNull(offset + 37) ? null : Integer.valueOf(cursor.getInt(offset + 37)));
    }

    /**
     * Reads only the _id column at offset+0 and returns null when it is NULL, without building an
     * entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        int index = offset + 0;
        if (cursor.isNull(index)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(index));
    }

    /**
     * Receives the row id that the insert produced. Storing it on the entity means a later update
     * or delete of the same object targets that row. The same value is returned as the key: rowId
     * 42 sets id 42 and returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(WorkOutRecordsEntity workOutRecordsEntity, long rowId) {
        workOutRecordsEntity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    /**
     * Refills an existing entity in place. Every setter is called, including with null, so nothing
     * from the entity's previous state survives.
     */
    @Override
    public void readEntity(Cursor cursor, WorkOutRecordsEntity entity, int offset) {
        // The null branch gives the conditional the boxed type Long, so the primitive from getLong
        // is boxed and a null reaches the setter without any unboxing.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTrainingId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        // Each call creates a fresh Date from the stored milliseconds, so the entity never shares
        // a Date instance with another entity.
        entity.setStartDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setEndDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setDistance(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCalories(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setStep(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIntensity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // getShort(...) != 0 turns a stored 1 into true and 0 into false. The null branch makes
        // the result a Boolean, so a NULL column yields null rather than false.
        entity.setIsDetected(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setTimeStamp(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setSaveType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIsShow(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setHeartRate(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setFilePath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setType(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setTrainingType(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setClimb(cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17));
        entity.setTrainingSeconds(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setAverageStepFrequency(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setStepFrequencyList(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAverageStepStride(cursor.isNull(offset + 21) ? null : cursor.getFloat(offset + 21));
        entity.setStepStrideList(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setHrList(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMinHr(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setMaxHr(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setLightMinutes(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setWeightMinutes(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setAerobicMinutes(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setAnaerobicMinutes(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setMaxMinutes(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setGoalType(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        // Read without an isNull check because createTable declares the column NOT NULL, so every
        // row it holds has a value here.
        entity.setGoalValue(cursor.getFloat(offset + 32));
        entity.setTrainingState(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setSaveTime(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setStartDistance(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setStartCalories(cursor.isNull(offset + 36) ? null : cursor.getFloat(offset + 36));
        entity.setStartStep(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
    }

    /**
     * Returning true tells AbstractDao that entities of this type can be changed in place, which
     * both the setter-based readEntity and updateKeyAfterInsert do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
