// Stand-in for AndroidX AppCompat's Toolbar (not served by any registry here): the framework
// Toolbar under the AppCompat name that the layouts and screens use.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    /**
     * This constructor only; AppCompat's Toolbar also has (Context) and three-argument
     * constructors.
     */
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
