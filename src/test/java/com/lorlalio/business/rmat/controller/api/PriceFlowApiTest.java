/*
 * Posts three price flows to the rental materials service and checks them in the table by JDBC. It
 * then deletes by source ids and bill type and checks which row is left; the table is emptied
 * before each test.
 */
package com.lorlalio.business.rmat.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 单价流水: a bill's flows are stored, and deleted again by the bill's ids and type.
 */
class PriceFlowApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-rmat-web";

    @BeforeEach
    void clear() {
        jdbcTemplate.update("DELETE FROM ejc_rmat_price_flow");
    }

    @Test
    void insertFlowStoresTheFlowsAndDelFlowRemovesOnlyThoseOfTheBillsAndType() throws Exception {
        // The second flow has no contract, date or tax price and is still stored, as the count of
        // 3 shows.
        mvc(SERVICE).perform(post(SERVICE, "/api/priceFlow/insertFlow").content("{\"flowList\":["
                + "{\"sourceId\":\"14401\",\"billTypeCode\":\"BT-START\",\"contractId\":\"14410\",\"materialId\":\"14420\",\"useStatus\":\"1\","
                + "\"detailDate\":\"2024-05-01 00:00:00\",\"price\":10,\"taxPrice\":11.3,\"taxRate\":13},"
                + "{\"sourceId\":\"14402\",\"billTypeCode\":\"BT-START\",\"materialId\":\"14421\",\"useStatus\":\"1\",\"price\":5},"
                + "{\"sourceId\":\"14401\",\"billTypeCode\":\"BT-STOP\",\"materialId\":\"14420\",\"useStatus\":\"0\",\"price\":9}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").value(true));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_rmat_price_flow WHERE dr = 0", Integer.class));
        assertEquals(0, new BigDecimal("11.3").compareTo(jdbcTemplate.queryForObject(
                "SELECT tax_price FROM ejc_rmat_price_flow WHERE source_id = 14401 AND bill_type_code = 'BT-START'", BigDecimal.class)));

        // Source 14401 has a BT-STOP flow too, and deleting with type BT-START must leave it.
        mvc(SERVICE).perform(post(SERVICE, "/api/priceFlow/delFlow").content("{\"sourceIds\":[\"14401\",\"14402\"],\"billTypeCode\":\"BT-START\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").value(true));
        // queryForObject throws unless exactly one row matches, so this also proves that only one
        // flow remains.
        assertEquals("BT-STOP", jdbcTemplate.queryForObject("SELECT bill_type_code FROM ejc_rmat_price_flow WHERE dr = 0", String.class));
    }
}
