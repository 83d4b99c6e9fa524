/*
 * Password field whose right compound drawable is an eye icon that switches the text between
 * masked and plain input when tapped. init picks the closed and open icons, shows the one matching
 * the current state and registers this object as its own focus and text listener. A touch released
 * over the icon area calls togglePasswordVisibility, which changes the input type and then redraws
 * the icon through setEyeIconOpen. Focus changes are recorded and passed on to an optional
 * EditFocusListener, and shake builds a short horizontal wobble animation.
 */
package com.calmeria.androidapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.calmeria.androidapp.R;

public class PasswordEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {
    /**
     * EditText获取焦点监听器
     */
    public interface EditFocusListener {
        void onEditFocusChange(View view, boolean hasFocus);
    }

    private Drawable eyeClosedIcon;
    private Drawable eyeOpenIcon;
    private boolean passwordVisible;
    private EditFocusListener focusListener;
    private boolean focused;

    public void setOnEditFocusChangeListener(EditFocusListener listener) {
        this.focusListener = listener;
    }

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // A right drawable set in the layout is used as the closed-eye icon; only when none is set
        // is the default resource loaded.
        eyeClosedIcon = getCompoundDrawables()[2];
        if (eyeClosedIcon == null) {
            eyeClosedIcon = getResources().getDrawable(R.mipmap.login_input_eye_close);
        }
        eyeOpenIcon = getResources().getDrawable(R.mipmap.login_input_eye_open);
        // passwordVisible starts false, so this shows the closed-eye icon first.
        setEyeIconOpen(true);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawableEyeOpen = getCompoundDrawables()[2];
            if (drawableEyeOpen != null) {
                // The icon area lies between the start of the right padding, which includes the
                // drawable, and the inner edge of that padding: with width 300, total right
                // padding 60 and padding 10, x must be above 240 and below 290.
                boolean touchable =
                        event.getX() > (getWidth() - getTotalPaddingRight())
                                && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    this.togglePasswordVisibility();
                }

            }
        }

        // The event is still passed on, so normal cursor placement and focus handling happen even
        // when the icon was tapped.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.focused = (hasFocus);
        // The focus listener is optional; without one the change is only stored.
        if (focusListener != null) focusListener.onEditFocusChange(view, hasFocus);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    protected void togglePasswordVisibility() {
        if (passwordVisible) { //调用之前是明文显示
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//密文
            passwordVisible = false;
        } else {//调用之前是密文显示
            setInputType(InputType.TYPE_CLASS_TEXT);//明文
            passwordVisible = true;
        }

        // Passing true picks the icon from the new passwordVisible value, so the eye follows the
        // state just set.
        setEyeIconOpen(true);
    }

    protected void setEyeIconOpen(boolean showIcon) {
        Drawable eye = null;
        if (showIcon) {
            if (passwordVisible) {
                eye = eyeOpenIcon;
            } else {
                eye = eyeClosedIcon;
            }
        } else {
            eye = null;
        }

        // The left, top and bottom drawables are passed back unchanged so only the right slot is
        // replaced; null removes the eye.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], eye,
                getCompoundDrawables()[3]);

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void shake() {
        Animation animation = createShakeAnimation(5);
        setAnimation(animation);
    }

    /**
     * The translation runs to 10 pixels, and the cycle interpolator turns it into counts sine
     * swings up to 10 pixels either side of the start within 1000 ms; shake uses 5 swings.
     */
    public static Animation createShakeAnimation(int counts){
        //移动动画
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
