/*
 * Calls the workflow hooks of two material change bill types through the /billState endpoints and
 * follows the effects in the "_zds" schema. The first test seeds a supplier archive, a second
 * supplier that already holds the change's name, a supply content, a category, a brand and banks.
 * It then calls the hooks in order: submit, after-submit, back, the approval checks, the approval
 * itself, and abstain. The second test seeds a linker that is tied to a running change and a
 * second change that blocks it, then calls submit, the approval checks, after-submit, approval and
 * back. The ERP push is checked through erpStatusAfterPush and the stored zds_erp_stub_row body.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The material change bills' hooks: "matSupplierChange" (approvers, the status moves with their flow rows, the
 * approval's checks, its write into the supplier archive and the archive's push to the ERP beside it) and
 * "matLinkerChange" (a running change of the linker refused, rejection frees the linker, approval pushes the supplier).
 */
class MatSupplierChangeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    /**
     * %s is replaced by the hook name; every hook call for this test uses the same bill id and
     * state=1.
     */
    private static final String SUPPLIER_HOOK = "/billState/%s?billTypeCode=ZDS_MAT_SUPPLIER_CHANGE&billId=91995010&state=1";

    /**
     * Same pattern for the linker change bill 91995021.
     */
    private static final String LINKER_HOOK = "/billState/%s?billTypeCode=ZDS_MAT_LINKER_CHANGE&billId=91995021&state=1";

    /**
     * The query for the database name runs once for each prefix on every call.
     */
    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_")
                .replace("ejc_material_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_material_");
    }

    /**
     * Registers the bill type so that the hook endpoints can resolve the bill code to the named
     * service.
     */
    private void billType(long id, String code, String bean) {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (?, 1, ?, ?, ?, 0)", id, code, code, bean);
    }

    /** The supplier's ERP status once the push that its approval starts beside it is done. */
    private String erpStatusAfterPush(long id) throws InterruptedException {
        // Polls up to 50 times at 200 ms (about 10 seconds) while the status reads "pushing", then
        // returns whatever status is stored, so a push that is still running after that time gives
        // "pushing".
        String sql = zds("SELECT sync_erp_status FROM ejc_supplier_material WHERE id = ?");
        for (int i = 0; i < 50 && "pushing".equals(jdbcTemplate.queryForObject(sql, String.class, id)); i++) {
            Thread.sleep(200);
        }
        return jdbcTemplate.queryForObject(sql, String.class, id);
    }

    @Test
    void aSupplierChangeMovesThroughItsStatesAndItsApprovalRewritesTheArchive() throws Exception {
        billType(91995090, "ZDS_MAT_SUPPLIER_CHANGE", "matSupplierChange");
        // The archive supplier starts with the old name and the grade '临时'.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material (id, tenant_id, code, name, social_credit_code, company_grade, dr)"
                + " VALUES (91995001, 1, 'GYS-91995001', '旧名供应商', '91995001X', '临时', 0)"));
        // A second supplier already holds the name the change starts with, which makes the first
        // approval check fail on the name.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material (id, tenant_id, code, name, social_credit_code, dr)"
                + " VALUES (91995005, 1, 'GYS-91995005', '占名供应商', '91995005X', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_material_info (id, tenant_id, supplier_id, material_id, brand_id, dr)"
                + " VALUES (91995002, 1, 91995001, 91995003, 91995006, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_category (id, tenant_id, code, name, source_id, dr)"
                + " VALUES (91995003, 1, 'C-91995003', '钢材', 'CAT-SID', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_brand (id, tenant_id, brand_name, source_id, dr)"
                + " VALUES (91995006, 1, '某品牌', 'BRAND-SID', 0)"));
        // The change starts with status '2' and bill_state 0, and names the archive supplier
        // 91995001.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_change (id, tenant_id, code, supplier_id, name, social_credit_code,"
                + " company_grade, status, bill_state, source_type, invoke_date, dr)"
                + " VALUES (91995010, 1, 'BG-1', 91995001, '占名供应商', '91995001X', '临时', '2', 0, '1', NOW(), 0)"));
        // brand_id is stored as text here, and source_detail_id links the row to the archive's
        // supply content 91995002.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_change_material_info (id, tenant_id, change_id, material_id, brand_id,"
                + " source_detail_id, dr) VALUES (91995012, 1, 91995010, 91995003, '91995006', 91995002, 0)"));
        // The change brings a bank number that the archive does not have yet.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_change_bank (id, tenant_id, change_id, bank_number, open_bank, dr)"
                + " VALUES (91995011, 1, 91995010, '6222-new', '某银行某支行', 0)"));
        // The bank's source_id is later expected as the new bank row's bank_sid, found through the
        // branch name.
        jdbcTemplate.update(zds("INSERT IGNORE INTO ejc_supplier_bank (id, tenant_id, sub_bank_name, source_id, dr)"
                + " VALUES (91995014, 1, '某银行某支行', 'BANK-SID', 0)"));

        // No auditor is set for the category in zdsmaterial, so the submit stops.
        mvc(SERVICE).perform(post(SERVICE, String.format(SUPPLIER_HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，联系人所属供应商下供货内容的物资分类未设置审核人信息！"));

        // After-submit moves the change to status "3".
        mvc(SERVICE).perform(post(SERVICE, String.format(SUPPLIER_HOOK, "afterSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals("3", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_material_change WHERE id = 91995010"), String.class));
        // Going back moves it to "2" again, and each step leaves a flow row; ordering by
        // operate_time and then id makes the second row the back step, of type "7".
        mvc(SERVICE).perform(post(SERVICE, String.format(SUPPLIER_HOOK, "afterHasBpmBack"))).andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_material_change WHERE id = 91995010"), String.class));
        List<String> flows = jdbcTemplate.queryForList(zds("SELECT flow_type FROM ejc_supplier_material_change_flow"
                + " WHERE change_id = 91995010 ORDER BY operate_time, id"), String.class);
        assertEquals(2, flows.size());
        assertEquals("7", flows.get(1));

        // Another supplier holds the name; then another change of the supplier is in the workflow.
        mvc(SERVICE).perform(post(SERVICE, String.format(SUPPLIER_HOOK, "beforeApprovalProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，已存在相同名称或统一社会信用代码的供应商！"));
        // Renaming the change frees it from the name clash.
        jdbcTemplate.update(zds("UPDATE ejc_supplier_material_change SET name = '新名供应商' WHERE id = 91995010"));
        // A second change of the same supplier with bill_state 1 triggers the check for a change
        // already in the workflow.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_change (id, tenant_id, supplier_id, name, bill_state, dr)"
                + " VALUES (91995013, 1, 91995001, '新名供应商', 1, 0)"));
        mvc(SERVICE).perform(post(SERVICE, String.format(SUPPLIER_HOOK, "beforeApprovalProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，该供应商存在审批中的变更单！"));
        // Setting dr to 1 removes that change from the check, so the next call passes.
        jdbcTemplate.update(zds("UPDATE ejc_supplier_material_change SET dr = 1 WHERE id = 91995013"));
        mvc(SERVICE).perform(post(SERVICE, String.format(SUPPLIER_HOOK, "beforeApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));

        // Approval writes the change into the archive; code and grade keep their values, while the
        // name and source_type "3" come from the approval.
        mvc(SERVICE).perform(post(SERVICE, String.format(SUPPLIER_HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> archive = jdbcTemplate.queryForMap(zds("SELECT code, name, company_grade, source_type"
                + " FROM ejc_supplier_material WHERE id = 91995001"));
        assertEquals("GYS-91995001", archive.get("code"));
        assertEquals("新名供应商", archive.get("name"));
        assertEquals("临时", archive.get("company_grade"));
        assertEquals("3", archive.get("source_type"));
        // The ERP push starts alongside the approval, so the test waits for it before reading the
        // ERP body.
        assertEquals("syncSuccess", erpStatusAfterPush(91995001));
        JSONObject erp = JSONObject.parseObject(jdbcTemplate.queryForObject("SELECT body FROM zds_erp_stub_row WHERE list = 'MESupplier'"
                + " AND body LIKE '%GYS-91995001%'", String.class));
        assertEquals("新名供应商", erp.getString("CompanyName"));
        // The ERP's goods list carries the category's source_id, and the archive's supply content
        // takes the category and brand sids.
        assertEquals("CAT-SID", erp.getJSONArray("GoodsList").getJSONObject(0).getString("GoodsTypeSid"));
        Map<String, Object> info = jdbcTemplate.queryForMap(zds("SELECT material_sid, brand_sid FROM ejc_supplier_material_material_info"
                + " WHERE id = 91995002 AND dr = 0"));
        assertEquals("CAT-SID", info.get("material_sid"));
        assertEquals("BRAND-SID", info.get("brand_sid"));
        // The archive ends with exactly the one bank from the change.
        assertEquals(java.util.Collections.singletonList("6222-new"), jdbcTemplate.queryForList(zds("SELECT bank_number FROM ejc_supplier_material_bank"
                + " WHERE supplier_id = 91995001 AND dr = 0"), String.class));
        // the archive had no bank, so the new bank's sid comes from its bank's name
        assertEquals("BANK-SID", jdbcTemplate.queryForObject(zds("SELECT bank_sid FROM ejc_supplier_material_bank"
                + " WHERE supplier_id = 91995001 AND dr = 0"), String.class));
        // The approved change ends at status "6".
        assertEquals("6", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_material_change WHERE id = 91995010"), String.class));

        // After approval, abstaining is refused with code 1.
        mvc(SERVICE).perform(post(SERVICE, String.format(SUPPLIER_HOOK, "beforeAbstainingProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("该单据不允许弃审！"));
    }

    @Test
    void aLinkerChangeIsRefusedWhileAnotherRunsAndItsRejectionFreesTheLinker() throws Exception {
        // The linker change bill type maps to the matLinkerChange service.
        billType(91995091, "ZDS_MAT_LINKER_CHANGE", "matLinkerChange");
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material (id, tenant_id, code, name, dr) VALUES (91995025, 1, 'GYS-91995025', '联系人供应商', 0)"));
        // The linker points to change 91995021 with change_status 2, the state that rejection is
        // expected to reset.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_linker (id, tenant_id, supplier_id, code, name, mobile_link_phone, user_type,"
                + " change_id, change_status, dr) VALUES (91995020, 1, 91995025, 'LX-91995020', '旧联系人', '13900009520', 2, 91995021, 2, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_linker_change (id, tenant_id, linker_id, supplier_id, user_name,"
                + " mobile_link_phone, user_type, source_type, bill_state, dr)"
                + " VALUES (91995021, 1, 91995020, 91995025, '新联系人', '13900009521', 2, '1', 1, 0)"));
        // Another change of the same linker with bill_state 2 is what makes the first approval
        // check fail.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_linker_change (id, tenant_id, linker_id, supplier_id, bill_state, dr)"
                + " VALUES (91995022, 1, 91995020, 91995025, 2, 0)"));

        // No auditor is set for this supplier's categories, so the submit is refused.
        mvc(SERVICE).perform(post(SERVICE, String.format(LINKER_HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，联系人所属供应商的供货内容物资分类未设置审核人信息！"));
        mvc(SERVICE).perform(post(SERVICE, String.format(LINKER_HOOK, "beforeApprovalProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("当前联系人正在变更中，请稍后重试！"));
        // Setting the other change's bill_state to 0 is enough for the check to pass.
        jdbcTemplate.update(zds("UPDATE ejc_supplier_material_linker_change SET bill_state = 0 WHERE id = 91995022"));
        mvc(SERVICE).perform(post(SERVICE, String.format(LINKER_HOOK, "beforeApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));

        mvc(SERVICE).perform(post(SERVICE, String.format(LINKER_HOOK, "afterSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));
        // After-submit sets the change's receive_status to 4.
        assertEquals(4, jdbcTemplate.queryForObject(zds("SELECT receive_status FROM ejc_supplier_material_linker_change WHERE id = 91995021"), Integer.class));

        // The approval writes the change into the linker and pushes its supplier to the ERP.
        mvc(SERVICE).perform(post(SERVICE, String.format(LINKER_HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        // Approval copies the new name into the linker and pushes its supplier, whose first ERP
        // linker then carries that name.
        assertEquals("新联系人", jdbcTemplate.queryForObject(zds("SELECT name FROM ejc_supplier_material_linker WHERE id = 91995020"), String.class));
        assertEquals("新联系人", JSONObject.parseObject(jdbcTemplate.queryForObject("SELECT body FROM zds_erp_stub_row WHERE list = 'MESupplier'"
                + " AND body LIKE '%GYS-91995025%'", String.class)).getJSONArray("LinkerList").getJSONObject(0).getString("LinkerName"));

        // Going back frees the linker: change_id becomes NULL and change_status becomes 1.
        mvc(SERVICE).perform(post(SERVICE, String.format(LINKER_HOOK, "afterHasBpmBack"))).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> linker = jdbcTemplate.queryForMap(zds("SELECT change_id, change_status FROM ejc_supplier_material_linker WHERE id = 91995020"));
        assertEquals(null, linker.get("change_id"));
        assertEquals(1, ((Number) linker.get("change_status")).intValue());
    }
}
