/*
 * Tests the other-template category endpoints against a table that is emptied and refilled before
 * each test. The seeds are an enabled root and its child in org 1, a disabled root in org 1, and
 * an enabled root owned by org 99, so each expected count shows which rows an endpoint returns.
 * The save test adds its own code rule. The delete test soft-deletes the disabled root, then
 * checks the refer and export against the rows left.
 */
package com.lorlalio.business.contractbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OtherTemplateCategoryControllerTest extends ContractbaseTestSupport {

    private static final String TABLE = "ejc_conbase_other_template_category";

    @BeforeEach
    void seed() {
        // Org 1 is the caller's org, the one that saved categories are expected to belong to.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Removes every row, including categories saved by earlier runs, so the totals below count
        // only the four seeds.
        jdbcTemplate.update("DELETE FROM " + TABLE);
        // 5442's pid makes it the child of 5441; its sequence 1 comes before 5441's 2.
        jdbcTemplate.update("INSERT INTO " + TABLE + " (id, tenant_id, dr, code, name, pid, belong_org_id, enable_status, sequence) VALUES"
                + " (5441, 1, 0, 'T-1', '施工', NULL, 1, '1', 2), (5442, 1, 0, 'T-2', '劳务', 5441, 1, '1', 1),"
                + " (5443, 1, 0, 'T-3', '停用', NULL, 1, '0', 3), (5444, 1, 0, 'T-4', '他组织', NULL, 99, '1', 4)");
    }

    @Test
    void saveOrUpdateStoresTheCategoryOfTheCallersOrgWithACodeOfItsRule() throws Exception {
        // The rule is inserted only when tenant 1 has none with this code, so a rerun does not add
        // a second one.
        jdbcTemplate.update("INSERT INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " SELECT 5440, 1, 'OTHER_TEMPLATE_CATEGORY', 'OT', 3, 0 FROM DUAL WHERE NOT EXISTS"
                + " (SELECT 1 FROM ejc_support_billcode_rule WHERE tenant_id = 1 AND rule_code = 'OTHER_TEMPLATE_CATEGORY')");
        // Only the name is sent; the org and code are left for the service to fill in.
        String body = ok(post(SERVICE, "/otherTemplateCategory/saveOrUpdate").content("{\"name\":\"新分类\"}"));
        // The id is read as a String, the way the service writes it, and bound that way in the
        // queries below.
        String id = JsonPath.read(body, "$.data.id");
        assertEquals(1L, jdbcTemplate.queryForObject("SELECT belong_org_id FROM " + TABLE + " WHERE id = ?", Long.class, id));
        assertEquals(JsonPath.<String>read(body, "$.data.code"),
                jdbcTemplate.queryForObject("SELECT code FROM " + TABLE + " WHERE id = ?", String.class, id));
    }

    @Test
    void queryListAnswersTheCategoriesOfTheCallersOrgs() throws Exception {
        // 3 of the 4 seeds are counted; the org 99 category is left out.
        mvc(SERVICE).perform(post(SERVICE, "/otherTemplateCategory/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(3));
        mvc(SERVICE).perform(get(SERVICE, "/otherTemplateCategory/queryDetail?id=5441")).andExpect(jsonPath("$.data.code").value("T-1"));
    }

    @Test
    void getOtherTemplateCategoryListAnswersTheEnabledChildrenInTheirOrder() throws Exception {
        // Without pid two rows come back with T-2 (sequence 1) first; the list sits one level
        // down, under data.data.
        mvc(SERVICE).perform(get(SERVICE, "/otherTemplateCategory/getOtherTemplateCategoryList"))
                .andExpect(jsonPath("$.data.data.length()").value(2)).andExpect(jsonPath("$.data.data[0].code").value("T-2"));
        // 5442 is the only seed with pid 5441, hence one row.
        mvc(SERVICE).perform(get(SERVICE, "/otherTemplateCategory/getOtherTemplateCategoryList?pid=5441"))
                .andExpect(jsonPath("$.data.data.length()").value(1));
    }

    @Test
    void deleteExportAndReferWorkOnTheTenantsCategories() throws Exception {
        ok(post(SERVICE, "/otherTemplateCategory/delete").content("[{\"id\":\"5443\"}]"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + TABLE + " WHERE id = 5443", Integer.class));
        // After the delete, three rows have dr 0, org 99's among them. The total counts all three,
        // while pageSize 1 returns one record.
        mvc(SERVICE).perform(get(SERVICE, "/otherTemplateCategory/refOtherTemplateCategoryData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.records.length()").value(1));
        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, "/otherTemplateCategory/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        // getLastRowNum is the 0-based index of the last row, so 3 means four rows, which fits a
        // header followed by the three live categories.
        assertEquals(3, new XSSFWorkbook(new ByteArrayInputStream(xlsx)).getSheetAt(0).getLastRowNum());
    }
}
