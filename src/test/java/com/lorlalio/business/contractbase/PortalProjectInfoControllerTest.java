/*
 * Covers the portal project info bill through its endpoints, its client IPortalProjectInfoApi and
 * the shared approval callbacks under /billState. Every test starts with the info, change and
 * history tables emptied, org 1 seeded, and any market project set and project pool rows for bills
 * 54342 and 54353 removed. It then seeds its own rows through INSERT, whose value tuples must
 * follow its thirteen columns in order. Results are checked by reading tables back, so each test
 * depends on the tables and columns it queries as well as on the JSON it receives. The change
 * tests tie a project to its change bill through change_status and change_id.
 */
package com.lorlalio.business.contractbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.lorlalio.business.contractbase.home.api.IPortalProjectInfoApi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/** The home portal's project info: the bill, its submits, lookups, import, pushes and approval. */
class PortalProjectInfoControllerTest extends ContractbaseTestSupport {

    /**
     * Client whose queryListByCondition must give the same filtering as the HTTP endpoint of the
     * same name.
     */
    @Autowired
    private IPortalProjectInfoApi portalProjectInfoApi;

    /**
     * Each appended tuple lists id, tenant, dr, version, name, jt_code, code, org_id, unit_id,
     * project_id, engineering_type_id, desc12 and change_status, in that order.
     */
    private static final String INSERT = "INSERT INTO ejc_conbase_portal_project_info (id, tenant_id, dr, version, name, jt_code, code,"
            + " org_id, unit_id, project_id, engineering_type_id, desc12, change_status) VALUES ";

    @BeforeEach
    void clean() {
        for (String table : new String[]{"", "_change", "_change_his"}) {
            jdbcTemplate.update("DELETE FROM ejc_conbase_portal_project_info" + table);
        }
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Pool rows are deleted first because they are found only by joining to the stub project
        // set rows; deleting the set rows first would leave those pool rows unreachable and
        // behind.
        jdbcTemplate.update("DELETE p FROM ejc_share_project_pool_set p JOIN promarket_stub_project_set s ON p.source_id = s.id"
                + " WHERE s.source_bill_id IN (54342, 54353)");
        jdbcTemplate.update("DELETE FROM promarket_stub_project_set WHERE source_bill_id IN (54342, 54353)");
    }

    @Test
    void aProjectInfoIsSavedWithItsCodeFoundListedAndDeleted() throws Exception {
        // The rule with prefix XMXX gives the saved bill its code.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (54301, 1, 'PROTAL_PROJECT_INFO', 'XMXX', 4, 0)");
        // The body has no id, so the save inserts and answers the new id.
        String saved = ok(post(SERVICE, "/portalProjectInfo/saveOrUpdate").content("{\"name\":\"一号项目\",\"jtCode\":\"JT01\",\"desc12\":\"中国\"}"));
        Long id = JSON.parseObject(saved).getJSONObject("data").getLong("id");
        assertEquals("JT01", jdbcTemplate.queryForObject("SELECT jt_code FROM ejc_conbase_portal_project_info WHERE id = ?", String.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/portalProjectInfo/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.name").value("一号项目")).andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("XMXX")));
        // searchText JT01 is matched against the jt_code, and a total of 1 shows the search
        // narrowed the list to this bill.
        mvc(SERVICE).perform(post(SERVICE, "/portalProjectInfo/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"JT01\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].id").value(id));
        mvc(SERVICE).perform(get(SERVICE, "/portalProjectInfo/refPortalProjectInfoData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.records[0].jtCode").value("JT01"));
        // In the export, cell 1 of the first data row holds the jt_code.
        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, "/portalProjectInfo/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        assertEquals("JT01", new XSSFWorkbook(new ByteArrayInputStream(xlsx)).getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        // The delete is logical: dr becomes 1 and the row stays.
        ok(post(SERVICE, "/portalProjectInfo/delete").content("[{\"id\":" + id + "}]"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_conbase_portal_project_info WHERE id = ?", Integer.class, id));
    }

    @Test
    void batchSubmitsOpenProcessesAndAChangeSubmitCopiesTheProjectIntoAChangeBill() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (54302, 1, 'PROTAL_PROJECT_INFO_CHANGE', 'XMBG', 4, 0)");
        // Process rows are not among the tables the setup empties, so those for these bill ids are
        // removed here before the assertions query by bill_id.
        jdbcTemplate.update("DELETE FROM ejc_bpm_process WHERE bill_id IN (54311, 54312)");
        jdbcTemplate.update(INSERT + "(54311, 1, 0, 1, '一号项目', 'JT01', 'XM01', 1, NULL, NULL, NULL, NULL, NULL)");
        // An empty detailList is refused before any process is opened.
        refused(post(SERVICE, "/portalProjectInfo/batchSubmit").content("{\"detailList\":[]}"));
        // The billTypeCode sent is the one stored on the opened process row.
        ok(post(SERVICE, "/portalProjectInfo/batchSubmit").content("{\"billTypeCode\":\"BT_PROJECT_INFO\",\"path\":\"info\",\"detailList\":[{\"id\":54311,\"orgId\":1}]}"));
        assertEquals("BT_PROJECT_INFO", jdbcTemplate.queryForObject("SELECT bill_type_code FROM ejc_bpm_process WHERE bill_id = 54311", String.class));

        // Submitting for change copies project 54311 into a change bill coded by the XMBG rule and
        // points the project's change_status and change_id at it; the process count is taken by
        // the change bill's id, not the project's.
        ok(post(SERVICE, "/portalProjectInfo/batchSubmitForChange").content("{\"billTypeCode\":\"BT_PROJECT_INFO_CHANGE\",\"path\":\"change\",\"detailList\":[{\"id\":54311,\"orgId\":1}]}"));
        Long changeId = jdbcTemplate.queryForObject("SELECT id FROM ejc_conbase_portal_project_info_change WHERE info_source_id = 54311 AND name = '一号项目'"
                + " AND bill_code LIKE 'XMBG%'", Long.class);
        assertEquals(Arrays.asList(1L, changeId), jdbcTemplate.queryForObject("SELECT change_status, change_id FROM ejc_conbase_portal_project_info WHERE id = 54311",
                (rs, i) -> Arrays.asList(rs.getLong(1), rs.getLong(2))));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_bpm_process WHERE bill_id = ?", Integer.class, changeId));
    }

    @Test
    void queryListByConditionFiltersByTypeCountryAndOrgNameAlsoThroughTheClient() throws Exception {
        // Two project categories; the condition query below filters by their names, not by their
        // ids.
        jdbcTemplate.update("DELETE FROM ejc_support_defdoc_detail WHERE id IN (54321, 54322)");
        jdbcTemplate.update("INSERT INTO ejc_support_defdoc_detail (id, tenant_id, def_code, code, name, dr) VALUES"
                + " (54321, 1, 'project_category', '01', '房建', 0), (54322, 1, 'project_category', '02', '市政', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, parent_id, dr) VALUES (54323, 1, 'ORG54323', '华东分公司', 2, 1, 0)");
        // 54324 and 54326 have category 54321 and 54325 the other; 54324 and 54325 have unit_id
        // 54323 and 54326 has unit 1; desc12 holds the country.
        jdbcTemplate.update(INSERT + "(54324, 1, 0, 1, '甲项目', 'JT1', 'XM1', 1, 54323, NULL, 54321, '中国', NULL),"
                + " (54325, 1, 0, 1, '乙项目', 'JT2', 'XM2', 1, 54323, NULL, 54322, '中国', NULL), (54326, 1, 0, 1, '丙项目', 'JT3', 'XM3', 1, 1, NULL, 54321, '越南', NULL)");
        // projectType keeps 54324 and 54326, and country takes a comma-separated list, so both
        // countries stay and the result has 2 rows.
        mvc(SERVICE).perform(get(SERVICE, "/portalProjectInfo/queryListByCondition?projectType=房建&country=中国,越南"))
                .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[0].projectTypeName").value("房建"));
        // The orgName 华东 is only a part of the name of unit 54323, yet it matches, and of the two
        // projects of that type only 54324 has that unit.
        mvc(SERVICE).perform(get(SERVICE, "/portalProjectInfo/queryListByCondition?projectType=房建&orgName=华东"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].name").value("甲项目"));
        // Through the client, the first, third and fifth arguments give the same type, country 中国
        // and org name filters, which leave 54324 alone.
        assertEquals("甲项目", portalProjectInfoApi.queryListByCondition("房建", null, "中国", null, "华东").getData().get(0).getName());
    }

    @Test
    void theDrawInfoImportFillsTheProjectsOfTheGroupCodes() throws Exception {
        // The import finds the project by the group code it reads from cell 4, so this project
        // carries that code as its jt_code.
        jdbcTemplate.update(INSERT + "(54331, 1, 0, 1, '甲项目', 'JT54331', 'XM1', 1, NULL, NULL, NULL, NULL, NULL)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_customer (id, tenant_id, code, name, dr) VALUES (54332, 1, 'C1', '建设集团', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (54335, 1, 'ORG54335', '导入公司', 2, 0)");
        jdbcTemplate.update("DELETE FROM ejc_conbase_main_data_dictionary");
        // Row 54333 is the country dictionary entry whose id the import stores as desc12_id.
        jdbcTemplate.update("INSERT INTO ejc_conbase_main_data_dictionary (id, tenant_id, dr, label, name, code_id, parent_id, desc3, desc4) VALUES"
                + " (54333, 1, 0, '国家地区', '中国', 'CN', '0', NULL, NULL), (54336, 1, 0, '产业链', '建筑', 'A', '0', NULL, NULL),"
                + " (54337, 1, 0, '产业领域', '房建', 'B', '0', NULL, NULL), (54338, 1, 0, '行政区划', '北京', NULL, NULL, '11', NULL)");
        jdbcTemplate.update("DELETE FROM ejc_support_defdoc_detail WHERE id = 54334");
        jdbcTemplate.update("INSERT INTO ejc_support_defdoc_detail (id, tenant_id, def_code, code, name, dr) VALUES (54334, 1, 'project_info_project_state', '01', '在建', 0)");
        // Thirty-five cells, all empty except those the import reads here: 4 group code, 5
        // customer, 12 org, 22 state, 23 level, 24 date and 29 country.
        String[] row = new String[35];
        Arrays.fill(row, "");
        row[4] = "JT54331";
        row[5] = "建设集团";
        row[12] = "导入公司";
        row[22] = "在建";
        row[23] = "2";
        row[24] = "2024-01-01";
        row[29] = "中国";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            // Row 0 is a header of placeholder names, and the data goes in row 1.
            Row header = workbook.createSheet().createRow(0);
            Row data = workbook.getSheetAt(0).createRow(1);
            for (int c = 0; c < row.length; c++) {
                header.createCell(c).setCellValue("列" + c);
                data.createCell(c).setCellValue(row[c]);
            }
            workbook.write(out);
        }
        // multipart builds the upload under the service prefix, and merge then takes any request
        // settings the upload lacks from the post builder.
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/portalProjectInfo/excelDcDrawInfoImport")
                .file(new MockMultipartFile("file", "projects.xlsx", null, out.toByteArray()));
        upload.merge(post(SERVICE, "/portalProjectInfo/excelDcDrawInfoImport"));
        mvc(SERVICE).perform(upload);
        // Each name resolves to an id: customer 54332 as the construction unit, org 54335 in
        // desc4_id with its code ORG54335 in desc5, state 54334; level 2 and the date are stored
        // as given, and country 54333 goes in desc12_id.
        assertEquals(Arrays.asList("54332", "54335", "ORG54335", "54334", "2", "2024-01-01", "54333"), jdbcTemplate.queryForObject(
                "SELECT gpm_construction_unit_id, desc4_id, desc5, project_state, project_level, DATE(desc33), desc12_id"
                        + " FROM ejc_conbase_portal_project_info WHERE id = 54331",
                (rs, i) -> Arrays.asList(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7))));
    }

    @Test
    void aProjectIsUploadedToTheGroupAndPushedToTheMarketOnlyWithItsOrg() throws Exception {
        // Date fields sent by both upload calls.
        String dates = ",\"desc23\":\"2024-01-01 00:00:00\",\"desc33\":\"2024-01-01 00:00:00\",\"desc34\":\"2024-12-31 00:00:00\","
                + "\"desc35\":\"2024-01-01 00:00:00\",\"desc36\":\"2024-12-31 00:00:00\"";
        // uploadProject answers with the project's jtCode as data, while uploadJTProject answers
        // with a map holding SYNRESULT and CODE.
        mvc(SERVICE).perform(post(SERVICE, "/portalProjectInfo/uploadProject").content("{\"name\":\"甲项目\",\"jtCode\":\"JT9\"" + dates + "}"))
                .andExpect(jsonPath("$.msg").value("项目信息上传成功！")).andExpect(jsonPath("$.data").value("JT9"));
        mvc(SERVICE).perform(post(SERVICE, "/portalProjectInfo/uploadJTProject").content("{\"name\":\"甲项目\",\"code\":\"XM9\"" + dates + "}"))
                .andExpect(jsonPath("$.data.SYNRESULT").value("成功")).andExpect(jsonPath("$.data.CODE").value("XM9"));

        // 54341 has no project_id and 54342 has project_id 1.
        jdbcTemplate.update(INSERT + "(54341, 1, 0, 1, '甲项目', 'JT1', 'XM1', 1, NULL, NULL, NULL, NULL, NULL),"
                + " (54342, 1, 0, 1, '乙项目', 'JT2', 'XM2', 1, NULL, 1, NULL, NULL, NULL)");
        // The push of 54341, the project without a project_id, is answered with this message
        // instead of a project set.
        mvc(SERVICE).perform(get(SERVICE, "/portalProjectInfo/pushProjectSet?id=54341")).andExpect(jsonPath("$.msg").value("项目名称不能为空"));
        // the market's project set (ejc-promarket-web) is kept under the bill and its project put in the project pool
        mvc(SERVICE).perform(get(SERVICE, "/portalProjectInfo/pushProjectSet?id=54342"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.name").value("乙项目"));
        // The pool row is found through the stub set row whose source_bill_id is the pushed bill.
        assertEquals("乙项目", jdbcTemplate.queryForObject("SELECT p.name FROM ejc_share_project_pool_set p JOIN promarket_stub_project_set s"
                + " ON p.source_id = s.id WHERE s.source_bill_id = 54342", String.class));
    }

    @Test
    void anApprovedChangeOverwritesTheProjectAndKeepsItsFormerValuesAsHistory() throws Exception {
        // Each billtype row links a bill code to a service_name, and the approval calls below name
        // their bill by this code.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (54351, 1, 'BT_PROJECT_INFO_CHANGE', '项目信息变更', 'portalProjectInfoChange', 0),"
                + " (54352, 1, 'BT_PROJECT_INFO', '项目信息', 'portalProjectInfo', 0)");
        // Project 54353 starts with change_status 1, and change 54354 points back to it through
        // info_source_id.
        jdbcTemplate.update(INSERT + "(54353, 1, 0, 1, '旧名称', 'JT1', 'XM1', 1, NULL, 1, NULL, NULL, 1)");
        jdbcTemplate.update("INSERT INTO ejc_conbase_portal_project_info_change (id, tenant_id, dr, version, name, jt_code, info_source_id, bill_code)"
                + " VALUES (54354, 1, 0, 1, '新名称', 'JT1', 54353, 'XMBG0001')");
        // The before-approval call with state 2 moves the project's change_status to 2.
        ok(post(SERVICE, "/billState/beforeApprovalProcessor?billTypeCode=BT_PROJECT_INFO_CHANGE&billId=54354&state=2"));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT change_status FROM ejc_conbase_portal_project_info WHERE id = 54353", Integer.class));
        // The after-approval call with state 3 copies the change's name over the project, keeps
        // the old name as a history row under the change's bill code, and stamps the change's
        // effectuate_date.
        ok(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT_PROJECT_INFO_CHANGE&billId=54354&state=3"));
        assertEquals("新名称", jdbcTemplate.queryForObject("SELECT name FROM ejc_conbase_portal_project_info WHERE id = 54353", String.class));
        assertEquals("旧名称", jdbcTemplate.queryForObject("SELECT name FROM ejc_conbase_portal_project_info_change_his WHERE info_source_id = 54353"
                + " AND bill_code = 'XMBG0001'", String.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_portal_project_info_change WHERE id = 54354 AND effectuate_date IS NOT NULL", Integer.class));
        // an approved project info goes on to the market's project set and the project pool
        ok(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT_PROJECT_INFO&billId=54353&state=3"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_share_project_pool_set p JOIN promarket_stub_project_set s"
                + " ON p.source_id = s.id WHERE s.source_bill_id = 54353", Integer.class));
    }
}
