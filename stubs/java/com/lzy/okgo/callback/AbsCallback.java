// Stand-in for OkGo 3.x (com.lzy.okgo.callback.AbsCallback, an outside HTTP library): not the library
// itself: a Callback whose methods, but onSuccess and convertResponse, do nothing.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onCacheSuccess(Response<T> response) {
    }

    @Override
    public void onError(Response<T> response) {
        if (response.getException() != null) {
            Log.w("OkGo", "request failed", response.getException());
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }
}
