/*
 * Checks the subcontract type reads offered through IZDSSubTypeApi. Two types are seeded in the
 * zds schema before each test and removed after it: a parent with long code 01 and a child with
 * long code 01.0101. The full list is only searched for the child, because other rows may already
 * stand in the table. The read by ids must return exactly the one row asked for.
 */
package com.lorlalio.business.zdsmaterial.erp.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.zdsmaterial.erp.api.IZDSSubTypeApi;
import com.lorlalio.business.zdsmaterial.material.vo.SubTypeVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The subcontract types, as the other zds services read them through IZDSSubTypeApi.
 */
class SubTypeApiTest extends ServiceTestSupport {

    @Autowired
    private IZDSSubTypeApi subTypeApi;

    /** The statement on the zds database, where the zds material tables stand. */
    private String zds(String sql) {
        return sql.replace("ejc_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_");
    }

    @BeforeEach
    void seed() {
        // Running the delete before the insert lets the fixed ids go in even if an earlier run
        // stopped before its cleanup.
        cleanUp();
        jdbcTemplate.update(zds("INSERT INTO ejc_material_sub_type (id, tenant_id, source_id, code, name, long_code, dr)"
                + " VALUES (204971, 1, 'ST-1', '01', '土建', '01', 0), (204972, 1, 'ST-2', '0101', '钢筋', '01.0101', 0)"));
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_material_sub_type WHERE id IN (204971, 204972)"));
    }

    @Test
    void theTypesAreReadByTheOtherServices() {
        CommonResponse<List<SubTypeVO>> all = subTypeApi.getSubTypeList();
        assertTrue(all.isSuccess(), all.getMsg());
        // anyMatch is used instead of a size check, because the list is not limited to the two
        // seeded rows.
        assertTrue(all.getData().stream().anyMatch(t -> "01.0101".equals(t.getLongCode())));

        // Only 204972 is requested, so a single row with source id ST-2 proves that the ids filter
        // the read; this call's success flag is not checked.
        CommonResponse<List<SubTypeVO>> byIds = subTypeApi.getAllByIds(Arrays.asList(204972L));
        assertEquals(1, byIds.getData().size());
        assertEquals("ST-2", byIds.getData().get(0).getSourceId());
    }
}
