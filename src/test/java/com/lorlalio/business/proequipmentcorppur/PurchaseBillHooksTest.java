/*
 * Drives the purchase service's bill-state callbacks over HTTP and checks their effects in the
 * database. seed rebuilds a fixed set of rows before every test: two contracts, two plans, one
 * apply and one freeze, whose lines all use doc 5 at different prices. Each test posts an event to
 * /billState through the event helper, where the bill type code picks the hook. It then checks the
 * response code and message, or reads the changed rows back with jdbcTemplate.
 */
package com.lorlalio.business.proequipmentcorppur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The workflow engine's callbacks of the purchase contract, its freeze, the purchase plans and
 * applies and the settlement.
 */
class PurchaseBillHooksTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentp-web";

    @BeforeEach
    void seed() {
        // Whole tables are emptied, not only the seeded ids, so rows from other runs stay out of
        // checks such as the newest settlement of a contract or the lowest price of a doc.
        for (String table : new String[] {"purchase_contract", "purchase_contract_detailed", "purchase_contract_change_detailed",
                "purchase_contract_freeze", "purchase_settlement", "purchase_plan", "purchase_plan_detailed", "purchase_apply", "purchase_apply_detailed"}) {
            jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_" + table);
        }
        // Each triple is id, bill code and name, and the name is stored as the service name too.
        // INSERT IGNORE skips a row whose key already exists, so seeding again does not fail.
        String[][] types = {{"1271601", "CORP_PUR_CONTRACT_T", "purchaseContract"}, {"1271602", "CORP_PUR_FREEZE_T", "purchaseContractFreeze"},
                {"1271603", "CORP_PUR_PLAN_T", "purchasePlan"}, {"1271604", "CORP_PUR_APPLY_T", "purchaseApply"},
                {"1271605", "CORP_PUR_SETTLE_T", "purchaseSettlement"}};
        for (String[] type : types) {
            jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES (?, 1, ?, ?, ?, 0)",
                    Long.valueOf(type[0]), type[1], type[2], type[2]);
        }
        // Deleting by code before the insert leaves exactly one row for that code, whatever
        // earlier runs left.
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-00a9W886'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (1271611, 1, 'P-00a9W886', '1', 0)");
        // Both contracts point contract_file_id here, so the file checks in the approval and
        // submit tests find a file unless a test clears it.
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE id = 1271612");
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, true_path, dr) VALUES (1271612, 1, '合同.pdf', '/f/1271612', 0)");
        // Contract A (1271621) starts at bill state 1, signature status 1 and performance state 1.
        // Contract B (1271622) starts at bill state 3, signature status 4 and performance state 2,
        // which are the values A is expected to reach after approval.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_contract (id, tenant_id, bill_code, contract_name, bill_state, draft_type,"
                + " contract_file_id, signature_status, contract_performance_state, dr) VALUES"
                + " (1271621, 1, 'CG-A', '合同A', 1, '3', 1271612, '1', '1', 0), (1271622, 1, 'CG-B', '合同B', 3, '3', 1271612, '4', '2', 0)");
        // Both lines are doc 5. A's line is at 120 with no source; B's is at 100 with source_id
        // 1271632, the first plan's line, and that reference is what blocks withdrawing that plan.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_contract_detailed (id, tenant_id, contract_id, doc_id, doc_name, price, source_id, dr) VALUES"
                + " (1271623, 1, 1271621, 5, '塔吊', 120, NULL, 0), (1271624, 1, 1271622, 5, '塔吊', 100, 1271632, 0)");
        // Plan 1271631 holds the line that contract B took, at 90. Plan 1271633 holds an
        // unreferenced line at 130.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_plan (id, tenant_id, bill_state, dr) VALUES (1271631, 1, 1, 0), (1271633, 1, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_plan_detailed (id, tenant_id, pid, doc_id, doc_name, price, dr) VALUES"
                + " (1271632, 1, 1271631, 5, '塔吊', 90, 0), (1271634, 1, 1271633, 5, '塔吊', 130, 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_apply (id, tenant_id, bill_state, dr) VALUES (1271641, 1, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_apply_detailed (id, tenant_id, pid, doc_id, doc_name, price, dr) VALUES (1271642, 1, 1271641, 5, '塔吊', 99, 0)");
        // The freeze targets contract B and carries performance status 5, which approval is
        // expected to copy onto the contract.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_contract_freeze (id, tenant_id, contract_id, performance_status, dr) VALUES (1271651, 1, 1271622, 5, 0)");
    }

    @Test
    void onlyTheNewestUnsignedSettlementOfAContractIsWithdrawn() throws Exception {
        // Both settlements belong to contract B and are unsigned; 1271662 has the later
        // create_time, so it is the newest.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_settlement (id, tenant_id, bill_code, bill_state, contract_id, sign_status, signature_type,"
                + " settlement_mny, settlement_tax_mny, create_time, dr) VALUES (1271661, 1, 'JS-1', 3, 1271622, 0, 1, 100, 113, '2026-03-01 10:00:00', 0),"
                + " (1271662, 1, 'JS-2', 3, 1271622, 0, 0, 50, 56, '2026-03-02 10:00:00', 0)");
        // Withdrawing the older 1271661 is refused with code 1 because a newer settlement exists.
        mvc(SERVICE).perform(post(SERVICE, event("beforeAbstainingProcessor", "CORP_PUR_SETTLE_T", 1271661)))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("只能撤回最新的结算单！"));
        // Once the newest is marked signed, its own withdrawal fails on the signature check
        // instead.
        jdbcTemplate.update("UPDATE ejc_proequipmentcorp_purchase_settlement SET sign_status = 1 WHERE id = 1271662");
        mvc(SERVICE).perform(post(SERVICE, event("beforeAbstainingProcessor", "CORP_PUR_SETTLE_T", 1271662)))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("已签字不能撤回！"));
    }

    @Test
    void anApprovedSettlementReachesTheSettlePoolWithItsFinalFlag() throws Exception {
        // Clearing the fixed pool ids first stops a leftover from an earlier run from masking or
        // duplicating what the hook writes.
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 1271622");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id = 1271663");
        // Contract B gets a contract pool row under its own id before the settlement hook runs.
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr) VALUES (1271622, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_settlement (id, tenant_id, bill_code, bill_state, contract_id, signature_type,"
                + " settlement_mny, settlement_tax_mny, settlement_date, dr) VALUES (1271663, 1, 'JS-3', 1, 1271622, 1, 100, 113, '2026-03-05', 0)");
        mvc(SERVICE).perform(post(SERVICE, event("afterApprovalProcessor", "CORP_PUR_SETTLE_T", 1271663))).andExpect(jsonPath("$.code").value(0));
        // Settlement amounts 100 and 113 are expected as cur_mny 100.00 and cur_tax_mny 113.00,
        // with ultimate_flag 1. CONCAT_WS skips NULL columns, so a missing field shortens the
        // string and fails the match.
        assertEquals("JS-3/1271622/100.00/113.00/1/2026-03-05", jdbcTemplate.queryForObject("SELECT CONCAT_WS('/', bill_code, contract_id,"
                + " ROUND(cur_mny, 2), ROUND(cur_tax_mny, 2), ultimate_flag, DATE(settle_date)) FROM ejc_conbase_settle_pool WHERE id = 1271663 AND dr = 0", String.class));
    }

    /**
     * Builds the callback path for one bill. state is always 3 here; the bill type code selects
     * the hook and billId selects the row.
     */
    private String event(String event, String type, long id) {
        return "/billState/" + event + "?billTypeCode=" + type + "&billId=" + id + "&state=3";
    }

    @Test
    void anOfflineContractIsSignedAtApprovalAndResetWhenWithdrawn() throws Exception {
        // Contract A has draft type 3 and a file, so approval moves it from signature status 1 and
        // performance state 1 to 4 and 2, and stamps an effective date.
        mvc(SERVICE).perform(post(SERVICE, event("afterApprovalProcessor", "CORP_PUR_CONTRACT_T", 1271621))).andExpect(jsonPath("$.code").value(0));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_proequipmentcorp_purchase_contract WHERE id = 1271621", String.class));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_proequipmentcorp_purchase_contract WHERE id = 1271621", String.class));
        assertNotNull(jdbcTemplate.queryForObject("SELECT effective_date FROM ejc_proequipmentcorp_purchase_contract WHERE id = 1271621", java.util.Date.class));
        // Withdrawing puts both fields back to 1 and leaves filing_status at 0.
        mvc(SERVICE).perform(post(SERVICE, event("beforeAbstainingProcessor", "CORP_PUR_CONTRACT_T", 1271621))).andExpect(jsonPath("$.code").value(0));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT signature_status FROM ejc_proequipmentcorp_purchase_contract WHERE id = 1271621", String.class));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_proequipmentcorp_purchase_contract WHERE id = 1271621", String.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT filing_status FROM ejc_proequipmentcorp_purchase_contract WHERE id = 1271621", Integer.class));
    }

    @Test
    void anApprovedContractReachesTheContractPoolWithItsPartiesAndIsListedForItsProject() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 1271621");
        // With draft type 1 and no file, approval stops with the file message, and the count that
        // follows shows that nothing reached the pool.
        jdbcTemplate.update("UPDATE ejc_proequipmentcorp_purchase_contract SET draft_type = '1', contract_file_id = NULL, project_id = 1271625,"
                + " project_name = '一号楼', org_id = 1271626, org_name = '项目部', parent_org_id = 1271627, first_party_id = 1271628, first_party_name = '设备公司',"
                + " supplier_id = 1271629, supplier_name = '塔吊厂', contract_mny = 10000, contract_tax_mny = 10900 WHERE id = 1271621");
        mvc(SERVICE).perform(post(SERVICE, event("afterApprovalProcessor", "CORP_PUR_CONTRACT_T", 1271621)))
                .andExpect(jsonPath("$.msg").value("请编辑合同文件并保存后再执行此操作！"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_conbase_contract_pool WHERE id = 1271621", Integer.class));
        // Restoring draft type 3 and the file lets the second approval push the row.
        jdbcTemplate.update("UPDATE ejc_proequipmentcorp_purchase_contract SET draft_type = '3', contract_file_id = 1271612 WHERE id = 1271621");
        mvc(SERVICE).perform(post(SERVICE, event("afterApprovalProcessor", "CORP_PUR_CONTRACT_T", 1271621))).andExpect(jsonPath("$.code").value(0));
        // Expected mapping: bill_code to contract_code, first_party_id to partya_id, supplier_id
        // and supplier_name to partyb. It also expects tax amount 10900, contract_property 2,
        // source_type equipPurchaseCorp and performance_status 2, with source_id equal to the
        // contract id.
        assertEquals("CG-A 合同A 1271625 1271626 1271627 1271628 1271629 塔吊厂 10900 2 equipPurchaseCorp 2", jdbcTemplate.queryForObject("SELECT CONCAT_WS(' ',"
                + " contract_code, contract_name, project_id, org_id, parent_org_id, partya_id, partyb_id, partyb_name, ROUND(contract_tax_mny), contract_property,"
                + " source_type, performance_status) FROM ejc_conbase_contract_pool WHERE id = 1271621 AND source_id = 1271621", String.class));
        // Querying the contract-base service by project 1271625 shows that the pushed row is
        // visible through that service as well.
        mvc("ejc-contractbase-web").perform(post("ejc-contractbase-web", "/contractPool/queryList")
                .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":1271625}}}"))
                .andExpect(jsonPath("$.data.records[0].contractName").value("合同A"));
    }

    @Test
    void anOnlineDraftIsNotSubmittedWithoutItsFile() throws Exception {
        // Draft type 1 with no file already fails at submit, with code 1.
        jdbcTemplate.update("UPDATE ejc_proequipmentcorp_purchase_contract SET draft_type = '1', contract_file_id = NULL WHERE id = 1271621");
        mvc(SERVICE).perform(post(SERVICE, event("afterSubmitProcessor", "CORP_PUR_CONTRACT_T", 1271621)))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("请编辑合同文件并保存后再执行此操作！"));
    }

    @Test
    void priceFlagTellsALinePricedAboveTheLowestPriceOfTheContractsInEffect() throws Exception {
        // The expected flags fit a reference price of 100, contract B's doc 5 line. Contract A's
        // 120 and plan 1271633's 130 are above it, giving 是; the apply's 99 is below it, giving 否.
        mvc(SERVICE).perform(get(SERVICE, "/billState/getBpmVariable?billTypeCode=CORP_PUR_CONTRACT_T&billId=1271621"))
                .andExpect(jsonPath("$.data.priceFlag").value("是"));
        mvc(SERVICE).perform(get(SERVICE, "/billState/getBpmVariable?billTypeCode=CORP_PUR_PLAN_T&billId=1271633"))
                .andExpect(jsonPath("$.data.priceFlag").value("是"));
        mvc(SERVICE).perform(get(SERVICE, "/billState/getBpmVariable?billTypeCode=CORP_PUR_APPLY_T&billId=1271641"))
                .andExpect(jsonPath("$.data.priceFlag").value("否"));
    }

    @Test
    void aPlanWhoseLinesAContractTookCannotBeWithdrawn() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, event("beforeAbstainingProcessor", "CORP_PUR_PLAN_T", 1271631)))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("清单被下游单据引用，不允许回退!"));
        mvc(SERVICE).perform(post(SERVICE, event("beforeAbstainingProcessor", "CORP_PUR_PLAN_T", 1271633))).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void anApprovedFreezeFreezesTheContractAndCannotBeWithdrawn() throws Exception {
        // Approval puts performance state 5 on contract 1271622 and sets the freeze's effective
        // date; after that, withdrawing the freeze is refused.
        mvc(SERVICE).perform(post(SERVICE, event("afterApprovalProcessor", "CORP_PUR_FREEZE_T", 1271651))).andExpect(jsonPath("$.code").value(0));
        assertEquals("5", jdbcTemplate.queryForObject("SELECT contract_performance_state FROM ejc_proequipmentcorp_purchase_contract WHERE id = 1271622", String.class));
        assertNotNull(jdbcTemplate.queryForObject("SELECT effective_date FROM ejc_proequipmentcorp_purchase_contract_freeze WHERE id = 1271651", java.util.Date.class));
        mvc(SERVICE).perform(post(SERVICE, event("beforeAbstainingProcessor", "CORP_PUR_FREEZE_T", 1271651)))
                .andExpect(jsonPath("$.msg").value("合同冻结已生效，不允许撤回!"));
    }
}
