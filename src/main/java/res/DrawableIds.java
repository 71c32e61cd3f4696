/*
 * Repeats the two R.drawable ids as constants of this class.
 */
package res;

import galvivik.bih.nic.in.wrddrishti.R;

/** Drawables (R.drawable). */
public final class DrawableIds {
    public static final int cell_background = R.drawable.cell_background;
    public static final int placeholder = R.drawable.placeholder;
}
