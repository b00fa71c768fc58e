/*
 * Drives the workflow's bill-state hooks in ejc-zdssupplier-web over HTTP for three seeded bill
 * types: a level bill, an inquiry bill and an invite bill. seed first runs cleanUp, then inserts
 * the bill types into the current schema and a sub, a level row and an inquiry row into the "_zds"
 * schema through zds(). cleanUp also runs after each test, so every test starts from the same
 * rows. The inquiry test calls the approval hook twice: first without the applicant employee and
 * the CompanyStatus row, then with both in place.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 199's level and inquiry hooks ("supplierLevel", "supplierInquiry") and 209's plain sub hooks, as the workflow calls them.
 */
class SupplierLevelBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    /**
     * Schema-qualifies every "ejc_supplier_" table in the statement. For example, if SELECT
     * DATABASE() answers "app", then "DELETE FROM ejc_supplier_sub" becomes "DELETE FROM
     * `app_zds`.ejc_supplier_sub". Tables with other prefixes stay in the current schema.
     */
    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }

    @BeforeEach
    void seed() {
        // Clearing first removes rows with these ids that an interrupted run left behind, so the
        // plain INSERTs below start from nothing.
        cleanUp();
        // INSERT IGNORE keeps any bill type rows that already exist, and cleanUp never deletes
        // them. service_name ties each bill code to its hook: supplierLevel, supplierInquiry or
        // supplierInvite.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (92090001, 1, 'ZDS_SUB_LEVEL_T', '分包商等级调整', 'supplierLevel', 0),"
                + " (92090002, 1, 'ZDS_SUB_INQUIRY_T', '分包商询价使用申请', 'supplierInquiry', 0),"
                + " (92090003, 1, 'ZDS_SUB_INVITE_T', '分包商邀请', 'supplierInvite', 0)");
        // The sub starts at grade '临时', which is the level row's before-grade. Approval is
        // expected to set it to that row's company_grade_name, '合格'.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub (id, tenant_id, code, name, company_grade, dr) VALUES (92090010, 1, 'FB92', '九二分包', '临时', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_level (id, tenant_id, supplier_id, bill_code, bill_state, before_company_grade_name, company_grade_name, dr)"
                + " VALUES (92090011, 1, 92090010, 'DJ-1', 1, '临时', '合格', 0)"));
        // employee_id 92090013 has no employee row yet. The inquiry test adds it later so that its
        // second approval can succeed.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_inquiry (id, tenant_id, supplier_id, supplier_name, bill_code, bill_state, employee_id,"
                + " company_state_code, company_state_name, dr) VALUES (92090012, 1, 92090010, '九二分包', 'XJ-1', 1, 92090013, '正常', '正常', 0)"));
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub WHERE id = 92090010"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_level WHERE id = 92090011"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_inquiry WHERE id = 92090012"));
        jdbcTemplate.update("DELETE FROM ejc_org_employee WHERE id = 92090013");
        // AND binds tighter than OR, so this deletes the CompanyStatus row by id plus any
        // HeadquartersTraining row whose body carries the inquiry's bill code XJ-1 as Ma_id.
        jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE id = 92090016 OR list = 'HeadquartersTraining' AND body LIKE '%\"Ma_id\":\"XJ-1\"%'");
    }

    @Test
    void anApprovedLevelBillGradesItsSupplierAndCannotBeWithdrawn() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=ZDS_SUB_LEVEL_T&billId=92090011&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("合格", jdbcTemplate.queryForObject(zds("SELECT company_grade FROM ejc_supplier_sub WHERE id = 92090010"), String.class));

        // Once the bill is approved, the withdraw hook refuses it with code 1 and this message.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=ZDS_SUB_LEVEL_T&billId=92090011&state=1"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("该单据无法撤回！"));
    }

    /** The ERP is its stand-in: the inquiry takes its state's ERP id from it and is pushed to it, once its applicant is known. */
    @Test
    void anApprovedInquiryIsPushedToTheErpWithItsStatesErpIdOrAsksForARetry() throws Exception {
        // The same request is sent twice, so the two outcomes differ only in the rows that exist
        // at each call.
        String approve = "/billState/afterApprovalProcessor?billTypeCode=ZDS_SUB_INQUIRY_T&billId=92090012&state=1";
        // The applicant employee and a CompanyStatus row titled like the inquiry's state are still
        // missing here, so the approval answers code 1 and asks for a retry.
        mvc(SERVICE).perform(post(SERVICE, approve))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("推送ERP处理失败，请重试！"));

        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_employee (id, tenant_id, code, name, source_id, dr) VALUES (92090013, 1, 'E92090013', '申请人', 'EMP-SID', 0)");
        jdbcTemplate.update("INSERT INTO zds_erp_stub_row (id, list, sid, body) VALUES (92090016, 'CompanyStatus', 'CS-SID',"
                + " '{\"C_PS_CompanyStatusOID\":\"CS-SID\",\"Title\":\"正常\",\"type\":\"1\"}')");
        mvc(SERVICE).perform(post(SERVICE, approve)).andExpect(jsonPath("$.code").value(0));
        // Approval replaces company_state_code '正常' with the CompanyStatus row's OID 'CS-SID',
        // which it matched through Title '正常'.
        assertEquals("CS-SID", jdbcTemplate.queryForObject(zds("SELECT company_state_code FROM ejc_supplier_sub_inquiry WHERE id = 92090012"), String.class));
        // queryForObject needs exactly one pushed HeadquartersTraining row, and that row must
        // carry the same id under CompanyStatusSid.
        assertEquals("CS-SID", JSONObject.parseObject(jdbcTemplate.queryForObject("SELECT body FROM zds_erp_stub_row WHERE list = 'HeadquartersTraining'"
                + " AND body LIKE '%\"Ma_id\":\"XJ-1\"%'", String.class)).getString("CompanyStatusSid"));
    }

    @Test
    void aPlainSubHookLetsEveryStepPass() throws Exception {
        // billId 92090014 has no seeded row, yet the invite type's withdraw hook still answers
        // code 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=ZDS_SUB_INVITE_T&billId=92090014&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
