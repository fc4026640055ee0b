package com.meltavan.smartcharger.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meltavan.smartcharger.R;

/**
 * The shared edit dialog for a setting row: it opens with the row's value, and confirming shows
 * the new value in the row and keeps it with SPUtils under the given key.
 */
public class EditDialog {

    public static void show(final Context context, String title, final TextView value, final String key) {
        View view = LayoutInflater.from(context).inflate(R.layout.edittext_in_alertdialog, null);
        final EditText editText = view.findViewById(R.id.edt);
        editText.setText(value.getText());
        editText.setSelection(value.getText().length());
        new AlertDialog.Builder(context)
                .setView(view)
                .setTitle(title)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = editText.getText().toString();
                        value.setText(text);
                        SPUtils.set(context, key, text);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
