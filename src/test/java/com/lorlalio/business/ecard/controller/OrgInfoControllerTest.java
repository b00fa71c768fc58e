/*
 * Drives the org-info endpoints of ejc-ecard-web and checks both the JSON answers and the rows
 * they leave behind. Before every test the seed empties ejc_ecard_org_info and inserts two infos,
 * 31201 in unit 1 and 31202 in unit 99, so each asserted count starts from exactly these two rows.
 * The list sees only the unit-1 info, while the export and the reference lookup see both.
 */
package com.lorlalio.business.ecard.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OrgInfoControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-ecard-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps this org row from failing when an earlier test left it in place; the
        // info table, by contrast, is emptied so that totals stay exact.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_ecard_org_info");
        jdbcTemplate.update("INSERT INTO ejc_ecard_org_info (id, tenant_id, bill_code, unit_id, dr) VALUES"
                + " (31201, 1, 'OI-1', 1, 0), (31202, 1, 'OI-2', 99, 0)");
    }

    @Test
    void saveOrUpdateStoresANewInfoWithItsCreatorAndCodeAndAnEditWithItsEditor() throws Exception {
        // A bill-code rule row is put in place before saving, and the new info must come back with
        // a non-empty billCode.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/orgInfo/saveOrUpdate").content("{\"unitId\":\"1\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.createUserName").value("tester"))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty());
        // Sending an id turns the call into an edit of 31202, whose update_user_name must then be
        // the caller, tester.
        mvc(SERVICE).perform(post(SERVICE, "/orgInfo/saveOrUpdate").content("{\"id\":\"31202\",\"billCode\":\"OI-2\",\"unitId\":\"1\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT update_user_name FROM ejc_ecard_org_info WHERE id = 31202", String.class));
        // Three infos sit in unit 1 afterwards: the seeded 31201, the newly created one, and
        // 31202, which the edit moved from unit 99.
        assertEquals(3, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_ecard_org_info WHERE unit_id = 1", Integer.class));
    }

    @Test
    void queryDetailAnswersTheInfo() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/orgInfo/queryDetail?id=31201")).andExpect(jsonPath("$.data.billCode").value("OI-1"));
    }

    @Test
    void deleteMarksTheInfosDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/orgInfo/delete").content("[{\"id\":\"31201\"}]")).andExpect(jsonPath("$.code").value(0));
        // Deletion is a flag: the row stays, and its dr turns from 0 to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_ecard_org_info WHERE id = 31201", Integer.class));
    }

    @Test
    void queryListAnswersTheInfosOfTheCallersOrgs() throws Exception {
        // The total is 1 because 31202 belongs to unit 99, outside the caller's orgs.
        mvc(SERVICE).perform(post(SERVICE, "/orgInfo/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("OI-1"));
    }

    @Test
    void excelExportWritesTheTenantsInfos() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/orgInfo/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 2 means a header row plus both of the tenant's
            // infos, unit 99 included.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void refOrgInfoDataAnswersEachInfoWithThePathOfItsLogo() throws Exception {
        // Clears any attachment left on 31201, so the insert below cannot clash and only one logo
        // is found.
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE source_id = 31201");
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, true_path, source_id, bill_type, source_type, dr)"
                + " VALUES (31211, 1, 'logo.png', '/files/logo.png', 31201, 'ZZYJ202304100006', 'logo', 0)");
        // 31201 comes first and carries its logo's true_path as photoPath; 31202 has no
        // attachment, so the field is absent from its record.
        mvc(SERVICE).perform(get(SERVICE, "/orgInfo/refOrgInfoData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].photoPath").value("/files/logo.png"))
                .andExpect(jsonPath("$.data.records[1].photoPath").doesNotExist());
    }
}
