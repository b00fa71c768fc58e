/*
 * Covers the signed-file endpoints: save, detail, soft delete, paged list, Excel export and the
 * refer page. seed clears the preview table and writes two files for tenant 1 and one for tenant
 * 2, so each expected count of 2 shows that tenant 2's row is left out. The save test adds the
 * bill code rule row before saving, with INSERT IGNORE so the row may already exist.
 */
package com.lorlalio.business.signaturemanage.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SignMgrPreviewControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-signaturemanage-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE, since other test classes seed the same org row.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_signmgr_preview");
        jdbcTemplate.update("INSERT INTO ejc_signmgr_preview (id, tenant_id, bill_type, file_name, file_size, dr) VALUES"
                + " (14601, 1, 'contract', 'a.pdf', 100, 0), (14602, 1, 'contract', 'b.pdf', 200, 0), (14603, 2, 'contract', 'c.pdf', 300, 0)");
    }

    @Test
    void saveOrUpdateStoresTheSignedFile() throws Exception {
        // The bill code rule row must exist before saving; INSERT IGNORE tolerates one left by
        // another class.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        // billId is sent as a string, and the saved row is then found by bill_id 777 under tenant
        // 1.
        mvc(SERVICE).perform(post(SERVICE, "/signMgrPreview/saveOrUpdate").content("{\"fileName\":\"d.pdf\",\"billId\":\"777\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.id").isNotEmpty());
        assertEquals("d.pdf", jdbcTemplate.queryForObject("SELECT file_name FROM ejc_signmgr_preview WHERE bill_id = 777 AND tenant_id = 1", String.class));
    }

    @Test
    void queryDetailAnswersTheSignedFile() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/signMgrPreview/queryDetail?id=14601")).andExpect(jsonPath("$.data.fileName").value("a.pdf"));
    }

    @Test
    void deleteMarksTheSignedFilesDeleted() throws Exception {
        // delete takes a JSON array of objects with string ids; the row stays and its dr turns to
        // 1.
        mvc(SERVICE).perform(post(SERVICE, "/signMgrPreview/delete").content("[{\"id\":\"14601\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_signmgr_preview WHERE id = 14601", Integer.class));
    }

    @Test
    void queryListAnswersTheSignedFilesOfTheCallersTenant() throws Exception {
        // Total 2 rather than 3: the tenant 2 file is not counted.
        mvc(SERVICE).perform(post(SERVICE, "/signMgrPreview/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void excelExportWritesTheSignedFilesOfTheCallersTenant() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/signMgrPreview/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 2 means the two tenant 1 files plus a heading row.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refSignMgrPreviewDataAnswersTheAskedPage() throws Exception {
        // One record on the page, while total still counts both tenant 1 files.
        mvc(SERVICE).perform(get(SERVICE, "/signMgrPreview/refSignMgrPreviewData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
