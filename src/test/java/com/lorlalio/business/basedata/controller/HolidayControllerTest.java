/*
 * Exercises the holiday endpoints of ejc-tcx-web against the ejc_tcx_holiday table. The table is
 * emptied before each test, so counts start from zero. The tests cover a yearly reload that keeps
 * one row per legal holiday, save with duplicate-date refusal, detail, soft delete and a filtered
 * list. The reload count is compared with HolidayUtil.getLegalHolidays, so that method and the
 * endpoint are expected to agree.
 */
package com.lorlalio.business.basedata.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.util.HolidayUtil;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HolidayControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tcx-web";

    @BeforeEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_tcx_holiday");
    }

    private void seed(long id, String date, String name) {
        // Inserts a live holiday for tenant 1, with the date passed as a yyyy-MM-dd string.
        jdbcTemplate.update("INSERT INTO ejc_tcx_holiday (id, tenant_id, statutory_holiday, holiday_name, dr) VALUES (?, 1, ?, ?, 0)",
                id, date, name);
    }

    @Test
    void reloadHolidayStoresEachLegalHolidayOfTheYearOnce() throws Exception {
        // A row already on 2026-10-01 under an old name checks that reload updates it rather than
        // adding a second row.
        seed(8801, "2026-10-01", "旧名称");
        // Reloading twice checks that a repeated reload adds no duplicates.
        for (int i = 0; i < 2; i++) {
            mvc(SERVICE).perform(get(SERVICE, "/holiday/reloadHoliday?year=2026")).andExpect(jsonPath("$.code").value(0));
        }
        assertEquals(HolidayUtil.getLegalHolidays(2026).size(), jdbcTemplate.queryForObject(
                "SELECT COUNT(*) FROM ejc_tcx_holiday WHERE YEAR(statutory_holiday) = 2026 AND dr = 0", Integer.class));
        // The seeded row keeps its id 8801 and takes the name 国庆节.
        assertEquals("国庆节", jdbcTemplate.queryForObject(
                "SELECT holiday_name FROM ejc_tcx_holiday WHERE id = 8801", String.class));
        // The earliest 清明节 date stored for 2026 is 2026-04-05.
        assertEquals("2026-04-05", jdbcTemplate.queryForObject("SELECT DATE_FORMAT(MIN(statutory_holiday), '%Y-%m-%d')"
                + " FROM ejc_tcx_holiday WHERE holiday_name LIKE '%清明节%' AND dr = 0", String.class));
    }

    @Test
    void saveOrUpdateStoresAHolidayAndRefusesItsDateTwice() throws Exception {
        String body = "{\"statutoryHoliday\":\"2025-05-01\",\"holidayName\":\"劳动节\"}";
        mvc(SERVICE).perform(post(SERVICE, "/holiday/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.holidayName").value("劳动节"));
        assertEquals("劳动节", jdbcTemplate.queryForObject(
                "SELECT holiday_name FROM ejc_tcx_holiday WHERE statutory_holiday = '2025-05-01' AND tenant_id = 1", String.class));
        // Posting the same date again is refused with code 1 and 该假日已存在.
        mvc(SERVICE).perform(post(SERVICE, "/holiday/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("该假日已存在"));
    }

    @Test
    void queryDetailAnswersTheHoliday() throws Exception {
        seed(8802, "2025-01-01", "元旦");
        mvc(SERVICE).perform(get(SERVICE, "/holiday/queryDetail?id=8802"))
                .andExpect(jsonPath("$.data.holidayName").value("元旦")).andExpect(jsonPath("$.data.statutoryHoliday").value("2025-01-01"));
    }

    @Test
    void deleteMarksTheHolidaysDeleted() throws Exception {
        seed(8803, "2025-01-01", "元旦");
        // The body is an array of objects whose ids are strings. Delete only marks the row with dr
        // = 1.
        mvc(SERVICE).perform(post(SERVICE, "/holiday/delete").content("[{\"id\":\"8803\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_tcx_holiday WHERE id = 8803", Integer.class));
    }

    @Test
    void queryListAnswersTheMatchingHolidaysNewestFirst() throws Exception {
        seed(8804, "2025-01-01", "元旦");
        seed(8805, "2025-10-01", "国庆节");
        seed(8806, "2025-05-01", "劳动节");
        // 节 matches 国庆节 and 劳动节 but not 元旦, so the total is 2. Sorted by date, newest first, 10-01
        // comes before 05-01.
        mvc(SERVICE).perform(post(SERVICE, "/holiday/queryList").content("{\"searchText\":\"节\",\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].holidayName").value("国庆节"))
                .andExpect(jsonPath("$.data.records[1].holidayName").value("劳动节"));
    }
}
