/*
 * Drives the tax category endpoints of the suppliers' service end to end through MockMvc, while
 * rows are seeded and checked directly in the companion schema, whose name is the current schema
 * with "_zds" appended. Saves, lists, deletes and the reference lookup all go through the web
 * layer, and only the checks use plain SQL. The first test empties the table before it starts, so
 * its totals count only the rows it writes itself.
 */
package com.lorlalio.business.zdssupbusiness.doc.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/** The suppliers' side's tax categories, in the zds database. */
class TaxCotegoryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aSavedCategoryIsListedForItsTenantByCodeOrNameAndDeletedByItsIds() throws Exception {
        // Each statement names the companion schema explicitly, because jdbcTemplate runs against
        // the current schema that SELECT DATABASE() returns.
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbusiness_tax_cotegory");
        // A tenant 2 row with the same code VAT13 is in place before the save, yet the save under
        // tenant 1 must still create tenant 1's own row, since the lookups below expect exactly
        // one match.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbusiness_tax_cotegory (id, tenant_id, category_code, category_name, dr)"
                + " VALUES (20701, 2, 'VAT13', '其他租户', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/taxCotegory/saveOrUpdate").content("{\"categoryCode\":\"VAT13\",\"categoryName\":\"增值税13%\",\"taxRate\":13}"))
                .andExpect(jsonPath("$.data.id").exists());
        assertEquals("增值税13%", jdbcTemplate.queryForObject("SELECT category_name FROM " + zds
                + ".ejc_supbusiness_tax_cotegory WHERE tenant_id = 1 AND category_code = 'VAT13'", String.class));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM " + zds + ".ejc_supbusiness_tax_cotegory WHERE tenant_id = 1", Long.class);

        mvc(SERVICE).perform(post(SERVICE, "/taxCotegory/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"增值税\"}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].categoryCode").value("VAT13"));

        // A body without ids is refused with the failure message asserted here. With ids, the row
        // is only flagged, with dr going from 0 to 1, and stays in the table.
        mvc(SERVICE).perform(post(SERVICE, "/taxCotegory/delete").content("{}")).andExpect(jsonPath("$.msg").value("删除失败：主键为空!"));
        mvc(SERVICE).perform(post(SERVICE, "/taxCotegory/delete").content("{\"ids\":[" + id + "]}"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + zds + ".ejc_supbusiness_tax_cotegory WHERE id = " + id, Integer.class));
    }

    @Test
    void theTaxCategoriesAreReferredFromTheProjectSide() throws Exception {
        jdbcTemplate.update("REPLACE INTO `" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_material_tax_category"
                + " (id, tenant_id, category_code, category_name, dr) VALUES (92168311, 1, 'T92168311', '税目甲', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/taxCotegory/refTaxCotegoryData").param("pageNumber", "1").param("pageSize", "10")
                .param("searchText", "T92168311")).andExpect(jsonPath("$.data.records[0].categoryName").value("税目甲"));
    }
}
