package co.telnofen.bxsdkdemo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import co.bxvip.skin.utils.L;
import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.model.ControlerBean;
import co.telnofen.bxsdkdemo.net.okhttp.CallBackUtil;
import co.telnofen.bxsdkdemo.net.okhttp.OkhttpUtil;
import co.telnofen.bxsdkdemo.util.GsonUtil;

import okhttp3.Call;

//引导页
public class GuideActivity extends Activity {

    private Context context;
    private static final String PACKAGENAME = "com.bxvip.app.yifacaizy";
    private String mUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        context = this;
        String url = System.getProperty("appconfig.url", "https://appconfig.example/getAppConfig.php?appid=YOUR_APP_ID");

        OkhttpUtil.okHttpGet(url, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Toast.makeText(context, "请求出错，请检查网络后再试", Toast.LENGTH_LONG).show();
                gotoMainActivity();
            }

            @Override
            public void onResponse(String response) {
                L.e("-----------ss" + response);
                ControlerBean interfaceBean = GsonUtil.fromJson(response, ControlerBean.class);
                if (interfaceBean == null || interfaceBean.getSuccess().equals("false")) {
                    gotoMainActivity();
                    return;
                }
                String showWeb = interfaceBean.getShowWeb();
                mUrl = interfaceBean.getUrl();
                if (showWeb.equals("1")) {

                    gotoWebActivity(mUrl);


                } else {
                    gotoMainActivity();
                }
            }
        });
    }


    private void gotoWebActivity(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        finish();
    }

    private void gotoMainActivity() {
        Intent intent = new Intent(context, WebActivity4.class);
        startActivity(intent);
        finish();
    }
}
