/*
 * Checks that the procurement service serves both purchase plan import templates, each download
 * handed to the shared template assertion together with its own expected text.
 */
package com.lorlalio.business.procurement;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The import templates that ejc-procurement-web hands out.
 */
class ProcurementExportsTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    @Test
    void thePurchasePlanTemplatesDownload() throws Exception {
        // The two paths differ only by the GC suffix, so each one is checked against a different
        // text.
        assertTemplateDownload(SERVICE, get(SERVICE, "/purchasePlan/downloadInfo"), "序号");
        assertTemplateDownload(SERVICE, get(SERVICE, "/purchasePlan/downloadInfoGC"), "分类编码");
    }
}
