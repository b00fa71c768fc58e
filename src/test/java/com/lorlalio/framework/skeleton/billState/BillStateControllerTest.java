/*
 * Drives the ejc-xmwb-web endpoint with five calls against two bill-type rows the test writes
 * itself. Only the approval event on REPAIR_BILL is expected to answer code 0. A refused event, an
 * unknown event name, a bill code with no row, and the row whose service_name is missingService
 * each answer code 1.
 */
package com.lorlalio.framework.skeleton.billState;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The bill-state endpoint finds the service bean that the bill type names and calls the event.
 */
class BillStateControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-xmwb-web";

    @Test
    void theBillTypeNamesTheBeanThatAnswersTheEvent() throws Exception {
        // Removing both codes first lets the test run again without leaving two rows for the same
        // bill code.
        jdbcTemplate.update("DELETE FROM ejc_support_billtype WHERE bill_code IN ('REPAIR_BILL', 'NO_BEAN')");
        jdbcTemplate.update("INSERT INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (7101, 1, 'REPAIR_BILL', '维保单', 'repair', 0), (7102, 1, 'NO_BEAN', '无', 'missingService', 0)");
        String query = "?billTypeCode=REPAIR_BILL&billId=1&state=3";
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor" + query))
                .andExpect(jsonPath("$.code").value(0));
        // the repair bill refuses to be taken back
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor" + query))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("该单据不支持撤回/弃审操作"));
        // An event name the endpoint does not know is answered with code 1, not ignored.
        mvc(SERVICE).perform(post(SERVICE, "/billState/noSuchEvent" + query))
                .andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=UNKNOWN&billId=1&state=3"))
                .andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=NO_BEAN&billId=1&state=3"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
