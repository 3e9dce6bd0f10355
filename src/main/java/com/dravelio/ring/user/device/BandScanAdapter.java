/*
 * Keeps the scanned-device list ordered as items arrive and binds each BandDevice to an
 * item_device_scan row. Insertion goes through the overridden addData, which picks a position from
 * the charging flag and RSSI of the new device and of those already listed. convert fills in the
 * row's image, name, address, an optional color-and-size line and the charging icon.
 */
package com.dravelio.ring.user.device;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.device.settings.BandInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nova.ring.R;

import device.BandDevice;

import java.util.List;

import logger.Logger;

public class BandScanAdapter extends BaseQuickAdapter<BandDevice, BaseViewHolder> {

    public BandScanAdapter() {
        super(R.layout.item_device_scan);
    }

    @Override
    public void addData(@NonNull BandDevice bandDevice) {
        Logger.log("addData address: " + bandDevice.getAddress());
        Logger.log("addData rssi: " + bandDevice.getRssi());
        List<BandDevice> originData = getData();
        // Default is to append. Example: list [C charging, A -60, B -80] and a new non-charging D
        // at -70: C is skipped, A's -60 is not below -70, B's -80 is, so D goes to index 2, giving
        // [C, A, D, B]; equal RSSI places the newer device after the older one.
        int index = originData.size();
        // charging devices go first, the others are ordered by descending signal strength
        if (bandDevice.isCharging()) {
            // Each new charging device goes ahead of those added earlier.
            index = 0;
        } else {
            for (int i = 0; i < originData.size(); i++) {
                BandDevice originDevice = originData.get(i);
                if (!originDevice.isCharging() && originDevice.getRssi() < bandDevice.getRssi()) {
                    index = i;
                    break;
                }
            }
        }
        addData(index, bandDevice);
    }

    @Override
    protected void convert(BaseViewHolder helper, BandDevice item) {
        Logger.log("convert: " + item.getClass().getSimpleName());
        ImageView ivDevice = helper.getView(R.id.iv_device);
        // Clears the picture left from the row's previous item before loadImage runs.
        ivDevice.setImageDrawable(null);
        int deviceType = item.getType();
        item.loadImage(ivDevice, deviceType);
        helper.setText(R.id.tv_device_name, item.getName());
        helper.setText(R.id.tv_mac_address, item.getAddress());
        if (BandInfo.isValidColor(deviceType)) {
            String colorName = BandInfo.getDeviceColorName(getContext(), deviceType);
            helper.setText(R.id.tv_device_color_and_size, colorName + ", " + getContext().getString(R.string.firmware_device_size_title) + " " + item.getSize());
            helper.setGone(R.id.tv_device_color_and_size, false);
        } else {
            helper.setGone(R.id.tv_device_color_and_size, true);
        }
        helper.setVisible(R.id.iv_charging, item.isCharging());
    }
}
