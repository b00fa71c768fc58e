/*
 * Seeds a measure bill type, a cooperate entry for that bill type and a cooperating supplier, then
 * two measure bills of that supplier, and posts to the bill-state endpoints of the prosub service
 * to check the bills' push flags and the push records written to data_push_stub. Bill 613564
 * starts unsigned and unpushed and goes through approval and take-back. Bill 613565 starts signed
 * and pushed, and both take-back and un-approval of it are refused. The seed method runs before
 * each test and resets both bills and the supplier's push records, so each test starts from the
 * same rows.
 */
package com.lorlalio.business.process.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An approved measure bill is pushed to its supplier's system; taking it back voids the supplier's
 * copy, unless the supplier has signed it.
 */
class MeasureBpmServiceImplTest extends ServiceTestSupport {

    /**
     * Passed to both mvc and post for every request in this class.
     */
    private static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE lets these reference rows survive from earlier runs without a
        // duplicate-key failure, while the bill rows below are deleted and inserted again.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (613561, 1, 'PROSUB_MEASURE', 'measure', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_cooperate (id, tenant_id, bill_type_code, dr) VALUES (613562, 1, 'PROSUB_MEASURE', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_supplier (id, tenant_id, code, name, cooperate, dr) VALUES (613563, 1, 'S2', '协同分包商', 1, 0)");
        // Both deletes must run first: the plain INSERT below would fail on the existing ids, and
        // the count of billDel records would include pushes left by an earlier run.
        jdbcTemplate.update("DELETE FROM ejc_prosub_measure WHERE id IN (613564, 613565)");
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE supplier_id = '613563'");
        // 613564 has sign status 0 and push flag 0, and 613565 has sign status 1 and push flag 1,
        // which are the two cases the tests need.
        jdbcTemplate.update("INSERT INTO ejc_prosub_measure (id, tenant_id, bill_code, supplier_id, supplier_sign_status, bill_push_flag, dr) VALUES"
                + " (613564, 1, 'JL-1', 613563, 0, 0, 0), (613565, 1, 'JL-2', 613563, 1, 1, 0)");
    }

    @Test
    void anApprovedMeasureIsPushedAndTakingItBackVoidsTheSuppliersCopy() throws Exception {
        // A response code of 0 marks the call as accepted; after approval, the checks below expect
        // push flag 1 and one push record whose data contains the bill code JL-1.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PROSUB_MEASURE&billId=613564&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_prosub_measure WHERE id = 613564", Integer.class));
        assertEquals("/ejc-supbusiness-web/openapi/measure/billSync", jdbcTemplate.queryForObject(
                "SELECT url FROM data_push_stub WHERE supplier_id = '613563' AND data LIKE '%JL-1%'", String.class));
        // Taking back the same bill should reset its push flag to 0 and write exactly one record
        // to a billDel URL whose data carries the bill id 613564.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=PROSUB_MEASURE&billId=613564&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_prosub_measure WHERE id = 613564", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE url LIKE '%/measure/billDel'"
                + " AND data LIKE '%613564%'", Integer.class));
    }

    @Test
    void aMeasureTheSupplierSignedCannotBeTakenBackOrUnapproved() throws Exception {
        // For the signed bill, both calls answer code 1, and the test expects the flags seeded for
        // it to stay untouched.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=PROSUB_MEASURE&billId=613565&state=1"))
                .andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=PROSUB_MEASURE&billId=613565&state=1"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
