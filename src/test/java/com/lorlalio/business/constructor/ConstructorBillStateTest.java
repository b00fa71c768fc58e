/*
 * Calls the bill-state callbacks of ejc-constructor-web for the design institute's contract,
 * change, review and seal-application tables and checks the rows they touch. Before each test,
 * seed empties those four tables, re-creates the four bill types that map each billTypeCode to its
 * bill, and inserts main contract 53101 with htbh HT-53 and bghhte 100. The change, the supplement
 * and the review are tied to that contract through htbh, and the seal application is tied to its
 * review through htmc_id. billCodeRule adds the numbering rule that an approval needs to code a
 * bill it creates. Without that rule the change approval answers code 1 and keeps no supplement.
 */
package com.lorlalio.business.constructor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The workflow's callbacks of the design institute's bills, through the bill-state endpoint of
 * ejc-constructor-web.
 */
class ConstructorBillStateTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-constructor-web";

    @BeforeEach
    void seed() {
        // Full deletes let later queryForMap calls on supplement rows or t_sjy_yysq find only what
        // the callback produced.
        for (String table : new String[] {"t_sjy_ht", "t_sjy_htbg", "t_sjy_htps", "t_sjy_yysq"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // The bill types are deleted and then inserted with a plain INSERT, so their fields are
        // reset on every run and no key clash can occur.
        jdbcTemplate.update("DELETE FROM ejc_support_billtype WHERE id BETWEEN 53001 AND 53004");
        jdbcTemplate.update("INSERT INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (53001, 1, 'SJY_HTBG', 'htbg', 0), (53002, 1, 'SJY_HT', 'sjyht', 0), (53003, 1, 'SJY_HTPS', 'htps', 0),"
                + " (53004, 1, 'SJY_YYSQ', 'yysq', 0)");
        // supplement_flag 0 marks the main contract, and its bghhte of 100 is the base for the
        // amount tests.
        jdbcTemplate.update("INSERT INTO t_sjy_ht (id, tenant_id, htbh, htmc, bghhte, supplement_flag, dr)"
                + " VALUES (53101, 1, 'HT-53', '设计合同', 100, 0, 0)");
    }

    /**
     * INSERT IGNORE keeps a rule that already has this id. The sequence length is 3, but tests
     * check only the generated code's prefix.
     */
    private void billCodeRule(long id, String rule, String prefix) {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (?, 1, ?, ?, 3, 0)", id, rule, prefix);
    }

    @Test
    void approvedChangeSetsTheMainAmountAndAddsASupplement() throws Exception {
        billCodeRule(53201, "ZZYJ_SJY_HTDJ", "HTDJ");
        // The change names the main contract by htbh HT-53 and carries the new amount 150 in
        // bghhte.
        jdbcTemplate.update("INSERT INTO t_sjy_htbg (id, tenant_id, htbh, htmc, bgqhte, bghhte, org_id, dr)"
                + " VALUES (53111, 1, 'HT-53', '设计合同变更', 100, 150, 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SJY_HTBG&billId=53111&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The main amount is replaced by the change's 150, not raised by it to 250; compareTo is
        // used so the column's scale does not matter.
        assertEquals(0, new BigDecimal("150").compareTo(jdbcTemplate.queryForObject(
                "SELECT bghhte FROM t_sjy_ht WHERE id = 53101", BigDecimal.class)));
        // The supplement row points back through main_contract_id, takes the change's htmc as its
        // name, gets bill_state 3 and is coded under the HTDJ rule.
        Map<String, Object> supplement = jdbcTemplate.queryForMap("SELECT * FROM t_sjy_ht WHERE supplement_flag = 1");
        assertEquals(53101L, supplement.get("main_contract_id"));
        assertEquals("设计合同变更", supplement.get("main_contract_name"));
        assertEquals(3, supplement.get("bill_state"));
        assertTrue(((String) supplement.get("bill_code")).startsWith("HTDJ"));
    }

    @Test
    void changeWithoutACodeRuleFailsAndAddsNoSupplement() throws Exception {
        // Rules are not cleared in seed, so one left by another test is removed here to force the
        // missing-rule path.
        jdbcTemplate.update("DELETE FROM ejc_support_billcode_rule WHERE rule_code = 'ZZYJ_SJY_HTDJ'");
        jdbcTemplate.update("INSERT INTO t_sjy_htbg (id, tenant_id, htbh, bghhte, dr) VALUES (53111, 1, 'HT-53', 150, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SJY_HTBG&billId=53111&state=3"))
                .andExpect(jsonPath("$.code").value(1));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM t_sjy_ht WHERE supplement_flag = 1", Integer.class));
    }

    @Test
    void supplementAddsItsAmountToTheMainContractBeforeApproval() throws Exception {
        // The supplement's bgqhte of 20 is added to the main contract's 100 in the before-approval
        // callback (state 2), giving 120.
        jdbcTemplate.update("INSERT INTO t_sjy_ht (id, tenant_id, htbh, bgqhte, supplement_flag, main_contract_id, dr)"
                + " VALUES (53102, 1, 'HT-53', 20, 1, 53101, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeApprovalProcessor?billTypeCode=SJY_HT&billId=53102&state=2"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal("120").compareTo(jdbcTemplate.queryForObject(
                "SELECT bghhte FROM t_sjy_ht WHERE id = 53101", BigDecimal.class)));
    }

    @Test
    void approvedReviewPushesASealApplication() throws Exception {
        // The review's approval codes its seal application under rule ZZYJ_SJY_HTBG, prefix YYSQ.
        billCodeRule(53202, "ZZYJ_SJY_HTBG", "YYSQ");
        jdbcTemplate.update("INSERT INTO t_sjy_htps (id, tenant_id, htbh, htmc, zt, bgqhte, fs, yycs, yylx, org_id, dr)"
                + " VALUES (53121, 1, 'HT-53', '设计合同', '示例主体', 80, 2, 1, 1, 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SJY_HTPS&billId=53121&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The pushed application carries fixed source text in sjly, the review's htmc as
        // htmc_name, and the review's bgqhte of 80 as htje.
        Map<String, Object> yysq = jdbcTemplate.queryForMap("SELECT * FROM t_sjy_yysq");
        assertEquals("设计合同评审推送", yysq.get("sjly"));
        assertEquals("设计合同", yysq.get("htmc_name"));
        assertEquals(0, new BigDecimal("80").compareTo((BigDecimal) yysq.get("htje")));
        assertTrue(((String) yysq.get("bill_code")).startsWith("YYSQ"));
    }

    @Test
    void submittedSealApplicationCountsOnItsReview() throws Exception {
        // The review starts with sqcs 2; submitting an application that points at it through
        // htmc_id raises it by one, to 3.
        jdbcTemplate.update("INSERT INTO t_sjy_htps (id, tenant_id, htbh, sqcs, dr) VALUES (53121, 1, 'HT-53', 2, 0)");
        jdbcTemplate.update("INSERT INTO t_sjy_yysq (id, tenant_id, htmc_id, yylx, dr) VALUES (53131, 1, 53121, 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterSubmitProcessor?billTypeCode=SJY_YYSQ&billId=53131&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT sqcs FROM t_sjy_htps WHERE id = 53121", Integer.class));
    }
}
