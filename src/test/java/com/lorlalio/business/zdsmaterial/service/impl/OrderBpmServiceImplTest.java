/*
 * Drives the bill state hook endpoints for one purchase order. The billtype row maps the code
 * ZDS_PURCHASE_ORDER to the service name "order", and the order row supplies the employee. The
 * after-approval hook is expected to write a message push row for that employee. The
 * before-abstaining hook is expected to answer with code 1 and a refusal message.
 */
package com.lorlalio.business.zdsmaterial.service.impl;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The purchase order hook (bean "order"): the approval mails the order's employee; unapproval is refused.
 */
class OrderBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * The %s takes the hook name, so both calls share the same billTypeCode, billId and state.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=ZDS_PURCHASE_ORDER&billId=92107301&state=1";

    @Test
    void anApprovedOrderIsMailedToItsEmployeeAndCannotBeUnapproved() throws Exception {
        // The zds database prefix ends with a dot, so table names are appended directly after it.
        String zds = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.";
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92107300, 1, 'ZDS_PURCHASE_ORDER', '采购订单', 'order', 0)");
        jdbcTemplate.update("INSERT INTO " + zds + "ejc_material_order (id, tenant_id, bill_code, contract_name, project_name, employee_id,"
                + " employee_name, create_time, dr) VALUES (92107301, 1, 'ORD-92107301', '钢筋采购合同', '一号楼', 92107309, '采购员', NOW(), 0)");

        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        // The message is found by the employee id written as a string and by a subject beginning
        // with the bill name and the order code. Its pc url must end with the frontend order path
        // carrying the order id, the employee id as userid, and tenant 1.
        assertTrue(jdbcTemplate.queryForObject("SELECT pc_url FROM ejc_message_push WHERE receiver_id = '92107309'"
                + " AND subject LIKE '【采购订单】，【ORD-92107301】%'", String.class).endsWith("ejc-zdsmaterial-frontend/#/order?id=92107301&userid=92107309&tenantId=1"));

        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("该单据不能撤回/弃审！"));
    }
}
