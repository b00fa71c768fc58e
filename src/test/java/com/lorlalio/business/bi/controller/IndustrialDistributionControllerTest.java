/*
 * Exercises the BI service's industrial distribution controller over nodes seeded before each
 * test: three for tenant 1 and one for tenant 2, plus one unit row under each of two child nodes.
 * The read tests expect 3 nodes, so the list, export, reference and BI views must all leave out
 * the other tenant's node. Write tests check the stored row directly.
 */
package com.lorlalio.business.bi.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class IndustrialDistributionControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-bi-web";

    @BeforeEach
    void seed() {
        // The org row is added only if missing; the node tables are emptied and reseeded each
        // time, so tests that change them do not affect each other.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_bi_industrial_distribution");
        jdbcTemplate.update("DELETE FROM ejc_bi_industrial_distribution_detail");
        // 31101 is a root, 31103 points at it by parent_id, and 31102 carries a parent_id that
        // matches no seeded node but names the same parent; 31104 belongs to tenant 2.
        jdbcTemplate.update("INSERT INTO ejc_bi_industrial_distribution (id, tenant_id, name, count, parent_id, parent_name, dr) VALUES"
                + " (31101, 1, '建筑业', 5, NULL, NULL, 0), (31102, 1, '钢结构', 3, 726351188055871553, '建筑业', 0),"
                + " (31103, 1, '装饰', 2, 31101, '建筑业', 0), (31104, 2, '他租户', 1, NULL, NULL, 0)");
        // Units are attached through zhu_id: 31111 under 31102 and 31112 under 31103, so root
        // 31101 has none.
        jdbcTemplate.update("INSERT INTO ejc_bi_industrial_distribution_detail (id, tenant_id, zhu_id, dept_name, address, dr) VALUES"
                + " (31111, 1, 31102, '钢构公司', 'http://steel', 0), (31112, 1, 31103, '装饰公司', 'http://deco', 0)");
    }

    @Test
    void saveOrUpdateStoresTheNodeWithABillCode() throws Exception {
        // Saving draws its bill code from the Invoice_Open_Apply_Code rule, seeded here only if
        // missing.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/industrialDistribution/saveOrUpdate").content("{\"name\":\"新能源\",\"count\":4}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        // The count sent as a JSON number is stored as given.
        assertEquals(4, jdbcTemplate.queryForObject("SELECT count FROM ejc_bi_industrial_distribution WHERE name = '新能源'", Integer.class));
    }

    @Test
    void queryDetailAnswersTheNode() throws Exception {
        // parentName comes back as the stored parent_name, even though 31102's parent_id matches
        // no node.
        mvc(SERVICE).perform(get(SERVICE, "/industrialDistribution/queryDetail?id=31102"))
                .andExpect(jsonPath("$.data.name").value("钢结构")).andExpect(jsonPath("$.data.parentName").value("建筑业"));
    }

    @Test
    void deleteMarksTheNodesDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/industrialDistribution/delete").content("[{\"id\":\"31101\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Delete is soft: the row stays, with dr set to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_bi_industrial_distribution WHERE id = 31101", Integer.class));
    }

    @Test
    void queryListAnswersThePageOfTheTenantsNodes() throws Exception {
        // The total is 3 because the tenant 2 node is excluded; a page size of 2 cuts the records
        // to 2.
        mvc(SERVICE).perform(post(SERVICE, "/industrialDistribution/queryList").content("{\"pageIndex\":1,\"pageSize\":2}"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.records.length()").value(2));
    }

    @Test
    void excelExportWritesTheTenantsNodes() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/industrialDistribution/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 3 means row 0 plus the three tenant nodes in rows 1
            // to 3.
            assertEquals(3, workbook.getSheetAt(0).getLastRowNum());
            // The name is in cell 1, and row 1 holds the first node, 31101.
            assertEquals("建筑业", workbook.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }
    }

    @Test
    void refIndustrialDistributionDataAnswersTheAskedPage() throws Exception {
        // Page 2 of size 2 over 3 nodes holds the 1 node left after the first 2.
        mvc(SERVICE).perform(get(SERVICE, "/industrialDistribution/refIndustrialDistributionData?pageNumber=2&pageSize=2"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.records.length()").value(1));
    }

    @Test
    void queryBIDetailAnswersTheNodesWithTheirUnitsAndTheLinksToTheirParents() throws Exception {
        // The nodes come back in seeded order: 31101, with no parent_id, is category 0 with no
        // units; 31102 is category 1 with symbolSize 3, its count, and its unit's dept_name as
        // unitName; 31103's unit gives its address as url. Two links are expected, the second
        // running from the parent name to 31103's name.
        mvc(SERVICE).perform(get(SERVICE, "/industrialDistribution/queryBIDetail?orgId=1&dateIn=2024"))
                .andExpect(jsonPath("$.data.biDataVOS.length()").value(3))
                .andExpect(jsonPath("$.data.biDataVOS[0].category").value(0))
                .andExpect(jsonPath("$.data.biDataVOS[0].unitList.length()").value(0))
                .andExpect(jsonPath("$.data.biDataVOS[1].category").value(1))
                .andExpect(jsonPath("$.data.biDataVOS[1].symbolSize").value(3))
                .andExpect(jsonPath("$.data.biDataVOS[1].unitList[0].unitName").value("钢构公司"))
                .andExpect(jsonPath("$.data.biDataVOS[2].unitList[0].url").value("http://deco"))
                .andExpect(jsonPath("$.data.biLinksVOS.length()").value(2))
                .andExpect(jsonPath("$.data.biLinksVOS[1].source").value("建筑业"))
                .andExpect(jsonPath("$.data.biLinksVOS[1].target").value("装饰"));
    }
}
