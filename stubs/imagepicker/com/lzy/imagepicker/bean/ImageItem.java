// Stand-in for ImagePicker (not served by the registry): only the members this app calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * A picked image; the app only keeps these in a list.
 */
public class ImageItem implements Serializable {
}
