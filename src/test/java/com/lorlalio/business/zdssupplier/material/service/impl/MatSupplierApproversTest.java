/*
 * Asks the workflow approver endpoint of ejc-zdssupplier-web for the approvers of a material
 * supplier access bill. The test registers the bill type and seeds a bill with one supply
 * category. It then checks three cases in order: no auditor gives a refusal, one matching auditor
 * gives one approver, and a second supplied category gives two.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The material supplier bills' approvers are zdsmaterial's auditors of the bill's material categories
 * (IZDSMatSupManagerApi, answered by zdsmaterial's MatSupManagerApi), asked by the workflow engine.
 */
class MatSupplierApproversTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    /**
     * Both the supplier tables and the material tables live in the "_zds" schema, so both prefixes
     * are rewritten.
     */
    private String zds(String sql) {
        String zds = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.";
        return sql.replace("ejc_supplier_", zds + "ejc_supplier_").replace("ejc_material_", zds + "ejc_material_");
    }

    @Test
    void anAccessBillsApproversAreTheAuditorsOfItsCategory() throws Exception {
        // The bill type row ties the code ZDS_MAT_SUPPLIER_ACCESS to the service name
        // matSupplierAccess; INSERT IGNORE leaves an existing row with id 92101000 as it is.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92101000, 1, 'ZDS_MAT_SUPPLIER_ACCESS', '物资供应商准入', 'matSupplierAccess', 0)");
        // Clears the whole id range 92101001 to 92101008 in all three tables, so reruns start
        // without auditors.
        for (String table : new String[] {"ejc_supplier_material_access", "ejc_supplier_material_access_material_info", "ejc_material_supplier_manager"}) {
            jdbcTemplate.update(zds("DELETE FROM " + table + " WHERE id BETWEEN 92101001 AND 92101008"));
        }
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_access (id, tenant_id, name, dr) VALUES (92101001, 1, '审核人供应商', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_access_material_info (id, tenant_id, access_id, material_id, dr)"
                + " VALUES (92101002, 1, 92101001, 92101004, 0)"));
        // The bill is chosen by its type code and id in the query string; the request has no body.
        String approvers = "/billState/queryApproveUser?billTypeCode=ZDS_MAT_SUPPLIER_ACCESS&billId=92101001";

        // Without an auditor for category 92101004, the answer is code 1 with the refusal message.
        mvc(SERVICE).perform(post(SERVICE, approvers)).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，供应商下供货内容的物资分类未设置审核人信息！"));
        // Auditor 92101008 covers the bill's category 92101004; auditor 92101009 covers 92101005,
        // which the bill does not supply yet.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_supplier_manager (id, tenant_id, category_id, manager_id, manager_name, dr)"
                + " VALUES (92101007, 1, 92101004, 92101008, '分类审核人', 0), (92101006, 1, 92101005, 92101009, '别类审核人', 0)"));
        // Only the auditor of a supplied category is answered, so the list holds a single entry
        // for 92101008.
        mvc(SERVICE).perform(post(SERVICE, approvers)).andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].userId").value(92101008L)).andExpect(jsonPath("$.data[0].userName").value("分类审核人"));

        // a bill that supplies two categories has the auditors of both
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_access_material_info (id, tenant_id, access_id, material_id, dr)"
                + " VALUES (92101003, 1, 92101001, 92101005, 0)"));
        // After category 92101005 is added to the bill, its auditor joins the list, giving two
        // entries.
        mvc(SERVICE).perform(post(SERVICE, approvers)).andExpect(jsonPath("$.data.length()").value(2));
    }
}
