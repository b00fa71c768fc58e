/*
 * Checks the supplier-side material order flow over MockMvc against the supplier tables, the
 * company-side tables and the push stub table. Before each test, clean removes the supplier-side
 * rows for order 170301 and recreates the company-side order with two lines. It then saves the
 * order through the multipart saveOrUpdate endpoint, so every test starts from one saved order
 * with a file. Each test then drives one endpoint: receipt, detail counting, closing, deleting, or
 * line lookups. It asserts through plain JDBC queries. Statements on supplier tables go through
 * sup, which points the ejc_promaterial_ prefix at the database whose name is the current one plus
 * "_sup".
 */
package com.lorlalio.business.supbusiness.promaterial.order.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class MaterialOrderControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supbusiness-web";
    /**
     * Sends billState 3 and receiveState 1, which the save does not keep: the first test expects
     * all three state columns at 0. The line ids 170311 and 170312 and the quantities 100 and 40
     * match the company-side lines that clean inserts.
     */
    private static final String ORDER = "{\"id\":170301,\"billCode\":\"DD-1\",\"systemId\":\"170001\",\"supplierId\":9,\"projectName\":\"一号项目\","
            + "\"billState\":3,\"receiveState\":1,\"materialOrderDetailList\":[{\"id\":170311,\"materialName\":\"钢筋\",\"orderNumsSum\":100},"
            + "{\"id\":170312,\"materialName\":\"水泥\",\"orderNumsSum\":40}]}";

    @BeforeEach
    void clean() throws Exception {
        // INSERT IGNORE keeps an existing row, so reruns do not fail. Id 170001 is the systemId
        // the order, delete and close calls carry.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        // Clears the supplier rows left by an earlier run; details and deliveries are matched by
        // order_id rather than by their own ids.
        jdbcTemplate.update(sup("DELETE FROM ejc_promaterial_order WHERE id = 170301"));
        jdbcTemplate.update(sup("DELETE FROM ejc_promaterial_order_detail WHERE order_id = 170301"));
        jdbcTemplate.update(sup("DELETE FROM ejc_promaterial_delivery WHERE order_id = 170301"));
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE source_id = 170301");
        // Tests read pushes with queryForObject, which needs exactly one matching row, so stale
        // pushes to any order openapi URL are removed first.
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url LIKE '/ejc-promaterial-web/openapi/order/%'");
        // the construction side's own order of the same id, which the supplier's answers update
        jdbcTemplate.update("DELETE FROM ejc_promaterial_order WHERE id = 170301");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_order_detail WHERE order_id = 170301");
        // The company-side order starts unreceived, with the same line ids as the pushed order, so
        // the supplier's answers have rows to update.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_order (id, tenant_id, receive_state, dr) VALUES (170301, 1, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_order_detail (id, tenant_id, order_id, order_nums_sum, dr) VALUES (170311, 1, 170301, 100, 0), (170312, 1, 170301, 40, 0)");
        MockMultipartHttpServletRequestBuilder save = MockMvcRequestBuilders.multipart("/" + SERVICE + "/materialOrder/saveOrUpdate")
                .file(new MockMultipartFile("file", "order.pdf", null, "pdf".getBytes()));
        // merge copies the settings of the post builder, including the order parameter, onto the
        // multipart request that carries the file part.
        save.merge(post(SERVICE, "/materialOrder/saveOrUpdate").param("order", ORDER));
        mvc(SERVICE).perform(save).andExpect(jsonPath("$.data").value(true));
    }

    @Test
    void saveOrUpdateKeepsTheConstructionSidesOrderOpenAndWaitingForReceiptWithItsFile() throws Exception {
        // The payload's 3 and 1 come back as 0,0,0: unreceived, not closed, and bill state 0.
        assertEquals("0,0,0", jdbcTemplate.queryForObject(sup("SELECT CONCAT(receive_state, ',', order_flag, ',', bill_state) FROM ejc_promaterial_order WHERE id = 170301"), String.class));
        assertEquals(2, jdbcTemplate.queryForObject(sup("SELECT COUNT(*) FROM ejc_promaterial_order_detail WHERE order_id = 170301"), Integer.class));
        assertEquals("materialOrder", jdbcTemplate.queryForObject("SELECT source_type FROM ejc_file_attachment WHERE source_id = 170301 AND bill_type = 'BT220302000000002'", String.class));
        // The billCode filter uses an eq condition, so only order DD-1 is counted; an unreceived
        // order is listed here.
        mvc(SERVICE).perform(post(SERVICE, "/materialOrder/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"billCode\":{\"type\":\"eq\",\"value\":\"DD-1\"}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(1));
    }

    @Test
    void saveOrderDeliveredReceivesPartOfTheOrderAndTellsTheConstructionSide() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/materialOrder/saveOrderDelivered").content("{\"id\":170301,\"receiveState\":2,"
                + "\"materialOrderDetailList\":[{\"id\":170311,\"receiveNumsSum\":60}]}")).andExpect(jsonPath("$.code").value(0));
        // Nothing has been delivered yet, so the not-shipped amount equals the 60 received. The
        // scale-8 literal matters because BigDecimal.equals also compares scale.
        assertEquals(new BigDecimal("60.00000000"), jdbcTemplate.queryForObject(sup("SELECT not_shipped_num_sum FROM ejc_promaterial_order_detail WHERE id = 170311"), BigDecimal.class));
        // The omitted line reads as zero received rather than keeping any earlier value.
        assertEquals(BigDecimal.ZERO.setScale(8), jdbcTemplate.queryForObject(sup("SELECT receive_nums_sum FROM ejc_promaterial_order_detail WHERE id = 170312"), BigDecimal.class));
        assertEquals("2,0", jdbcTemplate.queryForObject(sup("SELECT CONCAT(receive_state, ',', deliver_state) FROM ejc_promaterial_order WHERE id = 170301"), String.class));
        String pushed = jdbcTemplate.queryForObject("SELECT data FROM data_push_stub WHERE url = '/ejc-promaterial-web/openapi/order/updateReceived' AND supplier_id = '170001'", String.class);
        assertEquals(true, pushed.contains("\"receiveNumsSum\":60"));
        // FORMAT(x, 0) rounds to whole numbers, so the company side must show receive state 2 with
        // 60 and 0 on its two lines.
        assertEquals("2 60 0", jdbcTemplate.queryForObject("SELECT CONCAT(o.receive_state, ' ', FORMAT(a.receive_nums_sum, 0), ' ', FORMAT(b.receive_nums_sum, 0))"
                + " FROM ejc_promaterial_order o JOIN ejc_promaterial_order_detail a ON a.id = 170311 JOIN ejc_promaterial_order_detail b ON b.id = 170312"
                + " WHERE o.id = 170301", String.class));
        String page = "{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"billCode\":{\"type\":\"eq\",\"value\":\"DD-1\"}}}";
        // Once the order is received it leaves queryList and shows up only in
        // queryOrderDeliveredList.
        mvc(SERVICE).perform(post(SERVICE, "/materialOrder/queryList").content(page)).andExpect(jsonPath("$.data.records.length()").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/materialOrder/queryOrderDeliveredList").content(page)).andExpect(jsonPath("$.data.records.length()").value(1));
    }

    @Test
    void queryDetailCountsTheCommittedDeliveriesOfAReceivedOrder() throws Exception {
        jdbcTemplate.update(sup("UPDATE ejc_promaterial_order SET receive_state = 1 WHERE id = 170301"));
        // Sets received equal to ordered, 100 and 40, so the not-shipped amounts depend only on
        // the deliveries.
        jdbcTemplate.update(sup("UPDATE ejc_promaterial_order_detail SET receive_nums_sum = order_nums_sum WHERE order_id = 170301"));
        // FH-1 is committed (bill_state 1) and FH-2 is not (bill_state 0). Neither is checked yet.
        jdbcTemplate.update(sup("INSERT INTO ejc_promaterial_delivery (id, tenant_id, dr, order_id, bill_code, bill_state, check_status, close_flag) VALUES (170321, 1, 0, 170301, 'FH-1', 1, 0, 0), (170322, 1, 0, 170301, 'FH-2', 0, 0, 0)"));
        jdbcTemplate.update(sup("INSERT INTO ejc_promaterial_delivery_detail (id, tenant_id, dr, delivery_id, order_detail_id, delivery_num) VALUES (170331, 1, 0, 170321, 170311, 25), (170332, 1, 0, 170322, 170311, 30)"));
        try {
            // Only FH-1's 25 counts as delivered; FH-2's 30 does not, so 100 - 25 = 75 is still to
            // ship. Both deliveries are still listed.
            mvc(SERVICE).perform(get(SERVICE, "/materialOrder/queryDetail").param("id", "170301"))
                    .andExpect(jsonPath("$.data.materialOrderDetailList[0].deliverNumsSum").value(25))
                    .andExpect(jsonPath("$.data.materialOrderDetailList[0].notShippedNumSum").value(75))
                    .andExpect(jsonPath("$.data.materialDeliveryList.length()").value(2));
            // a committed delivery that waits for its check keeps the order open
            mvc(SERVICE).perform(post(SERVICE, "/materialOrder/updateOrderCloseFlag").content("{\"id\":170301,\"systemId\":\"170001\"}"))
                    .andExpect(jsonPath("$.msg").value("发货单[FH-1]未完成验收，不能关闭订单"));
            // Checking FH-1 alone lets the close go through. FH-2, being uncommitted, does not
            // block it.
            jdbcTemplate.update(sup("UPDATE ejc_promaterial_delivery SET check_status = 2 WHERE id = 170321"));
            mvc(SERVICE).perform(post(SERVICE, "/materialOrder/updateOrderCloseFlag").content("{\"id\":170301,\"systemId\":\"170001\"}"))
                    .andExpect(jsonPath("$.data").value(true));
            assertEquals(1, jdbcTemplate.queryForObject(sup("SELECT order_flag FROM ejc_promaterial_order WHERE id = 170301"), Integer.class));
        } finally {
            // clean deletes deliveries but not their detail rows, so this removes ids 170331 and
            // 170332 even when an assertion above fails.
            jdbcTemplate.update(sup("DELETE FROM ejc_promaterial_delivery_detail WHERE delivery_id IN (170321, 170322)"));
        }
    }

    @Test
    void deleteOrderWithdrawsAnOrderOnlyForTheSystemItCameFrom() throws Exception {
        // A systemId other than the one the order was saved with is refused with a message.
        mvc(SERVICE).perform(post(SERVICE, "/materialOrder/deleteOrder").content("{\"id\":170301,\"systemId\":\"other\"}"))
                .andExpect(jsonPath("$.msg").value("订单来源不匹配"));
        mvc(SERVICE).perform(post(SERVICE, "/materialOrder/deleteOrder").content("{\"id\":170301,\"systemId\":\"170001\"}"))
                .andExpect(jsonPath("$.data").value(true));
        assertEquals(0, jdbcTemplate.queryForObject(sup("SELECT COUNT(*) FROM ejc_promaterial_order_detail WHERE order_id = 170301"), Integer.class));
        // Filtering on dr = 0 makes the check hold whether the attachment is marked deleted or
        // removed outright.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_file_attachment WHERE source_id = 170301 AND dr = 0", Integer.class));
    }

    @Test
    void refMaterialOrderDetailDataFindsTheOrderLinesOfAMaterial() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/materialOrderDetail/refMaterialOrderDetailData").param("pageNumber", "1").param("pageSize", "10")
                .param("searchObject", "钢筋")).andExpect(jsonPath("$.data.records.length()").value(1));
    }

    @Test
    void materialOrderDetailQueryListShowsAProjectDepartmentTheLinesOfItsDepartment() throws Exception {
        // An org of type 5 under parent 1, with inner_code '1|170901', and it is the id sent in
        // the authOrgIds header.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, inner_code, org_type, dr) VALUES (170901, 1, 'PD9', '九号项目部', 1, '1|170901', 5, 0)");
        jdbcTemplate.update(sup("UPDATE ejc_promaterial_order_detail SET project_department_id = 170901 WHERE id = 170311"));
        mvc(SERVICE).perform(post(SERVICE, "/materialOrderDetail/queryList").header("authOrgIds", "170901").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].id").value(170311));
    }

    /** The statement on the suppliers' database, where the supplier-side tables stand. */
    private String sup(String sql) {
        // Rewrites every ejc_promaterial_ prefix. If DATABASE() returns "ejc", then "DELETE FROM
        // ejc_promaterial_order" becomes "DELETE FROM `ejc_sup`.ejc_promaterial_order". Tables
        // without that prefix stay in the current database. The name is queried again on each
        // call.
        return sql.replace("ejc_promaterial_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_sup`.ejc_promaterial_");
    }
}
