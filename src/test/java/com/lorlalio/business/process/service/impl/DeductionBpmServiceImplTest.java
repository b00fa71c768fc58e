/*
 * Drives the bill-state hooks for deduction bills through the prosub web service. The seed
 * registers the PROSUB_DEDUCTION bill type, marks it as shared, and adds a cooperating supplier.
 * It also adds two deductions for that supplier: KJ-1, unsigned and not pushed, and KJ-2, signed
 * and already pushed. Pushes are read back from data_push_stub rows keyed by the supplier id as
 * text.
 */
package com.lorlalio.business.process.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A deduction bill, once approved, is pushed to the system of its supplier when its bill type is
 * shared with suppliers; a bill the supplier has signed can no longer be taken back.
 */
class DeductionBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    /**
     * All deductions and this supplier's push rows are cleared, because queryForObject below needs
     * exactly one push row for the supplier.
     */
    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (613891, 1, 'PROSUB_DEDUCTION', 'deduction', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_cooperate (id, tenant_id, bill_type_code, dr) VALUES (613892, 1, 'PROSUB_DEDUCTION', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_supplier (id, tenant_id, code, name, cooperate, dr) VALUES (613893, 1, 'S1', '协同分包商', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_deduction");
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE supplier_id = '613893'");
        jdbcTemplate.update("INSERT INTO ejc_prosub_deduction (id, tenant_id, bill_code, supplier_id, bill_state, supplier_sign_status, bill_push_flag, dr) VALUES"
                + " (613801, 1, 'KJ-1', 613893, 1, 0, 0, 0), (613802, 1, 'KJ-2', 613893, 1, 1, 1, 0)");
    }

    @Test
    void anApprovedDeductionIsPushedToItsSupplier() throws Exception {
        // The approval hook must answer code 0, set KJ-1's bill_push_flag to 1 and write a push
        // row whose data carries the bill code.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PROSUB_DEDUCTION&billId=613801&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_prosub_deduction WHERE id = 613801", Integer.class));
        assertTrue(jdbcTemplate.queryForObject("SELECT data FROM data_push_stub WHERE supplier_id = '613893'", String.class).contains("KJ-1"));
    }

    @Test
    void aDeductionTheSupplierSignedCannotBeTakenBack() throws Exception {
        // Code 1 is the refusal for KJ-2, whose supplier_sign_status is 1.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=PROSUB_DEDUCTION&billId=613802&state=1"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
