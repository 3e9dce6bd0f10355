/*
 * Stand-in for the ring itself (a device, not rebuilt firmware). It reads the command frames the
 * app writes (header 0xFD 0xDA, two length bytes, type, feature, payload; sent in chunks) and
 * answers with the frames the app's PacketDispatcher reads, built from a RingState that a run or
 * a test fills in. Setting commands are kept in the state and given back when queried.
 */
package standin.ring;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

public class RingDevice {
    public static final UUID SERVICE = uuid("feea");
    public static final UUID WRITE = uuid("fee2");
    public static final UUID NOTIFY = uuid("fee3");
    public static final UUID STEPS_SERVICE = uuid("fdd0");
    public static final UUID STEPS = uuid("fdd1");
    public static final UUID HEART_RATE_SERVICE = uuid("180d");
    public static final UUID HEART_RATE = uuid("2a37");
    public static final UUID BATTERY_SERVICE = uuid("180f");
    public static final UUID BATTERY = uuid("2a19");
    public static final UUID CLIENT_CONFIG = uuid("2902");

    private static final int CHUNK = 20;
    private static final int MAX_PAYLOAD = 505;
    private static final int DFU_PACKAGE = 256;

    /**
     * Where the ring's notifications go (the GATT link).
     */
    public interface Transport {
        void notify(UUID characteristic, byte[] value);
    }

    public final RingState state;
    private Transport transport;
    private final List<byte[]> receivedFrames = new ArrayList<>();
    private byte[] incoming;
    private int incomingLength;
    private int dfuSize;
    private Runnable onRestart;

    public RingDevice(RingState state) {
        this.state = state;
    }

    private static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }

    public void setTransport(Transport transport) {
        this.transport = transport;
    }

    /**
     * What happens to the link when the ring restarts.
     */
    public void setOnRestart(Runnable onRestart) {
        this.onRestart = onRestart;
    }

    /**
     * Every complete frame the app wrote, oldest first.
     */
    public synchronized List<byte[]> getReceivedFrames() {
        return new ArrayList<>(receivedFrames);
    }

    /**
     * The value of a readable characteristic right now.
     */
    public byte[] read(UUID characteristic) {
        // The Bluetooth Battery Level characteristic holds a percentage from 0 to 100, so the 101
        // sent here while charging lies outside the range that the standard defines.
        if (BATTERY.equals(characteristic)) {
            // the app reads a level above 100 as charging
            return new byte[]{(byte) (state.charging ? 101 : state.battery)};
        }
        if (STEPS.equals(characteristic)) {
            return stepsBytes(state.steps, state.distance, state.calories);
        }
        // Any characteristic other than battery and steps reads as an empty value, heart rate
        // included. A GATT server instead answers a read of an attribute it does not have, or one
        // that is notify-only like the Heart Rate Measurement, with an ATT error response.
        return new byte[0];
    }

    /**
     * Sends today's steps as the ring does when they change.
     */
    public void pushSteps() {
        send(STEPS, read(STEPS));
    }

    /**
     * Sends the heart rate now measured, as the ring does every second during a workout.
     */
    public void pushHeartRate() {
        send(HEART_RATE, new byte[]{0, (byte) state.heartRate});
    }

    public void pushBattery() {
        send(BATTERY, read(BATTERY));
    }

    /**
     * Sends the wear state as the ring does when it is put on or taken off.
     */
    public void pushWearState() {
        reply(3, 0x07, new byte[]{(byte) (state.wearing ? 1 : 0)});
    }

    /**
     * A chunk the app wrote to the command characteristic.
     */
    public void onWrite(byte[] chunk) {
        byte[] frame = null;
        synchronized (this) {
            if (incoming == null) {
                if (chunk.length < 4 || chunk[0] != (byte) 0xFD || chunk[1] != (byte) 0xDA) {
                    return;
                }
                int length = ((chunk[2] & 0x01) << 8) | (chunk[3] & 0xFF);
                incoming = new byte[length];
                incomingLength = 0;
            }
            int copy = Math.min(chunk.length, incoming.length - incomingLength);
            System.arraycopy(chunk, 0, incoming, incomingLength, copy);
            incomingLength += copy;
            if (incomingLength >= incoming.length) {
                frame = incoming;
                incoming = null;
                receivedFrames.add(frame);
            }
        }
        if (frame != null && frame.length >= 6) {
            handle(frame[4] & 0xFF, frame[5] & 0xFF, Arrays.copyOfRange(frame, 6, frame.length));
        }
    }

    // ---- answers -------------------------------------------------------------------------------

    private void handle(int type, int feature, byte[] p) {
        int key = type * 256 + feature;
        switch (type) {
            case 1:
                handleSet(feature, p, key);
                break;
            case 2:
                handleQuery(feature, p);
                break;
            case 3:
                handleDevice(feature, p, key);
                break;
            case 4:
                handleOta(feature, p);
                break;
            case 5:
                handleSettings(feature, p, key);
                break;
            case 6:
                handleTests(feature, p);
                break;
            case 7:
                handleSleepAndGomore(feature, p);
                break;
            case 8:
                handleControl(feature);
                break;
            case 9:
                handleAlarms(feature, p, key);
                break;
            default:
                break;
        }
    }

    private void handleSet(int feature, byte[] p, int key) {
        switch (feature) {
            case 0x01:
                state.syncedTime = System.currentTimeMillis();
                return;
            case 0x09:
                if (on(p)) {
                    reply(1, 0x09, new byte[]{(byte) state.heartRate});
                    send(HEART_RATE, new byte[]{0, (byte) state.heartRate});
                }
                return;
            case 0x0A:
                if (on(p)) {
                    reply(1, 0x0A, new byte[]{(byte) state.hrv});
                }
                return;
            case 0x0B:
                if (on(p)) {
                    reply(1, 0x0B, new byte[]{(byte) state.bloodOxygen});
                }
                return;
            case 0x0E:
                if (on(p)) {
                    reply(1, 0x0E, new byte[]{(byte) state.stress});
                }
                return;
            case 0x19:
                if (on(p)) {
                    reply(1, 0x19, new byte[]{(byte) state.systolic, (byte) state.diastolic});
                }
                return;
            case 0x0C:
                training(p);
                return;
            default:
                state.settings.put(key, p);
                break;
        }
    }

    private void training(byte[] p) {
        int value = p[0] & 0xFF;
        // The one command carries a workout type (to start) or a state: while a workout is on
        // (1 training, 2 paused), 2 pause, 3 resume and 4 end; otherwise it starts that type.
        boolean inWorkout = state.trainingState == 1 || state.trainingState == 2;
        if (inWorkout && (value == 2 || value == 3 || value == 4)) {
            state.trainingState = value == 3 ? 1 : value;
        } else {
            state.trainingType = value;
            state.trainingState = 1;
        }
        reply(1, 0x0C, new byte[]{(byte) state.trainingState});
    }

    private void handleQuery(int feature, byte[] p) {
        int day = p.length > 0 ? p[0] : 0;
        switch (feature) {
            case 0x02:
                reply(2, feature, stored(0x102, goals(0, 0, 0, false, 0, 0)));
                break;
            case 0x03:
                reply(2, feature, stored(0x103, goals(0, 0, 0, true, 0, 0)));
                break;
            case 0x04:
                reply(2, feature, stored(0x104, new byte[]{0, 9, 18, 60, 100, 0}));
                break;
            case 0x05:
                reply(2, feature, stored(0x105, new byte[]{0, (byte) 160}));
                break;
            case 0x06:
            case 0x07:
            case 0x08:
                reply(2, feature, stored(0x100 + feature, new byte[]{0}));
                break;
            case 0x09:
                reply(2, feature, records(state.heartRateHistory));
                break;
            case 0x0A:
                reply(2, feature, records(state.hrvHistory));
                break;
            case 0x0B:
                reply(2, feature, records(state.bloodOxygenHistory));
                break;
            case 0x19:
                reply(2, feature, records(state.stressHistory));
                break;
            case 0x0C:
                reply(2, feature, bytes(state.supportedTrainings));
                break;
            case 0x0D: {
                int[] s = state.historySteps.getOrDefault(day, day == 0
                        ? new int[]{state.steps, state.distance, state.calories} : new int[3]);
                // the history record holds distance in centimetres and calories in 1/10000 kcal
                reply(2, feature, concat(new byte[]{(byte) day}, stepsBytes(s[0], s[1] * 100, s[2] * 10000)));
                break;
            }
            case 0x12: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(day);
                for (int v : state.stepsPerHour.getOrDefault(day, new int[24])) {
                    le(out, v, 2);
                }
                reply(2, feature, out.toByteArray());
                break;
            }
            case 0x0E:
                reply(2, feature, sleep(day, state.sleepByDay.get(day)));
                break;
            case 0x0F:
                timing(feature, day, state.timingHeartRate.get(day), 1);
                break;
            case 0x10:
                timing(feature, day, state.timingHrv.get(day), 1);
                break;
            case 0x11:
                timing(feature, day, state.timingBloodOxygen.get(day), 1);
                break;
            case 0x13:
                timing(feature, day, state.actionsByDay.get(day), 1);
                break;
            case 0x16:
                timing(feature, day, state.temperatures.get(day), 2);
                break;
            case 0x14:
                trainingQuery(p);
                break;
            case 0x15:
                reply(2, feature, new byte[]{stored(0x10D, new byte[]{0})[0]});
                break;
            case 0x17:
                reply(2, feature, new byte[]{(byte) state.trainingType, (byte) state.trainingState});
                break;
            case 0x18:
                reply(2, feature, new byte[]{(byte) state.measuring});
                break;
            case 0x1A:
            case 0x28:
                reply(2, feature, new byte[]{stored(0x10F, new byte[]{0})[0], stored(0x110, new byte[]{0})[0]});
                break;
            case 0x1B: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(day);
                for (int v : state.voltages.getOrDefault(day, new int[0])) {
                    le(out, v, 2);
                }
                reply(2, feature, out.toByteArray());
                break;
            }
            case 0x1D:
                reply(2, feature, bytes(state.messageKinds));
                break;
            case 0x20:
                reply(2, feature, new byte[]{stored(0x116, new byte[]{0})[0]});
                break;
            case 0x22:
                reply(2, feature, new byte[]{stored(0x117, new byte[]{0})[0]});
                break;
            case 0x25:
                reply(2, feature, new byte[]{(byte) (state.sleepBloodOxygen ? 1 : 0)});
                break;
            case 0x26:
                reply(2, feature, new byte[]{stored(0x121, new byte[]{0})[0]});
                break;
            case 0x27:
                reply(2, feature, stored(0x127, new byte[]{1}));
                break;
            case 0x29:
                reply(2, feature, stored(0x129, new byte[]{5}));
                break;
            case 0x2A:
                reply(2, feature, stored(0x12A, new byte[]{3}));
                break;
            case 0x2B:
                reply(2, feature, new byte[]{4, 0, 1, 2, 3});
                break;
            case 0x2C:
                reply(2, feature, stored(0x12C, new byte[]{2, 0, 1}));
                break;
            default:
                break;
        }
    }

    private void trainingQuery(byte[] p) {
        if (p.length > 0 && p[0] == 1) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(1);
            for (RingState.Training t : state.trainings) {
                trainingRecord(out, t);
            }
            reply(2, 0x14, out.toByteArray());
        } else if (p.length > 1 && p[0] == 5) {
            int index = p[1] & 0xFF;
            if (index < state.trainings.size()) {
                RingState.Training t = state.trainings.get(index);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(5);
                out.write(index);
                trainingRecord(out, t);
                for (int hr : t.heartRates) {
                    out.write(hr);
                }
                reply(2, 0x14, out.toByteArray());
            }
        }
    }

    private void handleDevice(int feature, byte[] p, int key) {
        switch (feature) {
            case 0x03:
                reply(3, feature, state.firmwareVersion.getBytes(StandardCharsets.UTF_8));
                break;
            case 0x04:
                reply(3, feature, state.firmwareHash.getBytes(StandardCharsets.UTF_8));
                break;
            case 0x06: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(0);
                le(out, state.batteryMillivolts, 2);
                reply(3, feature, out.toByteArray());
                break;
            }
            case 0x07:
                reply(3, feature, new byte[]{(byte) (state.wearing ? 1 : 0)});
                break;
            default:
                state.settings.put(key, p);
                break;
        }
    }

    private void handleOta(int feature, byte[] p) {
        switch (feature) {
            case 0x00:
                reply(4, 0x00, new byte[]{(byte) state.otaState, (byte) state.otaType});
                break;
            case 0x02:
                state.bootLoader = true;
                reply(4, 0x04, new byte[]{0, 1});
                break;
            case 0x04:
                reply(4, 0x04, new byte[]{0, (byte) (state.bootLoader ? 1 : 0)});
                break;
            case 0x03:
                dfuSize = (int) readLe(p, 1, 4);
                state.dfuBytes = 0;
                reply(4, 0x03, new byte[]{(byte) DFU_PACKAGE, (byte) (DFU_PACKAGE >> 8)});
                reply(4, 0x01, new byte[]{0, 0});
                break;
            case 0x01: {
                int index = ((p[0] & 0xFF) << 8) | (p[1] & 0xFF);
                state.dfuBytes = Math.max(state.dfuBytes, index * DFU_PACKAGE + p.length - 2);
                int next = index + 1;
                boolean done = next * DFU_PACKAGE >= dfuSize;
                if (done) {
                    state.bootLoader = false;
                }
                reply(4, 0x01, done ? new byte[]{(byte) 0xFF, (byte) 0xFF} : new byte[]{(byte) (next >> 8), (byte) next});
                break;
            }
            case 0x05:
                state.settings.remove(5 * 256 + 3);
                reply(4, 0x05, new byte[]{1});
                break;
            default:
                break;
        }
    }

    private void handleSettings(int feature, byte[] p, int key) {
        switch (feature) {
            case 0x00:
                reply(5, 0x00, stored(0x501, new byte[]{0, 1, 0}));
                break;
            case 0x03:
                state.settings.put(key, p);
                reply(5, 0x03, new byte[]{0});
                break;
            case 0x06:
                state.activationState = p[0];
                state.activationTime = readLe(p, 1, 4);
                break;
            case 0x07: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(state.activationState);
                le(out, state.activationTime, 4);
                reply(5, 0x07, out.toByteArray());
                break;
            }
            case 0x08:
                state.activationState = 0;
                break;
            default:
                state.settings.put(key, p);
                break;
        }
    }

    private void handleTests(int feature, byte[] p) {
        switch (feature) {
            case 0x02: {
                int sub = p.length > 0 ? p[0] : 0;
                if (sub == 5 || sub == 6) {
                    reply(6, 0x02, new byte[]{(byte) sub});
                } else {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    out.write(sub);
                    le(out, state.thresholds[0], 2);
                    le(out, state.thresholds[1], 2);
                    reply(6, 0x02, out.toByteArray());
                }
                break;
            }
            case 0x05:
                reply(6, 0x05, state.hardwareSupport);
                break;
            case 0x06:
                reply(6, 0x06, state.hardwareResult);
                break;
            case 0x08:
                reply(6, 0x08, new byte[]{(byte) (state.wearing ? 0 : 1)});
                break;
            case 0x0B:
                if (p.length > 0 && p[0] == 1) {
                    reply(6, 0x0B, concat(new byte[]{1}, bytes(state.supportedTests)));
                } else {
                    reply(6, 0x0B, new byte[]{2, (byte) (state.wearing ? 1 : 0)});
                }
                break;
            case 0x0C:
            case 0x0D: {
                byte[] calibration = new byte[8];
                Arrays.fill(calibration, (byte) 1);
                reply(6, feature, calibration);
                break;
            }
            case 0x0E:
                reply(6, 0x0E, new byte[]{p.length > 0 ? p[0] : 0, 1, 1});
                break;
            default:
                break;
        }
    }

    private void handleSleepAndGomore(int feature, byte[] p) {
        int index = p.length > 0 ? p[0] & 0xFF : 0;
        switch (feature) {
            case 0x00:
                reply(7, 0x00, new byte[]{(byte) (state.gomoreSupported ? 1 : 0), (byte) state.gomoreDays});
                break;
            case 0x01:
                reply(7, 0x01, new byte[]{(byte) (state.gomoreKey != null ? 1 : 0)});
                break;
            case 0x02:
                reply(7, 0x02, state.euid);
                break;
            case 0x03:
                state.gomoreKey = new String(p, StandardCharsets.UTF_8);
                reply(7, 0x03, new byte[]{1});
                break;
            case 0x04: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (RingState.Sleep sleep : state.sleeps) {
                    le(out, local(sleep.start), 4);
                }
                reply(7, 0x04, out.toByteArray());
                break;
            }
            case 0x05:
                if (index < state.sleeps.size()) {
                    RingState.Sleep sleep = state.sleeps.get(index);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    out.write(index);
                    out.write(sleep.nap ? 1 : 0);
                    le(out, local(sleep.start), 4);
                    le(out, local(sleep.end), 4);
                    reply(7, 0x05, out.toByteArray());
                }
                break;
            case 0x06:
                if (index < state.sleeps.size()) {
                    reply(7, 0x06, sleep(index, state.sleeps.get(index)));
                }
                break;
            case 0x07: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(state.chronotype);
                le(out, state.bedtimeMinutes, 2);
                out.write(state.chronotypeHighConfidence ? 1 : 0);
                reply(7, 0x07, out.toByteArray());
                break;
            }
            case 0x08: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (RingState.Training t : state.dailyTrainings) {
                    le(out, local(t.start), 4);
                }
                reply(7, 0x08, out.toByteArray());
                break;
            }
            case 0x09:
                if (index < state.dailyTrainings.size()) {
                    RingState.Training t = state.dailyTrainings.get(index);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    out.write(index);
                    out.write(t.type);
                    le(out, local(t.start), 4);
                    le(out, local(t.end), 4);
                    le(out, t.steps, 4);
                    le(out, t.calories, 2);
                    reply(7, 0x09, out.toByteArray());
                }
                break;
            case 0x0A:
                reply(7, 0x0A, new byte[]{(byte) (state.sleeping ? 1 : 0)});
                break;
            case 0x0B:
                state.sleeping = false;
                reply(7, 0x0B, new byte[]{1});
                break;
            default:
                break;
        }
    }

    private void handleControl(int feature) {
        switch (feature) {
            case 0x02:
                // a factory reset: the ring forgets its settings and restarts, dropping the link
                state.settings.clear();
                state.alarms.clear();
                if (onRestart != null) {
                    onRestart.run();
                }
                break;
            case 0x04:
                state.shutDown = true;
                break;
            default:
                break;
        }
    }

    private void handleAlarms(int feature, byte[] p, int key) {
        switch (feature) {
            case 0x00:
                if (p.length > 1 && p[0] == 1) {
                    state.settings.put(key, p);
                } else {
                    reply(9, 0x00, new byte[]{0, stored(key, new byte[]{1, 2})[1]});
                }
                break;
            case 0x01: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(state.alarms.size());
                for (byte[] alarm : state.alarms) {
                    out.write(alarm, 0, alarm.length);
                }
                reply(9, 0x01, out.toByteArray());
                break;
            }
            case 0x03:
                state.alarms.removeIf(a -> a[0] == p[0]);
                state.alarms.add(p);
                break;
            case 0x04:
                state.alarms.removeIf(a -> a[0] == p[0]);
                break;
            case 0x05:
                state.alarms.clear();
                break;
            default:
                state.settings.put(key, p);
                break;
        }
    }

    // ---- encoding ------------------------------------------------------------------------------

    private void timing(int feature, int day, int[] values, int size) {
        int[] list = values != null ? values : new int[0];
        int perPart = Math.max(1, (MAX_PAYLOAD - 3) / size);
        int parts = Math.max(1, (list.length + perPart - 1) / perPart);
        for (int part = 0; part < parts; part++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(day);
            out.write(part);
            out.write(parts);
            for (int i = part * perPart; i < Math.min(list.length, (part + 1) * perPart); i++) {
                le(out, list[i], size);
            }
            reply(2, feature, out.toByteArray());
        }
    }

    private byte[] sleep(int first, RingState.Sleep sleep) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(first);
        RingState.Sleep s = sleep != null ? sleep : new RingState.Sleep();
        le(out, s.total, 2);
        le(out, s.deep, 2);
        le(out, s.light, 2);
        le(out, s.rem, 2);
        le(out, s.awake, 2);
        for (int[] stretch : s.stretches) {
            out.write(stretch[0]);
            le(out, stretch[1], 2);
            le(out, stretch[2], 2);
        }
        return out.toByteArray();
    }

    private byte[] records(List<RingState.Reading> readings) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int from = Math.max(0, readings.size() - MAX_PAYLOAD / 5);
        for (RingState.Reading reading : readings.subList(from, readings.size())) {
            le(out, local(reading.time), 4);
            out.write(reading.value);
        }
        return out.toByteArray();
    }

    private void trainingRecord(ByteArrayOutputStream out, RingState.Training t) {
        out.write(t.type);
        le(out, local(t.start), 4);
        le(out, local(t.end), 4);
        le(out, t.validSeconds, 4);
        le(out, t.steps, 4);
        le(out, t.distance, 4);
        le(out, t.calories, 2);
    }

    private static byte[] goals(int steps, int calories, int minutes, boolean trainingDay, int days, int enable) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        le(out, steps, 4);
        le(out, calories, 2);
        le(out, minutes, 2);
        if (trainingDay) {
            out.write(days);
            out.write(enable);
        }
        return out.toByteArray();
    }

    private static byte[] stepsBytes(int steps, int distance, int calories) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        le(out, steps, 4);
        le(out, distance, 4);
        le(out, calories, 4);
        return out.toByteArray();
    }

    private byte[] stored(int key, byte[] fallback) {
        byte[] value = state.settings.get(key);
        return value != null && value.length > 0 ? value : fallback;
    }

    private static boolean on(byte[] p) {
        return p.length == 0 || p[0] != 0;
    }

    private static byte[] bytes(List<Integer> values) {
        byte[] out = new byte[values.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (int) values.get(i);
        }
        return out;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /**
     * The ring keeps local wall-clock seconds.
     */
    private static long local(long epochMillis) {
        if (epochMillis == 0) {
            return 0;
        }
        return (epochMillis + TimeZone.getDefault().getOffset(epochMillis)) / 1000L;
    }

    private static void le(ByteArrayOutputStream out, long value, int size) {
        for (int i = 0; i < size; i++) {
            out.write((int) (value >> (8 * i)) & 0xFF);
        }
    }

    private static long readLe(byte[] p, int offset, int size) {
        long value = 0;
        for (int i = size - 1; i >= 0; i--) {
            value = (value << 8) | (p[offset + i] & 0xFF);
        }
        return value;
    }

    /**
     * Sends one frame on the notify characteristic, in chunks as a ring does.
     */
    public void reply(int type, int feature, byte[] payload) {
        int length = 6 + payload.length;
        byte[] frame = new byte[length];
        frame[0] = (byte) 0xFD;
        frame[1] = (byte) 0xDA;
        frame[2] = (byte) ((length >> 8) & 0x01);
        frame[3] = (byte) length;
        frame[4] = (byte) type;
        frame[5] = (byte) feature;
        System.arraycopy(payload, 0, frame, 6, payload.length);
        for (int i = 0; i < frame.length; i += CHUNK) {
            send(NOTIFY, Arrays.copyOfRange(frame, i, Math.min(frame.length, i + CHUNK)));
        }
    }

    private void send(UUID characteristic, byte[] value) {
        // A notification goes out whenever a transport is set, and nothing in this class checks
        // whether the client enabled it through the 2902 descriptor. A GATT server sends
        // notifications only after the client has written that descriptor.
        Transport t = transport;
        if (t != null) {
            t.notify(characteristic, value);
        }
    }
}
