/*
 * Covers the order endpoints. syncOrder takes an order pushed as a "transData" form parameter and
 * stores it under its source id. queryList lists orders by the account's linker. The sync tests
 * push one order twice and check the stored status and detail row. The list test seeds linker,
 * entrust and order rows and expects only the order whose linker is entrusted to the account's
 * linker.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SupOrderControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aPushedOrderIsKeptOnceAndItsDeliveryStateFollowsTheDeliveredRows() throws Exception {
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Rows are cleared by source_id, because the pushed id lands there. The stored order's own
        // id is not assumed to be 207871.
        jdbcTemplate.update("DELETE FROM `" + db + "`.ejc_supbusiness_order WHERE source_id = 207871");
        // %s fills in deliveredNum, so the same order can be pushed first undelivered (0 of 4) and
        // then fully delivered (4 of 4).
        String order = "{\"id\":207871,\"billCode\":\"DD-1\",\"deliveryStatus\":0,\"detailList\":[{\"id\":207872,\"detailNum\":4,\"deliveredNum\":%s}]}";
        mvc(SERVICE).perform(post(SERVICE, "/supOrder/syncOrder").param("transData", String.format(order, 0)))
                .andExpect(jsonPath("$.code").value(0));
        // The second push reuses the id. The single-row queries below would throw if a second
        // order or detail row had been made, so they also prove the order is kept once.
        mvc(SERVICE).perform(post(SERVICE, "/supOrder/syncOrder").param("transData", String.format(order, 4)))
                .andExpect(jsonPath("$.code").value(0));
        // The pushed deliveryStatus is still 0, yet 2 is stored. The status is worked out from
        // deliveredNum reaching detailNum (4 of 4), not copied from the payload.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT delivery_status FROM `" + db + "`.ejc_supbusiness_order WHERE source_id = 207871", Integer.class));
        // The join finds the detail under the stored order's id. The expected 4 shows the second
        // push updated the first push's row, which held 0.
        assertEquals(4, jdbcTemplate.queryForObject("SELECT d.delivered_num FROM `" + db + "`.ejc_supbusiness_order_detail d JOIN `" + db
                + "`.ejc_supbusiness_order o ON d.order_id = o.id WHERE o.source_id = 207871", Integer.class));
    }

    @Test
    void aResyncedOrderWithNothingDeliveredStillAwaitsDelivery() throws Exception {
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("DELETE FROM `" + db + "`.ejc_supbusiness_order WHERE source_id = 207876");
        // Both pushes carry 0 of 4 delivered.
        String order = "{\"id\":207876,\"billCode\":\"DD-2\",\"deliveryStatus\":0,\"detailList\":[{\"id\":207877,\"detailNum\":4,\"deliveredNum\":0}]}";
        mvc(SERVICE).perform(post(SERVICE, "/supOrder/syncOrder").param("transData", order)).andExpect(jsonPath("$.code").value(0));
        // Re-sending an identical order leaves deliveryStatus at 0 in the returned data.
        mvc(SERVICE).perform(post(SERVICE, "/supOrder/syncOrder").param("transData", order)).andExpect(jsonPath("$.data.deliveryStatus").value(0));
    }

    @Test
    void theOrdersOfTheAccountsLinkerAndOfTheLinkersItStandsInForAreListed() throws Exception {
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        // the company side (openapi/api/matLinkerApi/getEntrustUserIdAndTenant) answers the account's linker and whom it stands in for
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supplier_material_linker (id, tenant_id, name, tenant, sup_user_id, date_type, dr)"
                + " VALUES (92168451, 1, '经办人', 1, 1, 0, 0), (92168452, 1, '委托人', 1, 92168450, 0, 0)");
        // The entrust row ties linker 92168451 to 92168452 as the linker it stands in for.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supplier_material_linker_entrust (id, tenant_id, linker_id, entrust_id, dr)"
                + " VALUES (92168454, 1, 92168451, 92168452, 0)");
        // Both orders match the search prefix. Only 92168455 points to an entrusted linker, while
        // 92168459 matches no linker row, so one record is expected.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supbusiness_order (id, tenant_id, bill_code, supplier_linker_id, dr)"
                + " VALUES (92168455, 1, 'DD-92168455', 92168452, 0), (92168456, 1, 'DD-92168456', 92168459, 0)");
        // The search text is a shared prefix, so dropping the second order can only come from the
        // linker filter.
        mvc(SERVICE).perform(post(SERVICE, "/supOrder/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"DD-9216845\"}"))
                .andExpect(jsonPath("$.data.records.length()").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("DD-92168455"));
        // Only the linker rows are removed. The entrust and order rows remain until the next run's
        // REPLACE resets them.
        jdbcTemplate.update("DELETE FROM " + db + ".ejc_supplier_material_linker WHERE id IN (92168451, 92168452)");
    }
}
