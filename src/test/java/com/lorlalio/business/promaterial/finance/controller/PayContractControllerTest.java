/*
 * Tests the material payment requests through their HTTP endpoints against seeded settlement,
 * invoice pool and request rows, reading the tables back after each change. seed empties the seven
 * payment tables and adds org 1, the FK bill code rule, pool invoice 135510 holding 1000 with 600
 * used, and settlement 135520 of 500 with 300 applied. request writes a request row straight into
 * the table, so tests can set states and amounts without going through saving. Amounts read back
 * as BigDecimal are compared with compareTo, so a stored scale such as 300.00 does not affect the
 * result.
 */
package com.lorlalio.business.promaterial.finance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The material payment requests (payContract): saving with settlements and pool invoices,
 * the lists and totals, batch payment, closing, deleting and the supplier's side.
 */
class PayContractControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    @BeforeEach
    void seed() {
        // Each name is joined to the ejc_promaterial_ prefix, so the loop clears
        // ejc_promaterial_pay_contract and the six other tables.
        for (String table : new String[] {"pay_contract", "pay_contract_settle", "pay_invoice", "pay_record", "pay_record_settle",
                "invoice_receive_pool", "settlement"}) {
            jdbcTemplate.update("DELETE FROM ejc_promaterial_" + table);
        }
        // INSERT IGNORE keeps an existing org 1 or rule 135500 instead of failing on a rerun.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (135500, 1, 'PAY_CONTRACT_CODE', 'FK', 4, 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_invoice_receive_pool (id, tenant_id, invoice_number, invoice_tax_mny, used_invoice_tax_mny, flag, dr)"
                + " VALUES (135510, 1, 'FP-1', 1000, 600, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_settlement (id, tenant_id, bill_code, settlement_tax_mny, current_apply_amount, dr)"
                + " VALUES (135520, 1, 'JS-1', 500, 300, 0)");
    }

    /**
     * Writes one request with org 1, supplier 135530, receiving unit 77, pay status 1, the current
     * time, and the bill code FK- plus the id. The tests vary sourceType, changState and billState
     * to see which lists and sums count the row.
     */
    private void request(long id, long contractId, String sourceType, String changState, int billState, int apply, int paid) {
        jdbcTemplate.update("INSERT INTO ejc_promaterial_pay_contract (id, tenant_id, org_id, bill_code, contract_id, contract_name, source_type,"
                + " chang_state, bill_state, apply_mny, pay_mny, pay_status, supplier_id, receive_unit_id, create_time, dr)"
                + " VALUES (?, 1, 1, ?, ?, '钢材合同', ?, ?, ?, ?, ?, 1, 135530, 77, NOW(), 0)",
                id, "FK-" + id, contractId, sourceType, changState, billState, apply, paid);
    }

    /**
     * Reads one decimal. queryForObject throws if the query finds no row.
     */
    private BigDecimal number(String sql, Object... args) {
        return jdbcTemplate.queryForObject(sql, BigDecimal.class, args);
    }

    @Test
    void saveOrUpdateCodesTheRequestAndUsesItsPoolInvoices() throws Exception {
        // The request applies 300 on settlement 135520 and uses 400 of pool invoice 135510.
        mvc(SERVICE).perform(post(SERVICE, "/payContract/saveOrUpdate").content("{\"contractId\":9,\"orgId\":1,\"billState\":0,\"sourceType\":\"1\","
                        + "\"applyMny\":300,\"settleVOList\":[{\"settleId\":135520,\"settleCode\":\"JS-1\",\"settleMny\":500,\"bodyApplyMny\":300}],"
                        + "\"invoiceVOList\":[{\"invoiceId\":135510,\"usedInvoiceTaxMny\":400}]}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").value(Matchers.startsWith("FK")))
                .andExpect(jsonPath("$.data.receiveInvoiceFlag").value(0))
                .andExpect(jsonPath("$.data.settleVOList[0].payapplyId").isNotEmpty())
                .andExpect(jsonPath("$.data.invoiceVOList.length()").value(1));
        // The 600 already used plus the 400 taken gives 1000, the invoice's whole amount. Its flag
        // turns from 0 to 1, and the later request on contract 11 finds 0 left.
        Map<String, Object> pool = jdbcTemplate.queryForMap("SELECT used_invoice_tax_mny, flag FROM ejc_promaterial_invoice_receive_pool WHERE id = 135510");
        assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) pool.get("used_invoice_tax_mny")));
        assertEquals(1, pool.get("flag"));
        // a second request on the contract while the first is not in force
        mvc(SERVICE).perform(post(SERVICE, "/payContract/saveOrUpdate").content("{\"contractId\":9,\"orgId\":1,\"applyMny\":1}"))
                .andExpect(jsonPath("$.msg").value("该合同存在未生效支付申请单，不允许新增!"));
        // another contract's request may not apply for more than the settlement holds
        mvc(SERVICE).perform(post(SERVICE, "/payContract/saveOrUpdate").content("{\"contractId\":10,\"orgId\":1,\"applyMny\":250,"
                        + "\"settleVOList\":[{\"settleId\":135520,\"settleCode\":\"JS-1\",\"settleMny\":500,\"bodyApplyMny\":250}]}"))
                .andExpect(jsonPath("$.msg").value(Matchers.containsString("累计申请金额(含本期)：550.00 大于结算金额：500.00")));
        // the pool cannot give more than it holds
        mvc(SERVICE).perform(post(SERVICE, "/payContract/saveOrUpdate").content("{\"contractId\":11,\"orgId\":1,\"applyMny\":5,"
                        + "\"invoiceVOList\":[{\"invoiceId\":135510,\"usedInvoiceTaxMny\":5}]}"))
                .andExpect(jsonPath("$.msg").value(Matchers.startsWith("操作失败：发票【号码：FP-1】的剩余金额为：0.00")));
    }

    @Test
    void listsShowTheRequestsOfTheOrgsAndTheirTotals() throws Exception {
        // 135540 is in bill state 1 with 100 paid. 135541 and 135542 are type-2 requests in state
        // 0, the first free and the second passed.
        request(135540, 9, "1", null, 1, 100, 100);
        request(135541, 9, "2", "free", 0, 50, 0);
        request(135542, 9, "2", "pass", 0, 70, 0);
        // Two of the three rows are listed. 135542's unpaid amount is its 70 applied less 0 paid.
        mvc(SERVICE).perform(post(SERVICE, "/payContract/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[?(@.id == 135542)].unpaidMny").value(70.0));
        // Only 135540 is in bill state 1, and it is the one record in the approval list.
        mvc(SERVICE).perform(post(SERVICE, "/payContract/queryApproveList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].billCode").value("FK-135540"));
        // 170 is 100 plus 70, leaving out the free request's 50. Only 135540 has paid anything,
        // 100.
        mvc(SERVICE).perform(post(SERVICE, "/payContract/getTotalColumnInfo").content("{}"))
                .andExpect(jsonPath("$.data.sumApplyMny").value(170.0))
                .andExpect(jsonPath("$.data.sumPayMny").value(100.0));
        // After this update, the sums below expect 135540's 100 as the paid, applied and prepaid
        // amounts.
        jdbcTemplate.update("UPDATE ejc_promaterial_pay_contract SET pay_status = 2, fee_type = 1 WHERE id = 135540");
        mvc(SERVICE).perform(get(SERVICE, "/payContract/getSumPayMny").param("contractId", "9").param("orgId", "1"))
                .andExpect(jsonPath("$.data.sumPayMny").value(100.0))
                .andExpect(jsonPath("$.data.sumApplyMny").value(100.0))
                .andExpect(jsonPath("$.data.sumPrePayMny").value(100.0));
        // With applyMnyContainFree the free request joins the applied sum: 100 plus 50 plus 70 is
        // 220.
        mvc(SERVICE).perform(get(SERVICE, "/payContract/getSumPayMny").param("contractId", "9").param("orgId", "1").param("applyMnyContainFree", "true"))
                .andExpect(jsonPath("$.data.sumApplyMny").value(220.0));
        // All three rows carry receiving unit 77, and the answer must be 135540.
        mvc(SERVICE).perform(get(SERVICE, "/payContract/queryReceiveInfo").param("receiveUnitId", "77"))
                .andExpect(jsonPath("$.data.id").value(135540));
    }

    @Test
    void batchConfirmPaysTheRequestsAndSpreadsEachPaymentOverItsSettlements() throws Exception {
        // One request of 300 is split into two settlement rows of 100 and 200. The second row
        // points at settlement 135521, which is not seeded.
        request(135550, 9, "1", null, 1, 300, 0);
        jdbcTemplate.update("INSERT INTO ejc_promaterial_pay_contract_settle (id, tenant_id, payapply_id, settle_id, body_apply_mny, sum_pay_mny, dr)"
                + " VALUES (135551, 1, 135550, 135520, 100, 0, 0), (135552, 1, 135550, 135521, 200, 0, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/payContract/queryPendingList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[0].unpaidMny").value(300.0));
        // Beyond the id, the fields are written onto the payment record, as the detail check at
        // the end shows for payWayName.
        mvc(SERVICE).perform(post(SERVICE, "/payContract/batchConfirm").content("[{\"id\":135550,\"employeeName\":\"出纳\",\"accountName\":\"基本户\","
                        + "\"payWayName\":\"转账\",\"memo\":\"三月\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // The full 300 is paid and the pay status becomes 2. Each settlement row is paid its own
        // applied amount, so 135552 gets 200, and one record row is written per settlement row.
        assertEquals(0, new BigDecimal("300").compareTo(number("SELECT pay_mny FROM ejc_promaterial_pay_contract WHERE id = 135550")));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT pay_status FROM ejc_promaterial_pay_contract WHERE id = 135550", Integer.class));
        assertEquals(0, new BigDecimal("200").compareTo(number("SELECT sum_pay_mny FROM ejc_promaterial_pay_contract_settle WHERE id = 135552")));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_promaterial_pay_record_settle WHERE payapply_id = 135550", Integer.class));
        // A fully paid request leaves the pending list.
        mvc(SERVICE).perform(post(SERVICE, "/payContract/queryPendingList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/payContract/queryAllList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[0].payMny").value(300.0));
        mvc(SERVICE).perform(post(SERVICE, "/payContract/getALLTotalColumnInfo").content("{}"))
                .andExpect(jsonPath("$.data.sumPayMny").value(300.0));
        mvc(SERVICE).perform(get(SERVICE, "/payContract/queryDetail").param("id", "135550"))
                .andExpect(jsonPath("$.data.recordList[0].thisPayMny").value(300.0))
                .andExpect(jsonPath("$.data.recordList[0].payWayName").value("转账"))
                .andExpect(jsonPath("$.data.settleVOList.length()").value(2));
    }

    @Test
    void batchConfirmPaysWhatIsLeftAfterTheDeductionAndThePendingTotalsFollowTheList() throws Exception {
        // The deduction of 50 leaves 300 minus 50, which is 250, to pay.
        request(135555, 9, "1", null, 1, 300, 0);
        jdbcTemplate.update("UPDATE ejc_promaterial_pay_contract SET this_deduct_mny = 50 WHERE id = 135555");
        mvc(SERVICE).perform(post(SERVICE, "/payContract/queryPendingList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[0].unpaidMny").value(250.0));
        // Only 250 is paid. After it, neither a pending request nor a pending applied sum is left.
        mvc(SERVICE).perform(post(SERVICE, "/payContract/batchConfirm").content("[{\"id\":135555,\"employeeName\":\"出纳\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal("250").compareTo(number("SELECT pay_mny FROM ejc_promaterial_pay_contract WHERE id = 135555")));
        mvc(SERVICE).perform(post(SERVICE, "/payContract/queryPendingList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/payContract/getPendingTotalColumnInfo").content("{}"))
                .andExpect(jsonPath("$.data.sumApplyMny").value(0));
    }

    @Test
    void closePaymentCutsTheRequestToWhatWasPaidAndGivesTheRestBackToTheSettlement() throws Exception {
        // 300 applied and 100 paid, on one settlement row of 300.
        request(135560, 9, "1", null, 1, 300, 100);
        jdbcTemplate.update("INSERT INTO ejc_promaterial_pay_contract_settle (id, tenant_id, payapply_id, settle_id, body_apply_mny, sum_pay_mny, dr)"
                + " VALUES (135561, 1, 135560, 135520, 300, 100, 0)");
        // Closing sets the applied amount to the 100 paid and keeps the old 300 in
        // apply_mny_before_close. It also sets close_flag and cuts the settlement row to 100.
        mvc(SERVICE).perform(get(SERVICE, "/payContract/closePayment").param("id", "135560")).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT apply_mny, apply_mny_before_close, close_flag, apply_mny_cn"
                + " FROM ejc_promaterial_pay_contract WHERE id = 135560");
        assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) row.get("apply_mny")));
        assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) row.get("apply_mny_before_close")));
        assertEquals(true, row.get("close_flag"));
        assertEquals(0, new BigDecimal("100").compareTo(number("SELECT body_apply_mny FROM ejc_promaterial_pay_contract_settle WHERE id = 135561")));
        // the settlement had 300 applied; 200 of it is given back
        assertEquals(0, new BigDecimal("100").compareTo(number("SELECT current_apply_amount FROM ejc_promaterial_settlement WHERE id = 135520")));
        // The settlement's remaining amount is its 500 less the 100 still applied, which is 400.
        assertEquals(0, new BigDecimal("400").compareTo(number("SELECT remain_can_apply_amount FROM ejc_promaterial_settlement WHERE id = 135520")));
    }

    @Test
    void deleteGivesThePoolInvoicesBack() throws Exception {
        // A free request of 400, whose invoice link takes 400 of the pool invoice's fully used
        // 1000.
        request(135570, 9, "1", null, 0, 400, 0);
        jdbcTemplate.update("UPDATE ejc_promaterial_invoice_receive_pool SET used_invoice_tax_mny = 1000, flag = 1 WHERE id = 135510");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_pay_invoice (id, tenant_id, payapply_id, invoice_id, used_invoice_tax_mny, dr)"
                + " VALUES (135571, 1, 135570, 135510, 400, 0)");
        // Deleting gives the 400 back, leaving 600 used. Afterwards no row of the request or its
        // invoice link has dr 0.
        mvc(SERVICE).perform(post(SERVICE, "/payContract/delete").content("[{\"id\":135570}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal("600").compareTo(number("SELECT used_invoice_tax_mny FROM ejc_promaterial_invoice_receive_pool WHERE id = 135510")));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_promaterial_pay_contract WHERE id = 135570 AND dr = 0", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_promaterial_pay_invoice WHERE id = 135571 AND dr = 0", Integer.class));
    }

    @Test
    void theSupplierSeesItsRequestsSubmitsAndDeletesOnlyItsOwn() throws Exception {
        // The supplier row is deleted before the insert so its fixed id cannot clash. The finally
        // block deletes it again whether or not the checks pass.
        jdbcTemplate.update("DELETE FROM ejc_support_supplier WHERE id = 135530");
        // The supplier belongs to tenant 2 and points to tenant 1 through supplier_tenant_id.
        // Tenant 1 holds the requests, which all carry supplier_id 135530.
        jdbcTemplate.update("INSERT INTO ejc_support_supplier (id, tenant_id, code, name, supplier_tenant_id, dr) VALUES (135530, 2, 'S-1', '钢材供应商', 1, 0)");
        try {
            request(135580, 9, "1", null, 1, 100, 0);
            request(135581, 9, "2", "free", 0, 60, 0);
            request(135582, 9, "1", null, 0, 10, 0);
            // Two of the three requests show on the supplier's list.
            mvc(SERVICE).perform(post(SERVICE, "/payContract/queryGFList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                    .andExpect(jsonPath("$.data.total").value(2));
            // Submitting moves the free type-2 request to checking.
            mvc(SERVICE).perform(post(SERVICE, "/payContract/submitGF").content("{\"id\":135581,\"changState\":\"checking\"}"))
                    .andExpect(jsonPath("$.code").value(0));
            assertEquals("checking", jdbcTemplate.queryForObject("SELECT chang_state FROM ejc_promaterial_pay_contract WHERE id = 135581", String.class));
            // The type-1 request is refused as a buyer-side request. The type-2 one is now
            // checking, not free, so it is refused too.
            mvc(SERVICE).perform(post(SERVICE, "/payContract/deleteGF").content("[{\"id\":135580}]"))
                    .andExpect(jsonPath("$.msg").value("采购方支付申请单不允许删除!"));
            mvc(SERVICE).perform(post(SERVICE, "/payContract/deleteGF").content("[{\"id\":135581}]"))
                    .andExpect(jsonPath("$.msg").value("只能删除未生效的验收单!"));
            // receive_invoice_flag of 135581 is set to 2.
            mvc(SERVICE).perform(get(SERVICE, "/payContract/updateReceiveInvoiceFlag").param("id", "135581")).andExpect(jsonPath("$.code").value(0));
            assertEquals(2, jdbcTemplate.queryForObject("SELECT receive_invoice_flag FROM ejc_promaterial_pay_contract WHERE id = 135581", Integer.class));
        } finally {
            jdbcTemplate.update("DELETE FROM ejc_support_supplier WHERE id = 135530");
        }
    }

    @Test
    void closePaymentWritesTheAmountInWordsWithTheZeroAfterTheTenThousands() throws Exception {
        // 20000 applied with 10001 paid, so closing cuts the applied amount to 10001.
        request(135590, 9, "1", null, 1, 20000, 10001);
        mvc(SERVICE).perform(get(SERVICE, "/payContract/closePayment").param("id", "135590")).andExpect(jsonPath("$.code").value(0));
        // The words describe the cut amount of 10001, whose empty thousands, hundreds and tens
        // digits must become a single 零 after the ten-thousands.
        assertEquals("壹万零壹元整", jdbcTemplate.queryForObject("SELECT apply_mny_cn FROM ejc_promaterial_pay_contract WHERE id = 135590", String.class));
    }
}
