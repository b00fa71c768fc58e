/*
 * Runs the shared order and delivery tests of OrderDeliveryTestSupport against the assistrmat
 * module, with ids starting at 1707000, and adds one check of supSignSync.
 */
package com.lorlalio.business.supbusiness.assistrmat.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.supbusiness.prormat.controller.OrderDeliveryTestSupport;

import org.junit.jupiter.api.Test;

/**
 * assistrmat's rent orders and deliveries on the suppliers' side (orders pushed by ejc-assistrmat-web).
 */
class OrderDeliveryControllerTest extends OrderDeliveryTestSupport {

    @Override
    protected String module() {
        return "assistrmat";
    }

    @Override
    protected long firstId() {
        // Base id for this module's bills; the test below derives an unused id from it.
        return 1707000L;
    }

    @Test
    void aReceiptNoticeForAnUnknownDeliveryAnswersThatTheBillIsMissing() throws Exception {
        // billId is firstId() + 999 = 1707999, an id under which the receipt notice must report a
        // missing bill.
        mvc(SERVICE).perform(post(SERVICE, "/assistrmat/delivery/supSignSync").param("billId", String.valueOf(firstId() + 999))
                .param("supOperatorName", "甲方").param("supOperateTime", "1700000000000").param("acceptanceState", "2"))
                .andExpect(jsonPath("$.msg").value("单据不存在！"));
    }
}
