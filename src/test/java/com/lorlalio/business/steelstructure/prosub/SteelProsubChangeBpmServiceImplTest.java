/*
 * Runs the prosub change bill's submit, approval and before-withdrawal hooks against contract
 * 16873 and its change 16872, checking what lands on both rows. register empties the four change
 * and record tables outright. It then re-creates the fixed-id contract, attachment and change
 * before each test and resets the support parameter to '1'. The two tests differ in
 * change_draft_type: with '3' the approval writes the change's amount onto the contract, and with
 * '2' only the contract's change_status moves. In the first test the calls run in the order
 * submit, approval, then withdrawal.
 */
package com.lorlalio.business.steelstructure.prosub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SteelProsubChangeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";
    /**
     * The query string is shared by every call, with the state appended per call: 2 for submit, 1
     * for approval, 3 for withdrawal.
     */
    private static final String CALL = "billTypeCode=BT-STEEL-16870&billId=16872&state=";

    @BeforeEach
    void register() {
        // Maps the bill type code in CALL to the service name 'change'.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (16870, 1, 'BT-STEEL-16870', 'change', 0)");
        // The parameter is deleted and re-inserted rather than INSERT IGNORE'd, so its value is
        // '1' on every run even if something else changed it.
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (16871, 1, 'P-00a9W886', '1', 0)");
        // These tables are emptied entirely, not by id, so rows left there by any other test are
        // removed too.
        for (String table : new String[]{"ejc_prosub_change", "ejc_prosub_change_detail", "ejc_prosub_record", "ejc_prosub_record_detail"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE id = 16873");
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract_detail WHERE contract_id = 16873");
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE id = 16874");
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, online_path, dr) VALUES (16874, 1, '变更.pdf', '/f/16874', 0)");
        // Contract 16873 is at version 0 and change_status 2, with 110 as both contract_tax_mny
        // and base_tax_mny.
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, bill_code, contract_type, add_type, pricing_type_id, project_id,"
                + " org_id, bill_state, signature_status, performance_status, change_status, change_version, contract_mny, contract_tax_mny,"
                + " base_tax_mny, dr) VALUES (16873, 1, 'GG-2', 0, 0, 2026479390632300545, 7, 1, 1, '4', '2', 2, 0, 100, 110, 110, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract_detail (id, tenant_id, contract_id, detail_name, detail_num, dr)"
                + " VALUES (16875, 1, 16873, '土方开挖', 10, 0)");
        // Change 16872 is version 1 with bill_state 2 and draft type '3' with file 16874, raising
        // the tax amount from 110 to 132.
        jdbcTemplate.update("INSERT INTO ejc_prosub_change (id, tenant_id, bill_code, contract_id, contract_type, add_type, pricing_type_id,"
                + " project_id, org_id, bill_state, signature_status, performance_status, change_draft_type, change_file_id, change_version,"
                + " contract_mny, contract_tax_mny, change_mny, dr) VALUES (16872, 1, 'GG-2-1-01', 16873, 0, 0, 2026479390632300545, 7, 1, 2,"
                + " '1', '1', '3', 16874, 1, 120, 132, 22, 0)");
        // Its detail row edits contract detail 16875 through src_tbl_id, from 10 to 12.
        jdbcTemplate.update("INSERT INTO ejc_prosub_change_detail (id, tenant_id, change_id, src_tbl_id, detail_name, detail_num, dr)"
                + " VALUES (16876, 1, 16872, 16875, '土方开挖', 12, 0)");
    }

    @Test
    void theSubmitStampsItsCommitterAndTheApprovalWritesAnOfflineChangeOntoTheContractForGood() throws Exception {
        // afterSubmitProcessor with state 2 stamps commit_user_code.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterSubmitProcessor?" + CALL + "2")).andExpect(jsonPath("$.code").value(0));
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT commit_user_code FROM ejc_prosub_change WHERE id = 16872", String.class));

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?" + CALL + "1")).andExpect(jsonPath("$.code").value(0));
        // Approving a draft type '3' change sets change_status 3 and puts 132 on the contract; the
        // change's signature_status becomes '4'.
        assertEquals(3, jdbcTemplate.queryForObject("SELECT change_status FROM ejc_prosub_contract WHERE id = 16873", Integer.class));
        assertEquals(0, new BigDecimal("132").compareTo(jdbcTemplate.queryForObject(
                "SELECT contract_tax_mny FROM ejc_prosub_contract WHERE id = 16873", BigDecimal.class)));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_prosub_change WHERE id = 16872", String.class));

        // bill_state is set to 3 directly before the before-withdrawal hook runs. The hook then
        // refuses with the message that effective or signing changes cannot be withdrawn or
        // unapproved.
        jdbcTemplate.update("UPDATE ejc_prosub_change SET bill_state = 3 WHERE id = 16872");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?" + CALL + "3"))
                .andExpect(jsonPath("$.msg").value("已生效或发起签章的变更合同不能撤回/弃审！"));
    }

    @Test
    void theApprovalOfAnUploadedChangeOnlyMarksTheContractsChangeApproved() throws Exception {
        // Only the draft type differs from the seeded change.
        jdbcTemplate.update("UPDATE ejc_prosub_change SET change_draft_type = '2' WHERE id = 16872");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?" + CALL + "1")).andExpect(jsonPath("$.code").value(0));
        // change_status becomes 4 and the contract keeps its 110, so this approval does not apply
        // the change's amount.
        assertEquals(4, jdbcTemplate.queryForObject("SELECT change_status FROM ejc_prosub_contract WHERE id = 16873", Integer.class));
        assertEquals(0, new BigDecimal("110").compareTo(jdbcTemplate.queryForObject(
                "SELECT contract_tax_mny FROM ejc_prosub_contract WHERE id = 16873", BigDecimal.class)));
    }
}
