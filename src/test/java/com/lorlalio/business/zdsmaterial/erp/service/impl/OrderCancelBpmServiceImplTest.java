/*
 * Walks one cancel bill, 92107202 for order 92107201, through the submit check of
 * ZDS_ORDER_CANCEL, clearing one refusal at a time, and then approves it. While the order is both
 * sealed and signed, only the seal message comes back, so that check is met first.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The order cancel hook (bean "orderCancel"): a sealed or signed order, or one with a cancel bill already, is
 * refused at submit; the approval marks the order cancelled.
 */
class OrderCancelBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * %s takes the hook name, and billId is the cancel bill, not the order it points at through
     * order_id.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=ZDS_ORDER_CANCEL&billId=92107202&state=1";

    private String zds(String sql) {
        // Only ejc_material_ names are rewritten to the zds schema; ejc_support_billtype stays in
        // the current one.
        return sql.replace("ejc_material_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_material_");
    }

    @Test
    void anOrderIsCancelledOnlyUnsealedAndUnsigned() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92107200, 1, 'ZDS_ORDER_CANCEL', '订单作废', 'orderCancel', 0)");
        // The order starts sealed ('1') with sign_status 3, so both the seal and the sign checks
        // would refuse it.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_order (id, tenant_id, bill_code, is_official_seal, sign_status, dr)"
                + " VALUES (92107201, 1, 'ORD-92107201', '1', 3, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_order_cancel (id, tenant_id, order_id, dr) VALUES (92107202, 1, 92107201, 0)"));

        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("订单已盖章，不能作废！"));
        // Unsealing leaves only the sign status to refuse the bill.
        jdbcTemplate.update(zds("UPDATE ejc_material_order SET is_official_seal = '0' WHERE id = 92107201"));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("订单签章状态为已签署，不能作废！"));
        // sign_status 5 passes the check that refused 3.
        jdbcTemplate.update(zds("UPDATE ejc_material_order SET sign_status = 5 WHERE id = 92107201"));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));

        // A second cancel bill for the same order now makes submit of 92107202 fail. The bill
        // itself did not count as a duplicate on the earlier passing submit.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_order_cancel (id, tenant_id, order_id, dr) VALUES (92107203, 1, 92107201, 0)"));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("该订单作废记录已存在，不能保存！"));

        // Approval is called directly and succeeds even though the last submit was refused, and it
        // sets the order's cancel_status to 1.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject(zds("SELECT cancel_status FROM ejc_material_order WHERE id = 92107201"), Integer.class));
    }
}
