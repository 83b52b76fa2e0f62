package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class ToastUtils
{
    private static Toast sToast;

    public static void show(Context context, String msg)
    {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Shows the message for the duration on the toast from makeToast, and logs it.
     */
    public static void show(Context context, String msg, int duration)
    {
        Toast toast = makeToast(context);
        if (toast != null)
        {
            toast.setText(msg);
            toast.setDuration(duration);
            toast.show();
        }
        Log.e("TToast", "toast msg: " + msg);
    }

    /**
     * With a null context this returns the cached toast, which may be null; otherwise it replaces
     * the cache.
     */
    private static Toast makeToast(Context context)
    {
        if (context == null)
        {
            return sToast;
        }

        sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return  sToast;
    }

    /**
     * Drops the cached toast so the next makeToast builds a new one.
     */
    public static void reset() {
        sToast = null;
    }
}
