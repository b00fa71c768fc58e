/*
 * Drives the material category endpoints against a zds schema whose three category tables are
 * emptied before each test and then seeded with one coordinated top category with code 02. One
 * test saves a child with two properties and checks its derived code, inner code, property order
 * and value sequences. The same test has a variant with duplicate value sequences refused, then
 * reads the child through the lazy tree. The other test inserts a category changed yesterday and
 * expects a sync with an empty body to write it to the GoodsType list of zds_erp_stub_row.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MaterialCategoryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * Holds the unquoted zds schema name, filled in before each test from the current database.
     */
    private String zds;

    @BeforeEach
    void seed() {
        zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        for (String table : new String[]{"ejc_material_category", "ejc_material_category_property", "ejc_material_category_property_sub_item"}) {
            // Whole tables are cleared rather than fixed ids, because later queries look up
            // property rows by name alone and value rows by category.
            jdbcTemplate.update("DELETE FROM " + zds + "." + table);
        }
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_material_category (id, tenant_id, code, name, inner_code, enabled, property_flag,"
                + " coordination_flag, dr) VALUES (204201, 1, '02', '水泥', '204201', 1, 0, 1, 0)");
    }

    @Test
    void aChildCategoryTakesItsCodeFromTheParentAndKeepsItsPropertiesInSequence() throws Exception {
        // 强度 is sent with sequence 2 and two values without a sequence; 品种 has no sequence and one
        // value with sequence 1, which makes three value rows in all.
        String body = "{\"parentId\":204201,\"parentCode\":\"02\",\"name\":\"硅酸盐水泥\",\"enabled\":1,\"propertyFlag\":1,\"propertyList\":["
                + "{\"name\":\"强度\",\"sequence\":2,\"enabled\":1,\"itemList\":[{\"name\":\"42.5\"},{\"name\":\"52.5\"}]},"
                + "{\"name\":\"品种\",\"enabled\":1,\"itemList\":[{\"name\":\"P.O\",\"sequence\":1}]}]}";
        // The child's code starts with the parent code 02, and its inner code starts with the
        // parent's inner code 204201 and a bar; the two 强度 values, sent without a sequence, are
        // numbered 1 and 2.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/materialCategory/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.code").value("0202"))
                .andExpect(jsonPath("$.data.innerCode").value(org.hamcrest.Matchers.startsWith("204201|")))
                .andExpect(jsonPath("$.data.propertyList[*].name", contains("强度", "品种")))
                .andExpect(jsonPath("$.data.propertyList[0].itemList[*].sequence", contains(1, 2)))
                .andReturn().getResponse().getContentAsString();
        // JsonPath.read may return the id as a number of any width, so it is converted through its
        // text.
        Long id = Long.valueOf(JsonPath.read(saved, "$.data.id").toString());
        // the blank sequence follows the highest one; the category inherits the parent's coordination
        assertEquals("强度-品种", jdbcTemplate.queryForObject("SELECT property_show_name FROM " + zds + ".ejc_material_category WHERE id = ?", String.class, id));
        assertEquals(Integer.valueOf(3), jdbcTemplate.queryForObject("SELECT sequence FROM " + zds + ".ejc_material_category_property WHERE name = '品种'", Integer.class));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("SELECT coordination_flag FROM " + zds + ".ejc_material_category WHERE id = ?", Integer.class, id));
        assertEquals(Integer.valueOf(3), jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds + ".ejc_material_category_property_sub_item WHERE category_id = ?", Integer.class, id));

        // a duplicate sequence among the values is refused
        mvc(SERVICE).perform(post(SERVICE, "/materialCategory/saveOrUpdate").content(body.replace("{\"name\":\"52.5\"}", "{\"name\":\"52.5\",\"sequence\":1},{\"name\":\"62.5\",\"sequence\":1}")))
                .andExpect(jsonPath("$.msg").value("属性【强度】下存在序号重复的属性值【52.5、62.5】"));
        // Asking the tree for the children of 204201 returns only the child saved first, which has
        // no children itself; a single entry also shows that the refused save added no second
        // child.
        mvc(SERVICE).perform(get(SERVICE, "/materialCategory/lazyCategoryTree").param("pid", "204201"))
                .andExpect(jsonPath("$[*].name", contains("硅酸盐水泥"))).andExpect(jsonPath("$[0].isLeaf").value(true));
    }

    @Test
    void aSyncWithoutDatesPushesTheCategoriesChangedYesterday() throws Exception {
        // The earlier stub row is removed, so a count of 1 can only come from this sync.
        jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE list = 'GoodsType' AND sid = 'GT-204202'");
        // The create and update times fall one second after the start of yesterday, so the
        // category was changed yesterday.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_material_category (id, tenant_id, code, name, inner_code, parent_id, source_id, enabled,"
                + " property_flag, dr, create_time, update_time) VALUES (204202, 1, '0201', '白水泥', '204201|204202', 204201, 'GT-204202', 1, 0, 0,"
                + " CURDATE() - INTERVAL 1 DAY + INTERVAL 1 SECOND, CURDATE() - INTERVAL 1 DAY + INTERVAL 1 SECOND)");
        // The {} body sends no dates, and the category must then appear in the GoodsType list
        // under its source_id GT-204202.
        mvc(SERVICE).perform(post(SERVICE, "/materialCategory/materialCategorySync").content("{}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("SELECT COUNT(*) FROM zds_erp_stub_row WHERE list = 'GoodsType' AND sid = 'GT-204202'", Integer.class));
    }
}
