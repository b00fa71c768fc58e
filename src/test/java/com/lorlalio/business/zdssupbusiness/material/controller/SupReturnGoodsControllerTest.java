/*
 * Tests how the suppliers' service keeps returns pushed to it, and how it writes a supplier's
 * signature back onto the store's return. SQL is routed to the "_zds" schema by the zds helper,
 * which qualifies both the suppliers' tables and the store's tables.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SupReturnGoodsControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aPushedReturnIsKeptWithItsRowsAndDeletedBySourceId() throws Exception {
        jdbcTemplate.update(zds("DELETE FROM ejc_supbusiness_return_goods WHERE source_id = '207811'"));
        // The pushed return 207811 comes with two detail rows and is answered with signStatus 1.
        // source_id is compared as a string, and deleteById is given that same pushed id.
        mvc(SERVICE).perform(post(SERVICE, "/supReturnGoods/syncReturnGoods").param("transData", "{\"id\":207811,\"billCode\":\"TH-1\","
                + "\"returnGoodsDetailList\":[{\"id\":207812},{\"id\":207813}]}"))
                .andExpect(jsonPath("$.data.signStatus").value(1));
        Long id = jdbcTemplate.queryForObject(zds("SELECT id FROM ejc_supbusiness_return_goods WHERE source_id = '207811' AND bill_code = 'TH-1'"), Long.class);
        assertEquals(2, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supbusiness_return_goods_detail WHERE pid = " + id), Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/supReturnGoods/deleteById").param("transData", "{\"id\":207811}"))
                .andExpect(jsonPath("$.code").value(0));
        // Only rows with dr = 0 are counted, so the check holds whether the delete removes the
        // header or only flags it.
        assertEquals(0, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supbusiness_return_goods WHERE source_id = '207811' AND dr = 0"), Integer.class));
    }

    @Test
    void theSuppliersSignatureIsWrittenBackOnTheStoresReturn() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        // The store's return 92168530 starts unsigned, and the suppliers' copy 92168531 points
        // back at it through source_id and source_system_id ejc-business.
        jdbcTemplate.update(zds("REPLACE INTO ejc_store_return_goods (id, tenant_id, bill_code, bill_state, sign_status, dr)"
                + " VALUES (92168530, 1, 'TH-92168530', 3, 0, 0)"));
        jdbcTemplate.update(zds("REPLACE INTO ejc_supbusiness_return_goods (id, tenant_id, bill_code, sign_status, source_id, source_system_id, dr)"
                + " VALUES (92168531, 1, 'TH-92168530', 1, 92168530, 'ejc-business', 0)"));
        // the store (openapi/returnGoods/syncSignStatus) takes the signature on its return
        mvc(SERVICE).perform(post(SERVICE, "/supReturnGoods/syncSignStatus").content("92168531")).andExpect(jsonPath("$.code").value(0));
        // The request body is just the suppliers' return id, and after the call both copies carry
        // sign_status 2.
        assertEquals(2, jdbcTemplate.queryForObject(zds("SELECT sign_status FROM ejc_store_return_goods WHERE id = 92168530"), Integer.class));
        assertEquals(2, jdbcTemplate.queryForObject(zds("SELECT sign_status FROM ejc_supbusiness_return_goods WHERE id = 92168531"), Integer.class));
    }

    /** The statement on the zds database, where the suppliers' side's tables stand. */
    private String zds(String sql) {
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.";
        // In each statement, ejc_supbusiness_ and ejc_store_ table names get the quoted schema and
        // a dot as a prefix, while other tables stay in the current schema.
        return sql.replace("ejc_supbusiness_", db + "ejc_supbusiness_").replace("ejc_store_", db + "ejc_store_");
    }
}
