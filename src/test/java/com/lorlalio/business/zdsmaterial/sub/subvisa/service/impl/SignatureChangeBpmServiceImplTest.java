/*
 * Drives the change visa bill 92109001 through the hook endpoints of ejc-zdsmaterial-web in one
 * fixed order and checks the database after each call. The test first seeds the bill type,
 * supplier, employee, subcontract, instruction set, visa bill and the supplier-side copy of the
 * bill. It then posts the submit checks, the approval, a second submit and an abstain. Each step
 * relies on the state the one before it left: the detail row is inserted between the two submit
 * checks, and the last submit is refused because the approval changed the instruction set's
 * status.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service.impl;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * 205's change visa hook (bean "signatureChange"): a bill without items or whose instruction set is taken is not
 * submitted, a submitted one is under review; the approval takes its instruction set, pushes the approved bill to the
 * suppliers' side, tells the subcontractor's contact and pushes the change to the ERP (its stand-in); no un-approval.
 */
class SignatureChangeBpmServiceImplTest extends ServiceTestSupport {

    /**
     * Names the service both for mvc(...) and for the request builder.
     */
    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * Formatted with the processor name only; billTypeCode is the code seeded below with
     * service_name 'signatureChange', billId is the seeded visa bill, and state stays 1 for every
     * call.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=ZDS_SIGNCH_92109050&billId=92109001&state=1";

    /**
     * Rewrites a whole SQL statement, not one table name: each occurrence of the ejc_material_ and
     * ejc_supbusiness_ prefixes gets the current schema plus "_zds" in front, so in schema test,
     * ejc_material_sub_contract becomes `test_zds`.ejc_material_sub_contract; other tables, such
     * as ejc_support_billtype, stay in the current schema.
     */
    private String zds(String sql) {
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.";
        return sql.replace("ejc_material_", db + "ejc_material_").replace("ejc_supbusiness_", db + "ejc_supbusiness_");
    }

    @Test
    void aChangeVisaIsSubmittedWithItsItemsAndApprovedOntoItsInstructionSet() throws Exception {
        // INSERT IGNORE lets a rerun pass when the row already exists.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92109050, 1, 'ZDS_SIGNCH_92109050', '变更签证单', 'signatureChange', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_supplier (id, tenant_id, code, name, cooperate, supplier_tenant_id, dr)"
                + " VALUES (92109020, 1, 'S-92109020', '签证分包商', 1, 1, 0)");
        // Employee 1's code 'tester' is the value the ERP body must later carry as ApprHumanCode.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_employee (id, tenant_id, code, name, dr) VALUES (1, 1, 'tester', 'tester', 0)");
        // The subcontract's bill_code is what the ERP body must show as ContractID, reached
        // through the visa bill's sub_contract_id.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_sub_contract (id, tenant_id, bill_code, contract_name, source_contract_id, dr)"
                + " VALUES (92109010, 1, 'FBHT-92109010', '签证合同', 'SUBCON-SID', 0)"));
        // The instruction set starts at status 0; the approval must move it to 1.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_sub_visa_instruction_set (id, tenant_id, bill_code, instruction_set_status, dr)"
                + " VALUES (92109030, 1, 'ZLD-92109030', 0, 0)"));
        // party_b_contact_id 92109040 is the message receiver checked later, and source_id
        // 92168501 links to the supplier-side row.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_sub_visa_signature_change (id, tenant_id, bill_code, source_type, receive_status,"
                + " set_id, set_name, supplier_id, supplier_name, project_name, sub_contract_id, sub_contract_name, party_b_contact_id,"
                + " reviewer_id, create_user_code, source_id, dr) VALUES (92109001, 1, 'BG-92109001', 0, 1, 92109030, '指令单甲', 92109020,"
                + " '签证分包商', '签证项目', 92109010, '签证合同', 92109040, 92109041, 'U-92109001', 92168501, 0)"));
        // the subcontractor's own bill on the suppliers' side
        jdbcTemplate.update(zds("REPLACE INTO ejc_supbusiness_sub_visa_signature_change (id, tenant_id, bill_state, receive_status, dr)"
                + " VALUES (92168501, 1, 1, 1, 0)"));

        // No detail row exists yet, so the pre-submit check answers code 1.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("事项为空，不允许提交！"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_sub_visa_signature_change_detail (id, tenant_id, signature_id, attachment_name, dr)"
                + " VALUES (92109002, 1, 92109001, '签证单.pdf', 0)"));
        // With one item present, both submit hooks pass and the bill's receive status becomes 4.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertThat(receiveStatus()).isEqualTo(4);

        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        // The ERP push row is found by list 'ContractChange' and sid equal to the bill id.
        assertThat(jdbcTemplate.queryForObject("SELECT body FROM zds_erp_stub_row WHERE list = 'ContractChange' AND sid = '92109001'",
                String.class)).contains("\"ContractID\":\"FBHT-92109010\"").contains("\"ApprHumanCode\":\"tester\"");
        assertThat(receiveStatus()).isEqualTo(2);
        assertThat(jdbcTemplate.queryForObject(zds("SELECT instruction_set_status FROM ejc_material_sub_visa_instruction_set WHERE id = 92109030"),
                Integer.class)).isEqualTo(1);
        // The newest push to the supplier's syncBill url; the bill travels as a JSON string inside
        // data, so its quotes are escaped, and the Java literal \\\"receiveStatus\\\":2 matches
        // \"receiveStatus\":2.
        assertThat(jdbcTemplate.queryForObject("SELECT data FROM data_push_stub WHERE supplier_id = '92109020'"
                + " AND url = '/ejc-zdssupbusiness-web/openapi/signatureChange/syncBill' ORDER BY id DESC LIMIT 1", String.class))
                .contains("BG-92109001").contains("\\\"receiveStatus\\\":2").contains("签证单.pdf");
        // the suppliers' side (openapi/signatureChange/syncBill) takes the approval on the subcontractor's bill
        assertThat(jdbcTemplate.queryForObject(zds("SELECT receive_status FROM ejc_supbusiness_sub_visa_signature_change WHERE id = 92168501"),
                Integer.class)).isEqualTo(2);
        assertThat(jdbcTemplate.queryForObject("SELECT subject FROM ejc_message_push WHERE receiver_id = '92109040'", String.class))
                .contains("BG-92109001");

        // Submitting the same bill again is refused once its instruction set has status 1.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("当前指令单已被引用，不允许提交!"));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor"))).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("当前单据不能弃审！"));
    }

    /**
     * queryForObject needs exactly one row, so the bill must exist in the zds schema.
     */
    private Integer receiveStatus() {
        return jdbcTemplate.queryForObject(zds("SELECT receive_status FROM ejc_material_sub_visa_signature_change WHERE id = 92109001"), Integer.class);
    }
}
