/*
 * Checks the control plan sum detail endpoints of the ejc-zdsmaterial-web service against a sum,
 * two of its rows and a three-node material category tree seeded in the zds schema. setUp clears
 * and reseeds them under fixed 92045xxx ids before each test, and cleanUp removes them afterwards.
 * The seeded sum belongs to project 92045001, which CONDITION names as the JSON filter taken by
 * the reference endpoints. Results are read from the JSON response, from the exported workbook, or
 * from the dr column.
 */
package com.lorlalio.business.zdsmaterial.plan.control.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The control plan sum rows: the reference list of a project's sum (what is left to plan, narrowed to a
 * material type and its children), the type tree of its rows, the export, and save, detail, list and delete.
 */
class ControlPlanSumDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";
    private static final String CONDITION = "{\"projectId\":92045001}";

    /**
     * Qualifies each ejc_material table name with the schema named after the current database plus
     * _zds, so the statements reach the material tables there.
     */
    private String zds(String sql) {
        return sql.replace("ejc_material", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_material");
    }

    @BeforeEach
    void setUp() {
        cleanUp();
        jdbcTemplate.update(zds("INSERT INTO ejc_material_control_plan_sum (id, tenant_id, bill_code, project_id, project_name, dr)"
                + " VALUES (92045000, 1, 'KZHZ-92045000', 92045001, '控制计划项目', 0)"));
        // Steel (92045002) has num 10 with 4 already planned, and cement (92045003) has 5 with all
        // 5 planned. Both rows carry the project id as well as the plan_id.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_control_plan_sum_detail (id, tenant_id, plan_id, project_id, org_id,"
                + " material_id, material_code, material_name, material_type_id, num, plan_num, dr) VALUES"
                + " (92045002, 1, 92045000, 92045001, " + ORG_ID + ", 92045020, 'M-1', '钢筋', 92045011, 10, 4, 0),"
                + " (92045003, 1, 92045000, 92045001, " + ORG_ID + ", 92045021, 'M-2', '水泥', 92045012, 5, 5, 0)"));
        // 主材 (92045010) is the root, and 钢材 and 水泥类 sit under it, their inner_code joining the
        // parent's id and their own with a bar. The rows use only the two child types.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_category (id, tenant_id, code, name, inner_code, parent_id, enabled, dr)"
                + " VALUES (92045010, 1, '92045010', '主材', '92045010', NULL, 1, 0),"
                + " (92045011, 1, '9204501001', '钢材', '92045010|92045011', 92045010, 1, 0),"
                + " (92045012, 1, '9204501002', '水泥类', '92045010|92045012', 92045010, 1, 0)"));
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update(zds("DELETE FROM ejc_material_control_plan_sum WHERE id = 92045000"));
        // Deleting by plan_id also removes the rows the save test adds with generated ids.
        jdbcTemplate.update(zds("DELETE FROM ejc_material_control_plan_sum_detail WHERE plan_id = 92045000"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_category WHERE id BETWEEN 92045010 AND 92045012"));
    }

    @Test
    void theReferenceListShowsWhatIsLeftToPlanAndNarrowsToAType() throws Exception {
        // Both rows of project 92045001 are listed, including cement, which has nothing left to
        // plan.
        String all = mvc(SERVICE).perform(get(SERVICE, "/controlPlanSumDetail/refControlPlanSumDetailData?pageNumber=1&pageSize=10")
                        .param("condition", CONDITION))
                .andExpect(jsonPath("$.data.total").value(2))
                .andReturn().getResponse().getContentAsString();
        JSONArray records = JSONObject.parseObject(all).getJSONObject("data").getJSONArray("records");
        // The test does not rely on the order of records, so steel is picked by id. Its
        // surplusPlanNum is num − plan_num = 10 − 4 = 6.
        JSONObject steel = records.getJSONObject(records.getJSONObject(0).getLong("id") == 92045002L ? 0 : 1);
        assertThat(steel.getBigDecimal("surplusPlanNum")).isEqualByComparingTo("6");

        // relyCondition is a key=value string; type 92045011 narrows the list to steel alone.
        mvc(SERVICE).perform(get(SERVICE, "/controlPlanSumDetail/refControlPlanSumDetailData?pageNumber=1&pageSize=10")
                        .param("condition", CONDITION).param("relyCondition", "materialTypeId=92045011"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].materialName").value("钢筋"));
        // With no condition the endpoint answers with a non-zero code and the message that the
        // project key is required.
        mvc(SERVICE).perform(get(SERVICE, "/controlPlanSumDetail/refControlPlanSumDetailData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.code").value(not(0)))
                .andExpect(jsonPath("$.msg").value("项目主键必输！"));
    }

    @Test
    void theTypeTreeHoldsTheRowsTypesUnderTheirParents() throws Exception {
        // Only the types used by the rows appear, nested under their parent: a single root 主材 with
        // its two children, although no row has the root type itself.
        mvc(SERVICE).perform(get(SERVICE, "/controlPlanSumDetail/refSumMaterialTypeTree?pageNumber=1&pageSize=10")
                        .param("condition", CONDITION))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].name").value("主材"))
                .andExpect(jsonPath("$[0].children.length()").value(2));
    }

    @Test
    void aSumWithoutRowsHasAnEmptyTypeTree() throws Exception {
        // With the sum's rows deleted there are no types to build a tree from, and the response is
        // an empty array.
        jdbcTemplate.update(zds("DELETE FROM ejc_material_control_plan_sum_detail WHERE plan_id = 92045000"));
        mvc(SERVICE).perform(get(SERVICE, "/controlPlanSumDetail/refSumMaterialTypeTree?pageNumber=1&pageSize=10")
                        .param("condition", CONDITION))
                .andExpect(jsonPath("$.length()").value(0));
    }

    @Test
    void theExportListsTheSumsRows() throws Exception {
        // The body is a JSON array of sum ids, here only the seeded sum.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/controlPlanSumDetail/excelSubExport").content("[92045000]"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Data starts on row 1, and the rows are expected in seed order: steel's name in cell
            // 4 of row 1, and 0 in cell 10 of row 2, which is cement's row.
            assertThat(book.getSheetAt(0).getRow(1).getCell(4).getStringCellValue()).isEqualTo("钢筋");
            assertThat(book.getSheetAt(0).getRow(2).getCell(10).getNumericCellValue()).isEqualTo(0d);
        }
    }

    @Test
    void aRowIsSavedReadListedAndDeleted() throws Exception {
        // The new row has no id, so one is generated and returned in data.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/controlPlanSumDetail/saveOrUpdate")
                        .content("{\"planId\":92045000,\"projectId\":92045001,\"orgId\":" + ORG_ID
                                + ",\"materialName\":\"砂石\",\"materialTypeId\":92045012,\"num\":3}"))
                .andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString();
        Long id = JSONObject.parseObject(saved).getJSONObject("data").getLong("id");

        mvc(SERVICE).perform(get(SERVICE, "/controlPlanSumDetail/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.materialName").value("砂石"));
        // Three rows now carry plan 92045000: the two seeded rows and the saved one.
        mvc(SERVICE).perform(post(SERVICE, "/controlPlanSumDetail/queryList")
                        .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"planId\":{\"type\":\"eq\",\"value\":92045000}}}"))
                .andExpect(jsonPath("$.data.total").value(3));
        mvc(SERVICE).perform(post(SERVICE, "/controlPlanSumDetail/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // The deleted row stays in the table with dr = 1.
        assertThat(jdbcTemplate.queryForObject(zds("SELECT dr FROM ejc_material_control_plan_sum_detail WHERE id = " + id), Integer.class))
                .isEqualTo(1);
    }
}
