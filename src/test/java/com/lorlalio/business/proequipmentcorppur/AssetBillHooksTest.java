/*
 * Posts the workflow callbacks for asset cards, disposals and scraps, and checks through SQL the
 * asset cards, asset records, cost details and target-cost execution rows they write. seed empties
 * the six asset tables, registers three hook codes and seeds two cards, a disposal of both cards
 * with one positive and one negative difference, and a scrap of card 1271712. Each test approves
 * before it repeats or withdraws, since the repeat's refusal and the withdrawal's restore both
 * depend on the approval's writes.
 */
package com.lorlalio.business.proequipmentcorppur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The workflow engine's callbacks of the fixed-asset cards, their disposal and their scrapping.
 */
class AssetBillHooksTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentp-web";

    @BeforeEach
    void seed() {
        // Each name is prefixed with ejc_proequipmentcorp_ to form the table emptied.
        for (String table : new String[] {"asset", "asset_handle", "asset_handle_detail", "asset_scrap", "asset_scrap_detail", "asset_record"}) {
            jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_" + table);
        }
        // Each triple is an id, a bill code and a name that is stored as both bill_name and
        // service_name.
        String[][] types = {{"1271701", "CORP_ASSET_T", "asset"}, {"1271702", "CORP_ASSET_HANDLE_T", "handle"}, {"1271703", "CORP_ASSET_SCRAP_T", "assetScrap"}};
        for (String[] type : types) {
            // The ? placeholders are bound in order to the id, the code and the name twice.
            jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES (?, 1, ?, ?, ?, 0)",
                    Long.valueOf(type[0]), type[1], type[2], type[2]);
        }
        // Both cards start with asset_status 0 and equipment_status 0; card 1271711's
        // original_value_tax of 1200 is the amount pushed to target cost.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_asset (id, tenant_id, bill_code, equipment_name, leave_factory_code, original_value_tax,"
                + " asset_status, equipment_status, dr) VALUES (1271711, 1, 'ZC-1', '塔吊', 'F-11', 1200, 0, 0, 0), (1271712, 1, 'ZC-2', '吊车', 'F-12', 800, 0, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_asset_handle (id, tenant_id, bill_code, relation_flag, dr) VALUES (1271721, 1, 'CZ-1', 0, 0)");
        // Differences of 100 and -20.5 sum to 79.5; tax differences of 113 and -23 sum to 90.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_asset_handle_detail (id, tenant_id, pid, asset_id, equipment_name, handle_mny, handle_tax_mny,"
                + " handle_diff_mny, handle_diff_tax_mny, subject_id, wbs_id, dr) VALUES (1271722, 1, 1271721, 1271711, '塔吊', 500, 565, 100, 113, 7, 8, 0),"
                + " (1271723, 1, 1271721, 1271712, '吊车', 300, 339, -20.5, -23, 7, 8, 0)");
        // Cost detail rows for the disposal are cleared, so the count and sum asserted later hold
        // only what approval writes.
        jdbcTemplate.update("DELETE FROM ejc_procost_cost_detail WHERE source_id = 1271721");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_asset_scrap (id, tenant_id, bill_code, dr) VALUES (1271731, 1, 'BF-1', 0)");
        // The scrap covers only card 1271712.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_asset_scrap_detail (id, tenant_id, pid, asset_id, equipment_name, dr) VALUES (1271732, 1, 1271731, 1271712, '吊车', 0)");
    }

    /**
     * The state parameter is 3 in every call, including withdrawals.
     */
    private String event(String event, String type, long id) {
        return "/billState/" + event + "?billTypeCode=" + type + "&billId=" + id + "&state=3";
    }

    @Test
    void anApprovedDisposalDisposesOfTheAssetsOnceAndSumsTheDifferences() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, event("afterApprovalProcessor", "CORP_ASSET_HANDLE_T", 1271721))).andExpect(jsonPath("$.code").value(0));
        // Both disposed cards end with asset_status 2 and equipment_status 2.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipmentcorp_asset WHERE asset_status = 2 AND equipment_status = 2", Integer.class));
        // compareTo ignores scale, so a stored 79.50 equals 79.5 = 100 + (-20.5).
        assertEquals(0, jdbcTemplate.queryForObject("SELECT sum_handle_diff_mny FROM ejc_proequipmentcorp_asset_handle WHERE id = 1271721", java.math.BigDecimal.class)
                .compareTo(new java.math.BigDecimal("79.5")));
        // The card takes its line's handle_tax_mny of 565.
        assertEquals(565, jdbcTemplate.queryForObject("SELECT handle_tax_mny FROM ejc_proequipmentcorp_asset WHERE id = 1271711", Integer.class));
        // One record per disposal line, so 2.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipmentcorp_asset_record WHERE source_id = 1271721", Integer.class));
        // its differences are the disposal's cost rows in the cost ledger of ejc-procost-web
        assertEquals("2 79.50", jdbcTemplate.queryForObject("SELECT CONCAT(COUNT(*), ' ', FORMAT(SUM(happen_mny), 2)) FROM ejc_procost_cost_detail"
                + " WHERE source_id = 1271721 AND dr = 0", String.class));
        // Approving again is refused because the cards are already disposed.
        mvc(SERVICE).perform(post(SERVICE, event("afterApprovalProcessor", "CORP_ASSET_HANDLE_T", 1271721)))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("设备信息中存在设备已经被处置不能再被处置!"));
    }

    @Test
    void anApprovedScrapScrapsTheAssetsAndItsWithdrawalRestoresThem() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, event("afterApprovalProcessor", "CORP_ASSET_SCRAP_T", 1271731))).andExpect(jsonPath("$.code").value(0));
        // Scrapping sets the card's asset_status to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT asset_status FROM ejc_proequipmentcorp_asset WHERE id = 1271712", Integer.class));
        // The asset record carries the scrap's bill code.
        assertEquals("BF-1", jdbcTemplate.queryForObject("SELECT source_bill_code FROM ejc_proequipmentcorp_asset_record WHERE source_id = 1271731", String.class));
        // Approving again is refused because the card is already scrapped.
        mvc(SERVICE).perform(post(SERVICE, event("afterApprovalProcessor", "CORP_ASSET_SCRAP_T", 1271731)))
                .andExpect(jsonPath("$.msg").value("设备信息中存在设备已经被报废不能再被报废!"));
        // Withdrawal puts asset_status back to 0 and leaves no live record for the scrap.
        mvc(SERVICE).perform(post(SERVICE, event("afterAbstainingProcessor", "CORP_ASSET_SCRAP_T", 1271731))).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT asset_status FROM ejc_proequipmentcorp_asset WHERE id = 1271712", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipmentcorp_asset_record WHERE source_id = 1271731 AND dr = 0", Integer.class));
    }

    @Test
    void anApprovedCardIsPushedToTheTargetCostUntilItIsUnapproved() throws Exception {
        // the target cost service (ejc-targetcost-web, /api/execution/aggPush and aggDel) keeps the card's execution
        jdbcTemplate.update("DELETE FROM ejc_targetcost_total_execution WHERE source_id = 1271711");
        // Both execution tables are cleared for the card, so the join below finds only rows
        // written by this approval.
        jdbcTemplate.update("DELETE FROM ejc_targetcost_detail_execution WHERE source_id = 1271711");
        mvc(SERVICE).perform(post(SERVICE, event("afterApprovalProcessor", "CORP_ASSET_T", 1271711))).andExpect(jsonPath("$.code").value(0));
        // FORMAT with 'en_US' inserts thousands separators, and replace removes them, so the tax
        // money reads as the card's 1200.
        assertEquals("GDZCKP 4 1200", jdbcTemplate.queryForObject("SELECT CONCAT(t.bussiness_type, ' ', d.doc_type, ' ', FORMAT(t.tax_money, 0, 'en_US'))"
                + " FROM ejc_targetcost_total_execution t JOIN ejc_targetcost_detail_execution d ON d.source_id = t.source_id"
                + " WHERE t.source_id = 1271711 AND t.dr = 0 AND d.dr = 0", String.class).replace(",", ""));
        // After withdrawal, no live total-execution row remains for the card.
        mvc(SERVICE).perform(post(SERVICE, event("afterAbstainingProcessor", "CORP_ASSET_T", 1271711))).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_targetcost_total_execution WHERE source_id = 1271711 AND dr = 0", Integer.class));
    }
}
