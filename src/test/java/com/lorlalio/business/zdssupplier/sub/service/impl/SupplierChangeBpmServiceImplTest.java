/*
 * Drives the subcontractor change hook (bill type ZDS_SUB_CHANGE_T) over the /billState endpoints
 * and checks the archive, flow and ERP rows that result. seed inserts archived subcontractor
 * 92095001 with a bank, project manager, certificate and attachment, some carrying ERP keys. It
 * also inserts a second subcontractor whose name the tests reuse, change bill 92095020 whose
 * detail rows point back to archived rows through source_detail_id, and bank and bank-category
 * dictionary rows. The tests cover the submit checks, the status and flow transitions, and how
 * approval writes the change back and then pushes it. cleanUp removes rows by the id range
 * 92095000–92095099, plus the flow and ERP rows it matches by key.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 199's subcontractor change hook ("supplierChange"), as the workflow calls it; the approved change reaches the ERP
 * (its stand-in) beside it.
 */
class SupplierChangeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    /**
     * Every table here is cleared by the id range, which also covers the rows tests insert
     * (92095025, 92095031).
     */
    private static final String TABLES = "ejc_supplier_sub,ejc_supplier_sub_bank,ejc_supplier_sub_certificate,ejc_supplier_sub_attaches,"
            + "ejc_supplier_sub_project_manager,ejc_supplier_sub_change,ejc_supplier_sub_change_bank,ejc_supplier_sub_change_attaches,"
            + "ejc_supplier_sub_change_project_manager,ejc_supplier_sub_type_manager,ejc_supplier_bank,ejc_supplier_bank_category";

    /**
     * Same rewrite as in the access test: "ejc_supplier_" becomes `<database>_zds`.ejc_supplier_.
     */
    private String zds(String sql) {
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }

    /**
     * The bill type is fixed; only the event and bill id vary.
     */
    private String hook(String event, long billId) {
        return "/billState/" + event + "?billTypeCode=ZDS_SUB_CHANGE_T&billId=" + billId + "&state=1";
    }

    @BeforeEach
    void seed() {
        cleanUp();
        // INSERT IGNORE is used because this bill-type row is never deleted (92095000 falls in the
        // range, but the table is not in TABLES).
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92095000, 1, 'ZDS_SUB_CHANGE_T', '分包供应商变更', 'supplierChange', 0)");
        // Both subcontractors have bill_state 3; 92095010 supplies the clashing name used in the
        // submit test.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub (id, tenant_id, code, name, social_unified_credit_code, bill_state, dr) VALUES"
                + " (92095001, 1, 'FB-9501', '九五分包', '91950000000000001X', 3, 0), (92095010, 1, 'FB-9510', '九五其他', '91950000000000002X', 3, 0)"));
        // Archived bank row with ERP key B-ERP; approval must keep that key while it replaces
        // open_bank.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_bank (id, tenant_id, supplier_id, open_bank, bank_third_source_id, dr)"
                + " VALUES (92095002, 1, 92095001, '旧开户行', 'B-ERP', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_project_manager (id, tenant_id, supplier_id, id_card_id, user_certificate_number, third_source_id, dr)"
                + " VALUES (92095003, 1, 92095001, 'SFZ-95', 'ZS-95', 'M-ERP', 0)"));
        // This certificate has no matching change row, so approval marks it dr = 1.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_certificate (id, tenant_id, supplier_id, certificate_number, dr) VALUES (92095004, 1, 92095001, 'ZZ-95', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_attaches (id, tenant_id, supplier_id, file_type, third_source_id, dr)"
                + " VALUES (92095005, 1, 92095001, '营业执照', 'F-ERP', 0)"));
        // dep_profession_id '92095030' is matched later by the approver row; invoke_date is unset,
        // so the first submit fails the lookup check.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_change (id, tenant_id, code, bill_state, supplier_id, name, social_credit_code, source_type,"
                + " type_label, dep_profession_id, dr) VALUES (92095020, 1, 'BG-9520', 0, 92095001, '九五分包新', '91950000000000001X', '1', '1', '92095030', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_change_project_manager (id, tenant_id, change_id, source_detail_id, id_card_id, user_certificate_number, dr)"
                + " VALUES (92095021, 1, 92095020, 92095003, 'SFZ-95', 'ZS-95', 0)"));
        // One bank row updates archived bank 92095002 through source_detail_id; the row with NULL
        // source_detail_id adds a new bank, which gives the active count of 2 below.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_change_bank (id, tenant_id, change_id, source_detail_id, bank_name, open_bank, dr) VALUES"
                + " (92095022, 1, 92095020, 92095002, '九五银行', '九五开户行', 0), (92095023, 1, 92095020, NULL, '九五银行', '九五开户行', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_change_attaches (id, tenant_id, change_id, source_detail_id, file_type, dr)"
                + " VALUES (92095024, 1, 92095020, 92095005, '营业执照', 0)"));
        // Dictionary rows whose sub_bank_name and name equal the change bank's open_bank and
        // bank_name; approval copies their source_ids into bank_sid and bank_category_sid.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_bank (id, tenant_id, sub_bank_name, source_id, dr) VALUES (92095040, 1, '九五开户行', 'BANK-SID', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_bank_category (id, tenant_id, name, source_id, dr) VALUES (92095041, 1, '九五银行', 'CAT-SID', 0)"));
    }

    @AfterEach
    void cleanUp() {
        for (String table : TABLES.split(",")) {
            jdbcTemplate.update(zds("DELETE FROM " + table + " WHERE id BETWEEN 92095000 AND 92095099"));
        }
        // Flow rows are removed by change_id, because their ids are not in the range.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_change_flow WHERE change_id = 92095020"));
        jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE list = 'SubContractor' AND body LIKE '%FB-9501%'");
    }

    @Test
    void aSubmitNeedsARecentLookupAnApproverAUniqueNameAndNoOtherRunningChange() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", 92095020)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，请点击天眼查按钮完善企业信息！"));

        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_change SET invoke_date = NOW() WHERE id = 92095020"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", 92095020)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，该分包商的发展专业或主导专业未设置审核人！"));

        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_type_manager (id, tenant_id, sub_type_id, manager_id, manager_name, dr)"
                + " VALUES (92095031, 1, 92095030, 92095032, '审核人', 0)"));
        // Renaming the change to the other subcontractor's name triggers the uniqueness refusal.
        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_change SET name = '九五其他' WHERE id = 92095020"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", 92095020)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("变更失败，分包商【九五其他】已使用该名称或统一社会信用代码！"));

        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_change SET name = '九五分包新' WHERE id = 92095020"));
        // A second change on the same subcontractor with bill_state 2 blocks the submit; at
        // bill_state 3 the submit passes.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_change (id, tenant_id, code, bill_state, supplier_id, dr) VALUES (92095025, 1, 'BG-9525', 2, 92095001, 0)"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", 92095020)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("该分包商存在进行中的变更单【BG-9525】，不允许重复变更！"));

        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_change SET bill_state = 3 WHERE id = 92095025"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", 92095020)))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void submittingAndTakingBackAreRecordedAndAbstainingIsRefused() throws Exception {
        // a bill the suppliers' side pushed (source type 2): its submit mails the subcontractor's linkers
        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_change SET source_type = '2' WHERE id = 92095020"));
        // The linker table is not in TABLES, so this row is removed here before being inserted
        // again.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_linker WHERE id = 92095006"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_linker (id, tenant_id, supplier_id, name, electronic_mail, dr)"
                + " VALUES (92095006, 1, 92095001, '九五联系人', 'sub92095006@example.com', 0)"));
        // Clears earlier messages so that the subject query returns a single row.
        jdbcTemplate.update("DELETE FROM ejc_message_push WHERE receiver_id = 'sub92095006@example.com'");
        mvc(SERVICE).perform(post(SERVICE, hook("afterSubmitProcessor", 92095020))).andExpect(jsonPath("$.code").value(0));
        assertEquals("3", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_sub_change WHERE id = 92095020"), String.class));
        assertEquals("分包供应商变更", jdbcTemplate.queryForObject("SELECT subject FROM ejc_message_push"
                + " WHERE receiver_id = 'sub92095006@example.com'", String.class));
        mvc(SERVICE).perform(post(SERVICE, hook("afterHasBpmBack", 92095020))).andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_sub_change WHERE id = 92095020"), String.class));
        // The ordered GROUP_CONCAT yields "3,7" only when the change has exactly one submit and
        // one take-back flow row.
        assertEquals("3,7", jdbcTemplate.queryForObject(zds("SELECT GROUP_CONCAT(flow_type ORDER BY flow_type) FROM ejc_supplier_sub_change_flow"
                + " WHERE change_id = 92095020"), String.class));

        mvc(SERVICE).perform(post(SERVICE, hook("beforeAbstainingProcessor", 92095020)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("该单据不允许弃审！"));
    }

    @Test
    void anApprovedChangeIsWrittenBackToTheArchiveKeepingItsErpKeys() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", 92095020))).andExpect(jsonPath("$.code").value(0));

        Map<String, Object> supplier = jdbcTemplate.queryForMap(zds("SELECT code, name, source_type FROM ejc_supplier_sub WHERE id = 92095001"));
        assertEquals("FB-9501", supplier.get("code"));
        assertEquals("九五分包新", supplier.get("name"));
        // The change itself had source_type '1', yet the archive ends with '3', so approval sets
        // this value.
        assertEquals("3", supplier.get("source_type"));
        Map<String, Object> bank = jdbcTemplate.queryForMap(zds("SELECT open_bank, bank_third_source_id, bank_sid, bank_category_sid FROM ejc_supplier_sub_bank WHERE id = 92095002"));
        assertEquals("九五开户行", bank.get("open_bank"));
        assertEquals("B-ERP", bank.get("bank_third_source_id"));
        assertEquals("BANK-SID", bank.get("bank_sid"));
        assertEquals("CAT-SID", bank.get("bank_category_sid"));
        // The updated bank plus the new one give 2 active rows.
        assertEquals(2, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supplier_sub_bank WHERE supplier_id = 92095001 AND dr = 0"), Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject(zds("SELECT dr FROM ejc_supplier_sub_certificate WHERE id = 92095004"), Integer.class));
        // The attachment and the project manager keep their ERP keys through the write-back.
        assertEquals("F-ERP", jdbcTemplate.queryForObject(zds("SELECT third_source_id FROM ejc_supplier_sub_attaches WHERE id = 92095005"), String.class));
        assertEquals("M-ERP", jdbcTemplate.queryForObject(zds("SELECT third_source_id FROM ejc_supplier_sub_project_manager WHERE id = 92095003"), String.class));
        assertEquals("6", jdbcTemplate.queryForObject(zds("SELECT status FROM ejc_supplier_sub_change WHERE id = 92095020"), String.class));

        // Beside the approval, once it is committed, the changed subcontractor is pushed to the ERP with its rows' ERP keys.
        String status = zds("SELECT sync_erp_status FROM ejc_supplier_sub WHERE id = 92095001");
        // Waits at most 50 × 200 ms = 10 s for the push to leave 'pushing'; the assertion below
        // fails if it never does.
        for (int i = 0; i < 50 && "pushing".equals(jdbcTemplate.queryForObject(status, String.class)); i++) {
            Thread.sleep(200);
        }
        assertEquals("syncSuccess", jdbcTemplate.queryForObject(status, String.class));
        JSONObject erp = JSONObject.parseObject(jdbcTemplate.queryForObject("SELECT body FROM zds_erp_stub_row WHERE list = 'SubContractor'"
                + " AND body LIKE '%FB-9501%'", String.class));
        assertEquals("九五分包新", erp.getString("CompanyName"));
        // The pushed lists carry the archived rows' ERP keys, not new ones.
        assertEquals("B-ERP", erp.getJSONArray("BankList").getJSONObject(0).getString("C_PS_SubContractorBankOID"));
        assertEquals("M-ERP", erp.getJSONArray("ManagerList").getJSONObject(0).getString("C_PS_SubContractorManagerOID"));
    }
}
