/*
 * Sends an asynchronous GET through one shared OkHttpClient and hands the outcome to a
 * CallBackUtil on the main thread.
 */
package co.telnofen.bxsdkdemo.net.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkhttpUtil {

    private static final OkHttpClient client = new OkHttpClient();

    //异步 GET, 结果交给主线程
    public static <T> void okHttpGet(String url, final CallBackUtil<T> callBack) {
        // Bound to the main looper, so anything posted through it runs on the UI thread whichever
        // thread started the call.
        final Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Parsing stays on the worker thread and only the result is posted; any HTTP
                    // status, 404 included, reaches this path because no status is checked.
                    final T result = callBack.onParseResponse(response);
                    handler.post(() -> callBack.onResponse(result));
                } catch (IOException e) {
                    // A failed body read takes the same route as a network failure, so the caller
                    // gets one onFailure either way.
                    onFailure(call, e);
                }
            }
        });
    }
}
