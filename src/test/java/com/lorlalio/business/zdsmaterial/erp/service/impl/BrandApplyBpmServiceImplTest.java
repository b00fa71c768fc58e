/*
 * Drives the brand apply bill through the billState hooks of ejc-zdsmaterial-web in the order the
 * flow uses them: submit, approval, then unapproval. The hooks are found through billTypeCode
 * ZDS_BRAND_APPLY. Seeded users, a two-level category and one apply with one line are shared by
 * every step, and each step feeds the next. Submit fails until the line's category has a manager
 * row. The passing submit writes the approver and the parent category onto the line. The approval
 * then files the brand from that line.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * 204's brand apply hook (bean "brandApply"): a row's approver is its category's auditor, the approval files the
 * brand with its supplier relation and flow, and unapproval is refused.
 */
class BrandApplyBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * %s takes the hook name; billId is the apply's id 92101101, and state is the same on every
     * call.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=ZDS_BRAND_APPLY&billId=92101101&state=1";

    private String zds(String sql) {
        // Only ejc_material_ tables move to the zds schema, so ejc_support_billtype and
        // ejc_org_user stay in the current one.
        return sql.replace("ejc_material_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_material_");
    }

    @Test
    void anAppliedBrandIsApprovedByItsCategorysAuditorAndFiledWithItsRelation() throws Exception {
        // INSERT IGNORE keeps an existing bill type row; its service_name brandApply is the bean
        // the hooks reach.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92101100, 1, 'ZDS_BRAND_APPLY', '品牌申请', 'brandApply', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_user (id, tenant_id, user_code, user_name, source_id, dr)"
                + " VALUES (92101104, 1, 'U-92101104', '申请人', 'USER-SID-1', 0), (92101108, 1, 'U-92101108', '审核人甲', 'USER-SID-2', 0)");
        jdbcTemplate.update(zds("INSERT INTO ejc_material_category (id, tenant_id, code, name, parent_id, source_id, dr) VALUES"
                + " (92101102, 1, 'C-92101102', '金属材料', NULL, 'CAT-P-SID', 0), (92101103, 1, 'C-92101103', '钢筋', 92101102, 'CAT-SID', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_brand_apply (id, tenant_id, apply_user_id, apply_user_name, dr)"
                + " VALUES (92101101, 1, 92101104, '申请人', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_brand_apply_detail (id, tenant_id, apply_id, brand_name, material_type_id,"
                + " material_type_code, material_type_name, supplier_id, supplier_name, dr)"
                + " VALUES (92101105, 1, 92101101, '新品牌92101', 92101103, 'C-92101103', '钢筋', 92101106, '品牌供应商', 0)"));

        // With no manager row for category 92101103, submit answers code 1 with a message naming
        // the line's category and brand.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，[物料分类名称：钢筋,品牌：新品牌92101]无对应审核人！"));
        // This manager row links category 92101103 to user 92101108, which is what lets the next
        // submit pass.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_supplier_manager (id, tenant_id, category_id, manager_id, manager_code, manager_name, dr)"
                + " VALUES (92101107, 1, 92101103, 92101108, 'U-92101108', '分类审核人', 0)"));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap(zds("SELECT approve_user_id, approve_user_name, material_type_pid, material_type_psid"
                + " FROM ejc_material_brand_apply_detail WHERE id = 92101105"));
        // The expected approver name is the org user's 审核人甲, not the manager row's manager_name.
        // The parent fields come from category 92101102 and its source_id.
        assertEquals(92101108L, ((Number) row.get("approve_user_id")).longValue());
        assertEquals("审核人甲", row.get("approve_user_name"));
        assertEquals(92101102L, ((Number) row.get("material_type_pid")).longValue());
        assertEquals("CAT-P-SID", row.get("material_type_psid"));

        // The brand is found by name among rows with dr = 0, and queryForMap demands exactly one
        // such row.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> brand = jdbcTemplate.queryForMap(zds("SELECT id, approve_user_id, apply_id, relation_enabled FROM ejc_material_brand"
                + " WHERE brand_name = '新品牌92101' AND dr = 0"));
        assertEquals(92101108L, ((Number) brand.get("approve_user_id")).longValue());
        assertEquals(92101101L, ((Number) brand.get("apply_id")).longValue());
        Map<String, Object> relation = jdbcTemplate.queryForMap(zds("SELECT id, material_type_psid, supplier_id, relation_enabled"
                + " FROM ejc_material_brand_relation WHERE brand_id = ?"), brand.get("id"));
        assertEquals("CAT-P-SID", relation.get("material_type_psid"));
        // The new relation starts with relation_enabled 0 and carries the parent category's source
        // id copied from the apply line.
        assertEquals(0, ((Number) relation.get("relation_enabled")).intValue());
        assertEquals("品牌新增", jdbcTemplate.queryForObject(zds("SELECT operate_type FROM ejc_material_brand_relation_flow WHERE relation_id = ?"),
                String.class, relation.get("id")));
        // the same brand again is refused
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("品牌【新品牌92101】已在库,请勿重复申请！"));

        // The refusal comes back as code 1 with a message, not as an error status.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，不允许弃审！"));
    }
}
