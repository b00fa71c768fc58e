/*
 * Covers two workflow hooks of the rent-out stop bill. Approval pushes the bill to the project
 * side, and withdrawal is refused while another bill on the same contract carries a later date.
 */
package com.lorlalio.business.outrmat.stop.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class OutRmatStopBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void anApprovedStopBillIsPushedToTheProjectSide() throws Exception {
        // Maps code BT220322000000105 to the stop-bill service. INSERT IGNORE is used because both
        // tests seed this row.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25651, 1, 'BT220322000000105', '辅料中心租出停用单', 'outRmatStop', 0)");
        // Push flag 0 before approval.
        jdbcTemplate.update("INSERT INTO ejc_outrmat_stop (id, tenant_id, contract_id, bill_push_flag, supplier_sign_status, dr)"
                + " VALUES (25652, 1, 25653, 0, 0, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT220322000000105&billId=25652&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Approval sets the push flag, and a copy appears in the project-side table under the same
        // id.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_outrmat_stop WHERE id = 25652", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_prormat_stop WHERE id = 25652 AND dr = 0", Integer.class));
    }

    @Test
    void aStopBillDatedBeforeTheContractsLatestBillIsNotWithdrawn() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25651, 1, 'BT220322000000105', '辅料中心租出停用单', 'outRmatStop', 0)");
        jdbcTemplate.update("INSERT INTO ejc_outrmat_stop (id, tenant_id, contract_id, bill_push_flag, supplier_sign_status, bill_date, create_time, dr)"
                + " VALUES (25921, 1, 25922, 0, 0, '2024-03-01', NOW(), 0)");
        // A loss bill on the same contract, dated four days after the stop bill.
        jdbcTemplate.update("INSERT INTO ejc_outrmat_lose (id, tenant_id, contract_id, bill_state, bill_date, create_time, dr)"
                + " VALUES (25923, 1, 25922, 1, '2024-03-05', NOW(), 0)");

        // Withdrawal is refused, with a message naming the stop bill's date and the later one.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BT220322000000105&billId=25921&state=1"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("2024-03-01小于最大单据日期【2024-03-05】，不允许弃审!"));
        // Moved to one day after the loss bill, the stop bill is now the latest and can be
        // withdrawn.
        jdbcTemplate.update("UPDATE ejc_outrmat_stop SET bill_date = '2024-03-06' WHERE id = 25921");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BT220322000000105&billId=25921&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
