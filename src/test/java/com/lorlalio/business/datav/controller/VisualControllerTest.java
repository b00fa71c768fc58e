/*
 * Checks the screen endpoints of the datav service, including their config, categories and maps.
 * Every test starts with ejc_visual and its config, category and map tables empty, so lookups like
 * "SELECT id FROM ejc_visual_config" find exactly one row. One test follows a screen from save
 * through config update, copy, paging, a refused category delete and its own delete. The others
 * cover report screens, category ordering and deletion, and map create, update and delete.
 */
package com.lorlalio.business.datav.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VisualControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-datav-web";

    @BeforeEach
    void clean() {
        // The empty suffix clears ejc_visual itself, and the other three clear the related tables.
        for (String table : new String[]{"", "_config", "_category", "_map"}) {
            jdbcTemplate.update("DELETE FROM ejc_visual" + table);
        }
    }

    @Test
    void aScreenIsSavedWithItsConfigCopiedListedAndDeletedWithIt() throws Exception {
        // tenantId is not sent, yet the reply carries 1, so the service fills it in on save.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/visual/saveOrUpdate")
                .content("{\"visual\":{\"title\":\"项目大屏\",\"category\":66001,\"status\":1},\"config\":{\"detail\":\"{}\",\"component\":\"[1]\"}}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.tenantId").value(1))
                .andReturn().getResponse().getContentAsString();
        long id = JSON.parseObject(saved).getJSONObject("data").getLongValue("id");
        // The config is stored in its own table, linked to the screen by visual_id.
        assertEquals("[1]", jdbcTemplate.queryForObject("SELECT component FROM ejc_visual_config WHERE visual_id = ?", String.class, id));

        // The config id is read from the table, which holds only this screen's config at this
        // point.
        mvc(SERVICE).perform(post(SERVICE, "/visual/config/saveOrUpdate").content("{\"visual\":{\"id\":" + id + ",\"backgroundUrl\":\"bg.png\"},"
                + "\"config\":{\"id\":" + jdbcTemplate.queryForObject("SELECT id FROM ejc_visual_config", Long.class) + ",\"detail\":\"{\\\"w\\\":1}\",\"component\":\"[2]\"}}"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(get(SERVICE, "/visual/config/queryDetail?visualId=" + id))
                .andExpect(jsonPath("$.data.visual.backgroundUrl").value("bg.png")).andExpect(jsonPath("$.data.config.component").value("[2]"));

        // Copying also copies the config, so two configs now hold "[2]".
        mvc(SERVICE).perform(get(SERVICE, "/visual/copy?id=" + id)).andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_visual_config WHERE component = '[2]'", Integer.class));
        // The copy keeps the title, so both pages list "项目大屏" and the total is 2.
        mvc(SERVICE).perform(post(SERVICE, "/visual/pageList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records[0].title").value("项目大屏"));

        // a category that holds a screen is kept
        jdbcTemplate.update("INSERT INTO ejc_visual_category (id, tenant_id, category_key, category_type, sequence, dr) VALUES (66001, 1, '项目', '1', 1, 0)");
        // The saved screen refers to category 66001, so the delete is refused with code 1.
        mvc(SERVICE).perform(get(SERVICE, "/visual/category/delete?id=66001"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("该分类下已有大屏设计信息，不允许删除"));

        // After the delete, one live screen and one live config remain, both the copy's, so the
        // screen's config is marked deleted with it.
        mvc(SERVICE).perform(get(SERVICE, "/visual/delete?id=" + id)).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_visual_config WHERE dr = 0", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_visual WHERE dr = 0", Integer.class));
    }

    @Test
    void aReportScreenIsSavedWithTheExcelBackgroundAndItsDataSourceChanged() throws Exception {
        // backgroundUrl is not sent but comes back set, on creation and on update alike.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/visual/report/saveOrUpdate").content("{\"title\":\"月报\",\"dataType\":\"1\",\"dataSourceId\":66201}"))
                .andExpect(jsonPath("$.data.backgroundUrl").value("img/report_excel.jpg")).andReturn().getResponse().getContentAsString();
        long id = JSON.parseObject(saved).getJSONObject("data").getLongValue("id");
        mvc(SERVICE).perform(post(SERVICE, "/visual/report/saveOrUpdate").content("{\"id\":" + id + ",\"title\":\"周报\",\"dataType\":\"3\",\"dataSourceId\":66202}"))
                .andExpect(jsonPath("$.data.backgroundUrl").value("img/report_excel.jpg"));
        // One CONCAT checks both the new title and the new data type, with the row found by its
        // new source id.
        assertEquals("周报3", jdbcTemplate.queryForObject("SELECT CONCAT(title, data_type) FROM ejc_visual WHERE data_source_id = 66202", String.class));
    }

    @Test
    void categoriesAreListedByTypeInSequenceAndAnEmptyOneIsDeleted() throws Exception {
        // A save without an id replies "保存成功", and one with an id replies "修改成功".
        mvc(SERVICE).perform(post(SERVICE, "/visual/category/saveOrUpdate").content("{\"categoryKey\":\"乙\",\"categoryType\":\"1\",\"sequence\":2}"))
                .andExpect(jsonPath("$.msg").value("保存成功"));
        mvc(SERVICE).perform(post(SERVICE, "/visual/category/saveOrUpdate").content("{\"categoryKey\":\"甲\",\"categoryType\":\"1\",\"sequence\":1}"));
        mvc(SERVICE).perform(post(SERVICE, "/visual/category/saveOrUpdate").content("{\"categoryKey\":\"丙\",\"categoryType\":\"2\",\"sequence\":0}"));
        // 甲 is saved after 乙 but has the lower sequence, so it is listed first, and 丙 is left out
        // because its type is 2.
        mvc(SERVICE).perform(get(SERVICE, "/visual/category/queryList?categoryType=1"))
                .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[0].categoryKey").value("甲"));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_visual_category WHERE category_key = '丙'", Long.class);
        mvc(SERVICE).perform(post(SERVICE, "/visual/category/saveOrUpdate").content("{\"id\":" + id + ",\"categoryKey\":\"丁\",\"categoryType\":\"2\",\"sequence\":3}"))
                .andExpect(jsonPath("$.msg").value("修改成功"));
        mvc(SERVICE).perform(get(SERVICE, "/visual/category/queryDetail?id=" + id)).andExpect(jsonPath("$.data.categoryKey").value("丁"));
        // No screen refers to this category, so the delete succeeds.
        mvc(SERVICE).perform(get(SERVICE, "/visual/category/delete?id=" + id)).andExpect(jsonPath("$.msg").value("删除成功"));
        // 甲 and 乙 remain and keep their sequence order, so 乙 is record 1.
        mvc(SERVICE).perform(post(SERVICE, "/visual/category/pageList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records[1].categoryKey").value("乙"));
    }

    @Test
    void mapsAreSavedUpdatedListedAndDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/visual/map/saveOrUpdate").content("{\"name\":\"全国\",\"data\":\"{}\"}"))
                .andExpect(jsonPath("$.msg").value("保存成功"));
        // The map table was cleared, so the new map is its only row.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_visual_map", Long.class);
        mvc(SERVICE).perform(post(SERVICE, "/visual/map/saveOrUpdate").content("{\"id\":" + id + ",\"name\":\"湖南\",\"data\":\"{\\\"a\\\":1}\"}"));
        mvc(SERVICE).perform(get(SERVICE, "/visual/map/queryDetail?id=" + id)).andExpect(jsonPath("$.data.data").value("{\"a\":1}"));
        mvc(SERVICE).perform(post(SERVICE, "/visual/map/pageList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[0].name").value("湖南"));
        mvc(SERVICE).perform(get(SERVICE, "/visual/map/delete?id=" + id));
        // Only rows with dr 0 are counted, which allows the delete to leave the row marked rather
        // than removed.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_visual_map WHERE dr = 0", Integer.class));
    }
}
