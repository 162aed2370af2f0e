/*
 * Draws one anti-aliased filled circle in the loading colour, centred in the view. The colour
 * comes from the `cradle_ball_color` attribute, falling back to `colorPrimary`, when attributes
 * are given, and stays red for the code-only constructor. `setLoadingColor` changes it later.
 * `onSizeChanged` stores the size that `onDraw` reads.
 */
package com.app.progressbar.cradle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.progressbar.R;

public class ProgressCradleBallBounce extends View {

    /**
     * Kept so `initView` can resolve the fallback colour through `ContextCompat`.
     */
    private final Context context;
    /**
     * Stays red only when the view is built without an `AttributeSet`.
     */
    private int loadingColor = Color.RED;
    /**
     * Created in `initView` during every constructor, so `setLoadingColor` never sees a null
     * paint.
     */
    private Paint paint;

    //View width and height
    private int width;
    private int height;

    public ProgressCradleBallBounce(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    public ProgressCradleBallBounce(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    public ProgressCradleBallBounce(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    private void initView(final AttributeSet attrs) {
        //Attribute initialization
        if (attrs != null) {
            final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.CradleBallBounce);
            loadingColor = attributes.getColor(R.styleable.CradleBallBounce_cradle_ball_color, ContextCompat.getColor(context, R.color.colorPrimary));
            // Recycling hands the `TypedArray` back once the colour has been read. It is not
            // touched after this.
            attributes.recycle();
        }

        //Paint initialization
        paint = new Paint();
        paint.setColor(loadingColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both stay 0 until the first size change, so a draw before layout produces a circle of
        // radius 0.
        this.width = w;
        this.height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //draw filled circle
        canvas.drawCircle(width / 2.0f, height / 2.0f, width / 2.0f, paint);
    }

    /**
     * Updates both the field and the paint so that `getLoadingColor` and the next draw agree.
     */
    public void setLoadingColor(final int loadingColor) {
        this.loadingColor = loadingColor;
        //set loading color
        paint.setColor(loadingColor);
        //redraw
        postInvalidate();
    }

    public int getLoadingColor() {
        return loadingColor;
    }
}
