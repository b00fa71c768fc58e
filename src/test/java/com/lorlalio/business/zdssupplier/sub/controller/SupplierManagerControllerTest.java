/*
 * Creates a project manager through saveOrUpdate and takes the generated id from the JSON
 * response. It then disables that manager through updateEnableStatus with coordination "0", and
 * confirms that the stored enable_status is 2. The second call depends on the id returned by the
 * first.
 */
package com.lorlalio.business.zdssupplier.sub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SupplierManagerControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    private String zds(String sql) {
        // Points each supplier table at the current database's "_zds" schema.
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }

    @Test
    void managerIsSavedAndDisabledWithoutCoordination() throws Exception {
        // Deleting by supplier 19921 also removes any manager row that another test seeded for
        // that supplier; SubManagerApiTest reseeds its own row by id.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_project_manager WHERE supplier_id = 19921"));
        String saved = mvc(SERVICE).perform(post(SERVICE, "/supplierManager/saveOrUpdate")
                        .content("{\"supplierId\":19921,\"projectManagerName\":\"王五\",\"enableStatus\":1}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.projectManagerName").value("王五"))
                .andReturn().getResponse().getContentAsString();
        // The request sent no id, so it is read from data.id; fastjson returns null if it is
        // absent, and "null" would then end up in the next request body.
        Long id = JSONObject.parseObject(saved).getJSONObject("data").getLong("id");

        mvc(SERVICE).perform(post(SERVICE, "/supplierManager/updateEnableStatus")
                        .content("{\"id\":" + id + ",\"enableStatus\":2,\"coordination\":\"0\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data").value(true));
        // The id is bound as a parameter, so the check reads exactly the row created above.
        assertEquals(2, jdbcTemplate.queryForObject(zds("SELECT enable_status FROM ejc_supplier_sub_project_manager WHERE id = ?"), Integer.class, id));
    }
}
