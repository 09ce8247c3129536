package d.p;

import android.database.Cursor;
import android.graphics.Bitmap;

/**
 * Cursor and skin texture helpers: column lookup by name, slim-arm detection and the front view
 * of a skin.
 */
public final class a {
    private a() {
    }

    /**
     * Index of the named column; throws IllegalArgumentException when the cursor lacks it.
     */
    public static int q(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }

    /**
     * True for a 64x64 skin with slim (3-pixel) arms: the slim layout leaves the last two columns
     * of the right arm's texture strip (x 54-55, y 20-31) transparent.
     */
    public static boolean L(Bitmap skin) {
        if (skin.getWidth() != 64 || skin.getHeight() != 64) {
            return false;
        }
        for (int y = 20; y < 32; y++) {
            if ((skin.getPixel(54, y) >>> 24) != 0 || (skin.getPixel(55, y) >>> 24) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * A new 16x32 bitmap with the character's front view: head, body, arms and legs, each with its
     * overlay layer drawn on top. A 64x32 texture has no overlays but the hat, and its left limbs
     * mirror the right ones.
     */
    public static Bitmap i(Bitmap skin) {
        boolean legacy = skin.getHeight() == 32;
        int arm = L(skin) ? 3 : 4;
        Bitmap front = Bitmap.createBitmap(16, 32, Bitmap.Config.ARGB_8888);
        // Head and hat.
        copy(skin, front, 8, 8, 8, 8, 4, 0, false);
        copy(skin, front, 40, 8, 8, 8, 4, 0, false);
        // Body, right arm and right leg on the viewer's left.
        copy(skin, front, 20, 20, 8, 12, 4, 8, false);
        copy(skin, front, 44, 20, arm, 12, 4 - arm, 8, false);
        copy(skin, front, 4, 20, 4, 12, 4, 20, false);
        if (legacy) {
            copy(skin, front, 44, 20, arm, 12, 12, 8, true);
            copy(skin, front, 4, 20, 4, 12, 8, 20, true);
        } else {
            copy(skin, front, 20, 36, 8, 12, 4, 8, false);
            copy(skin, front, 44, 36, arm, 12, 4 - arm, 8, false);
            copy(skin, front, 4, 36, 4, 12, 4, 20, false);
            // Left arm and left leg, then their overlays.
            copy(skin, front, 36, 52, arm, 12, 12, 8, false);
            copy(skin, front, 20, 52, 4, 12, 8, 20, false);
            copy(skin, front, 52, 52, arm, 12, 12, 8, false);
            copy(skin, front, 4, 52, 4, 12, 8, 20, false);
        }
        return front;
    }

    /**
     * Copies a width x height part of the skin to (toX, toY) of the front view, mirrored
     * left-to-right when asked. Transparent pixels leave what is already there.
     */
    private static void copy(Bitmap skin, Bitmap front, int x, int y, int width, int height,
                             int toX, int toY, boolean mirror) {
        for (int dy = 0; dy < height; dy++) {
            for (int dx = 0; dx < width; dx++) {
                int pixel = skin.getPixel(mirror ? x + width - 1 - dx : x + dx, y + dy);
                if ((pixel >>> 24) != 0) {
                    front.setPixel(toX + dx, toY + dy, pixel);
                }
            }
        }
    }
}
