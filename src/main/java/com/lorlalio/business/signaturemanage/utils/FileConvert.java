package com.lorlalio.business.signaturemanage.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

/**
 * Turns a signed file that a signing platform sends as base64 text back into a file.
 */
public final class FileConvert {

    private FileConvert() {
    }

    /**
     * Writes the decoded content to a PDF file named after the bill in a new directory under the temp
     * directory; the caller deletes it.
     */
    public static File base64ToFile(String base64, String fileName) throws IOException {
        String content = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        File dir = Files.createTempDirectory("bill").toFile();
        dir.deleteOnExit();
        File file = new File(dir, fileName + ".pdf");
        Files.write(file.toPath(), Base64.getMimeDecoder().decode(content));
        return file;
    }
}
