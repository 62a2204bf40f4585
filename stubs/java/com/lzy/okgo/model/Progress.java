// Stand-in for OkGo 3.x (com.lzy.okgo.model.Progress, an outside HTTP library): not the library itself,
// only the fields this app reads: bytes in all, bytes so far, and their ratio [0-1].
package com.lzy.okgo.model;

public class Progress {

    /** Length of the whole body in bytes, -1 when the server does not say. */
    public long totalSize;
    /** Bytes received so far. */
    public long currentSize;
    /** currentSize / totalSize, 0 when the length is not known. */
    public float fraction;
}
