// Stand-in for OkGo 3.x (com.lzy.okgo.callback.StringCallback, an outside HTTP library): not the
// library itself: a callback whose body is the response text.
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

public abstract class StringCallback extends AbsCallback<String> {

    public StringCallback() {
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
