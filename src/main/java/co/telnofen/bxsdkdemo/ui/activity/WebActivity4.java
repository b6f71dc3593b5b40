package co.telnofen.bxsdkdemo.ui.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import co.bxvip.skin.utils.L;
import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseActivity;
import co.telnofen.bxsdkdemo.net.NetUtils;
import co.telnofen.bxsdkdemo.util.ProgressDialogUtil;

public class WebActivity4 extends BaseActivity {
    private static final String url1 = "https://m.icaile.com/";
    private static final String url2 = "http://lotto.sina.cn/";
    private static final String url3 = "https://i.7y7.com/";
    private static final String url4 = "https://m.km28.com/";
    private static final String url5 = "https://m.1680268.com/html/public/home.html";
    private static final String url6 = "https://www.qiyuange.com/";
    private static final String url7 = "http://msports.eastday.com/";
    private static final String url8 = "https://m.cubegoal.com/";
    private static final String url9 = "https://m.sohu.com/c/28/?pvid=000115_3w_c";
    private static final String url10 = "https://m.yw11.com/xiaomingdaquan/";
    private static final String url11 = "https://3g.d1xz.net/yunshi/";
    private static final String url12 = "http://m.live.qq.com/match";
    private static final String url13 = "https://m.meiguoshenpo.com/dashi/";
    private static final String url14 = "https://m.meiguoshenpo.com/baike/";
    private static final String url15 = "http://m.woaihuahua.com/jiaocheng/ertong/";
    private static final String url16 = "http://m.zujuan.xkw.com";

    private WebView mWebView;
    private WebSettings mSettings;
    private TextView mTv_title;
    //页面销毁后停止循环隐藏网页元素
    boolean isfinish = false;
    private long exitTime = 0;

    @Override
    protected int setStatusBarColor() {
        return 0;
    }

    @Override
    protected int layoutInit() {
        return R.layout.activity_web_1;
    }

    private static String QQSERVICE = "123456789";

    @Override
    protected void bindEvent() {
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, "咦? 好像断网了, 请确定网络是否正常连接", Toast.LENGTH_SHORT).show();
        } else {
            ProgressDialogUtil.showLoading();
            mWebView = findViewById(R.id.web_interface);
            mSettings = mWebView.getSettings();
            mSettings.setJavaScriptEnabled(true);
            mSettings.setDomStorageEnabled(true);
            mSettings.setDatabaseEnabled(true);
            mSettings.setAppCacheEnabled(true);
            String appCaceDir = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
            mSettings.setAppCachePath(appCaceDir);
            mSettings.setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            //设置此属性，可任意比例缩放
            mSettings.setUseWideViewPort(true);
            //设置是否支持缩放（只支持+-号缩放）
            mSettings.setSupportZoom(true);
            //设置内置的缩放控件。若为false，则该WebView不可缩放
            mSettings.setBuiltInZoomControls(true);
            //隐藏原生的缩放控件
            mSettings.setDisplayZoomControls(false);
            // 排版适应屏幕
            mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // 宽度铺满屏幕
            mSettings.setLoadWithOverviewMode(true);
            //隐藏水平滚动条
            mWebView.setHorizontalScrollBarEnabled(false);
            //隐藏垂直滚动条
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.loadUrl(url16);
            mHandler.sendEmptyMessageDelayed(0, 200);
            mWebView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();//返回上一界面
                        } else {
                            exit();
                        }

                        return true;
                    }
                    return false;
                }
            });
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    L.e("qqqqqqqqqqqqqqqqqq" + url);
                    if (url.equals("http://m.ttyingqiu.com/#/login;backUrl=http:%2F%2Fm.ttyingqiu.com%2F%23%2FtjInterpretation%2F409800") ||
                            url.equals("http://m.ttyingqiu.com/#/login;backUrl=http:%2F%2Fm.ttyingqiu.com%2F%23%2FtjInterpretation%2F409948")) {
                        return true;
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    ProgressDialogUtil.dismiss();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    mWebView.setVisibility(View.GONE);
                    Toast.makeText(WebActivity4.this, "咦? 好像断网了, 请确定网络是否正常连接", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }
            });

        }
    }


    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isfinish) {
                remove(mWebView);
                mHandler.sendEmptyMessageDelayed(0, 200);
            }

        }
    };

    //注入脚本隐藏网页中的若干元素
    private void remove(WebView webView) {
        String loadJs = "javascript:function hideOther() {"
                + "document.getElementById('cambrian0').style.display=\"none\";"
                + "}";
        webView.loadUrl(loadJs);
        webView.loadUrl("javascript:hideOther();");
        loadJs = "javascript:function hideOther() {"
                + "document.getElementsByClassName('footer')[0].style.display=\"none\";"
                + "}";
        webView.loadUrl(loadJs);
        webView.loadUrl("javascript:hideOther();");
        loadJs = "javascript:function hideOther() {"
                + "document.getElementsByClassName('oth')[0].style.display=\"none\""
                + "}";
        webView.loadUrl(loadJs);
        webView.loadUrl("javascript:hideOther();");
        loadJs = "javascript:function hideOther() {"
                + "document.getElementsByClassName('down-app')[1].style.display=\"none\";"
                + "}";
        webView.loadUrl(loadJs);
        webView.loadUrl("javascript:hideOther();");
        loadJs = "javascript:function hideOther() {"
                + "document.getElementsByClassName('main-back')[0].style.display=\"none\";"
                + "}";
        webView.loadUrl(loadJs);
        webView.loadUrl("javascript:hideOther();");
        loadJs = "javascript:function hideOther() {"
                + "document.getElementsByClassName('')[0].innerHTML=\"娱乐大赢家\";"
                + "}";
        webView.loadUrl(loadJs);
        webView.loadUrl("javascript:hideOther();");
        loadJs = "javascript:function hideOther() {"
                + "document.getElementsByClassName(' bt')[0].style.display=\"none\";"
                + "}";
        webView.loadUrl(loadJs);
        webView.loadUrl("javascript:hideOther();");
        loadJs = "javascript:function hideOther() {"
                + "document.getElementsByClassName('')[0].style.display='none'"
                + "}";
        webView.loadUrl(loadJs);
        webView.loadUrl("javascript:hideOther();");
        loadJs = "javascript:function hideOther() {"
                + "document.getElementById('xzhblock').style.display=\"none\";"
                + "}";
        webView.loadUrl(loadJs);
        webView.loadUrl("javascript:hideOther();");
        loadJs = "javascript:function hideOther() {"
                + "document.getElementsByClassName('iconfont icon-gengduo')[0].style.display=\"none\";"
                + "}";
        webView.loadUrl(loadJs);
        webView.loadUrl("javascript:hideOther();");

        loadJs = "javascript:function hideOther() {var a = document.getElementsByTagName('iframe');\n" +
                "                for(var i = 0; i < a.length; i++) {\n" +
                "                \t   a[i].style.display='none';\n" +
                "                 }\n" +
                "}";
        webView.loadUrl(loadJs);
        webView.loadUrl("javascript:hideOther();");
    }

    //检测程序是否安装
    private boolean checkApkExist(Context context, String packagename) {
        if (packagename == null || "".equals(packagename))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void exit() {
        if ((System.currentTimeMillis() - exitTime) > 1000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();


        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isfinish = true;
    }


}
