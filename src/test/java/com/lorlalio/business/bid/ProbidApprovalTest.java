/*
 * Drives the billState workflow endpoints of the ejc-probid-web service for each bid bill type and
 * checks, straight from the database, what each approval or withdrawal leaves behind on project
 * 27301. The checks cover its stage flags, its linked business, bond amounts and the ledger rows
 * in ejc_probid_process. Every test goes through callback, which posts an event name, a bill type
 * code, a bill id and a state, then reads results back with flag, assertMny or plain queries. The
 * seed step runs before each test; the bill type codes later passed to callback are the ones it
 * registers in ejc_support_billtype.
 */
package com.lorlalio.business.bid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The workflow callbacks of the bid bills: each keeps its project's flags and the ledger of
 * effective bills (ejc_probid_process) in step with approval and withdrawal.
 */
class ProbidApprovalTest extends ServiceTestSupport {

    /**
     * Passed both to mvc and to post, so it picks the MockMvc instance and prefixes each request
     * path.
     */
    private static final String SERVICE = "ejc-probid-web";

    @BeforeEach
    void seed() {
        // Wipes every table the callbacks read or write, so flags and ledger rows left by one test
        // cannot satisfy another test's assertions.
        for (String table : new String[]{"ejc_probid_project", "ejc_probid_business", "ejc_probid_regis_data", "ejc_probid_process",
                "ejc_probid_bond_pay", "ejc_probid_bond_pay_back_record", "ejc_probid_bond_back", "ejc_probid_bid_file_review",
                "ejc_probid_calc", "ejc_probid_open", "ejc_probid_bid_record", "ejc_probid_win"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // Clearing the whole reserved id range before inserting keeps reruns from hitting
        // duplicate keys on ids 27901 to 27908.
        jdbcTemplate.update("DELETE FROM ejc_support_billtype WHERE id BETWEEN 27901 AND 27920");
        // Pairs each bill type code with the service name stored beside it; row i gets id 27901 +
        // i, so PB_PROJECT is 27901 and PB_WIN is 27908.
        String[][] types = {{"PB_PROJECT", "project"}, {"PB_REGIS", "regisData"}, {"PB_PAY", "pay"}, {"PB_BACK", "back"},
                {"PB_CALC", "calc"}, {"PB_OPEN", "open"}, {"PB_RECORD", "record"}, {"PB_WIN", "win"}};
        for (int i = 0; i < types.length; i++) {
            jdbcTemplate.update("INSERT INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (?, 1, ?, ?, 0)",
                    27901 + i, types[i][0], types[i][1]);
        }
        // The one project every test works on, inserted with no flag columns given; each test
        // reads its flags back through flag.
        jdbcTemplate.update("INSERT INTO ejc_probid_project (id, tenant_id, bill_code, project_name, dr) VALUES (27301, 1, 'XM-1', '一号楼', 0)");
    }

    @Test
    void approvingAProjectTiesItsBusinessToItAndWithdrawingReleasesIt() throws Exception {
        // Links the project to business 27401 before approval, so the callback has a business to
        // mark as referenced.
        jdbcTemplate.update("UPDATE ejc_probid_project SET business_id = 27401 WHERE id = 27301");
        jdbcTemplate.update("INSERT INTO ejc_probid_business (id, tenant_id, project_name, dr) VALUES (27401, 1, '一号楼', 0)");
        callback("afterApprovalProcessor", "PB_PROJECT", 27301, 3).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> business = jdbcTemplate.queryForMap("SELECT * FROM ejc_probid_business WHERE id = 27401");
        assertEquals(1, business.get("ref_flag"));
        assertEquals("XM-1", business.get("project_code"));
        // Two live ledger rows are expected, one for the project itself (27301) and one for its
        // business (27401), both filed under project 27301.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_probid_process WHERE project_id = 27301 AND dr = 0"
                + " AND bill_id IN (27301, 27401)", Integer.class));
        assertNotNull(jdbcTemplate.queryForObject("SELECT effective_date FROM ejc_probid_project WHERE id = 27301", Object.class));

        // Withdrawal undoes the approval: the business ref_flag drops back to 0 and no live ledger
        // row remains anywhere in the table.
        callback("beforeAbstainingProcessor", "PB_PROJECT", 27301, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT ref_flag FROM ejc_probid_business WHERE id = 27401", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_probid_process WHERE dr = 0", Integer.class));
    }

    @Test
    void withdrawingARegistrationRecountsTheProjectsRegistrationFlag() throws Exception {
        // Two registrations on the project with only 27501 in state 3, so once 27501 is set to 0
        // no approved registration is left for the flag to count.
        jdbcTemplate.update("INSERT INTO ejc_probid_regis_data (id, tenant_id, project_id, bill_state, dr) VALUES"
                + " (27501, 1, 27301, 3, 0), (27502, 1, 27301, 0, 0)");
        callback("afterApprovalProcessor", "PB_REGIS", 27501, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, flag("regist_data_flag"));
        // The state is reset before the callback fires, so the recount inside
        // afterAbstainingProcessor finds no row in state 3 and the flag ends at 0.
        jdbcTemplate.update("UPDATE ejc_probid_regis_data SET bill_state = 0 WHERE id = 27501");
        callback("afterAbstainingProcessor", "PB_REGIS", 27501, 0).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, flag("regist_data_flag"));
    }

    @Test
    void approvingABondBackAddsItToThePaysBackRecordsAndWithdrawingTakesItOut() throws Exception {
        // Pay 27101 starts with 100 paid, 20 already returned by bond back 27200 through record
        // 27111, and 80 remaining.
        jdbcTemplate.update("INSERT INTO ejc_probid_bond_pay (id, tenant_id, project_id, pay_mny, back_mny, remain_mny, dr)"
                + " VALUES (27101, 1, 27301, 100, 20, 80, 0)");
        jdbcTemplate.update("INSERT INTO ejc_probid_bond_pay_back_record (id, tenant_id, bond_pay_id, source_bond_back_id, source_back_mny, dr)"
                + " VALUES (27111, 1, 27101, 27200, 20, 0)");
        jdbcTemplate.update("INSERT INTO ejc_probid_bond_back (id, tenant_id, bill_code, bill_state, source_bond_pay_id, cur_back_mny, dr)"
                + " VALUES (27201, 1, 'BZJTH-1', 1, 27101, 30, 0)");
        // Approving back 27201 with cur_back_mny 30 adds a record of 30, so back_mny becomes 20 +
        // 30 = 50 and remain_mny 100 - 50 = 50.
        callback("afterApprovalProcessor", "PB_BACK", 27201, 1).andExpect(jsonPath("$.code").value(0));
        assertMny("50", "50");
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT commit_user_code FROM ejc_probid_bond_back WHERE id = 27201", String.class));
        assertEquals(0, new BigDecimal("30").compareTo(jdbcTemplate.queryForObject("SELECT source_back_mny FROM ejc_probid_bond_pay_back_record"
                + " WHERE source_bond_back_id = 27201 AND dr = 0", BigDecimal.class)));

        // Withdrawing takes the 30 out again: back_mny returns to 20, remain_mny to 80, and only
        // the record of back 27200 stays live.
        callback("beforeHasBpmBack", "PB_BACK", 27201, 3).andExpect(jsonPath("$.code").value(0));
        assertMny("20", "80");
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_probid_bond_pay_back_record WHERE dr = 0", Integer.class));
    }

    @Test
    void approvingAPayMarksTheProjectsPayFlagAndAReviewOfTheProjectBlocksWithdrawal() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_probid_bond_pay (id, tenant_id, project_id, bill_state, pay_mny, dr) VALUES (27102, 1, 27301, 3, 100, 0)");
        callback("afterApprovalProcessor", "PB_PAY", 27102, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, flag("pay_flag"));
        // The ledger row written for pay 27102 is expected to carry the fixed bill name text
        // checked here.
        assertEquals("保证金缴纳", jdbcTemplate.queryForObject("SELECT bill_name FROM ejc_probid_process WHERE bill_id = 27102", String.class));

        // A file review on the same project makes beforeHasBpmBack answer code 1 and leave
        // pay_flag at 1; once the review is deleted the same call succeeds, clears the flag and
        // drops the ledger row.
        jdbcTemplate.update("INSERT INTO ejc_probid_bid_file_review (id, tenant_id, project_id, dr) VALUES (27611, 1, 27301, 0)");
        callback("beforeHasBpmBack", "PB_PAY", 27102, 3).andExpect(jsonPath("$.code").value(1));
        assertEquals(1, flag("pay_flag"));
        jdbcTemplate.update("DELETE FROM ejc_probid_bid_file_review");
        callback("beforeHasBpmBack", "PB_PAY", 27102, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, flag("pay_flag"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_probid_process WHERE dr = 0", Integer.class));
    }

    @Test
    void approvingACalcAnOpenAndARecordMarksTheirProjectFlags() throws Exception {
        // The same id 27701 goes into three tables; each bill type code maps to a different
        // service name in the seed, so the ids do not clash.
        for (String table : new String[]{"ejc_probid_calc", "ejc_probid_open", "ejc_probid_bid_record"}) {
            jdbcTemplate.update("INSERT INTO " + table + " (id, tenant_id, project_id, dr) VALUES (27701, 1, 27301, 0)");
        }
        callback("afterApprovalProcessor", "PB_CALC", 27701, 3).andExpect(jsonPath("$.code").value(0));
        callback("afterApprovalProcessor", "PB_OPEN", 27701, 3).andExpect(jsonPath("$.code").value(0));
        callback("afterApprovalProcessor", "PB_RECORD", 27701, 3).andExpect(jsonPath("$.code").value(0));
        // A sum of 3 is expected, one from each of the three callbacks above.
        assertEquals(3, flag("calc_flag") + flag("open_flag") + flag("record_flag"));
    }

    @Test
    void aWinOfTheProjectBlocksWithdrawingItsOpenRecord() throws Exception {
        jdbcTemplate.update("UPDATE ejc_probid_project SET open_flag = 1 WHERE id = 27301");
        jdbcTemplate.update("INSERT INTO ejc_probid_open (id, tenant_id, project_id, dr) VALUES (27702, 1, 27301, 0)");
        // A win row on the project is enough for beforeHasBpmBack on the open record to refuse
        // with code 1, leaving open_flag at 1.
        jdbcTemplate.update("INSERT INTO ejc_probid_win (id, tenant_id, project_id, bid_win_flag, dr) VALUES (27801, 1, 27301, '0', 0)");
        callback("beforeHasBpmBack", "PB_OPEN", 27702, 3).andExpect(jsonPath("$.code").value(1));
        assertEquals(1, flag("open_flag"));
    }

    @Test
    void approvingAWinSetsTheProjectsResultAndWithdrawingPutsItBackToBidding() throws Exception {
        // A win with bid_win_flag '0' is expected to set the project's bid_status to the not-won
        // text and win_flag to 1; withdrawing restores the bidding status text and clears the
        // flag.
        jdbcTemplate.update("INSERT INTO ejc_probid_win (id, tenant_id, project_id, bid_win_flag, dr) VALUES (27801, 1, 27301, '0', 0)");
        callback("afterApprovalProcessor", "PB_WIN", 27801, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals("未中标", jdbcTemplate.queryForObject("SELECT bid_status FROM ejc_probid_project WHERE id = 27301", String.class));
        assertEquals(1, flag("win_flag"));
        callback("beforeHasBpmBack", "PB_WIN", 27801, 3).andExpect(jsonPath("$.code").value(0));
        assertEquals("投标中", jdbcTemplate.queryForObject("SELECT bid_status FROM ejc_probid_project WHERE id = 27301", String.class));
        assertEquals(0, flag("win_flag"));
    }

    /**
     * Posts a workflow event with the bill type, id and state as query parameters; the values used
     * here are plain codes and numbers, so no URL encoding is applied.
     */
    private ResultActions callback(String event, String billType, long billId, int state) throws Exception {
        return mvc(SERVICE).perform(post(SERVICE, "/billState/" + event + "?billTypeCode=" + billType + "&billId=" + billId + "&state=" + state));
    }

    /**
     * Reads one column of project 27301; the column name is concatenated into the SQL, so callers
     * pass only fixed column names.
     */
    private int flag(String column) {
        return jdbcTemplate.queryForObject("SELECT " + column + " FROM ejc_probid_project WHERE id = 27301", Integer.class);
    }

    /**
     * Compares with compareTo so that scale differences between the expected strings and the
     * stored decimals do not fail the check; the message supplier builds the row text only when an
     * assertion fails.
     */
    private void assertMny(String back, String remain) {
        Map<String, Object> pay = jdbcTemplate.queryForMap("SELECT back_mny, remain_mny FROM ejc_probid_bond_pay WHERE id = 27101");
        assertEquals(0, new BigDecimal(back).compareTo((BigDecimal) pay.get("back_mny")), () -> "back " + pay);
        assertEquals(0, new BigDecimal(remain).compareTo((BigDecimal) pay.get("remain_mny")), () -> "remain " + pay);
    }
}
