package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPSupportTestInfo;
import com.crrepa.ble.conn.bean.CRPTestResultInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Factory-test replies. Payload byte 0 is the mode: 1 lists the supported tests (one id per
 * following byte), 2 to 4 carry a result. Each result mode is reported once per test run;
 * reset() starts a new run.
 */
public class TestManager {
    private static final Set<Integer> reportedModes = new HashSet<>();

    public static synchronized void reset() {
        reportedModes.clear();
    }

    public static CRPSupportTestInfo parseSupportTestList(byte[] data, byte[] frame) {
        List<Integer> tests = new ArrayList<>();
        for (int i = 1; i < data.length; i++) {
            tests.add(data[i] & 0xFF);
        }
        CRPSupportTestInfo info = new CRPSupportTestInfo();
        info.setTestList(tests);
        return info;
    }

    public static synchronized CRPTestResultInfo parseTestResult(byte[] data, byte[] frame) {
        int mode = data[0] & 0xFF;
        if (!reportedModes.add(mode)) {
            return null;
        }
        byte[] result = new byte[data.length - 1];
        System.arraycopy(data, 1, result, 0, result.length);
        CRPTestResultInfo info = new CRPTestResultInfo();
        info.setTestType(mode);
        info.setData(result);
        return info;
    }
}
