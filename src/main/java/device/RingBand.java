/*
 * Describes a ring whose features and MCU come from a stored BandConfigEntity. Its capability
 * checks read single entries of the configuration's feature byte array. The picture is fetched
 * with Glide from a URL built from the display name and a color index, and a bundled drawable is
 * shown if the fetch fails.
 */
package device;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.nova.ring.R;

import app.device.settings.BandInfo;
import com.bumptech.glide.request.target.Target;

import logger.Logger;

public class RingBand extends BandDevice {
    private final BandConfigEntity configEntity;
    /**
     * Each index of this array stands for one capability, read through hasFeatureBit.
     */
    private final byte[] features;

    public RingBand(String deviceName, String macAddress, BandConfigEntity configEntity) {
        super(macAddress, deviceName);
        this.configEntity = configEntity;
        this.features = configEntity.getFeatures();
        Logger.debug("configEntity:" + configEntity.toString());
    }

    /**
     * A feature counts only when its index exists and its byte is positive, and a byte above 127
     * reads as negative in Java. Example: features {1,0,0,2} gives heart rate and SpO2 true, blood
     * pressure false, and step count false because index 6 is past the end.
     */
    private boolean hasFeatureBit(int index) {
        return features != null && index < features.length && features[index] > 0;
    }

    // Bands with MCU id 486 get the boot loader check after connecting
    @Override
    public boolean isEnabledByDefault() {
        if (configEntity == null) {
            return false;
        }
        return configEntity.getMcu().intValue() == 486;
    }

    @Override
    public boolean supportsHeartRate() {
        return hasFeatureBit(0);
    }

    @Override
    public boolean supportsBloodPressure() {
        return hasFeatureBit(2);
    }

    @Override
    public boolean supportsSpo2() {
        return hasFeatureBit(3);
    }

    @Override
    public boolean supportsStepCount() {
        return hasFeatureBit(6);
    }

    @Override
    public void loadImage(ImageView imageView, int colorIndex) {
        // An invalid color index falls back to 0. Example: display name R with color 2 requests
        // the file R-2.png.
        int validColorIndex = BandInfo.isValidColor(colorIndex) ? colorIndex : 0;
        String imageUrl = "https://static.example/images/ring/" + getDisplayName() + "-" + validColorIndex + ".png";
        Logger.debug("ring Image Url:" + imageUrl);
        Glide.with(imageView).load(imageUrl).listener(new RequestListener<Drawable>() {

            // Returning true tells Glide the failure is handled, and the default ring drawable is
            // set on the view directly.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object obj, Target<Drawable> target, boolean isFirstResource) {
                imageView.setImageResource(R.drawable.shape_default_ring);
                return true;
            }

            // Returning false lets Glide place the loaded drawable into the view itself.
            @Override
            public boolean onResourceReady(Drawable resource, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imageView);
    }
}
