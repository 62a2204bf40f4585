// Stand-in for OkGo 3.x (com.lzy.okgo.callback.FileCallback, an outside HTTP library): not the library
// itself: a callback that writes the response body to destFileDir/destFileName, reports the progress
// on the main thread through downloadProgress, and whose body is the written File.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes the body to destFileDir/destFileName, posting progress to the main thread at most every
 * 300 ms and once at the end. An empty folder or name stays as given in this stub, unlike OkGo,
 * which takes a default folder and a name from the response.
 */
public abstract class FileCallback extends AbsCallback<File> {

    /** Least time between two progress reports while the file is being written. */
    private static final long PROGRESS_INTERVAL_MS = 300;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("response has no body");
        }
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        Handler main = new Handler(Looper.getMainLooper());
        long total = body.contentLength();
        long current = 0;
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    postProgress(main, total, current);
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        postProgress(main, total < 0 ? current : total, current);
        return file;
    }

    private void postProgress(Handler main, long total, long current) {
        final Progress progress = new Progress();
        progress.totalSize = total;
        progress.currentSize = current;
        progress.fraction = total > 0 ? (float) current / total : 0f;
        main.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
