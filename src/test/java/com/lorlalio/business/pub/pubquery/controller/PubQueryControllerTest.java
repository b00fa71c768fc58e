/*
 * Creates and resets its own table pub_query_bill, holding three bills with bill 2 marked dr = 1.
 * It sends JSON bodies built by query() to /pubQuery/queryBillMap of ejc-xmwb-web and checks the
 * returned rows, the optional count, and the validation messages.
 */
package com.lorlalio.business.pub.pubquery.controller;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The common bill query that other services call with a table, its columns and a condition.
 */
class PubQueryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-xmwb-web";

    @BeforeEach
    void bills() {
        // The table is created by the test itself, so the schema does not need it beforehand. DDL
        // runs through execute rather than update.
        jdbcTemplate.execute("create table if not exists pub_query_bill (id bigint primary key, bill_code varchar(32), dr int)");
        jdbcTemplate.update("delete from pub_query_bill");
        jdbcTemplate.update("insert into pub_query_bill values (1, 'B1', 0), (2, 'B2', 1), (3, 'B3', 0)");
    }

    /**
     * fastjson's toJSONString leaves out null-valued keys by default, so a null argument means the
     * field is absent from the body.
     */
    private static String query(String databaseName, String tableName, String columns, String parameter) {
        JSONObject query = new JSONObject();
        query.put("databaseName", databaseName);
        query.put("tableName", tableName);
        query.put("columns", columns);
        query.put("parameter", parameter);
        return query.toJSONString();
    }

    @Test
    void queryBillMapAnswersTheRowsAndWithALimitTheirCount() throws Exception {
        // database() returns the connection's current schema, so databaseName names the schema
        // that holds the table.
        String database = jdbcTemplate.queryForObject("select database()", String.class);
        // The condition carries its own order and limit. Data holds only B3, the highest id with
        // dr = 0, while count 2 counts every dr = 0 row regardless of the limit.
        mvc(SERVICE).perform(post(SERVICE, "/pubQuery/queryBillMap")
                        .content(query(database, "pub_query_bill", "id,bill_code", "dr = 0 order by id desc limit 0,1")))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.data", hasSize(1)))
                .andExpect(jsonPath("$.data.data[0].bill_code").value("B3"))
                .andExpect(jsonPath("$.data.count").value(2));
        // Without a limit in the condition no count is returned, and only the requested column
        // bill_code appears in each row.
        mvc(SERVICE).perform(post(SERVICE, "/pubQuery/queryBillMap")
                        .content(query(null, "pub_query_bill", "bill_code", "id = 1")))
                .andExpect(jsonPath("$.data.data[0].bill_code").value("B1"))
                .andExpect(jsonPath("$.data.data[0].id").doesNotExist())
                .andExpect(jsonPath("$.data.count").doesNotExist());
    }

    @Test
    void refusesAQueryWithoutTableColumnsOrCondition() throws Exception {
        // Each case pairs a body with its expected message. The table name " " is blank, so
        // whitespace counts as empty; columns is absent; the condition is an empty string.
        String[][] cases = {
                {query(null, " ", "id", "id = 1"), "业务表名称不能为空"},
                {query(null, "pub_query_bill", null, "id = 1"), "查询字段不能为空"},
                {query(null, "pub_query_bill", "id", ""), "查询条件不能为空"}};
        for (String[] c : cases) {
            mvc(SERVICE).perform(post(SERVICE, "/pubQuery/queryBillMap").content(c[0]))
                    .andExpect(jsonPath("$.code").value(1))
                    .andExpect(jsonPath("$.msg").value(c[1]));
        }
    }
}
