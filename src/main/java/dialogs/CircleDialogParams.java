package dialogs;

/** Progress dialog builder used while resetting a password: the same builder as dialog.CircleDialogs. */
public class CircleDialogParams {
    /**
     * It adds no members, so show is inherited too and its dialog is tagged "CircleDialogs".
     */
    public static class Builder extends dialog.CircleDialogs.Builder {
    }
}
