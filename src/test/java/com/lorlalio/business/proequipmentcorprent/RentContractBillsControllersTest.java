/*
 * Integration tests that drive the corp equipment service over HTTP through MockMvc and check each
 * outcome both in the JSON reply and directly in the database through jdbcTemplate. A shared seed
 * step empties the bill tables this class touches and inserts one row per bill kind with fixed
 * ids. Each test starts from those known states and then posts to save, approval, abstain,
 * withdraw, signature-callback, file-update or API endpoints. Replies are judged by code, where 0
 * is accepted and 1 refused, and by selected data fields. Ids come back as JSON strings, which is
 * why expected ids are quoted.
 */
package com.lorlalio.business.proequipmentcorprent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Rent-in contracts of the corp: the temporary contract's freeze bill and its approval, the
 * signature callbacks of changes and terminations, a change's contract file, and the API that
 * counts acceptances and finds contracts by award result.
 */
class RentContractBillsControllersTest extends ServiceTestSupport {

    /**
     * Service name passed to mvc and to every post or get builder, so all requests in this class
     * go to the same service.
     */
    private static final String SERVICE = "ejc-proequipmentcorp-web";

    /**
     * Runs before each test. The code rule and the bill type use INSERT IGNORE so that a rerun
     * does not fail on their fixed ids. The bill tables are emptied outright, so rows left by
     * another test cannot change a count or which row a query finds.
     */
    @BeforeEach
    void seed() {
        // Numbering rule with prefix CGDD and a four-digit sequence. Both the freeze bill and the
        // termination bill saved below get codes that start with this prefix.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        // Registers bill type code CORP_TEMPORARY_FREEZE under service name
        // temporaryContractFreeze. The billState calls below name their bill only by this code and
        // the bill id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (1279301, 1, 'CORP_TEMPORARY_FREEZE', '临时租赁合同冻结', 'temporaryContractFreeze', 0)");
        // Each name is given the table prefix, so the loop empties eight tables.
        for (String table : new String[] {"temporary_contract", "temporary_contract_freeze", "rent_contract_change", "ac_contract",
                "ac_contract_relieve", "ac_change", "rent_acceptance", "rent_contract"}) {
            jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_" + table);
        }
        // Temporary contract in performance state '2', the value the freeze and abstain tests move
        // it away from and back to.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_temporary_contract (id, tenant_id, contract_performance_state, dr) VALUES (127310, 1, '2', 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_contract_change (id, tenant_id, signature_state, dr) VALUES (127320, 1, '2', 0)");
        // Install contract 127330 with performance status '2'. The next row is its termination
        // bill 127331, with signature state '1'.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_ac_contract (id, tenant_id, performance_status, dr) VALUES (127330, 1, '2', 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_ac_contract_relieve (id, tenant_id, contract_id, signature_state, dr) VALUES (127331, 1, 127330, '1', 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_ac_change (id, tenant_id, dr) VALUES (127340, 1, 0)");
        // Two acceptances of the same project on consecutive days, at the same time of day. The
        // count test relies on only one of them falling on the day it asks for.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_acceptance (id, tenant_id, project_id, acceptance_date, dr)"
                + " VALUES (127350, 1, 127351, '2026-03-04 10:00:00', 0), (127352, 1, 127351, '2026-03-05 10:00:00', 0)");
        // After the wipe this is the only rent contract, and it is tied to award result 127361.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_contract (id, tenant_id, target_result_id, bill_state, dr) VALUES (127360, 1, 127361, 1, 0)");
    }

    @Test
    void temporaryFreezeBillIsCodedAndOnceApprovedFreezesTheContract() throws Exception {
        // The bill asks for the contract to reach performance state 5 once the bill is approved.
        String bill = "{\"contractId\":127310,\"contractPerformanceState\":5}";
        mvc(SERVICE).perform(post(SERVICE, "/temporaryContractFreeze/saveOrUpdate").content(bill))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billState").value(0));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_proequipmentcorp_temporary_contract_freeze WHERE contract_id = 127310", Long.class);
        assertEquals(true, jdbcTemplate.queryForObject("SELECT code FROM ejc_proequipmentcorp_temporary_contract_freeze WHERE id = " + id, String.class).startsWith("CGDD"));
        // Saving the same bill again while the first one exists for contract 127310 is refused
        // with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/temporaryContractFreeze/saveOrUpdate").content(bill)).andExpect(jsonPath("$.code").value(1));
        // Approval with state 3 copies the bill's performance state onto the contract, so '2'
        // becomes '5'.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=CORP_TEMPORARY_FREEZE&billId=" + id + "&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("5", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_proequipmentcorp_temporary_contract WHERE id = 127310", String.class));
    }

    @Test
    void abstainingTheNewestTemporaryFreezeBillPutsTheContractBackInPerformance() throws Exception {
        // Starts from a contract that is already frozen (state '5') and has an effective freeze
        // bill (bill state 1) holding that state.
        jdbcTemplate.update("UPDATE ejc_proequipmentcorp_temporary_contract SET contract_performance_state = '5', contract_state = 2 WHERE id = 127310");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_temporary_contract_freeze (id, tenant_id, contract_id, contract_performance_state, bill_state, create_time, dr)"
                + " VALUES (127311, 1, 127310, 5, 1, '2026-03-01 10:00:00', 0)");
        // Abstaining the bill takes the contract back from '5' to '2', while contract_state stays
        // 2.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=CORP_TEMPORARY_FREEZE&billId=127311&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_proequipmentcorp_temporary_contract WHERE id = 127310", String.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT contract_state FROM ejc_proequipmentcorp_temporary_contract WHERE id = 127310", Integer.class));
    }

    @Test
    void signatureCallbacksKeepTheStateAndASignedTerminationEndsTheContract() throws Exception {
        // The change signature callback writes the given status into signature_state, so '2'
        // becomes '4'.
        mvc(SERVICE).perform(post(SERVICE, "/rentContractChangeSignature/changeStatus").content("{\"billId\":\"127320\",\"status\":\"4\",\"refCode\":\"R1\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_state FROM ejc_proequipmentcorp_rent_contract_change WHERE id = 127320", String.class));
        // A bill id that has no row is refused with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/rentContractChangeSignature/changeStatus").content("{\"billId\":\"127399\",\"status\":\"4\",\"refCode\":\"R1\"}"))
                .andExpect(jsonPath("$.code").value(1));
        // A signed termination (status 4) of bill 127331 moves its contract 127330 from
        // performance status '2' to '3'.
        mvc(SERVICE).perform(post(SERVICE, "/contractRelieveSignature/changeStatus").content("{\"billId\":\"127331\",\"status\":\"4\",\"refCode\":\"contractACRelieve\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("3", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_proequipmentcorp_ac_contract WHERE id = 127330", String.class));
        // Stores the file id and the online path on change 127340. The reply returns the stored
        // bill with the file id as a string.
        mvc(SERVICE).perform(post(SERVICE, "/changeFileUpdate/UpdateFileInfo").content("{\"billId\":127340,\"fileId\":127341,\"fileOnlinePath\":\"/f/127341\"}"))
                .andExpect(jsonPath("$.data.billData.contractFileId").value("127341"));
        assertEquals("/f/127341", jdbcTemplate.queryForObject("SELECT contract_file_path FROM ejc_proequipmentcorp_ac_change WHERE id = 127340", String.class));
    }

    @Test
    void withdrawingAnInstallContractFreezeGivesTheContractBackItsStatus() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (1279302, 1, 'CORP_AC_FREEZE_HOOK', '安拆合同冻结', 'freeze', 0)");
        // Removes any freeze of 127330 left by an earlier run. The contract is then set to frozen
        // ('5') and given one freeze row holding that status.
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_ac_freeze WHERE contract_id = 127330");
        jdbcTemplate.update("UPDATE ejc_proequipmentcorp_ac_contract SET performance_status = '5' WHERE id = 127330");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_ac_freeze (id, tenant_id, contract_id, performance_status, create_time, dr)"
                + " VALUES (127332, 1, 127330, 5, '2026-03-01 10:00:00', 0)");
        // Withdrawing the freeze bill before its process returns the contract from '5' to '2'.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=CORP_AC_FREEZE_HOOK&billId=127332&state=2"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_proequipmentcorp_ac_contract WHERE id = 127330", String.class));
    }

    @Test
    void apiCountsTheDaysAcceptancesAndFindsContractsByAwardResult() throws Exception {
        // Only one of the two acceptances of project 127351 falls on the fill date, so the count
        // is 1 even though both rows carry a time of day.
        mvc(SERVICE).perform(post(SERVICE, "/api/rentAcceptance/countBillNum").content("{\"projectId\":127351,\"fillDate\":\"2026-03-04\"}"))
                .andExpect(jsonPath("$.data").value(1));
        // Contract 127360 is found through its target_result_id 127361.
        mvc(SERVICE).perform(get(SERVICE, "/api/rentContract/queryContractByTargetResultId?targetResultIdList=127361"))
                .andExpect(jsonPath("$.data[0].id").value("127360"));
        // With initFlag=1 the first row returned is contract 127360, the only rent contract the
        // seed leaves.
        mvc(SERVICE).perform(get(SERVICE, "/api/rentContract/getPriceContractDataByCorpIn?initFlag=1"))
                .andExpect(jsonPath("$.data[0].contractId").value("127360"));
    }

    @Test
    void apiSumsTheEffectiveRentBillsOfAContract() throws Exception {
        // Only bills in states 1 and 3 are summed: 100 + 50 = 150 and 109 + 54.5 = 163.5. The
        // state-0 bill, with 7 and 7, is left out.
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_rent_rental WHERE contract_id = 127370");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_rent_rental (id, tenant_id, contract_id, bill_state, rent_total_mny, rent_total_tax_mny, dr)"
                + " VALUES (127371, 1, 127370, 1, 100, 109, 0), (127372, 1, 127370, 3, 50, 54.5, 0), (127373, 1, 127370, 0, 7, 7, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/api/rentRental/queryRentalMnyByContractId?contractId=127370"))
                .andExpect(jsonPath("$.data.totalMny").value(150)).andExpect(jsonPath("$.data.totalTaxMny").value(163.5));
    }

    @Test
    void settleReportWantsTheRangeAndTheOrgsCostPeriodSetting() throws Exception {
        // Without startDate and endDate the list is refused with the message asking for the query
        // range (请选择查询范围参数！).
        mvc(SERVICE).perform(post(SERVICE, "/rentIn/settleReport/pageList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"orgId\":{\"type\":\"eq\",\"value\":1}}}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("请选择查询范围参数！"));
        // Giving both ends of the range is still refused with code 1 for org 1, for which this
        // test seeds nothing more. Only the code is checked here.
        mvc(SERVICE).perform(post(SERVICE, "/rentIn/settleReport/pageList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"orgId\":{\"type\":\"eq\",\"value\":1},"
                + "\"startDate\":{\"type\":\"eq\",\"value\":\"2026-01\"},\"endDate\":{\"type\":\"eq\",\"value\":\"2026-03\"}}}"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void temporaryTerminationIsCodedAndAChangeKeepsItsContractFile() throws Exception {
        // Empties the termination bills so that the code lookup below finds a single row for
        // contract 127310.
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_temporary_contract_relieve");
        // A draft termination of contract 127310 is saved and, like the freeze bill, coded with
        // the CGDD prefix.
        mvc(SERVICE).perform(post(SERVICE, "/temporaryContractRelieve/saveOrUpdate").content("{\"contractId\":127310,\"draftType\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(true, jdbcTemplate.queryForObject("SELECT code FROM ejc_proequipmentcorp_temporary_contract_relieve WHERE contract_id = 127310", String.class).startsWith("CGDD"));
        // With no online path sent, only the file id is stored on change 127320, and it comes back
        // as a string in billData.
        mvc(SERVICE).perform(post(SERVICE, "/changeFileUpdate/updateFileInfo").content("{\"billId\":127320,\"fileId\":127329}"))
                .andExpect(jsonPath("$.data.billData.contractFileId").value("127329"));
        assertEquals(127329L, jdbcTemplate.queryForObject("SELECT contract_file_id FROM ejc_proequipmentcorp_rent_contract_change WHERE id = 127320", Long.class));
    }
}
