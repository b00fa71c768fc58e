/*
 * Seeds four projects in the project pool and report rows for the report code proj_targetcost,
 * then pages the tree report endpoint and reads the page under data.data. Project 11922 is a
 * sub-project of 11921, 11923 is a second top project and 11924 has no report row. The assertions
 * expect 11922 to be nested as a child of 11921 with its amounts added into its parent. The second
 * test adds a pair whose sub-project row is inserted before its parent's, to show the sum does not
 * depend on row order.
 */
package com.lorlalio.business.procost.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The project tree report: the report engine's rows of the top projects of the pool, each with its
 * sub-projects' rows as children, their amounts summed into it and its ratios computed.
 */
class TreeReportControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-procost-web";

    @BeforeEach
    void seed() {
        // The id range 11921 to 11929 also covers 11925 and 11926, which the second test inserts,
        // so each test starts with only the four seeded projects.
        jdbcTemplate.update("DELETE FROM ejc_share_project_pool_set WHERE id BETWEEN 11921 AND 11929");
        jdbcTemplate.update("DELETE FROM report_stub_table WHERE code = 'proj_targetcost'");
        jdbcTemplate.update("DELETE FROM report_stub_row WHERE report_code = 'proj_targetcost'");
        // The rows differ in parent, status and bill_state: 11922 points to 11921 as its parent,
        // 11923 has status '3' and bill_state 1, and 11924 has bill_state 0.
        jdbcTemplate.update("INSERT INTO ejc_share_project_pool_set (id, tenant_id, name, project_status, parent_project_id, bill_state, dr)"
                + " VALUES (11921, 1, '一号项目', '1', NULL, 3, 0), (11922, 1, '一号项目一标段', '1', 11921, 3, 0),"
                + " (11923, 1, '二号项目', '3', NULL, 1, 0), (11924, 1, '未提交项目', '1', NULL, 0, 0)");
        jdbcTemplate.update("INSERT INTO report_stub_table (code, name) VALUES ('proj_targetcost', '项目目标成本')");
        // Amounts per row (target and contract): 11921 is 100 and 60, 11922 is 40 and 10, 11923 is
        // 50 and 50; 11924 gets no row.
        jdbcTemplate.update("INSERT INTO report_stub_row (report_code, row_id, data) VALUES"
                + " ('proj_targetcost', '11921', '{\"id\":\"11921\",\"targetCostTotalMny\":100,\"contTotalMny\":60}'),"
                + " ('proj_targetcost', '11922', '{\"id\":\"11922\",\"targetCostTotalMny\":40,\"contTotalMny\":10}'),"
                + " ('proj_targetcost', '11923', '{\"id\":\"11923\",\"targetCostTotalMny\":50,\"contTotalMny\":50}')");
    }

    @Test
    void pagePrjTreeReportSumsTheSubProjectsIntoTheirProject() throws Exception {
        String body = mvc(SERVICE).perform(post(SERVICE, "/treeReport/pagePrjTreeReport/proj_targetcost").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // The page sits two levels deep, under data and then data again.
        JSONObject page = JSONObject.parseObject(body).getJSONObject("data").getJSONObject("data");
        // The expected total is 2: 11921 and 11923 are counted, 11922 appears only as a child and
        // 11924 is not listed. The body is the failure message so a mismatch shows the whole
        // response.
        assertEquals(2, page.getIntValue("total"), body);
        JSONObject first = page.getJSONArray("records").getJSONObject(0);
        assertEquals("11922", first.getJSONArray("children").getJSONObject(0).getString("id"));
        // The parent's target cost is 100 + 40 = 140; compareTo ignores scale, so both 140 and
        // 140.00 pass.
        assertEquals(0, new BigDecimal(140).compareTo(first.getBigDecimal("targetCostTotalMny")));
        // scale = contTotalMny / targetCostTotalMny * 100 = 70 / 140 * 100
        assertEquals(0, new BigDecimal(50).compareTo(first.getBigDecimal("scale")), first.toJSONString());
        // The expected order of the top records is 11921 first and 11923 second.
        assertEquals("11923", page.getJSONArray("records").getJSONObject(1).getString("id"));
    }

    @Test
    void pagePrjTreeReportKeepsTheSubProjectSumsWhenTheSubProjectRowComesFirst() throws Exception {
        // The sub-project 11925 has a smaller id than its parent 11926, and its report row is
        // inserted first.
        jdbcTemplate.update("INSERT INTO ejc_share_project_pool_set (id, tenant_id, name, project_status, parent_project_id, bill_state, dr)"
                + " VALUES (11926, 1, '三号项目', '1', NULL, 3, 0), (11925, 1, '三号项目一标段', '1', 11926, 3, 0)");
        jdbcTemplate.update("INSERT INTO report_stub_row (report_code, row_id, data) VALUES"
                + " ('proj_targetcost', '11925', '{\"id\":\"11925\",\"targetCostTotalMny\":30,\"contTotalMny\":5}'),"
                + " ('proj_targetcost', '11926', '{\"id\":\"11926\",\"targetCostTotalMny\":70,\"contTotalMny\":45}')");
        String body = mvc(SERVICE).perform(post(SERVICE, "/treeReport/pagePrjTreeReport/proj_targetcost").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // Index 2 assumes three top records in the order 11921, 11923, 11926.
        JSONObject third = JSONObject.parseObject(body).getJSONObject("data").getJSONObject("data").getJSONArray("records").getJSONObject(2);
        assertEquals("11926", third.getString("id"), body);
        // The expected target cost is 70 + 30 = 100, so the sub-project's amount must still be
        // added when its row is read before its parent's.
        assertEquals(0, new BigDecimal(100).compareTo(third.getBigDecimal("targetCostTotalMny")), third.toJSONString());
    }
}
