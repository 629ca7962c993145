package unnamed;

public interface PolicyDialogListener {

   void onEnabledChanged(boolean enabled);

   void onReset();
}
