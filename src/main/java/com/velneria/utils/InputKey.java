/*
 * Key listener that accepts only the characters passed to its constructor; validChars supplies the
 * digits and ASCII letters in both cases. getInputType reports plain text, so the keyboard offers
 * letters.
 */
package com.velneria.utils;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 只允许输入给定字符的 KeyListener（车牌号、车架号用字母和数字）
 */
public class InputKey extends NumberKeyListener {

    public static final char[] validChars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private char[] acceptedChars;

    public InputKey(char[] acceptedChars) {
        this.acceptedChars = acceptedChars;
    }

    @Override
    protected char[] getAcceptedChars() {
        return acceptedChars;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }
}
