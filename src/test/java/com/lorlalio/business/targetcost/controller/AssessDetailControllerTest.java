/*
 * Exercises the assessDetail endpoints of ejc-targetcost-web against four seeded nodes and checks
 * which of them each query returns. Nodes 2611 and 2612 belong to company 1 under duty 2690, and
 * node 2613 belongs to project department 2601 under another duty. Node 2614 belongs to org 99,
 * whose analysis the caller is refused. One of company 1's nodes lies in the past and one next
 * week, so the count of passed nodes and the nearest coming date can both be checked.
 */
package com.lorlalio.business.targetcost.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 考核节点 of target duties, and the node analysis of an org's projects: how many nodes, how many
 * passed, the nearest one to come.
 */
class AssessDetailControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-targetcost-web";

    /**
     * Computed once when the class loads, from the day the tests run, and used both as a seed date
     * and as an expected answer.
     */
    static final String NEXT_WEEK = LocalDate.now().plusDays(7).toString();

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_targetcost_assess_detail");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // INSERT IGNORE leaves an existing org 1 untouched, so its type is set here if it was left
        // empty. Org 2601 is then added as a type-5 child of it.
        jdbcTemplate.update("UPDATE ejc_org_org SET org_type = 1 WHERE id = 1 AND org_type IS NULL");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES (2601, 1, 'ORG2601', '项目部', 1, 5, 0)");
        // The placeholders fill in order: 2612 next week, 2613 in 30 days and 2614 next week. Node
        // 2613 has no org_id and is tied to an org only through project_department_id.
        jdbcTemplate.update("INSERT INTO ejc_targetcost_assess_detail (id, tenant_id, bill_code, org_id, project_department_id, parent_id, project_id,"
                + " project_name, assess_name, assess_time, dr) VALUES"
                + " (2611, 1, 'KH-1', 1, NULL, 2690, 77, '一号楼', '基础', '2020-01-01', 0),"
                + " (2612, 1, 'KH-2', 1, NULL, 2690, 77, '一号楼', '主体', ?, 0),"
                + " (2613, 1, 'KH-3', NULL, 2601, 2691, 78, '二号楼', '基础', ?, 0),"
                + " (2614, 1, 'KH-4', 99, NULL, 2692, 79, '外单位', '基础', ?, 0)", NEXT_WEEK, LocalDate.now().plusDays(30).toString(), NEXT_WEEK);
    }

    @Test
    void saveOrUpdateStoresANodeWithABillCode() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/assessDetail/saveOrUpdate").content("{\"parentId\":2690,\"assessName\":\"装修\",\"assessTime\":\"2030-05-01\"}"))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty()).andExpect(jsonPath("$.data.assessTime").value("2030-05-01"));
        assertEquals("2030-05-01", jdbcTemplate.queryForObject("SELECT DATE(assess_time) FROM ejc_targetcost_assess_detail WHERE assess_name = '装修'",
                String.class));
    }

    @Test
    void queryDetailAndDeleteWorkOnOneNode() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/assessDetail/queryDetail?id=2611")).andExpect(jsonPath("$.data.assessName").value("基础"));
        // Deletion keeps the row and sets dr to 1.
        mvc(SERVICE).perform(post(SERVICE, "/assessDetail/delete").content("[{\"id\":\"2611\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_targetcost_assess_detail WHERE id = 2611", Integer.class));
    }

    @Test
    void queryListAnswersTheNodesOfTheCallersCompanies() throws Exception {
        // The total is 2 because only 2611 and 2612 carry org_id 1, while 2613 has no org_id and
        // 2614 is in org 99.
        mvc(SERVICE).perform(post(SERVICE, "/assessDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void refAssessDetailDataAnswersTheNodesOfADuty() throws Exception {
        // dutyId is matched against parent_id, and 2611 and 2612 share 2690.
        mvc(SERVICE).perform(get(SERVICE, "/assessDetail/refAssessDetailData?pageNumber=1&pageSize=10")
                .param("condition", "{\"dutyId\":2690}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void excelExportWritesTheNodesOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/assessDetail/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 2 means the first sheet's last row is its third.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void queryNodalAnalysisCountsTheNodesOfEachProjectOfTheOrgs() throws Exception {
        // Project 79 of org 99 is left out. Project 77 has two nodes, one of them passed because
        // its 2020 date is behind today, and its nearest date is next week.
        mvc(SERVICE).perform(get(SERVICE, "/assessDetail/queryNodalAnalysis"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].projectName").value("一号楼"))
                .andExpect(jsonPath("$.data[0].assessNum").value(2))
                .andExpect(jsonPath("$.data[0].passedNum").value(1))
                .andExpect(jsonPath("$.data[0].latestDate").value(NEXT_WEEK))
                .andExpect(jsonPath("$.data[1].projectName").value("二号楼"));
    }

    @Test
    void queryNodalAnalysisNumAndLatestDateAnswerForOneOrg() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/assessDetail/queryNodalAnalysisNum?orgId=1"))
                .andExpect(jsonPath("$.data.assessNum").value(2)).andExpect(jsonPath("$.data.passedNum").value(1));
        // Org 2601 finds node 2613 through its project department, so its latest date is 30 days
        // out.
        mvc(SERVICE).perform(get(SERVICE, "/assessDetail/queryNodalLatestDate?orgId=2601"))
                .andExpect(jsonPath("$.data.latestDate").value(LocalDate.now().plusDays(30).toString()));
    }

    @Test
    void theNodeAnalysisOfAnOrgOutsideTheCallersOrgsIsRefused() throws Exception {
        // Org 99 holds node 2614 but is outside the caller's orgs, so all three analysis endpoints
        // answer code 1.
        mvc(SERVICE).perform(get(SERVICE, "/assessDetail/queryNodalAnalysis?orgId=99"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("查询失败，无权查看该组织数据。"));
        mvc(SERVICE).perform(get(SERVICE, "/assessDetail/queryNodalAnalysisNum?orgId=99")).andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(get(SERVICE, "/assessDetail/queryNodalLatestDate?orgId=99")).andExpect(jsonPath("$.code").value(1));
    }
}
