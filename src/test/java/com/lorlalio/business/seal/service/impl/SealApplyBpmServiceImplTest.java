/*
 * Drives the SEAL_APPLY workflow callbacks of ejc-signaturemanage-web and checks how they rewrite
 * one apply and its detail. Before each test, seed registers the bill type, empties both tables
 * and adds apply 146101. That apply carries third-party fields (third_id QJ-1, a third_code and
 * third_status 2) and one detail with safe code SAFE, apply count 2 and use counts 1. Withdrawal
 * clears the third-party fields and the detail's safe code and use count. Approval replaces the
 * third-party id, sets status 0 and gives the detail a six-digit safe code.
 */
package com.lorlalio.business.seal.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SealApplyBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-signaturemanage-web";

    @BeforeEach
    void seed() {
        // The bill type is inserted with IGNORE so a row left from another test class does not
        // fail the seed.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (146100, 1, 'SEAL_APPLY', '用印申请', 'sealApply', 0)");
        jdbcTemplate.update("DELETE FROM ejc_signmgr_seal_apply");
        jdbcTemplate.update("DELETE FROM ejc_signmgr_seal_apply_detail");
        jdbcTemplate.update("INSERT INTO ejc_signmgr_seal_apply (id, tenant_id, contract_name, third_id, third_code, third_status, dr)"
                + " VALUES (146101, 1, '钢筋分包合同', 'QJ-1', 'QJNO-1', 2, 0)");
        // pid 146101 links the detail to the apply.
        jdbcTemplate.update("INSERT INTO ejc_signmgr_seal_apply_detail (id, tenant_id, pid, seal_id, apply_count, safe_code, use_count,"
                + " use_cross_page_count, dr) VALUES (146111, 1, 146101, 'S1', 2, 'SAFE', 1, 1, 0)");
    }

    @Test
    void aWithdrawnApplyLetsGoOfItsQunjieAuthorisation() throws Exception {
        // The withdrawal callback is posted with state 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=SEAL_APPLY&billId=146101&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        // All three third-party columns come back null after withdrawal.
        Map<String, Object> apply = jdbcTemplate.queryForMap("SELECT third_id, third_code, third_status FROM ejc_signmgr_seal_apply WHERE id = 146101");
        assertNull(apply.get("third_id"));
        assertNull(apply.get("third_code"));
        assertNull(apply.get("third_status"));
        // The detail loses safe_code and use_count, while apply_count stays 2. The value is read
        // through Number because the column's Java type depends on the driver.
        Map<String, Object> detail = jdbcTemplate.queryForMap("SELECT safe_code, use_count, apply_count FROM ejc_signmgr_seal_apply_detail WHERE id = 146111");
        assertNull(detail.get("safe_code"));
        assertNull(detail.get("use_count"));
        assertEquals(2, ((Number) detail.get("apply_count")).intValue());
    }

    @Test
    void anApprovedApplyGetsItsQunjieAuthorisationAndEachDetailTheSafeCode() throws Exception {
        // The approval callback is posted with state 3.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SEAL_APPLY&billId=146101&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> apply = jdbcTemplate.queryForMap("SELECT third_id, third_code, third_status FROM ejc_signmgr_seal_apply WHERE id = 146101");
        // Approval replaces the seeded QJ-1 with a new id rather than keeping it.
        assertNotEquals("QJ-1", apply.get("third_id"));
        assertEquals(0, ((Number) apply.get("third_status")).intValue());
        String safeCode = jdbcTemplate.queryForObject("SELECT safe_code FROM ejc_signmgr_seal_apply_detail WHERE id = 146111", String.class);
        // The new safe code is exactly six digits.
        assertTrue(safeCode.matches("\\d{6}"));
    }
}
