// Stand-in for OkGo 3.x (com.lzy.okgo.request.GetRequest, an outside HTTP library): not the library
// itself, only what this app uses: an HTTP GET.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest(String url) {
        return new okhttp3.Request.Builder().url(url).get().build();
    }
}
