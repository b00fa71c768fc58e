/*
 * Drives the hooks of other income contracts and their settlements, then checks what reaches the
 * contract pool and settle pool tables and the contract's running totals. seed runs before every
 * test. It registers the two bill types and recreates contract 16630 with settled totals of 900
 * and 1000 and a tax amount of 10900. It also adds project 16632, whose org 16633 has parent 1.
 * Each test posts hooks in a set order and reads rows back. The pool is also queried through the
 * contract base web service, which shows that a pushed contract is visible there.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The approval hooks of other income contracts and their settlements: an approved contract goes
 * into the contract pool with its code, project, orgs, parties and amount, a process settlement goes
 * into the settle pool and un-approving takes it out, a final settlement adds to the contract's
 * totals and closes it, and un-approving reopens the contract.
 */
class OtherSettleBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps these bill types across tests and reruns; they are never deleted.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (16620, 1, 'STEEL_OTHER_CONTRACT', 'otherContract', 0), (16621, 1, 'STEEL_OTHER_SETTLE', 'otherSettle', 0)");
        // Deleting the contract and every settlement on it removes settlements 16631, 16632 and
        // 16633 inserted by earlier tests, so each test starts with none.
        jdbcTemplate.update("DELETE FROM ejc_other_contract WHERE id = 16630");
        jdbcTemplate.update("DELETE FROM ejc_other_settle WHERE contract_id = 16630");
        // Settled totals of 900 and 1000 are the base for the final settlement arithmetic below.
        // Status '2' is the value a take-back restores, and project 16632 is the link the pool row
        // uses.
        jdbcTemplate.update("INSERT INTO ejc_other_contract (id, tenant_id, bill_code, contract_name, contract_status, change_status, supplement_flag,"
                + " sum_settle_mny, sum_settle_tax_mny, project_id, project_name, org_id, customer_id, customer_name, supplier_id, supplier_name,"
                + " contract_tax_mny, dr) VALUES (16630, 1, 'QT-16630', '钢构其他收入', '2', '1', 0, 900, 1000, 16632, '钢构仓库', 16634, 16635,"
                + " '业主公司', 1, '钢构公司', 10900, 0)");
        // INSERT IGNORE with no matching delete means the first values inserted for project 16632
        // and org 16633 stay on later runs.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_project_pool_set (id, tenant_id, code, name, org_id, dr) VALUES (16632, 1, 'XM-16632', '钢构仓库', 16633, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES (16633, 1, 'ORG16633', '钢构二分公司', 1, 2, 0)");
    }

    @Test
    void anApprovedContractGoesIntoTheContractPool() throws Exception {
        // Approving the contract pushes it to the contract pool and marks it pushed.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_OTHER_CONTRACT&billId=16630&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The last test depends on this sucPushed mark: only a marked contract is sent again by a
        // final settlement.
        assertEquals("sucPushed", jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_other_contract WHERE id = 16630", String.class));
        Map<String, Object> pooled = jdbcTemplate.queryForMap("SELECT * FROM ejc_conbase_contract_pool WHERE source_id = 16630 AND dr = 0");
        assertEquals("2", pooled.get("performance_status"));
        assertEquals("QT-16630", pooled.get("contract_code"));
        assertEquals("钢构其他收入", pooled.get("contract_name"));
        assertEquals("钢构仓库", pooled.get("project_name"));
        // org_id comes from the contract (16634), while parent_org_id 16633 matches the org of
        // project 16632 in the project pool set.
        assertEquals(16634L, pooled.get("org_id"));
        assertEquals(16633L, pooled.get("parent_org_id"));
        assertEquals("业主公司", pooled.get("partya_name"));
        assertEquals("钢构公司", pooled.get("partyb_name"));
        assertEquals(0, new BigDecimal("10900").compareTo((BigDecimal) pooled.get("contract_tax_mny")));
        // contract_property 1 and source_type otherIn are the values written for this kind of
        // contract.
        assertEquals(1, pooled.get("contract_property"));
        assertEquals("otherIn", pooled.get("source_type"));
        // The contract's change_status '1' reads back from the pool as the integer 1.
        assertEquals(1, pooled.get("change_status"));
        // The JSONPath filter matches any record on page one whose sourceId is 16630, so the list
        // query for project 16632 shows the pushed row.
        mvc("ejc-contractbase-web").perform(post("ejc-contractbase-web", "/contractPool/queryList")
                        .content("{\"pageIndex\":1,\"pageSize\":50,\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":16632}}}"))
                .andExpect(jsonPath("$.data.records[?(@.sourceId == 16630)]").exists());
    }

    @Test
    void aProcessSettlementGoesIntoTheSettlePool() throws Exception {
        // Replaces any pool row of the contract with a bare one whose id and source_id are both
        // 16630, so the settlement has its contract in the pool.
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 16630 OR source_id = 16630");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id = 16632");
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, source_id, dr) VALUES (16630, 1, 16630, 0)");
        // Process settlement (settle_type '0') for 80 net and 90 with tax, on project 16633 and
        // org 1.
        jdbcTemplate.update("INSERT INTO ejc_other_settle (id, tenant_id, bill_code, bill_state, project_id, org_id, contract_id, settle_type, settle_date,"
                + " settle_mny, settle_tax_mny, dr) VALUES (16632, 1, 'JS-16632', 2, 16633, 1, 16630, '0', '2024-06-01', 80, 90, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeApprovalProcessor?billTypeCode=STEEL_OTHER_SETTLE&billId=16632&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // CONCAT_WS joins the columns with single spaces. The contract code QT-16630 comes from
        // the contract, cur_mny and cur_tax_mny come from the settlement's 80 and 90 rounded to
        // two places, and ultimate_flag is 0 for a process settlement.
        assertEquals("JS-16632 QT-16630 16630 16633 1 80.00 90.00 0 2024-06-01", jdbcTemplate.queryForObject("SELECT CONCAT_WS(' ', bill_code, contract_code,"
                + " contract_id, project_id, org_id, ROUND(cur_mny, 2), ROUND(cur_tax_mny, 2), ultimate_flag, DATE(settle_date)) FROM ejc_conbase_settle_pool"
                + " WHERE source_id = 16632 AND dr = 0", String.class));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=STEEL_OTHER_SETTLE&billId=16632&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Only rows with dr = 0 are counted, so the take-back may either remove the row or mark it
        // deleted.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_settle_pool WHERE source_id = 16632 AND dr = 0", Integer.class));
    }

    @Test
    void aFinalSettlementClosesTheContract() throws Exception {
        // Final settlement (settle_type '1') for 200 net and 250 with tax.
        jdbcTemplate.update("INSERT INTO ejc_other_settle (id, tenant_id, bill_code, contract_id, settle_type, settle_mny, settle_tax_mny, dr)"
                + " VALUES (16631, 1, 'JS-16631', 16630, '1', 200, 250, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_OTHER_SETTLE&billId=16631&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Approval closes the contract (status '3') and adds to its totals: 900 + 200 = 1100 and
        // 1000 + 250 = 1250.
        Map<String, Object> contract = jdbcTemplate.queryForMap("SELECT contract_status, sum_settle_mny, sum_settle_tax_mny FROM ejc_other_contract WHERE id = 16630");
        assertEquals("3", contract.get("contract_status"));
        assertEquals(0, new BigDecimal("1100").compareTo((BigDecimal) contract.get("sum_settle_mny")));
        assertEquals(0, new BigDecimal("1250").compareTo((BigDecimal) contract.get("sum_settle_tax_mny")));

        // un-approving reopens the contract
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=STEEL_OTHER_SETTLE&billId=16631&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // After take-back the status is '2' again, and the tax total drops back by 250 to 1000.
        contract = jdbcTemplate.queryForMap("SELECT contract_status, sum_settle_tax_mny FROM ejc_other_contract WHERE id = 16630");
        assertEquals("2", contract.get("contract_status"));
        assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) contract.get("sum_settle_tax_mny")));
    }

    /**
     * A final settlement of a contract that its approval pushed ("sucPushed") sends the contract, already in the pool,
     * again as settled (performance 3), and its un-approval as in performance (2); a contract not pushed is not sent.
     */
    @Test
    void aFinalSettlementRepushesAPushedContractAsSettled() throws Exception {
        // Reused query for the contract's live pool row status.
        String pooled = "SELECT performance_status FROM ejc_conbase_contract_pool WHERE source_id = 16630 AND dr = 0";
        // Start with no pool row at all, so a push by the settlement would show up as a new row.
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 16630 OR source_id = 16630");
        jdbcTemplate.update("INSERT INTO ejc_other_settle (id, tenant_id, bill_code, contract_id, settle_type, settle_mny, settle_tax_mny, dr)"
                + " VALUES (16633, 1, 'JS-16633', 16630, '1', 200, 250, 0)");
        // Reused before-approval hook for the final settlement 16633; it runs twice below.
        String hook = "/billState/beforeApprovalProcessor?billTypeCode=STEEL_OTHER_SETTLE&billId=16633&state=1";
        mvc(SERVICE).perform(post(SERVICE, hook)).andExpect(jsonPath("$.code").value(0));
        // The recreated contract carries no push mark yet, so the settlement sends nothing and no
        // pool row appears.
        assertEquals(0, jdbcTemplate.queryForList(pooled, String.class).size());

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=STEEL_OTHER_CONTRACT&billId=16630&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Approving the contract pushes it in performance, status '2'.
        assertEquals("2", jdbcTemplate.queryForObject(pooled, String.class));
        mvc(SERVICE).perform(post(SERVICE, hook)).andExpect(jsonPath("$.code").value(0));
        // The same settlement hook, run now on a pushed contract, sends it again as settled,
        // status '3'.
        assertEquals("3", jdbcTemplate.queryForObject(pooled, String.class));
        // replace turns the hook into the take-back endpoint, which sends the contract again as in
        // performance.
        mvc(SERVICE).perform(post(SERVICE, hook.replace("beforeApprovalProcessor", "beforeAbstainingProcessor")))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject(pooled, String.class));
        // Removes the pool row so that it does not remain for later tests or runs.
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 16630 OR source_id = 16630");
    }
}
