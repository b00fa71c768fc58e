/*
 * Drives the subcontractor-access and linker-access workflow hooks over HTTP and checks what they
 * leave in the database. Each test posts a /billState/<event> URL built by hook to the
 * ejc-zdssupplier-web service, then reads rows back through jdbcTemplate. zds points every
 * ejc_supplier_ table at the schema named after the current database plus "_zds", while support,
 * org and ERP tables stay in the default schema. seed calls cleanUp and then inserts an invite, an
 * access bill, a linker invite and a linker access under fixed ids. The tests then alter those
 * rows step by step so that each submit check fails in turn.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 199's subcontractor and linker access hooks ("supplierAccess", "linkerAccess"), as the workflow calls them; an approved
 * subcontractor is filed with its rows and, as an approved linker's, reaches the ERP (its stand-in).
 */
class SupplierAccessBpmServiceImplTest extends ServiceTestSupport {

    /**
     * Service name passed to both mvc and post for every request in this class.
     */
    private static final String SERVICE = "ejc-zdssupplier-web";

    /**
     * Rewrites every occurrence of "ejc_supplier_", including inside subqueries. For example, if
     * DATABASE() returns "app", "DELETE FROM ejc_supplier_sub" becomes "DELETE FROM
     * `app_zds`.ejc_supplier_sub". DATABASE() is queried again on each call.
     */
    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }

    /**
     * For example, hook("beforeSubmitProcessor", "ZDS_SUB_ACCESS_T", 92090111) gives
     * "/billState/beforeSubmitProcessor?billTypeCode=ZDS_SUB_ACCESS_T&billId=92090111&state=1";
     * state is always 1.
     */
    private String hook(String event, String billType, long billId) {
        return "/billState/" + event + "?billTypeCode=" + billType + "&billId=" + billId + "&state=1";
    }

    @BeforeEach
    void seed() {
        // Clears leftovers first, so that rows from an aborted earlier run cannot collide with the
        // fixed ids in the plain INSERTs below.
        cleanUp();
        // INSERT IGNORE is used because cleanUp never deletes these bill-type rows, so they
        // survive from one test to the next; service_name ties each bill code to its hook.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (92090101, 1, 'ZDS_SUB_ACCESS_T', '分包供应商准入', 'supplierAccess', 0),"
                + " (92090102, 1, 'ZDS_SUB_LINKER_ACCESS_T', '分包联系人准入', 'linkerAccess', 0)");
        // The invite starts at status '2'; the tests expect submit to move it to '3', take-back to
        // return it to '2' and approval to set '6'.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_invite (id, tenant_id, bill_code, supplier_name, status, dr)"
                + " VALUES (92090110, 1, 'YQ-1', '九二劳务', '2', 0)"));
        // invoke_date is left unset so that the first submit fails the company-lookup check;
        // dep_profession_id '92090112' is what the approver row inserted later points sub_type_id
        // at.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_access (id, tenant_id, code, bill_state, name, social_credit_code, invite_id, dep_profession_id, dr)"
                + " VALUES (92090111, 1, 'ZR-1', 0, '九二劳务', '91920900000000001X', 92090110, '92090112', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_linker_invite (id, tenant_id, bill_code, supplier_id, linker_name, status, dr)"
                + " VALUES (92090120, 1, 'LYQ-1', 92090121, '张三', '2', 0)"));
        // This mobile, 13900009209, is the one the linker test archives under another
        // subcontractor to provoke the duplicate-mobile refusal.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_linker_access (id, tenant_id, code, bill_state, invite_id, supplier_id, name, mobile_link_phone, user_type, dr)"
                + " VALUES (92090122, 1, 'LZR-1', 0, 92090120, 92090121, '张三', '13900009209', 2, 0)"));
    }

    @AfterEach
    void cleanUp() {
        // Subquery fragment that finds the subcontractor filed from access bill 92090111. It must
        // be used before that row is deleted further down, or it matches nothing.
        String filed = " IN (SELECT id FROM ejc_supplier_sub WHERE access_id = 92090111)";
        // Child rows of the filed subcontractor are removed by supplier_id, before their parent.
        for (String row : new String[] {"linker", "project_manager", "bank", "certificate", "attaches"}) {
            jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_" + row + " WHERE supplier_id" + filed));
        }
        // zds wraps only the fragment, so oms_stub_tenant stays in the default schema while the
        // subquery reaches ejc_supplier_sub in the _zds schema.
        jdbcTemplate.update("DELETE FROM oms_stub_tenant WHERE supplier_id" + zds(filed));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub WHERE access_id = 92090111"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_access_certificate WHERE id = 92090119"));
        jdbcTemplate.update("DELETE FROM ejc_support_billcode_rule WHERE id IN (92090130, 92090131)");
        jdbcTemplate.update("DELETE FROM ejc_org_org WHERE id IN (92090132, 92090133)");
        jdbcTemplate.update("DELETE FROM ejc_org_employee WHERE id = 92090134");
        // Pushed data rows are matched by content, because their ids are not fixed by the test.
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE data LIKE '%九二劳务%' OR data LIKE '%13900009210%'");
        // Role links are deleted through the join before the users themselves, because the join
        // needs the user rows to find them.
        jdbcTemplate.update("DELETE r FROM idm_stub_user_role r JOIN oms_stub_user u ON u.id = r.user_id WHERE u.mobile = '13900009210'");
        jdbcTemplate.update("DELETE FROM oms_stub_user WHERE mobile = '13900009210'");
        jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE list = 'SubContractor' AND body LIKE '%九二劳务%'");
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_invite WHERE id = 92090110"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_invite_flow WHERE invite_id = 92090110"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_access WHERE id = 92090111"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_type_manager WHERE id = 92090113"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_linker_invite WHERE id = 92090120"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_linker_invite_flow WHERE invite_id = 92090120"));
        // Also removes linker-access rows 92090125 and 92090126, which tests insert.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_linker_access WHERE id IN (92090122, 92090125, 92090126)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_access_project_manager WHERE id = 92090115"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_project_manager WHERE id = 92090116"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_access_bank WHERE id = 92090118"));
        // Removes both the archived linker seeded by a test and any linker that approval attached
        // to subcontractor 92090121.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_linker WHERE id = 92090123 OR supplier_id = 92090121"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub WHERE id = 92090121"));
        jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE list = 'SubContractor' AND body LIKE '%FB-92090121%'");
    }

    /**
     * Walks the beforeSubmitProcessor checks in the order they fire: no lookup date, lookup older
     * than 180 days, no approver, no linker, the same certificate number held by a different
     * person, and a duplicate linker mobile. Each failure answers code 1 with its message.
     */
    @Test
    void aSubmitNeedsARecentCompanyLookupAnApproverAndALinker() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，请点击天眼查按钮完善企业信息！"));

        // 200 days is past the 180-day limit, so the age check now fails instead of the
        // missing-date check.
        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_access SET invoke_date = DATE_SUB(NOW(), INTERVAL 200 DAY) WHERE id = 92090111"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("距离上一次调用天眼查时间已超过180天，请更新后操作！"));

        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_access SET invoke_date = NOW() WHERE id = 92090111"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，该分包商的发展专业或主导专业未设置审核人！"));

        // sub_type_id 92090112 matches the bill's dep_profession_id, which satisfies the approver
        // check.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_type_manager (id, tenant_id, sub_type_id, manager_id, manager_name, dr)"
                + " VALUES (92090113, 1, 92090112, 92090114, '审核人', 0)"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("请添加至少一条联系人！"));

        // The bill's manager (card SFZ-A) and an archived manager (card SFZ-B) share certificate
        // ZS-9209, which triggers the conflict.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_access_project_manager (id, tenant_id, access_id, id_card_id, user_certificate_number, dr)"
                + " VALUES (92090115, 1, 92090111, 'SFZ-A', 'ZS-9209', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_project_manager (id, tenant_id, supplier_id, id_card_id, user_certificate_number, dr)"
                + " VALUES (92090116, 1, 92090117, 'SFZ-B', 'ZS-9209', 0)"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，不同人员存在相同的证书编号：ZS-9209"));

        // Once both rows carry card SFZ-A, the certificate message no longer appears, so the check
        // treats one card as one person; a bank row is also added.
        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_project_manager SET id_card_id = 'SFZ-A' WHERE id = 92090116"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_access_bank (id, tenant_id, access_id, bank_name, dr) VALUES (92090118, 1, 92090111, '九二银行', 0)"));
        // Two linkers sharing 13900009210 pass the at-least-one-linker check but trip the
        // duplicate-mobile check.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_linker_access (id, tenant_id, access_id, name, mobile_link_phone, user_type, dr) VALUES"
                + " (92090125, 1, 92090111, '王五', '13900009210', 1, 0), (92090126, 1, 92090111, '赵六', '13900009210', 2, 0)"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("联系人手机号【13900009210】重复"));
    }

    /**
     * Submit moves the invite from '2' to '3', take-back returns it to '2', and withdrawing
     * approval is refused.
     */
    @Test
    void submittingAndTakingBackMoveTheInviteAndApprovalCannotBeWithdrawn() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, hook("afterSubmitProcessor", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("3", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_sub_invite WHERE id = 92090110"), String.class));

        mvc(SERVICE).perform(post(SERVICE, hook("afterHasBpmBack", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_sub_invite WHERE id = 92090110"), String.class));
        // The ordered GROUP_CONCAT yields "3,7" only when the invite has exactly one flow row of
        // each of these two types.
        assertEquals("3,7", jdbcTemplate.queryForObject(zds("SELECT GROUP_CONCAT(flow_type ORDER BY flow_type) FROM ejc_supplier_sub_invite_flow"
                + " WHERE invite_id = 92090110"), String.class));

        mvc(SERVICE).perform(post(SERVICE, hook("beforeAbstainingProcessor", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("该单据不允许弃审！"));
    }

    @Test
    void aLinkerAccessWithAnArchivedMobileIsRefusedAndASubmittedOneMovesItsInvite() throws Exception {
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_linker (id, tenant_id, supplier_id, supplier_name, name, mobile_link_phone, dr)"
                + " VALUES (92090123, 1, 92090124, '九二分包', '李四', '13900009209', 0)"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", "ZDS_SUB_LINKER_ACCESS_T", 92090122)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("手机号【13900009209】已被九二分包的联系人李四使用，不允许重复！"));

        mvc(SERVICE).perform(post(SERVICE, hook("afterSubmitProcessor", "ZDS_SUB_LINKER_ACCESS_T", 92090122)))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("3", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_sub_linker_invite WHERE id = 92090120"), String.class));
        // Exactly one flow row of type '3' is expected for the linker invite.
        assertEquals(1, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supplier_sub_linker_invite_flow WHERE invite_id = 92090120 AND flow_type = '3'"), Integer.class));
    }

    @Test
    void anApprovedLinkerJoinsItsSubcontractorWhichIsThenPushedToTheErp() throws Exception {
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub (id, tenant_id, code, name, coordination, dr) VALUES (92090121, 1, 'FB-92090121', '九二分包', '1', 0)"));
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", "ZDS_SUB_LINKER_ACCESS_T", 92090122)))
                .andExpect(jsonPath("$.code").value(0));
        // The ERP row is found by sid equal to the subcontractor's third_source_id, so approval
        // must have written that key back; the pushed LinkerList carries the new linker.
        assertEquals("张三", JSONObject.parseObject(jdbcTemplate.queryForObject("SELECT body FROM zds_erp_stub_row WHERE list = 'SubContractor' AND sid = ?",
                String.class, jdbcTemplate.queryForObject(zds("SELECT third_source_id FROM ejc_supplier_sub WHERE id = 92090121"), String.class)))
                .getJSONArray("LinkerList").getJSONObject(0).getString("LinkerName"));
        assertEquals("syncSuccess", jdbcTemplate.queryForObject(zds("SELECT sync_erp_status FROM ejc_supplier_sub_linker WHERE supplier_id = 92090121"), String.class));
        // The linker invite ends at status '6' after approval.
        assertEquals("6", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_sub_linker_invite WHERE id = 92090120"), String.class));
    }

    @Test
    void anApprovedBillFilesTheSubcontractorWithItsRowsOpensItsLinkersAccountsAndPushesItToTheErp() throws Exception {
        // Code rules with prefixes FB and FL; the startsWith assertions below show that the filed
        // codes came from these rules.
        jdbcTemplate.update("INSERT INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES"
                + " (92090130, 1, 'ZDS_SUB_SUPPLIER', 'FB', 4, 0), (92090131, 1, 'ZDS_SUB_LINKER', 'FL', 4, 0)");
        // Department 92090133 sits under company 92090132 in inner_code. The inviter belongs to
        // the department, yet corp_name is expected to be the company's name.
        jdbcTemplate.update("INSERT INTO ejc_org_org (id, tenant_id, code, name, inner_code, source_id, dr) VALUES"
                + " (92090132, 1, 'C92', '九二公司', '1|92090132', 'S-C92', 0), (92090133, 1, 'D92', '九二部', '1|92090132|92090133', 'S-D92', 0)");
        jdbcTemplate.update("INSERT INTO ejc_org_employee (id, tenant_id, code, name, org_id, source_id, dr) VALUES (92090134, 1, 'E92', '邀请人', 92090133, 'S-E92', 0)");
        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_access SET type = '1', source_type = '2', inviter_id = 92090134 WHERE id = 92090111"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_linker_access (id, tenant_id, access_id, name, mobile_link_phone, user_type, dr)"
                + " VALUES (92090125, 1, 92090111, '王五', '13900009210', 1, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_access_bank (id, tenant_id, access_id, bank_number, bank_name, open_bank, dr)"
                + " VALUES (92090118, 1, 92090111, '6222092090', '九二银行', '九二银行一支行', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_access_project_manager (id, tenant_id, access_id, project_manager_name, id_card_id, dr)"
                + " VALUES (92090115, 1, 92090111, '赵经理', 'SFZ-A', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_access_certificate (id, tenant_id, access_id, certificate_type_name, certificate_number, dr)"
                + " VALUES (92090119, 1, 92090111, '资质证书', 'ZZ-9209', 0)"));

        // One approval call files the subcontractor, copies its detail rows, opens linker
        // accounts, sets the invite to '6' and starts the ERP push.
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> supplier = jdbcTemplate.queryForMap(zds("SELECT id, code, social_unified_credit_code, company_grade, corp_name, coordination"
                + " FROM ejc_supplier_sub WHERE access_id = 92090111"));
        assertTrue(((String) supplier.get("code")).startsWith("FB"));
        assertEquals("91920900000000001X", supplier.get("social_unified_credit_code"));
        // company_grade is not seeded anywhere, so this value comes from the service.
        assertEquals("临时", supplier.get("company_grade"));
        assertEquals("九二公司", supplier.get("corp_name"));
        assertEquals("1", supplier.get("coordination"));
        // source_detail_id links each filed row back to the id of the access detail row it was
        // copied from, e.g. bank 92090118.
        assertEquals(92090118L, jdbcTemplate.queryForObject(zds("SELECT source_detail_id FROM ejc_supplier_sub_bank WHERE supplier_id = ? AND bank_number = '6222092090'"
                + " AND open_bank = '九二银行一支行'"), Long.class, supplier.get("id")));
        assertEquals("赵经理", jdbcTemplate.queryForObject(zds("SELECT project_manager_name FROM ejc_supplier_sub_project_manager WHERE supplier_id = ? AND source_detail_id = 92090115"),
                String.class, supplier.get("id")));
        assertEquals("ZZ-9209", jdbcTemplate.queryForObject(zds("SELECT certificate_number FROM ejc_supplier_sub_certificate WHERE supplier_id = ? AND source_detail_id = 92090119"),
                String.class, supplier.get("id")));
        Map<String, Object> linker = jdbcTemplate.queryForMap(zds("SELECT code, source_detail_id, sup_user_id FROM ejc_supplier_sub_linker WHERE supplier_id = ?"), supplier.get("id"));
        assertTrue(((String) linker.get("code")).startsWith("FL"));
        assertEquals(92090125L, ((Number) linker.get("source_detail_id")).longValue());
        // A non-null sup_user_id shows that an account was opened for the linker.
        assertNotNull(linker.get("sup_user_id"));
        assertEquals("6", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_sub_invite WHERE id = 92090110"), String.class));

        String status = zds("SELECT sync_erp_status FROM ejc_supplier_sub WHERE access_id = 92090111");
        // The push completes separately from the request. This polls while the status is
        // 'pushing', at most 50 × 200 ms = 10 s; if it is still pushing after that, the assertion
        // below fails.
        for (int i = 0; i < 50 && "pushing".equals(jdbcTemplate.queryForObject(status, String.class)); i++) {
            Thread.sleep(200);
        }
        assertEquals("syncSuccess", jdbcTemplate.queryForObject(status, String.class));
        assertEquals("6222092090", JSONObject.parseObject(jdbcTemplate.queryForObject("SELECT body FROM zds_erp_stub_row WHERE list = 'SubContractor' AND body LIKE '%九二劳务%'",
                String.class)).getJSONArray("BankList").getJSONObject(0).getString("BankAccount"));
    }
}
