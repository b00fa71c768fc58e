/*
 * Drives the supplier-side auxiliary material endpoints through MockMvc and checks the outcome in
 * two databases: the company's tables under the default schema and the supplier's copies under the
 * schema from sup(). Bills reach the supplier side through billSync, which sends a multipart push.
 * Later calls act on the pushed copy, and some of them write back to the company's rows. Each test
 * first clears or replaces its rows by fixed ids, so a test does not depend on earlier runs.
 */
package com.lorlalio.business.supbusiness.assistmaterial.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The supplier's side of the company's auxiliary material purchases: orders, acceptances and
 * settlements the company pushes, and the deliveries the supplier ships against its orders.
 */
class AssistMaterialBillsControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supbusiness-web";

    /**
     * Pushes one bill kind (order, check or settle) as multipart form data and requires code 0.
     * transData carries the bill JSON and nameSourceTypeMapping carries an empty JSON object.
     */
    private void billSync(String bill, String transData) throws Exception {
        String uri = "/assistmaterial/" + bill + "/billSync";
        MockMultipartHttpServletRequestBuilder push = MockMvcRequestBuilders.multipart("/" + SERVICE + uri);
        // The multipart builder is merged with the builder from post(SERVICE, uri), so the push
        // keeps what that helper adds while still going out as multipart form data.
        push.param("transData", transData).param("nameSourceTypeMapping", "{}").merge(post(SERVICE, uri));
        mvc(SERVICE).perform(push).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void aPushedOrderIsReceivedInFullAndItsLinesAreOfferedForDelivery() throws Exception {
        // The pushed order names sourceSystemId 1701800, so a third-system row with that id is put
        // in place before the push.
        jdbcTemplate.update("REPLACE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (1701800, 1, 'ejc-company')");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_user (id, tenant_id, user_code, user_name, user_mobile, dr) VALUES (1, 1, 'tester', 'tester', '13900000001', 0)");
        // The company's order and line start at receive_state '0', so the later receipt can be
        // seen turning them to '1' and setting the line's receive_nums_sum to 5.
        jdbcTemplate.update("REPLACE INTO ejc_assistmaterial_order (id, tenant_id, bill_code, receive_state, link_id, dr) VALUES (1708001, 1, 'FLDD-1708', '0', 1, 0)");
        jdbcTemplate.update("REPLACE INTO ejc_assistmaterial_order_detail (id, tenant_id, order_id, dr) VALUES (1708011, 1, 1708001, 0)");
        // Deleting the supplier copies makes the billSync below insert a fresh order instead of
        // meeting a row left by an earlier run.
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_assistmaterial_order WHERE id = 1708001");
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_assistmaterial_order_detail WHERE order_id = 1708001");
        billSync("order", "{\"id\":1708001,\"billCode\":\"FLDD-1708\",\"receiveState\":\"0\",\"supplierId\":1708090,\"sourceSystemId\":\"1701800\"}");
        // A plain POST to the same endpoint, with no transData field, is answered with the
        // empty-bill message.
        mvc(SERVICE).perform(post(SERVICE, "/assistmaterial/order/billSync")).andExpect(jsonPath("$.msg").value("单据同步失败，单据内容为空！"));

        // Receiving the whole order: the single line is taken with receiveNumsSum 5 and
        // notDeliveredNumsSum 5, so everything is received and nothing is delivered yet.
        mvc(SERVICE).perform(post(SERVICE, "/assistmaterial/order/allReceiveChangeState").content("{\"id\":1708001,"
                        + "\"orderDetailList\":[{\"id\":1708011,\"materialName\":\"扣件\",\"receiveNumsSum\":5,\"notDeliveredNumsSum\":5}]}"))
                .andExpect(jsonPath("$.code").value(0));
        // The supplier copy must now have receive_state '1' and deliver_state '1'. If
        // deliver_state is anything else, the query finds no row and queryForObject throws,
        // failing the test.
        assertEquals("1", jdbcTemplate.queryForObject("SELECT receive_state FROM " + sup() + "ejc_assistmaterial_order WHERE id = 1708001 AND deliver_state = '1'", String.class));
        // the company's own order took the answer
        assertEquals(0, new BigDecimal(5).compareTo(jdbcTemplate.queryForObject(
                "SELECT receive_nums_sum FROM ejc_assistmaterial_order_detail WHERE id = 1708011", BigDecimal.class)));
        // The company's order header changes along with its line.
        assertEquals("1", jdbcTemplate.queryForObject("SELECT receive_state FROM ejc_assistmaterial_order WHERE id = 1708001", String.class));
        // The received line is now offered for delivery under its orderId, with the material name
        // sent in the receipt.
        mvc(SERVICE).perform(get(SERVICE, "/assistmaterial/order/refOrderDetailData?pageNumber=1&pageSize=10")
                        .param("condition", "{\"orderId\":1708001}"))
                .andExpect(jsonPath("$.data.records[0].materialName").value("扣件"));
        // A second receipt of the already received order is refused with the message asking the
        // user to refresh.
        mvc(SERVICE).perform(post(SERVICE, "/assistmaterial/order/allReceiveChangeState").content("{\"id\":1708001}"))
                .andExpect(jsonPath("$.msg").value("订单状态已变更，请刷新后重试！"));
        // deliveryValidate for an order id that was never seeded answers with the missing-bill
        // message.
        mvc(SERVICE).perform(get(SERVICE, "/assistmaterial/order/deliveryValidate?orderId=1708999"))
                .andExpect(jsonPath("$.msg").value("单据在系统中不存在或已被删除！"));
    }

    @Test
    void aDeliveryIsSavedOncePerOrderAndItsPushCountsTheOrderDelivered() throws Exception {
        // Delivery bill codes come from the ASSISTMATERIAL_DELIVERY rule, seeded with prefix FLSH
        // and a 4-digit sequence. INSERT IGNORE leaves an existing rule row with this id
        // unchanged.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (1709901, 1, 'ASSISTMATERIAL_DELIVERY', 'FLSH', 4, 0)");
        // Deliveries left by earlier runs are removed on both sides, because an open delivery for
        // order 1709001 would make the first save below fail.
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_assistmaterial_delivery WHERE order_id = 1709001");
        jdbcTemplate.update("DELETE FROM ejc_assistmaterial_delivery WHERE order_id = 1709001");
        jdbcTemplate.update("REPLACE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (1701800, 1, 'ejc-company')");
        // Order 1709001 is seeded on both sides as received (receive_state '1') and not delivered
        // (deliver_state '1'). Its single line has 5 received, 5 outstanding and 0 delivered.
        jdbcTemplate.update("REPLACE INTO ejc_assistmaterial_order (id, tenant_id, bill_code, receive_state, deliver_state, dr) VALUES (1709001, 1, 'FLDD-1709', '1', '1', 0)");
        jdbcTemplate.update("REPLACE INTO ejc_assistmaterial_order_detail (id, tenant_id, order_id, receive_nums_sum, not_delivered_nums_sum,"
                + " delivered_nums_sum, dr) VALUES (1709011, 1, 1709001, 5, 5, 0, 0)");
        jdbcTemplate.update("REPLACE INTO " + sup() + "ejc_assistmaterial_order (id, tenant_id, bill_code, receive_state, deliver_state, disable_state, dr)"
                + " VALUES (1709001, 1, 'FLDD-1709', '1', '1', '0', 0)");
        jdbcTemplate.update("REPLACE INTO " + sup() + "ejc_assistmaterial_order_detail (id, tenant_id, order_id, receive_nums_sum, not_delivered_nums_sum,"
                + " delivered_nums_sum, dr) VALUES (1709011, 1, 1709001, 5, 5, 0, 0)");
        // A free-state delivery (billState 0) that ships all 5 outstanding units of the line.
        // orderSourceSystemId points to the third system seeded above.
        String delivery = "{\"orderId\":1709001,\"billState\":0,\"orderSourceSystemId\":\"1701800\",\"linkId\":1,"
                + "\"deliveryDetailList\":[{\"orderDetailId\":1709011,\"deliveredNumsSum\":5}]}";
        // The first save creates the delivery, numbers it from the FLSH rule and starts it
        // unaccepted. The raw response is kept so the new id can be read from it.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/assistmaterial/delivery/saveOrUpdate").content(delivery))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("FLSH")))
                .andExpect(jsonPath("$.data.acceptanceState").value("0"))
                .andReturn().getResponse().getContentAsString();
        Long id = JSONObject.parseObject(saved).getJSONObject("data").getLong("id");
        // Saving again for the same order is refused, because the first delivery is still in free
        // state.
        mvc(SERVICE).perform(post(SERVICE, "/assistmaterial/delivery/saveOrUpdate").content(delivery))
                .andExpect(jsonPath("$.msg").value("一个订单只能存在一个自由态或审批中的单据！"));

        // Pushing the saved delivery to the company changes both sides, as the assertions below
        // check.
        mvc(SERVICE).perform(get(SERVICE, "/assistmaterial/delivery/pushDeliveryInfo?id=" + id)).andExpect(jsonPath("$.code").value(0));
        // On the supplier line, 5 outstanding minus 5 delivered leaves 0.
        assertEquals(0, BigDecimal.ZERO.compareTo(jdbcTemplate.queryForObject(
                "SELECT not_delivered_nums_sum FROM " + sup() + "ejc_assistmaterial_order_detail WHERE id = 1709011", BigDecimal.class)));
        // With nothing left to deliver, the supplier order moves to deliver_state '2' and the
        // delivery itself to bill_state 1.
        assertEquals("2", jdbcTemplate.queryForObject("SELECT deliver_state FROM " + sup() + "ejc_assistmaterial_order WHERE id = 1709001", String.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bill_state FROM " + sup() + "ejc_assistmaterial_delivery WHERE id = ?", Integer.class, id));
        // the company received the delivery against its own order
        assertEquals(String.valueOf(id), jdbcTemplate.queryForObject("SELECT source_id FROM ejc_assistmaterial_delivery WHERE order_id = 1709001", String.class));
        // The company's order ends with the same deliver_state '2' as the supplier copy.
        assertEquals("2", jdbcTemplate.queryForObject("SELECT deliver_state FROM ejc_assistmaterial_order WHERE id = 1709001", String.class));
    }

    @Test
    void aPushedAcceptanceIsKeptOnceAndWithdrawnOnlyByItsSystem() throws Exception {
        // The check and its lines (keyed by check_id) are cleared so the first billSync below
        // succeeds.
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_assistmaterial_check WHERE id = 1710001");
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_assistmaterial_check_detail WHERE check_id = 1710001");
        String check = "{\"id\":1710001,\"billCode\":\"YS-1710\",\"supplierId\":1710090,\"sourceSystemId\":\"1701800\","
                + "\"checkDetailList\":[{\"id\":1710011,\"checkNumsSum\":3}]}";
        billSync("check", check);
        // The same check JSON pushed a second time gets the already-synced message instead of code
        // 0, so a bill id is stored only once.
        MockMultipartHttpServletRequestBuilder again = MockMvcRequestBuilders.multipart("/" + SERVICE + "/assistmaterial/check/billSync");
        again.param("transData", check).param("nameSourceTypeMapping", "{}").merge(post(SERVICE, "/assistmaterial/check/billSync"));
        mvc(SERVICE).perform(again).andExpect(jsonPath("$.msg").value("单据已经进行过同步操作，请勿重复操作！"));
        // queryList finds the pushed check by its bill code given as searchText.
        mvc(SERVICE).perform(post(SERVICE, "/assistmaterial/check/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"YS-1710\"}"))
                .andExpect(jsonPath("$.data.records[0].id").value(1710001));

        // Withdrawal must name the sourceSystemId the bill was pushed with; 'other' gets the
        // source-mismatch message.
        mvc(SERVICE).perform(post(SERVICE, "/assistmaterial/check/billDel").content("{\"sourceId\":\"1710001\",\"sourceSystemId\":\"other\"}"))
                .andExpect(jsonPath("$.msg").value("操作失败，单据来源系统信息不匹配！"));
        mvc(SERVICE).perform(post(SERVICE, "/assistmaterial/check/billDel").content("{\"sourceId\":\"1710001\",\"sourceSystemId\":\"1701800\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // A successful withdrawal also removes the check's lines from the supplier schema.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup() + "ejc_assistmaterial_check_detail WHERE check_id = 1710001", Integer.class));
    }

    @Test
    void theSupplierSignatureOnAnAcceptanceReachesTheCompanysAcceptance() throws Exception {
        jdbcTemplate.update("REPLACE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (1701800, 1, 'ejc-company')");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_user (id, tenant_id, user_code, user_name, user_mobile, dr) VALUES (1, 1, 'tester', 'tester', '13900000001', 0)");
        // The company's check starts with supplier_sign_status 0, so the confirm below can be seen
        // setting it to 1.
        jdbcTemplate.update("REPLACE INTO ejc_assistmaterial_check (id, tenant_id, bill_code, supplier_sign_status, dr, version) VALUES (1712001, 1, 'YS-1712', 0, 0, 0)");
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_assistmaterial_check WHERE id = 1712001");
        // An attachment on the company check with source_type supplierSignImg, linked to the check
        // through source_id 1712001, is the supplier's signature image.
        jdbcTemplate.update("REPLACE INTO ejc_file_attachment (id, tenant_id, file_name, true_path, source_id, bill_type, source_type, dr)"
                + " VALUES (1712002, 1, 'sign.png', '/files/sign.png', 1712001, 'BT220322000000002', 'supplierSignImg', 0)");
        billSync("check", "{\"id\":1712001,\"billCode\":\"YS-1712\",\"supplierId\":1712090,\"sourceSystemId\":\"1701800\"}");
        // billConfirm on the supplier copy reports back to the company, whose check then carries
        // supplier_sign_status 1.
        mvc(SERVICE).perform(post(SERVICE, "/assistmaterial/check/billConfirm").content("{\"id\":1712001}")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT supplier_sign_status FROM ejc_assistmaterial_check WHERE id = 1712001", Integer.class));
    }

    @Test
    void aPushedSettlementIsKeptWithItsLinesAndWithdrawn() throws Exception {
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_assistmaterial_settle WHERE id = 1711001");
        jdbcTemplate.update("DELETE FROM " + sup() + "ejc_assistmaterial_settle_other WHERE settle_id = 1711001");
        // A settlement of 900 with one line in settleOtherList; its old rows were cleared just
        // above so this push stores them anew.
        billSync("settle", "{\"id\":1711001,\"billCode\":\"FLJS-1711\",\"supplierId\":1711090,\"sourceSystemId\":\"1701800\","
                + "\"settleMny\":900,\"settleOtherList\":[{\"id\":1711011}]}");
        // queryDetail returns the amount as a JSON number, compared here as 900.0, with the line
        // nested under settleOtherList.
        mvc(SERVICE).perform(get(SERVICE, "/assistmaterial/settle/queryDetail?id=1711001"))
                .andExpect(jsonPath("$.data.settleMny").value(900.0))
                .andExpect(jsonPath("$.data.settleOtherList[0].id").value(1711011));
        mvc(SERVICE).perform(post(SERVICE, "/assistmaterial/settle/billDel").content("{\"sourceId\":\"1711001\",\"sourceSystemId\":\"1701800\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // Withdrawal by the system the settlement came from also removes its settle_other lines.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup() + "ejc_assistmaterial_settle_other WHERE settle_id = 1711001", Integer.class));
    }

    /** The suppliers' side database ("`<db>_sup`."), where the supplier's bills are kept. */
    private String sup() {
        // Each call runs SELECT DATABASE() again. With database ejc the prefix is `ejc_sup`., and
        // the trailing dot lets callers append a table name directly.
        return "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_sup`.";
    }
}
