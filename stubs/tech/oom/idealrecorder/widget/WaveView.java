// Stand-in for IdealRecorder's wave view (tech.oom.idealrecorder.widget; no registry reached here
// serves it): a(sample) adds one sample and redraws the latest samples as bars about the middle.
package tech.oom.idealrecorder.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    private static final int SIZE = 200;
    private final short[] samples = new short[SIZE];
    private int count;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#2E7D32"));
        paint.setStrokeWidth(2);
    }

    public void a(short sample) {
        samples[count % SIZE] = sample;
        count++;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int shown = Math.min(count, SIZE);
        float mid = getHeight() / 2f;
        float step = getWidth() / (float) SIZE;
        for (int n = 0; n < shown; n++) {
            short s = samples[(count - shown + n) % SIZE];
            float h = Math.max(1, Math.abs(s) / 32768f * mid);
            float x = n * step;
            canvas.drawLine(x, mid - h, x, mid + h, paint);
        }
    }
}
