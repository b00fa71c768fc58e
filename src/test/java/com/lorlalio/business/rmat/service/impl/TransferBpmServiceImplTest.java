/*
 * Checks that a transfer's approval hook marks both of its pre-existing flow rows effective with a
 * date, and that the before-abstain hook alone resets both. Only the flow rows for this transfer
 * id are deleted and reseeded, so other rows in the tables stay untouched.
 */
package com.lorlalio.business.rmat.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * Approving a transfer out makes its flow rows effective; withdrawing the approval makes them not
 * effective again.
 */
class TransferBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-rmat-web";

    @Test
    void approvalMakesTheFlowsOfTheTransferEffectiveAndWithdrawingRevertsThem() throws Exception {
        // INSERT IGNORE keeps the bill-type row across reruns; it maps RMAT_TRANSFER to the
        // service name transfer.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (14460, 1, 'RMAT_TRANSFER', '周转材料调配', 'transfer', 0)");
        jdbcTemplate.update("DELETE FROM ejc_rmat_transfer WHERE id = 14461");
        jdbcTemplate.update("DELETE FROM ejc_rmat_transfer_flow WHERE source_id = 14461");
        jdbcTemplate.update("INSERT INTO ejc_rmat_transfer (id, tenant_id, bill_code, allot_out_id, allot_in_id, dr) VALUES (14461, 1, 'DB-1', 501, 502, 0)");
        // One outgoing row (flow_type '4', in_out_flag 2) and one incoming row (flow_type '3',
        // in_out_flag 1), both not yet effective.
        jdbcTemplate.update("INSERT INTO ejc_rmat_transfer_flow (id, tenant_id, source_id, material_id, amount, flow_type, in_out_flag, effective_state, dr)"
                + " VALUES (14462, 1, 14461, 601, 4, '4', 2, 0, 0), (14463, 1, 14461, 601, 4, '3', 1, 0, 0)");

        // Approval sets effective_state 1 and fills effective_date on both rows; the count of 2
        // shows neither side was skipped.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=RMAT_TRANSFER&billId=14461&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_rmat_transfer_flow WHERE source_id = 14461"
                + " AND effective_state = 1 AND effective_date IS NOT NULL", Integer.class));

        // Here the before-abstain hook itself reverts the rows: effective_state goes back to 0 and
        // effective_date to NULL, and no after-abstain call is needed.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=RMAT_TRANSFER&billId=14461&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_rmat_transfer_flow WHERE source_id = 14461"
                + " AND effective_state = 0 AND effective_date IS NULL", Integer.class));
    }
}
