/*
 * Tests the material endpoints against a zds schema whose category, property, value, material and
 * relation tables are emptied and reseeded before each test. The seed is one property category
 * with code 03, holding the property 颜色 and two values, 红 valid and 蓝 not. Two materials, 030001
 * and 030002, are tied to those values through relation rows and carry the same validity. The
 * tests cover a list filtered by property value, batch validation, the code of a new material,
 * saving a loaded invalid material back, the Excel export with a column for the property, and the
 * refusal of a material that lacks a required property.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MaterialControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * Holds the unquoted zds schema name, filled in by seed.
     */
    private String zds;

    @BeforeEach
    void seed() {
        zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        for (String table : new String[]{"ejc_material_category", "ejc_material_category_property", "ejc_material_category_property_sub_item",
                "ejc_material_material", "ejc_material_property_relation"}) {
            jdbcTemplate.update("DELETE FROM " + zds + "." + table);
        }
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_material_category (id, tenant_id, code, name, inner_code, enabled, property_flag, dr)"
                + " VALUES (204301, 1, '03', '油漆', '204301', 1, 1, 0)");
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_material_category_property (id, tenant_id, category_id, name, sequence, enabled, dr)"
                + " VALUES (204311, 1, 204301, '颜色', 1, 1, 0)");
        // One statement serves both values, with id, name, sequence and valid_flag varying, all
        // under property 204311.
        String item = "INSERT INTO " + zds + ".ejc_material_category_property_sub_item (id, tenant_id, category_id, property_id, name, sequence,"
                + " valid_flag, enabled, dr) VALUES (?, 1, 204301, 204311, ?, ?, ?, 1, 0)";
        jdbcTemplate.update(item, 204321L, "红", 1, 1);
        jdbcTemplate.update(item, 204322L, "蓝", 2, 0);
        // The two materials differ in id, code, shown property text and valid_flag; the relation
        // rows below link each material to one value.
        String material = "INSERT INTO " + zds + ".ejc_material_material (id, tenant_id, code, name, category_id, category_name,"
                + " property_show_name, enabled, blocked_flag, valid_flag, create_time, dr) VALUES (?, 1, ?, '油漆', 204301, '油漆', ?, 1, 0, ?, NOW(), 0)";
        jdbcTemplate.update(material, 204331L, "030001", "颜色：红", 1);
        jdbcTemplate.update(material, 204332L, "030002", "颜色：蓝", 0);
        String relation = "INSERT INTO " + zds + ".ejc_material_property_relation (id, tenant_id, property_id, material_id, property_item_id,"
                + " category_id, property_value, property_sequence, dr) VALUES (?, 1, 204311, ?, ?, 204301, ?, 1, 0)";
        jdbcTemplate.update(relation, 204341L, 204331L, 204321L, "红");
        jdbcTemplate.update(relation, 204342L, 204332L, 204322L, "蓝");
    }

    @Test
    void theListFiltersByPropertyValueAndABatchValidationValidatesTheNewValuesToo() throws Exception {
        // A property filter is keyed as p@@, the property name, @@, the property id (here 颜色 and
        // 204311), next to the categoryId filter; like 红 must match only 030001.
        String query = "{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"categoryId\":{\"type\":\"eq\",\"value\":204301},"
                + "\"p@@颜色@@204311\":{\"type\":\"like\",\"value\":\"红\"}}}";
        mvc(SERVICE).perform(post(SERVICE, "/material/queryList").content(query))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].code").value("030001"))
                .andExpect(jsonPath("$.data.records[0]['p@@颜色@@204311']").value("红"));

        // Validating material 204332 also sets valid_flag on the value 蓝 (204322) it is related
        // to, which seed had left invalid.
        mvc(SERVICE).perform(post(SERVICE, "/material/materialBatchValid").content("[204332]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("SELECT valid_flag FROM " + zds + ".ejc_material_material WHERE id = 204332", Integer.class));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("SELECT valid_flag FROM " + zds + ".ejc_material_category_property_sub_item WHERE id = 204322", Integer.class));
    }

    @Test
    void aNewMaterialWithAPropertyValueGetsItsCodeFromCategoryUnitAndValue() throws Exception {
        // The unit is deleted and inserted in the current database, because ejc_share_unit is not
        // among the zds tables that seed empties.
        jdbcTemplate.update("DELETE FROM ejc_share_unit WHERE id = 204351");
        jdbcTemplate.update("INSERT INTO ejc_share_unit (id, unit_name, unit_code, enabled, dr) VALUES (204351, '桶', 'T', 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/material/saveOrUpdate").content("[{\"name\":\"油漆\",\"categoryId\":204301,\"unitId\":204351,"
                        + "\"unitName\":\"桶\",\"propertyShowName\":\"颜色：红\",\"relationList\":[{\"propertyId\":204311,\"propertyItemId\":204321,"
                        + "\"propertyValue\":\"红\"}]}]"))
                .andExpect(jsonPath("$.code").value(0));
        // In 03T01, 03 is the category code, T is the unit code, and 01 completes the code for the
        // property value 红.
        assertEquals("03T01", jdbcTemplate.queryForObject("SELECT code FROM " + zds + ".ejc_material_material WHERE unit_id = 204351", String.class));
    }

    @Test
    void anInvalidMaterialWithoutPropertiesIsSavedAsItWasLoaded() throws Exception {
        // Material 204333 has no relation rows and valid_flag 0.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_material_material (id, tenant_id, code, name, category_id, category_name, unit_id,"
                + " enabled, blocked_flag, valid_flag, dr) VALUES (204333, 1, '030003', '稀料', 204301, '油漆', 204351, 1, 0, 0, 0)");
        // queryRelations=true asks for the relations as well, and the returned data array is sent
        // back unchanged to saveFromInvalidMaterial.
        String loaded = mvc(SERVICE).perform(get(SERVICE, "/material/queryDetailList").param("ids", "204333").param("queryRelations", "true"))
                .andReturn().getResponse().getContentAsString();
        mvc(SERVICE).perform(post(SERVICE, "/material/saveFromInvalidMaterial").content(JSONObject.parseObject(loaded).getJSONArray("data").toJSONString()))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("SELECT valid_flag FROM " + zds + ".ejc_material_material WHERE id = 204333", Integer.class));
    }

    @Test
    void theExportOfAPropertyCategoryHasAColumnAProperty() throws Exception {
        // The filter picks category 204301, whose two materials are the only ones left after seed.
        String query = "{\"params\":{\"categoryId\":{\"type\":\"eq\",\"value\":204301}}}";
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/material/excelExport").content(query))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            Sheet sheet = workbook.getSheetAt(0);
            // POI rows and cells count from zero: the property header is in row 1, column 4, and
            // the data rows are rows 3 and 4, with the code in column 1.
            assertEquals("颜色", sheet.getRow(1).getCell(4).getStringCellValue());
            // The colours are mapped by code, so the test holds whatever order the two rows are
            // exported in.
            java.util.Map<String, String> colours = new java.util.HashMap<>();
            for (int row = 3; row <= 4; row++) {
                colours.put(sheet.getRow(row).getCell(1).getStringCellValue(), sheet.getRow(row).getCell(4).getStringCellValue());
            }
            assertEquals("红", colours.get("030001"));
            assertEquals("蓝", colours.get("030002"));
        }
    }

    @Test
    void aMaterialLackingARequiredPropertyIsNotSaved() throws Exception {
        // Both properties are now required, and the body below fills only 颜色, so 光泽 is missing.
        jdbcTemplate.update("UPDATE " + zds + ".ejc_material_category_property SET required_flag = 1 WHERE id = 204311");
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_material_category_property (id, tenant_id, category_id, name, sequence, enabled,"
                + " required_flag, dr) VALUES (204312, 1, 204301, '光泽', 2, 1, 1, 0)");
        String body = "[{\"categoryId\":204301,\"code\":\"030003\",\"name\":\"底漆\",\"unitName\":\"桶\",\"propertyShowName\":\"颜色：红\","
                + "\"relationList\":[{\"propertyId\":204311,\"propertyItemId\":204321,\"propertyValue\":\"红\"}]}]";
        mvc(SERVICE).perform(post(SERVICE, "/material/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.msg").value(org.hamcrest.Matchers.containsString("未设置必选属性")));
        // No material with code 030003 may exist after the refusal.
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds + ".ejc_material_material WHERE code = '030003'", Integer.class));
    }
}
