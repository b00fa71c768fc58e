/*
 * Tests the delay trend endpoints of ejc-zjkjprogress-web, from plain save, read and delete to the
 * week and month charts. Before each test, every trend row is removed and node 1520 is rebuilt, so
 * each test sees the same three trend rows and one node whatever ran before. Two trend rows belong
 * to node 1520 of tenant 1, one dated ten days ago and one today. The third belongs to tenant 2 on
 * another node, and every list must leave it out. Dates are relative to TODAY, so the expectations
 * that depend on month boundaries are computed in the test.
 */
package com.lorlalio.business.fill.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 交付趋势: the days' difference values of an execution plan node, and its week and month charts,
 * which end with today's difference of its predicted and planned finish.
 */
class DelnyTrendControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-zjkjprogress-web";

    static final LocalDate TODAY = LocalDate.now();

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_zjkjprogress_delay_trend");
        jdbcTemplate.update("DELETE FROM ejc_zjkjprogress_exec_plan_detail WHERE id = 1520");
        // predicted finish 5 days after the planned one: today's difference is 5
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_exec_plan_detail (id, tenant_id, progress_id, node_level, plan_finish, predict_finish, dr)"
                + " VALUES (1520, 1, 1519, 1, ?, ?, 0)", TODAY.plusDays(10).toString(), TODAY.plusDays(15).toString());
        // 1521 is dated ten days ago with difference 2, and 1522 today with 1. 1523 is also dated
        // today, with 9, but belongs to tenant 2 and node 1599.
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_delay_trend (id, tenant_id, exec_id, exec_bid, update_date, diff_value, corp_light_type, dr)"
                + " VALUES (1521, 1, 1519, 1520, ?, 2, 0, 0), (1522, 1, 1519, 1520, ?, 1, 1, 0), (1523, 2, 1519, 1599, ?, 9, 1, 0)",
                TODAY.minusDays(10).toString(), TODAY.toString(), TODAY.toString());
    }

    @Test
    void saveOrUpdateQueryDetailAndDeleteWorkOnOneRow() throws Exception {
        // No seeded row has execBid 1530, so a count of one proves this insert alone.
        mvc(SERVICE).perform(post(SERVICE, "/delnyTrend/saveOrUpdate").content("{\"execBid\":1530,\"updateDate\":\"2024-05-01\",\"diffValue\":4}"))
                .andExpect(jsonPath("$.data.id").isNotEmpty());
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_zjkjprogress_delay_trend WHERE exec_bid = 1530", Integer.class));
        // Reads seeded row 1522 by id; its corp_light_type 1 comes back as corpLightType.
        mvc(SERVICE).perform(get(SERVICE, "/delnyTrend/queryDetail?id=1522")).andExpect(jsonPath("$.data.corpLightType").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/delnyTrend/delete").content("[{\"id\":\"1522\"}]")).andExpect(jsonPath("$.code").value(0));
        // The row stays in the table, with dr set to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_zjkjprogress_delay_trend WHERE id = 1522", Integer.class));
    }

    @Test
    void queryListRefAndExcelExportAnswerTheCallersTenant() throws Exception {
        // Total 2 counts rows 1521 and 1522 of tenant 1. Tenant 2's row 1523 is left out by the
        // list, the reference query and the export alike.
        mvc(SERVICE).perform(post(SERVICE, "/delnyTrend/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
        mvc(SERVICE).perform(get(SERVICE, "/delnyTrend/refDelnyTrendData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(2));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/delnyTrend/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Zero-based last row 2 means a header row plus the two tenant-1 rows.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void monthDelnyTrendAnswersTheMonthsRowsThenTodaysDifference() throws Exception {
        // The current month as yyyy-MM, expected as the last key of the month chart.
        String month = TODAY.toString().substring(0, 7);
        // The chart ends with today's difference, 5, taken from the node's predicted minus planned
        // finish rather than the 1 stored in row 1522.
        mvc(SERVICE).perform(get(SERVICE, "/delnyTrend/monthDelnyTrend?bid=1520"))
                .andExpect(jsonPath("$.data.key[-1]").value(month))
                .andExpect(jsonPath("$.data.value[-1]").value(5))
                .andExpect(jsonPath("$.data.value.length()").value(TODAY.minusDays(10).getMonth() == TODAY.getMonth() ? 3 : 2));
    }

    @Test
    void weekDelnyTrendGivesTheWeeksHighestAndTodaysDifference() throws Exception {
        // The body is decoded explicitly as UTF-8, because it is read as a string before parsing.
        String body = mvc(SERVICE).perform(get(SERVICE, "/delnyTrend/weekDelnyTrend?bid=1520")).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
        JSONObject data = JSONObject.parseObject(body).getJSONObject("data");
        // Keys and values are parallel lists, so today's value sits at the index of today's key.
        List<String> keys = data.getJSONArray("key").toJavaList(String.class);
        List<BigDecimal> values = data.getJSONArray("value").toJavaList(BigDecimal.class);
        // Today's point is 5, computed from the node, although row 1522 stores 1 for today.
        assertEquals(0, new BigDecimal(5).compareTo(values.get(keys.indexOf(TODAY.toString()))));
        // the stored days before today (filled forward with 2) give their week's highest, 2
        assertTrue(values.stream().allMatch(v -> v.intValue() == 2 || v.intValue() == 5), values.toString());
    }
}
