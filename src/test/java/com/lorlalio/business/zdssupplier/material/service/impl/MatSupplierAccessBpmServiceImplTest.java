/*
 * Runs the supplier access bill through its stages against bill 91990011 and its invite 91990012,
 * both reseeded before each test. The first test walks the before-submit checks in the order they
 * fail, adding one missing piece at a time, then submits and tries to unapprove. The second test
 * approves a complete bill and reads the new archive supplier with its linker, bank and attachment
 * rows and its ERP row. The third test shows that approval is refused when the archive already
 * holds the bill's name.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 199's material supplier access hook (bean "matSupplierAccess"): the checks before submitting, the invite's status
 * on submit, the approved archive and its push to the ERP, and the refused unapproval.
 */
class MatSupplierAccessBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    /**
     * The stage name fills the %s; billId 91990011 is the access bill seeded before each test.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=ZDS_MAT_SUPPLIER_ACCESS&billId=91990011&state=1";

    /**
     * Qualifies each ejc_supplier_ table with the schema named after the current database plus
     * _zds.
     */
    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }

    @BeforeEach
    void seed() {
        // This bill type row lets stage posts reach bean matSupplierAccess. INSERT IGNORE keeps an
        // existing row with the same id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (91990010, 1, 'ZDS_MAT_SUPPLIER_ACCESS', '物资供应商准入', 'matSupplierAccess', 0)");
        // Clearing the bill, its child rows and its invite before reseeding gives each test a bill
        // with no invoke_date, linkers, banks, materials or attachments.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_access WHERE id = 91990011"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_access_linker WHERE access_id = 91990011"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_access_bank WHERE access_id = 91990011"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_access_material_info WHERE access_id = 91990011"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_access_attaches WHERE access_id = 91990011"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_invite WHERE id = 91990012"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_invite_flow WHERE invite_id = 91990012"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_invite (id, tenant_id, bill_code, supplier_name, status, source_id, dr)"
                + " VALUES (91990012, 1, 'YQ-1', '新钢材厂', '2', 91990013, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_access (id, tenant_id, name, social_credit_code, invite_id, dr)"
                + " VALUES (91990011, 1, '新钢材厂', '91110000MA0000001X', 91990012, 0)"));
    }

    /**
     * Posts before-submit and expects code 1 with exactly the given message, so each call shows
     * which check fails first.
     */
    private void submitFailsWith(String msg) throws Exception {
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor")))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value(msg));
    }

    @Test
    void aBillIsSubmittedOnlyWithARecentLookupAndItsLinkersAndItsInviteFollows() throws Exception {
        // With invoke_date still null, the lookup check fails first.
        submitFailsWith("操作失败，请点击天眼查按钮完善企业信息！");
        // 181 days back is one day past the 180-day limit named in the next message. Resetting the
        // date to NOW() afterwards lets the linker check be reached.
        jdbcTemplate.update(zds("UPDATE ejc_supplier_material_access SET invoke_date = NOW() - INTERVAL 181 DAY WHERE id = 91990011"));
        submitFailsWith("距离上一次调用天眼查时间已超过180天，请更新后操作！");
        jdbcTemplate.update(zds("UPDATE ejc_supplier_material_access SET invoke_date = NOW() WHERE id = 91990011"));
        submitFailsWith("请添加至少一条联系人！");
        // Both linkers share phone 13800000001. That clash is reported only after the bank row has
        // been added.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_access_linker (id, tenant_id, access_id, name, mobile_link_phone, user_type, dr)"
                + " VALUES (91990014, 1, 91990011, '张三', '13800000001', 1, 0), (91990015, 1, 91990011, '李四', '13800000001', 2, 0)"));
        submitFailsWith("请添加至少一条银行信息！");
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_access_bank (id, tenant_id, access_id, bank_number, dr) VALUES (91990017, 1, 91990011, '6222', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_access_material_info (id, tenant_id, access_id, material_id, dr) VALUES (91990018, 1, 91990011, 5, 0)"));
        // The duplicate phone is reported even though the two linkers differ in user_type.
        submitFailsWith("联系人手机号【13800000001】重复");

        // After submit is posted on its own, with no passing before-submit, and still succeeds. It
        // moves the invite from 2 to 3 and writes one flow row of type 3.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals("3", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_material_invite WHERE id = 91990012"), String.class));
        assertEquals("3", jdbcTemplate.queryForObject(zds("SELECT flow_type FROM ejc_supplier_material_invite_flow WHERE invite_id = 91990012"), String.class));

        // Unapproval of this bill type is refused with code 1.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor")))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("该单据不允许弃审！"));
    }

    @Test
    void anApprovedBillBecomesASupplierArchiveWithItsRowsInTheRegistrantsCompany() throws Exception {
        // Code rules for supplier codes with prefix WZ and linker codes with prefix LX, both four
        // digits long.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES"
                + " (91990020, 1, 'ZDS_MAT_SUPPLIER', 'WZ', 4, 0), (91990021, 1, 'ZDS_MAT_LINKER', 'LX', 4, 0)");
        // Company C01 sits above department D01 in inner_code, and employee E01 belongs to the
        // department. The approval turns the inviter into the company's name for corp_name, not
        // the department's.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, inner_code, source_id, dr) VALUES"
                + " (91990022, 1, 'C01', '一公司', '1|91990022', 'S-C01', 0), (91990023, 1, 'D01', '物资部', '1|91990022|91990023', 'S-D01', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_employee (id, tenant_id, code, name, org_id, source_id, dr)"
                + " VALUES (91990024, 1, 'E01', '王五', 91990023, 'S-E01', 0)");
        // With type 1 and source_type 2, the archive gets company_grade 临时 and erp_type 3, as
        // asserted below. inviter_id points at employee E01, whose name becomes erp_register_name.
        jdbcTemplate.update(zds("UPDATE ejc_supplier_material_access SET type = '1', source_type = '2', inviter_id = 91990024,"
                + " legal_person = '张三', invoke_date = NOW() WHERE id = 91990011"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_access_linker (id, tenant_id, access_id, name, mobile_link_phone, user_type, dr)"
                + " VALUES (91990014, 1, 91990011, '张三', '13800000001', 1, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_access_bank (id, tenant_id, access_id, bank_number, dr) VALUES (91990017, 1, 91990011, '6222', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material_access_attaches (id, tenant_id, access_id, file_type, dr) VALUES (91990019, 1, 91990011, '营业执照', 0)"));
        try {
            // The approval creates the archive supplier, found by access_id with dr 0, and copies
            // the bill's linker, bank and attachment rows onto it.
            mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
            Map<String, Object> supplier = jdbcTemplate.queryForMap(zds("SELECT id, code, name, company_grade, erp_type, corp_name, erp_register_name"
                    + " FROM ejc_supplier_material WHERE access_id = 91990011 AND dr = 0"));
            assertEquals("新钢材厂", supplier.get("name"));
            assertEquals("临时", supplier.get("company_grade"));
            assertEquals("3", supplier.get("erp_type"));
            assertEquals("一公司", supplier.get("corp_name"));
            assertEquals("王五", supplier.get("erp_register_name"));
            Map<String, Object> linker = jdbcTemplate.queryForMap(zds("SELECT supplier_code, supplier_name, source_detail_id, enable_status"
                    + " FROM ejc_supplier_material_linker WHERE supplier_id = ?"), supplier.get("id"));
            // The linker carries the new supplier code and keeps access linker id 91990014 as its
            // source_detail_id. The attachment keeps id 91990019 the same way.
            assertEquals(supplier.get("code"), linker.get("supplier_code"));
            assertEquals(91990014L, ((Number) linker.get("source_detail_id")).longValue());
            // The copied linker is enabled, with enable_status 1.
            assertEquals(1, ((Number) linker.get("enable_status")).intValue());
            assertEquals("6222", jdbcTemplate.queryForObject(zds("SELECT bank_number FROM ejc_supplier_material_bank WHERE supplier_id = ?"), String.class, supplier.get("id")));
            assertEquals(91990019L, jdbcTemplate.queryForObject(zds("SELECT source_detail_id FROM ejc_supplier_material_attaches WHERE supplier_id = ?"), Long.class, supplier.get("id")));
            // The approval moves the invite from status 2 to 6.
            assertEquals("6", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_material_invite WHERE id = 91990012"), String.class));

            // Beside the approval the new supplier is pushed to the ERP (its stand-in) under the ERP id the archive gave it.
            String status = zds("SELECT sync_erp_status FROM ejc_supplier_material WHERE access_id = 91990011");
            // Waits while the push reports pushing, for up to 50 polls of 200 ms each, about 10
            // seconds. Any other value ends the wait at once, and the assertion then requires
            // syncSuccess.
            for (int i = 0; i < 50 && "pushing".equals(jdbcTemplate.queryForObject(status, String.class)); i++) {
                Thread.sleep(200);
            }
            assertEquals("syncSuccess", jdbcTemplate.queryForObject(status, String.class));
            // The ERP row is keyed by a sid equal to the archive's third_source_id. Its BankList
            // holds the bank number copied from the bill.
            JSONObject erp = JSONObject.parseObject(jdbcTemplate.queryForObject("SELECT body FROM zds_erp_stub_row WHERE list = 'MESupplier' AND sid = ?",
                    String.class, jdbcTemplate.queryForObject(zds("SELECT third_source_id FROM ejc_supplier_material WHERE access_id = 91990011"), String.class)));
            assertEquals("新钢材厂", erp.getString("CompanyName"));
            assertEquals("6222", erp.getJSONArray("BankList").getJSONObject(0).getString("BankAccount"));
        } finally {
            // The child rows are deleted through a subquery on access_id before the supplier row
            // itself, because the subquery finds the supplier ids only while that row still
            // exists.
            jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE list = 'MESupplier' AND body LIKE '%新钢材厂%'");
            jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_linker WHERE supplier_id IN (SELECT id FROM ejc_supplier_material WHERE access_id = 91990011)"));
            jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_bank WHERE supplier_id IN (SELECT id FROM ejc_supplier_material WHERE access_id = 91990011)"));
            jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material_attaches WHERE supplier_id IN (SELECT id FROM ejc_supplier_material WHERE access_id = 91990011)"));
            jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material WHERE access_id = 91990011"));
        }
    }

    @Test
    void aSupplierAlreadyInTheArchiveIsNotAdmittedTwice() throws Exception {
        // This archive row has the same name as the bill but no social_credit_code, so the name
        // alone is enough for beforeApproval to refuse.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material WHERE id = 91990016"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_material (id, tenant_id, code, name, dr) VALUES (91990016, 1, 'WZ02', '新钢材厂', 0)"));
        try {
            mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeApprovalProcessor")))
                    .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("操作失败，该供应商已经入库，请勿重复准入！"));
        } finally {
            jdbcTemplate.update(zds("DELETE FROM ejc_supplier_material WHERE id = 91990016"));
        }
    }
}
