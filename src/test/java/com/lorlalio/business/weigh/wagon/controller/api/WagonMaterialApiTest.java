/*
 * Tests the wagon-material lookups of the weigh service against material and project rows for
 * project 187. Both tables are emptied and reseeded before each test. Material 11 has an older
 * setting with automaticWeigh 1 and a newer one with 0, and material 12 has one setting with 1.
 * The project has a binding OFF with start_flag 1 and a binding P-187 with start_flag 0.
 */
package com.lorlalio.business.weigh.wagon.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WagonMaterialApiTest extends ServiceTestSupport {

    private static final String SERVICE = "sdbj-weigh-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_weigh_wagon_material");
        jdbcTemplate.update("DELETE FROM ejc_weigh_wagon_project");
        // create_time decides which setting of a material counts; rows 1 and 2 both cover material
        // 11 with different automaticWeigh values.
        String material = "INSERT INTO ejc_weigh_wagon_material (id, tenant_id, project_id, material_id, automatic_weigh, dr, create_time) VALUES (?, 1, 187, ?, ?, 0, ?)";
        jdbcTemplate.update(material, 1, 11, 1, "2024-01-01 00:00:00");
        jdbcTemplate.update(material, 2, 11, 0, "2024-02-01 00:00:00");
        jdbcTemplate.update(material, 3, 12, 1, "2024-01-01 00:00:00");
        String project = "INSERT INTO ejc_weigh_wagon_project (id, tenant_id, project_id, wagon_id, wagon_type_code, start_flag, dr) VALUES (?, 1, 187, 5, ?, ?, 0)";
        jdbcTemplate.update(project, 1, "OFF", 1);
        jdbcTemplate.update(project, 2, "P-187", 0);
    }

    @Test
    void queryMaterialAutomaticWeighAnswersTheLatestSetting() throws Exception {
        // Material 11 answers 0, the value of the newer row 2, not the 1 of the older row 1.
        mvc(SERVICE).perform(get(SERVICE, "/api/wagonMaterial/queryMaterialAutomaticWeigh?projectId=187&materialId=11"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.automaticWeigh").value(0));
    }

    @Test
    void queryMaterialAutomaticWeighListTakesTheIdsFromTheQuery() throws Exception {
        // materialIdList arrives as a comma-separated query parameter; one entry comes back for
        // each of the two materials.
        mvc(SERVICE).perform(get(SERVICE, "/api/wagonMaterial/queryMaterialAutomaticWeighList?projectId=187&materialIdList=11,12"))
                .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[?(@.materialId == 12)].automaticWeigh").value(1));
    }

    @Test
    void queryWeighTypeListAnswersOneSettingAMaterial() throws Exception {
        // Material 13 has no row and is left out, leaving two entries; material 11 again takes its
        // newer value 0.
        mvc(SERVICE).perform(post(SERVICE, "/api/wagonMaterial/queryWeighTypeList").content("{\"projectId\":187,\"materialIdList\":[11,12,13]}"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[?(@.materialId == 11)].automaticWeigh").value(0))
                .andExpect(jsonPath("$.data[?(@.materialId == 12)].automaticWeigh").value(1));
    }

    @Test
    void queryProjConfigAnswersTheBindingInUse() throws Exception {
        // The binding with start_flag 0 is answered, not the one with flag 1.
        mvc(SERVICE).perform(get(SERVICE, "/api/wagonMaterial/queryProjConfig?projectId=187"))
                .andExpect(jsonPath("$.data.wagonTypeCode").value("P-187"));
    }
}
