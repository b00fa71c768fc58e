/*
 * Exercises the review announcement endpoints of the procurement service through MockMvc against a
 * seeded database. Each test starts from the same state: the three announcement tables emptied,
 * one org, a bill-code rule and two stored announcements, PB-1 and PB-2, that differ in permission
 * type and result flag. The tests drive saveOrUpdate, queryExist, queryList, excelExport, the
 * reference list and delete, then check the JSON reply or read the rows back with jdbcTemplate.
 */
package com.lorlalio.business.procurement.perform.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReviewAnnounceControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE leaves an existing org row with this id as it is, so the seed can run
        // before every test without a key clash.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The three announcement tables are emptied whole, so the counts and totals below see only
        // the rows seeded here or written by the test itself.
        for (String table : new String[]{"review_announce", "review_announce_confirm", "review_announce_supplier"}) {
            jdbcTemplate.update("DELETE FROM ejc_procurement_" + table);
        }
        // The saved bill code is expected to start with this rule's prefix.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (12411, 1, 'GC-REVIEW-CODE', 'PBGC', 4, 0)");
        // PB-1 has result_flag 1 and PB-2 has result_flag 0; the list tests rely on this
        // difference once PB-2 is given an owner.
        jdbcTemplate.update("INSERT INTO ejc_procurement_review_announce (id, tenant_id, bill_code, name, purchase_project_id, permission_type, business_type,"
                + " result_flag, org_id, dr) VALUES (12401, 1, 'PB-1', '一号公示', 701, 4, '1', 1, 1, 0), (12402, 1, 'PB-2', '二号公示', 702, 1, '1', 0, 1, 0)");
    }

    @Test
    void saveOrUpdateStoresTheItemsWithTheirParentsAndSuppliersAndQueryDetailPutsTheStandardItemLast() throws Exception {
        // The confirm items arrive flat: tpid names the tid of the parent, so "a1" is a child of
        // "a", while "s" has no parent.
        String body = "{\"purchaseProjectId\":703,\"name\":\"三号公示\",\"businessType\":\"1\",\"orgId\":1,\"reviewAnnounceConfirmList\":["
                + "{\"tid\":\"s\",\"name\":\"符合标准\",\"supplierList\":[{\"supplierId\":81,\"supplierName\":\"甲\",\"supplierFlag\":1}]},"
                + "{\"tid\":\"a\",\"name\":\"资格\"},{\"tid\":\"a1\",\"tpid\":\"a\",\"name\":\"资质\",\"supplierList\":[{\"supplierId\":82,\"supplierName\":\"乙\",\"supplierFlag\":2}]}]}";
        // The reply is expected to nest the items: two top-level entries, the child's supplier
        // reachable under the first one, and the item sent as "s" moved to the last place.
        mvc(SERVICE).perform(post(SERVICE, "/reviewAnnounce/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("PBGC")))
                .andExpect(jsonPath("$.data.reviewAnnounceConfirmList.length()").value(2))
                .andExpect(jsonPath("$.data.reviewAnnounceConfirmList[0].children[0].supplierList[0].supplierName").value("乙"))
                .andExpect(jsonPath("$.data.reviewAnnounceConfirmList[1].name").value("符合标准"));
        // The stored child row must point at its parent's id through parent_id, which shows the
        // tid/tpid pairs were turned into real keys.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_procurement_review_announce_confirm c JOIN ejc_procurement_review_announce_confirm p"
                + " ON c.parent_id = p.id WHERE c.name = '资质' AND p.name = '资格'", Integer.class));
        // An announcement now exists for project 703, and queryExist is expected to answer code 1
        // for it.
        mvc(SERVICE).perform(post(SERVICE, "/reviewAnnounce/queryExist").content("{\"purchaseProjectId\":703}")).andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void queryListShowsTheResultsAndTheCallersOwnOpenBillsExportAndDelete() throws Exception {
        // PB-2 gets employee 5 as owner; this request sends no employeeId header, and only PB-1 is
        // expected in the list.
        jdbcTemplate.update("UPDATE ejc_procurement_review_announce SET employee_id = 5 WHERE id = 12402");
        mvc(SERVICE).perform(post(SERVICE, "/reviewAnnounce/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"businessType\":{\"type\":\"eq\",\"value\":\"1\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("PB-1"));
        // The export reply is the raw xlsx bytes, which POI reads back below.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/reviewAnnounce/excelExport").content("{\"params\":{\"businessType\":{\"type\":\"eq\",\"value\":\"1\"}}}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // POI indexes are zero-based, so this is the third cell of the sheet's second row.
            assertEquals("项目经理部", workbook.getSheetAt(0).getRow(1).getCell(2).getStringCellValue());
        }
        // The reference list is expected to count both stored announcements, unlike the filtered
        // queryList above.
        mvc(SERVICE).perform(get(SERVICE, "/reviewAnnounce/refReviewAnnounceData?pageNumber=1&pageSize=10")).andExpect(jsonPath("$.data.total").value(2));
        // The id is sent as a JSON string.
        mvc(SERVICE).perform(post(SERVICE, "/reviewAnnounce/delete").content("[{\"id\":\"12401\"}]")).andExpect(jsonPath("$.code").value(0));
        // Delete is expected to keep the row and set dr to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_procurement_review_announce WHERE id = 12401", Integer.class));
    }

    @Test
    void queryListShowsOthersOpenBillsToAnEmployeeWithTheBillPurview() throws Exception {
        // Removing the purview row first lets the insert below run again on a database left behind
        // by an earlier run.
        jdbcTemplate.update("DELETE FROM ejc_permission_bill_purview WHERE id = 12431");
        // Grants employee 5 a bill purview for the bill type shown.
        jdbcTemplate.update("INSERT INTO ejc_permission_bill_purview (id, tenant_id, bill_type, employee_id, dr) VALUES (12431, 1, 'BT202512000043', 5, 0)");
        // PB-2 now belongs to employee 6, so employee 5 can reach it only through the purview.
        jdbcTemplate.update("UPDATE ejc_procurement_review_announce SET employee_id = 6 WHERE id = 12402");
        mvc(SERVICE).perform(post(SERVICE, "/reviewAnnounce/queryList").header("employeeId", 5)
                .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"businessType\":{\"type\":\"eq\",\"value\":\"1\"}}}"))
                .andExpect(jsonPath("$.data.total").value(2));
        // Removes the purview again so that other tests list without this extra grant.
        jdbcTemplate.update("DELETE FROM ejc_permission_bill_purview WHERE id = 12431");
    }
}
