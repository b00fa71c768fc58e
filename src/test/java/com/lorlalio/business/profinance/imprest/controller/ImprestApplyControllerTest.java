/*
 * Tests the imprest apply endpoints against one fixed data set. seed() clears the apply, repayment
 * and repayment-detail tables, then inserts four applies, two repayment bills and two repayment
 * details before each test. Most expectations follow from three facts about each seeded apply:
 * whether it is effective (bill_state 3 or 1), which project it belongs to, and whether its org is
 * the caller's org 1.
 */
package com.lorlalio.business.profinance.imprest.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ImprestApplyControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-profinance-web";

    @BeforeEach
    void seed() {
        // Org 1 owns three of the applies. Apply 60604 sits under org 99, so org-scoped queries
        // drop it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Emptying the three tables in full keeps counts and sums free of rows from other tests.
        for (String table : new String[]{"ejc_profinance_imprest_apply", "ejc_profinance_imprest_back", "ejc_profinance_imprest_back_detail"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // Apply 60601 has 1000 applied and paid, 100 deducted and 200 repaid, leaving 700 surplus
        // (1000 − 100 − 200). 60602 is in state 1 with 500 surplus. 60603 is in state 0 and
        // unpaid, in project 72. 60604 is in project 71 under org 99.
        jdbcTemplate.update("INSERT INTO ejc_profinance_imprest_apply (id, tenant_id, bill_code, bill_state, project_id, project_name,"
                + " parent_org_name, org_id, employee_name, apply_mny, pay_mny, deduct_mny, back_mny, surplus_mny, pay_status, back_status, dr)"
                + " VALUES (60601, 1, 'BY-1', 3, 71, '一号楼', '一公司', 1, '张三', 1000, 1000, 100, 200, 700, 3, 4, 0),"
                + " (60602, 1, 'BY-2', 1, 71, '一号楼', '一公司', 1, '李四', 500, 500, 0, 0, 500, 3, 1, 0),"
                + " (60603, 1, 'BY-3', 0, 72, '二号楼', '一公司', 1, '王五', 300, 0, 0, 0, 0, 1, 1, 0),"
                + " (60604, 1, 'BY-4', 3, 71, '一号楼', '他公司', 99, '赵六', 800, 800, 0, 0, 800, 3, 1, 0)");
        // HK-1 is live. HK-2 carries dr 1, so its 50 against 60601 must not appear anywhere.
        jdbcTemplate.update("INSERT INTO ejc_profinance_imprest_back (id, tenant_id, bill_code, bill_state, dr)"
                + " VALUES (60611, 1, 'HK-1', 3, 0), (60612, 1, 'HK-2', 1, 1)");
        jdbcTemplate.update("INSERT INTO ejc_profinance_imprest_back_detail (id, tenant_id, pid, source_id, this_back_mny, dr)"
                + " VALUES (60621, 1, 60611, 60601, 200, 0), (60622, 1, 60612, 60601, 50, 0)");
    }

    @Test
    void saveOrUpdateStoresANewApplyWithItsCodeAwaitingPaymentAndRepayment() throws Exception {
        // Gives IMPREST_APPLY a bill-code rule with prefix BYJ so the save can issue a code.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (60690, 1, 'IMPREST_APPLY', 'BYJ', 4, 0)");
        // A new apply comes back with payStatus 1 and backStatus 1 before any payment or
        // repayment.
        String body = mvc(SERVICE).perform(post(SERVICE, "/imprestApply/saveOrUpdate")
                        .content("{\"projectId\":\"73\",\"projectName\":\"三号楼\",\"applyMny\":600}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.payStatus").value(1))
                .andExpect(jsonPath("$.data.backStatus").value(1))
                .andReturn().getResponse().getContentAsString();
        // The cast keeps the id read from the reply as a single bind argument rather than a
        // varargs array.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT bill_code, apply_mny FROM ejc_profinance_imprest_apply WHERE id = ?",
                (Object) JsonPath.read(body, "$.data.id"));
        assertEquals(0, new BigDecimal("600").compareTo((BigDecimal) row.get("apply_mny")));
        assertEquals(true, row.get("bill_code").toString().startsWith("BYJ"));
    }

    @Test
    void queryDetailAnswersTheApplyWithTheRepaymentsOfLiveRepaymentBills() throws Exception {
        // Only detail 60621 of the live bill HK-1 is listed, with its 200. The 50 on deleted HK-2
        // is dropped.
        mvc(SERVICE).perform(get(SERVICE, "/imprestApply/queryDetail?id=60601"))
                .andExpect(jsonPath("$.data.billCode").value("BY-1"))
                .andExpect(jsonPath("$.data.detailList.length()").value(1))
                .andExpect(jsonPath("$.data.detailList[0].billCode").value("HK-1"))
                .andExpect(jsonPath("$.data.detailList[0].thisBackMny").value(200.0));
    }

    @Test
    void deleteMarksTheAppliesDeleted() throws Exception {
        // Delete is logical, so apply 60603 remains with dr set to 1.
        mvc(SERVICE).perform(post(SERVICE, "/imprestApply/delete").content("[{\"id\":\"60603\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_profinance_imprest_apply WHERE id = 60603", Integer.class));
    }

    @Test
    void queryListAnswersTheAppliesOfTheCallersOrgsMatchingTheSearchText() throws Exception {
        // Three applies carry the searched project name. 60604 belongs to org 99, which leaves 2.
        mvc(SERVICE).perform(post(SERVICE, "/imprestApply/queryList").content("{\"searchText\":\"一号楼\",\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void excelExportWritesTheAppliesWithTheirStatusNames() throws Exception {
        // The search text narrows the export to 60601, which lands in data row 1 under the header.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/imprestApply/excelExport").content("{\"searchText\":\"BY-1\"}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Column 10 holds the repayment status name for 60601. With back_status 4, the name
            // combines partial deduction and repayment.
            assertEquals("部分抵扣+还款", book.getSheetAt(0).getRow(1).getCell(10).getStringCellValue());
        }
    }

    @Test
    void refImprestApplyDataAnswersTheEffectiveAppliesOfTheProjectWithMoneyLeft() throws Exception {
        // Project 71 has three effective applies with surplus left: 60601, 60602 and 60604. 60604
        // is counted here, so this lookup is not org-scoped. The first record also carries a
        // pay-status name.
        mvc(SERVICE).perform(get(SERVICE, "/imprestApply/refImprestApplyData?pageNumber=1&pageSize=10").param("condition", "{\"projectId\":71}"))
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.records[0].payStatusStr").value("全部支付"));
        // Without a condition parameter the lookup is refused with code 1.
        mvc(SERVICE).perform(get(SERVICE, "/imprestApply/refImprestApplyData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void reportListSumsTheEffectiveAppliesOfTheCallersOrgsByProject() throws Exception {
        // Groups the effective applies of org 1 by project. 60601 and 60602 give 1000 + 500 = 1500
        // applied and 700 + 500 = 1200 surplus. 60603 is in state 0 and 60604 belongs to org 99,
        // so only one row remains.
        mvc(SERVICE).perform(post(SERVICE, "/imprestApply/reportList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].projectName").value("一号楼"))
                .andExpect(jsonPath("$.data.records[0].applyMny").value(1500.0))
                .andExpect(jsonPath("$.data.records[0].surplusMny").value(1200.0));
    }

    @Test
    void excelExportReportWritesTheProjectSums() throws Exception {
        // Column 0 of the first data row holds the project name of the single grouped row.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/imprestApply/excelExportReport").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            assertEquals("一号楼", book.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }
    }

    @Test
    void syncPaymentAddsThePaymentsAndSetsThePayStatusByTheAppliedAmount() throws Exception {
        // Paying 100 of the 300 applied on 60603 moves pay_status from 1 to 2.
        mvc(SERVICE).perform(post(SERVICE, "/imprestApply/syncPayment").content("[{\"applyId\":60603,\"payMnyActual\":100}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT pay_status FROM ejc_profinance_imprest_apply WHERE id = 60603", Integer.class));
        // A second payment of 200 adds up to 100 + 200 = 300, which equals apply_mny, so
        // pay_status reaches 3. Payments accumulate rather than replace each other.
        mvc(SERVICE).perform(post(SERVICE, "/imprestApply/syncPayment").content("[{\"applyId\":60603,\"payMnyActual\":200}]"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT pay_mny, pay_status FROM ejc_profinance_imprest_apply WHERE id = 60603");
        assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) row.get("pay_mny")));
        assertEquals(3, row.get("pay_status"));
        // An entry with no payMnyActual is refused with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/imprestApply/syncPayment").content("[{\"applyId\":60603}]"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
