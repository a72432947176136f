/*
 * Guesses a file's text encoding from its bytes and returns either GBK or UTF8. It first checks
 * for the three-byte UTF-8 byte-order mark. If that is absent, it rewinds and scans byte patterns:
 * only a well-formed three-byte sequence switches the result to UTF8. Any read failure also leaves
 * the GBK default.
 */
package com.belviren.famousreader.view.widget.core;

import com.blankj.utilcode.util.CloseUtils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;

public class CharsetUtils {

    public static Charset getCharset(String fileName) {
        Charset charset = Charset.GBK;
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(fileName));
            bis.mark(0);
            int read = -1;
            byte[] first3Bytes = new byte[3];
            // An empty file returns GBK before any check runs.
            if ((read = bis.read(first3Bytes, 0, 3)) == -1) return charset;
            boolean checked = false;
            if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB
                    && first3Bytes[2] == (byte) 0xBF) {
                charset = Charset.UTF8;
                checked = true;
            }
            // Rewinds to the mark so the pattern scan starts again at the first byte, including
            // the three just read.
            bis.reset();
            if (!checked) {
                // The scan stops at the first byte that fits no rule. A 0xC0–0xDF lead byte
                // followed by a 0x80–0xBF byte only continues the scan. A 0xE0–0xEF lead byte
                // followed by two 0x80–0xBF bytes, for example E4 B8 AD, sets UTF8.
                while ((read = bis.read()) != -1) {
                    if (read >= 0xF0)
                        break;
                    if (0x80 <= read && read <= 0xBF) // 单独出现BF以下的，也算是GBK
                        break;
                    if (0xC0 <= read && read <= 0xDF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) // 双字节 (0xC0 - 0xDF)
                            // (0x80 - 0xBF),也可能在GB编码内
                            continue;
                        break;
                    } else if (0xE0 <= read && read <= 0xEF) {// 也有可能出错，但是几率较小
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) {
                            read = bis.read();
                            if (0x80 <= read && read <= 0xBF) {
                                charset = Charset.UTF8;
                                break;
                            } else
                                break;
                        } else
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIO(bis);
        }
        return charset;
    }
}
