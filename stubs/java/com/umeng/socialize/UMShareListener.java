// Stand-in for Umeng share (com.umeng.socialize, an outside share service): not the SDK and not a
// rebuild of it, a plain stand-in with only the members this app calls. What a share tells
// the app.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
