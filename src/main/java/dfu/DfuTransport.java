package dfu;

import app.ble.command.CommandFrame;
import app.ble.packet.GattWriter;
import app.util2.ByteUtils;

/**
 * Sends the firmware-transfer frames (type 4) through the shared GattWriter: the start frame
 * (feature 0x03: DFU type, image size as four bytes little-endian) and the packages (feature
 * 0x01: package index as two bytes, high byte first, then the data). The ring answers a start
 * with the package length it accepts (4/0x03) and then asks for each package by index (4/0x01);
 * index 0xFFFF means the image is complete.
 */
public class DfuTransport {
    private DfuTransport() {
    }

    public static DfuTransport getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final DfuTransport instance = new DfuTransport();
    }

    public void sendStart(int dfuType, int size) {
        byte[] payload = new byte[5];
        payload[0] = (byte) dfuType;
        System.arraycopy(ByteUtils.longToBytes4(size), 0, payload, 1, 4);
        GattWriter.getInstance().writeImmediately(CommandFrame.setFrame(4, 0x03, payload));
    }

    public void sendPackage(int index, byte[] data, int offset, int length) {
        byte[] payload = new byte[2 + length];
        payload[0] = (byte) (index >> 8);
        payload[1] = (byte) index;
        System.arraycopy(data, offset, payload, 2, length);
        GattWriter.getInstance().writeImmediately(CommandFrame.setFrame(4, 0x01, payload));
    }
}
