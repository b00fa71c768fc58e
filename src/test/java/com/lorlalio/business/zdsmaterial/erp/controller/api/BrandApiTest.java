/*
 * Checks that the brand read offered through IZDSBrandApi filters by id. Two brands are seeded in
 * the zds schema and only one id is asked for, so exactly one row, with that brand's source id and
 * name, must come back.
 */
package com.lorlalio.business.zdsmaterial.erp.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.zdsmaterial.erp.api.IZDSBrandApi;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The brands, as zdssupplier reads them through IZDSBrandApi.
 */
class BrandApiTest extends ServiceTestSupport {

    @Autowired
    private IZDSBrandApi brandApi;

    private String zds(String sql) {
        // Every occurrence of ejc_ in the statement gets the backtick-quoted zds schema in front
        // of it, so any other text containing ejc_ would be rewritten too; the schema name is
        // queried again on each call.
        return sql.replace("ejc_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_");
    }

    @BeforeEach
    void seed() {
        // Deleting first lets the fixed ids be inserted even when an earlier run stopped before
        // its AfterEach ran.
        cleanUp();
        jdbcTemplate.update(zds("INSERT INTO ejc_material_brand (id, tenant_id, brand_name, source_id, enabled, sequence, dr)"
                + " VALUES (204981, 1, '华新', 'B-1', 1, 1, 0), (204982, 1, '海螺', 'B-2', 1, 2, 0)"));
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_material_brand WHERE id IN (204981, 204982)"));
    }

    @Test
    void theBrandsOfTheIdsAreRead() {
        // Only 204982 is requested, so a size of 1 and the source id B-2 show that 204981 was
        // filtered out.
        CommonResponse<List<BrandVO>> resp = brandApi.getAllByIds(Arrays.asList(204982L));
        assertTrue(resp.isSuccess(), resp.getMsg());
        assertEquals(1, resp.getData().size());
        assertEquals("B-2", resp.getData().get(0).getSourceId());
        assertEquals("海螺", resp.getData().get(0).getBrandName());
    }
}
