/*
 * Callback contract for OkhttpUtil: onParseResponse turns the raw response into T on OkHttp's
 * worker thread, then onResponse or onFailure runs on the main thread; CallBackString reads the
 * whole body as text.
 */
package co.telnofen.bxsdkdemo.net.okhttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

//回调在主线程执行
public abstract class CallBackUtil<T> {

    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(T response);

    abstract T onParseResponse(Response response) throws IOException;

    public abstract static class CallBackString extends CallBackUtil<String> {
        @Override
        String onParseResponse(Response response) throws IOException {
            return response.body().string();
        }
    }
}
