/*
 * Tests the commonUpdate endpoints, which write a named column of a named table for one bill id,
 * using a test-made table of two rows of zeros. Reading whole rows back shows both which column
 * changed and that the other bill did not. The last test pins the validation order: each body
 * lacks one thing, and the message names the first check it fails.
 */
package com.lorlalio.business.pub.commonupdate.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The common bill-state and filing-state updates, on a bill table of the test's own.
 */
class CommonUpdateControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-xmwb-web";

    @BeforeEach
    void bills() {
        // The columns match what the requests target: bill_state for updateStatus and the filing
        // columns for updateFilingStatus.
        jdbcTemplate.execute("create table if not exists pub_update_bill (id bigint primary key, bill_state int,"
                + " filing_status int, change_filing_status int, filing_ref int)");
        jdbcTemplate.update("delete from pub_update_bill");
        jdbcTemplate.update("insert into pub_update_bill values (1, 0, 0, 0, 0), (2, 0, 0, 0, 0)");
    }

    /**
     * Rows come back in id order, so index 0 is bill 1 and index 1 is bill 2.
     */
    private List<Map<String, Object>> rows() {
        return jdbcTemplate.queryForList("select * from pub_update_bill order by id");
    }

    @Test
    void updateStatusSetsTheFieldOfThatBillOnly() throws Exception {
        // Sets bill_state of bill 1 to 3 and echoes the value back as the string "3"; bill 2 stays
        // at 0.
        mvc(SERVICE).perform(post(SERVICE, "/commonUpdate/updateStatus")
                        .content("{\"billId\":1,\"tableName\":\"pub_update_bill\",\"fieldName\":\"bill_state\",\"fieldValue\":3}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data").value("3"));
        assertEquals(Arrays.asList(3, 0), jdbcTemplate.queryForList("select bill_state from pub_update_bill order by id", Integer.class));
    }

    @Test
    void updateFilingStatusSetsEachFieldInTheColumnNamedForIt() throws Exception {
        // as the contract filing service sends it for a change bill
        mvc(SERVICE).perform(post(SERVICE, "/commonUpdate/updateFilingStatus")
                        .content("{\"tableName\":\"pub_update_bill\",\"billId\":2,\"fields\":{\"filingStatus\":2,\"filingRef\":1},"
                                + "\"tableNames\":{\"filingStatus\":\"change_filing_status\",\"filingRef\":\"filing_ref\"}}"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> bill = rows().get(1);
        assertEquals(2, bill.get("change_filing_status"));
        assertEquals(1, bill.get("filing_ref"));
        assertEquals(0, bill.get("filing_status"));
        // The write is limited to billId 2, so bill 1's filing_ref stays 0.
        assertEquals(0, rows().get(0).get("filing_ref"));
    }

    @Test
    void refusesAnUpdateWithoutBillTableFieldOrValue() throws Exception {
        List<Map<String, Object>> before = rows();
        // A billId of 0 is treated like a missing one, and a table name of one space like an empty
        // one. The last updateFilingStatus case lacks fields and gets the field message.
        String[][] cases = {
                {"/updateStatus", "{\"tableName\":\"pub_update_bill\",\"fieldName\":\"bill_state\",\"fieldValue\":3}", "单据id不能为空"},
                {"/updateStatus", "{\"billId\":0,\"tableName\":\"pub_update_bill\",\"fieldName\":\"bill_state\",\"fieldValue\":3}", "单据id不能为空"},
                {"/updateStatus", "{\"billId\":1,\"tableName\":\" \",\"fieldName\":\"bill_state\",\"fieldValue\":3}", "业务表名称不能为空"},
                {"/updateStatus", "{\"billId\":1,\"tableName\":\"pub_update_bill\",\"fieldValue\":3}", "字段不能为空"},
                {"/updateStatus", "{\"billId\":1,\"tableName\":\"pub_update_bill\",\"fieldName\":\"bill_state\"}", "字段值不能为空"},
                {"/updateFilingStatus", "{\"tableName\":\"pub_update_bill\",\"fields\":{\"filingRef\":1},\"tableNames\":{\"filingRef\":\"filing_ref\"}}", "单据id不能为空"},
                {"/updateFilingStatus", "{\"billId\":1,\"fields\":{\"filingRef\":1},\"tableNames\":{\"filingRef\":\"filing_ref\"}}", "业务表名称不能为空"},
                {"/updateFilingStatus", "{\"billId\":1,\"tableName\":\"pub_update_bill\"}", "字段不能为空"}};
        for (String[] c : cases) {
            mvc(SERVICE).perform(post(SERVICE, "/commonUpdate" + c[0]).content(c[1]))
                    .andExpect(jsonPath("$.code").value(1))
                    .andExpect(jsonPath("$.msg").value(c[2]));
        }
        // Comparing full rows before and after proves that none of the refused requests wrote
        // anything.
        assertEquals(before, rows());
    }
}
