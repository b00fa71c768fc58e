/*
 * Requests ejc-finance-web's cost subject description by POST and passes the request to the shared
 * template download check, together with 成本科目.
 */
package com.lorlalio.business.finance;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The templates that ejc-finance-web hands out.
 */
class FinanceExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    @Test
    void theSubjectDescriptionDownloads() throws Exception {
        assertTemplateDownload(SERVICE, post(SERVICE, "/other/downloadDescription"), "成本科目");
    }
}
