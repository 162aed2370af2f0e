/*
 * Keeps the clear button in the end drawable slot, which is filled only while the field has text.
 * A text watcher updates the slot after every edit. Touch handling treats a finger lifted over
 * that slot as a tap on the button.
 */
package com.torvalor.ovdriver.common.custome_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

/**
 * An AutoCompleteTextView with a clear button at its end, shown while there is text; a tap on it
 * empties the field.
 */
public class ClearableAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private Drawable mClearButton;

    public ClearableAutoCompleteTextView(Context context) {
        super(context);
        // Each constructor calls init, so the button and the watcher exist however the view is
        // created.
        init();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClearButton = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (mClearButton != null) {
            // The button is a square 1.5 times the text size; with 16 px text it is 24 px.
            int size = (int) (getTextSize() * 1.5f);
            mClearButton.setBounds(0, 0, size, size);
        }
        updateClearButton();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Relative drawables are ordered start, top, end, bottom. The start, top and bottom
        // drawables are kept as they are, and only the end slot changes.
        setCompoundDrawablesRelative(drawables[0], drawables[1],
                length() > 0 ? mClearButton : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClearButton != null && length() > 0 && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // The hit area is the button width plus the end padding, measured from the end edge.
            // With a 500 px wide view, a 24 px button and 16 px padding, it covers x from 460 to
            // 500, or 0 to 40 in right-to-left layouts.
            int buttonWidth = mClearButton.getBounds().width() + getPaddingEnd();
            boolean onButton = rtl ? event.getX() <= buttonWidth : event.getX() >= getWidth() - buttonWidth;
            if (onButton) {
                // Emptying the text fires afterTextChanged, which hides the button again.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
