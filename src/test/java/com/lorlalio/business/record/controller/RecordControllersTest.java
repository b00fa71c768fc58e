/*
 * Checks the six record controllers of the ejc-businessplan-web service with one shared round trip
 * each, then special behaviour of four of them. Those cases are a save that fails without a code
 * rule, organization filtering of the funds planning list and export, plan project rows read back
 * as a tree, and the project overview detail listing its own record. Before each test a bill code
 * rule with prefix CGDD is seeded, along with organization 1 and its child 10011. INSERT IGNORE
 * keeps any rows already present.
 */
package com.lorlalio.business.record.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The record controllers of the business planning service: each saves, reads, lists, refers,
 * exports and deletes its records.
 */
class RecordControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-businessplan-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, parent_id, dr)"
                + " VALUES (10011, 1, 'ORG10011', '一公司项目部', 2, 1, 0)");
    }

    @Test
    void everyRecordControllerSavesReadsListsRefersExportsAndDeletes() throws Exception {
        // Each pair is a controller path and the table it writes; the same round trip runs for
        // every pair in turn.
        String[][] records = {{"recordFundrecoveryplan", "ejc_record_businessplan_fundrecoveryplan"},
                {"recordFundsplanning", "ejc_record_businessplan_fundsplanning"},
                {"recordMaintarget", "ejc_record_businessplan_maintarget"},
                {"recordOrgstructure", "ejc_record_busniessplan_orgstructure"},
                {"recordPlanproject", "ejc_record_businessplan_planproject"},
                {"recordProjoverview", "ejc_record_businessplan_projoverview"}};
        for (String[] record : records) {
            String path = "/" + record[0];
            // The table is emptied first, so the single-row queries below find exactly the saved
            // record.
            jdbcTemplate.update("DELETE FROM " + record[1]);
            // One body serves all six controllers: orgId 1 and an empty planprojectdetailEntities
            // list.
            mvc(SERVICE).perform(post(SERVICE, path + "/saveOrUpdate").content("{\"orgId\":\"1\",\"planprojectdetailEntities\":[]}"))
                    .andExpect(jsonPath("$.code").value(0));
            String billCode = jdbcTemplate.queryForObject("SELECT bill_code FROM " + record[1] + " WHERE tenant_id = 1", String.class);
            // The bill code is generated from the CGDD rule seeded before the test.
            assertTrue(billCode.startsWith("CGDD"), record[0] + ": " + billCode);
            Long id = jdbcTemplate.queryForObject("SELECT id FROM " + record[1], Long.class);
            mvc(SERVICE).perform(get(SERVICE, path + "/queryDetail?id=" + id)).andExpect(jsonPath("$.data.billCode").value(billCode));
            mvc(SERVICE).perform(post(SERVICE, path + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                    .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value(billCode));
            // The reference path is built from the controller path with its first letter raised;
            // for example, recordMaintarget gives /refRecordMaintargetData.
            String ref = "/ref" + Character.toUpperCase(record[0].charAt(0)) + record[0].substring(1) + "Data?pageNumber=1&pageSize=10";
            // The id is compared as a string, so the reference listing serializes ids as text.
            mvc(SERVICE).perform(get(SERVICE, path + ref)).andExpect(jsonPath("$.data.records[0].id").value(id.toString()));
            byte[] file = mvc(SERVICE).perform(post(SERVICE, path + "/excelExport").content("{}"))
                    .andReturn().getResponse().getContentAsByteArray();
            try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
                // Row 0 of the export holds headings, so the saved record is row 1, with its bill
                // code in the first cell.
                assertEquals(billCode, workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
            }
            // Delete takes a JSON array of objects whose ids are strings.
            mvc(SERVICE).perform(post(SERVICE, path + "/delete").content("[{\"id\":\"" + id + "\"}]")).andExpect(jsonPath("$.code").value(0));
            // The deleted record stays in the table with dr 1.
            assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + record[1] + " WHERE id = " + id, Integer.class));
        }
    }

    @Test
    void saveOrUpdateStoresNothingWithoutACodeRule() throws Exception {
        // Removing the rule makes bill code generation fail. The save must then answer code 1 with
        // the shown message and store nothing.
        jdbcTemplate.update("DELETE FROM ejc_support_billcode_rule WHERE rule_code = 'Invoice_Open_Apply_Code'");
        jdbcTemplate.update("DELETE FROM ejc_record_businessplan_maintarget");
        mvc(SERVICE).perform(post(SERVICE, "/recordMaintarget/saveOrUpdate").content("{}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("网络异常， 编码生成失败， 请稍后再试"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_record_businessplan_maintarget", Integer.class));
    }

    @Test
    void fundsPlanningListAndExportShowTheRecordsOfTheCallersOrgAndTheOrgsBelow() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_record_businessplan_fundsplanning");
        // Three plans: one for organization 1, one for its child 10011 and one for organization
        // 99, which the seed places under neither.
        jdbcTemplate.update("INSERT INTO ejc_record_businessplan_fundsplanning (id, tenant_id, bill_code, org_id, dr) VALUES"
                + " (10021, 1, 'ZJ-1', 1, 0), (10022, 1, 'ZJ-2', 10011, 0), (10023, 1, 'ZJ-3', 99, 0)");
        // The expected total of 2 keeps the plans of organizations 1 and 10011 and drops the one
        // of 99.
        mvc(SERVICE).perform(post(SERVICE, "/recordFundsplanning/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/recordFundsplanning/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 2 means one heading row and two data rows; the
            // export filters the same way as the list.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void planProjectIsSavedWithItsRowsAndReadBackAsATree() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_record_businessplan_planproject");
        jdbcTemplate.update("DELETE FROM ejc_record_businessplan_planprojectdetail");
        // Rows are linked by tid and tpid: row 2 points at row 1, while rows 1 and 3 have no
        // parent.
        mvc(SERVICE).perform(post(SERVICE, "/recordPlanproject/saveOrUpdate").content("{\"planprojectdetailEntities\":["
                        + "{\"tid\":\"1\",\"categoryAndName\":\"科技\",\"sort\":1},"
                        + "{\"tid\":\"2\",\"tpid\":\"1\",\"categoryAndName\":\"专利\",\"sort\":2,\"targetAmount\":30},"
                        + "{\"tid\":\"3\",\"categoryAndName\":\"质量\",\"sort\":3}]}"))
                .andExpect(jsonPath("$.code").value(0));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_record_businessplan_planproject", Long.class);
        // All three rows are stored flat and tied to the plan through mid.
        assertEquals(3, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_record_businessplan_planprojectdetail WHERE mid = " + id, Integer.class));
        // The detail rebuilds the tree: rows 1 and 3 are the two roots, in sort order, and row 2
        // is the only child of row 1.
        mvc(SERVICE).perform(get(SERVICE, "/recordPlanproject/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.planprojectdetailEntities.length()").value(2))
                .andExpect(jsonPath("$.data.planprojectdetailEntities[0].categoryAndName").value("科技"))
                .andExpect(jsonPath("$.data.planprojectdetailEntities[0].children[0].categoryAndName").value("专利"))
                .andExpect(jsonPath("$.data.planprojectdetailEntities[1].categoryAndName").value("质量"));
    }

    @Test
    void projectOverviewDetailCarriesTheRecordAsProjectDetailAndAsContract() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_record_businessplan_projoverview");
        // The overview is inserted with no rows of its own for details or contracts.
        jdbcTemplate.update("INSERT INTO ejc_record_businessplan_projoverview (id, tenant_id, bill_code, dr) VALUES (10031, 1, 'GK-1', 0)");
        // The detail still lists the overview's own id under both projectdetailList and
        // projectcontractList, each entry marked with rowState add.
        mvc(SERVICE).perform(get(SERVICE, "/recordProjoverview/queryDetail?id=10031"))
                .andExpect(jsonPath("$.data.billCode").value("GK-1"))
                .andExpect(jsonPath("$.data.projectdetailList[0].id").value("10031"))
                .andExpect(jsonPath("$.data.projectdetailList[0].rowState").value("add"))
                .andExpect(jsonPath("$.data.projectcontractList[0].id").value("10031"))
                .andExpect(jsonPath("$.data.projectcontractList[0].rowState").value("add"));
    }
}
