/*
 * Tests the /trainDemoContentZjh endpoints of ejc-train-web over a table reset before each test to
 * two tenant-1 rows (org 1 and org 99) and one tenant-2 row. The save test shows that a save fails
 * until the ZJH-DEMO-CODE rule exists. The list and the refer count both tenant-1 rows, while the
 * export keeps only the org-1 row.
 */
package com.lorlalio.business.train.controller.zjh;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TrainDemoContentZjhControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-train-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_train_demo_content_zjh");
        jdbcTemplate.update("INSERT INTO ejc_train_demo_content_zjh (id, tenant_id, org_id, dr) VALUES"
                + " (19201, 1, 1, 0), (19202, 1, 99, 0), (19203, 2, 1, 0)");
    }

    @Test
    void saveOrUpdateStoresTheContentOnceItsCodeRuleAnswers() throws Exception {
        // This first save runs before the ZJH-DEMO-CODE rule is inserted and is expected to answer
        // code 1.
        mvc(SERVICE).perform(post(SERVICE, "/trainDemoContentZjh/saveOrUpdate").content("{\"orgId\":\"7\"}"))
                .andExpect(jsonPath("$.code").value(1));
        // Once the rule with prefix ZJ is in place, the same request is expected to succeed.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (19221, 1, 'ZJH-DEMO-CODE', 'ZJ', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/trainDemoContentZjh/saveOrUpdate").content("{\"orgId\":\"7\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // The seeded rows use orgs 1 and 99, so a count of 1 for org 7 shows that the refused
        // attempt stored nothing and the retry stored one row.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_train_demo_content_zjh WHERE org_id = 7", Integer.class));
    }

    @Test
    void queryDetailAnswersTheContent() throws Exception {
        // The detail answer carries orgId as the text '99'.
        mvc(SERVICE).perform(get(SERVICE, "/trainDemoContentZjh/queryDetail?id=19202")).andExpect(jsonPath("$.data.orgId").value("99"));
    }

    @Test
    void deleteMarksTheContentDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/trainDemoContentZjh/delete").content("[{\"id\":\"19202\"}]"));
        // Delete sets dr to 1 and keeps the row.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_train_demo_content_zjh WHERE id = 19202", Integer.class));
    }

    @Test
    void queryListAnswersTheTenantsContents() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/trainDemoContentZjh/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void excelExportWritesTheContentsOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/trainDemoContentZjh/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Zero-based index 1 means a header plus the org-1 row only.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refTrainDemoContentZjhDataAnswersTheAskedPage() throws Exception {
        // Page 2 with size 1 holds the second of the two tenant-1 rows, and the total still counts
        // both.
        mvc(SERVICE).perform(get(SERVICE, "/trainDemoContentZjh/refTrainDemoContentZjhData?pageNumber=2&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
