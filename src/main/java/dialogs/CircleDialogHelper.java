/*
 * Fluent builder around one BaseCircleDialog, like dialog.CircleDialogs, but it adds setWidth and
 * names the text and style setters setProgressText and setProgressStyle. Each setter writes to the
 * dialog and returns the builder.
 */
package dialogs;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.BaseCircleDialog;

/** Progress dialog builder used while registering; show returns the dialog so the caller can dismiss it. */
public class CircleDialogHelper {
    public static class Builder {
        private final BaseCircleDialog dialog = new BaseCircleDialog();

        public Builder setWidth(float width) {
            dialog.setWidth(width);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setProgressText(String text) {
            dialog.text = text;
            return this;
        }

        public Builder setProgressStyle(int style) {
            dialog.progressStyle = style;
            return this;
        }

        /**
         * Shows the dialog under the tag "CircleDialogHelper" and returns that same dialog so the
         * caller can dismiss it when the work ends.
         */
        public BaseCircleDialog show(FragmentManager manager) {
            dialog.show(manager, "CircleDialogHelper");
            return dialog;
        }
    }
}
