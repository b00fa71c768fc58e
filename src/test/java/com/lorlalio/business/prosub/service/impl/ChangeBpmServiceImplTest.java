/*
 * Drives a subcontract change bill through the submit and approval endpoints of the prosub web
 * service, then reads the tables directly to check what each step wrote. register seeds several
 * rows: a bill type, a parameter row, an attachment, contract 13313 with one detail, and change
 * 13312, which points at that contract, its detail and the attachment. The test posts submit with
 * state 2 and then approval with state 1 for the same bill id. The order matters because the
 * approval checks look at a change that the submit has already stamped.
 */
package com.lorlalio.business.prosub.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChangeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";
    /**
     * Shared query prefix naming the bill type and the seeded change 13312; each call appends its
     * own state, for example "2" for submit and "1" for approval.
     */
    private static final String CALL = "billTypeCode=BT211108000000003&billId=13312&state=";

    @BeforeEach
    void register() {
        // INSERT IGNORE lets this row survive between tests without failing on the duplicate id
        // 13310.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (13310, 1, 'BT211108000000003', 'change', 0)");
        // The row is deleted before it is inserted so that id 13311 can be inserted again on every
        // run with value_data '1'.
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (13311, 1, 'P-00a9W886', '1', 0)");
        // These tables are emptied whole rather than by id, so the record lookup at the end finds
        // only the row this approval wrote; queryForObject fails if more than one row matches.
        for (String table : new String[]{"ejc_prosub_change", "ejc_prosub_change_detail", "ejc_prosub_change_clause", "ejc_prosub_record",
                "ejc_prosub_record_detail"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // Details and clauses are cleared by contract_id. The clause lookup in the test then sees
        // only the clause the approval copied over, since the contract starts with none.
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE id = 13313");
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract_detail WHERE contract_id = 13313");
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract_clause WHERE contract_id = 13313");
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE id = 13314");
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, online_path, dr) VALUES (13314, 1, '变更.pdf', '/f/13314', 0)");
        // The contract starts at contract_tax_mny 110, change_status 2 and change_version 0; these
        // are the values the approval is expected to overwrite.
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, bill_code, contract_type, add_type, pricing_type_id, project_id,"
                + " org_id, bill_state, signature_status, performance_status, change_status, change_version, contract_mny, contract_tax_mny,"
                + " base_tax_mny, dr) VALUES (13313, 1, 'HT-2', 0, 0, 2026479390632300545, 7, 1, 1, '4', '2', 2, 0, 100, 110, 110, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract_detail (id, tenant_id, contract_id, detail_name, detail_num, dr)"
                + " VALUES (13315, 1, 13313, '土方开挖', 10, 0)");
        // The change raises contract_tax_mny from 110 to 132, so change_mny is 22 = 132 - 110, and
        // it carries change_version 1 and change_file_id 13314. Its signature_status starts at
        // '1', so the '4' read later must come from the approval.
        jdbcTemplate.update("INSERT INTO ejc_prosub_change (id, tenant_id, bill_code, contract_id, contract_type, add_type, pricing_type_id,"
                + " project_id, org_id, bill_state, signature_status, performance_status, change_draft_type, change_file_id, change_version,"
                + " contract_mny, contract_tax_mny, change_mny, dr) VALUES (13312, 1, 'HT-2-1-01', 13313, 0, 0, 2026479390632300545, 7, 1, 2,"
                + " '1', '1', '3', 13314, 1, 120, 132, 22, 0)");
        // src_tbl_id 13315 ties this row to the contract detail; approval should carry its
        // quantity of 12 over the contract's 10.
        jdbcTemplate.update("INSERT INTO ejc_prosub_change_detail (id, tenant_id, change_id, src_tbl_id, detail_name, detail_num, dr)"
                + " VALUES (13316, 1, 13312, 13315, '土方开挖', 12, 0)");
        // Clause 13317 is the id that the contract's new clause is expected to record in
        // change_bid.
        jdbcTemplate.update("INSERT INTO ejc_prosub_change_clause (id, tenant_id, change_id, clause_content, dr) VALUES (13317, 1, 13312, '工期', 0)");
    }

    @Test
    void theSubmitStampsItsCommitterAndTheApprovalOfAnOfflineChangeWritesItOntoTheContract() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterSubmitProcessor?" + CALL + "2")).andExpect(jsonPath("$.code").value(0));
        // After submit, commit_user_code on the change is expected to read 'tester'.
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT commit_user_code FROM ejc_prosub_change WHERE id = 13312", String.class));

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?" + CALL + "1")).andExpect(jsonPath("$.code").value(0));
        // compareTo is used instead of equals because BigDecimal.equals counts scale, so 132 and
        // 132.00 would differ.
        assertEquals(0, new BigDecimal("132").compareTo(jdbcTemplate.queryForObject(
                "SELECT contract_tax_mny FROM ejc_prosub_contract WHERE id = 13313", BigDecimal.class)));
        // Approval moves the contract's change_status from 2 to 3.
        assertEquals(3, jdbcTemplate.queryForObject("SELECT change_status FROM ejc_prosub_contract WHERE id = 13313", Integer.class));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_prosub_change WHERE id = 13312", String.class));
        assertEquals(0, new BigDecimal("12").compareTo(jdbcTemplate.queryForObject(
                "SELECT detail_num FROM ejc_prosub_contract_detail WHERE id = 13315", BigDecimal.class)));
        // the change's clause becomes a new clause of the contract, which had none
        assertEquals(13317L, jdbcTemplate.queryForObject("SELECT change_bid FROM ejc_prosub_contract_clause WHERE contract_id = 13313", Long.class));
        // the contract as it was before the change is kept as a record
        assertEquals(1, jdbcTemplate.queryForObject("SELECT change_version FROM ejc_prosub_record WHERE contract_id = 13313", Integer.class));
    }
}
