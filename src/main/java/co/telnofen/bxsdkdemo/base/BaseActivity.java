/*
 * Base screen setup: onCreate sets the subclass's layout before bindEvent, so views exist when
 * events are wired, and colours the status bar only when the subclass gives a non-zero colour.
 */
package co.telnofen.bxsdkdemo.base;

import android.app.Activity;
import android.os.Bundle;

import co.telnofen.bxsdkdemo.util.ProgressDialogUtil;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutInit());
        int color = setStatusBarColor();
        if (color != 0) {
            getWindow().setStatusBarColor(color);
        }
        // Must come before any ProgressDialogUtil.showLoading, which builds its dialog on the last
        // activity set here.
        ProgressDialogUtil.setActivity(this);
        bindEvent();
    }

    //状态栏颜色, 0 为默认
    protected abstract int setStatusBarColor();

    protected abstract int layoutInit();

    protected abstract void bindEvent();
}
