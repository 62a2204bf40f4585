package com.dornevik.wzcj;

import android.widget.EditText;

import com.dornevik.wzcj.activities.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Job 17: the feedback form, opened by the host (nothing in the app opens it). */
public class FeedbackTest extends AppTestBase {

    private FeedbackActivity form;

    private String send(String content, String contact) {
        ((EditText) form.findViewById(R.id.feedback)).setText(content);
        ((EditText) form.findViewById(R.id.feedback_contact_you)).setText(contact);
        debounce();
        click(form.findViewById(R.id.feedback_sure));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Both boxes filled: "上传完毕" and an empty form. */
    @Test
    public void sentFeedbackClearsTheForm() {
        form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("上传完毕", send("皮肤列表加载很慢", "qq 12345678"));
        assertEquals("", text(form.getWindow().getDecorView(), R.id.feedback));
        assertEquals("", text(form.getWindow().getDecorView(), R.id.feedback_contact_you));
    }

    /** No content, or no contact, is refused with its own prompt and the text stays. */
    @Test
    public void emptyContentOrContactIsRefused() {
        form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("请输入内容", send("", "qq 12345678"));
        assertEquals("请输入联系方式", send("皮肤列表加载很慢", ""));
        assertEquals("皮肤列表加载很慢", text(form.getWindow().getDecorView(), R.id.feedback));
    }
}
