/*
 * Exercises the approval endpoints against seeded rows. The tests cover saving an approval with
 * its confirm tree and lot suppliers, listing a project's confirm items as a tree, and paging,
 * exporting, referring and deleting approvals. Each test starts from a reseed. The reseed empties
 * the approval tables, inserts two approvals for projects 601 and 602, and adds a two-item confirm
 * tree for project 603, so no test depends on another test's writes.
 */
package com.lorlalio.business.procurement.perform.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ApproveControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    /**
     * The org and the bill code rule use INSERT IGNORE because they stay in place between tests;
     * the approval tables are cleared so that fixed ids such as 12301 can be inserted again.
     */
    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        for (String table : new String[]{"approve", "approve_confirm", "approve_supplier", "approve_supplier_sell", "approve_supplier_all", "purchase_project_confirm"}) {
            jdbcTemplate.update("DELETE FROM ejc_procurement_" + table);
        }
        // New approvals are expected to take bill codes that start with this rule's prefix SPHW,
        // as the save test checks.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (12311, 1, 'APPROVE_HW_CODE', 'SPHW', 4, 0)");
        // 12301 belongs to project 601 with business type 2, permission type 2 and nobid method 3,
        // the values the export test reads back as names; 12302 belongs to project 602 with
        // business type 1 and result_flag 0.
        jdbcTemplate.update("INSERT INTO ejc_procurement_approve (id, tenant_id, bill_code, bill_state, purchase_project_id, purchase_project_name,"
                + " business_type, permission_type, nobid_method, org_id, result_flag, dr) VALUES (12301, 1, 'SP-1', 1, 601, '一号项目', '2', 2, 3, 1, 1, 0),"
                + " (12302, 1, 'SP-2', 0, 602, '二号项目', '1', 1, 1, 1, 0, 0)");
        // The tid/tpid pair links the two rows: 'a1' names 'a' as its parent, so 营业执照 is expected
        // nested under 资格审查.
        jdbcTemplate.update("INSERT INTO ejc_procurement_purchase_project_confirm (id, tenant_id, pid, tid, tpid, name, dr) VALUES"
                + " (12321, 1, 603, 'a', NULL, '资格审查', 0), (12322, 1, 603, 'a1', 'a', '营业执照', 0)");
    }

    @Test
    void saveOrUpdateStoresTheItemsTheirSuppliersAndTheLotsAndQueryDetailGivesThemBack() throws Exception {
        // The body sends the child item flat beside its parent, marked tpid a, plus two lots with
        // one supplier each; the response is expected to nest the child and leave one top-level
        // item.
        String body = "{\"purchaseProjectId\":603,\"purchaseProjectName\":\"三号项目\",\"businessType\":\"2\",\"orgId\":1,"
                + "\"approveConfirmList\":[{\"tid\":\"a\",\"name\":\"资格审查\",\"supplierList\":[{\"supplierId\":71,\"supplierName\":\"甲\"}]},"
                + "{\"tid\":\"a1\",\"tpid\":\"a\",\"name\":\"营业执照\"}],"
                + "\"lotSupplierList\":[[{\"supplierId\":71,\"supplierName\":\"甲\",\"lot\":1,\"rankNum\":1}],[{\"supplierId\":72,\"supplierName\":\"乙\",\"lot\":2}]]}";
        mvc(SERVICE).perform(post(SERVICE, "/approve/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("SPHW")))
                .andExpect(jsonPath("$.data.approveConfirmList.length()").value(1))
                .andExpect(jsonPath("$.data.approveConfirmList[0].supplierList[0].supplierName").value("甲"))
                .andExpect(jsonPath("$.data.approveConfirmList[0].children[0].name").value("营业执照"))
                .andExpect(jsonPath("$.data.lotSupplierList.length()").value(2))
                .andExpect(jsonPath("$.data.lotSupplierList[1][0].supplierName").value("乙"));
        // Both lot suppliers must be stored as sell rows of the new approval, which is found by
        // project 603 and result_flag 0.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_procurement_approve_supplier_sell s JOIN ejc_procurement_approve a"
                + " ON s.pid = a.id WHERE a.purchase_project_id = 603 AND a.result_flag = 0", Integer.class));
        // Project 601 already has approval 12301, so a second save for it and the existence check
        // both answer code 1.
        mvc(SERVICE).perform(post(SERVICE, "/approve/saveOrUpdate").content("{\"purchaseProjectId\":601}")).andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/approve/queryExist").content("{\"purchaseProjectId\":601}")).andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void queryListByPurchaseProjectIdAnswersTheProjectsConfirmItemsAsATree() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/approve/queryListByPurchaseProjectId?purchaseProjectId=603"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].children[0].name").value("营业执照"));
    }

    @Test
    void queryListExportRefAndDelete() throws Exception {
        // Only 12302 matches both the search text 二号 and business type 1, so the total is 1.
        mvc(SERVICE).perform(post(SERVICE, "/approve/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"二号\",\"params\":{\"businessType\":{\"type\":\"eq\",\"value\":\"1\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("SP-2"));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/approve/excelExport").content("{\"params\":{\"businessType\":{\"type\":\"eq\",\"value\":\"2\"}}}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Row 1 is the first row after the header; columns 3 to 5 hold the names of business
            // type 2, permission type 2 and nobid method 3 of approval 12301.
            assertEquals("货物|二级集采|询价采购", workbook.getSheetAt(0).getRow(1).getCell(3).getStringCellValue() + "|"
                    + workbook.getSheetAt(0).getRow(1).getCell(4).getStringCellValue() + "|" + workbook.getSheetAt(0).getRow(1).getCell(5).getStringCellValue());
        }
        // With no condition given, the ref page counts both seeded approvals.
        mvc(SERVICE).perform(get(SERVICE, "/approve/refApproveData?pageNumber=1&pageSize=10")).andExpect(jsonPath("$.data.total").value(2));
        // The delete is logical: the row stays and its dr becomes 1, as the next query shows.
        mvc(SERVICE).perform(post(SERVICE, "/approve/delete").content("[{\"id\":\"12301\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_procurement_approve WHERE id = 12301", Integer.class));
    }
}
