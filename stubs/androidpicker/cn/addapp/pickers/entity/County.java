// Stand-in for AndroidPicker, cn.addapp.pickers (not served by the registry): only the members this app calls.
package cn.addapp.pickers.entity;

/**
 * A county of a city; the app's address pickers hide the county column, so none is picked.
 */
public class County {
}
