/*
 * Checks two ejc-assistownrmat-web report endpoints when the request names no project: the ledger
 * query answers an empty page, and the Excel export still returns its template.
 */
package com.lorlalio.business.assist.ownrmat.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ExportTemplateTestSupport;

import org.junit.jupiter.api.Test;

class ReportControllerTest extends ExportTemplateTestSupport {

    private static final String SERVICE = "ejc-assistownrmat-web";

    @Test
    void withoutAProjectTheLedgerIsAnEmptyPage() throws Exception {
        // With no project in the body, page 1 of size 5 has no records but still reports total 0
        // and current 1.
        mvc(SERVICE).perform(post(SERVICE, "/report/queryList").content("{\"pageIndex\":1,\"pageSize\":5}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.total").value(0))
                .andExpect(jsonPath("$.data.current").value(1))
                .andExpect(jsonPath("$.data.records.length()").value(0));
        // Page 2 echoes current 2, so the requested page index comes back even though nothing
        // matched.
        mvc(SERVICE).perform(post(SERVICE, "/report/queryList").content("{\"pageIndex\":2,\"pageSize\":5}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.current").value(2))
                .andExpect(jsonPath("$.data.records.length()").value(0));
    }

    @Test
    void withoutAProjectTheExportAnswersItsTemplate() throws Exception {
        // The body is an empty object, and the download is expected to carry the template header
        // 物资分类.
        assertTemplateDownload(SERVICE, post(SERVICE, "/report/excelExport").content("{}"), "物资分类");
    }
}
