/*
 * Checks the remind query of the prosub payment apply API. Both apply tables are emptied, then
 * four applies with one detail each are seeded. The query for org 613690 must return two of them
 * in a fixed order.
 */
package com.lorlalio.business.pay.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PaymentApplyProsubApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void seed() {
        // Every row of both tables is deleted, so the query sees exactly the four applies seeded
        // here.
        jdbcTemplate.update("DELETE FROM ejc_payment_apply");
        jdbcTemplate.update("DELETE FROM ejc_payment_apply_detail");
        jdbcTemplate.update("INSERT INTO ejc_payment_apply (id, tenant_id, bill_code, org_id, bill_state, contract_money, settle_date, dr) VALUES"
                + " (613601, 1, 'FK-1', 613690, 1, 1000, '2024-01-31', 0),"
                + " (613602, 1, 'FK-2', 613690, 3, 1000, '2024-03-31', 0),"
                + " (613603, 1, 'FK-3', 613690, 1, 1000, '2024-02-29', 0),"
                + " (613604, 1, 'FK-4', 613691, 1, 1000, '2024-02-29', 0)");
        // Each apply has contract_money 1000, and these details carry current_amount 900 for FK-1,
        // 950 for FK-2, 899 for FK-3 and 1000 for FK-4, which belongs to org 613691.
        jdbcTemplate.update("INSERT INTO ejc_payment_apply_detail (id, tenant_id, pay_id, cost_item, current_amount, dr) VALUES"
                + " (613611, 1, 613601, '结算金额', 900, 0), (613612, 1, 613602, '结算金额', 950, 0),"
                + " (613613, 1, 613603, '结算金额', 899, 0), (613614, 1, 613604, '结算金额', 1000, 0)");
    }

    @Test
    void queryRemindByOrgIdAnswersTheOrgsAppliesSettledToNinetyPercentNewestFirst() throws Exception {
        // Of org 613690's three applies, FK-1 (900 of 1000) and FK-2 (950) reach 90 percent, and
        // FK-3 at 899 does not. FK-2 is listed first because its settle_date, 2024-03-31, is later
        // than FK-1's 2024-01-31. The parameter is sent as OrgId with a capital O.
        mvc(SERVICE).perform(get(SERVICE, "/api/paymentApplyProsubApi/queryRemindByOrgId?OrgId=613690"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].billCode").value("FK-2")).andExpect(jsonPath("$.data[1].billCode").value("FK-1"));
    }
}
