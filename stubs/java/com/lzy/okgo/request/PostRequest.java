// Stand-in for OkGo 3.x (com.lzy.okgo.request.PostRequest, an outside HTTP library): not the library
// itself, only the members this app calls: an HTTP POST whose body is set with upJson.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    private String json;

    public PostRequest(String url) {
        super(url);
    }

    /** Sets the request body: the given JSON text, sent as application/json;charset=utf-8. */
    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected okhttp3.Request buildRequest(String url) {
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, json == null ? "" : json);
        return new okhttp3.Request.Builder().url(url).post(body).build();
    }
}
