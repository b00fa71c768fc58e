/*
 * Tests three parts of the material supplier API of ejc-zdssupplier-web, reading results through
 * the zds helper, which qualifies only ejc_supplier_ tables. The first test saves a supplier,
 * lists it, and shows that a second supplier with the same name is refused. The second gives a
 * supplier an ERP id, reads the supplier back as the ERP holds it, and pushes a PO state change,
 * once successfully and once after the ERP row is gone. The third pushes a supplier's supply
 * contents into zdsmaterial's brand relations. The second and third tests remove their rows in
 * finally blocks.
 */
package com.lorlalio.business.zdssupplier.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * A material supplier is stored in the caller's tenant and listed there; a second one with the same name is refused; its
 * ERP id and what the ERP takes of it; its brands pushed to zdsmaterial's brand relations.
 */
class MatSupplierControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    @Test
    void supplierIsStoredListedAndNotStoredTwice() throws Exception {
        // Deleting by name first lets a rerun save the same name again.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material WHERE name = '物资供应商199'"));
        String supplier = "{\"code\":\"MS199\",\"name\":\"物资供应商199\",\"socialCreditCode\":\"91199000000000199X\",\"type\":\"1\"}";
        mvc(SERVICE).perform(post(SERVICE, "/matSupplier/saveOrUpdate").content(supplier))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.code").value("MS199"));
        // The saved row lands in tenant 1, the caller's tenant here, and is not deleted (dr = 0).
        assertEquals(1, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supplier_material WHERE name = '物资供应商199' AND tenant_id = 1 AND dr = 0"), Integer.class));

        // Filters are given as a params map of field name to an operator type and a value, here an
        // exact match on the code.
        mvc(SERVICE).perform(post(SERVICE, "/matSupplier/queryList").content("{\"params\":{\"code\":{\"type\":\"eq\",\"value\":\"MS199\"}}}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].socialCreditCode").value("91199000000000199X"));

        // Only the code changes, so the refusal (code 1) comes from the repeated name.
        mvc(SERVICE).perform(post(SERVICE, "/matSupplier/saveOrUpdate").content(supplier.replace("MS199", "MS199B")))
                .andExpect(jsonPath("$.code").value(1));
        // The count has no dr filter, so even a deleted second row would make it 2.
        assertEquals(1, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supplier_material WHERE name = '物资供应商199'"), Integer.class));
    }

    /**
     * No path of the ERP reads suppliers back: a supplier without an ERP id gets one, is shown as the ERP takes it, and
     * a change of its PO state is pushed to the ERP (added there, since the ERP held none of it) and recorded.
     */
    @Test
    void aSupplierGetsItsErpIdAndItsPoStateIsPushedToTheErp() throws Exception {
        // INSERT IGNORE keeps an existing employee 1, which the later modification record needs as
        // its operator.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_employee (id, tenant_id, code, name, dr) VALUES (1, 1, 'tester', 'tester', 0)");
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material (id, tenant_id, code, name, dr) VALUES (92690010, 1, 'WZ-92690010', '九六九PO供应商', 0)"));
        try {
            // The body is the bare supplier id, not a JSON object.
            mvc(SERVICE).perform(post(SERVICE, "/matSupplier/syncSupplierErpSid").content("92690010")).andExpect(jsonPath("$.code").value(0));
            // The ERP id assigned by the call is read back and used as the sid to look up in
            // zds_erp_stub_row.
            String sid = jdbcTemplate.queryForObject(zds("SELECT third_source_id FROM ejc_supplier_material WHERE id = 92690010"), String.class);
            mvc(SERVICE).perform(get(SERVICE, "/matSupplier/getSupErpInfo?supplierId=92690010"))
                    .andExpect(jsonPath("$.data.C_PS_MESupplierInfoOID").value(sid))
                    .andExpect(jsonPath("$.data.CompanyName").value("九六九PO供应商"));

            mvc(SERVICE).perform(get(SERVICE, "/matSupplier/updatePOSupplierData?supplierId=92690010&poState=1")).andExpect(jsonPath("$.code").value(0));
            // The ERP row for that sid must now hold IsPO 1.
            assertEquals(1, JSONObject.parseObject(jdbcTemplate.queryForObject("SELECT body FROM zds_erp_stub_row WHERE list = 'MESupplier' AND sid = ?",
                    String.class, sid)).getIntValue("IsPO"));
            // The modification record stores the new PO state as the text "是", not as the number
            // 1.
            assertEquals("是", jdbcTemplate.queryForObject(zds("SELECT after_modify_data FROM ejc_supplier_modify_record WHERE supplier_id = 92690010"), String.class));

            // The ERP no longer holds the supplier, so the next change fails there and the PO state stays.
            jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE list = 'MESupplier' AND sid = ?", sid);
            // With the ERP row deleted, the change to poState 0 is answered with code 1.
            mvc(SERVICE).perform(get(SERVICE, "/matSupplier/updatePOSupplierData?supplierId=92690010&poState=0")).andExpect(jsonPath("$.code").value(1));
            // The local po_state stays at 1, so a failed ERP push leaves the supplier as it was.
            assertEquals(1, jdbcTemplate.queryForObject(zds("SELECT po_state FROM ejc_supplier_material WHERE id = 92690010"), Integer.class));
        } finally {
            // The ERP row is removed by the supplier code in its body, because sid is declared
            // inside the try block and cannot be used here.
            jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE list = 'MESupplier' AND body LIKE '%WZ-92690010%'");
            jdbcTemplate.update(zds("DELETE FROM ejc_supplier_modify_record WHERE supplier_id = 92690010"));
            jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material WHERE id = 92690010"));
        }
    }

    /**
     * The supplier's supply contents that name a category and a brand become its brand relations in zdsmaterial.
     */
    @Test
    void aSuppliersBrandsArePushedToTheBrandRelations() throws Exception {
        // The category, brand and brand relation tables do not start with ejc_supplier_, which the
        // zds helper does not rewrite, so they are qualified with this prefix.
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.";
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material (id, tenant_id, code, name, dr) VALUES (92690051, 1, 'WZ-92690051', '九六九品牌供应商', 0)"));
        // The supply content's material_id points to category 92690053 and its brand_id to brand
        // 92690055, both seeded just below.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_material_info (id, tenant_id, supplier_id, material_id, brand_id, property_value, dr)"
                + " VALUES (92690052, 1, 92690051, 92690053, 92690055, '2', 0)"));
        // The category has a parent category, so the push has a category tree to walk.
        jdbcTemplate.update("INSERT INTO " + db + "ejc_material_category (id, tenant_id, code, name, parent_id, dr)"
                + " VALUES (92690053, 1, 'C926953', '品牌分类', 92690054, 0), (92690054, 1, 'C926954', '品牌上级分类', NULL, 0)");
        jdbcTemplate.update("INSERT INTO " + db + "ejc_material_brand (id, tenant_id, brand_name, source_id, dr) VALUES (92690055, 1, '九六九品牌', 'B-926955', 0)");
        try {
            mvc(SERVICE).perform(post(SERVICE, "/matSupplier/pushSupBrandRelation").content("92690051")).andExpect(jsonPath("$.code").value(0));
            // The relation must link the supplier, the category and the source detail row
            // 92690052, and take the brand name from the brand row.
            assertEquals("九六九品牌", jdbcTemplate.queryForObject("SELECT brand_name FROM " + db + "ejc_material_brand_relation"
                    + " WHERE supplier_id = 92690051 AND material_type_id = 92690053 AND source_detail_id = 92690052 AND dr = 0", String.class));
        } finally {
            jdbcTemplate.update("DELETE FROM " + db + "ejc_material_brand_relation WHERE supplier_id = 92690051");
            jdbcTemplate.update("DELETE FROM " + db + "ejc_material_brand WHERE id = 92690055");
            jdbcTemplate.update("DELETE FROM " + db + "ejc_material_category WHERE id IN (92690053, 92690054)");
            jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_material_info WHERE id = 92690052"));
            jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material WHERE id = 92690051"));
        }
    }

    /**
     * Only names that start with ejc_supplier_ are rewritten; ejc_org_employee and
     * zds_erp_stub_row stay in the default schema.
     */
    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }
}
