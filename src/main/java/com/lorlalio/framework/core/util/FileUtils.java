package com.lorlalio.framework.core.util;

/**
 * File name helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The extension of the file name in lower case, with the dot when withDot is set; "" when the
     * name has none.
     */
    public static String getFileExt(String fileName, boolean withDot) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        return fileName.substring(withDot ? dot : dot + 1).toLowerCase();
    }
}
