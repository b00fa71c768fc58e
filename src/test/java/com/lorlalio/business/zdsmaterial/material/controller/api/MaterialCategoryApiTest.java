/*
 * Seeds a three-level material category chain in the zds schema, with each inner_code holding the
 * ids from the root joined by |. It then checks the second-level list through the injected
 * IZDSMaterialCategoryApi bean and the source-id lookup through MockMvc. seed deletes every
 * category row first, so the results can contain only these three.
 */
package com.lorlalio.business.zdsmaterial.material.controller.api;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.zdsmaterial.material.api.IZDSMaterialCategoryApi;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MaterialCategoryApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    @Autowired
    private IZDSMaterialCategoryApi categoryApi;

    private String zds;

    @BeforeEach
    void seed() {
        zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_material_category");
        // Parameters in order are id, code, name, inner_code, parent_id, source_id and
        // property_flag; tenant, enabled and dr are fixed.
        String insert = "INSERT INTO " + zds + ".ejc_material_category (id, tenant_id, code, name, inner_code, parent_id, source_id,"
                + " enabled, property_flag, dr) VALUES (?, 1, ?, ?, ?, ?, ?, 1, ?, 0)";
        jdbcTemplate.update(insert, 204101L, "01", "钢材", "204101", null, "S1", 0);
        jdbcTemplate.update(insert, 204102L, "0101", "螺纹钢", "204101|204102", 204101L, "S2", 0);
        jdbcTemplate.update(insert, 204103L, "010101", "HRB400", "204101|204102|204103", 204102L, "S3", 1);
    }

    @Test
    void theFeignClientReachesTheSecondLevelAndTheSourceIdsAreFilteredByPropertyFlag() throws Exception {
        CommonResponse<List<MaterialCategoryVO>> second = categoryApi.getMaterialSecondCategoryList();
        assertEquals(0, second.getCode());
        // Only the middle category 204102, whose parent is the root, comes back as second level.
        assertEquals(java.util.Collections.singletonList(204102L), second.getData().stream().map(MaterialCategoryVO::getId).collect(Collectors.toList()));

        // S2 has property_flag 0 and S3 has 1, so asking for flag 1 leaves only S3's code 010101.
        mvc(SERVICE).perform(post(SERVICE, "/api/zdsMaterialCategory/getAllBySourceIdsAndPropertyFlag?propertyFlag=1")
                        .content("[\"S2\",\"S3\"]"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data[*].code", contains("010101")));
    }
}
