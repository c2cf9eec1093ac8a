// Stand-in for the AlertView library's AlertView: an android.app.AlertDialog with the title, message, cancel
// button and the other buttons, reporting the tapped button's position (cancel = CANCELPOSITION).
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public static final int CANCELPOSITION = -1;

    public enum Style {
        ActionSheet,
        Alert
    }

    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> buttons = new ArrayList<>();
    private final Context context;
    private final Style style;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        if (destructive != null) {
            // Destructive buttons look the same as the others here, while the library draws them
            // in red.
            buttons.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            buttons.addAll(Arrays.asList(others));
        }
        this.context = context;
        this.style = style;
        this.onItemClickListener = onItemClickListener;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // An alert with up to two buttons puts them beside cancel; otherwise they are listed.
        if (style == Style.Alert && buttons.size() <= 2) {
            if (!TextUtils.isEmpty(msg)) {
                builder.setMessage(msg);
            }
            if (buttons.size() > 0) {
                builder.setPositiveButton(buttons.get(0), click(0));
            }
            if (buttons.size() > 1) {
                builder.setNeutralButton(buttons.get(1), click(1));
            }
        } else {
            // In list form the message is left out, because an AlertDialog message would replace
            // the item list; the library shows both.
            builder.setItems(buttons.toArray(new String[0]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    report(which);
                }
            });
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel, click(CANCELPOSITION));
        }
        builder.show();
    }

    private DialogInterface.OnClickListener click(final int position) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                report(position);
            }
        };
    }

    private void report(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, position);
        }
    }
}
