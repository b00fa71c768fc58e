/*
 * Checks two supplier delivery endpoints against a live database. One test checks that a
 * contract-name search lists only the current tenant's delivery. The other checks that saving a
 * delivery adds only its own tax money to the order's in-transit total. Each test seeds rows with
 * JDBC into the suppliers' "_zds" schema, calls the service through MockMvc, then reads the JSON
 * reply or the stored row.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class SupDeliveryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void theDeliveriesOfTheTenantAreFoundByTheirContract() throws Exception {
        // The suppliers' tables live in a schema named after the connected database plus "_zds".
        // The name is back-quoted in each statement so it is read as one identifier.
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Removing the fixed ids first lets the insert below run again on a database left by an
        // earlier run without a duplicate-key failure.
        jdbcTemplate.update("DELETE FROM `" + db + "`.ejc_supbusiness_delivery WHERE id IN (207861, 207862)");
        // Both rows carry the same contract name and differ only in tenant_id (1 and 2), so the
        // text matches both. A total of 1 with FH-207861 shows that tenant 2's row is filtered
        // out.
        jdbcTemplate.update("INSERT INTO `" + db + "`.ejc_supbusiness_delivery (id, tenant_id, bill_code, contract_name, dr) VALUES"
                + " (207861, 1, 'FH-207861', '钢筋采购合同207861', 0), (207862, 2, 'FH-207862', '钢筋采购合同207861', 0)");
        // searchText holds part of the contract name, not a bill code, so the match must come from
        // contract_name.
        mvc(SERVICE).perform(post(SERVICE, "/supDelivery/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"合同207861\"}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].billCode").value("FH-207861"));
    }

    @Test
    void aSavedDeliveryPutsOnlyItsOwnMoneyInTransit() throws Exception {
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        // Only the delivery is cleared. The order and its detail use REPLACE INTO, so their fixed
        // ids are reset to the same values on every run.
        jdbcTemplate.update("DELETE FROM " + db + ".ejc_supbusiness_delivery WHERE id = 207865");
        // The order already shows 100 delivered and 113 with tax, and the figure checked below
        // must not include them.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supbusiness_order (id, tenant_id, bill_code, delivered_mny, delivered_tax_mny, dr)"
                + " VALUES (207863, 1, 'DD-207863', 100, 113, 0)");
        // The detail has 10 ordered and 5 delivered, so a delivery of 2 stays within what remains.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supbusiness_order_detail (id, tenant_id, order_id, detail_num, delivered_num, dr)"
                + " VALUES (207864, 1, 207863, 10, 5, 0)");
        // Worked number: 2 units at tax price 11.3 gives 22.6, the expected deliverying_tax_mny.
        // compareTo is used below so a stored 22.60 still equals 22.6.
        mvc(SERVICE).perform(post(SERVICE, "/supDelivery/saveOrUpdate").content("{\"id\":207865,\"orderId\":207863,\"detailList\":"
                + "[{\"sourceDetailId\":207864,\"deliveryNum\":2,\"detailPrice\":10,\"detailTaxPrice\":11.3}]}")).andExpect(jsonPath("$.code").value(0));
        // what was delivered before stays out of the money in transit, which submitting adds to it
        assertEquals(0, new BigDecimal("22.6").compareTo(jdbcTemplate.queryForObject("SELECT deliverying_tax_mny FROM " + db
                + ".ejc_supbusiness_order WHERE id = 207863", BigDecimal.class)));
    }
}
