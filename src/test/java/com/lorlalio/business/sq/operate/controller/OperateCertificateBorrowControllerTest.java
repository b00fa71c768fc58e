/*
 * Tests the certificate borrowing endpoints under /sq/operate/certificateBorrow against
 * ejc_operate_certificate_borrow. Each test begins with two borrowings, one in org 2 and one in
 * org 99, a JY code rule, and the employee 赵工 in org 2. Saving and importing resolve the borrower
 * to that employee and take the org name from the borrower's org, while the bill itself lands in
 * the caller's org. Lists and exports are limited to the caller's orgs but the reference page is
 * not, and an upload whose header differs from the template is refused.
 */
package com.lorlalio.business.sq.operate.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.sq.SqTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OperateCertificateBorrowControllerTest extends SqTestSupport {

    private static final String BASE = "/sq/operate/certificateBorrow";
    /**
     * Titles of the four template columns; upload rows fill them in this order.
     */
    private static final String[] HEADER = {"借阅人", "借阅日期", "借阅证书名称", "借阅事由"};

    @BeforeEach
    void seed() {
        billCodeRule(9501, "zydxOperateCertificateBorrow", "JY");
        // INSERT IGNORE lets the employee survive from earlier runs; its id 9521 and org 2 are
        // what the save and import tests expect.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_employee (id, tenant_id, code, name, mobile_phone, org_id, dr)"
                + " VALUES (9521, 1, 'E9521', '赵工', '13900009521', 2, 0)");
        jdbcTemplate.update("DELETE FROM ejc_operate_certificate_borrow");
        jdbcTemplate.update("INSERT INTO ejc_operate_certificate_borrow (id, tenant_id, bill_code, org_id, borrower_name, borrowe_certificate_name, dr)"
                + " VALUES (9511, 1, 'JY-1', 2, '赵工', '资质证书', 0), (9512, 1, 'JY-2', 99, '钱工', '安全证书', 0)");
    }

    @Test
    void saveOrUpdateStoresTheBorrowingInTheCallersOrgWithTheBorrowersOrgName() throws Exception {
        // The request gives the borrower's org only by id, and the answer must add its name 二分部.
        // The stored org_id of 1 is the caller's org, not the borrower's org 2.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/saveOrUpdate").content("{\"borrowerId\":9521,\"borrowerOrgId\":2,\"borrowerDate\":\"2024-05-01\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andExpect(jsonPath("$.data.borrowerOrgName").value("二分部"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT org_id FROM ejc_operate_certificate_borrow WHERE borrower_id = 9521"
                + " AND borrower_org_name = '二分部' AND bill_code LIKE 'JY%'", Integer.class));
    }

    @Test
    void queryDetailAnswersTheBorrowing() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, BASE + "/queryDetail?id=9511")).andExpect(jsonPath("$.data.borroweCertificateName").value("资质证书"));
    }

    @Test
    void deleteMarksTheBorrowingsDeleted() throws Exception {
        // Delete keeps the row and sets its dr to 1.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/delete").content("[{\"id\":\"9511\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_operate_certificate_borrow WHERE id = 9511", Integer.class));
    }

    @Test
    void queryListAnswersTheBorrowingsOfTheCallersOrgAndBelow() throws Exception {
        // Org 99 is outside the caller's orgs, so only JY-1 remains.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("JY-1"));
    }

    @Test
    void downTemplateUrlSendsTheImportTemplate() throws Exception {
        byte[] file = mvc(SERVICE).perform(get(SERVICE, BASE + "/downTemplateUrl")).andExpect(header().exists("Content-Disposition"))
                .andReturn().getResponse().getContentAsByteArray();
        // In zero-based terms this is the second row's second cell, which must hold the title
        // 借阅日期, the same as HEADER[1].
        assertEquals("借阅日期", firstSheet(file).getRow(1).getCell(1).getStringCellValue());
    }

    @Test
    void importCheckDataFillsTheBorrowerFromTheEmployee() throws Exception {
        // 赵工 is found, so the row gains id "9521", org "2" and org name 二分部. The second row lacks
        // a date and names a borrower who is not an employee; the missing date is reported before
        // the unknown borrower, joined by "；".
        mvc(SERVICE).perform(upload(BASE + "/importCheckData", HEADER, new String[] {"赵工", "2024-03-01", "资质证书", "投标"},
                new String[] {"孙工", "", "资质证书"}))
                .andExpect(jsonPath("$.data.successNum").value(1)).andExpect(jsonPath("$.data.errorNum").value(1))
                .andExpect(jsonPath("$.data.successList[0].borrowerId").value("9521"))
                .andExpect(jsonPath("$.data.successList[0].borrowerOrgId").value("2"))
                .andExpect(jsonPath("$.data.successList[0].borrowerOrgName").value("二分部"))
                .andExpect(jsonPath("$.data.errorList[0].errorMsg").value("借阅日期不能为空；借阅人“孙工”不存在"));
    }

    @Test
    void importCheckDataRefusesASheetOfAnotherTemplate() throws Exception {
        // A two-column sheet with 归还日期 in the second column fails the template check: the answer
        // has code 1 and names the column by its 1-based position and its expected title.
        mvc(SERVICE).perform(upload(BASE + "/importCheckData", new String[] {"借阅人", "归还日期"}, new String[] {"赵工", "2024-03-01"}))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("导入模板不正确，第2列应为“借阅日期”"));
    }

    @Test
    void importDataSaveStoresTheRowsWithCodesOfTheRuleInTheCallersOrg() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, BASE + "/importDataSave").content("[{\"borrowerName\":\"甲\"},{\"borrowerName\":\"乙\",\"orgId\":2}]"))
                .andExpect(jsonPath("$.code").value(0));
        // 甲 has no orgId and takes the caller's org 1, while 乙 keeps its own 2, so the sum is 1 +
        // 2 = 3.
        assertEquals(3, jdbcTemplate.queryForObject("SELECT SUM(org_id) FROM ejc_operate_certificate_borrow"
                + " WHERE borrower_name IN ('甲', '乙') AND bill_code LIKE 'JY%'", Integer.class));
    }

    @Test
    void excelExportWritesTheBorrowingsOfTheCallersOrgAndBelow() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, BASE + "/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        // One header row plus JY-1 gives a zero-based last row of 1.
        assertEquals(1, firstSheet(file).getLastRowNum());
        // The borrower's name is in the export's second column.
        assertEquals("赵工", firstSheet(file).getRow(1).getCell(1).getStringCellValue());
    }

    @Test
    void refOperateCertificateBorrowDataAnswersTheAskedPage() throws Exception {
        // With pageSize 1 one record comes back, yet the total counts both seeded rows, the one in
        // org 99 too.
        mvc(SERVICE).perform(get(SERVICE, BASE + "/refOperateCertificateBorrowData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
