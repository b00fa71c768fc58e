/*
 * Seeds one enabled material linker in the _zds schema for supplier 92168210. It reads the linker,
 * lists it by supplier and disables it. It then finds the linker among the disabled ones offered
 * for reference and deletes it at the end.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The suppliers' side asks the company side (zdssupplier matLinker/*) for its account's material linker, lists and
 * disables its linkers; a disabled linker is offered for reference.
 */
class MatLinkerControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void theAccountsLinkerIsReadListedAndDisabledOnTheCompanySide() throws Exception {
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // sup_user_id 1 and tenant 1 tie this linker to the request's account for queryDetail;
        // enable_status starts at 1.
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_supplier_material_linker (id, tenant_id, supplier_id, name, tenant, sup_user_id, enable_status,"
                + " date_type, dr) VALUES (92168211, 1, 92168210, '物资联系人甲', 1, 1, 1, 0, 0)");

        // Ids come back as strings, hence the quoted value.
        mvc(SERVICE).perform(get(SERVICE, "/matLinker/queryDetail")).andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.id").value("92168211"));
        // The list filter is a typed condition map: supplierId with type eq.
        mvc(SERVICE).perform(post(SERVICE, "/matLinker/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"supplierId\":"
                        + "{\"type\":\"eq\",\"value\":92168210}}}"))
                .andExpect(jsonPath("$.data.records[0].id").value("92168211"));
        // Setting enableStatus 2 must answer true and is checked in the table next.
        mvc(SERVICE).perform(post(SERVICE, "/matLinker/updateEnableStatus").content("{\"id\":92168211,\"enableStatus\":2}"))
                .andExpect(jsonPath("$.data").value(true));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT enable_status FROM " + zds + ".ejc_supplier_material_linker WHERE id = 92168211", Integer.class));
        // The disabled-linker reference filters on supplierId inside a JSON condition.
        mvc(SERVICE).perform(get(SERVICE, "/matLinker/refUnEnableLinkerData").param("pageNumber", "1").param("pageSize", "10")
                        .param("condition", "{\"supplierId\":92168210}"))
                .andExpect(jsonPath("$.data.records[0].id").value("92168211"));
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supplier_material_linker WHERE id = 92168211");
    }
}
