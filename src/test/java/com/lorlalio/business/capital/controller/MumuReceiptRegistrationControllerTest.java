/*
 * Exercises the receipt registration controller and its billState hooks in the capital service.
 * Before every test, both tables are emptied and reseeded with three bills. Two of them belong to
 * tenant 1 and org 5, and only the first of those has a sub row. The third belongs to tenant 2.
 * The tests cover saving with summed rows, detail, soft delete, search, export, paging, import
 * validation and saving, and the submit and withdrawal guards. The import tests build a workbook
 * in memory and post it through the multipart helper at the bottom.
 */
package com.lorlalio.business.capital.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class MumuReceiptRegistrationControllerTest extends ServiceTestSupport {

    /**
     * Selects the service under test and prefixes each request path.
     */
    private static final String SERVICE = "ejc-capital-web";

    @BeforeEach
    void seed() {
        // Both tables are emptied so that totals, row counts and the first exported row depend
        // only on the seed below.
        jdbcTemplate.update("DELETE FROM ejc_capital_mumu_receipt_registration");
        jdbcTemplate.update("DELETE FROM ejc_capital_mumu_receiptregistration_sub");
        // The tenant 2 bill (18103) is the one that list, export and reference paging must not
        // count for the tenant 1 caller.
        jdbcTemplate.update("INSERT INTO ejc_capital_mumu_receipt_registration (id, tenant_id, code, apply_org_name, register_org_id,"
                + " investor_name, bill_state, create_time, dr) VALUES (18101, 1, 'MR-1', '一公司', 5, '甲投资', 0, '2026-01-01 10:00:00', 0),"
                + " (18102, 1, 'MR-2', '二公司', 5, '乙投资', 1, '2026-02-01 10:00:00', 0), (18103, 2, 'MR-3', '三公司', 6, '丙', 0, NULL, 0)");
        jdbcTemplate.update("INSERT INTO ejc_capital_mumu_receiptregistration_sub (id, tenant_id, pid, financing_party_name, apply_money, dr)"
                + " VALUES (18111, 1, 18101, '甲投资', 100, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (18121, 1, 'MUMU_RECEIPT', '收款登记', 'mumuReceiptRegistration', 0)");
    }

    @Test
    void saveOrUpdateSumsTheRowsAndStoresThemWithTheBill() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (18131, 1, 'LJL-DEMO-CODE', 'LJL', 4, 0)");
        // The three rows sum to 120 + 30.5 + 1 = 151.5, which must come back as
        // totalActualPayment. The third row has no financing party name.
        mvc(SERVICE).perform(post(SERVICE, "/mumuReceiptRegistration/saveOrUpdate").content("{\"registerCapital\":500,"
                + "\"mumuReceiptregistrationSubEntities\":[{\"financingPartyName\":\"甲\",\"applyMoney\":120},"
                + "{\"financingPartyName\":\"乙\",\"applyMoney\":30.5},{\"applyMoney\":1}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.totalActualPayment").value(151.5))
                .andExpect(jsonPath("$.data.code").isNotEmpty());
        // Only the two named rows contribute to the investor name, which is joined with a comma.
        // The registrant is stored as 'tester'.
        assertEquals("甲,乙", jdbcTemplate.queryForObject("SELECT investor_name FROM ejc_capital_mumu_receipt_registration"
                + " WHERE registrant_name = 'tester' AND total_actual_payment = 151.5", String.class));
        // BigDecimal.equals also compares scale, so the sum must come back with exactly four
        // decimals.
        assertEquals(new BigDecimal("151.5000"), jdbcTemplate.queryForObject("SELECT SUM(s.apply_money) FROM"
                + " ejc_capital_mumu_receiptregistration_sub s JOIN ejc_capital_mumu_receipt_registration m ON m.id = s.pid"
                + " WHERE m.code LIKE 'LJL%'", BigDecimal.class));
    }

    @Test
    void queryDetailAnswersTheBillWithItsRows() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/mumuReceiptRegistration/queryDetail?id=18101"))
                .andExpect(jsonPath("$.data.code").value("MR-1"))
                .andExpect(jsonPath("$.data.mumuReceiptregistrationSubEntities[0].financingPartyName").value("甲投资"));
    }

    @Test
    void deleteMarksTheBillDeleted() throws Exception {
        // The delete is soft: the bill stays with dr set to 1.
        mvc(SERVICE).perform(post(SERVICE, "/mumuReceiptRegistration/delete").content("[{\"id\":\"18102\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_capital_mumu_receipt_registration WHERE id = 18102", Integer.class));
    }

    @Test
    void queryListSearchesTheTenantsBillsByInvestor() throws Exception {
        // The search text matches only the investor of MR-2 among tenant 1's bills, so the total
        // is 1.
        mvc(SERVICE).perform(post(SERVICE, "/mumuReceiptRegistration/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"乙\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].code").value("MR-2"));
    }

    @Test
    void excelExportWritesTheTenantsBillsWithTheirStateNames() throws Exception {
        // An empty filter exports all of tenant 1's live bills.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/mumuReceiptRegistration/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // The last row index 2 means a header row plus two bills; tenant 2's bill is left out.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("MR-1", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }
    }

    @Test
    void refMumuReceiptRegistrationDataAnswersTheAskedPage() throws Exception {
        // Page 2 of size 1 still reports tenant 1's full total of 2, with one record on the page.
        mvc(SERVICE).perform(get(SERVICE, "/mumuReceiptRegistration/refMumuReceiptRegistrationData?pageNumber=2&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }

    @Test
    void saveImportTemplateStoresTheCheckedRows() throws Exception {
        // The imported row keeps the id it was given and is stored under tenant 1.
        mvc(SERVICE).perform(post(SERVICE, "/mumuReceiptRegistration/saveImportTemplate")
                .content("[{\"id\":\"18141\",\"code\":\"IMP-1\",\"applyOrgName\":\"四公司\",\"investorName\":\"丁\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("丁", jdbcTemplate.queryForObject("SELECT investor_name FROM ejc_capital_mumu_receipt_registration"
                + " WHERE id = 18141 AND tenant_id = 1", String.class));
        // An empty list is refused with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/mumuReceiptRegistration/saveImportTemplate").content("[]"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void downImportTemplateSendsTheTemplate() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/mumuReceiptRegistration/downImportTemplate"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            assertEquals("申请组织名称", workbook.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
        }
    }

    @Test
    void checkImportTemplateSeparatesValidRowsFromEmptyAndRepeatedOnes() throws Exception {
        // The sheet has a header row followed by three data rows. The first is valid, the second
        // reuses the seeded code MR-1, and the third leaves its second cell empty.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            String[][] rows = {{"申请组织名称"}, {"一公司", "总部", "甲", "张三", "NEW-1"}, {"一公司", "总部", "甲", "张三", "MR-1"},
                {"一公司", "", "甲", "张三", "NEW-2"}};
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
        }
        // Only NEW-1 passes, with status 1. The errors come back in sheet order: first the
        // duplicate code, then the empty-field message.
        mvc(SERVICE).perform(upload("capital.xlsx", out.toByteArray()))
                .andExpect(jsonPath("$.data.successList.length()").value(1))
                .andExpect(jsonPath("$.data.successList[0].code").value("NEW-1"))
                .andExpect(jsonPath("$.data.successList[0].status").value(1))
                .andExpect(jsonPath("$.data.errorList[0].err").value("单据编号重复！"))
                .andExpect(jsonPath("$.data.errorList[1].err").value("登记组织名称为空！"));
        // A .txt file name is refused with code 1, even though the content is a single byte.
        mvc(SERVICE).perform(upload("capital.txt", new byte[1]))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("文件格式不合法"));
    }

    @Test
    void submitWantsRowsAndTakeBackRefusesWhenALaterBillOfTheOrgStands() throws Exception {
        // Bill 18102 has no sub rows, so both submit hooks refuse it. Bill 18101 has one and
        // passes.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=MUMU_RECEIPT&billId=18102&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("提交失败 请填写实缴收款信息"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterSubmitProcessor?billTypeCode=MUMU_RECEIPT&billId=18102&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("请填写实缴收款信息！"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterSubmitProcessor?billTypeCode=MUMU_RECEIPT&billId=18101&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Withdrawing 18101 is refused because 18102 of the same org was created later.
        // Withdrawing 18102 passes because no later bill of that org exists.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=MUMU_RECEIPT&billId=18101&state=1"))
                .andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=MUMU_RECEIPT&billId=18102&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }

    private MockMultipartHttpServletRequestBuilder upload(String fileName, byte[] content) {
        // The file part must be named "file", and its content type is left unset.
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/mumuReceiptRegistration/checkImportTemplate")
                .file(new MockMultipartFile("file", fileName, null, content));
        // merge fills in whatever the support class's post builder sets up, apart from what the
        // multipart builder already holds. The upload therefore keeps its own URL and file but
        // shares the defaults of the other requests.
        upload.merge(post(SERVICE, "/mumuReceiptRegistration/checkImportTemplate"));
        return upload;
    }
}
