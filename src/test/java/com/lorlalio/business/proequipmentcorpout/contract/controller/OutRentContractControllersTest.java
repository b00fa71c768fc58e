/*
 * Covers the rent-out contract's freeze, termination and change endpoints against one seeded
 * contract, one change and a record linking them. The seed registers two bill-code rules and the
 * freeze bill type, then empties the five tables. The freeze test saves a bill, checks that a
 * duplicate is rejected, then approves the stored bill through the workflow hook. The change test
 * checks the file update and both outcomes of the signature callback.
 */
package com.lorlalio.business.proequipmentcorpout.contract.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rent-out contract's bills: freeze / unfreeze bills and their approval, termination agreements,
 * the change's file and signature callbacks.
 */
class OutRentContractControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentcorpout-web";

    @BeforeEach
    void seed() {
        // Freeze bills get the CGDD prefix and termination bills the JC prefix, as asserted below.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0), (127101, 1, 'OUT_RENTCORP_RELIEVE', 'JC', 4, 0)");
        // Registers OUT_RENT_FREEZE so the approval hook below can resolve the freeze service.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (127102, 1, 'OUT_RENT_FREEZE', '外租合同冻结', 'outRentContractFreeze', 0)");
        jdbcTemplate.update("DELETE FROM ejc_outequipmentcorp_rent_contract");
        jdbcTemplate.update("DELETE FROM ejc_outequipmentcorp_rent_contract_freeze");
        jdbcTemplate.update("DELETE FROM ejc_outequipmentcorp_rent_contract_relieve");
        jdbcTemplate.update("DELETE FROM ejc_outequipmentcorp_rent_contract_change");
        jdbcTemplate.update("DELETE FROM ejc_outequipmentcorp_rent_contract_record");
        // Contract WZ-1 starts at performance state 2; the freeze asks for 5.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_contract (id, tenant_id, code, contract_state, contract_performance_state, dr)"
                + " VALUES (127110, 1, 'WZ-1', 2, 2, 0)");
        // Change 127120 starts at signature_state '2'; record 127130 links it to the contract.
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_contract_change (id, tenant_id, signature_state, dr) VALUES (127120, 1, '2', 0)");
        jdbcTemplate.update("INSERT INTO ejc_outequipmentcorp_rent_contract_record (id, tenant_id, contract_id, change_id, dr)"
                + " VALUES (127130, 1, 127110, 127120, 0)");
    }

    @Test
    void freezeBillIsCodedStoredAndOnceApprovedFreezesTheContract() throws Exception {
        String bill = "{\"contractId\":127110,\"contractPerformanceState\":5}";
        // A new freeze bill starts at billState 0.
        mvc(SERVICE).perform(post(SERVICE, "/outRentContractFreeze/saveOrUpdate").content(bill))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billState").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT id, code FROM ejc_outequipmentcorp_rent_contract_freeze WHERE contract_id = 127110");
        assertEquals(true, ((String) row.get("code")).startsWith("CGDD"));
        // a second bill of the same contract and state waits for the first one
        mvc(SERVICE).perform(post(SERVICE, "/outRentContractFreeze/saveOrUpdate").content(bill)).andExpect(jsonPath("$.code").value(1));
        // The eq filter on contractId counts one bill, so the rejected second save stored nothing.
        mvc(SERVICE).perform(post(SERVICE, "/outRentContractFreeze/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"contractId\":{\"type\":\"eq\",\"value\":127110}}}")).andExpect(jsonPath("$.data.total").value(1));

        // The stored id is passed as billId; after approval the contract's performance state is
        // "5".
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=OUT_RENT_FREEZE&billId=" + row.get("id") + "&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("5", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_outequipmentcorp_rent_contract WHERE id = 127110", String.class));
    }

    @Test
    void terminationIsCodedAndADraftOfTheCompanyIsSigned() throws Exception {
        // draftType 1 yields a signature_state of "1" on the stored termination.
        mvc(SERVICE).perform(post(SERVICE, "/outRentContractRelieve/saveOrUpdate").content("{\"contractId\":127110,\"draftType\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT code, signature_state FROM ejc_outequipmentcorp_rent_contract_relieve WHERE contract_id = 127110");
        assertEquals(true, ((String) row.get("code")).startsWith("JC"));
        assertEquals("1", row.get("signature_state"));
        // Looking up by the change id answers the record that links it, with the id serialized as
        // a string.
        mvc(SERVICE).perform(get(SERVICE, "/outRentContractRelieve/queryChangeRecordDetail?id=127120"))
                .andExpect(jsonPath("$.data.id").value("127130"));
    }

    @Test
    void changeKeepsItsContractFileAndSignatureState() throws Exception {
        // The file id is saved into contract_file_id and echoed in billData.
        mvc(SERVICE).perform(post(SERVICE, "/outRentContractChangeFileUpdate/updateFileInfo").content("{\"billId\":127120,\"fileId\":127129}"))
                .andExpect(jsonPath("$.data.billData.contractFileId").value(127129));
        assertEquals(127129L, jdbcTemplate.queryForObject("SELECT contract_file_id FROM ejc_outequipmentcorp_rent_contract_change WHERE id = 127120", Long.class));
        // billId and status go as strings; the change's signature_state becomes "4".
        mvc(SERVICE).perform(post(SERVICE, "/outRentContractChangeSignature/changeStatus").content("{\"billId\":\"127120\",\"status\":\"4\",\"refCode\":\"R1\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_state FROM ejc_outequipmentcorp_rent_contract_change WHERE id = 127120", String.class));
        // An unknown change id, 127199, is answered with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/outRentContractChangeSignature/changeStatus").content("{\"billId\":\"127199\",\"status\":\"4\",\"refCode\":\"R1\"}"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
