// Stand-in for VerificationCodeView (a library not served by the registry): only the members this app calls.
package com.tuo.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * An input for a short numeric code (up to 6 digits), kept in one EditText. The listener hears
 * inputComplete() each time a digit is added (callers check the length they need) and
 * deleteContent() each time one is removed.
 */
public class VerificationCodeView extends LinearLayout {
    private static final int MAX_DIGITS = 6;

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    private final EditText editText;
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS)});
        editText.setLetterSpacing(0.5f);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputCompleteListener == null) {
                    return;
                }
                if (count > before) {
                    inputCompleteListener.inputComplete();
                } else if (count < before) {
                    inputCompleteListener.deleteContent();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public String getInputContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }
}
