// Stand-in for AndroidPicker, cn.addapp.pickers (not served by the registry): only the members this app calls.
package cn.addapp.pickers.listeners;

public interface OnSingleWheelListener {
    void onWheeled(int index, String item);
}
