/*
 * Tests queryPageDataRef of the common query service against a table the test creates itself, so
 * the endpoint's filters and ordering can be read off known rows. Setup leaves four bills: 1
 * unreferenced, 2 referenced, 3 with null filing columns, and 4 soft-deleted.
 */
package com.lorlalio.business.pub.commonquery.controller;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The filing refer: the bills of a business table that no filing refers to yet, a page at a time.
 */
class ComQueryFilingControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-xmwb-web";

    @BeforeEach
    void bills() {
        // create table if not exists lets repeated runs reuse the table, and the delete below
        // empties it.
        jdbcTemplate.execute("create table if not exists pub_filing_bill (id bigint primary key, bill_code varchar(32),"
                + " contract_name varchar(64), filing_status int, filing_ref int, dr int, create_time datetime)");
        jdbcTemplate.update("delete from pub_filing_bill");
        jdbcTemplate.update("insert into pub_filing_bill values (1, 'B1', 'C1', 0, 0, 0, '2024-01-01'),"
                + " (2, 'B2', 'C2', 1, 1, 0, '2024-01-02'), (3, 'B3', 'C3', null, null, 0, '2024-01-03'),"
                + " (4, 'B4', 'C4', 0, 0, 1, '2024-01-04')");
    }

    @Test
    void queryPageDataRefPagesTheUnreferredLiveBillsNewestFirst() throws Exception {
        // Bill 2 (filing_ref 1) and bill 4 (dr 1) are dropped, while bill 3 with a null filing_ref
        // is kept, giving a total of 2. Newest first is 3 then 1, so page 2 of size 1 holds B1.
        mvc(SERVICE).perform(post(SERVICE, "/comQueryFiling/queryPageDataRef")
                        .content("{\"tableName\":\"pub_filing_bill\",\"pageIndex\":2,\"pageSize\":1}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[*].billCode", contains("B1")))
                .andExpect(jsonPath("$.data.records[0].contractName").value("C1"));
        // without paging, the first page of ten
        mvc(SERVICE).perform(post(SERVICE, "/comQueryFiling/queryPageDataRef").content("{\"tableName\":\"pub_filing_bill\"}"))
                .andExpect(jsonPath("$.data.size").value(10))
                .andExpect(jsonPath("$.data.records[*].id", contains("3", "1")));
    }

    @Test
    void refusesAQueryWithoutTable() throws Exception {
        // A body without tableName is refused with code 1 and the message.
        mvc(SERVICE).perform(post(SERVICE, "/comQueryFiling/queryPageDataRef").content("{\"pageIndex\":1}"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("业务表名称不能为空"));
    }
}
