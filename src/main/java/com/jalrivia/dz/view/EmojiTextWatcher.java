/*
 * Reverts any edit whose inserted run of two or more characters is flagged by
 * CommonUtils.containsInvalidChar. It shares state with the ContainsEmojiEditText:
 * beforeTextChanged saves the prior text and cursor, and onTextChanged restores that text. The
 * resetText flag makes the watcher ignore the second pass caused by its own setText.
 */
package com.jalrivia.dz.view;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

class EmojiTextWatcher implements TextWatcher {
	final ContainsEmojiEditText editText;

	EmojiTextWatcher(ContainsEmojiEditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if(!editText.resetText){
			editText.cursorPos =  editText.getSelectionEnd();		//记录光标位置
			editText.textBeforeChange = s.toString();//保留原字符串
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(!editText.resetText){
			try{
				// Only inserts of two or more characters are checked; pasting 3 characters at
				// start 5 tests s.subSequence(5, 8).
				if(count>=2){//表情符号的字符长度最小为2
					CharSequence input = s.subSequence(start, start+count);
					if(com.jalrivia.dz.util.CommonUtils.containsInvalidChar(input.toString())){
						// Set before setText because setText fires this watcher again; that nested
						// pass sees the flag, skips saving, and clears it in the else branch
						// below.
						editText.resetText = true;
						editText.setText(editText.textBeforeChange);
						CharSequence text = editText.getText();
						if (text instanceof Spannable) {
							Spannable spanText = (Spannable) text;
							// The cursor goes to the end of the restored text, not back to the
							// saved cursorPos.
							Selection.setSelection(spanText, text.length());
						}
					}
				}
			}catch(Exception e){}
		}else {
			editText.resetText =false;
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
