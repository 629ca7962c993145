package unnamed;

public interface DialogController {

    /**
     * Show Dialog
     */
    void showDialog();

    /**
     * Hide Dialog
     */
    void hideDialog();
}
