/*
 * Before each test, two contracts and two settlements are seeded under project 96719000. After
 * each test, everything under that project and the fixed ids is deleted. Tests call the finance
 * and sub services over HTTP and read the results from local tables; erp_stub_bill holds the
 * purchase-order and payable models that the assertions inspect. Expected amounts come from the
 * seeded figures, so a change to a seed value changes several assertions.
 */
package com.lorlalio.business.sub.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 008's subcontracts as the finance service uses them: a labour settlement changes its contract's
 * Kingdee purchase order and saves a payable for what the contract's confirmed progress leaves
 * (ISubContractApi); an approved contract payment adds to the applied amount of the settlements it
 * pays (ISubContractForPayApi); the project screen's contracts and monthly settlements
 * (ISubReportApi); odd jobs used and released (ISubOddjobApi).
 */
class SubContractApiTest extends ServiceTestSupport {

    /**
     * Finance service, which handles the ERP push and payment approval.
     */
    private static final String FINANCE = "ejc-finance-web";
    /**
     * Sub service, which answers the report, settlement, odd-job and contract queries.
     */
    private static final String SUB = "ejc-sub-web";

    @BeforeEach
    void seed() {
        // clean() runs first, so rows left by an aborted run do not make the plain INSERTs below
        // fail on duplicate ids.
        clean();
        // Contract 96719001 is approved (state 1), with tax amount 1000, ERP links and 25
        // progress. Contract 96719002 is at state 0 with no links. The report test expects num 1
        // and mny 1000, so only the first contract counts.
        jdbcTemplate.update("INSERT INTO ejc_sub_contract (id, tenant_id, bill_code, bill_state, project_id, contract_tax_mny, tax_rate,"
                + " kingdee_id, kingdee_code, kingdee_detail_id, special_material_detail_id, labor_confirm_sum_progress, dr)"
                + " VALUES (96719001, 1, 'FB-1', 1, 96719000, 1000, 9, '96719091', 'CGDD-1', 96719092, 96719093, 25, 0),"
                + " (96719002, 1, 'FB-2', 0, 96719000, 700, 9, NULL, NULL, NULL, NULL, NULL, 0)");
        // Settlement 96719011 (state 1, 28 March, 500, offset 50) and settlement 96719012 (state
        // 3, 10 April, 300) both belong to contract 96719001. Together they make the 800 in the
        // report.
        jdbcTemplate.update("INSERT INTO ejc_sub_settle (id, tenant_id, bill_state, project_id, contract_id, org_id, settle_date, settle_tax_mny,"
                + " this_offset_mny, dr) VALUES (96719011, 1, 1, 96719000, 96719001, 1, '2024-03-28', 500, 50, 0),"
                + " (96719012, 1, 3, 96719000, 96719001, 1, '2024-04-10', 300, 0, 0)");
    }

    @AfterEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_sub_contract WHERE project_id = 96719000");
        jdbcTemplate.update("DELETE FROM ejc_sub_settle WHERE project_id = 96719000");
        jdbcTemplate.update("DELETE FROM ejc_sub_oddjob WHERE id = 96719031");
        jdbcTemplate.update("DELETE FROM ejc_labor_settlement WHERE id IN (96719021, 96719022)");
        // The payable's id is generated, so stub bills are removed both by the order's fixed id
        // and by a model that mentions the settlement id.
        jdbcTemplate.update("DELETE FROM erp_stub_bill WHERE id = 96719091 OR model LIKE '%96719021%'");
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_contract WHERE id = 96719041");
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_contract_settle WHERE payapply_id = 96719041");
        jdbcTemplate.update("DELETE FROM kingdee_stub_interface_log WHERE bill_id = 96719041");
    }

    @Test
    void aLabourSettlementChangesThePurchaseOrderAndSavesThePayableOfWhatTheProgressLeaves() throws Exception {
        // The purchase-order stub starts with an empty model, and its number matches the
        // contract's kingdee_code.
        jdbcTemplate.update("INSERT INTO erp_stub_bill (id, form_id, number, model) VALUES (96719091, 'PUR_PurchaseOrder', 'CGDD-1', '{}')");
        // A labour settlement of 400 whose content_id points at contract 96719001.
        jdbcTemplate.update("INSERT INTO ejc_labor_settlement (id, tenant_id, content_id, bill_state, cb_final_money, create_time, dr)"
                + " VALUES (96719021, 1, 96719001, 1, 400, NOW(), 0)");
        mvc(FINANCE).perform(get(FINANCE, "/api/kingdee/saveLabSettle2NeedPayOrder/96719021")).andExpect(jsonPath("$.code").value(0));
        JSONObject order = JSONObject.parseObject(jdbcTemplate.queryForObject("SELECT model FROM erp_stub_bill WHERE id = 96719091", String.class));
        // The order's first entry is expected to carry the settled 400 as its tax price.
        assertEquals(0, new BigDecimal("400").compareTo(order.getJSONArray("FPOOrderEntry").getJSONObject(0).getBigDecimal("FTaxPrice")));
        // The payable is found through its model mentioning the settlement id, because its own id
        // is not known in advance.
        String payable = jdbcTemplate.queryForObject("SELECT model FROM erp_stub_bill WHERE form_id = 'AP_Payable' AND model LIKE '%96719021%'", String.class);
        // 400 settled less 25 % of the contract's 1000 confirmed before
        assertEquals(0, new BigDecimal("150").compareTo(JSONObject.parseObject(payable).getJSONArray("FEntityDetail").getJSONObject(0).getBigDecimal("FPriceQty")));
        // The settlement must store the payable's id as kingdee_id. CAST turns the numeric id into
        // text so the two strings can be compared.
        assertEquals(jdbcTemplate.queryForObject("SELECT CAST(id AS CHAR) FROM erp_stub_bill WHERE form_id = 'AP_Payable' AND model LIKE '%96719021%'", String.class),
                jdbcTemplate.queryForObject("SELECT kingdee_id FROM ejc_labor_settlement WHERE id = 96719021", String.class));
        // the payable's row id that the ERP answers back (NeedReturnFields) is kept
        assertEquals(JSONObject.parseObject(payable).getJSONArray("FEntityDetail").getJSONObject(0).getString("FEntryID"),
                jdbcTemplate.queryForObject("SELECT kingdee_item_id FROM ejc_labor_settlement WHERE id = 96719021", String.class));
    }

    @Test
    void aLabourSettlementPushedAfterALaterOneWasCreatedStillPaysWhatTheProgressLeaves() throws Exception {
        jdbcTemplate.update("INSERT INTO erp_stub_bill (id, form_id, number, model) VALUES (96719091, 'PUR_PurchaseOrder', 'CGDD-1', '{}')");
        // A second settlement of 600 at state 0 is created a day later than the one being pushed.
        jdbcTemplate.update("INSERT INTO ejc_labor_settlement (id, tenant_id, content_id, bill_state, cb_final_money, create_time, dr)"
                + " VALUES (96719021, 1, 96719001, 1, 400, NOW() - INTERVAL 1 DAY, 0), (96719022, 1, 96719001, 0, 600, NOW(), 0)");
        mvc(FINANCE).perform(get(FINANCE, "/api/kingdee/saveLabSettle2NeedPayOrder/96719021")).andExpect(jsonPath("$.code").value(0));
        String payable = jdbcTemplate.queryForObject("SELECT model FROM erp_stub_bill WHERE form_id = 'AP_Payable' AND model LIKE '%96719021%'", String.class);
        // The payable is still 400 − 25 % × 1000 = 150, so the later settlement is not subtracted.
        assertEquals(0, new BigDecimal("150").compareTo(JSONObject.parseObject(payable).getJSONArray("FEntityDetail").getJSONObject(0).getBigDecimal("FPriceQty")));
    }

    @Test
    void anApprovedPaymentAddsToTheAppliedAmountOfTheSettlementsItPays() throws Exception {
        // INSERT IGNORE keeps this fixed-id bill type, whose code is the billTypeCode the approval
        // call sends.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (96719049, 1, 'PAY_CONTRACT_96719', '合同付款', 'payContract', 0)");
        // A payment of 100 against contract 96719001 at bill_state 3.
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_contract (id, tenant_id, bill_code, contract_id, org_id, apply_mny, bill_state, contract_type, dr)"
                + " VALUES (96719041, 1, 'FK-96719', 96719001, 1, 100, 3, 1, 0)");
        // The payment applies all 100 to settlement 96719011.
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_contract_settle (id, tenant_id, payapply_id, settle_id, body_apply_mny, dr)"
                + " VALUES (96719042, 1, 96719041, 96719011, 100, 0)");
        mvc(FINANCE).perform(post(FINANCE, "/billState/afterApprovalProcessor?billTypeCode=PAY_CONTRACT_96719&billId=96719041&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Applied amount becomes 100, and the surplus is 500 − 50 offset − 100 applied = 350,
        // shown at four-decimal scale.
        assertEquals("100.0000/350.0000", jdbcTemplate.queryForObject("SELECT CONCAT(sum_apply_mny, '/', surplus_apply_mny) FROM ejc_sub_settle"
                + " WHERE id = 96719011", String.class));
        // The sub service is expected to report the contract's offset total as 50, which is the
        // only offset seeded.
        mvc(SUB).perform(get(SUB, "/api/subContractForPay/getSubSettleById?contractId=96719001&orgId=1")).andExpect(jsonPath("$.data.sumOffsetMny").value(50));
    }

    @Test
    void theProjectsContractsMonthlySettlementsAndActualSpend() throws Exception {
        // Expects one contract worth 1000 and settlements of 500 + 300 = 800.
        mvc(SUB).perform(get(SUB, "/api/subReport/getSubContract?projectId=96719000"))
                .andExpect(jsonPath("$.data.num").value(1)).andExpect(jsonPath("$.data.mny").value(1000)).andExpect(jsonPath("$.data.settleMny").value(800));
        // With lastDay=25, the 28 March settlement is expected to fall into the same "2024-04"
        // entry as the 10 April one, giving one month worth 800.
        mvc(SUB).perform(get(SUB, "/api/subReport/getMonthSubMny?projectId=96719000&lastDay=25"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].finishMonth").value("2024-04"))
                .andExpect(jsonPath("$.data[0].mny").value(800));
        // Expected to answer 1000 for the project, equal to the approved contract's amount.
        mvc(SUB).perform(get(SUB, "/api/subContract/fetchSjzcje?projectId=96719000")).andExpect(jsonPath("$.data").value(1000));
    }

    @Test
    void anOddJobIsUsedAndReleased() throws Exception {
        // The odd job starts unused (use_flag 0).
        jdbcTemplate.update("INSERT INTO ejc_sub_oddjob (id, tenant_id, use_flag, dr) VALUES (96719031, 1, 0, 0)");
        // arg1=true marks each listed odd job used, and the next assertion expects use_flag 1.
        mvc(SUB).perform(post(SUB, "/api/subOddjob/updateOddjobUse?arg1=true").content("[{\"id\":\"96719031\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT use_flag FROM ejc_sub_oddjob WHERE id = 96719031", Integer.class));
        // arg1=false releases it again, back to use_flag 0.
        mvc(SUB).perform(post(SUB, "/api/subOddjob/updateOddjobUse?arg1=false").content("[{\"id\":\"96719031\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT use_flag FROM ejc_sub_oddjob WHERE id = 96719031", Integer.class));
    }
}
