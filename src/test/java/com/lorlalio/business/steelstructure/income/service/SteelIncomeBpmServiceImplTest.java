/*
 * Drives the bill-state hooks of the steel-structure web module, one test per bill kind. Each test
 * seeds its own rows by fixed id, posts a hook with a bill type code and bill id, and reads the
 * result back by SQL. The hooks used are afterApprovalProcessor, beforeHasBpmBack,
 * beforeAbstainingProcessor and afterAbstainingProcessor. register runs before every test and puts
 * in the bill types whose codes the hooks are called with. A refused check answers with its
 * message in msg, which the tests match exactly.
 */
package com.lorlalio.business.steelstructure.income.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The steel income hooks: an approved filing files its contract review, a month's output value is
 * taken back only while no later month is submitted or approved, and an info track is abandoned
 * only while nothing refers to it; a claim record is withdrawn only while no claim has taken it up;
 * an approved bid summary ends its info track's follow-up and its abandonment resumes it; an
 * approved visa adds its amount to its contract's visa and operating totals and pushes the contract
 * to the contract pool, its un-approval takes it off again; an approved reply gives its status to
 * the claim's records, and its un-approval leaves the contract's totals; an approved suspension freezes its contract, and is withdrawn only while it is the
 * contract's latest.
 */
class SteelIncomeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void register() {
        // Pairs each code with a service_name; INSERT IGNORE leaves rows with these ids as they
        // are, so the seeding can repeat before every test.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (160451, 1, 'BT-STEEL-FILING', 'filing', 0), (160452, 1, 'BT-STEEL-MONTHLY', 'monthlyStatistics', 0),"
                + " (160453, 1, 'BT-STEEL-TRACK', 'infoTrack', 0), (160454, 1, 'BT-STEEL-CLAIMREC', 'claimRecords', 0),"
                + " (160455, 1, 'BT-STEEL-SUMMARY', 'summary', 0), (160456, 1, 'BT-STEEL-CLAIM', 'claim', 0),"
                + " (160457, 1, 'BT-STEEL-SUSPEND', 'contractSuspend', 0)");
    }

    @Test
    void anApprovedFilingFilesItsContractReview() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_steel_contract_review WHERE id = 160461");
        jdbcTemplate.update("DELETE FROM ejc_steel_filing WHERE id = 160462");
        // The review starts with filing_flag 1 and cancel_flag 0, and the filing carries
        // cancel_flag 1 and its own file_id.
        jdbcTemplate.update("INSERT INTO ejc_steel_contract_review (id, tenant_id, filing_flag, cancel_flag, dr) VALUES (160461, 1, 1, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_steel_filing (id, tenant_id, contract_id, file_id, cancel_flag, filing_date, dr)"
                + " VALUES (160462, 1, 160461, 160463, 1, '2025-03-01', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT-STEEL-FILING&billId=160462&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // DATE() drops the time part, so toString() yields only the date to compare.
        Map<String, Object> review = jdbcTemplate.queryForMap("SELECT filing_flag, cancel_flag, filing_id, DATE(filing_date) d FROM ejc_steel_contract_review WHERE id = 160461");
        // Approval sets filing_flag to 2, copies cancel_flag 1 from the filing, and stores the
        // filing's file_id 160463 as filing_id, not its id 160462.
        assertEquals(2, ((Number) review.get("filing_flag")).intValue());
        assertEquals(1, ((Number) review.get("cancel_flag")).intValue());
        assertEquals(160463L, ((Number) review.get("filing_id")).longValue());
        assertEquals("2025-03-01", review.get("d").toString());
    }

    @Test
    void aMonthIsTakenBackOnlyWhileNoLaterMonthIsSubmittedOrApproved() throws Exception {
        jdbcTemplate.update("DELETE FROM t_outputvalcount_monthly_statistics WHERE project_id = 160471");
        // Month 3 is being taken back. Month 2 is approved but earlier, and month 4 is later but
        // still in state 0, so neither blocks.
        jdbcTemplate.update("INSERT INTO t_outputvalcount_monthly_statistics (id, tenant_id, project_id, bill_code, year, month, bywccz, bill_state, dr) VALUES"
                + " (160472, 1, 160471, 'YD-3', 2025, 3, 10, 1, 0), (160473, 1, 160471, 'YD-2', 2025, 2, 10, 3, 0), (160474, 1, 160471, 'YD-4', 2025, 4, 10, 0, 0)");
        String takeBack = "/billState/beforeHasBpmBack?billTypeCode=BT-STEEL-MONTHLY&billId=160472&state=1";
        mvc(SERVICE).perform(post(SERVICE, takeBack)).andExpect(jsonPath("$.code").value(0));

        // An approved row of a later year with a smaller month now blocks, so the check compares
        // year before month; the message names that year and month.
        jdbcTemplate.update("INSERT INTO t_outputvalcount_monthly_statistics (id, tenant_id, project_id, bill_code, year, month, bywccz, bill_state, dr)"
                + " VALUES (160475, 1, 160471, 'YD-1', 2026, 1, 10, 3, 0)");
        mvc(SERVICE).perform(post(SERVICE, takeBack)).andExpect(jsonPath("$.msg").value("2026年1月份的单据已提交或审批通过！"));
    }

    @Test
    void anInfoTrackIsAbandonedOnlyWhileNothingRefersToIt() throws Exception {
        // Both tables are cleaned by the values this test uses, so the reference check starts with
        // nothing pointing at bill 160481.
        jdbcTemplate.update("DELETE FROM ejc_support_bill_quote WHERE bill_code = 'BT-STEEL-TRACK'");
        jdbcTemplate.update("DELETE FROM ejc_steel_filing WHERE contract_id = 160481");
        String abandon = "/billState/beforeAbstainingProcessor?billTypeCode=BT-STEEL-TRACK&billId=160481&state=1";
        // Declares that ejc_steel_filing.contract_id refers to BT-STEEL-TRACK bills, and names
        // that referrer 备案.
        jdbcTemplate.update("INSERT INTO ejc_support_bill_quote (id, tenant_id, bill_code, quote_bill_name, quote_table, quote_column, dr)"
                + " VALUES (160482, 1, 'BT-STEEL-TRACK', '备案', 'ejc_steel_filing', 'contract_id', 0)");
        // With no filing pointing at 160481, the abandonment passes.
        mvc(SERVICE).perform(post(SERVICE, abandon)).andExpect(jsonPath("$.code").value(0));

        jdbcTemplate.update("INSERT INTO ejc_steel_filing (id, tenant_id, contract_id, dr) VALUES (160483, 1, 160481, 0)");
        // Once a filing's contract_id is 160481 the abandonment is refused, and the message embeds
        // the quote_bill_name.
        mvc(SERVICE).perform(post(SERVICE, abandon)).andExpect(jsonPath("$.msg").value("单据已被备案引用"));
    }

    @Test
    void aClaimRecordIsWithdrawnOnlyWhileNoClaimHasTakenItUp() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_steel_claim_records WHERE id = 160491");
        jdbcTemplate.update("INSERT INTO ejc_steel_claim_records (id, tenant_id, contract_id, dr) VALUES (160491, 1, 160492, 0)");
        String call = "?billTypeCode=BT-STEEL-CLAIMREC&billId=160491&state=1";
        // Approval sets quote_status from unset to 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor" + call)).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT quote_status FROM ejc_steel_claim_records WHERE id = 160491", Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor" + call)).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor" + call)).andExpect(jsonPath("$.code").value(0));
        // Un-approval sets quote_status back to NULL, which queryForObject returns as null.
        assertEquals(null, jdbcTemplate.queryForObject("SELECT quote_status FROM ejc_steel_claim_records WHERE id = 160491", Integer.class));

        // With quote_status 2 and a claim_id set, the record counts as taken up, and its
        // withdrawal is refused.
        jdbcTemplate.update("UPDATE ejc_steel_claim_records SET quote_status = 2, claim_id = 160493 WHERE id = 160491");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor" + call))
                .andExpect(jsonPath("$.msg").value("此单据已被其它单据引用，无法撤回！"));
    }

    @Test
    void anApprovedSummaryEndsItsTracksFollowUpAndItsAbandonmentResumesIt() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_steel_info_track WHERE id = 160501");
        jdbcTemplate.update("DELETE FROM ejc_steel_summary WHERE id = 160502");
        // The summary points at its info track through enroll_id; follow_state goes from 1 to 2 on
        // approval and back to 1 on abstaining.
        jdbcTemplate.update("INSERT INTO ejc_steel_info_track (id, tenant_id, follow_state, dr) VALUES (160501, 1, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_steel_summary (id, tenant_id, enroll_id, dr) VALUES (160502, 1, 160501, 0)");
        String call = "?billTypeCode=BT-STEEL-SUMMARY&billId=160502&state=1";
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor" + call)).andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT follow_state FROM ejc_steel_info_track WHERE id = 160501", Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor" + call)).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT follow_state FROM ejc_steel_info_track WHERE id = 160501", Integer.class));
    }

    @Test
    void anApprovedVisaCountsOnItsContractAndPushesItToThePoolUntilItIsUnapproved() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_steel_contract_register WHERE id = 160511");
        jdbcTemplate.update("DELETE FROM ejc_steel_claim WHERE id = 160512");
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 160511");
        // The contract starts with totals of 100 visa, 1000 operating and 5 claim, and no
        // sum_visa_tax_mny is seeded.
        jdbcTemplate.update("INSERT INTO ejc_steel_contract_register (id, tenant_id, bill_code, contract_name, project_id, org_id, parent_org_id, customer_name,"
                + " contract_tax_mny, contract_status, sum_visa_mny, sum_operate_mny, sum_claim_mny, bill_push_flag, dr)"
                + " VALUES (160511, 1, 'GG-160511', '钢构施工', 160513, 160514, 160515, '业主', 2000, '2', 100, 1000, 5, 'sucPushed', 0)");
        // A QZ claim that is not a reply, with amount 30 and taxed amount 33.
        jdbcTemplate.update("INSERT INTO ejc_steel_claim (id, tenant_id, contract_id, bill_type, claim_mny, claim_tax_mny, is_replay_bill, dr)"
                + " VALUES (160512, 1, 160511, 'QZ', 30, 33, 0, 0)");
        String call = "?billTypeCode=BT-STEEL-CLAIM&billId=160512&state=1";
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor" + call)).andExpect(jsonPath("$.code").value(0));
        // Approval adds 30 to the visa total (100 to 130) and the operating total (1000 to 1030),
        // sets the visa tax total to 33, leaves the claim total at 5, and stamps commit_date.
        Map<String, Object> contract = jdbcTemplate.queryForMap("SELECT sum_visa_mny, sum_visa_tax_mny, sum_operate_mny, sum_claim_mny FROM ejc_steel_contract_register WHERE id = 160511");
        assertEquals(130, ((Number) contract.get("sum_visa_mny")).intValue());
        assertEquals(33, ((Number) contract.get("sum_visa_tax_mny")).intValue());
        assertEquals(1030, ((Number) contract.get("sum_operate_mny")).intValue());
        assertEquals(5, ((Number) contract.get("sum_claim_mny")).intValue());
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_steel_claim WHERE id = 160512 AND commit_date IS NOT NULL", Integer.class));
        // CONCAT_WS checks the whole pool row in one string. The row takes the contract's id,
        // bill_code, name, project, org and parent org ids, contract_status as performance status,
        // and customer as party A. It also holds the taxed amount rounded to two places, contract
        // property 1 and source type contraction.
        assertEquals("GG-160511 钢构施工 160513 160514 160515 2 业主 2000.00 1 contraction", jdbcTemplate.queryForObject("SELECT CONCAT_WS(' ', contract_code,"
                + " contract_name, project_id, org_id, parent_org_id, performance_status, partya_name, ROUND(contract_tax_mny, 2), contract_property, source_type)"
                + " FROM ejc_conbase_contract_pool WHERE id = 160511 AND dr = 0", String.class));

        // Un-approval takes the 30 off both totals again.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor" + call)).andExpect(jsonPath("$.code").value(0));
        contract = jdbcTemplate.queryForMap("SELECT sum_visa_mny, sum_operate_mny FROM ejc_steel_contract_register WHERE id = 160511");
        assertEquals(100, ((Number) contract.get("sum_visa_mny")).intValue());
        assertEquals(1000, ((Number) contract.get("sum_operate_mny")).intValue());
    }

    @Test
    void anApprovedReplyGivesItsStatusToTheClaimsRecordsAndItsUnapprovalLeavesTheContractTotals() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_steel_contract_register WHERE id = 160531");
        jdbcTemplate.update("DELETE FROM ejc_steel_claim WHERE id IN (160532, 160533)");
        jdbcTemplate.update("DELETE FROM ejc_steel_claim_records WHERE id = 160534");
        jdbcTemplate.update("INSERT INTO ejc_steel_contract_register (id, tenant_id, sum_visa_mny, sum_operate_mny, dr) VALUES (160531, 1, 100, 1000, 0)");
        // 160532 is the claim; 160533 replies to it (is_replay_bill 1, replay_bill_id 160532) with
        // reply_status 2.
        jdbcTemplate.update("INSERT INTO ejc_steel_claim (id, tenant_id, contract_id, bill_type, claim_mny, is_replay_bill, replay_bill_id, reply_status, dr)"
                + " VALUES (160532, 1, 160531, 'QZ', 30, 0, NULL, 0, 0), (160533, 1, 160531, 'QZ', 30, 1, 160532, 2, 0)");
        // The claim record points at the replied claim 160532, not at the reply, and starts with
        // reply_status '0'.
        jdbcTemplate.update("INSERT INTO ejc_steel_claim_records (id, tenant_id, contract_id, claim_id, reply_status, dr) VALUES (160534, 1, 160531, 160532, '0', 0)");
        String call = "?billTypeCode=BT-STEEL-CLAIM&billId=160533&state=1";
        // Approving the reply copies its reply_status 2 to the record of claim 160532.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor" + call)).andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT reply_status FROM ejc_steel_claim_records WHERE id = 160534", String.class));
        // After the reply is approved and then un-approved, the contract still holds its seeded
        // 100 and 1000.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor" + call)).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> contract = jdbcTemplate.queryForMap("SELECT sum_visa_mny, sum_operate_mny FROM ejc_steel_contract_register WHERE id = 160531");
        assertEquals(100, ((Number) contract.get("sum_visa_mny")).intValue());
        assertEquals(1000, ((Number) contract.get("sum_operate_mny")).intValue());
    }

    @Test
    void anApprovedSuspensionFreezesItsContractAndOnlyTheLatestIsWithdrawn() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_steel_contract_register WHERE id = 160521");
        jdbcTemplate.update("DELETE FROM ejc_steel_contract_suspend WHERE contract_id = 160521");
        // The contract starts in status '2' and not suspended.
        jdbcTemplate.update("INSERT INTO ejc_steel_contract_register (id, tenant_id, contract_status, is_suspend, dr) VALUES (160521, 1, '2', 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_steel_contract_suspend (id, tenant_id, contract_id, suspend_type, bill_state, create_time, dr)"
                + " VALUES (160522, 1, 160521, '0', 1, '2025-03-01 08:00:00', 0)");
        String call = "?billTypeCode=BT-STEEL-SUSPEND&billId=160522&state=1";
        // Approving the suspension sets contract_status to '4' and is_suspend to 1.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor" + call)).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> contract = jdbcTemplate.queryForMap("SELECT contract_status, is_suspend FROM ejc_steel_contract_register WHERE id = 160521");
        assertEquals("4", contract.get("contract_status"));
        assertEquals(1, ((Number) contract.get("is_suspend")).intValue());
        // While this suspension is the contract's only one, its withdrawal passes.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor" + call)).andExpect(jsonPath("$.code").value(0));

        // A second suspension of the same contract with a later create_time means the first is no
        // longer the latest, so its withdrawal is refused.
        jdbcTemplate.update("INSERT INTO ejc_steel_contract_suspend (id, tenant_id, contract_id, suspend_type, bill_state, create_time, dr)"
                + " VALUES (160523, 1, 160521, '1', 3, '2025-04-01 08:00:00', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor" + call))
                .andExpect(jsonPath("$.msg").value("存在比当前创建时间更晚的工程造价调整申请，无法撤回!"));
    }
}
