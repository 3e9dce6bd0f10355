/*
 * Stand-in for VerificationCodeInputView (com.github.WynsBin:VerificationCodeInputView, not
 * served here): a row of code boxes typed into from the keyboard, with the members the app calls.
 */
package com.wynsbin.vciv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows CODE_LENGTH boxes and the digits typed so far. Each digit typed or deleted tells the
 * listener's onInput; the last digit tells onComplete with the whole code.
 */
public class VerificationCodeInputView extends View {
    /**
     * The box count is fixed at six in this stub, while the library reads the number of boxes from
     * an XML attribute of the view.
     */
    private static final int CODE_LENGTH = 6;

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }

    private final StringBuilder code = new StringBuilder();
    private OnInputListener listener;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set is passed only to View: this stub ignores the library's XML attributes and
     * always draws gray box outlines with white 22sp digits.
     */
    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.GRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(22 * getResources().getDisplayMetrics().scaledDensity);
        setOnClickListener(v -> {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(this, 0);
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void clearCode() {
        code.setLength(0);
        invalidate();
    }

    private void type(CharSequence text) {
        for (int i = 0; i < text.length() && code.length() < CODE_LENGTH; i++) {
            char c = text.charAt(i);
            if (!Character.isDigit(c)) continue;
            code.append(c);
            if (listener != null) listener.onInput();
            if (code.length() == CODE_LENGTH && listener != null) listener.onComplete(code.toString());
        }
        invalidate();
    }

    private void deleteLast() {
        if (code.length() == 0) return;
        code.setLength(code.length() - 1);
        if (listener != null) listener.onInput();
        invalidate();
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                type(text);
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                for (int i = 0; i < Math.max(1, beforeLength); i++) deleteLast();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteLast();
            return true;
        }
        int unicode = event.getUnicodeChar();
        if (Character.isDigit(unicode)) {
            type(String.valueOf((char) unicode));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** As high as one box (see onDraw): four fifths of a box's share of the width, plus padding. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        float slot = (width - getPaddingLeft() - getPaddingRight()) / (float) CODE_LENGTH;
        int height = Math.round(slot * 0.8f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) CODE_LENGTH;
        float size = Math.min(slot * 0.8f, getHeight() - getPaddingTop() - getPaddingBottom());
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = getPaddingLeft() + i * slot + (slot - size) / 2f;
            box.set(left, top, left + size, top + size);
            canvas.drawRoundRect(box, size / 8f, size / 8f, boxPaint);
            if (i < code.length()) {
                canvas.drawText(String.valueOf(code.charAt(i)), box.centerX(),
                        box.centerY() + textPaint.getTextSize() / 3f, textPaint);
            }
        }
    }
}
