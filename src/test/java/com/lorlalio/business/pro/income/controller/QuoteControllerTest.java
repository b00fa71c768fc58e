/*
 * Drives the quote endpoints of ejc-proincome-web through MockMvc, then checks both the JSON
 * answers and the stored rows with jdbcTemplate. Before each test the seed empties the quote
 * tables and puts in contract 114700 with quotes Q1 to Q3 under org 1. It also adds Q4 on another
 * contract, project and parent org, so that each filter can be seen leaving it out. Several tests
 * change the seeded rows, so each test relies on the seed having just run.
 */
package com.lorlalio.business.pro.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class QuoteControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Emptying these tables outright means totals such as the list's 3 see only the rows
        // seeded below.
        for (String table : new String[]{"quote", "quote_detail", "quote_detail_cost", "quote_reply_sub", "contract_register"}) {
            jdbcTemplate.update("DELETE FROM ejc_income_" + table);
        }
        jdbcTemplate.update("INSERT INTO ejc_income_contract_register (id, tenant_id, project_id, bill_state, is_finish, dr) VALUES (114700, 1, 114800, 3, 0, 0)");
        // Q2's reply_tax_amount of 300 is Q1's 100 plus its own 200, the running total that
        // saveReply shifts; Q3 has no reply figures.
        jdbcTemplate.update("INSERT INTO ejc_income_quote (id, tenant_id, bill_code, bill_state, parent_org_id, project_id, contract_id, quote_date, create_time,"
                + " quote_mny, quote_tax_mny, reply_status, reply_date, reply_mny, reply_tax_mny, reply_amount, reply_tax_amount, dr) VALUES"
                + " (114701, 1, 'Q1', 3, 1, 114800, 114700, '2026-01-15', '2026-01-15 10:00:00', 50, 55, 1, '2026-01-20', 90, 100, 90, 100, 0),"
                + " (114702, 1, 'Q2', 1, 1, 114800, 114700, '2026-02-15', '2026-02-15 10:00:00', 60, 66, 1, '2026-04-10', 180, 200, 270, 300, 0),"
                + " (114703, 1, 'Q3', 0, 1, 114800, 114700, '2026-03-15', '2026-03-15 10:00:00', 70, 77, NULL, NULL, NULL, NULL, NULL, NULL, 0),"
                + " (114704, 1, 'Q4', 3, 99, 114801, 114709, '2026-01-15', '2026-01-15 10:00:00', 1, 1, 1, '2026-01-20', 9, 9, 9, 9, 0)");
        jdbcTemplate.update("INSERT INTO ejc_income_quote_reply_sub (id, tenant_id, quote_id, line, deduction_money, dr) VALUES (114711, 1, 114701, 1, 3, 0)");
    }

    @Test
    void saveOrUpdateStoresTheQuoteWithItsDetailTreeAndRefusesAnOverlappingPeriod() throws Exception {
        // The bill-code rule lets the save fill billCode, which the answer must carry.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES (114791, 1, 'PRO_INCOME_QUOTE', 'DJBL', 4, 0)");
        // Cost rows arrive flat and are linked by tid and tpid: b names a as its parent, so 1.1
        // must come back nested under 1.
        String quote = "{\"contractId\":\"114710\",\"parentOrgId\":\"1\",\"startDate\":\"2026-01-01\",\"endDate\":\"2026-01-31\",\"detailList\":[{\"budgetId\":\"114720\","
                + "\"rowState\":\"add\",\"costList\":[{\"tid\":\"a\",\"detailIndex\":\"1\",\"rowState\":\"add\"},{\"tid\":\"b\",\"tpid\":\"a\",\"detailIndex\":\"1.1\",\"rowState\":\"add\"}]}]}";
        mvc(SERVICE).perform(post(SERVICE, "/quote/saveOrUpdate").content(quote)).andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty()).andExpect(jsonPath("$.data.detailList[0].costList[0].children[0].detailIndex").value("1.1"));
        // In storage the link is by row id: the child's parent_id equals the parent row's id.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_income_quote_detail_cost c JOIN ejc_income_quote_detail_cost p ON c.parent_id = p.id"
                + " WHERE c.detail_index = '1.1' AND p.detail_index = '1'", Integer.class));
        // With the first quote in state 3, a second quote whose period starts inside the first
        // one's is refused with code 1.
        jdbcTemplate.update("UPDATE ejc_income_quote SET bill_state = 3 WHERE contract_id = 114710");
        mvc(SERVICE).perform(post(SERVICE, "/quote/saveOrUpdate").content("{\"contractId\":\"114710\",\"startDate\":\"2026-01-20\",\"endDate\":\"2026-02-10\"}"))
                .andExpect(jsonPath("$.code").value(1));
        // queryForObject needs exactly one row here, so this also shows that the refused save
        // stored nothing.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_income_quote WHERE contract_id = 114710", Long.class);
        mvc(SERVICE).perform(post(SERVICE, "/quote/delete").content("[{\"id\":\"" + id + "\"}]")).andExpect(jsonPath("$.code").value(0));
        // Deletion is logical: the row stays, with dr set to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_income_quote WHERE id = ?", Integer.class, id));
    }

    @Test
    void theListsAndTheContractsHistoryShowItsQuotes() throws Exception {
        // Q4, under parent org 99, is left out of the total; Q1 carries its seeded deduction of 3.
        mvc(SERVICE).perform(post(SERVICE, "/quote/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.records[?(@.billCode == 'Q1')].replySubList[0].deductionMoney").value(3.0));
        mvc(SERVICE).perform(get(SERVICE, "/quote/refQuoteData?pageNumber=1&pageSize=10").param("condition", "{\"contractId\":\"114700\"}"))
                .andExpect(jsonPath("$.data.total").value(2));
        // Q3 is not in the history: 110 is Q1's 50 plus Q2's 60, 300 is 100 plus 200, and the
        // later-dated Q2 comes first.
        mvc(SERVICE).perform(get(SERVICE, "/quote/queryQuoteHistory?id=114700")).andExpect(jsonPath("$.data.sumQuoteMny").value(110.0))
                .andExpect(jsonPath("$.data.sumReplyTaxMny").value(300.0)).andExpect(jsonPath("$.data.quoteRecord[0].billCode").value("Q2"));
        mvc(SERVICE).perform(get(SERVICE, "/quote/queryHistoryList?contractId=114700&quoteDate=2026-03-01")).andExpect(jsonPath("$.data.length()").value(2));
        mvc(SERVICE).perform(get(SERVICE, "/quote/queryLastQuote?id=114702")).andExpect(jsonPath("$.data[0].billCode").value("Q1"));
        mvc(SERVICE).perform(get(SERVICE, "/quote/validateContract?id=114700")).andExpect(jsonPath("$.code").value(1));
        // Q3, which has no reply figures, still answers true.
        mvc(SERVICE).perform(get(SERVICE, "/quote/syncPushSettlePool?id=114703")).andExpect(jsonPath("$.data").value(true));
    }

    @Test
    void aRepliedQuoteReachesTheSettlePoolWithItsReply() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_conbase_contract_pool WHERE id = 114700");
        jdbcTemplate.update("DELETE FROM ejc_conbase_settle_pool WHERE id = 114701");
        jdbcTemplate.update("INSERT INTO ejc_conbase_contract_pool (id, tenant_id, dr) VALUES (114700, 1, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/quote/syncPushSettlePool?id=114701")).andExpect(jsonPath("$.data").value(true));
        // The settle row takes Q1's id, codes and org; 90 and 100 are its reply money and reply
        // tax money, and settle_date is its quote date rather than its reply date.
        assertEquals("Q1/114700/114800/1/90.00/100.00/0/2026-01-15", jdbcTemplate.queryForObject("SELECT CONCAT_WS('/', bill_code, contract_id, project_id,"
                + " parent_org_id, ROUND(cur_mny, 2), ROUND(cur_tax_mny, 2), ultimate_flag, DATE(settle_date)) FROM ejc_conbase_settle_pool WHERE id = 114701 AND dr = 0", String.class));
    }

    @Test
    void queryQuoteMnySumsTheProjectsRepliesAllAndInThePeriod() throws Exception {
        // allMny 300 is Q1's 100 plus Q2's 200 on project 114800; seasonMny counts only Q1,
        // because Q2's reply falls after endDate.
        mvc(SERVICE).perform(get(SERVICE, "/api/quoteApi/queryQuoteMny?projectId=114800&beginPeriod=2026-01-01&endDate=2026-03-31"))
                .andExpect(jsonPath("$.data.allMny").value(300.0)).andExpect(jsonPath("$.data.seasonMny").value(100.0));
        // With no endDate the period runs on from beginPeriod, so Q2's later 200 counts and Q1's
        // earlier reply does not.
        mvc(SERVICE).perform(get(SERVICE, "/api/quoteApi/queryQuoteMny?projectId=114800&beginPeriod=2026-02-01"))
                .andExpect(jsonPath("$.data.seasonMny").value(200.0));
    }

    @Test
    void saveReplyMovesTheLaterRepliesTotalsAndReplacesTheDeductions() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/quote/saveReply").content("{\"id\":\"114701\",\"replyStatus\":2,\"replyMny\":130,\"replyTaxMny\":150,"
                + "\"replyAmount\":130,\"replyTaxAmount\":150,\"replySubList\":[{\"quoteId\":\"114701\",\"line\":1,\"deductionMoney\":5},{\"quoteId\":\"114701\",\"line\":2,\"deductionMoney\":2}]}"))
                .andExpect(jsonPath("$.code").value(0));
        // Q1's reply tax figures rise by 50, and Q2's running total moves with them from 300 to
        // 350.
        assertEquals(0, new BigDecimal(350).compareTo(jdbcTemplate.queryForObject("SELECT reply_tax_amount FROM ejc_income_quote WHERE id = 114702", BigDecimal.class)));
        // The deductions are replaced, not added to: 5 plus 2 gives 7, and the old 3 drops out.
        assertEquals(0, new BigDecimal(7).compareTo(jdbcTemplate.queryForObject("SELECT deduction_money_sum FROM ejc_income_quote WHERE id = 114701", BigDecimal.class)));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_income_quote_reply_sub WHERE quote_id = 114701 AND dr = 0", Integer.class));
    }

    @Test
    void theHookKeepsAQuoteFromWithdrawalWhileItsContractHasAnUnapprovedQuote() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES (114799, 1, 'PRO_INCOME_QUOTE', '对甲报量', 'quote', 0)");
        // Withdrawing Q2 is refused with code 1 while Q3 on the same contract is in state 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=PRO_INCOME_QUOTE&billId=114702&state=1"))
                .andExpect(jsonPath("$.code").value(1));
        // Once Q3 is in state 3 it can itself be withdrawn, even though Q2 stays in state 1.
        jdbcTemplate.update("UPDATE ejc_income_quote SET bill_state = 3 WHERE id = 114703");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=PRO_INCOME_QUOTE&billId=114703&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
