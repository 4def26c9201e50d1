// Stand-in for the CustomAlertDialogue library (stream.customalert, only on JitPack): an action
// sheet of plain Android views in an AlertDialog.
package stream.customalert;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Title, message, one row per option (a ListView, so the item listener gets the option from its
 * AdapterView) and a cancel button, at the bottom of the screen.
 */
public class CustomAlertDialogue {

    public enum Style { ACTIONSHEET }

    public interface OnCancelClicked {
        void OnClick(View view, Dialog dialog);
    }

    private static CustomAlertDialogue instance;
    private final AlertDialog dialog;

    private CustomAlertDialogue(Builder b) {
        Context c = b.context;
        LinearLayout sheet = new LinearLayout(c);
        sheet.setOrientation(LinearLayout.VERTICAL);
        dialog = new AlertDialog.Builder(c).setView(sheet).create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView title = text(c, b.title);
        title.setTextColor(c.getColor(b.titleColor));
        sheet.addView(title);
        if (b.message != null) sheet.addView(text(c, b.message));
        ListView options = new ListView(c);
        options.setAdapter(new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, b.others));
        options.setOnItemClickListener(b.onItemClick);
        sheet.addView(options);
        Button cancel = new Button(c);
        cancel.setText(b.cancelText);
        cancel.setOnClickListener(v -> b.onCancel.OnClick(v, dialog));
        sheet.addView(cancel);
    }

    private static TextView text(Context c, String s) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setGravity(Gravity.CENTER);
        t.setPadding(32, 24, 32, 24);
        return t;
    }

    /** The dialog shown last. */
    public static CustomAlertDialogue getInstance() {
        return instance;
    }

    public void show() {
        instance = this;
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private String cancelText;
        private int titleColor;
        private List<String> others;
        private OnCancelClicked onCancel;
        private AdapterView.OnItemClickListener onItemClick;

        public Builder(Context context) {
            this.context = context;
        }

        /** Only the action sheet is drawn. */
        public Builder setStyle(Style style) {
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** A colour resource id, as the callers pass. */
        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setOnCancelClicked(OnCancelClicked onCancel) {
            this.onCancel = onCancel;
            return this;
        }

        public Builder setOthers(List<String> others) {
            this.others = others;
            return this;
        }

        public Builder setOnItemClickListener(AdapterView.OnItemClickListener onItemClick) {
            this.onItemClick = onItemClick;
            return this;
        }

        public CustomAlertDialogue build() {
            return new CustomAlertDialogue(this);
        }
    }
}
