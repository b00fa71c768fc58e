package com.lorlalio.business.pro.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClaimRecordsControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_income_claim_records");
        jdbcTemplate.update("DELETE FROM ejc_income_claim");
        jdbcTemplate.update("INSERT INTO ejc_income_claim_records (id, tenant_id, bill_code, bill_state, contract_id, org_id, claim_id, quote_status, is_close, dr) VALUES"
                + " (114601, 1, 'CR-1', 3, 114690, 1, NULL, 0, 0, 0), (114602, 1, 'CR-2', 1, 114690, 1, 114680, 1, 0, 0),"
                + " (114603, 1, 'CR-3', 3, 114690, 1, 114681, 1, 0, 0), (114604, 1, 'CR-4', 0, 114690, 1, NULL, NULL, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_income_claim (id, tenant_id, claim_record, bill_state, claim_tax_mny, reply_tax_mny, reply_date, dr) VALUES"
                + " (114680, 1, 114602, 3, 80, 60, '2026-01-01', 0), (114682, 1, 114602, 1, 90, 70, '2026-02-01', 0), (114683, 1, 114602, 0, 99, 99, '2026-03-01', 0)");
    }

    @Test
    void saveOrUpdateStoresAnOpenRecordUnderItsCodeAndQueryDetailShowsItsLastPassedClaim() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/claimRecords/saveOrUpdate").content("{\"orgId\":\"1\"}")).andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/claimRecords/saveOrUpdate").content("{\"billCode\":\"CR-9\",\"orgId\":\"1\",\"claimType\":\"2\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.isClose").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_income_claim_records WHERE bill_code = 'CR-9' AND is_close = 0", Integer.class));
        mvc(SERVICE).perform(get(SERVICE, "/claimRecords/queryDetail?id=114602"))
                .andExpect(jsonPath("$.data.reportAmount").value(90.0)).andExpect(jsonPath("$.data.approvalAmount").value(70.0));
    }

    @Test
    void queryListKeepsTheRecordsOfTheDataTypesAsked() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/claimRecords/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"dataType\":{\"type\":\"eq\",\"value\":\"2,4\"}}}"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.records[?(@.billCode == 'CR-1')]").isEmpty());
    }

    @Test
    void theReferOffersApprovedRecordsNotQuotedOrQuotedByTheClaim() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/claimRecords/refClaimRecordsData?pageNumber=1&pageSize=10")
                .param("condition", "{\"contractId\":\"114690\",\"claimId\":\"114680\"}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records[?(@.billCode == 'CR-3')]").isEmpty());
    }

    @Test
    void updateCloseStatusTogglesAnUnquotedRecordOnly() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/claimRecords/updateCloseStatus?id=114601&isClose=0")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT is_close FROM ejc_income_claim_records WHERE id = 114601", Integer.class));
        mvc(SERVICE).perform(get(SERVICE, "/claimRecords/updateCloseStatus?id=114602&isClose=0")).andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void saveImportExcelClaimRecordsStoresTheRowsAndAnEmptyImportIsRefused() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/claimRecords/saveImportExcelClaimRecords").content("[]")).andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/claimRecords/saveImportExcelClaimRecords").content("[{\"billCode\":\"IM-1\",\"orgId\":\"1\"},{\"billCode\":\"IM-2\",\"orgId\":\"1\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_income_claim_records WHERE bill_code LIKE 'IM-%'", Integer.class));
    }

    @Test
    void theHookFreesAnApprovedRecordAndKeepsAQuotedOneFromWithdrawal() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (114699, 1, 'INCOME_CLAIM_RECORDS', '变更签证索赔记录', 'claimRecords', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=INCOME_CLAIM_RECORDS&billId=114604&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT quote_status FROM ejc_income_claim_records WHERE id = 114604", Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=INCOME_CLAIM_RECORDS&billId=114602&state=1"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
