package com.lorlalio.business.procurement.perform.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The expert fee's hook "expertFee": it is approved only while its lines hold their extraction records' effective dates. */
class ExpertFeeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    /**
     * billTypeCode selects the seeded bill type and billId the seeded fee; both calls in the test
     * send this same query.
     */
    private static final String HOOK = "/billState/beforeApprovalProcessor?billTypeCode=PROCUREMENT_EXPERTFEE_HOOK&billId=61061201&state=2";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (61061200, 1, 'PROCUREMENT_EXPERTFEE_HOOK', '专家费', 'expertFee', 0)");
        // Rows are deleted by fixed id only, so the seed can insert them again without touching
        // other rows.
        jdbcTemplate.update("DELETE FROM ejc_procurement_expert_fee WHERE id = 61061201");
        jdbcTemplate.update("DELETE FROM ejc_procurement_expert_fee_detail WHERE pid = 61061201");
        jdbcTemplate.update("DELETE FROM ejc_procurement_expert_extraction WHERE id = 61061221");
        jdbcTemplate.update("INSERT INTO ejc_procurement_expert_fee (id, tenant_id, dr) VALUES (61061201, 1, 0)");
        // The line keeps a copy of the extraction's effective_date; it equals the value inserted
        // below, which the first hook call needs in order to pass.
        jdbcTemplate.update("INSERT INTO ejc_procurement_expert_fee_detail (id, tenant_id, pid, source_main_id, effective_date, dr)"
                + " VALUES (61061211, 1, 61061201, 61061221, '2026-03-01 10:00:00', 0)");
        jdbcTemplate.update("INSERT INTO ejc_procurement_expert_extraction (id, tenant_id, effective_date, dr)"
                + " VALUES (61061221, 1, '2026-03-01 10:00:00', 0)");
    }

    @Test
    void aFeeIsApprovedOnlyWhileItsExtractionRecordsAreUnchanged() throws Exception {
        // Dates still match, so the hook answers code 0.
        mvc(SERVICE).perform(post(SERVICE, HOOK)).andExpect(jsonPath("$.code").value(0));
        // Moving the extraction's date makes the line's copy stale.
        jdbcTemplate.update("UPDATE ejc_procurement_expert_extraction SET effective_date = '2026-03-02 09:00:00' WHERE id = 61061221");
        // The same call is now refused with the message asking the user to fetch the latest
        // extraction records.
        mvc(SERVICE).perform(post(SERVICE, HOOK)).andExpect(jsonPath("$.msg").value("请重新获取最新的专家抽取记录数据!"));
    }
}
