/*
 * Keeps at most one loading dialog, built on whichever activity last called setActivity.
 */
package co.telnofen.bxsdkdemo.util;

import android.app.Activity;
import android.app.ProgressDialog;

//当前页面上的加载框
public class ProgressDialogUtil {

    private static Activity activity;
    private static ProgressDialog dialog;

    public static void setActivity(Activity current) {
        activity = current;
    }

    public static void showLoading() {
        // Closes any earlier dialog first, so repeated calls never stack dialogs.
        dismiss();
        // Needs setActivity beforehand, because the dialog is attached to that activity.
        dialog = new ProgressDialog(activity);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
