/*
 * Calls the jspayable source endpoints against seeded payable details, sources and tax bills, and
 * checks both the JSON and the rows they change. Two of the sources belong to org 1, company 7 and
 * one month; a third is in org 99 for another month. One tax bill is in state 0 and one in state
 * 1, and the tax detail is tied to the state-0 bill. The setup deletes and reseeds all of these
 * before each test.
 */
package com.lorlalio.business.salary.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JspayableSourceControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-salary-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE leaves org 1 in place across runs; the sources and the export are tied to
        // it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_salary_jspayable_source");
        jdbcTemplate.update("DELETE FROM ejc_salary_payable_detail");
        jdbcTemplate.update("DELETE FROM ejc_salary_tax");
        jdbcTemplate.update("DELETE FROM ejc_salary_tax_detail");
        // Three payable details for ID1 with rising amounts; each source row points at one of them
        // through source_detail_id.
        jdbcTemplate.update("INSERT INTO ejc_salary_payable_detail (id, tenant_id, id_card, yfms_mny, yfmscw_mny, yfjscw_mny, dr) VALUES"
                + " (60201, 1, 'ID1', 100, 10, 1, 0), (60202, 1, 'ID1', 200, 20, 2, 0), (60203, 1, 'ID1', 300, 30, 3, 0)");
        jdbcTemplate.update("INSERT INTO ejc_salary_jspayable_source (id, tenant_id, org_id, company_id, id_card, period, source_detail_id, dr) VALUES"
                + " (60211, 1, 1, 7, 'ID1', '2024-05-01', 60201, 0), (60212, 1, 1, 7, 'ID1', '2024-05-01', 60202, 0),"
                + " (60213, 1, 99, 7, 'ID1', '2024-06-01', 60203, 0)");
        // Tax 60221 has bill_state 0 and 60222 has bill_state 1; only 60221 has a detail row
        // (60231), with yf_salary_mny 1000 and yfjs_mny 50.
        jdbcTemplate.update("INSERT INTO ejc_salary_tax (id, tenant_id, bill_state, dr) VALUES (60221, 1, 0, 0), (60222, 1, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_salary_tax_detail (id, tenant_id, tax_id, yf_salary_mny, yfjs_mny, dr) VALUES (60231, 1, 60221, 1000, 50, 0)");
    }

    @Test
    void queryPayrollSourceDetailAnswersThePersonsSourcesOfTheMonthAndTheirTaxFreePartWhileTheTaxIsOpen() throws Exception {
        // The period is given by month. Only the two sources of that month, for company 7, come
        // back. Because tax 60221 is in state 0, each row also carries tax amounts from its
        // payable detail (for 60202: 200 and 20).
        mvc(SERVICE).perform(get(SERVICE, "/jspayableSource/queryPayrollSourceDetail?idCard=ID1&period=2024-05&companyId=7&taxBillId=60221"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[1].id").value("60202")).andExpect(jsonPath("$.data[1].taxYfmsMny").value(200))
                .andExpect(jsonPath("$.data[1].taxYfmscwMny").value(20));
        // With tax 60222 (state 1) the same two rows come back, but without the tax amount fields.
        mvc(SERVICE).perform(get(SERVICE, "/jspayableSource/queryPayrollSourceDetail?idCard=ID1&period=2024-05&companyId=7&taxBillId=60222"))
                .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[0].taxYfmsMny").doesNotExist());
    }

    @Test
    void updateTaxSourceStoresTheSourcesAmountsAndTheirSumsOnTheTaxDetail() throws Exception {
        // Both entries point at tax detail 60231. Each source's payable detail takes its own
        // amount, and the tax detail takes the sum.
        mvc(SERVICE).perform(post(SERVICE, "/jspayableSource/updateTaxSource").content("[{\"id\":\"60201\",\"taxYfmscwMny\":15,\"taxYfjscwMny\":4,\"taxBillDetailId\":60231},"
                + "{\"id\":\"60202\",\"taxYfmscwMny\":25,\"taxYfjscwMny\":6,\"taxBillDetailId\":60231}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal(25).compareTo(jdbcTemplate.queryForObject("SELECT yfmscw_mny FROM ejc_salary_payable_detail WHERE id = 60202", BigDecimal.class)));
        // yfmscw_mny on the tax detail is 15 + 25 = 40.
        assertEquals(0, new BigDecimal(40).compareTo(jdbcTemplate.queryForObject("SELECT yfmscw_mny FROM ejc_salary_tax_detail WHERE id = 60231", BigDecimal.class)));
        assertEquals(0, new BigDecimal(1060).compareTo(jdbcTemplate.queryForObject("SELECT yfms_salary_mny FROM ejc_salary_tax_detail WHERE id = 60231", BigDecimal.class)));
        // An empty list is refused with code 1 before anything is written.
        mvc(SERVICE).perform(post(SERVICE, "/jspayableSource/updateTaxSource").content("[]"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("子表不能为空!"));
    }

    @Test
    void saveQueryAndDeleteTheSources() throws Exception {
        // Saves a new source for ID2 under company 8, which brings the table to four rows.
        mvc(SERVICE).perform(post(SERVICE, "/jspayableSource/saveOrUpdate").content("{\"orgId\":1,\"companyId\":8,\"idCard\":\"ID2\",\"sourceDetailId\":60203}"))
                .andExpect(jsonPath("$.data.idCard").value("ID2"));
        // The response's id is not read; the row is found by its unique idCard and company pair
        // instead.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_salary_jspayable_source WHERE id_card = 'ID2' AND company_id = 8", Long.class);
        // sourceDetailId is asserted as the string "60203", so the long comes back serialized as a
        // string.
        mvc(SERVICE).perform(get(SERVICE, "/jspayableSource/queryDetail?id=" + id)).andExpect(jsonPath("$.data.sourceDetailId").value("60203"));
        // queryList counts 3 of the 4 rows, while the reference query on the next line counts all
        // 4 and returns one record for a page size of 1.
        mvc(SERVICE).perform(post(SERVICE, "/jspayableSource/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(3));
        mvc(SERVICE).perform(get(SERVICE, "/jspayableSource/refJspayableSourceData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(4)).andExpect(jsonPath("$.data.records.length()").value(1));
        // Delete takes a list of ids as strings and only marks the row: dr becomes 1 and the row
        // stays.
        mvc(SERVICE).perform(post(SERVICE, "/jspayableSource/delete").content("[{\"id\":\"" + id + "\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_salary_jspayable_source WHERE id = " + id, Integer.class));
    }

    @Test
    void excelExportWritesTheSourcesOfTheCallersOrgs() throws Exception {
        // An empty filter object is posted, and the response body is read as an xlsx file.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/jspayableSource/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 2 means a header plus two data rows: the two sources
            // seeded in org 1.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }
}
