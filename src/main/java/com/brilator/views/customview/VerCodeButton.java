package com.brilator.views.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get verification code" button: after a code is requested it counts the seconds down and
 * stays disabled until the count ends, then offers the request again under its first text.
 */
public class VerCodeButton extends AppCompatTextView {
    private static final int DEFAULT_SECONDS = 60;
    private CharSequence idleText;
    private CountDownTimer timer;

    public VerCodeButton(Context context) {
        this(context, null);
    }

    public VerCodeButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public VerCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        idleText = getText();
    }

    /** Counts down from seconds (60 when 0 or less), showing "Ns" and staying disabled meanwhile. */
    public void startCountDown(int seconds) {
        cancelCountDown();
        int total = seconds > 0 ? seconds : DEFAULT_SECONDS;
        setEnabled(false);
        setText(total + "s");
        timer = new CountDownTimer(total * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                timer = null;
                resetState();
            }
        };
        timer.start();
    }

    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void resetText() {
        setText(idleText);
    }

    /** Lets the user ask again at once, as when the request for a code failed. */
    public void enableButton() {
        resetState();
    }

    /** Back to the state before any request. */
    public void resetState() {
        cancelCountDown();
        resetText();
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelCountDown();
        super.onDetachedFromWindow();
    }
}
