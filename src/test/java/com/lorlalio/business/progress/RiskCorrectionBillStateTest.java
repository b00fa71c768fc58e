/*
 * Walks one risk correction bill through its workflow hooks in order, building each call with
 * hook, and checks the bill row between the calls. The bill's live history rows decide whether a
 * withdrawal is allowed: the test adds a second record and is refused, soft-deletes that record
 * and is then allowed.
 */
package com.lorlalio.business.progress;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The risk correction bill's hooks, as the workflow engine calls them: approval starts the
 * handling, a withdrawal is refused once a record beyond the first one stands and else clears it.
 */
class RiskCorrectionBillStateTest extends ServiceTestSupport {

    /**
     * These hooks go to the progress web service, not to the finance one.
     */
    private static final String SERVICE = "ejc-zjkjprogress-web";

    /**
     * Builds the hook path for bill type PG_RISK; the state sent is always 3.
     */
    private String hook(String event, long billId) {
        return "/billState/" + event + "?billTypeCode=PG_RISK&billId=" + billId + "&state=3";
    }

    @Test
    void approvalStartsTheHandlingAndAWithdrawalWithoutRecordsClearsIt() throws Exception {
        // Maps PG_RISK to the riskCorrection service.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (1590, 1, 'PG_RISK', '纠偏单', 'riskCorrection', 0)");
        jdbcTemplate.update("INSERT INTO ejc_progress_risk_correction (id, tenant_id, dr) VALUES (1591, 1, 0)");
        // The first history record, in risk state '0'.
        jdbcTemplate.update("INSERT INTO ejc_progress_risk_correction_history (id, tenant_id, risk_id, risk_state, dr) VALUES (1592, 1, 1591, '0', 0)");

        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", 1591))).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> bill = jdbcTemplate.queryForMap("SELECT handle_status, start_time FROM ejc_progress_risk_correction WHERE id = 1591");
        // Approval sets handle_status to '0' and stamps start_time.
        assertEquals("0", bill.get("handle_status"));
        assertNotNull(bill.get("start_time"));

        // A second live history record, in state '1', beyond the first.
        jdbcTemplate.update("INSERT INTO ejc_progress_risk_correction_history (id, tenant_id, risk_id, risk_state, dr) VALUES (1593, 1, 1591, '1', 0)");
        // While that record stands, the withdrawal is refused.
        mvc(SERVICE).perform(post(SERVICE, hook("beforeAbstainingProcessor", 1591))).andExpect(jsonPath("$.code").value(1));
        // dr = 1 hides the second record and leaves only the first, so the check passes again.
        jdbcTemplate.update("UPDATE ejc_progress_risk_correction_history SET dr = 1 WHERE id = 1593");
        mvc(SERVICE).perform(post(SERVICE, hook("beforeHasBpmBack", 1591))).andExpect(jsonPath("$.code").value(0));

        // The after-back hook clears both fields that approval set.
        mvc(SERVICE).perform(post(SERVICE, hook("afterHasBpmBack", 1591))).andExpect(jsonPath("$.code").value(0));
        bill = jdbcTemplate.queryForMap("SELECT handle_status, start_time FROM ejc_progress_risk_correction WHERE id = 1591");
        assertNull(bill.get("handle_status"));
        assertNull(bill.get("start_time"));
    }
}
