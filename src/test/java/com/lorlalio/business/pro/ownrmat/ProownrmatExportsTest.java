package com.lorlalio.business.pro.ownrmat;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The export of ejc-proownrmat-web's own-material ledger: without a project it is the template with no rows.
 */
class ProownrmatExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-proownrmat-web";

    @Test
    void theLedgerExportAnswersItsTemplate() throws Exception {
        assertTemplateDownload(SERVICE, post(SERVICE, "/report/excelExport").content("{}"), "物资分类");
    }
}
