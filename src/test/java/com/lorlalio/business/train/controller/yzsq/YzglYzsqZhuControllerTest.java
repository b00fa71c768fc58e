/*
 * Tests the yzglYzsqZhu endpoints of ejc-train-web against three seeded applications with one zi
 * row each: 19001 in tenant 1 under org 1, 19002 in tenant 1 under org 99, and 19003 in tenant 2
 * under org 1. With this spread, queryList and excelExport answer only 19001, while
 * refYzglYzsqData answers both tenant-1 applications whatever their org. Seed empties both tables
 * completely before inserting, so the totals and row counts checked below count only these rows.
 */
package com.lorlalio.business.train.controller.yzsq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class YzglYzsqZhuControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-train-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps org 1 if it already exists; the seeded applications refer to it by
        // org_id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Both tables are wiped whole rather than by id range, which is what makes the exact
        // totals below hold.
        jdbcTemplate.update("DELETE FROM ejc_train_yzgl_yzsq_zhu");
        jdbcTemplate.update("DELETE FROM ejc_train_yzgl_yzsq_zi");
        jdbcTemplate.update("INSERT INTO ejc_train_yzgl_yzsq_zhu (id, tenant_id, bill_code, org_id, apply_reason, yzlb_name, create_time, dr) VALUES"
                + " (19001, 1, 'YZ-1', 1, '新设项目部', '公章', '2026-01-01', 0), (19002, 1, 'YZ-2', 99, '更换', '合同章', '2026-02-01', 0),"
                + " (19003, 2, 'YZ-3', 1, '他租户', '公章', '2026-03-01', 0)");
        jdbcTemplate.update("INSERT INTO ejc_train_yzgl_yzsq_zi (id, tenant_id, yzsq_id, yylx_name, kzzy, dr) VALUES"
                + " (19011, 1, 19001, '刻制', '铜', 0), (19012, 1, 19002, '更换', '胶', 0), (19013, 2, 19003, '刻制', '铜', 0)");
    }

    @Test
    void saveOrUpdateStoresTheApplicationWithItsRows() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (19021, 1, 'YZSQ_CODE', 'YZ', 4, 0)");
        // The bill code comes from the YZSQ_CODE rule seeded above and must start with its prefix
        // YZ followed by 0.
        mvc(SERVICE).perform(post(SERVICE, "/yzglYzsqZhu/saveOrUpdate").content("{\"applyReason\":\"分公司成立\",\"orgId\":\"1\","
                + "\"yzglYzsqZiList\":[{\"yylxName\":\"刻制\"},{\"yylxName\":\"备案\"}]}"))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("YZ0")));
        // Both zi rows posted in yzglYzsqZiList are stored against the new application, found
        // through its apply_reason.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_train_yzgl_yzsq_zi zi JOIN ejc_train_yzgl_yzsq_zhu zhu"
                + " ON zhu.id = zi.yzsq_id WHERE zhu.apply_reason = '分公司成立'", Integer.class));
    }

    @Test
    void queryDetailAnswersTheApplicationWithItsRows() throws Exception {
        // The id is passed in the query string, and the answer includes the application's zi rows.
        mvc(SERVICE).perform(get(SERVICE, "/yzglYzsqZhu/queryDetail?id=19001"))
                .andExpect(jsonPath("$.data.billCode").value("YZ-1")).andExpect(jsonPath("$.data.yzglYzsqZiList[0].kzzy").value("铜"));
    }

    @Test
    void deleteMarksTheApplicationDeleted() throws Exception {
        // delete takes an array of objects whose ids are strings; 19002 is then stored with dr 1.
        mvc(SERVICE).perform(post(SERVICE, "/yzglYzsqZhu/delete").content("[{\"id\":\"19002\"}]"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_train_yzgl_yzsq_zhu WHERE id = 19002", Integer.class));
    }

    @Test
    void queryListAnswersTheApplicationsOfTheCallersOrgs() throws Exception {
        // Only YZ-1 is counted, out of the two tenant-1 applications.
        mvc(SERVICE).perform(post(SERVICE, "/yzglYzsqZhu/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("YZ-1"));
    }

    @Test
    void excelExportWritesTheApplicationsOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/yzglYzsqZhu/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is 0-based, so 1 means a header row plus one data row; column 3 of
            // that row holds the apply_reason.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("新设项目部", workbook.getSheetAt(0).getRow(1).getCell(3).getStringCellValue());
        }
    }

    @Test
    void refYzglYzsqDataAnswersTheTenantsRowsWithTheirApplications() throws Exception {
        // Answers one record per zi row joined with its application; YZ-2, created later, comes
        // before YZ-1, and tenant 2's row is left out.
        mvc(SERVICE).perform(get(SERVICE, "/yzglYzsqZhu/refYzglYzsqData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.records.length()").value(2))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].billCode").value("YZ-2"))
                .andExpect(jsonPath("$.data.records[0].yylxName").value("更换"))
                .andExpect(jsonPath("$.data.records[1].yzlbName").value("公章"));
    }
}
