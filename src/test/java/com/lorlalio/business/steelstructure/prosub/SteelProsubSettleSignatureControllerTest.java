/*
 * Posts to three signature-status endpoints for settle bill 16851 and checks that only a request
 * with status, a recognised refCode and an existing billId changes signature_status. The failed
 * requests answer a message in the body, and the final read confirms that they left the stored
 * status alone.
 */
package com.lorlalio.business.steelstructure.prosub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SteelProsubSettleSignatureControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @Test
    void theSigningServiceSetsTheSettlesSignatureStatusForItsOwnBillTypesOnly() throws Exception {
        // INSERT IGNORE keeps the row if it already exists. The first request sets the status to 4
        // in either case.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_prosub_settle (id, tenant_id, contract_id, bill_state, signature_status, dr)"
                + " VALUES (16851, 1, 16850, 1, 1, 0)");
        // With refCode BT220114000000003, the node endpoint is expected to write status 4 onto the
        // settlement.
        mvc(SERVICE).perform(post(SERVICE, "/nodeSettleSignature/changeStatus")
                .content("{\"billId\":\"16851\",\"status\":\"4\",\"refCode\":\"BT220114000000003\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(4, jdbcTemplate.queryForObject("select signature_status from ejc_prosub_settle where id = 16851", Integer.class));

        // An unrecognised refCode on the finish endpoint answers the update-failed message.
        mvc(SERVICE).perform(post(SERVICE, "/finishSettleSignature/changeStatus")
                .content("{\"billId\":\"16851\",\"status\":\"2\",\"refCode\":\"BT-OTHER\"}"))
                .andExpect(jsonPath("$.msg").value("结算单据签章状态更新失败！"));
        // A body without status and refCode answers the parameter-error message instead.
        mvc(SERVICE).perform(post(SERVICE, "/processSettleSignature/changeStatus").content("{\"billId\":\"16851\"}"))
                .andExpect(jsonPath("$.msg").value("参数异常，请检查相关参数！"));
        // A recognised refCode but an unknown billId (16859) also answers update-failed. The next
        // line confirms that 16851 stayed at 4.
        mvc(SERVICE).perform(post(SERVICE, "/nodeSettleSignature/changeStatus")
                .content("{\"billId\":\"16859\",\"status\":\"4\",\"refCode\":\"BT220114000000003\"}"))
                .andExpect(jsonPath("$.msg").value("结算单据签章状态更新失败！"));
        assertEquals(4, jdbcTemplate.queryForObject("select signature_status from ejc_prosub_settle where id = 16851", Integer.class));
    }
}
