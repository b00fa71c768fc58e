/*
 * Reseeds four material rows before each test, then checks that both lookups, by supplier ids and
 * by row ids, leave out rows marked dr = 1.
 */
package com.lorlalio.business.zdssupplier.material.controller.api;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The material services ask for the materials that material suppliers supply, by supplier and by row.
 */
class MatSupplierMaterialInfoApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    @BeforeEach
    void seed() {
        // Deleting the four ids first lets every test insert the same rows again.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_material_info WHERE id BETWEEN 199101 AND 199104"));
        // Rows 199101 and 199102 are live under supplier 199100. Row 199103 belongs to the same
        // supplier but has dr = 1, and row 199104 is live under supplier 199109.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_material_info (id, tenant_id, supplier_id, material_id, brand_id, dr) VALUES"
                + " (199101, 1, 199100, 11, 21, 0), (199102, 1, 199100, 12, 22, 0), (199103, 1, 199100, 13, 23, 1), (199104, 1, 199109, 14, 24, 0)"));
    }

    @Test
    void theLiveMaterialRowsOfTheSuppliersAndOfTheIdsAreAnswered() throws Exception {
        // Supplier 199100 yields only its two live rows: 199104 belongs to another supplier and
        // 199103 is marked deleted. The ids come back as JSON strings, so the matcher compares
        // text, in any order.
        mvc(SERVICE).perform(post(SERVICE, "/api/matSupplierMaterialInfoApi/getAllBySupplierIds").content("[199100]"))
                .andExpect(jsonPath("$.data[*].id", containsInAnyOrder("199101", "199102")));
        // Of the three ids asked for, only 199103 is dropped, for its dr = 1, even though 199104
        // belongs to a different supplier.
        mvc(SERVICE).perform(post(SERVICE, "/api/matSupplierMaterialInfoApi/getAllByIds").content("[199102, 199103, 199104]"))
                .andExpect(jsonPath("$.data[*].id", containsInAnyOrder("199102", "199104")));
    }

    /**
     * Moves each ejc_supplier_ table into the schema named after the current database plus _zds.
     */
    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }
}
