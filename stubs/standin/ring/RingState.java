/*
 * Stand-in for the ring itself (a device, not rebuilt firmware): what the ring holds. A run or a
 * test fills these fields; the ring answers the app's queries from them and keeps here the
 * settings the app sends. Times are epoch milliseconds, days are 0 (today) to 7.
 */
package standin.ring;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RingState {
    // device, and what it advertises (colour, size, MCU platform 1 Goodix / 2 Bluetrum, firmware type)
    public int color;
    public int size = 9;
    public int platform = 1;
    public boolean charging;
    public String firmwareType = "";
    public int battery = 80;
    public int batteryMillivolts = 3900;
    public String firmwareVersion = "";
    public String firmwareHash = "";
    public boolean wearing = true;
    public boolean bootLoader = false;
    public int otaState = 0;
    public int otaType = 0;
    public int activationState = 1;
    public long activationTime = 0;
    public int measuring = 0;

    // activity: today in steps/distance (m)/calories, history by day, steps per hour by day
    public int steps;
    public int distance;
    public int calories;
    public final Map<Integer, int[]> historySteps = new HashMap<>();
    public final Map<Integer, int[]> stepsPerHour = new HashMap<>();
    public final Map<Integer, int[]> voltages = new HashMap<>();

    // sleep: summary by day, the sleep records kept for the GoMore sleep sync, chronotype
    public final Map<Integer, Sleep> sleepByDay = new HashMap<>();
    public final List<Sleep> sleeps = new ArrayList<>();
    public int chronotype = 0xFF;
    public int bedtimeMinutes;
    public boolean chronotypeHighConfidence;
    public boolean sleeping;
    public final Map<Integer, int[]> actionsByDay = new HashMap<>();

    // readings: the value a measurement gives, history records, timed readings by day
    public int heartRate;
    public int hrv;
    public int bloodOxygen;
    public int stress;
    public int systolic;
    public int diastolic;
    public final List<Reading> heartRateHistory = new ArrayList<>();
    public final List<Reading> hrvHistory = new ArrayList<>();
    public final List<Reading> bloodOxygenHistory = new ArrayList<>();
    public final List<Reading> stressHistory = new ArrayList<>();
    public final Map<Integer, int[]> timingHeartRate = new HashMap<>();
    public final Map<Integer, int[]> timingHrv = new HashMap<>();
    public final Map<Integer, int[]> timingBloodOxygen = new HashMap<>();
    /** Skin temperature in hundredths of a degree, by day: 288 five-minute slots. */
    public final Map<Integer, int[]> temperatures = new HashMap<>();
    public boolean sleepBloodOxygen = true;

    // trainings
    public final List<Integer> supportedTrainings = new ArrayList<>();
    public final List<Training> trainings = new ArrayList<>();
    public final List<Training> dailyTrainings = new ArrayList<>();
    /** 1 training, 2 paused, 4 ended; a ring with no workout on reports its last one ended. */
    public int trainingState = 4;
    public int trainingType;

    // GoMore
    public boolean gomoreSupported;
    public int gomoreDays;
    public byte[] euid = new byte[0];
    public String gomoreKey;

    // hardware checks
    public byte[] hardwareSupport = {1, 1, 1};
    public byte[] hardwareResult = {1, 1, 1};
    public int[] thresholds = {0, 0};
    public final List<Integer> supportedTests = new ArrayList<>();
    public final List<Integer> messageKinds = new ArrayList<>();

    /**
     * Settings as the app sent them: the raw payload of each setting command, by its key
     * (type * 256 + feature of the command).
     */
    public final Map<Integer, byte[]> settings = new HashMap<>();
    public final List<byte[]> alarms = new ArrayList<>();
    public long syncedTime;
    public int dfuBytes;
    public boolean shutDown;

    public static class Reading {
        public final long time;
        public final int value;

        public Reading(long time, int value) {
            this.time = time;
            this.value = value;
        }
    }

    /**
     * Minutes of sleep and its stretches ({type, start minute of day, end minute of day}; type 0
     * awake, 1 light, 2 deep, 3 REM). start/end/nap are used by the GoMore sleep list.
     */
    public static class Sleep {
        public int total;
        public int deep;
        public int light;
        public int rem;
        public int awake;
        public final List<int[]> stretches = new ArrayList<>();
        public long start;
        public long end;
        public boolean nap;
    }

    public static class Training {
        public int type;
        public long start;
        public long end;
        public int validSeconds;
        public int steps;
        public int distance;
        public int calories;
        public int[] heartRates = new int[0];
    }
}
