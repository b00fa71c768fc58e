package com.lorlalio.framework.core.util;

import com.lorlalio.framework.core.exception.BusinessException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.StreamUtils;

/**
 * Sends an import template (an Excel file under classpath excel/) as a download: initialize
 * takes the response of the request, templetdownload writes the file into it.
 */
public final class ImportTemplate {

    private static final ThreadLocal<HttpServletResponse> RESPONSE = new ThreadLocal<>();

    private ImportTemplate() {
    }

    public static void initialize(HttpServletResponse response) {
        RESPONSE.set(response);
    }

    /**
     * Writes the template file, named for download as displayName with the file's extension.
     */
    public static void templetdownload(HttpServletRequest request, String fileName, String displayName) {
        HttpServletResponse response = RESPONSE.get();
        RESPONSE.remove();
        try (InputStream template = ImportTemplate.class.getClassLoader().getResourceAsStream("excel/" + fileName)) {
            if (template == null) {
                throw new BusinessException("导入模板不存在：" + fileName);
            }
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setHeader("Content-Disposition", "attachment;filename="
                    + URLEncoder.encode(displayName + "." + FileUtils.getFileExt(fileName, false), StandardCharsets.UTF_8.name()));
            StreamUtils.copy(template, response.getOutputStream());
            response.flushBuffer();
        } catch (IOException e) {
            throw new BusinessException("下载导入模板失败", e);
        }
    }
}
