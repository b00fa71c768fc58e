/*
 * Drives the out-warehouse order endpoints of the ejc-promaterial-web service against one
 * requisition (out store 135800) with two sub rows. Saving an order is expected to add its
 * outNewNum to the requisition's already_out_num and to refuse more than a sub row's num.
 * getReceiveDetail is expected to report each sub row's remainder after earlier orders. Deleting
 * is expected to subtract the quantity again, but it must be refused while a material summary
 * covers the order's approval time for its org.
 */
package com.lorlalio.business.promaterial.outWarehouseOrder.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OutWarehouseOrderControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    @BeforeEach
    void seed() {
        // The order tables are emptied outright, so the count checks below see only what each test
        // creates. The requisition is cleared by its fixed id.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_out_warehouse_order");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_out_warehouse_order_detail");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_out_store WHERE id = 135800");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_out_store_sub WHERE out_store_id = 135800");
        // already_out_num starts at 0; the save test expects 3, and the delete test sets it to 4
        // first.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_out_store (id, tenant_id, bill_code, bill_state, org_id, already_out_num, dr)"
                + " VALUES (135800, 1, 'LY-135800', 3, 1, 0, 0)");
        // Sub row 135801 holds 10 and sub row 135802 holds 6; only 135801 is ever issued from.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_out_store_sub (id, tenant_id, out_store_id, check_detail_id, material_id, material_code,"
                + " material_name, spec, unit, num, price, money, dr) VALUES"
                + " (135801, 1, 135800, 135811, 9001, 'M9001', '钢筋', 'HRB400', '吨', 10, 3000, 30000, 0),"
                + " (135802, 1, 135800, 135812, 9002, 'M9002', '水泥', 'P.O42.5', '吨', 6, 400, 2400, 0)");
        // INSERT IGNORE keeps an existing row with this id. The rule is seeded for the save, whose
        // billCode is asserted non-empty.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (135803, 1, 'Invoice_Open_Apply_Code', 'CKD', 4, 0)");
    }

    @Test
    void getReceiveDetailAnswersTheRequisitionRowsWithWhatIsLeftToIssue() throws Exception {
        // An earlier order on requisition 135800, with one row that issues 4 of sub row 135801's
        // 10.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_out_warehouse_order (id, tenant_id, promaterial_id, bill_state, dr) VALUES (135820, 1, 135800, 3, 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_out_warehouse_order_detail (id, tenant_id, out_warehouse_id, source_detail_id, check_detail_id,"
                + " num, out_new_num, dr) VALUES (135821, 1, 135820, 135801, 135811, 10, 4, 0)");
        // Row 0 is expected to show alreadyNum 4 and 10 - 4 = 6 left to issue. Row 1 has no orders
        // against it, so its full 6 remains.
        mvc(SERVICE).perform(get(SERVICE, "/outWarehouseOrder/getReceiveDetail").param("id", "135800"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].materialCode").value("M9001"))
                .andExpect(jsonPath("$.data[0].alreadyNum").value(4))
                .andExpect(jsonPath("$.data[0].outNewNum").value(6))
                .andExpect(jsonPath("$.data[0].collectionNum").value(1))
                .andExpect(jsonPath("$.data[1].outNewNum").value(6));
    }

    @Test
    void saveOrUpdateStoresTheOrderAndCountsItsQuantityOnTheRequisition() throws Exception {
        // Issuing 3 of sub row 135801's 10 is expected to show alreadyNum 3 on the row and to
        // raise the requisition's already_out_num from 0 to 3.
        mvc(SERVICE).perform(post(SERVICE, "/outWarehouseOrder/saveOrUpdate").content("{\"promaterialId\":135800,\"projectName\":\"一号楼\","
                        + "\"outWarehouseOrderDetailList\":[{\"sourceDetailId\":135801,\"checkDetailId\":135811,\"materialName\":\"钢筋\",\"num\":10,\"outNewNum\":3}]}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andExpect(jsonPath("$.data.outWarehouseOrderDetailList[0].alreadyNum").value(3));
        assertEquals(0, new BigDecimal("3").compareTo(jdbcTemplate.queryForObject(
                "SELECT already_out_num FROM ejc_promaterial_out_store WHERE id = 135800", BigDecimal.class)));
        // The join confirms that the row was stored under the header that carries the posted
        // projectName.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_promaterial_out_warehouse_order_detail d"
                + " JOIN ejc_promaterial_out_warehouse_order o ON o.id = d.out_warehouse_id WHERE o.project_name = '一号楼'", Integer.class));
    }

    @Test
    void saveOrUpdateRefusesMoreThanTheRequisitionRowHolds() throws Exception {
        // 11 passes sub row 135801's num of 10. Matchers.not(0) accepts any non-zero code, so only
        // the message pins down which failure occurred.
        mvc(SERVICE).perform(post(SERVICE, "/outWarehouseOrder/saveOrUpdate").content("{\"promaterialId\":135800,"
                        + "\"outWarehouseOrderDetailList\":[{\"sourceDetailId\":135801,\"checkDetailId\":135811,\"num\":10,\"outNewNum\":11}]}"))
                .andExpect(jsonPath("$.code").value(Matchers.not(0)))
                .andExpect(jsonPath("$.msg").value("出库数量超过领用数量"));
        // The refused save must leave no order row.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_promaterial_out_warehouse_order", Integer.class));
    }

    @Test
    void deleteGivesTheQuantityBackUnlessTheDayIsAudited() throws Exception {
        // Sets already_out_num to the 4 that the order seeded below holds, so that the delete can
        // bring it to exactly 0.
        jdbcTemplate.update("UPDATE ejc_promaterial_out_store SET already_out_num = 4 WHERE id = 135800");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_out_warehouse_order (id, tenant_id, bill_code, org_id, promaterial_id, bill_state, approve_time, dr)"
                + " VALUES (135830, 1, 'CKD-1', 1, 135800, 3, '2026-03-05 10:00:00', 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_out_warehouse_order_detail (id, tenant_id, out_warehouse_id, source_detail_id, out_new_num, dr)"
                + " VALUES (135831, 1, 135830, 135801, 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_material_summary WHERE id = 135840");
        // A summary for org 1 whose date range contains the order's approve_time. While it exists,
        // the delete is refused with a message naming the bill code.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_material_summary (id, tenant_id, org_id, start_tab_date, end_tab_date, dr)"
                + " VALUES (135840, 1, 1, '2026-03-01', '2026-03-31', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/outWarehouseOrder/delete").content("[{\"id\":135830}]"))
                .andExpect(jsonPath("$.msg").value("单据[CKD-1]已被稽核汇总统计,无法删除"));
        // With the summary gone, the same delete goes through.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_material_summary WHERE id = 135840");
        mvc(SERVICE).perform(post(SERVICE, "/outWarehouseOrder/delete").content("[{\"id\":135830}]"))
                .andExpect(jsonPath("$.code").value(0));
        // 4 - 4 = 0 once the order's quantity is given back. The order row stays with dr 1, so it
        // is marked rather than removed.
        assertEquals(0, BigDecimal.ZERO.compareTo(jdbcTemplate.queryForObject(
                "SELECT already_out_num FROM ejc_promaterial_out_store WHERE id = 135800", BigDecimal.class)));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_promaterial_out_warehouse_order WHERE id = 135830", Integer.class));
        // a second delete of the same order finds nothing left to give back
        mvc(SERVICE).perform(post(SERVICE, "/outWarehouseOrder/delete").content("[{\"id\":135830}]"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
