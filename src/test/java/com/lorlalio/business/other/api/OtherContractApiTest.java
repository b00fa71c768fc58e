/*
 * Tests the other-contract API used by other services: a contract lookup with credit codes,
 * running pay and invoice totals on a contract, apply and pay totals on a settlement, and sums by
 * project, month and enquiry. The fixture holds four contracts on project 808, with bill states 3,
 * 1 and 0 in org 1 and state 3 in org 80801. It also holds three settlements on contract 80871 in
 * states 3, 1 and 0. The expected sums count states 3 and 1 and leave out state 0. NULL running
 * totals are added to as if they were zero.
 */
package com.lorlalio.business.other.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OtherContractApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-other-web";

    @BeforeEach
    void seed() {
        // Org 80801's parent is 80800, not org 1, so it falls outside the caller's orgs in the
        // scoped queries.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES"
                + " (1, 1, 'ORG1', '一公司', NULL, 1, 0), (80801, 1, 'ORG80801', '外单位', 80800, 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_supplier (id, tenant_id, code, name, social_credit_code, dr)"
                + " VALUES (80861, 1, 'S1', '甲供应商', '91110000SUPPLIER1', 0)");
        jdbcTemplate.update("DELETE FROM ejc_other_contract");
        jdbcTemplate.update("DELETE FROM ejc_other_settle");
        // Contract amounts 1000, 500, 300 and 700. 80871 and 80872 share enquiry 51, and 80873 has
        // enquiry 52.
        jdbcTemplate.update("INSERT INTO ejc_other_contract (id, tenant_id, bill_code, bill_state, org_id, project_id, supplier_id, customer_id,"
                + " enquiry_price_bill_id, sign_date, contract_tax_mny, sum_pay_mny, sum_prepay_mny, sum_invoicing_mny, dr) VALUES"
                + " (80871, 1, 'QT-1', 3, 1, 808, 80861, 80869, 51, '2024-01-05', 1000.00, 100.00, NULL, 10.00, 0),"
                + " (80872, 1, 'QT-2', 1, 1, 808, NULL, NULL, 51, '2024-03-05', 500.00, NULL, NULL, NULL, 0),"
                + " (80873, 1, 'QT-3', 0, 1, 808, NULL, NULL, 52, '2024-02-05', 300.00, NULL, NULL, NULL, 0),"
                + " (80874, 1, 'QT-4', 3, 80801, 808, NULL, NULL, NULL, '2024-02-05', 700.00, NULL, NULL, NULL, 0)");
        // Settlements of 200, 300 and 400 with offsets 20, 30 and 40, settled on days 29, 30 and
        // 10 of their months.
        jdbcTemplate.update("INSERT INTO ejc_other_settle (id, tenant_id, bill_state, org_id, project_id, contract_id, settle_date,"
                + " settle_tax_mny, this_offset_mny, sum_apply_mny, dr) VALUES"
                + " (80881, 1, 3, 1, 808, 80871, '2024-01-29', 200.00, 20.00, 50.00, 0),"
                + " (80882, 1, 1, 1, 808, 80871, '2024-01-30', 300.00, 30.00, NULL, 0),"
                + " (80883, 1, 0, 1, 808, 80871, '2024-01-10', 400.00, 40.00, NULL, 0)");
    }

    @Test
    void getOtherContractByIdAddsTheSuppliersCreditCode() throws Exception {
        // Supplier 80861 is seeded, so its credit code is added. Customer 80869 is not, so no
        // customer credit code appears.
        mvc(SERVICE).perform(get(SERVICE, "/api/other/getOtherContractById?contractId=80871"))
                .andExpect(jsonPath("$.data.billCode").value("QT-1"))
                .andExpect(jsonPath("$.data.supplierCreditCode").value("91110000SUPPLIER1"))
                .andExpect(jsonPath("$.data.customerCreditCode").doesNotExist());
        // Contract 80879 does not exist, so the lookup fails with code 1.
        mvc(SERVICE).perform(get(SERVICE, "/api/other/getOtherContractById?contractId=80879"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("获取合同信息失败!"));
    }

    @Test
    void paymentsAndInvoicesAddUpOnTheContract() throws Exception {
        // sum_pay_mny becomes 100 + 50 = 150, and the NULL sum_prepay_mny becomes 0 + 20 = 20.
        mvc(SERVICE).perform(get(SERVICE, "/api/other/updateOtherContractSumPayMny?contractId=80871&payMny=50&prepayMny=20"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_other_contract WHERE id = 80871");
        assertEquals(0, new BigDecimal("150").compareTo((BigDecimal) row.get("sum_pay_mny")));
        assertEquals(0, new BigDecimal("20").compareTo((BigDecimal) row.get("sum_prepay_mny")));
        // An approved invoice adds and a revoked one subtracts. Invoicing goes 10 + 90 - 30 = 70,
        // and the tax total goes from NULL to 100 - 40 = 60.
        mvc(SERVICE).perform(post(SERVICE, "/api/other/otherAfterApproveInvoiceReceive?contractId=80871&invoiceMny=90&invoiceTaxMny=100"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/api/other/otherAfterRevocationInvoiceReceive?contractId=80871&invoiceMny=30&invoiceTaxMny=40"))
                .andExpect(jsonPath("$.code").value(0));
        row = jdbcTemplate.queryForMap("SELECT * FROM ejc_other_contract WHERE id = 80871");
        assertEquals(0, new BigDecimal("70").compareTo((BigDecimal) row.get("sum_invoicing_mny")));
        assertEquals(0, new BigDecimal("60").compareTo((BigDecimal) row.get("sum_invoicing_tax_mny")));
        // An unknown contract id gives code 1.
        mvc(SERVICE).perform(get(SERVICE, "/api/other/updateOtherContractSumPayMny?contractId=80879&payMny=50&prepayMny=20"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void settleApplicationsAndPaymentsAddUpOnTheSettlement() throws Exception {
        // sum_apply_mny goes from 50 to 80.
        mvc(SERVICE).perform(get(SERVICE, "/api/other/updateOtherSettleSumApplyMny?settleId=80881&applyMny=30"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(get(SERVICE, "/api/other/updateOtherSettleSumPayMny?settleId=80881&payMny=25"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_other_settle WHERE id = 80881");
        assertEquals(0, new BigDecimal("80").compareTo((BigDecimal) row.get("sum_apply_mny")));
        // 200 settled, 20 offset, 80 applied in all
        assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) row.get("surplus_apply_mny")));
        // sum_pay_mny starts NULL, so one payment of 25 leaves it at 25.
        assertEquals(0, new BigDecimal("25").compareTo((BigDecimal) row.get("sum_pay_mny")));
    }

    @Test
    void getOtherSettlementByIdSumsTheOffsetsOfTheEffectiveSettlements() throws Exception {
        // Offsets of the state 3 and 1 settlements add up to 20 + 30 = 50, and 80883's 40 is left
        // out. All three are in org 1, so org 80801 gets 0.
        mvc(SERVICE).perform(get(SERVICE, "/api/other/getOtherSettlementById?contractId=80871&orgId=1"))
                .andExpect(jsonPath("$.data.sumOffsetMny").value(50.0));
        mvc(SERVICE).perform(get(SERVICE, "/api/other/getOtherSettlementById?contractId=80871&orgId=80801"))
                .andExpect(jsonPath("$.data.sumOffsetMny").value(0.0));
    }

    @Test
    void projectTotalsCountTheEffectiveContractsAndSettlements() throws Exception {
        // States 3 and 1 count: 80871, 80872 and 80874 give 3 contracts and 1000 + 500 + 700 =
        // 2200, while 80873 is left out. Settlements give 200 + 300 = 500. The later call by
        // project ids also drops 80874, whose org lies outside org 1, giving 1500.
        mvc(SERVICE).perform(get(SERVICE, "/api/other/getOtherContract?projectId=808"))
                .andExpect(jsonPath("$.data.num").value(3)).andExpect(jsonPath("$.data.mny").value(2200.0))
                .andExpect(jsonPath("$.data.settleMny").value(500.0));
        mvc(SERVICE).perform(get(SERVICE, "/api/other/budgetControlTotal?projectId=808")).andExpect(jsonPath("$.data").value(2200.0));
        mvc(SERVICE).perform(get(SERVICE, "/api/other/fetchSjzcje?projectId=808")).andExpect(jsonPath("$.data").value(2200.0));
        // No fee of type 1 is seeded, so the sum is 0.
        mvc(SERVICE).perform(get(SERVICE, "/api/other/queryFeeMny?projectId=808&feeTypeId=1")).andExpect(jsonPath("$.data").value(0));
        // the caller's orgs only (org 1 and below)
        mvc(SERVICE).perform(post(SERVICE, "/api/other/getContractMnyByProjectIds").content("[808]"))
                .andExpect(jsonPath("$.data.mny").value(1500.0)).andExpect(jsonPath("$.data.settleMny").value(500.0));
    }

    @Test
    void getMonthOtherMnyPutsASettlementAfterTheLastDayIntoTheNextMonth() throws Exception {
        // With lastDay 29, the day-29 settlement of 200 stays in its month, and the day-30 one of
        // 300 moves to the next month. The state 0 settlement is left out, so two months come
        // back.
        mvc(SERVICE).perform(get(SERVICE, "/api/other/getMonthOtherMny?projectId=808&lastDay=29"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].finishMonth").value("2024-01")).andExpect(jsonPath("$.data[0].mny").value(200.0))
                .andExpect(jsonPath("$.data[1].finishMonth").value("2024-02")).andExpect(jsonPath("$.data[1].mny").value(300.0));
    }

    @Test
    void getContractByConditionAnswersTheContractsOfTheEnquiriesNewestFirst() throws Exception {
        // Enquiry 51 matches 80871 and 80872. 80872 was signed later, so it comes first, and 80873
        // under enquiry 52 is left out.
        mvc(SERVICE).perform(post(SERVICE, "/api/other/getContractByCondition").content("[51]"))
                .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[0].billCode").value("QT-2"));
    }
}
