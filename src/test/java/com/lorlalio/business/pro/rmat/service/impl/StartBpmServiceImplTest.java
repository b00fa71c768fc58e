/*
 * Drives the approval and withdrawal hooks of a rent start bill through the bill-state endpoints.
 * Approval must set bill_push_flag to '1' and record exactly one push to the supplier's sync URL
 * in data_push_stub. Withdrawal is refused while a check bill of the same contract carries a later
 * date. Once that check bill is removed, withdrawal succeeds and resets the flag to '0', so the
 * steps must run in this order.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class StartBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prormat-web";

    @Test
    void anApprovedStartBillGoesToItsSupplierAndMayBeTakenBackOnlyWhileNoLaterBillFollowsIt() throws Exception {
        // This row ties the PRORMAT_START code used in the hook URLs to a service name. INSERT
        // IGNORE keeps an existing row instead of failing.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (22401, 1, 'PRORMAT_START', 'start', 0)");
        // The recorded push is later matched by this supplier's id, written as the string '22400'.
        jdbcTemplate.update("INSERT INTO ejc_support_supplier (id, tenant_id, name, cooperate, dr) VALUES (22400, 1, '租赁站', 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prormat_start (id, tenant_id, contract_id, supplier_id, bill_date, bill_state, supplier_sign_status, create_time, dr)"
                + " VALUES (22411, 1, 22410, 22400, '2026-03-05', 1, 0, '2026-03-05 09:00:00', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PRORMAT_START&state=1&billId=22411"))
                .andExpect(jsonPath("$.code").value(0));
        assertThat(jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_prormat_start WHERE id = 22411", String.class)).isEqualTo("1");
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE url = '/ejc-supbusiness-web/openapi/prormat/start/billSync'"
                + " AND supplier_id = '22400'", Integer.class)).isEqualTo(1);

        // A check bill on the same contract 22410, dated after the start bill, is what blocks the
        // withdrawal below.
        jdbcTemplate.update("INSERT INTO ejc_prormat_check (id, tenant_id, contract_id, check_date, bill_state, create_time, dr)"
                + " VALUES (22412, 1, 22410, '2026-03-10', 1, '2026-03-10 09:00:00', 0)");
        String back = "/billState/beforeAbstainingProcessor?billTypeCode=PRORMAT_START&state=1&billId=22411";
        // The refusal comes back as code 1 with a message that quotes the start bill's date and
        // the latest bill date it found.
        mvc(SERVICE).perform(post(SERVICE, back)).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("2026-03-05小于最大单据日期【2026-03-10】，不允许弃审!"));
        // With the later check bill deleted, the same withdrawal call passes and the push flag
        // goes back to '0'.
        jdbcTemplate.update("DELETE FROM ejc_prormat_check WHERE id = 22412");
        mvc(SERVICE).perform(post(SERVICE, back)).andExpect(jsonPath("$.code").value(0));
        assertThat(jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_prormat_start WHERE id = 22411", String.class)).isEqualTo("0");
    }
}
