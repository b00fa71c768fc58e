/*
 * Exercises the odd-job application endpoints of the subcontract service: saving with a generated
 * code and a summed amount, paging and Excel export, reference queries for work still
 * unregistered, per-contract records, money control, detail and delete. Before each test it wipes
 * every application and detail and seeds one contract of 1000 with three applications. SQ-1 is at
 * bill_state 1 with 100, SQ-2 at state 3 with 150 and use_flag 2, and SQ-3 at state 0 with 700.
 * Two detail lines hang on SQ-2. The counts and sums the tests expect follow from these seeds
 * alone.
 */
package com.lorlalio.business.process.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ApplicationControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE id = 613501");
        // Unfiltered deletes empty both tables, so the totals below count only the rows seeded
        // here.
        jdbcTemplate.update("DELETE FROM ejc_prosub_application");
        jdbcTemplate.update("DELETE FROM ejc_prosub_application_detail");
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, contract_name, contract_tax_mny, dr) VALUES (613501, 1, '零工合同', 1000, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_application (id, tenant_id, bill_code, org_id, contract_id, contract_name, contract_type, bill_state, use_flag, tax_mny, create_time, dr) VALUES"
                + " (613511, 1, 'SQ-1', 1, 613501, '零工合同', 0, 1, 0, 100, '2024-01-01 00:00:00', 0),"
                + " (613512, 1, 'SQ-2', 1, 613501, '零工合同', 0, 3, 2, 150, '2024-02-01 00:00:00', 0),"
                + " (613513, 1, 'SQ-3', 1, 613501, '零工合同', 0, 0, 0, 700, '2024-03-01 00:00:00', 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_application_detail (id, tenant_id, application_id, work_content, work_num, registration_num, dr) VALUES"
                + " (613521, 1, 613512, '搬运', 10, 4, 0), (613522, 1, 613512, '清理', 5, 5, 0)");
    }

    @Test
    void saveOrUpdateStoresANewApplicationWithItsCodeAndTheSumOfItsDetails() throws Exception {
        // Code rule for the new bill; INSERT IGNORE keeps reruns from failing on the fixed id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES (613591, 1, 'APP_JOB', 'SQ', 4, 0)");
        // Both rows are marked add, and their listTaxMny values of 30 and 20.5 should sum to 50.5
        // in the header's tax_mny.
        mvc(SERVICE).perform(post(SERVICE, "/application/saveOrUpdate").content("{\"orgId\":\"1\",\"contractId\":\"613501\",\"contractName\":\"零工合同\","
                        + "\"detailList\":[{\"workContent\":\"搬运\",\"listTaxMny\":30,\"rowState\":\"add\"},{\"workContent\":\"清理\",\"listTaxMny\":20.5,\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        // The filter skips the seeded SQ-3, which is also at state 0, so exactly the new bill is
        // read. compareTo ignores scale, so 50.50 equals 50.5.
        assertEquals(0, new BigDecimal("50.5").compareTo(jdbcTemplate.queryForObject(
                "SELECT tax_mny FROM ejc_prosub_application WHERE contract_id = 613501 AND bill_state = 0 AND bill_code <> 'SQ-3'", BigDecimal.class)));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_prosub_application_detail d JOIN ejc_prosub_application a"
                + " ON a.id = d.application_id WHERE a.bill_code <> 'SQ-3' AND a.bill_state = 0", Integer.class));
    }

    @Test
    void queryPageAndExportListTheCallersOrgsApplicationsWithTheirRegistrationState() throws Exception {
        // All three seeded applications belong to org 1, so the page total is 3.
        mvc(SERVICE).perform(post(SERVICE, "/application/queryPage").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.records[1].useFlagStr").value("部分零工登记"));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/application/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 3 means rows 0 to 3 in the first sheet.
            assertEquals(3, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void theReferencesOfferSubmittedApplicationsAndDetailsWithWorkLeft() throws Exception {
        // Only SQ-1 (state 1) and SQ-2 (state 3) are offered; draft SQ-3 is excluded. The first
        // surNum of 6 is 10 minus 4.
        mvc(SERVICE).perform(post(SERVICE, "/application/queryApplication").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].detailList[0].surNum").value(6));
        mvc(SERVICE).perform(get(SERVICE, "/application/refApplyData").param("condition", "{\"useFlag\":1}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].useFlagStr").value("部分零工登记"));
        // Of SQ-2's two lines, only 613521 has work left (6); 613522 is fully registered, so the
        // total is 1.
        mvc(SERVICE).perform(get(SERVICE, "/application/refApplicationDetailData").param("condition", "{\"applicationId\":613512}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].surNum").value(6));
    }

    @Test
    void contractApplicationRecordSumsTheSubmittedAndApprovedApplicationsOfTheContract() throws Exception {
        // SQ-1 and SQ-2 count, SQ-2 first as the later one, giving 100 + 150 = 250 and 250 / 1000
        // = 0.25. Draft SQ-3's 700 is left out.
        mvc(SERVICE).perform(get(SERVICE, "/application/contractApplicationRecord?id=613501"))
                .andExpect(jsonPath("$.data.applicationList.length()").value(2))
                .andExpect(jsonPath("$.data.applicationList[0].billCode").value("SQ-2"))
                .andExpect(jsonPath("$.data.totalApplicationTaxMny").value(250))
                .andExpect(jsonPath("$.data.applicationRatio").value(0.25));
    }

    @Test
    void mnyCtrlAlertsWhenTheContractsOddJobsExceedItsShare() throws Exception {
        // Bill parameter for org 1 with control_type 2 and role_value 50, which the money-control
        // checks below depend on.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_bill_param (id, tenant_id, code, org_id, control_type, role_value, dr) VALUES (613593, 1, 'P-34v45349', 1, 2, 50, 0)");
        // A request of 200 against this contract must come back as an alert whose content contains
        // the overrun figure 500.00.
        mvc(SERVICE).perform(post(SERVICE, "/application/mnyCtrl").content("{\"contractId\":\"613501\",\"contractType\":0,\"orgId\":\"1\",\"taxMny\":200}"))
                .andExpect(jsonPath("$.data.warnType").value("alert"))
                .andExpect(jsonPath("$.data.dataSource[0].content").value(org.hamcrest.Matchers.containsString("超结金额：500.00")));
        // Checking the stored SQ-1 by id is expected to alert as well.
        mvc(SERVICE).perform(get(SERVICE, "/application/mnyCtrlById?id=613511")).andExpect(jsonPath("$.data.warnType").value("alert"));
    }

    @Test
    void mnyCtrlControlsNoApplicationWithoutAContract() throws Exception {
        // With sourceType noContract and no contractId, even 5000 yields no warnType at all.
        mvc(SERVICE).perform(post(SERVICE, "/application/mnyCtrl").content("{\"sourceType\":\"noContract\",\"contractType\":0,\"orgId\":\"1\",\"taxMny\":5000}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.warnType").doesNotExist());
    }

    @Test
    void queryDetailAndDelete() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/application/queryDetail?id=613512"))
                .andExpect(jsonPath("$.data.billCode").value("SQ-2"))
                .andExpect(jsonPath("$.data.detailList.length()").value(2));
        // The body is a JSON array of id objects, and the next line accepts the row either removed
        // or marked deleted through dr.
        mvc(SERVICE).perform(post(SERVICE, "/application/delete").content("[{\"id\":\"613513\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_prosub_application WHERE id = 613513 AND dr = 0", Integer.class));
    }
}
