/*
 * Wraps two EditText listeners so callers register a callback with one call. Both attach listeners
 * that live as long as the views and are never removed.
 */
package com.elrobex.zhbox.ui.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * Input helpers: text-length callbacks and the password show/hide box.
 */
public class EditextUtils {
    /**
     * Receives the field's full length, not the size of the change.
     */
    public interface OnEditableListener {
        void onEditable(int length);
    }

    /**
     * Reports the field's text length after every change.
     */
    public static void onEditable(EditText editText, OnEditableListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after every edit, so typing, deleting and setText all
                // report the new length.
                listener.onEditable(s.length());
            }
        });
    }

    /**
     * A checked box shows the password, an unchecked one hides it.
     */
    public static void hideOrShow(CheckBox checkBox, EditText editText) {
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            // HideReturnsTransformationMethod shows the characters as typed; the password method
            // masks them.
            editText.setTransformationMethod(checked ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            // Puts the cursor after the last character once the text is shown again.
            editText.setSelection(editText.length());
        });
    }
}
