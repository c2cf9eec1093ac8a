package com.bramevia.malls.business.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 搜索输入框：the search key of the soft keyboard reaches the OnEditorActionListener its screen sets.
 */
public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
