/*
 * Tests the /yzglYzsqZi row endpoints of ejc-train-web on their own, with no application rows
 * seeded in the zhu table. Before each test the row table is reset to two tenant-1 rows under
 * yzsq_id 19100 and one tenant-2 row under 19109. The list, the export and the refer are expected
 * to see only the two tenant-1 rows.
 */
package com.lorlalio.business.train.controller.yzsq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class YzglYzsqZiControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-train-web";

    @BeforeEach
    void seed() {
        // Org 1 is ensured even though the seeded rows carry no org column.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_train_yzgl_yzsq_zi");
        // Rows 19101 and 19102 share yzsq_id 19100. The delete and detail tests use 19102.
        jdbcTemplate.update("INSERT INTO ejc_train_yzgl_yzsq_zi (id, tenant_id, yzsq_id, yylx_name, kzzy, dr) VALUES"
                + " (19101, 1, 19100, '刻制', '铜', 0), (19102, 1, 19100, '更换', '胶', 0), (19103, 2, 19109, '刻制', '铜', 0)");
    }

    @Test
    void saveOrUpdateStoresTheRow() throws Exception {
        // Puts rule Invoice_Open_Apply_Code with prefix KP in place before the save. A row already
        // holding id 18231 is kept.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (18231, 1, 'Invoice_Open_Apply_Code', 'KP', 4, 0)");
        // With no id in the body, this adds a new row under application 19100.
        mvc(SERVICE).perform(post(SERVICE, "/yzglYzsqZi/saveOrUpdate").content("{\"yzsqId\":\"19100\",\"yylxName\":\"备案\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // The seeded rows under 19100 are '刻制' and '更换', so the one '备案' row must be the newly
        // saved one.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_train_yzgl_yzsq_zi WHERE yzsq_id = 19100 AND yylx_name = '备案'", Integer.class));
    }

    @Test
    void queryDetailAnswersTheRow() throws Exception {
        // 19102 is the seeded tenant-1 row whose kzzy is '胶'.
        mvc(SERVICE).perform(get(SERVICE, "/yzglYzsqZi/queryDetail?id=19102")).andExpect(jsonPath("$.data.kzzy").value("胶"));
    }

    @Test
    void deleteMarksTheRowDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/yzglYzsqZi/delete").content("[{\"id\":\"19102\"}]"));
        // Delete sets dr to 1 and keeps the row.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_train_yzgl_yzsq_zi WHERE id = 19102", Integer.class));
    }

    @Test
    void queryListAnswersTheTenantsRows() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/yzglYzsqZi/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void excelExportWritesTheTenantsRows() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/yzglYzsqZi/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Zero-based index 2 means a header plus the two tenant-1 rows.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refYzglYzsqZiDataAnswersTheAskedPage() throws Exception {
        // pageSize 1 returns one record, while the total still counts both tenant-1 rows.
        mvc(SERVICE).perform(get(SERVICE, "/yzglYzsqZi/refYzglYzsqZiData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
