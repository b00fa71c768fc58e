/*
 * Seeds three brands, two for tenant 1 and one for tenant 2, then checks the reference endpoint
 * and the queryList endpoint against them through MockMvc. The seed first deletes the same ids, so
 * rows left by a failed run do not break the insert.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The brand library: the reference list holds the tenant's brands by sequence, the list
 * filters by name.
 */
class BrandControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    private String zds(String sql) {
        return sql.replace("ejc_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_");
    }

    @BeforeEach
    void seed() {
        cleanUp();
        jdbcTemplate.update(zds("INSERT INTO ejc_material_brand (id, tenant_id, brand_name, source_id, enabled, sequence, dr)"
                + " VALUES (204991, 1, '西门子-测试', 'B-91', 1, 2, 0), (204992, 1, '施耐德-测试', 'B-92', 1, 1, 0),"
                + " (204993, 2, '西门子-测试', 'B-93', 1, 0, 0)"));
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_material_brand WHERE id IN (204991, 204992, 204993)"));
    }

    @Test
    void theTenantsBrandsAreListed() throws Exception {
        // Only the two tenant 1 rows are counted although the tenant 2 row also matches -测试, and
        // the expected order is ascending sequence: B-92 with sequence 1 before B-91 with sequence
        // 2.
        mvc(SERVICE).perform(get(SERVICE, "/brand/refBrandData?pageNumber=1&pageSize=10&searchText=-测试"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].sourceId").value("B-92"))
                .andExpect(jsonPath("$.data.records[1].sourceId").value("B-91"));

        mvc(SERVICE).perform(post(SERVICE, "/brand/queryList")
                        .content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"西门子\",\"params\":{}}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].brandName").value("西门子-测试"));
    }
}
