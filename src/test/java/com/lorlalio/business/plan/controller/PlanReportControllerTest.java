/*
 * Tests the plan report endpoints of the probudget service, which list and export cost and profit
 * documents held in two search indexes. The seed writes org 1 and its child 14901 to the database
 * and indexes documents through the Elasticsearch client. Matching rows are mixed with rows of org
 * 99999 and of tenant 2, so each case can check which rows a search or export keeps.
 */
package com.lorlalio.business.plan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.support.WriteRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.xcontent.XContentType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class PlanReportControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-probudget-web";

    private static final String COST = "ejc_probudget_report_cost";

    private static final String PROFIT = "ejc_probudget_report_profit";

    /**
     * Client used only to bulk-index the seed documents that the endpoints then list and export.
     */
    @Autowired
    private RestHighLevelClient client;

    /**
     * Builds one index request with a fixed id and a JSON source for the bulk seed.
     */
    private IndexRequest doc(String index, String id, String source) {
        return new IndexRequest(index).id(id).source(source, XContentType.JSON);
    }

    @BeforeEach
    void seed() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES (14901, 1, 'ORG14901', '一分部', 1, 1, 0)");
        // Clearing the es_stub_doc rows of both index names before the bulk write keeps documents
        // from other runs out of the results.
        jdbcTemplate.update("DELETE FROM es_stub_doc WHERE index_name IN (?, ?)", COST, PROFIT);
        // IMMEDIATE refresh makes the documents searchable as soon as bulk returns, so the cases
        // need no wait.
        client.bulk(new BulkRequest().setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE)
                .add(doc(COST, "1", "{\"tenantId\":\"1\",\"orgId\":\"14901\",\"projectName\":\"甲楼\",\"realCost\":120.5}"))
                .add(doc(COST, "2", "{\"tenantId\":\"1\",\"orgId\":\"14901\",\"projectName\":\"乙楼\",\"realCost\":7}"))
                .add(doc(COST, "3", "{\"tenantId\":\"1\",\"orgId\":\"99999\",\"projectName\":\"甲厂\"}"))
                .add(doc(COST, "4", "{\"tenantId\":\"2\",\"orgId\":\"14901\",\"projectName\":\"甲库\"}"))
                .add(doc(PROFIT, "1", "{\"tenantId\":\"1\",\"orgId\":\"14901\",\"projectName\":\"甲楼\",\"parentOrgName\":\"一公司\",\"planProfit\":30}"))
                .add(doc(PROFIT, "2", "{\"tenantId\":\"1\",\"orgId\":\"1\",\"projectName\":\"乙楼\",\"parentOrgName\":\"甲区\",\"planProfit\":5}"))
                .add(doc(PROFIT, "3", "{\"tenantId\":\"1\",\"orgId\":\"99999\",\"projectName\":\"甲厂\"}")), RequestOptions.DEFAULT);
    }

    @Test
    void costListFindsTheTenantsRowsOfTheCallersOrgAndItsChildrenBySearchText() throws Exception {
        // Of the three cost documents containing 甲, only 甲楼 counts: 甲厂 belongs to org 99999 and 甲库
        // to tenant 2.
        mvc(SERVICE).perform(post(SERVICE, "/planReport/queryCostList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"甲\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].projectName").value("甲楼"))
                .andExpect(jsonPath("$.data.records[0].realCost").value(120.5));
    }

    @Test
    void profitListFindsTheRowsOfTheCallersOrgsByProjectOrParentOrgName() throws Exception {
        // 甲 matches 甲楼 by project name and 乙楼 by its parent org name 甲区, while 甲厂 of org 99999 is
        // excluded, giving a total of 2.
        mvc(SERVICE).perform(post(SERVICE, "/planReport/queryProfitList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"甲\"}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].projectName").value("甲楼"))
                .andExpect(jsonPath("$.data.records[1].parentOrgName").value("甲区"));
    }

    @Test
    void costAndProfitExportsWriteTheRowsOfTheCallersOrgs() throws Exception {
        byte[] cost = mvc(SERVICE).perform(post(SERVICE, "/planReport/excelCostExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(cost))) {
            XSSFSheet sheet = book.getSheetAt(0);
            // getLastRowNum is zero-based, so 2 means row 0 plus the two tenant-1, org-14901 cost
            // rows in rows 1 and 2; column 4 carries realCost.
            assertEquals(2, sheet.getLastRowNum());
            assertEquals("甲楼", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals(120.5, sheet.getRow(1).getCell(4).getNumericCellValue());
        }
        byte[] profit = mvc(SERVICE).perform(post(SERVICE, "/planReport/excelProfitExport").content("{\"searchText\":\"甲楼\"}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(profit))) {
            XSSFSheet sheet = book.getSheetAt(0);
            // Searching 甲楼 leaves one profit row, whose planProfit of 30 is in column 4.
            assertEquals(1, sheet.getLastRowNum());
            assertEquals(30, sheet.getRow(1).getCell(4).getNumericCellValue());
        }
    }

    @Test
    void costExportFindsTheRowsTheListShowsForTheSearchText() throws Exception {
        byte[] cost = mvc(SERVICE).perform(post(SERVICE, "/planReport/excelCostExport").content("{\"searchText\":\"甲\"}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(cost))) {
            // The export filters by search text as the list does, leaving the single 甲楼 row.
            assertEquals(1, book.getSheetAt(0).getLastRowNum());
            assertEquals("甲楼", book.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }
    }

    @Test
    void initCostPutsTheIndexMapping() throws Exception {
        // Only the success code is checked; the mapping itself is not inspected.
        mvc(SERVICE).perform(get(SERVICE, "/planReport/initCost")).andExpect(jsonPath("$.code").value(0));
    }
}
