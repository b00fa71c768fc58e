/*
 * Tests a supplier's delivery against a company rent order it has already received in full. Setup
 * writes the order twice, once in the company database and once in the `<db>_sup` database with
 * one line that has 3 units left to ship. The test asks queryInitDelivery for a proposed delivery
 * and saves it unchanged. It then shows that a second save is refused while the first is still
 * uncommitted. Finally it commits and checks that both copies of the order read as delivered, then
 * records a check status on the delivery.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.delivery.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CorpRentDeliveryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supbusiness-web";

    /** An order the supplier received in full; the company keeps the same order in its own database. */
    @BeforeEach
    void receivedOrder() {
        // Registers system 1701800 under code ejc-company; the supplier order below names it as
        // its system_id.
        jdbcTemplate.update("REPLACE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (1701800, 1, 'ejc-company')");
        // The company's own copy of the order starts undelivered, with deliver_state 0, and the
        // commit must move it to 2.
        jdbcTemplate.update("REPLACE INTO ejc_proequipmentcorp_rent_order (id, tenant_id, bill_code, receive_state, deliver_state, dr) VALUES (1702001, 1, 'ZLDD-1702', 1, 0, 0)");
        // INSERT IGNORE keeps an existing rule row. The rule's prefix ZLSH is what the saved bill
        // code must start with.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (1701901, 1, 'SUP_EQ_CORP_RD', 'ZLSH', 4, 0)");
        // Deliveries of an earlier run are removed by order id; otherwise the first save would
        // meet an uncommitted delivery and be refused.
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_proequipmentcorp_rent_delivery_detail WHERE order_id = 1702001");
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_proequipmentcorp_rent_delivery WHERE order_id = 1702001");
        // REPLACE resets the supplier order on every run to received (receive_state 1), open, not
        // yet billed and undelivered.
        jdbcTemplate.update("REPLACE INTO " + sup() + "ejc_proequipmentcorp_rent_order (id, tenant_id, bill_code, system_id, order_flag, receive_state,"
                + " bill_state, deliver_state, project_name, dr) VALUES (1702001, 1, 'ZLDD-1702', '1701800', 0, 1, 0, 0, '二号楼', 0)");
        // One line that ordered 3, received 3 and delivered 0 leaves not_shipped_num_sum 3, which
        // is all that a delivery may take.
        jdbcTemplate.update("REPLACE INTO " + sup() + "ejc_proequipmentcorp_rent_order_detail (id, tenant_id, order_id, equipment_id, equipment_name,"
                + " meter_rent_type, order_nums_sum, receive_nums_sum, deliver_nums_sum, not_shipped_num_sum, dr)"
                + " VALUES (1702011, 1, 1702001, 77, '塔吊', '1', 3, 3, 0, 3, 0)");
    }

    @Test
    void aDeliveryOfAllThatIsLeftIsSavedCommittedAndMarksTheOrderDelivered() throws Exception {
        // The service builds the proposed delivery from the order. deliveryNum 3.0 comes from the
        // line's 3 unshipped units, and rentType 1 from meter_rent_type '1'.
        String init = mvc(SERVICE).perform(get(SERVICE, "/corpRentDelivery/queryInitDelivery?orderId=1702001"))
                .andExpect(jsonPath("$.data.orderBillCode").value("ZLDD-1702"))
                .andExpect(jsonPath("$.data.equipmentDeliveryDetailList[0].deliveryNum").value(3.0))
                .andExpect(jsonPath("$.data.equipmentDeliveryDetailList[0].rentType").value(1))
                .andReturn().getResponse().getContentAsString();

        // Saving the proposal as it is ships all 3 units, so the returned line already shows
        // notShippedNumSum 0.0, that is 3 left minus 3 sent.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/corpRentDelivery/saveOrUpdate")
                        .content(JSONObject.parseObject(init).getJSONObject("data").toJSONString()))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("ZLSH")))
                .andExpect(jsonPath("$.data.equipmentDeliveryDetailList[0].notShippedNumSum").value(0.0))
                .andReturn().getResponse().getContentAsString();
        // The saved delivery's id is needed for the commit and for the check status below.
        Long deliveryId = JSONObject.parseObject(saved).getJSONObject("data").getLong("id");
        // The same payload sent again is refused, because the first delivery is saved but not yet
        // committed.
        mvc(SERVICE).perform(post(SERVICE, "/corpRentDelivery/saveOrUpdate")
                        .content(JSONObject.parseObject(init).getJSONObject("data").toJSONString()))
                .andExpect(jsonPath("$.msg").value("当前订单存在未生效的送货单！"));

        // Committing sets billState 1, and only this step moves the order's delivery state.
        mvc(SERVICE).perform(post(SERVICE, "/corpRentDelivery/saveCommitAfter").content("{\"id\":" + deliveryId + "}"))
                .andExpect(jsonPath("$.data.billState").value(1));
        // The supplier order reads deliver_state 2 after commit; the next checks show its line has
        // nothing left and the company's copy reached 2 as well.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT deliver_state FROM " + sup() + "ejc_proequipmentcorp_rent_order WHERE id = 1702001", Integer.class));
        assertEquals(0, BigDecimal.ZERO.compareTo(jdbcTemplate.queryForObject(
                "SELECT not_shipped_num_sum FROM " + sup() + "ejc_proequipmentcorp_rent_order_detail WHERE id = 1702011", BigDecimal.class)));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT deliver_state FROM ejc_proequipmentcorp_rent_order WHERE id = 1702001", Integer.class));

        // The delivery is addressed by sourceId, here the supplier delivery's own id, and
        // checkStatus 2 must be stored on it.
        mvc(SERVICE).perform(post(SERVICE, "/corpRentDelivery/saveEquipmentDeliveryState").content("{\"sourceId\":" + deliveryId + ",\"checkStatus\":2}"))
                .andExpect(jsonPath("$.data").value(true));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT check_status FROM " + sup() + "ejc_proequipmentcorp_rent_delivery WHERE id = ?", Integer.class, deliveryId));
    }

    /** The suppliers' side database ("`<db>_sup`."), where the supplier's bills are kept. */
    private String sup() {
        // Appends _sup to the current database name from SELECT DATABASE() and wraps it in
        // backquotes; a database test gives `test_sup`. to put before a table name.
        return "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_sup`.";
    }
}
