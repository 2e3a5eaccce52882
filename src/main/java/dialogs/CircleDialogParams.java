package dialogs;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.BaseCircleDialog;

/** Progress dialog builder used while resetting a password; show returns the dialog so the caller can dismiss it. */
public class CircleDialogParams {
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
            dialog.n(cancel);
            return this;
        }

        public Builder setText(String text) {
            dialog.text = text;
            return this;
        }

        public Builder setStyle(int style) {
            dialog.progressStyle = style;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            dialog.show(manager, "CircleDialogParams");
            return dialog;
        }
    }
}
