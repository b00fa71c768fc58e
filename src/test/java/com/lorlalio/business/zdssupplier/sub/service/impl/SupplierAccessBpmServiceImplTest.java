package com.lorlalio.business.zdssupplier.sub.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 199's subcontractor and linker access hooks ("supplierAccess", "linkerAccess"), as the workflow calls them; an approved
 * linker reaches the ERP (its stand-in) with its subcontractor.
 */
class SupplierAccessBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }

    private String hook(String event, String billType, long billId) {
        return "/billState/" + event + "?billTypeCode=" + billType + "&billId=" + billId + "&state=1";
    }

    @BeforeEach
    void seed() {
        cleanUp();
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (92090101, 1, 'ZDS_SUB_ACCESS_T', '分包供应商准入', 'supplierAccess', 0),"
                + " (92090102, 1, 'ZDS_SUB_LINKER_ACCESS_T', '分包联系人准入', 'linkerAccess', 0)");
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_invite (id, tenant_id, bill_code, supplier_name, status, dr)"
                + " VALUES (92090110, 1, 'YQ-1', '九二劳务', '2', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_access (id, tenant_id, code, bill_state, name, social_credit_code, invite_id, dep_profession_id, dr)"
                + " VALUES (92090111, 1, 'ZR-1', 0, '九二劳务', '91920900000000001X', 92090110, '92090112', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_linker_invite (id, tenant_id, bill_code, supplier_id, linker_name, status, dr)"
                + " VALUES (92090120, 1, 'LYQ-1', 92090121, '张三', '2', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_linker_access (id, tenant_id, code, bill_state, invite_id, supplier_id, name, mobile_link_phone, user_type, dr)"
                + " VALUES (92090122, 1, 'LZR-1', 0, 92090120, 92090121, '张三', '13900009209', 2, 0)"));
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_invite WHERE id = 92090110"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_invite_flow WHERE invite_id = 92090110"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_access WHERE id = 92090111"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_type_manager WHERE id = 92090113"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_linker_invite WHERE id = 92090120"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_linker_invite_flow WHERE invite_id = 92090120"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_linker_access WHERE id IN (92090122, 92090125, 92090126)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_access_project_manager WHERE id = 92090115"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_project_manager WHERE id = 92090116"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_access_bank WHERE id = 92090118"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_linker WHERE id = 92090123 OR supplier_id = 92090121"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub WHERE id = 92090121"));
        jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE list = 'SubContractor' AND body LIKE '%FB-92090121%'");
    }

    @Test
    void aSubmitNeedsARecentCompanyLookupAnApproverAndALinker() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，请点击天眼查按钮完善企业信息！"));

        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_access SET invoke_date = DATE_SUB(NOW(), INTERVAL 200 DAY) WHERE id = 92090111"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("距离上一次调用天眼查时间已超过180天，请更新后操作！"));

        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_access SET invoke_date = NOW() WHERE id = 92090111"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，该分包商的发展专业或主导专业未设置审核人！"));

        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_type_manager (id, tenant_id, sub_type_id, manager_id, manager_name, dr)"
                + " VALUES (92090113, 1, 92090112, 92090114, '审核人', 0)"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("请添加至少一条联系人！"));

        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_access_project_manager (id, tenant_id, access_id, id_card_id, user_certificate_number, dr)"
                + " VALUES (92090115, 1, 92090111, 'SFZ-A', 'ZS-9209', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_project_manager (id, tenant_id, supplier_id, id_card_id, user_certificate_number, dr)"
                + " VALUES (92090116, 1, 92090117, 'SFZ-B', 'ZS-9209', 0)"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，不同人员存在相同的证书编号：ZS-9209"));

        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_project_manager SET id_card_id = 'SFZ-A' WHERE id = 92090116"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_access_bank (id, tenant_id, access_id, bank_name, dr) VALUES (92090118, 1, 92090111, '九二银行', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_linker_access (id, tenant_id, access_id, name, mobile_link_phone, user_type, dr) VALUES"
                + " (92090125, 1, 92090111, '王五', '13900009210', 1, 0), (92090126, 1, 92090111, '赵六', '13900009210', 2, 0)"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("联系人手机号【13900009210】重复"));
    }

    @Test
    void submittingAndTakingBackMoveTheInviteAndApprovalCannotBeWithdrawn() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, hook("afterSubmitProcessor", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("3", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_sub_invite WHERE id = 92090110"), String.class));

        mvc(SERVICE).perform(post(SERVICE, hook("afterHasBpmBack", "ZDS_SUB_ACCESS_T", 92090111)))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_sub_invite WHERE id = 92090110"), String.class));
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
        assertEquals(1, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supplier_sub_linker_invite_flow WHERE invite_id = 92090120 AND flow_type = '3'"), Integer.class));
    }

    @Test
    void anApprovedLinkerJoinsItsSubcontractorWhichIsThenPushedToTheErp() throws Exception {
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub (id, tenant_id, code, name, coordination, dr) VALUES (92090121, 1, 'FB-92090121', '九二分包', '1', 0)"));
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", "ZDS_SUB_LINKER_ACCESS_T", 92090122)))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("张三", JSONObject.parseObject(jdbcTemplate.queryForObject("SELECT body FROM zds_erp_stub_row WHERE list = 'SubContractor' AND sid = ?",
                String.class, jdbcTemplate.queryForObject(zds("SELECT third_source_id FROM ejc_supplier_sub WHERE id = 92090121"), String.class)))
                .getJSONArray("LinkerList").getJSONObject(0).getString("LinkerName"));
        assertEquals("syncSuccess", jdbcTemplate.queryForObject(zds("SELECT sync_erp_status FROM ejc_supplier_sub_linker WHERE supplier_id = 92090121"), String.class));
        assertEquals("6", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_sub_linker_invite WHERE id = 92090120"), String.class));
    }
}
