package com.lorlalio.framework.core.util;

import com.lorlalio.framework.core.exception.BusinessException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.jxls.common.Context;
import org.jxls.util.JxlsHelper;

/**
 * Writes an Excel file from a template under classpath excel/ and the beans it names (a list is
 * usually under "records"), straight into the response as a download.
 */
public final class ExcelExport {

    private static final ExcelExport INSTANCE = new ExcelExport();

    private ExcelExport() {
    }

    public static ExcelExport getInstance() {
        return INSTANCE;
    }

    public void export(String templateName, Map<String, Object> beans, HttpServletResponse response) {
        export(templateName, templateName, beans, response);
    }

    private void export(String templateName, String fileName, Map<String, Object> beans, HttpServletResponse response) {
        try (InputStream template = ExcelExport.class.getClassLoader().getResourceAsStream("excel/" + templateName)) {
            if (template == null) {
                throw new BusinessException("导出模板不存在：" + templateName);
            }
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setHeader("Content-Disposition", "attachment;filename="
                    + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()));
            OutputStream out = response.getOutputStream();
            JxlsHelper.getInstance().processTemplate(template, out, new Context(beans));
            out.flush();
        } catch (IOException e) {
            throw new BusinessException("导出Excel失败", e);
        }
    }

    /** The export of a list whose referenced values are translated: here they are plain fields already. */
    public void exportWithTrans(String templateName, Map<String, Object> beans, HttpServletResponse response) {
        export(templateName, beans, response);
    }

    /** As exportWithTrans, the file named by the title (with the template's extension). */
    public void exportWithTrans(String templateName, Map<String, Object> beans, HttpServletResponse response, String title) {
        export(templateName, title + templateName.substring(templateName.lastIndexOf('.')), beans, response);
    }
}
