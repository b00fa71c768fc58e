/*
 * Tests the payment apply endpoints of the steel structure service against
 * ejc_profinance_payment_apply and its detail table. One test saves an apply not tied to a
 * contract, then a second one dated earlier, which must be refused. Another shows that an apply in
 * free state blocks queryLastApply for its contract. A shared seed of three applies for project
 * 16120, in states 3, 1 and 0, backs the list, sum, already-applied and delete checks, and each
 * expected total follows from which states that query includes.
 */
package com.lorlalio.business.steelstructure.finance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SteelPaymentApplyControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @Test
    void savesANoContractApplyPaidToItsSupplierAndRefusesAnEarlierOne() throws Exception {
        // The PAYMENT_APPLY rule gives saved codes the FKSQ prefix that is checked below.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (6001, 1, 'PAYMENT_APPLY', 'FKSQ', 4, 0)");
        // The body carries no contractId; supplierId and supplierName are what the saved payee
        // fields must match.
        String body = "{\"projectId\":16101,\"paymentContractFlag\":1,\"personalPrepaid\":0,\"paymentType\":3,\"supplierId\":16501,"
                + "\"supplierName\":\"钢材供应商\",\"applyDate\":\"2024-05-10\",\"applyMny\":80,\"billState\":3}";
        String id = JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/paymentApply/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").value(startsWith("FKSQ")))
                .andReturn().getResponse().getContentAsString(), "$.data.id").toString();
        // The new id is read back from the save answer and used to look up the stored row.
        Map<String, Object> row = jdbcTemplate.queryForMap("select payee_id, payee_name, personal_prepaid from ejc_profinance_payment_apply where id = ?", Long.valueOf(id));
        assertEquals(16501L, ((Number) row.get("payee_id")).longValue());
        assertEquals("钢材供应商", row.get("payee_name"));

        // The same body dated nine days earlier is refused, and the count below shows that nothing
        // new was stored for project 16101.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/saveOrUpdate").content(body.replace("2024-05-10", "2024-05-01")))
                .andExpect(jsonPath("$.msg").value("申请日期不能早于上次申请日期！"));
        assertEquals(1, jdbcTemplate.queryForObject("select count(*) from ejc_profinance_payment_apply where project_id = 16101", Integer.class));
    }

    @Test
    void queryLastApplyRefusesWhileTheContractHasAFreeApply() throws Exception {
        // Contract 16210 has an approved apply in state 3, and contract 16211 has one in state 0,
        // which the refusal message calls free.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_profinance_payment_apply (id, tenant_id, bill_code, bill_state, project_id, contract_id,"
                + " payment_contract_flag, apply_date, approval_mny, dr) VALUES (16310, 1, 'FK-16310', 3, 16110, 16210, 0, '2024-03-01', 100, 0),"
                + " (16311, 1, 'FK-16311', 0, 16110, 16211, 0, '2024-03-02', 50, 0)");
        // The last apply of contract 16210 is the one dated 2024-03-01.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/queryLastApply").content("{\"projectId\":16110,\"contractId\":16210}"))
                .andExpect(jsonPath("$.data.applyDate").value(startsWith("2024-03-01")));
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/queryLastApply").content("{\"projectId\":16110,\"contractId\":16211}"))
                .andExpect(jsonPath("$.msg").value(startsWith("当前合同已存在自由态的付款申请【FK-16311】")));
    }

    /**
     * INSERT IGNORE keeps rows from earlier runs, and the org row gives the applies' parent_org_id
     * a match. The detail is linked to apply 16322 by pay_id and to source 16410.
     */
    private void seedApplies() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_profinance_payment_apply (id, tenant_id, bill_code, bill_state, parent_org_id, project_id,"
                + " payment_contract_flag, payment_type, apply_date, approval_mny, actual_mny, dr) VALUES"
                + " (16320, 1, 'FK-16320', 3, 1, 16120, 1, 3, '2024-04-10', 20, 5, 0), (16321, 1, 'FK-16321', 1, 1, 16120, 1, 4, '2024-04-12', 30, 0, 0),"
                + " (16322, 1, 'FK-16322', 0, 1, 16120, 1, 4, '2024-04-13', 99, 0, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_profinance_payment_apply_detail (id, tenant_id, pay_id, source_id, current_apply_mny,"
                + " advance_payment_deduction, dr) VALUES (16323, 1, 16322, 16410, 30, 10, 0)");
    }

    @Test
    void listsSumsAndDeletesTheProjectsApplies() throws Exception {
        seedApplies();
        // All three applies are listed, and their approval amounts add up to 20 + 30 + 99 = 149.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/queryList").content("{\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":16120}}}"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.sumMnyMap.approvalMny").value(149.0));
        // Only the applies in states 3 and 1 are summed, 20 + 30 = 50; the 99 of the state-0 apply
        // is left out.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/countTotalPayApplyMny").content("{\"projectId\":16120}"))
                .andExpect(jsonPath("$.data.approvalMny").value(50.0));
        // The same applies are counted here: approvals come to 50 and actual amounts to 5 + 0 = 5.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/queryDataModelInfo").content("{\"bill\":{\"projectId\":{\"id\":16120,\"name\":\"钢构项目\"}}}"))
                .andExpect(jsonPath("$.data[0].approvalMny").value(50.0)).andExpect(jsonPath("$.data[0].actualMny").value(5.0));
        // The figure for source 16410 is 40, which is its detail's current apply of 30 plus the
        // advance deduction of 10.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/queryAlreadyApplyMny").content("[\"16410\"]"))
                .andExpect(jsonPath("$.data.16410").value(40.0));
        mvc(SERVICE).perform(get(SERVICE, "/paymentApply/queryDetail?id=16322"))
                .andExpect(jsonPath("$.data.paymentApplyDetailList[0].currentApplyMny").value(30.0));

        // Deleting the head also marks its detail rows deleted, as the first assertion below
        // checks, while the head keeps its row with dr set to 1.
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/delete").content("[{\"id\":16322}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from ejc_profinance_payment_apply_detail where pay_id = 16322 and dr = 0", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("select dr from ejc_profinance_payment_apply where id = 16322", Integer.class));
    }
}
