/*
 * Names the two text encodings a chapter file may be read in.
 */
package com.belviren.famousreader.view.widget.core;

/**
 * 章节文件的字符集
 */
public enum Charset {
    UTF8,
    GBK
}
