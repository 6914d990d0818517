package com.jalrivia.dz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that undoes emoji input (see EmojiTextWatcher, which keeps its state in these fields).
 */
public class ContainsEmojiEditText extends EditText {
	boolean resetText;
	int cursorPos;
	String textBeforeChange;

	public ContainsEmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		addTextChangedListener(new EmojiTextWatcher(this));
	}
}
