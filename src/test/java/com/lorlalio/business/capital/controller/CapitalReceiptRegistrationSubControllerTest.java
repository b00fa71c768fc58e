/*
 * Seeds two receipt registrations of the same registered org, and three rows under them, two of
 * org 1 and one of org 99. The tests then call the row controller's save, detail, delete, list,
 * export and reference endpoints. List and export count only the org-1 rows, while the reference
 * endpoint counts all three. The last test sends the approval and take-back hooks through the
 * bill-state endpoint.
 */
package com.lorlalio.business.capital.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rows of capital receipt registrations, and the approval and take-back hooks of the
 * registrations themselves.
 */
class CapitalReceiptRegistrationSubControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-capital-web";

    @BeforeEach
    void seed() {
        // Org 1 is the org whose rows the list and export are expected to return. INSERT IGNORE
        // keeps an existing row with this id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_capital_receipt_registration");
        jdbcTemplate.update("DELETE FROM ejc_capital_receipt_registration_sub");
        // Both registrations have registered org 7, and 18202 was created later than 18201.
        jdbcTemplate.update("INSERT INTO ejc_capital_receipt_registration (id, tenant_id, code, registered_org_id, create_time, dr) VALUES"
                + " (18201, 1, 'CR-1', 7, '2026-01-01 10:00:00', 0), (18202, 1, 'CR-2', 7, '2026-03-01 10:00:00', 0)");
        // 18211 is fully filled, 18212 has NULL remarks, and 18213 belongs to org 99.
        jdbcTemplate.update("INSERT INTO ejc_capital_receipt_registration_sub (id, tenant_id, pid, code, org_id, financing_party_name,"
                + " financing_party_side, apply_money, remarks, dr) VALUES (18211, 1, 18201, 'CS-1', 1, '甲', '股东', 100, '首期', 0),"
                + " (18212, 1, 18202, 'CS-2', 1, '乙', '股东', 50, NULL, 0), (18213, 1, 18202, 'CS-3', 99, '丙', '股东', 20, '外', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (18221, 1, 'CAPITAL_RECEIPT', '资本金收款登记', 'capitalReceiptRegistration', 0)");
    }

    @Test
    void saveOrUpdateGivesANewRowItsCode() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (18231, 1, 'Invoice_Open_Apply_Code', 'KP', 4, 0)");
        // The body carries no code, so a non-empty code in the answer shows that the save filled
        // it.
        mvc(SERVICE).perform(post(SERVICE, "/capitalReceiptRegistrationSub/saveOrUpdate")
                .content("{\"pid\":\"18201\",\"orgId\":\"1\",\"financingPartyName\":\"丁\",\"applyMoney\":8}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.code").isNotEmpty());
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_capital_receipt_registration_sub"
                + " WHERE financing_party_name = '丁' AND pid = 18201 AND code IS NOT NULL", Integer.class));
    }

    @Test
    void queryDetailAnswersTheRow() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/capitalReceiptRegistrationSub/queryDetail?id=18211"))
                .andExpect(jsonPath("$.data.financingPartyName").value("甲"));
    }

    @Test
    void deleteMarksTheRowDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/capitalReceiptRegistrationSub/delete").content("[{\"id\":\"18212\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_capital_receipt_registration_sub WHERE id = 18212", Integer.class));
    }

    @Test
    void queryListAnswersTheRowsOfTheCallersOrgs() throws Exception {
        // Only 18211 and 18212 count, since 18213 belongs to org 99.
        mvc(SERVICE).perform(post(SERVICE, "/capitalReceiptRegistrationSub/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void excelExportWritesTheRowsOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/capitalReceiptRegistrationSub/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 2 means a header row plus two data rows.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refCapitalReceiptRegistrationSubDataAnswersTheAskedPage() throws Exception {
        // The total of 3 includes the org-99 row. Page size 2 trims the records to two.
        mvc(SERVICE).perform(get(SERVICE, "/capitalReceiptRegistrationSub/refCapitalReceiptRegistrationSubData?pageNumber=1&pageSize=2"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.records.length()").value(2));
    }

    @Test
    void finalApprovalWantsEveryRowFilledAndTakeBackNoLaterBillOfTheOrg() throws Exception {
        // 18201 passes while 18202 is refused. Of the two, only 18202 has a row with NULL remarks.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=CAPITAL_RECEIPT&billId=18201&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=CAPITAL_RECEIPT&billId=18202&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("资本金收款登记审批前校验失败！"));
        // Take-back of 18201 is refused while the later 18202 of the same registered org exists.
        // 18202, the latest, may be taken back.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=CAPITAL_RECEIPT&billId=18201&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("资本金收款登记审批撤回失败！"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=CAPITAL_RECEIPT&billId=18202&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
