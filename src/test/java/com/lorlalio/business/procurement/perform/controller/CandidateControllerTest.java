/*
 * Exercises the deal candidate endpoints. The tests cover proposing candidates for a purchase
 * project from its approval, saving candidates per lot together with supervision items, and
 * paging, referring and deleting candidate bills. The seed clears the candidate, project,
 * supervision file and approval tables. It then builds project 1001 with two lots and an approval
 * whose sell and all-supplier rows feed the proposal, plus one existing candidate bill for project
 * 1002.
 */
package com.lorlalio.business.procurement.perform.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The deal candidates of a purchase project. */
class CandidateControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        for (String table : new String[]{"candidate", "candidate_supplier", "candidate_supervise", "purchase_project", "supervise_file", "approve",
                "approve_supplier_sell", "approve_supplier_all"}) {
            jdbcTemplate.update("DELETE FROM ejc_procurement_" + table);
        }
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (12711, 1, 'HW-CANDIDATE-CODE', 'HXHW', 4, 0)");
        // Project 1001 has perform way 2 and lot_num 2, and the proposal is expected to return one
        // supplier list per lot, two in all.
        jdbcTemplate.update("INSERT INTO ejc_procurement_purchase_project (id, tenant_id, perform_way, bid_method, lot_num, dr) VALUES (1001, 1, '2', 1, 2, 0)");
        // Both supervision files share perform way 2, but the proposal is expected to list only
        // 12721, the one whose key link is the candidate confirmation step.
        jdbcTemplate.update("INSERT INTO ejc_procurement_supervise_file (id, tenant_id, key_link, enabled, content, perform_way, dr) VALUES"
                + " (12721, 1, '成交候选人确认', 1, '候选人公示无异议', '2', 0), (12722, 1, '评审', 1, '其他环节', '2', 0)");
        jdbcTemplate.update("INSERT INTO ejc_procurement_approve (id, tenant_id, purchase_project_id, bill_state, dr) VALUES (12731, 1, 1001, 1, 0)");
        // In approval 12731, 甲 is the supplier of lot 1, ranked first.
        jdbcTemplate.update("INSERT INTO ejc_procurement_approve_supplier_sell (id, tenant_id, pid, supplier_id, supplier_name, lot, rank_num, dr) VALUES"
                + " (12741, 1, 12731, 71, '甲', 1, 1, 0)");
        // Together with 甲's sell row, these two rows make up the three candidate suppliers that
        // the proposal lists.
        jdbcTemplate.update("INSERT INTO ejc_procurement_approve_supplier_all (id, tenant_id, pid, supplier_id, supplier_name, supplier_flag, dr) VALUES"
                + " (12751, 1, 12731, 72, '乙', 2, 0), (12752, 1, 12731, 73, '丙', 1, 0)");
        // Candidate 12701 belongs to project 1002 and serves the list, ref and delete test.
        jdbcTemplate.update("INSERT INTO ejc_procurement_candidate (id, tenant_id, bill_code, purchase_project_id, business_type, permission_type,"
                + " result_flag, org_id, bill_state, dr) VALUES (12701, 1, 'HX-1', 1002, '2', 1, 1, 1, 1, 0)");
    }

    @Test
    void queryDetailByProjectIdProposesTheApprovedSuppliersAndTheListedOnesForEachLot() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/candidate/queryDetailByProjectId?purchaseProjectId=1001"))
                .andExpect(jsonPath("$.data.candidateSuperviseList.length()").value(1))
                .andExpect(jsonPath("$.data.candidateSuperviseList[0].content").value("候选人公示无异议"))
                .andExpect(jsonPath("$.data.candidateSupplierList.length()").value(3))
                .andExpect(jsonPath("$.data.lotSupplierList.length()").value(2))
                .andExpect(jsonPath("$.data.lotSupplierList[0].length()").value(2))
                .andExpect(jsonPath("$.data.lotSupplierList[1][0].supplierName").value("乙"));
        // For project 1002, which has neither a project row nor an approval in the seed, the
        // endpoint answers code 1.
        mvc(SERVICE).perform(get(SERVICE, "/candidate/queryDetailByProjectId?purchaseProjectId=1002")).andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void saveOrUpdateStoresTheCandidatesOfEachLotAndTheSupervisorOfAConfirmedItem() throws Exception {
        String body = "{\"purchaseProjectId\":1001,\"businessType\":\"2\",\"performWay\":\"2\",\"orgId\":1,"
                + "\"candidateSuperviseList\":[{\"content\":\"候选人公示无异议\",\"confirmFlag\":1}],"
                + "\"lotSupplierList\":[[{\"lot\":1,\"supplierId\":71,\"supplierName\":\"甲\"}],[{\"lot\":2,\"supplierId\":72,\"supplierName\":\"乙\"}]]}";
        // The employeeId and employeeName headers identify the caller; with a confirmed
        // supervision item in the body, the caller's name ends up as the project's supervisor.
        mvc(SERVICE).perform(post(SERVICE, "/candidate/saveOrUpdate").header("employeeId", 9).header("employeeName", "监督员").content(body))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("HXHW")))
                .andExpect(jsonPath("$.data.lotSupplierList[1][0].supplierName").value("乙"));
        assertEquals("监督员", jdbcTemplate.queryForObject("SELECT supervisor_name FROM ejc_procurement_purchase_project WHERE id = 1001", String.class));
        // One candidate supplier row is stored per lot, two in all, each tied to the new bill
        // through pid.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_procurement_candidate_supplier s JOIN ejc_procurement_candidate c"
                + " ON s.pid = c.id WHERE c.purchase_project_id = 1001", Integer.class));
    }

    @Test
    void queryListRefAndDelete() throws Exception {
        // Only 12701 has business type 2.
        mvc(SERVICE).perform(post(SERVICE, "/candidate/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"businessType\":{\"type\":\"eq\",\"value\":\"2\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("HX-1"));
        mvc(SERVICE).perform(get(SERVICE, "/candidate/refCandidateData?pageNumber=1&pageSize=10")).andExpect(jsonPath("$.data.total").value(1));
        // The delete is logical and only sets dr to 1.
        mvc(SERVICE).perform(post(SERVICE, "/candidate/delete").content("[{\"id\":\"12701\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_procurement_candidate WHERE id = 12701", Integer.class));
    }
}
