// Stand-in for OkGo 3.x (com.lzy.okgo, an outside HTTP library): not the library itself, only the
// members this app calls, written from its callers. Requests run over okhttp3.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

/**
 * Entry point: {@code OkGo.<T>post(url)} and {@code OkGo.<T>get(url)} build a request that is sent
 * with {@code execute(callback)}.
 * <p>
 * The system property {@code okgo.host} (e.g. {@code http://127.0.0.1:8765}), when set, replaces
 * scheme://host[:port] of every request URL and keeps the path; when unset, URLs are used as written.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Cancels every request sent with this tag and not yet answered: its callback hears nothing more. */
    public void cancelTag(Object tag) {
        Request.cancelTag(tag);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
