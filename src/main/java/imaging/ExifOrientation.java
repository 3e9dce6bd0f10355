/*
 * Maps EXIF orientation codes to a rotation only; the mirroring part of the flipped, transposed
 * and transverse codes is dropped.
 */
package imaging;

import androidx.exifinterface.media.ExifInterface;

/**
 * Clockwise rotation, in degrees, that an EXIF orientation value asks for.
 */
public class ExifOrientation {
    public static int toDegrees(int exifOrientation) {
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 270;
            // Normal, undefined, horizontal flip and any unknown value need no turn.
            default:
                return 0;
        }
    }
}
