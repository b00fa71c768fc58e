/*
 * Tests customer files, project disclosures and return visit records of one service. The seed
 * empties six tables of the module, adds org 1 and a code rule, and pairs the two bill type codes
 * used in the billState calls with service names. The visit tests drive the after-approval
 * callback on a handling detail and on a visit record, then read the record back through its
 * detail query.
 */
package com.lorlalio.business.projectmanage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Customer files, project disclosures and return visits of ejc-projectmanage-web.
 */
class ProjectManageControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-projectmanage-web";

    @BeforeEach
    void seed() {
        for (String table : new String[] {"customer_file", "project_confess", "return_visit_handle", "return_visit_handle_detail",
                "return_visit_plan", "return_visit_record"}) {
            jdbcTemplate.update("DELETE FROM ejc_projectmanage_" + table);
        }
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (35001, 1, 'Invoice_Open_Apply_Code', 'KP', 3, 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_billtype WHERE id BETWEEN 35001 AND 35002");
        jdbcTemplate.update("INSERT INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (35001, 1, 'PM_VISIT_HANDLE', 'returnVisitHandleDetail', 0), (35002, 1, 'PM_VISIT_RECORD', 'returnVisitRecord', 0)");
    }

    @Test
    void savedCustomerFileTakesACodeAndIsFoundByItsName() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/customerFile/saveOrUpdate")
                .content("{\"projectName\":\"一号楼\",\"sendName\":\"甲方\",\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        // The table was emptied, so the single row read is the one just saved; it has a code and
        // tester as the creator name.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_projectmanage_customer_file");
        assertNotNull(row.get("bill_code"));
        assertEquals("tester", row.get("create_user_name"));
        // searchText 甲方 matches the sendName; the total and the ids come back as strings.
        mvc(SERVICE).perform(post(SERVICE, "/customerFile/queryList")
                .content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"甲方\"}"))
                .andExpect(jsonPath("$.data.total").value("1"))
                .andExpect(jsonPath("$.data.records[0].projectName").value("一号楼"));
    }

    @Test
    void firstLevelDisclosuresCarryTheirChildren() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_projectmanage_project_confess (id, tenant_id, org_id, service_type, project_name, dr) VALUES"
                + " (35101, 1, 1, '一级交底', '一号楼', 0), (35102, 1, 1, '二级交底', '一号楼', 0)");
        // pid is set afterwards to make 35102 a child of 35101.
        jdbcTemplate.update("UPDATE ejc_projectmanage_project_confess SET pid = 35101 WHERE id = 35102");
        // Only the top-level disclosure is counted, and the child is nested in its children list.
        mvc(SERVICE).perform(post(SERVICE, "/projectConfess/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value("1"))
                .andExpect(jsonPath("$.data.records[0].children[0].id").value("35102"));
    }

    @Test
    void approvedHandlingMarksItsVisitRecord() throws Exception {
        // Record 35201 is in state 1, with one handling detail already flagged as handled.
        jdbcTemplate.update("INSERT INTO ejc_projectmanage_return_visit_record (id, tenant_id, org_id, bill_state, dr) VALUES (35201, 1, 1, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_projectmanage_return_visit_handle_detail (id, tenant_id, org_id, record_id, handle_flag, last_handle_date, dr)"
                + " VALUES (35211, 1, 1, 35201, 1, '2026-03-01 00:00:00', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PM_VISIT_HANDLE&billId=35211&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Approving the detail copies the handled flag onto the record that it names by record_id.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT handle_flag FROM ejc_projectmanage_return_visit_record WHERE id = 35201", Integer.class));
        // followNum 1 matches the one handling row listed for the record.
        mvc(SERVICE).perform(get(SERVICE, "/returnVisitRecord/queryDetail?id=35201"))
                .andExpect(jsonPath("$.data.followNum").value(1))
                .andExpect(jsonPath("$.data.handleList[0].id").value("35211"));
    }

    @Test
    void visitRecordWithoutABillStateShowsItsDetail() throws Exception {
        // No bill_state is set, and the detail query still answers, with followNum 0.
        jdbcTemplate.update("INSERT INTO ejc_projectmanage_return_visit_record (id, tenant_id, org_id, dr) VALUES (35203, 1, 1, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/returnVisitRecord/queryDetail?id=35203"))
                .andExpect(jsonPath("$.data.id").value("35203")).andExpect(jsonPath("$.data.followNum").value(0));
    }

    @Test
    void visitRecordWithoutAPlanIsNotApproved() throws Exception {
        // No return visit plan exists, since the seed emptied that table.
        jdbcTemplate.update("INSERT INTO ejc_projectmanage_return_visit_record (id, tenant_id, org_id, bill_state, dr) VALUES (35202, 1, 1, 2, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PM_VISIT_RECORD&billId=35202&state=3"))
                .andExpect(jsonPath("$.code").value(1));
        // The refused approval wrote no committer onto any record.
        assertEquals(0, jdbcTemplate.queryForObject(
                "SELECT COUNT(*) FROM ejc_projectmanage_return_visit_record WHERE commit_user IS NOT NULL", Integer.class));
    }
}
