package com.lorlalio.business.zdssupplier.material.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The material supplier bills' approvers are zdsmaterial's auditors of the bill's material categories
 * (IZDSMatSupManagerApi, answered by zdsmaterial's MatSupManagerApi).
 */
class MatSupplierApproversTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    private String zds(String sql) {
        String zds = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.";
        return sql.replace("ejc_supplier_", zds + "ejc_supplier_").replace("ejc_material_", zds + "ejc_material_");
    }

    @Test
    void aChangeBillWhoseCategoryHasAnAuditorIsSubmitted() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92101000, 1, 'ZDS_MAT_SUPPLIER_CHANGE', '物资供应商变更', 'matSupplierChange', 0)");
        for (String table : new String[] {"ejc_supplier_material", "ejc_supplier_material_change", "ejc_supplier_material_change_material_info",
                "ejc_supplier_material_change_bank", "ejc_material_supplier_manager"}) {
            jdbcTemplate.update(zds("DELETE FROM " + table + " WHERE id BETWEEN 92101001 AND 92101008"));
        }
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material (id, tenant_id, code, name, social_credit_code, dr)"
                + " VALUES (92101001, 1, 'GYS-92101001', '审核人供应商', '92101001X', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_change (id, tenant_id, supplier_id, name, social_credit_code,"
                + " status, bill_state, source_type, invoke_date, dr) VALUES (92101002, 1, 92101001, '审核人供应商', '92101001X', '2', 0, '1', NOW(), 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_change_material_info (id, tenant_id, change_id, material_id, brand_id, dr)"
                + " VALUES (92101003, 1, 92101002, 92101004, '92101005', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_change_bank (id, tenant_id, change_id, bank_number, dr)"
                + " VALUES (92101006, 1, 92101002, '6222-92101006', 0)"));
        String hook = "/billState/beforeSubmitProcessor?billTypeCode=ZDS_MAT_SUPPLIER_CHANGE&billId=92101002&state=1";

        mvc(SERVICE).perform(post(SERVICE, hook)).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，联系人所属供应商下供货内容的物资分类未设置审核人信息！"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_supplier_manager (id, tenant_id, category_id, manager_id, manager_name, dr)"
                + " VALUES (92101007, 1, 92101004, 92101008, '分类审核人', 0)"));
        mvc(SERVICE).perform(post(SERVICE, hook)).andExpect(jsonPath("$.code").value(0));
    }
}
