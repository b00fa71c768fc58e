/*
 * Exercises the cost close endpoints of the procost web service. The seed empties the table and
 * adds three bills: CB-1 (bill_state 1) and CB-2 (bill_state 0) under parent org 1, and CB-3 under
 * parent org 999. List and export are expected to see only the first two, while the reference
 * query sees all three.
 */
package com.lorlalio.business.procost.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 成本关账: bills of the orgs below the caller's (project departments left out), with a bill code
 * from the rule COST_CLOSE_CODE.
 */
class CostCloseControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-procost-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_procost_cost_close");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_procost_cost_close (id, tenant_id, bill_code, bill_state, org_id, parent_org_id, project_name, create_time, dr)"
                + " VALUES (11901, 1, 'CB-1', 1, 11, 1, '一号楼', '2024-01-01', 0), (11902, 1, 'CB-2', 0, 12, 1, '二号楼', '2024-02-01', 0),"
                + " (11903, 1, 'CB-3', 0, 13, 999, '三号楼', '2024-03-01', 0)");
    }

    @Test
    void saveOrUpdateStoresTheBillWithANewCode() throws Exception {
        // The rule is inserted only if absent. The save must answer a code with its prefix and
        // store exactly one row for the new project.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (11909, 1, 'COST_CLOSE_CODE', 'CBGZ', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/costClose/saveOrUpdate").content("{\"projectName\":\"四号楼\",\"parentOrgId\":1}"))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("CBGZ")));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_procost_cost_close WHERE project_name = '四号楼'"
                + " AND bill_code LIKE 'CBGZ%'", Integer.class));
    }

    @Test
    void queryDetailAndDeleteWorkOnOneBill() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/costClose/queryDetail?id=11902")).andExpect(jsonPath("$.data.billCode").value("CB-2"));
        // Deleting marks the row with dr 1 instead of removing it, so the follow-up query still
        // finds it.
        mvc(SERVICE).perform(post(SERVICE, "/costClose/delete").content("[{\"id\":\"11902\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_procost_cost_close WHERE id = 11902", Integer.class));
    }

    @Test
    void queryListAnswersTheBillsBelowTheCallersOrgNewestFirst() throws Exception {
        // CB-3, under parent org 999, is left out, and CB-2 comes first as the later of January
        // and February.
        mvc(SERVICE).perform(post(SERVICE, "/costClose/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records[0].id").value("11902"));
        // The search text matches only the project name of CB-1.
        mvc(SERVICE).perform(post(SERVICE, "/costClose/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"一号\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("CB-1"));
    }

    @Test
    void refAndExcelExportAnswerTheBills() throws Exception {
        // The reference query counts CB-3 too, so it does not apply the list's parent-org filter.
        mvc(SERVICE).perform(get(SERVICE, "/costClose/refCostCloseData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(3));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/costClose/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // There are three rows: the first row and the two org-1 bills. Only CB-1 has
            // bill_state 1, so under the list's newest-first order, row 2 is CB-1 and column 2
            // holds the label of that state.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("已提交", workbook.getSheetAt(0).getRow(2).getCell(2).getStringCellValue());
        }
    }
}
