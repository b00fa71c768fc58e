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
        mvc(SERVICE).perform(post(SERVICE, "/supReturnGoods/syncReturnGoods").param("transData", "{\"id\":207811,\"billCode\":\"TH-1\","
                + "\"returnGoodsDetailList\":[{\"id\":207812},{\"id\":207813}]}"))
                .andExpect(jsonPath("$.data.signStatus").value(1));
        Long id = jdbcTemplate.queryForObject(zds("SELECT id FROM ejc_supbusiness_return_goods WHERE source_id = '207811' AND bill_code = 'TH-1'"), Long.class);
        assertEquals(2, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supbusiness_return_goods_detail WHERE pid = " + id), Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/supReturnGoods/deleteById").param("transData", "{\"id\":207811}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supbusiness_return_goods WHERE source_id = '207811' AND dr = 0"), Integer.class));
    }

    /** The statement on the zds database, where the suppliers' side's tables stand. */
    private String zds(String sql) {
        return sql.replace("ejc_supbusiness_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supbusiness_");
    }
}
