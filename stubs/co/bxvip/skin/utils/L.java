// Stand-in for the skin library's log helper, which no registry serves.
package co.bxvip.skin.utils;

import android.util.Log;

public class L {

    public static void e(String msg) {
        Log.e("L", msg);
    }
}
