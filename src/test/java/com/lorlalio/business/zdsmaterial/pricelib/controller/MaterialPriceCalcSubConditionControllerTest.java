/*
 * Checks the price calculation sub-condition endpoints and the material line import of the
 * ejc-zdsmaterial-web service. seed clears the data and inserts a formula 92048110 with the text
 * 单价 = A * B and a brand 92048130 in the zds schema, plus a unit 92048120 in the current database.
 * The tests create conditions through the API under category 92048100, whose setting rows the
 * conditions point to through pid. cleanUp removes, in order, the condition details, the
 * conditions, the settings of that category and the recognition rows of run RUN-92048140. The
 * import test builds its workbook in memory with Apache POI.
 */
package com.lorlalio.business.zdsmaterial.pricelib.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The price calculation conditions of a material category: a condition is numbered after the last one,
 * its formula shown with the parameters given, and two conditions may not share a number; the material
 * import reads its lines, refuses those without the required text or with a unit or brand the system does not
 * know, and the lines taken are saved and handed to the recognition service (which nothing answers here, so
 * each line ends as failed).
 */
class MaterialPriceCalcSubConditionControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";

    /**
     * Qualifies each ejc_material table name with the schema named after the current database plus
     * _zds.
     */
    private String zds(String sql) {
        return sql.replace("ejc_material", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_material");
    }

    @BeforeEach
    void seed() {
        cleanUp();
        jdbcTemplate.update(zds("INSERT INTO ejc_material_price_calc_formula (id, tenant_id, enabled, calc_display_content, dr)"
                + " VALUES (92048110, 1, 1, '单价 = A * B', 0)"));
        // The plain table name puts the unit in the current database, and INSERT IGNORE keeps an
        // existing row with this id. The import lines below refer to this unit and the brand by
        // the names 吨92048120 and 品牌92048130.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_unit (id, unit_name, unit_code, enabled, dr) VALUES (92048120, '吨92048120', 'T', 1, 0)");
        jdbcTemplate.update(zds("INSERT INTO ejc_material_brand (id, tenant_id, brand_name, enabled, dr) VALUES (92048130, 1, '品牌92048130', 1, 0)"));
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_material_price_calc_formula WHERE id = 92048110"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_brand WHERE id = 92048130"));
        // Details are removed first and settings last, because both subqueries reach their rows
        // through the setting rows of category 92048100; removing the settings earlier would leave
        // the details and conditions unmatched.
        jdbcTemplate.update(zds("DELETE FROM ejc_material_price_sub_condition_detail WHERE pid IN (SELECT c.id FROM"
                + " ejc_material_price_calc_setting_sub_condition c JOIN ejc_material_price_calc_setting s ON s.id = c.pid WHERE s.category_id = 92048100)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_price_calc_setting_sub_condition WHERE pid IN"
                + " (SELECT id FROM ejc_material_price_calc_setting WHERE category_id = 92048100)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_price_calc_setting WHERE category_id = 92048100"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_conjecture WHERE identification_id = 'RUN-92048140'"));
    }

    @Test
    void conditionsAreNumberedShowTheirFormulaAndKeepTheirNumbersApart() throws Exception {
        // calcParams is a JSON string mapping the formula's A and B to names. The response shows
        // the formula with those names put in, and as the category's first condition it gets
        // sequence 0.
        String first = mvc(SERVICE).perform(post(SERVICE, "/materialPriceCalcSubCondition/saveOrUpdate")
                        .content("{\"categoryId\":92048100,\"calcId\":92048110,\"calcParams\":\"{\\\"A\\\":\\\"重量\\\",\\\"B\\\":\\\"单重\\\"}\"}"))
                .andExpect(jsonPath("$.data.sequence").value(0)).andExpect(jsonPath("$.data.calcDisplayContent").value("单价 = 重量 * 单重"))
                .andReturn().getResponse().getContentAsString();
        String firstId = JSONObject.parseObject(first).getJSONObject("data").getString("id");
        // A bare condition of the same category gets the next number, 1.
        String second = mvc(SERVICE).perform(post(SERVICE, "/materialPriceCalcSubCondition/saveOrUpdate").content("{\"categoryId\":92048100}"))
                .andExpect(jsonPath("$.data.sequence").value(1)).andReturn().getResponse().getContentAsString();
        String secondId = JSONObject.parseObject(second).getJSONObject("data").getString("id");

        // Moving the second condition to 0 is refused with the message that a condition with order
        // 0 already exists.
        mvc(SERVICE).perform(post(SERVICE, "/materialPriceCalcSubCondition/saveOrUpdate")
                        .content("{\"id\":" + secondId + ",\"categoryId\":92048100,\"sequence\":0}"))
                .andExpect(jsonPath("$.msg").value("操作失败，已存在排序为：0的条件，请调整后再保存！"));
        // The first condition keeping its own 0 is not a clash, and this save also stores a detail
        // line.
        mvc(SERVICE).perform(post(SERVICE, "/materialPriceCalcSubCondition/saveOrUpdate").content("{\"id\":" + firstId
                        + ",\"categoryId\":92048100,\"sequence\":0,\"detailList\":[{\"elemName\":\"重量\",\"condType\":\"eq\"}]}"))
                .andExpect(jsonPath("$.code").value(0));
        // update sets enabled to 0 and returns the value in data.
        mvc(SERVICE).perform(post(SERVICE, "/materialPriceCalcSubCondition/update").content("{\"id\":" + secondId + ",\"enabled\":0}"))
                .andExpect(jsonPath("$.data.enabled").value(0));

        // Both conditions are listed in this order, the first with its saved detail and the second
        // disabled.
        mvc(SERVICE).perform(post(SERVICE, "/materialPriceCalcSubCondition/queryList")
                        .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"categoryId\":{\"type\":\"eq\",\"value\":92048100}}}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].detailList[0].elemName").value("重量"))
                .andExpect(jsonPath("$.data.records[1].enabled").value(0));
        // The export is checked only by the file name in its attachment header.
        mvc(SERVICE).perform(post(SERVICE, "/materialPriceCalcSubCondition/excelExport").content("{}"))
                .andExpect(header().string("Content-Disposition", containsString("MaterialPriceCalcSubCondition-export.xlsx")));
    }

    @Test
    void aConditionSentBackWithItsSettingIsEdited() throws Exception {
        // This save creates the condition and the setting it points to; the response carries both
        // id and pid.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/materialPriceCalcSubCondition/saveOrUpdate").content("{\"categoryId\":92048100}"))
                .andReturn().getResponse().getContentAsString();
        JSONObject condition = JSONObject.parseObject(saved).getJSONObject("data");
        // Sent back with id and pid but no categoryId, the condition is still saved, and its
        // formula text is rebuilt from calcParams.
        mvc(SERVICE).perform(post(SERVICE, "/materialPriceCalcSubCondition/saveOrUpdate").content("{\"id\":" + condition.getString("id")
                        + ",\"pid\":" + condition.getString("pid") + ",\"calcId\":92048110,\"calcParams\":\"{\\\"A\\\":\\\"重量\\\",\\\"B\\\":\\\"单重\\\"}\"}"))
                .andExpect(jsonPath("$.data.calcDisplayContent").value("单价 = 重量 * 单重"));
    }

    @Test
    void importedLinesAreCheckedAndTheTakenOnesRunThroughTheRecognition() throws Exception {
        // The template download must answer 200 with a Content-Disposition header.
        mvc(SERVICE).perform(get(SERVICE, "/materialPriceCalcSubCondition/download")).andExpect(status().isOk())
                .andExpect(header().exists("Content-Disposition"));
        String[][] rows = {{"序号", "物料名称", "特征描述", "计量单位", "实际数量", "品牌", "供应商"},
                {"1", "钢筋", "HRB400 12", "吨92048120", "5", "品牌92048130", ""},
                {"2", "水泥", "P.O 42.5", "吨92048120", "5", "", ""},
                {"3", "砂", "中砂", "方92048120", "5", "品牌92048130", ""},
                {"4", "石子", "碎石", "吨92048120", "多", "品牌92048130", ""}};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            // Every cell is written as text, quantities included.
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
        }
        // The file part is named file and has no content type.
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/materialPriceCalcSubCondition/excelImport")
                .file(new MockMultipartFile("file", "lines.xlsx", null, out.toByteArray()));
        // merge copies the settings of the support's post builder for the same path onto this
        // multipart builder wherever it has none of its own, so the upload carries what post adds
        // while keeping the file part.
        upload.merge(post(SERVICE, "/materialPriceCalcSubCondition/excelImport"));
        String imported = mvc(SERVICE).perform(upload.param("identificationId", "RUN-92048140"))
                .andExpect(jsonPath("$.data.successNum").value(1)).andExpect(jsonPath("$.data.errorNum").value(3))
                .andExpect(jsonPath("$.data.successList[0].actualUnitId").value(92048120))
                .andExpect(jsonPath("$.data.successList[0].brandId").value(92048130))
                .andExpect(jsonPath("$.data.errorList[0].errorMsg").value("【品牌】不能为空！"))
                .andExpect(jsonPath("$.data.errorList[1].errorMsg").value("【数量】需填写数值！"))
                .andExpect(jsonPath("$.data.errorList[2].errorMsg").value("计量单位【方92048120】在系统中不存在！"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);

        // The taken lines are sent back as a JSON array, with an authority header giving the
        // tenant and user.
        mvc(SERVICE).perform(post(SERVICE, "/materialPriceCalcSubCondition/saveImport").header("authority", "tenantid=1;userId=1;userCode=tester")
                        .content(JSONObject.parseObject(imported).getJSONObject("data").getJSONArray("successList").toJSONString()))
                .andExpect(jsonPath("$.code").value(0));
        // queryForMap needs exactly one row, so only the one taken line is stored under
        // RUN-92048140, as 钢筋 with mate_type 3.
        assertThat(jdbcTemplate.queryForMap(zds("SELECT source_material_name, mate_type FROM ejc_material_conjecture"
                + " WHERE identification_id = 'RUN-92048140'"))).containsEntry("source_material_name", "钢筋").containsEntry("mate_type", "3");
    }
}
