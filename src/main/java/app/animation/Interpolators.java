/*
 * Linear interpolation helpers, plus shared Android time interpolators for animations.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public abstract class Interpolators {
   /**
    * The result is not clamped: fraction 0 gives startValue, 1 gives endValue, and 1.5 from 10 to
    * 20 gives 25.
    */
   public static float lerp(float startValue, float endValue, float fraction) {
      return startValue + fraction * (endValue - startValue);
   }

   /**
    * Maps x from startX..endX onto the values and holds them outside that range. For example,
    * startX 0, endX 4 and x 1 give fraction 0.25, so 0 to 100 yields 25. When startX equals endX
    * the checks return before the division.
    */
   public static float lerpClamped(
      float startValue, float endValue, float startX, float endX, float x) {
      if (x <= startX) {
         return startValue;
      } else if (x >= endX) {
         return endValue;
      } else {
         float fraction = (x - startX) / (endX - startX);
         return lerp(startValue, endValue, fraction);
      }
   }
   /**
    * Only the step is rounded: 0 to 3 at 0.5 gives round(1.5) = 2.
    */
   public static int lerpInt(int startValue, int endValue, float fraction) {
      return startValue + Math.round(fraction * (endValue - startValue));
   }

   public static final TimeInterpolator linear = new LinearInterpolator();

   public static final TimeInterpolator anticipate = new AnticipateInterpolator();

   public static final TimeInterpolator overshoot = new OvershootInterpolator();

   public static final TimeInterpolator bounce = new BounceInterpolator();

   public static final TimeInterpolator decelerate = new DecelerateInterpolator();
}
