package com.dravelio.ring.user.firmware;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A firmware version the server offers for the ring: its type (0 = an upgrade is available,
 * 2 = a forced upgrade), version name, change notes in the user's language and the chip (MCU) it
 * is built for. Passed between the firmware screens in intents.
 */
public class FirmwareModel implements Parcelable {
    private final int type;
    private final String version;
    private final String changeNote;
    private final int mcu;

    public FirmwareModel(int type, String version, String changeNote, int mcu) {
        this.type = type;
        this.version = version;
        this.changeNote = changeNote;
        this.mcu = mcu;
    }

    protected FirmwareModel(Parcel in) {
        type = in.readInt();
        version = in.readString();
        changeNote = in.readString();
        mcu = in.readInt();
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getChangeNote() {
        return changeNote;
    }

    public int getMcu() {
        return mcu;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(version);
        dest.writeString(changeNote);
        dest.writeInt(mcu);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FirmwareModel> CREATOR = new Creator<FirmwareModel>() {
        @Override
        public FirmwareModel createFromParcel(Parcel in) {
            return new FirmwareModel(in);
        }

        @Override
        public FirmwareModel[] newArray(int size) {
            return new FirmwareModel[size];
        }
    };
}
