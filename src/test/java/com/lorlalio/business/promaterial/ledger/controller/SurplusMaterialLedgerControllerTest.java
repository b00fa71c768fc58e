/*
 * Drives the surplus material ledger endpoints through MockMvc and checks their results both in
 * the JSON replies and directly in the ledger table through jdbcTemplate. One test follows a
 * record from save, through a state change, to the idle list and the count filters. The other
 * builds an Excel workbook in memory to check the row errors that the import reports, and checks
 * that a non-Excel upload is refused. Each test starts from an empty ledger table, so the totals
 * and counts it asserts come only from its own rows.
 */
package com.lorlalio.business.promaterial.ledger.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class SurplusMaterialLedgerControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    /**
     * Empties the whole ledger table before each test, so the total of 380 and the single idle
     * record asserted below cannot pick up rows left by another test.
     */
    @BeforeEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_promaterial_surplus_material_ledger");
    }

    @Test
    void aSavedLedgerIsIdleUntilItsStateIsAdjustedToSold() throws Exception {
        // A newly saved record must come back with processState 0 and a createDate equal to the
        // current day in yyyy-MM-dd form.
        mvc(SERVICE).perform(post(SERVICE, "/ledger/saveOrUpdate").content(
                "{\"projectName\":\"一号项目\",\"materialName\":\"钢筋\",\"num\":5,\"originalAmount\":300}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.processState").value(0))
                .andExpect(jsonPath("$.data.createDate").value(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        mvc(SERVICE).perform(post(SERVICE, "/ledger/saveOrUpdate").content(
                "{\"projectName\":\"二号项目\",\"materialName\":\"模板\",\"num\":2,\"originalAmount\":80}"));
        // The endpoint does not return the new id in a form this test reads, so it is looked up by
        // the unique material name.
        Long id = jdbcTemplate.queryForObject(
                "SELECT id FROM ejc_promaterial_surplus_material_ledger WHERE material_name = '钢筋'", Long.class);
        // Both saved rows are still in state 0, so their original amounts add up: 300 + 80 = 380.
        mvc(SERVICE).perform(get(SERVICE, "/ledger/count").param("processState", "0"))
                .andExpect(jsonPath("$.data.countOriginalPrice").value(380));

        // The id is sent as a JSON string inside a list, so one call can adjust several records at
        // once.
        mvc(SERVICE).perform(post(SERVICE, "/ledger/stateAdjust").content("[{\"id\":\"" + id + "\",\"processState\":1}]"))
                .andExpect(jsonPath("$.data").value(true));
        assertEquals(1, jdbcTemplate.queryForObject(
                "SELECT process_state FROM ejc_promaterial_surplus_material_ledger WHERE id = ?", Integer.class, id));
        // Once the steel record moves to state 1 it leaves the idle list, which leaves only the
        // formwork record, so the total is 1.
        mvc(SERVICE).perform(post(SERVICE, "/ledger/queryIdleList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].materialName").value("模板"));
        // Searching for the sold material within state 0 finds nothing, so its 300 no longer
        // counts toward the total.
        mvc(SERVICE).perform(get(SERVICE, "/ledger/count").param("processState", "0").param("search", "钢筋"))
                .andExpect(jsonPath("$.data.countOriginalPrice").value(0));
    }

    @Test
    void importUploadListsEveryFaultOfARowAndRejectsANonExcelFile() throws Exception {
        // A header row and one data row with several faults: an empty project code, an empty
        // contact, a non-numeric quantity and a non-numeric unit price.
        String[][] rows = {{"项目编码", "物资地址", "物资名称", "规格", "型号", "材质", "单位", "数量", "金额", "单价", "供货单位", "备注", "联系人", "联系人电话", "状态"},
                {"", "仓库", "钢筋", "12", "HRB400", "钢", "吨", "abc", "/", "9x", "供货商", "", "", "138", "已出售"}};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The workbook is written to the byte stream inside try-with-resources, so the bytes are
        // complete before the upload below reads them.
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
        }
        // The bad row is not imported (successNum 0) and comes back with processState 1. Its
        // warnType joins every fault found, in the order contact, quantity, unit price, project
        // code, so changing the order in which the checks run changes this string.
        mvc(SERVICE).perform(upload("ledger.xlsx", out.toByteArray())).andExpect(jsonPath("$.data.successNum").value(0))
                .andExpect(jsonPath("$.data.errorList[0].processState").value(1))
                .andExpect(jsonPath("$.data.errorList[0].warnType").value(
                        "[联系人]不能为空][数量]只能为数字或小数][单价]只能为数字或小数][项目编码]不能为空]"));
        // A .txt name is refused with the message "file format is not valid", even though the body
        // is only a single byte.
        mvc(SERVICE).perform(upload("ledger.txt", new byte[] {1})).andExpect(jsonPath("$.msg").value("文件格式不合法"));
        // Neither upload may leave a row behind, whether it was rejected or had a bad row.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_promaterial_surplus_material_ledger", Integer.class));
    }

    /**
     * Builds a multipart request to importUpload that carries the bytes under the part name "file"
     * with no content type.
     */
    private MockMultipartHttpServletRequestBuilder upload(String name, byte[] content) {
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/ledger/importUpload")
                .file(new MockMultipartFile("file", name, null, content));
        // merge fills in any settings the multipart builder has left unset from the request that
        // the support class's post helper builds for the same path.
        upload.merge(post(SERVICE, "/ledger/importUpload"));
        return upload;
    }
}
