package com.prilania.base.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing board of the doodle dialog: its background is the chosen background image, it draws the
 * strokes over it (eraser strokes clear strokes only) and holds the stickers as children, which
 * can be dragged.
 */
public class DoodleBoardView extends FrameLayout {

    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    DoodleViewModel viewModel;
    boolean erasing;

    public DoodleBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float density = getResources().getDisplayMetrics().density;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            if (erasing) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                paint.setStrokeWidth(viewModel.eraserSize.getValue() * density);
            } else {
                paint.setColor(viewModel.pencilColor.getValue());
                paint.setStrokeWidth(viewModel.pencilSize.getValue() * density);
            }
            Path path = new Path();
            path.moveTo(event.getX(), event.getY());
            paths.add(path);
            paints.add(paint);
        } else if (!paths.isEmpty()) {
            paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // strokes go to a layer of their own, so the eraser clears them and not the background
        int layer = canvas.saveLayer(null, null);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        canvas.restoreToCount(layer);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewAdded(View sticker) {
        super.onViewAdded(sticker);
        // a dragged sticker follows the finger with its centre
        sticker.setOnTouchListener((v, event) -> {
            v.setX(v.getX() + event.getX() - v.getWidth() / 2f);
            v.setY(v.getY() + event.getY() - v.getHeight() / 2f);
            return true;
        });
    }

    void addImageSticker(int resId) {
        ImageView sticker = new ImageView(getContext());
        sticker.setImageResource(resId);
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        addView(sticker, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Background, strokes and stickers as one bitmap.
     */
    Bitmap render() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
