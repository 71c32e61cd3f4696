/*
 * Repeats the R.style id as a constant of this class.
 */
package res;

import galvivik.bih.nic.in.wrddrishti.R;

/** Window animation styles (R.style). */
public final class AnimIds {
    public static final int dialogAnimation = R.style.DialogAnimation;
}
