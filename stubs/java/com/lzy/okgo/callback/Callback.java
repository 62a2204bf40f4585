// Stand-in for OkGo 3.x (com.lzy.okgo.callback.Callback, an outside HTTP library): not the library
// itself, only the members this app's callbacks use. All methods but convertResponse are called on
// the main thread; convertResponse turns the HTTP response into the body on the background thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    T convertResponse(okhttp3.Response response) throws Throwable;
}
