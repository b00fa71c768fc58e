/*
 * Exercises the rent-order endpoints of the ejc-proequipment-web service through MockMvc and
 * checks the response envelope (code, msg, data) and the stored columns. Before every test seed
 * empties both rent-order tables and inserts two orders: 611311 of org 1 with one detail row of 3
 * units, and 611312 of org 99 with one detail row of 2. Tests that need more state update those
 * rows or insert related rows first, then post JSON and read back through jdbcTemplate.
 */
package com.lorlalio.business.order.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RentOrderControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipment-web";

    /**
     * Both rent-order tables are emptied outright rather than by id range, so counts and page
     * totals in the tests see only the two orders inserted here plus whatever the test itself
     * adds.
     */
    @BeforeEach
    void seed() {
        // Org 1 is the only org seeded; order 611312 sits in org 99, and queryList answers a total
        // of 1 with DD-1, so 611312 is not among the listed orders.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The saveOrUpdate test expects a non-empty billCode in the answer for a new order.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (611391, 1, 'RENT_ORDER_CODE', 'DD', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_order");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_order_detail");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_order (id, tenant_id, bill_code, org_id, rent_type, project_name, equipment_name,"
                + " supplier_name, commit_id, bill_state, receive_state, deliver_state, order_flag, dr) VALUES"
                + " (611311, 1, 'DD-1', 1, '1', '一号楼', '塔吊', '甲租赁', 1, 1, 0, 0, 0, 0),"
                + " (611312, 1, 'DD-2', 99, '2', '二号楼', '泵车', '乙租赁', 1, 0, 0, 0, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_order_detail (id, tenant_id, pid, equipment_name, order_nums_sum, dr)"
                + " VALUES (611321, 1, 611311, '塔吊', 3, 0), (611322, 1, 611312, '泵车', 2, 0)");
    }

    @Test
    void saveOrUpdateStoresANewOrderWithItsCodeAndEquipmentNames() throws Exception {
        // A new order with two detail rows marked rowState add; the stored header gets the row
        // equipment names joined in row order ("挖机,铲车"), order_flag 0 and two detail rows whose
        // pid is the new order id.
        mvc(SERVICE).perform(post(SERVICE, "/rentOrder/saveOrUpdate").content("{\"orgId\":\"1\",\"rentType\":\"1\",\"projectName\":\"三号楼\","
                        + "\"rentOrderDetailList\":[{\"equipmentName\":\"挖机\",\"orderNumsSum\":2,\"rowState\":\"add\"},"
                        + "{\"equipmentName\":\"铲车\",\"orderNumsSum\":1,\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        // Project name '三号楼' is unique here because seed emptied the table, so queryForMap finds
        // exactly one row.
        Map<String, Object> stored = jdbcTemplate.queryForMap("SELECT id, equipment_name, order_flag FROM ejc_proequipment_rent_order WHERE project_name = '三号楼'");
        assertEquals("挖机,铲车", stored.get("equipment_name"));
        assertEquals(0, ((Number) stored.get("order_flag")).intValue());
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipment_rent_order_detail WHERE pid = ?", Integer.class, stored.get("id")));
    }

    @Test
    void queryDetailAnswersTheOrderWithItsRows() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/rentOrder/queryDetail?id=611311"))
                .andExpect(jsonPath("$.data.billCode").value("DD-1")).andExpect(jsonPath("$.data.rentOrderDetailList[0].equipmentName").value("塔吊"));
    }

    @Test
    void updateOrderFlagOfACompanyOrderClosesItAtTheEquipmentCompanyToo() throws Exception {
        // the equipment company's rent-out order made from this order (ejc-proequipmentcorpout-web)
        jdbcTemplate.update("REPLACE INTO ejc_outequipmentcorp_rent_order (id, tenant_id, order_flag, receive_state, dr, version) VALUES (611311, 1, '0', '1', 0, 0)");
        // Closing order 611311 sets order_flag to 1 on both this order and the equipment company's
        // row with the same id; a second close of the same order is refused with a message.
        mvc(SERVICE).perform(post(SERVICE, "/rentOrder/updateOrderFlag").content("{\"id\":\"611311\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT order_flag FROM ejc_outequipmentcorp_rent_order WHERE id = 611311", String.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT order_flag FROM ejc_proequipment_rent_order WHERE id = 611311", Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/rentOrder/updateOrderFlag").content("{\"id\":\"611311\"}"))
                .andExpect(jsonPath("$.msg").value("订单已被关闭！"));
    }

    @Test
    void updateReceivedRecordsAPartialReceiptOnTheRows() throws Exception {
        // receiveState 2 with 2 of the row's 3 ordered units received: the header takes state 2
        // and the row stores receiveNumsSum 2.
        mvc(SERVICE).perform(post(SERVICE, "/rentOrder/updateReceived").content("{\"id\":\"611311\",\"receiveState\":2,"
                        + "\"rentOrderDetailList\":[{\"id\":\"611321\",\"receiveNumsSum\":2}]}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT receive_state FROM ejc_proequipment_rent_order WHERE id = 611311", Integer.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT receive_nums_sum FROM ejc_proequipment_rent_order_detail WHERE id = 611321", Integer.class));
    }

    @Test
    void theEquipmentCompanysFullReceiptOfAnOrderReceivesAllItsRows() throws Exception {
        // as the company's rent-out order pushes it (IRentReceiptsApi.receiptsSync)
        mvc(SERVICE).perform(post(SERVICE, "/api/rentReceipts/receiptsSync?type=rentOrder").content("{\"id\":\"611311\",\"receiveState\":\"1\","
                        + "\"rentOrderDetailList\":[{\"id\":\"611321\",\"orderId\":\"611311\",\"receiveNumsSum\":3}]}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT receive_state FROM ejc_proequipment_rent_order WHERE id = 611311", Integer.class));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT receive_nums_sum FROM ejc_proequipment_rent_order_detail WHERE id = 611321", Integer.class));
    }

    @Test
    void updateReceivedRefusesAnOrderAlreadyReceived() throws Exception {
        // With receive_state already 1, updateReceived answers code 1 and the message instead of
        // storing; seed's value 0 lets the other tests pass.
        jdbcTemplate.update("UPDATE ejc_proequipment_rent_order SET receive_state = 1 WHERE id = 611311");
        mvc(SERVICE).perform(post(SERVICE, "/rentOrder/updateReceived").content("{\"id\":\"611311\",\"receiveState\":3}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("该订单已被操作,请刷新后重试"));
    }

    @Test
    void updateDeliverStateStoresTheState() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/rentOrder/updateDeliverState").content("{\"id\":\"611311\",\"deliverState\":2}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT deliver_state FROM ejc_proequipment_rent_order WHERE id = 611311", Integer.class));
    }

    @Test
    void anApprovedOrderOfASupplierContractIsPushedToTheSupplierAndAwaitsReceipt() throws Exception {
        // Registers the bill type code that the approval callback below uses, mapped to
        // service_name rentOrder.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (611381, 1, 'EJCBT202205000003', '设备租赁订单', 'rentOrder', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_supplier (id, tenant_id, name, cooperate, dr) VALUES (611382, 1, '乙租赁', 1, 0)");
        // The contract uses a plain INSERT with a fixed id, so it is deleted first;
        // rent_harbor_type 2 is the contract kind this test sets up for the push.
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_contract WHERE id = 611383");
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_contract (id, tenant_id, rent_harbor_type, dr) VALUES (611383, 1, 2, 0)");
        // receive_state starts as NULL so the assertion of 0 shows that approval set it.
        jdbcTemplate.update("UPDATE ejc_proequipment_rent_order SET supplier_id = 611382, contract_id = 611383, receive_state = NULL WHERE id = 611312");
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE supplier_id = '611382'");
        // Approval with state 3 leaves order 611312 awaiting receipt (receive_state 0) and writes
        // one data_push_stub row for supplier 611382.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=EJCBT202205000003&billId=611312&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT receive_state FROM ejc_proequipment_rent_order WHERE id = 611312", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE supplier_id = '611382'", Integer.class));
    }

    @Test
    void queryPhoneAnswersTheCallersMobile() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_employee (id, tenant_id, name, mobile_phone, dr) VALUES (611371, 1, '李四', '13900000000', 0)");
        // The caller is identified by the employeeId header, and the answer is that employee's
        // mobile_phone.
        mvc(SERVICE).perform(get(SERVICE, "/rentOrder/queryPhone").header("employeeId", 611371L))
                .andExpect(jsonPath("$.data").value("13900000000"));
    }

    @Test
    void getBillShareLinkAnswersTheSuppliersLink() throws Exception {
        jdbcTemplate.update("UPDATE ejc_proequipment_rent_order SET supplier_id = 611372 WHERE id = 611311");
        mvc(SERVICE).perform(get(SERVICE, "/rentOrder/getBillShareLink?id=611311"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.shareLink").isNotEmpty());
    }

    @Test
    void deleteMarksTheOrderDeleted() throws Exception {
        // delete takes a JSON array of orders; the row is kept and marked dr = 1.
        mvc(SERVICE).perform(post(SERVICE, "/rentOrder/delete").content("[{\"id\":\"611312\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_proequipment_rent_order WHERE id = 611312", Integer.class));
    }

    @Test
    void queryListAnswersTheOrdersOfTheCallersOrgs() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/rentOrder/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("DD-1"));
    }

    @Test
    void excelExportWritesTheOrdersWithTheirStatesInWords() throws Exception {
        // An empty filter object exports every order the export query selects; the response body
        // is read as an xlsx workbook.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/rentOrder/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 1 means a header row plus one data row.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            // Cells 5 and 7 of that data row hold states written as text rather than their numeric
            // codes.
            assertEquals("待接收", workbook.getSheetAt(0).getRow(1).getCell(5).getStringCellValue());
            assertEquals("正常", workbook.getSheetAt(0).getRow(1).getCell(7).getStringCellValue());
        }
    }

    @Test
    void refRentOrderDataAnswersTheAskedPage() throws Exception {
        // pageSize=1 caps the answered records at one even though seed stores two orders.
        mvc(SERVICE).perform(get(SERVICE, "/rentOrder/refRentOrderData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
