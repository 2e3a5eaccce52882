/*
 * Fluent builder around a single BaseCircleDialog. Each setter writes straight to that dialog and
 * returns the builder. show displays the dialog under the tag "CircleDialogs" and hands it back so
 * the caller can dismiss it. setText behaves exactly like setTitle, since both fill the dialog's
 * text field.
 */
package dialog;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.BaseCircleDialog;

/** Progress dialog builder used while logging in (and, through CircleDialogParams, while resetting a password);
 * show returns the dialog so the caller can dismiss it. */
public class CircleDialogs {
    /**
     * dialogs.CircleDialogParams.Builder extends this class and adds nothing, so both builders
     * behave the same.
     */
    public static class Builder {
        private final BaseCircleDialog dialog = new BaseCircleDialog();

        public Builder setDimAmount(float dimAmount) {
            dialog.setDimAmount(dimAmount);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder setTitle(String title) {
            dialog.text = title;
            return this;
        }

        public Builder setText(String text) {
            return setTitle(text);
        }

        public Builder setStyle(int style) {
            dialog.progressStyle = style;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            dialog.show(manager, "CircleDialogs");
            return dialog;
        }
    }
}
