/*
 * Covers the /matLinker endpoints of ejc-zdssupplier-web and the api paths read by IMatLinkerApi,
 * over a material supplier 199101 seeded with one entrust. The first test saves a linker, lists
 * it, disables it, and reads it back through the api. The second checks that the account batch
 * returns at once when no linker is waiting. The zds helper qualifies only ejc_supplier_ tables
 * with the _zds schema.
 */
package com.lorlalio.business.zdssupplier.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * A linker of a material supplier that has its coordination tenant is stored with the supplier's
 * code and name, listed with its entrusts, disabled, and read back through IMatLinkerApi's paths.
 */
class MatLinkerControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    @Test
    void linkerIsStoredListedDisabledAndAnsweredToTheApi() throws Exception {
        // Clears the supplier, its linkers and its entrusts, so the fixed ids can be inserted
        // again on a rerun.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material WHERE id = 199101"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_linker WHERE supplier_id = 199101"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_linker_entrust WHERE supplier_id = 199101"));
        // Coordination '1' with tenant 199100 gives the supplier its coordination tenant. Its code
        // and name are later copied onto the linker.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material (id, tenant_id, code, name, coordination, tenant, dr) VALUES (199101, 1, 'MS1991', '物资供应商1991', '1', 199100, 0)"));
        // The entrust already names linker 199111 before that linker is saved. The list below
        // shows its entrust name.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_linker_entrust (id, tenant_id, supplier_id, linker_id, entrust_id, entrust_name, dr) VALUES (199121, 1, 199101, 199111, 199112, '王五', 0)"));

        // Saving with the explicit id 199111 stores the linker, and the answer fills supplierName
        // from the supplier row.
        mvc(SERVICE).perform(post(SERVICE, "/matLinker/saveOrUpdate")
                        .content("{\"id\":199111,\"supplierId\":199101,\"name\":\"赵六\",\"mobileLinkPhone\":\"13900199111\",\"enableStatus\":1}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.supplierName").value("物资供应商1991"));
        // The stored linker has the supplier's code and date_type 0.
        assertEquals("MS1991", jdbcTemplate.queryForObject(zds("SELECT supplier_code FROM ejc_supplier_material_linker WHERE id = 199111 AND date_type = 0"), String.class));

        // The list filter uses the params form, with a type of eq and a value, on supplierId.
        mvc(SERVICE).perform(post(SERVICE, "/matLinker/queryList").content("{\"params\":{\"supplierId\":{\"type\":\"eq\",\"value\":199101}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].entrustName").value("王五"));

        // Setting enableStatus 2 disables the linker. The count below shows that its live entrusts
        // are gone too.
        mvc(SERVICE).perform(post(SERVICE, "/matLinker/updateEnableStatus").content("{\"id\":199111,\"enableStatus\":2}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject(zds("SELECT enable_status FROM ejc_supplier_material_linker WHERE id = 199111"), Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supplier_material_linker_entrust WHERE linker_id = 199111 AND dr = 0"), Integer.class));

        // The api returns a plain list, and the first entry carries the saved mobile number.
        mvc(SERVICE).perform(get(SERVICE, "/api/matLinkerApi/getListBySupplierId").param("supplierId", "199101"))
                .andExpect(jsonPath("$.data[0].mobileLinkPhone").value("13900199111"));
        // An unknown id makes queryLinkerByIds answer with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/api/matLinkerApi/queryLinkerByIds").content("[199999]"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void accCoordinationBatchAnswersOnceNoLinkerWaitsForItsAccount() throws Exception {
        // a waiting linker would be posted to its account opening (matLinker/accCoordination), then the batch waits ten minutes
        jdbcTemplate.update(zds("UPDATE ejc_supplier_material_linker SET coo_result = 1 WHERE coo_result IS NULL"));
        mvc(SERVICE).perform(post(SERVICE, "/matLinker/accCoordinationBatch"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("处理成功！"));
    }

    /**
     * Qualifies only names that start with ejc_supplier_, and looks up the current schema on each
     * call.
     */
    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }
}
