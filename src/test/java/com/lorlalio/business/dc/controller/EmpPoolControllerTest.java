/*
 * Covers the person-pool endpoints of the ejc-dc-web service: saving, the several list and
 * reference queries, export, delete, and re-entry of a person who already has a pool entry. Most
 * rows are inserted with the shared POOL statement. They vary status, display_status and the org
 * columns, so each query's total shows which rows it takes. clean empties the pool and its five
 * child tables before each test and makes sure org 1 and department 67103 under it exist.
 */
package com.lorlalio.business.dc.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EmpPoolControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-dc-web";

    /**
     * Tuples appended to this prefix give id, tenant, name, ID number, org, parent org, status,
     * emp_normal_state, display_status and dr, in that order.
     */
    private static final String POOL = "INSERT INTO ejc_ztpchr_emp_pool (id, tenant_id, name, id_no, org_id, parent_org_id, status, emp_normal_state,"
            + " display_status, dr) VALUES ";

    @BeforeEach
    void clean() {
        for (String table : new String[]{"emp_pool", "cert_sub", "family_sub", "project_sub", "contract_sub", "education_sub"}) {
            jdbcTemplate.update("DELETE FROM ejc_ztpchr_" + table);
        }
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES (67103, 1, 'D67103', '劳务部', 1, 5, 0)");
    }

    @Test
    void aPersonIsSavedWithACodeAndTheListsShowWhoIsInThePool() throws Exception {
        // The pool save takes its code from this rule; only the presence of a billCode is checked.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (67101, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/empPool/saveOrUpdate").content("{\"name\":\"张三\",\"status\":2,\"displayStatus\":0,\"parentOrgId\":1}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        // Three rows under department 67103: a draft with status 0, a status-2 row hidden by
        // display_status 1, and a status-3 row whose parent org 67199 differs from org 1.
        jdbcTemplate.update(POOL + "(67102, 1, '草稿', 'X1', 67103, 1, 0, 0, 0, 0), (67104, 1, '被取代', 'X2', 67103, 1, 2, 0, 1, 0),"
                + " (67105, 1, '外单位', 'X3', 67103, 67199, 3, 0, 0, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/empPool/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
        mvc(SERVICE).perform(post(SERVICE, "/empPool/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"status\":{\"type\":\"in\",\"value\":[0,3]}}}"))
                .andExpect(jsonPath("$.data.total").value(2));
        mvc(SERVICE).perform(post(SERVICE, "/empPool/infoBaseQueryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
        // The reference takes its filter as a JSON condition parameter; with org 67103 only the
        // hidden status-2 row is expected.
        mvc(SERVICE).perform(get(SERVICE, "/empPool/refEmpPoolPageData?pageNumber=1&pageSize=10").param("condition", "{\"orgId\":67103}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].name").value("被取代"));
        // Filtering by org 67103 counts all three inserted rows, including the hidden one and the
        // one under another parent.
        mvc(SERVICE).perform(post(SERVICE, "/empPool/queryListByProject").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"orgId\":{\"type\":\"eq\",\"value\":67103}}}"))
                .andExpect(jsonPath("$.data.total").value(3));
        // getLastRowNum is zero-based, so 3 means a header row and three data rows.
        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, "/empPool/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(xlsx))) {
            assertEquals(3, workbook.getSheetAt(0).getLastRowNum());
        }
        // After deleting 67102, its detail answers no data.
        mvc(SERVICE).perform(post(SERVICE, "/empPool/delete").content("[{\"id\":67102}]"));
        mvc(SERVICE).perform(get(SERVICE, "/empPool/queryDetail?id=67102")).andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void theReferenceAnswersThePostablePersonsWithTheirChildRows() throws Exception {
        // Two persons under 67103; only 在场 has 在 in its name and so matches the search text.
        jdbcTemplate.update(POOL + "(67111, 1, '在场', 'Y1', 67103, 1, 3, 0, 0, 0), (67112, 1, '停工', 'Y2', 67103, 1, 4, 1, 0, 0)");
        // Child rows of 67111 that the reference is expected to attach, while the answer carries
        // no projectSubList.
        jdbcTemplate.update("INSERT INTO ejc_ztpchr_family_sub (id, tenant_id, family_name, pid, dr) VALUES (67113, 1, '父亲', 67111, 0)");
        jdbcTemplate.update("INSERT INTO ejc_ztpchr_cert_sub (id, tenant_id, cert_name, pid, dr) VALUES (67114, 1, '焊工证', 67111, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/empPool/refEmpPoolData?pageNumber=1&pageSize=10&searchText=在"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].familySubList[0].familyName").value("父亲"))
                .andExpect(jsonPath("$.data.records[0].certSubList[0].certName").value("焊工证"))
                .andExpect(jsonPath("$.data.records[0].projectSubList").doesNotExist());
    }

    @Test
    void aSecondEntryTakesTheFormerEntrysRowsAndAttachmentsAndHidesIt() throws Exception {
        // Two entries with the same ID number Z1: 67121 with status 3 at department 67103, and
        // 67122 with status 1 at org 67123.
        jdbcTemplate.update(POOL + "(67121, 1, '张三', 'Z1', 67103, 1, 3, 0, 0, 0), (67122, 1, '张三', 'Z1', 67123, 1, 1, 0, 0, 0)");
        // Each entry has a certificate; the one on 67121 carries an attachment and a project row
        // added by the system.
        jdbcTemplate.update("INSERT INTO ejc_ztpchr_cert_sub (id, tenant_id, cert_name, pid, dr) VALUES (67124, 1, '焊工证', 67121, 0), (67125, 1, '旧证', 67122, 0)");
        jdbcTemplate.update("INSERT INTO ejc_ztpchr_project_sub (id, tenant_id, pid, is_add_by_system, dr) VALUES (67126, 1, 67121, 1, 0)");
        // Clears earlier certificate attachments so the count below only sees the copy made now.
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE source_id = 67124 OR bill_type = 'BT230807000000001' AND source_type = 'certAttachment'");
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_id, bill_type, source_type, file_content, dr)"
                + " VALUES (67127, 1, 'c.jpg', 67124, 'BT230807000000001', 'certAttachment', 'x', 0)");

        // Re-entering 67122 succeeds and sets its status to 2.
        mvc(SERVICE).perform(get(SERVICE, "/empPool/secondaryApproach?idNo=Z1&id=67122"))
                .andExpect(jsonPath("$.msg").value("重新入场成功")).andExpect(jsonPath("$.data.status").value(2));
        // The re-entered entry is visible with display_status 0, while the former entry 67121 is
        // hidden with 1.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT status, display_status FROM ejc_ztpchr_emp_pool WHERE id = 67122");
        assertEquals(2, ((Number) row.get("status")).intValue());
        assertEquals(0, ((Number) row.get("display_status")).intValue());
        assertEquals(1, jdbcTemplate.queryForObject("SELECT display_status FROM ejc_ztpchr_emp_pool WHERE id = 67121", Integer.class));
        // 67122 now holds the former entry's certificate instead of its own old one, and the
        // copied project row is marked with is_add_by_system 2.
        assertEquals("焊工证", jdbcTemplate.queryForObject("SELECT GROUP_CONCAT(cert_name) FROM ejc_ztpchr_cert_sub WHERE pid = 67122 AND dr = 0", String.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT is_add_by_system FROM ejc_ztpchr_project_sub WHERE pid = 67122", Integer.class));
        // The certificate attachment is copied onto the new certificate row of 67122.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_file_attachment a JOIN ejc_ztpchr_cert_sub c ON a.source_id = c.id"
                + " WHERE c.pid = 67122 AND a.source_type = 'certAttachment'", Integer.class));

        // The former entry cannot re-enter while 67122 is in entry state on another project.
        mvc(SERVICE).perform(get(SERVICE, "/empPool/secondaryApproach?idNo=Z1&id=67121"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("人员在其他项目处于入场状态,无法在本项目入场!"));
    }
}
