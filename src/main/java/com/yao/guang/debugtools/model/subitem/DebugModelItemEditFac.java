/*
 * Builds DebugModelItem rows backed by a DebugModelItemEdit; each row starts at the edit's default
 * value. Tapping a row opens a dialog with an EditText that holds the row's current value. On OK
 * the text goes to onChangeValue, and the row keeps the text only if that returns true; Cancel
 * changes nothing.
 */
package com.yao.guang.debugtools.model.subitem;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * Makes debug rows whose value is edited in a dialog; the edit's onChangeValue takes the new text.
 */
public final class DebugModelItemEditFac {

    /**
     * Private, so the class is used only through its static create method.
     */
    private DebugModelItemEditFac() {
    }

    public static DebugModelItem create(final DebugModelItemEdit edit) {
        return new DebugModelItem(edit.title, edit.defaultValue) {
            @Override
            public void onClick(Context context) {
                final EditText input = new EditText(context);
                input.setHint(edit.hint);
                // Starts from the current value, not the default, so a second edit begins with the
                // last accepted text.
                input.setText(getValue());
                new AlertDialog.Builder(context)
                        .setTitle(edit.title)
                        .setMessage(edit.tip)
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            String text = input.getText().toString();
                            // A false return leaves the old value in place, and the dialog closes
                            // either way.
                            if (edit.onChangeValue(context, text)) setValue(text);
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        };
    }

    /**
     * Subclasses supply onChangeValue; the four texts are fixed at construction and read by
     * create.
     */
    public abstract static class DebugModelItemEdit {

        protected final String defaultValue;
        protected final String title;
        protected final String hint;
        protected final String tip;

        public DebugModelItemEdit(String defaultValue, String title, String hint, String tip) {
            this.defaultValue = defaultValue;
            this.title = title;
            this.hint = hint;
            this.tip = tip;
        }

        /** @return true if the value was taken */
        public abstract boolean onChangeValue(Context context, String value);

        /** An edit of a test setting. */
        public abstract static class JumpTestISettingEdit extends DebugModelItemEdit {

            /**
             * Still abstract, and adds no members of its own.
             */
            public JumpTestISettingEdit(String defaultValue, String title, String hint, String tip) {
                super(defaultValue, title, hint, tip);
            }
        }
    }
}
