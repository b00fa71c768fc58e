/*
 * Covers the quality and safety check-item endpoints of the scene service and the approval hooks
 * of check, rectification and daily-check bills, driving them over HTTP and reading results from
 * the database. The shared seed registers a code rule for SCENE_SAFETY_CHECK_ITEM with prefix AQ,
 * three bill types, and a quality category tree in which QC2 sits under QC1 and QC3 is a separate
 * root. Check and daily hooks write ejc_scene_check_record rows: operation_type 1 on approval and
 * 2 for a rectification. Once a rectification exists, the check can no longer be withdrawn.
 */
package com.lorlalio.business.scene.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * 现场检查: quality and safety check items and their categories, and the hooks of checks, their
 * rectifications and daily checks at ejc-scene-web.
 */
class SceneCheckControllersTest extends ServiceTestSupport {

    /**
     * The name selects the service for mvc() and also serves as the first path segment, as the
     * multipart URL below shows.
     */
    private static final String SERVICE = "ejc-scene-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (14860, 1, 'SCENE_SAFETY_CHECK_ITEM', 'AQ', 4, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (14864, 1, 'SCENE_CHECK', '现场检查', 'sceneCheck', 0), (14865, 1, 'SCENE_CHECK_DETAIL', '检查整改', 'sceneCheckDetail', 0),"
                + " (14866, 1, 'SCENE_DAILY', '日常检查', 'sceneDaily', 0)");
        // Each name gets the ejc_scene_ prefix; all category, item, check and daily tables start
        // empty.
        for (String table : new String[]{"quality_check_category", "quality_check_item", "safety_check_category", "safety_check_item",
                "check", "check_detail", "check_record", "daily", "daily_detail"}) {
            jdbcTemplate.update("DELETE FROM ejc_scene_" + table);
        }
        // QC2 (14862) has pid 14861, so it is a child of QC1; QC3 (14863) has no parent.
        jdbcTemplate.update("INSERT INTO ejc_scene_quality_check_category (id, tenant_id, pid, code, name, dr) VALUES"
                + " (14861, 1, NULL, 'QC1', '主体', 0), (14862, 1, 14861, 'QC2', '钢筋工程', 0), (14863, 1, NULL, 'QC3', '模板', 0)");
    }

    @Test
    void qualityItemIsFoundUnderItsCategoriesAndTakesItsProblemsAlongWhenMoved() throws Exception {
        String item = "{\"code\":\"QI1\",\"name\":\"钢筋间距\",\"categoryId\":\"14862\",\"categoryCode\":\"QC2\",\"categoryName\":\"钢筋工程\"}";
        // A new item comes back with enabled set to 1.
        mvc(SERVICE).perform(post(SERVICE, "/sceneQualityCheckItem/saveOrUpdate").content(item))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.enabled").value(1));
        // Saving the same code again is refused as a duplicate code.
        mvc(SERVICE).perform(post(SERVICE, "/sceneQualityCheckItem/saveOrUpdate").content(item))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("物资编码已存在,请重新填写"));
        // The item sits under 14862, yet a lookup by its parent 14861 finds it, so the lookup
        // includes subcategories; a lookup by 14863 finds nothing.
        mvc(SERVICE).perform(get(SERVICE, "/sceneQualityCheckItem/refSceneQualityCheckItemData?relyCondition=categoryId=14861"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].name").value("钢筋间距"));
        mvc(SERVICE).perform(get(SERVICE, "/sceneQualityCheckItem/refSceneQualityCheckItemData?relyCondition=categoryId=14863"))
                .andExpect(jsonPath("$.data.total").value(0));

        // The id is read back because the save generated it.
        Long itemId = jdbcTemplate.queryForObject("SELECT id FROM ejc_scene_quality_check_item WHERE code = 'QI1'", Long.class);
        // This detail records the item under its old category 14862.
        jdbcTemplate.update("INSERT INTO ejc_scene_check_detail (id, tenant_id, check_item_id, check_category_id, check_category, dr)"
                + " VALUES (14867, 1, ?, 14862, '钢筋工程', 0)", itemId);
        // Moving the item to QC3 (14863) must carry the new category id and name onto the detail
        // that uses it.
        mvc(SERVICE).perform(post(SERVICE, "/sceneQualityCheckItem/saveOrUpdate").content("{\"id\":\"" + itemId + "\",\"code\":\"QI1\","
                + "\"name\":\"钢筋间距\",\"categoryId\":\"14863\",\"categoryCode\":\"QC3\",\"categoryName\":\"模板\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("14863:模板", jdbcTemplate.queryForObject("SELECT CONCAT(check_category_id, ':', check_category) FROM ejc_scene_check_detail WHERE id = 14867", String.class));
    }

    @Test
    void anImportedSheetIsCheckedAgainstTheCategories() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (Workbook workbook = new XSSFWorkbook()) {
            // Below the header, the first row is valid, the second names an unknown category QX
            // and the third has an empty name.
            String[][] rows = {{"分类编码", "编码", "名称"}, {"QC2", "QI9", "模板平整"}, {"QX", "QI8", "接缝"}, {"QC2", "QI7", ""}};
            Sheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            // The workbook is written to memory before try-with-resources closes it.
            workbook.write(out);
        }
        // A multipart builder is needed to attach the file, which is sent as the part "file", so
        // the full path is spelled out here.
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/sceneQualityCheckItem/excelItemImport")
                .file(new MockMultipartFile("file", "items.xlsx", null, out.toByteArray()));
        // Spring's merge copies into the upload whatever the post() builder sets and the upload
        // has not set itself.
        upload.merge(post(SERVICE, "/sceneQualityCheckItem/excelItemImport"));
        // The valid row resolves QC2 to its name 钢筋工程; the other two rows land in errorList.
        mvc(SERVICE).perform(upload).andExpect(jsonPath("$.data.successList[0].categoryName").value("钢筋工程"))
                .andExpect(jsonPath("$.data.errorList.length()").value(2));
    }

    @Test
    void importedSafetyItemsWithoutCodeTakeThemFromTheRule() throws Exception {
        // An empty list is refused.
        mvc(SERVICE).perform(post(SERVICE, "/sceneSafetyCheckItem/saveImportExcelItem").content("[]")).andExpect(jsonPath("$.code").value(1));
        // The first item has no code and the second brings S9.
        mvc(SERVICE).perform(post(SERVICE, "/sceneSafetyCheckItem/saveImportExcelItem").content("[{\"name\":\"临边防护\",\"categoryCode\":\"SC1\"},"
                + "{\"code\":\"S9\",\"name\":\"洞口防护\",\"categoryCode\":\"SC1\"}]")).andExpect(jsonPath("$.code").value(0));
        // Two distinct codes mean the code-less item got one generated, different from S9.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(DISTINCT code) FROM ejc_scene_safety_check_item WHERE code IS NOT NULL", Integer.class));
        // searchText '洞口' matches only the second item's name.
        mvc(SERVICE).perform(post(SERVICE, "/sceneSafetyCheckItem/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"洞口\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].code").value("S9"));
    }

    @Test
    void anApprovedCheckIsRectifiedAndThenNoLongerTakenBack() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_scene_check (id, tenant_id, check_person, dr) VALUES (14871, 1, '王五', 0)");
        // Only 14872 names a rectification person; 14873 has none.
        jdbcTemplate.update("INSERT INTO ejc_scene_check_detail (id, tenant_id, check_id, check_item, rectification_person, dr)"
                + " VALUES (14872, 1, 14871, '临边防护', '赵六', 0), (14873, 1, 14871, '脚手架', NULL, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SCENE_CHECK&billId=14871&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Each detail gets an operation_type 1 record carrying the bill's check_person; ORDER BY
        // check_id puts 14872 before 14873.
        assertEquals(Arrays.asList("临边防护:王五", "脚手架:王五"), jdbcTemplate.queryForList("SELECT CONCAT(check_item, ':', check_person)"
                + " FROM ejc_scene_check_record WHERE pid = 14871 AND operation_type = 1 ORDER BY check_id", String.class));
        // Both details, including the one without a rectification person, get rectification_state
        // 1.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_scene_check_detail WHERE rectification_state = 1", Integer.class));
        // Before any rectification the withdrawal passes, and the after-abstaining hook with state
        // 0 follows it.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=SCENE_CHECK&billId=14871&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=SCENE_CHECK&billId=14871&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        // No active record is left, and every detail's rectification_state is back to NULL.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_scene_check_record WHERE dr = 0", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_scene_check_detail WHERE rectification_state IS NOT NULL", Integer.class));

        // The check is approved again to rebuild its records; this response is not checked.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SCENE_CHECK&billId=14871&state=3"));
        // The rectification bill id is the detail id 14872.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SCENE_CHECK_DETAIL&billId=14872&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The operation_type 2 record carries the detail's rectification_person 赵六.
        assertEquals("临边防护:赵六", jdbcTemplate.queryForObject("SELECT CONCAT(check_item, ':', rectification_person) FROM ejc_scene_check_record"
                + " WHERE pid = 14871 AND check_id = 14872 AND operation_type = 2 AND dr = 0", String.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT rectification_state FROM ejc_scene_check_detail WHERE id = 14872", Integer.class));
        // With a rectification record present, the check's withdrawal is refused.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=SCENE_CHECK&billId=14871&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("检查单已有整改记录，不可弃审！"));
        // The rectification bill's own withdrawal is refused too.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=SCENE_CHECK_DETAIL&billId=14872&state=3"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void anApprovedDailyCheckRecordsEachProblemFound() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_scene_daily (id, tenant_id, check_person, dr) VALUES (14881, 1, '钱七', 0)");
        jdbcTemplate.update("INSERT INTO ejc_scene_daily_detail (id, tenant_id, pid, check_item, dr) VALUES (14882, 1, 14881, '消防通道', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SCENE_DAILY&billId=14881&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The record takes the detail id as check_id and the daily bill's check_person.
        assertEquals("消防通道:钱七", jdbcTemplate.queryForObject("SELECT CONCAT(check_item, ':', check_person) FROM ejc_scene_check_record"
                + " WHERE pid = 14881 AND check_id = 14882 AND operation_type = 1", String.class));
    }
}
