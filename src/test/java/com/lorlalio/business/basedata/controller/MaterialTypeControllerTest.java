/*
 * Covers the material-type endpoints of "ejc-tcx-web": save with a generated or checked code,
 * detail, delete, two lists, Excel export and a reference page. Before each test, seed replaces
 * the table with two tenant-1 types and one tenant-2 type. It also makes sure the
 * tcxMaterialTypeCode rule with prefix WZLX exists, which is the rule new codes are generated
 * from.
 */
package com.lorlalio.business.basedata.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MaterialTypeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tcx-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM tcx_material_type");
        jdbcTemplate.update("INSERT INTO tcx_material_type (id, tenant_id, code, name, first_relation, dr) VALUES"
                + " (8201, 1, 'M1', '钢材', 'G', 0), (8202, 1, 'M2', '油漆', 'Y', 0), (8203, 2, 'M3', '他租户', 'T', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8209, 1, 'tcxMaterialTypeCode', 'WZLX', 3, 0)");
    }

    @Test
    void saveOrUpdateGivesANewTypeACodeAndRefusesACodeInUse() throws Exception {
        // The new type is sent without a code. The code the service generates is read from the
        // response and then used to find the row.
        String code = com.jayway.jsonpath.JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/materialType/saveOrUpdate")
                .content("{\"name\":\"电缆\",\"firstRelation\":\"D\"}")).andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString(), "$.data.code");
        assertEquals("电缆", jdbcTemplate.queryForObject("SELECT name FROM tcx_material_type WHERE code = ?", String.class, code));
        assertEquals(true, code.startsWith("WZLX"));
        // Supplying M1 explicitly collides with an existing type and is refused with the
        // duplicate-code message.
        mvc(SERVICE).perform(post(SERVICE, "/materialType/saveOrUpdate").content("{\"code\":\"M1\",\"name\":\"重复\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("单据编码重复！"));
    }

    @Test
    void queryDetailAnswersTheType() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/materialType/queryDetail?id=8201")).andExpect(jsonPath("$.data.firstRelation").value("G"));
    }

    @Test
    void deleteMarksTheTypesDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/materialType/delete").content("[{\"id\":\"8202\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM tcx_material_type WHERE id = 8202", Integer.class));
    }

    @Test
    void queryListAnswersTheMatchingTypesOfTheTenant() throws Exception {
        // The body carries no paging fields. "油" matches only M2.
        mvc(SERVICE).perform(post(SERVICE, "/materialType/queryList").content("{\"searchText\":\"油\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].code").value("M2"));
    }

    @Test
    void queryDefListAnswersEveryTypeOfTheTenant() throws Exception {
        // The type of tenant 2 is left out, which leaves the two types of tenant 1.
        mvc(SERVICE).perform(get(SERVICE, "/materialType/queryDefList")).andExpect(jsonPath("$.data.length()").value(2));
    }

    @Test
    void excelExportWritesTheMatchingTypes() throws Exception {
        // "钢" matches only M1, so the sheet holds a header plus one row.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/materialType/excelExport").content("{\"searchText\":\"钢\"}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals("M1", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals(1, sheet.getLastRowNum());
        }
    }

    @Test
    void refMaterialTypeDataAnswersTheAskedPage() throws Exception {
        // The total of 2 counts only tenant-1 types, and pageSize 1 limits the records.
        mvc(SERVICE).perform(get(SERVICE, "/materialType/refMaterialTypeData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
