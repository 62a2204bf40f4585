// Stand-in for CountdownView (cn.iwgang.countdownview.CountdownView, an outside widget library): not
// the library itself, only what this app uses: a View that counts down from start(ms), draws the time
// left as mm:ss, and tells OnCountdownEndListener when it reaches zero.
package cn.iwgang.countdownview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

public class CountdownView extends View {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    /** How often the time shown is brought up to date. */
    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCountdownEndListener onCountdownEndListener;
    /** SystemClock.elapsedRealtime() at which the countdown reaches zero. */
    private long endTime;
    private long remainTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                remainTime = 0;
                invalidate();
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
                return;
            }
            remainTime = left;
            invalidate();
            handler.postDelayed(this, Math.min(TICK_MS, left));
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    /** Starts (or restarts) counting down from {@code millisecond}. */
    public void start(long millisecond) {
        handler.removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + millisecond;
        remainTime = Math.max(0, millisecond);
        invalidate();
        handler.postDelayed(tick, Math.min(TICK_MS, Math.max(0, millisecond)));
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        this.onCountdownEndListener = onCountdownEndListener;
    }

    /** The time left as shown: minutes and seconds, rounded up to the whole second. */
    private String text() {
        long seconds = (remainTime + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int width = (int) Math.ceil(paint.measureText("00:00")) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - textHeight) / 2 - fm.ascent;
        canvas.drawText(text(), getPaddingLeft(), y, paint);
    }
}
