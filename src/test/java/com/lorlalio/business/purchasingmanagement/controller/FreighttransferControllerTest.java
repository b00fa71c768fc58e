/*
 * Exercises the freight transfer controller of the purchasing management web service: saving an
 * adjustment with its rows, the rules that refuse a reduction, listing by org, and summing unpaid
 * freight. seed makes sure org 1 and a bill code rule exist. It also empties the three tables the
 * tests read, so counts and single-row lookups see only what each test writes. Results are checked
 * both in the JSON reply and in the tables.
 */
package com.lorlalio.business.purchasingmanagement.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FreighttransferControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-purchasingmanagement-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The rule seeds prefix 'CGDD' with seq_length 4; the save test only checks that a
        // billCode came back, not its exact form.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_freighttransfer");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_freighttransferdetail");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_transportationacceptance");
    }

    @Test
    void saveOrUpdateStoresTheAdjustmentWithItsAcceptanceRowsAndACode() throws Exception {
        // A reduction of -50 shared out in full: one acceptance row takes -50 and
        // adjustmentBalance is 0, so the save passes.
        mvc(SERVICE).perform(post(SERVICE, "/freighttransfer/saveOrUpdate").content("{\"transporterName\":\"运输一\",\"orgId\":1,"
                + "\"adjustmentAmount\":-50,\"adjustmentBalance\":0,\"freighttransferdetailList\":[{\"materialacceptanceId\":7,\"adjustedMoney\":-50}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_purchasingmanagement_freighttransfer WHERE transporter_name = '运输一'", Long.class);
        // Detail rows point at their head through mid, so the id just read selects this save's
        // row.
        assertEquals(-50, jdbcTemplate.queryForObject("SELECT adjusted_money FROM ejc_purchasingmanagement_freighttransferdetail WHERE mid = ?", Integer.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/freighttransfer/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.freighttransferdetailList[0].materialacceptanceId").value(7));
    }

    @Test
    void saveOrUpdateOfADraftWhoseRowsWereAllRemovedDeletesThem() throws Exception {
        // Head 1 holds one detail row (mid 1). Saving it as a draft (billState 0) with an empty
        // list should leave no live row. Counting by dr = 0 also accepts a soft delete.
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_freighttransfer (id, tenant_id, adjustment_amount, dr) VALUES (1, 1, 20, 0)");
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_freighttransferdetail (id, tenant_id, mid, adjusted_money, dr) VALUES (2, 1, 1, 20, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/freighttransfer/saveOrUpdate").content("{\"id\":1,\"billState\":0,\"adjustmentAmount\":20,\"freighttransferdetailList\":[]}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_purchasingmanagement_freighttransferdetail WHERE mid = 1 AND dr = 0", Integer.class));
    }

    @Test
    void saveOrUpdateRefusesAReductionWithoutAcceptanceRowsOrNotFullyShared() throws Exception {
        // Two refusals with code 1. The first is a reduction with no acceptance rows. The second
        // shares only -40 of -50, leaving a balance of 10. The count afterwards proves neither
        // request stored a head.
        mvc(SERVICE).perform(post(SERVICE, "/freighttransfer/saveOrUpdate").content("{\"adjustmentAmount\":-50,\"adjustmentBalance\":0}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("调减时必须分配验收单信息!"));
        mvc(SERVICE).perform(post(SERVICE, "/freighttransfer/saveOrUpdate").content("{\"adjustmentAmount\":-50,\"adjustmentBalance\":10,"
                + "\"freighttransferdetailList\":[{\"materialacceptanceId\":7,\"adjustedMoney\":-40}]}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("调账金额未分配完不允许保存,请重新分配!"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_purchasingmanagement_freighttransfer", Integer.class));
    }

    @Test
    void queryListAnswersTheCallersOrgsAndGetMoneyTheUnpaidFreight() throws Exception {
        // Rows for org 1 and org 99; the list is expected to return only FT-1, the org-1 row.
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_freighttransfer (id, tenant_id, bill_code, org_id, dr) VALUES (1, 1, 'FT-1', 1, 0), (2, 1, 'FT-2', 99, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/freighttransfer/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("FT-1"));
        // For carrier 5 on contract 6, meet_money sums to 100 + 50 = 150 and amount_paid to 30, so
        // 150 - 30 = 120 is unpaid. Row 3 belongs to carrier 8 and is left out.
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_transportationacceptance (id, tenant_id, shippers_id, purchasecontract_id, meet_money, amount_paid, dr)"
                + " VALUES (1, 1, 5, 6, 100, 30, 0), (2, 1, 5, 6, 50, 0, 0), (3, 1, 8, 6, 70, 0, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/freighttransfer/getMoney?transporterId=5&contractId=6"))
                .andExpect(jsonPath("$.data.totalAmount").value(150.0)).andExpect(jsonPath("$.data.uncollectedAmount").value(120.0));
    }
}
