package net.sf.jxls.transformer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.jxls.common.Context;
import org.jxls.util.JxlsHelper;

/**
 * Stand-in for jxls 1's template transformer: its published build (1.0.6) calls POI 3 methods that
 * the program's POI 4 no longer has, so the work is handed on to jxls 2 (the templates use its
 * comment commands, as the program's other exports do).
 */
public class XLSTransformer {

    /** The template filled with the beans, as a workbook. */
    public Workbook transformXLS(InputStream is, Map<String, Object> beans) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        JxlsHelper.getInstance().processTemplate(is, out, new Context(beans));
        return WorkbookFactory.create(new ByteArrayInputStream(out.toByteArray()));
    }
}
