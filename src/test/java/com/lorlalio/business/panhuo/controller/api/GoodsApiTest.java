/*
 * Tests the goods sync API of the panhuo service, where the incoming status and the stored row for
 * a material code decide whether a goods record is created, updated, left alone, deleted or
 * refused. Each case starts from the same two seeded rows and posts bodies built by one helper.
 */
package com.lorlalio.business.panhuo.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GoodsApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-sdbjpanhuo-web";

    @BeforeEach
    void seed() {
        // All goods rows are removed first, so the count of 2 checked later holds; 4001 is stored
        // with status 0 and 4002 with status 2.
        jdbcTemplate.update("DELETE FROM ejc_panhuo_goods");
        jdbcTemplate.update("INSERT INTO ejc_panhuo_goods (id, tenant_id, material_code, material_name, status, dr) VALUES"
                + " (4001, 1, 'ON', '已上架', 0, 0), (4002, 1, 'IDLE', '闲置', 2, 0)");
    }

    /**
     * Builds a sync body for the given code, status and price, always with shelfType "3" and
     * originalprice 100, so a price above 100 exceeds the purchase price.
     */
    private String goods(String code, int status, String price) {
        return "{\"projectSourceId\":\"P1\",\"materialCode\":\"" + code + "\",\"materialName\":\"挖掘机\",\"status\":" + status
                + ",\"shelfType\":\"3\",\"price\":" + price + ",\"originalprice\":100}";
    }

    @Test
    void saveOrUpdateStoresANewIdleGoodsWithTheDefaultShelfFigures() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/api/goods/saveOrUpdate").content(goods("NEW", 2, "80")))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.materialCode").value("NEW"));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_panhuo_goods WHERE material_code = 'NEW'");
        // The stored shelf_type is "1" although the body sent "3", and discount and shelf_mny both
        // take the price of 80.
        assertEquals("1", row.get("shelf_type"));
        assertEquals(0, new BigDecimal("80").compareTo((BigDecimal) row.get("discount")));
        assertEquals(0, new BigDecimal("80").compareTo((BigDecimal) row.get("shelf_mny")));
        assertEquals(0, BigDecimal.ONE.compareTo((BigDecimal) row.get("rotatable_nums")));
        assertEquals(666666L, ((Number) row.get("system_id")).longValue());
        assertEquals(1L, ((Number) row.get("tenant_id")).longValue());
    }

    @Test
    void theStatusDecidesWhetherTheStoredGoodsIsRefusedKeptOrDeleted() throws Exception {
        // A new code with status 0 is refused. ON, stored with status 0, is refused for status 1
        // and answered with code 0 but left unchanged for status 2. IDLE, stored with status 2, is
        // soft-deleted by status 1.
        mvc(SERVICE).perform(post(SERVICE, "/api/goods/saveOrUpdate").content(goods("NEW", 0, "80")))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("不支持直接上架操作！"));
        mvc(SERVICE).perform(post(SERVICE, "/api/goods/saveOrUpdate").content(goods("ON", 1, "80")))
                .andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/api/goods/saveOrUpdate").content(goods("ON", 2, "80")))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("轻量化已上架，不支持更新操作！"));
        mvc(SERVICE).perform(post(SERVICE, "/api/goods/saveOrUpdate").content(goods("IDLE", 1, "80")))
                .andExpect(jsonPath("$.code").value(0));
        // 4001 is unchanged and still has no shelf_type, 4002 now has dr = 1, and the refused NEW
        // body stored nothing.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_panhuo_goods WHERE id = 4001 AND dr = 0 AND shelf_type IS NULL", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_panhuo_goods WHERE id = 4002", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_panhuo_goods WHERE material_code = 'NEW'", Integer.class));
    }

    @Test
    void anIdleGoodsSyncedAgainTakesTheNewValues() throws Exception {
        // Resyncing an idle code updates the stored row in place, keeping id 4002 and taking the
        // new name.
        mvc(SERVICE).perform(post(SERVICE, "/api/goods/saveOrUpdate").content(goods("IDLE", 2, "80")))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.id").value(4002));
        assertEquals("挖掘机", jdbcTemplate.queryForObject("SELECT material_name FROM ejc_panhuo_goods WHERE id = 4002", String.class));
    }

    @Test
    void aShelfPriceAboveThePurchasePriceIsRefused() throws Exception {
        // Price 120 exceeds originalprice 100, so the save is refused and the table keeps only its
        // two seeded rows.
        mvc(SERVICE).perform(post(SERVICE, "/api/goods/saveOrUpdate").content(goods("NEW", 2, "120")))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("上架价格不能大于采购价格！"));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_panhuo_goods", Integer.class));
    }
}
