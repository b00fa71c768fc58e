/*
 * Covers the payment apply endpoints of ejc-proequipment-web: saving with a nested detail tree,
 * refusing a second apply on a contract, the detail tree in queryDetail, the last apply of a
 * contract, delete, the paged list, Excel export and a reference page. Before each test, both
 * apply tables are emptied and three applies are seeded. Two are for contract 611400 under org 1
 * and one is for contract 611401 under org 99. A three-row detail tree is seeded under apply
 * 611412.
 */
package com.lorlalio.business.payment.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PaymentApplyControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipment-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Provides the EQUMENT_PAYMENT_APPLY bill code rule so that a new apply can be given a
        // code. The save test only checks that billCode is not empty.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (611491, 1, 'EQUMENT_PAYMENT_APPLY', 'FK', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_payment_apply");
        jdbcTemplate.update("DELETE FROM ejc_payment_apply_detail");
        // FK-1 and FK-2 differ in settle_num (1 and 2) and bill_state (1 and 3). FK-3 is the only
        // apply on contract 611401 and has bill_state 0.
        jdbcTemplate.update("INSERT INTO ejc_payment_apply (id, tenant_id, bill_code, org_id, parent_org_id, contract_id, contract_name, settle_num,"
                + " bill_state, create_time, dr) VALUES (611411, 1, 'FK-1', 1, 1, 611400, '塔吊租赁合同', 1, 1, '2026-01-01 00:00:00', 0),"
                + " (611412, 1, 'FK-2', 1, 1, 611400, '塔吊租赁合同', 2, 3, '2026-02-01 00:00:00', 0),"
                + " (611413, 1, 'FK-3', 99, 99, 611401, '泵车租赁合同', 1, 0, '2026-02-01 00:00:00', 0)");
        // Detail 611423 sits under 611422 through pid. The two roots have pid NULL and are created
        // a second apart, with 扣款明细 before 付款明细.
        jdbcTemplate.update("INSERT INTO ejc_payment_apply_detail (id, tenant_id, pay_id, pid, cost_item, current_money, create_time, dr) VALUES"
                + " (611421, 1, 611412, NULL, '扣款明细', 0, '2026-02-01 00:00:00', 0), (611422, 1, 611412, NULL, '付款明细', 0, '2026-02-01 00:00:01', 0),"
                + " (611423, 1, 611412, 611422, '结算进度款', 50, '2026-02-01 00:00:02', 0)");
    }

    @Test
    void saveOrUpdateStoresANewApplyWithItsDetailTree() throws Exception {
        // The child in children is sent without a pid, and the check below expects saving to give
        // it the id that its parent row receives.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/saveOrUpdate").content("{\"orgId\":\"1\",\"contractId\":\"611402\","
                        + "\"paymentApplyDetailList\":[{\"costItem\":\"付款明细\",\"children\":[{\"costItem\":\"工程预付款\",\"currentMoney\":10}]}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        // No apply was seeded for contract 611402, so exactly one row matches, and queryForObject
        // throws on zero or several rows.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_payment_apply WHERE contract_id = 611402", Long.class);
        Long parent = jdbcTemplate.queryForObject("SELECT id FROM ejc_payment_apply_detail WHERE pay_id = ? AND cost_item = '付款明细'", Long.class, id);
        assertEquals(parent, jdbcTemplate.queryForObject("SELECT pid FROM ejc_payment_apply_detail WHERE pay_id = ? AND cost_item = '工程预付款'", Long.class, id));
    }

    @Test
    void saveOrUpdateRefusesANewApplyWhileTheContractHasOneNotApproved() throws Exception {
        // Contract 611401 already has FK-3 with bill_state 0, so the save is refused with code 1
        // and 该合同有未审批通过的付款申请, even though the detail list is empty.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/saveOrUpdate").content("{\"orgId\":\"1\",\"contractId\":\"611401\",\"paymentApplyDetailList\":[]}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("该合同有未审批通过的付款申请"));
    }

    @Test
    void queryDetailAnswersTheDetailsAsASortedTree() throws Exception {
        // Root 付款明细 comes first although it was created after 扣款明细, so roots are not returned in
        // insert order. Its only child, 结算进度款, appears under children and not as a root.
        mvc(SERVICE).perform(get(SERVICE, "/paymentApply/queryDetail?id=611412"))
                .andExpect(jsonPath("$.data.paymentApplyDetailList[0].costItem").value("付款明细"))
                .andExpect(jsonPath("$.data.paymentApplyDetailList[0].children[0].costItem").value("结算进度款"))
                .andExpect(jsonPath("$.data.paymentApplyDetailList[1].costItem").value("扣款明细"));
    }

    @Test
    void queryLastPaymentByContractIdAnswersTheLatestApprovedApply() throws Exception {
        // Without settleNum the answer is FK-2. With settleNum=1 it is FK-1, the apply whose
        // settle_num is 1.
        mvc(SERVICE).perform(get(SERVICE, "/paymentApply/queryLastPaymentByContractId?contractId=611400"))
                .andExpect(jsonPath("$.data.billCode").value("FK-2"));
        mvc(SERVICE).perform(get(SERVICE, "/paymentApply/queryLastPaymentByContractId?contractId=611400&settleNum=1"))
                .andExpect(jsonPath("$.data.billCode").value("FK-1"));
    }

    @Test
    void deleteMarksTheApplyDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/delete").content("[{\"id\":\"611413\"}]")).andExpect(jsonPath("$.code").value(0));
        // Delete sets dr to 1 and leaves the row in place. If the row were removed, queryForObject
        // would throw instead of returning dr.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_payment_apply WHERE id = 611413", Integer.class));
    }

    @Test
    void queryListAnswersTheAppliesOfTheCallersOrgs() throws Exception {
        // The total of 2 out of three seeded applies means that FK-3, under org 99, is left out.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void excelExportWritesTheAppliesOfTheCallersOrgs() throws Exception {
        // Posts an empty JSON body and reads the raw response bytes, which are then opened as an
        // xlsx workbook.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/paymentApply/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 2 means three rows on the first sheet, which fits a
            // header plus the two applies of org 1.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refPaymentApplyDataAnswersTheAskedPage() throws Exception {
        // All three seeded applies come back, FK-3 of org 99 included, so this page is not
        // narrowed to org 1 the way queryList is.
        mvc(SERVICE).perform(get(SERVICE, "/paymentApply/refPaymentApplyData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.records.length()").value(3));
    }
}
