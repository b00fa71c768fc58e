/*
 * Drives the linker access bill hook by posting to the /billState endpoints with the stage name in
 * the path, then checks the rows each stage changes. The first test runs the duplicate phone
 * check, the submission and the rejection against invite 91990032. The second test approves access
 * linker 92690003 and follows the result into the linker archive, the ERP rows in zds_erp_stub_row
 * and the user rows in oms_stub_user. Each test seeds its own bill type row, so the bill type code
 * resolves to bean matLinkerAccess.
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
 * 199's material linker access hook (bean "matLinkerAccess"): a phone already on a linker of the archive is refused,
 * the invite follows the bill's submission and its rejection, and an approved linker joins its supplier, which is
 * pushed to the ERP (its stand-in) with it, and gets its account in the supplier's coordination tenant.
 */
class MatLinkerAccessBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    /**
     * The stage name fills the %s; billId 91990033 is the access linker row the first test seeds.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=ZDS_MAT_LINKER_ACCESS&billId=91990033&state=1";

    /**
     * Qualifies each ejc_supplier_ table with the schema named after the current database plus
     * _zds.
     */
    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }

    @Test
    void aLinkerWithANewPhoneIsSubmittedAndItsInviteFollowsTheBill() throws Exception {
        // INSERT IGNORE leaves an existing bill type row with id 91990034 as it is, so both tests
        // can seed it in either order.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (91990034, 1, 'ZDS_MAT_LINKER_ACCESS', '物资联系人准入', 'matLinkerAccess', 0)");
        // The deletes run before the inserts, so the test can rerun on the same ids even though
        // its finally block clears only the archive linker.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_linker WHERE id = 91990031"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_access_linker WHERE id = 91990033"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_linker_invite WHERE id = 91990032"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_linker_invite_flow WHERE invite_id = 91990032"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_linker (id, tenant_id, supplier_id, code, name, mobile_link_phone, dr)"
                + " VALUES (91990031, 1, 91990030, 'LX-9', '孙七', '13900000009', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_linker_invite (id, tenant_id, bill_code, supplier_id, status, source_id, dr)"
                + " VALUES (91990032, 1, 'LYQ-1', 91990030, '2', 91990035, 0)"));
        // The access linker's phone equals that of archive linker 91990031, which triggers the
        // first refusal.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_access_linker (id, tenant_id, supplier_id, invite_id, name, mobile_link_phone, user_type, dr)"
                + " VALUES (91990033, 1, 91990030, 91990032, '赵六', '13900000009', 2, 0)"));
        try {
            // Before-submit answers code 1 with a message that names the access linker and the
            // archive linker code LX-9, which already holds the phone.
            mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                    .andExpect(jsonPath("$.msg").value("联系人【赵六】的手机号已在联系人档案【LX-9】中，不允许重复准入！"));
            // With a phone that no archive linker holds, the same check passes.
            jdbcTemplate.update(zds("UPDATE ejc_supplier_material_access_linker SET mobile_link_phone = '13900000010' WHERE id = 91990033"));
            mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));

            // After submit moves the invite from status 2 to 3. After the rejection it is back at
            // 2 with two flow rows.
            mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));
            assertEquals("3", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_material_linker_invite WHERE id = 91990032"), String.class));
            mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterHasBpmBack"))).andExpect(jsonPath("$.code").value(0));
            assertEquals("2", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_material_linker_invite WHERE id = 91990032"), String.class));
            // Ordering by operate_time and then by id keeps the two flow rows in a fixed order
            // even when both have the same time, so the second one read is the later of type 7.
            List<String> flows = jdbcTemplate.queryForList(zds("SELECT flow_type FROM ejc_supplier_material_linker_invite_flow"
                    + " WHERE invite_id = 91990032 ORDER BY operate_time, id"), String.class);
            assertEquals(2, flows.size());
            assertEquals("7", flows.get(1));

            // Unapproval is refused for this bill type.
            mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor"))).andExpect(jsonPath("$.code").value(1))
                    .andExpect(jsonPath("$.msg").value("该单据不允许弃审！"));
        } finally {
            jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_linker WHERE id = 91990031"));
        }
    }

    @Test
    void anApprovedLinkerJoinsItsSupplierWhichTheErpThenHoldsUnderTheSuppliersErpId() throws Exception {
        // This billId points at the access linker row seeded below, not at the row HOOK names.
        String hook = "/billState/afterApprovalProcessor?billTypeCode=ZDS_MAT_LINKER_ACCESS&billId=92690003&state=1";
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (91990034, 1, 'ZDS_MAT_LINKER_ACCESS', '物资联系人准入', 'matLinkerAccess', 0)");
        // A linker code rule with prefix LX and four digits, used when the approval creates the
        // archive linker.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (91990021, 1, 'ZDS_MAT_LINKER', 'LX', 4, 0)");
        // The coordination flag 1 and tenant 92690004 lead the approval to create the linker's
        // user in that tenant, as the checks against oms_stub_user show.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material (id, tenant_id, code, name, coordination, tenant, dr)"
                + " VALUES (92690001, 1, 'WZ-92690001', '九六九供应商', '1', 92690004, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_linker_invite (id, tenant_id, bill_code, supplier_id, status, dr)"
                + " VALUES (92690002, 1, 'LYQ-92690002', 92690001, '3', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_access_linker (id, tenant_id, supplier_id, invite_id, name, mobile_link_phone,"
                + " user_type, id_card_type, dr) VALUES (92690003, 1, 92690001, 92690002, '周八', '13900069001', 2, 1, 0)"));
        try {
            // The approval archives the linker, pushes the supplier to the ERP and sets
            // sync_erp_status to syncSuccess. The ERP row is keyed by the supplier's
            // third_source_id.
            mvc(SERVICE).perform(post(SERVICE, hook)).andExpect(jsonPath("$.code").value(0));
            Map<String, Object> supplier = jdbcTemplate.queryForMap(zds("SELECT third_source_id, sync_erp_status, sys_last_upd FROM ejc_supplier_material WHERE id = 92690001"));
            assertEquals("syncSuccess", supplier.get("sync_erp_status"));
            JSONObject erp = JSONObject.parseObject(jdbcTemplate.queryForObject("SELECT body FROM zds_erp_stub_row WHERE list = 'MESupplier' AND sid = ?",
                    String.class, supplier.get("third_source_id")));
            assertEquals("九六九供应商", erp.getString("CompanyName"));
            // The ERP body carries the same last update value the archive stores, and the linker's
            // id_card_type 1 appears there as CardType IDCARD.
            assertEquals(supplier.get("sys_last_upd"), erp.getString("SYS_LAST_UPD"));
            JSONObject linker = erp.getJSONArray("LinkerList").getJSONObject(0);
            assertEquals("周八", linker.getString("LinkerName"));
            assertEquals("IDCARD", linker.getString("CardType"));
            Map<String, Object> archived = jdbcTemplate.queryForMap(zds("SELECT sync_erp_status, sup_user_id, tenant FROM ejc_supplier_material_linker WHERE supplier_id = 92690001"));
            assertEquals("syncSuccess", archived.get("sync_erp_status"));
            // sup_user_id must equal the id of the user created for phone 13900069001 in tenant
            // 92690004, and the archived linker takes that tenant.
            assertEquals(jdbcTemplate.queryForObject("SELECT id FROM oms_stub_user WHERE tenant_id = 92690004 AND mobile = '13900069001'", Long.class), archived.get("sup_user_id"));
            assertEquals(92690004L, archived.get("tenant"));
            // The approval moves the invite from status 3 to 6.
            assertEquals("6", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_material_linker_invite WHERE id = 92690002"), String.class));
        } finally {
            // The ERP row is found by the supplier code inside its body. The user role rows and
            // user rows are cleared by tenant, and the supplier rows by their ids.
            jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE list = 'MESupplier' AND body LIKE '%WZ-92690001%'");
            jdbcTemplate.update("DELETE FROM idm_stub_user_role WHERE tenant_id = 92690004");
            jdbcTemplate.update("DELETE FROM oms_stub_user WHERE tenant_id = 92690004");
            jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_linker WHERE supplier_id = 92690001"));
            jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material WHERE id = 92690001"));
            jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_linker_invite WHERE id = 92690002"));
            jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_linker_invite_flow WHERE invite_id = 92690002"));
            jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_access_linker WHERE id = 92690003"));
        }
    }
}
