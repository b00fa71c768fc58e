/*
 * Drives the steel income contract bill hooks through the billState endpoints of the steel
 * structure web service, then checks the changed rows directly in the database. Each test first
 * deletes and then inserts its own rows under fixed ids, so a rerun starts from the same state. It
 * then posts a hook with billTypeCode, billId and state, and reads back status columns. The hooks
 * run in a fixed order: before approval, after approval, then take-back (beforeAbstaining). The
 * bill type rows seeded before every test map each code used in the calls to a service name, and
 * projectFlags is the shared reader for the project set's three flags.
 */
package com.lorlalio.business.steelstructure.income.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The steel income contract hooks and the project set's margin warning flags: a registered
 * contract goes into performance on approval, files its review, counts on its customer's income
 * totals and marks its project signed; taking it back unmarks the project, except a supplement's;
 * an approved review marks its project reviewed and is taken back only while no supplement hangs
 * on it; a confession marks its project confessed until it is taken back; a relieve taken back
 * puts its contract back into performance.
 */
class SteelIncomeContractBpmServiceImplTest extends ServiceTestSupport {

    /**
     * Web service that every hook call goes to; the mvc and post helpers take this name.
     */
    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void register() {
        // INSERT IGNORE lets this run before every test without failing on duplicate keys, and
        // these rows are never deleted. The five codes are used as billTypeCode in the calls:
        // register, review, confess, project set and relieve.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (91600001, 1, 'BT-STEEL-REGISTER', 'contractRegister', 0), (91600002, 1, 'BT-STEEL-REVIEW', 'contractReview', 0),"
                + " (91600003, 1, 'BT-STEEL-CONFESS', 'contractConfess', 0), (91600004, 1, 'BT-STEEL-PROJECTSET', 'projectSet', 0),"
                + " (91600005, 1, 'BT-STEEL-RELIEVE', 'contractRelieve', 0)");
    }

    private Map<String, Object> projectFlags(long projectId) {
        // Reads the contract, review and confession flags of one project set row under the short
        // aliases c, r and f. queryForMap throws unless exactly one row matches, so the project
        // row must exist.
        return jdbcTemplate.queryForMap("SELECT income_contract_flag c, income_contract_review_flag r, confess_flag f"
                + " FROM ejc_promarket_project_set WHERE id = ?", projectId);
    }

    @Test
    void anApprovedContractFilesItsReviewCountsOnItsCustomerAndMarksItsProjectSigned() throws Exception {
        // Deletes come before the plain INSERTs so that rows left by an earlier run cannot fail
        // them on duplicate keys.
        jdbcTemplate.update("DELETE FROM ejc_steel_contract_register WHERE id IN (91600011, 91600012, 91600013)");
        jdbcTemplate.update("DELETE FROM ejc_steel_contract_review WHERE id = 91600014");
        jdbcTemplate.update("DELETE FROM ejc_steel_supplier WHERE id = 91600015");
        jdbcTemplate.update("DELETE FROM ejc_promarket_project_set WHERE id = 91600016");
        jdbcTemplate.update("INSERT INTO ejc_steel_supplier (id, tenant_id, dr) VALUES (91600015, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_promarket_project_set (id, tenant_id, dr) VALUES (91600016, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_steel_contract_review (id, tenant_id, filing_flag, dr) VALUES (91600014, 1, 0, 0)");
        // Three contracts share one project and customer. 91600011 is under test: status '1', 300,
        // bill_state 1, tied to review 91600014. 91600012 is a supplement (supplement_flag 1) in
        // status '2' with 200 and bill_state 3. 91600013 has 900 but bill_state 0.
        jdbcTemplate.update("INSERT INTO ejc_steel_contract_register (id, tenant_id, project_id, customer_id, review_id, is_estimation,"
                + " supplement_flag, contract_status, contract_tax_mny, bill_state, dr) VALUES"
                + " (91600011, 1, 91600016, 91600015, 91600014, 0, 0, '1', 300, 1, 0),"
                + " (91600012, 1, 91600016, 91600015, NULL, 0, 1, '2', 200, 3, 0),"
                + " (91600013, 1, 91600016, 91600015, NULL, 0, 0, '1', 900, 0, 0)");
        // Query string reused for all three hooks on the main contract.
        String call = "?billTypeCode=BT-STEEL-REGISTER&billId=91600011&state=1";

        // Before approval moves the contract from status '1' to '2', into performance.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeApprovalProcessor" + call)).andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject("SELECT contract_status FROM ejc_steel_contract_register WHERE id = 91600011", String.class));

        // After approval touches three tables: the linked review is filed with this contract's id,
        // the customer's totals are recomputed and the project is marked signed.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor" + call)).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> review = jdbcTemplate.queryForMap("SELECT filing_flag, filing_id, filing_date FROM ejc_steel_contract_review WHERE id = 91600014");
        assertEquals(1, ((Number) review.get("filing_flag")).intValue());
        assertEquals(91600011L, ((Number) review.get("filing_id")).longValue());
        Map<String, Object> customer = jdbcTemplate.queryForMap("SELECT income_contract_num, income_contract_tax_mny FROM ejc_steel_supplier WHERE id = 91600015");
        // Count 2 and amount 500 are 300 + 200 from the contracts at bill_state 1 and 3; the 900
        // of contract 91600013 at bill_state 0 is not counted.
        assertEquals(2, ((Number) customer.get("income_contract_num")).intValue());
        assertEquals(500, ((Number) customer.get("income_contract_tax_mny")).intValue());
        assertEquals(1, ((Number) projectFlags(91600016).get("c")).intValue());

        // Taking back the supplement is refused with a message, and the project's signed flag
        // stays at 1, as the next line checks.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BT-STEEL-REGISTER&billId=91600012&state=3"))
                .andExpect(jsonPath("$.msg").value("补充协议暂不支持回退功能!"));
        assertEquals(1, ((Number) projectFlags(91600016).get("c")).intValue());
        // Taking back the main contract clears the project's signed flag to 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor" + call)).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, ((Number) projectFlags(91600016).get("c")).intValue());
    }

    @Test
    void anApprovedReviewMarksItsProjectAndIsTakenBackOnlyWithoutSupplements() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_steel_contract_review WHERE id IN (91600021, 91600022)");
        jdbcTemplate.update("DELETE FROM ejc_promarket_project_set WHERE id = 91600023");
        jdbcTemplate.update("INSERT INTO ejc_promarket_project_set (id, tenant_id, dr) VALUES (91600023, 1, 0)");
        // A review with supplement_flag 0 that no other review points to yet.
        jdbcTemplate.update("INSERT INTO ejc_steel_contract_review (id, tenant_id, project_id, supplement_flag, dr) VALUES (91600021, 1, 91600023, 0, 0)");
        String call = "?billTypeCode=BT-STEEL-REVIEW&billId=91600021&state=1";
        // After approval sets the project's review flag r to 1.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor" + call)).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, ((Number) projectFlags(91600023).get("r")).intValue());
        // Taking the review back succeeds because no supplement review names it as main contract
        // yet.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor" + call)).andExpect(jsonPath("$.code").value(0));

        // A supplement review pointing at 91600021 through main_contract_id; the same take-back is
        // now refused with a message saying a supplement exists.
        jdbcTemplate.update("INSERT INTO ejc_steel_contract_review (id, tenant_id, project_id, supplement_flag, main_contract_id, dr)"
                + " VALUES (91600022, 1, 91600023, 1, 91600021, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor" + call))
                .andExpect(jsonPath("$.msg").value("存在补充协议，暂不支持回退功能!"));
        // The supplement review's own take-back is refused with the same message as the register
        // supplement.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BT-STEEL-REVIEW&billId=91600022&state=1"))
                .andExpect(jsonPath("$.msg").value("补充协议暂不支持回退功能!"));
    }

    @Test
    void aConfessionMarksItsProjectUntilItIsTakenBack() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_steel_contract_confess WHERE id = 91600031");
        jdbcTemplate.update("DELETE FROM ejc_promarket_project_set WHERE id = 91600032");
        jdbcTemplate.update("INSERT INTO ejc_promarket_project_set (id, tenant_id, dr) VALUES (91600032, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_steel_contract_confess (id, tenant_id, project_id, dr) VALUES (91600031, 1, 91600032, 0)");
        String call = "?billTypeCode=BT-STEEL-CONFESS&billId=91600031&state=1";
        // After approval sets the confession flag f to 1, and take-back below clears it to 0
        // again.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor" + call)).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, ((Number) projectFlags(91600032).get("f")).intValue());
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor" + call)).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, ((Number) projectFlags(91600032).get("f")).intValue());

        // A project set approval on the same project is only checked for code 0; no flag is read
        // after it.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT-STEEL-PROJECTSET&billId=91600032&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void aRelieveTakenBackPutsItsContractBackIntoPerformance() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_steel_contract_relieve WHERE id = 91600041");
        jdbcTemplate.update("DELETE FROM ejc_steel_contract_register WHERE id = 91600042");
        // The contract starts relieved: is_relieve 1 and status '3'.
        jdbcTemplate.update("INSERT INTO ejc_steel_contract_register (id, tenant_id, is_relieve, contract_status, bill_state, dr)"
                + " VALUES (91600042, 1, 1, '3', 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_steel_contract_relieve (id, tenant_id, register_id, dr) VALUES (91600041, 1, 91600042, 0)");
        // Taking back the relieve bill finds its contract through register_id, clears is_relieve
        // and sets status back to '2'.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BT-STEEL-RELIEVE&billId=91600041&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> contract = jdbcTemplate.queryForMap("SELECT is_relieve, contract_status FROM ejc_steel_contract_register WHERE id = 91600042");
        assertEquals(0, ((Number) contract.get("is_relieve")).intValue());
        assertEquals("2", contract.get("contract_status"));
    }
}
