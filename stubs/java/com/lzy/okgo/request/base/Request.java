// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request, an outside HTTP library): not the library
// itself, only the members this app calls. The call runs over okhttp3 on a background thread and the
// callback is told the outcome on the main thread: onStart, then onSuccess or onError, then onFinish.
// A request cancelled by its tag (OkGo.cancelTag) tells its callback nothing more.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {

    /** The system property naming scheme://host[:port] that replaces the one of every request URL. */
    public static final String HOST_PROPERTY = "okgo.host";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "okgo-stand-in");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Requests sent and not yet answered. */
    private static final Set<Request<?, ?>> IN_FLIGHT = ConcurrentHashMap.newKeySet();

    protected final String url;
    protected Object tag;
    private volatile boolean canceled;
    private volatile okhttp3.Call call;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Builds the okhttp request for {@code url} (already rewritten by the host setting). */
    protected abstract okhttp3.Request buildRequest(String url);

    /** Cancels the unanswered requests sent with this tag. */
    public static void cancelTag(Object tag) {
        for (Request<?, ?> request : IN_FLIGHT) {
            if (tag != null && tag.equals(request.tag)) {
                request.canceled = true;
                okhttp3.Call running = request.call;
                if (running != null) {
                    running.cancel();
                }
                IN_FLIGHT.remove(request);
            }
        }
    }

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Request<T, R> self = this;
        IN_FLIGHT.add(this);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!canceled) {
                    callback.onStart(self);
                }
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Response<T> response = call(callback);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        IN_FLIGHT.remove(self);
                        if (canceled) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private Response<T> call(Callback<T> callback) {
        okhttp3.Response raw = null;
        try {
            call = CLIENT.newCall(buildRequest(rewriteUrl(url)));
            if (canceled) {
                call.cancel();
            }
            raw = call.execute();
            int code = raw.code();
            if (code == 404 || code >= 500) {
                return Response.error(new IOException("network error, HTTP " + code), raw);
            }
            T body = callback.convertResponse(raw);
            return Response.success(body, raw);
        } catch (Throwable e) {
            return Response.error(e, raw);
        } finally {
            if (raw != null && raw.body() != null) {
                raw.close();
            }
        }
    }

    /** Applies the {@code okgo.host} setting: its scheme, host and port, this URL's path and query. */
    static String rewriteUrl(String url) {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null || host.trim().isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl base = HttpUrl.parse(host.trim());
        if (target == null || base == null) {
            return url;
        }
        return target.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build()
                .toString();
    }
}
