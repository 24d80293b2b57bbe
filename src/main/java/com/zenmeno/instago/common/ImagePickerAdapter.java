package com.zenmeno.instago.common;

/**
 * 图片选择列表的适配器。CommitPICActivity 只声明了该类型的字段，未创建也未调用，故不含成员。
 */
public class ImagePickerAdapter {
}
