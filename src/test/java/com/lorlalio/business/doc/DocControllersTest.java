/*
 * Tests the project document and knowledge category role endpoints of ejc-doc-web against seeded
 * folders. seed empties the category, document and role tables, inserts folder 72002 under 72001
 * plus a separate root 72003, and resets one parameter row. One test saves, pages, moves and
 * soft-deletes documents. Another links a bill type to a folder, switches the parameter and
 * archives an attachment into a document. The third saves, filters and deletes category roles.
 */
package com.lorlalio.business.doc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The project documents of the folders and the knowledge category roles of ejc-doc-web.
 */
class DocControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-doc-web";

    @BeforeEach
    void seed() {
        for (String table : new String[] {"category", "project_doc", "kbm_category_access"}) {
            jdbcTemplate.update("DELETE FROM ejc_doc_" + table);
        }
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // 72002 is a child of 72001 both by parent_id and by its inner_code, which is the id path
        // joined with '|'.
        jdbcTemplate.update("INSERT INTO ejc_doc_category (id, tenant_id, category_name, parent_id, inner_code, dr) VALUES"
                + " (72001, 1, '工程资料', NULL, '72001', 0), (72002, 1, '施工方案', 72001, '72001|72002', 0),"
                + " (72003, 1, '竣工资料', NULL, '72003', 0)");
        // Deleting before inserting gives the parameter the same known value on every run; the
        // archive test overwrites it.
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE code = 'P-b14fSX0318'");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (72009, 1, 'P-b14fSX0318', '关闭', 0)");
    }

    @Test
    void documentsOfAFolderAndItsChildrenArePagedMovedAndDeleted() throws Exception {
        // Ids are supplied by the client. Two documents go into the 72001 tree with supervise
        // times, and the third goes into 72003 without one.
        mvc(SERVICE).perform(post(SERVICE, "/docManage/saveProjectDoc").content("[{\"id\":72101,\"fileName\":\"方案一.pdf\",\"docCategoryId\":72002,"
                + "\"orgId\":1,\"superviseTime\":\"2026-01-02 00:00:00\"},{\"id\":72102,\"fileName\":\"总图.dwg\",\"docCategoryId\":72001,"
                + "\"orgId\":1,\"superviseTime\":\"2026-01-03 00:00:00\"},{\"id\":72103,\"fileName\":\"验收.pdf\",\"docCategoryId\":72003,\"orgId\":1}]"))
                .andExpect(jsonPath("$.code").value(0));
        // With filterType 1, folder 72001 also yields the document of its child 72002, so total is
        // 2. orderMap is JSON inside a string; ascending superviseTime puts 72101 first, and the
        // record carries its folder's name.
        mvc(SERVICE).perform(post(SERVICE, "/docManage/pageList").content("{\"pageSize\":\"10\",\"pageIndex\":\"1\",\"categoryId\":\"72001\","
                + "\"filterType\":\"1\",\"orderMap\":\"{\\\"superviseTime\\\":\\\"asc\\\"}\"}"))
                .andExpect(jsonPath("$.data.total").value("2"))
                .andExpect(jsonPath("$.data.records[0].id").value("72101"))
                .andExpect(jsonPath("$.data.records[0].docCategoryName").value("施工方案"));

        // A move to a folder that does not exist is refused with this message.
        mvc(SERVICE).perform(post(SERVICE, "/docManage/beachMove?docCategoryId=72999").content("[72101]"))
                .andExpect(jsonPath("$.msg").value("移动失败，目标文件夹不存在！"));
        // After this move, folder 72003 holds all three documents.
        mvc(SERVICE).perform(post(SERVICE, "/docManage/beachMove?docCategoryId=72003").content("[72101, 72102]"))
                .andExpect(jsonPath("$.code").value(0));
        // searchText pdf matches two of the three documents in 72003; with pageSize 1, page 2 is
        // expected to hold the acceptance file.
        mvc(SERVICE).perform(post(SERVICE, "/docManage/pageList").content("{\"pageSize\":\"1\",\"pageIndex\":\"2\",\"categoryId\":\"72003\","
                + "\"searchText\":\"pdf\",\"orderMap\":\"{}\"}"))
                .andExpect(jsonPath("$.data.total").value("2"))
                .andExpect(jsonPath("$.data.records[0].fileName").value("验收.pdf"));

        mvc(SERVICE).perform(post(SERVICE, "/docManage/delete").content("[72101]")).andExpect(jsonPath("$.code").value(0));
        // Deleting sets dr to 1 and keeps the row.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_doc_project_doc WHERE id = 72101", Integer.class));
        // A second delete of the same id finds nothing left to delete and returns a failure
        // message.
        mvc(SERVICE).perform(post(SERVICE, "/docManage/delete").content("[72101]")).andExpect(jsonPath("$.msg").value("删除失败，没有可删除的文件！"));
        // The detail shows that the earlier move of 72102 to 72003 was stored.
        mvc(SERVICE).perform(get(SERVICE, "/docManage/queryDetail?id=72102")).andExpect(jsonPath("$.data.docCategoryId").value("72003"));
    }

    @Test
    void archivedAttachmentsTakeTheirBillsOrgAndCodeAndListInTheirFolder() throws Exception {
        // Clearing the relations and replacing bill type 72501 makes the link inserted below the
        // only one for this bill type.
        jdbcTemplate.update("DELETE FROM ejc_doc_category_bill_type_relation");
        jdbcTemplate.update("DELETE FROM ejc_support_billtype WHERE id = 72501");
        // The bill type names the design check table and service, and the archive step reads the
        // bill row through them.
        jdbcTemplate.update("INSERT INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, table_name, project_name, dr)"
                + " VALUES (72501, 1, 'DOC_TEST_BILL', '设计校审', 'ejc_design_design_check', 'ejc-design-web', 0)");
        jdbcTemplate.update("DELETE FROM ejc_design_design_check WHERE id = 72301");
        // This is the bill the attachment belongs to; it supplies the code and org that the
        // archived document copies.
        jdbcTemplate.update("INSERT INTO ejc_design_design_check (id, tenant_id, code, org_id, dr) VALUES (72301, 1, 'SJJS-9', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE id = 72401");
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_id, bill_type, org_id, upload_user_name, dr)"
                + " VALUES (72401, 1, '校审意见.pdf', 72301, 'DOC_TEST_BILL', 1, '王五', 0)");
        jdbcTemplate.update("INSERT INTO ejc_doc_category_bill_type_relation (id, tenant_id, category_id, bill_type_code, dr)"
                + " VALUES (72601, 1, 72003, 'DOC_TEST_BILL', 0)");
        // The parameter is switched to another value before archiving.
        jdbcTemplate.update("UPDATE ejc_support_param SET value_data = '开启' WHERE code = 'P-b14fSX0318'");

        // The *Field entries name which bill fields hold the org, the project and the bill code.
        mvc(SERVICE).perform(post(SERVICE, "/docManage/archiveFiles").content("[{\"fileId\":72401,\"fileName\":\"校审意见.pdf\","
                + "\"docCategoryId\":72003,\"billType\":\"DOC_TEST_BILL\",\"sourceId\":72301,\"orgIdField\":\"orgId\","
                + "\"projectIdField\":\"projectId\",\"billCodeField\":\"code\",\"superviseUserName\":\"资料员\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // bill_symbol joins the bill type name and the bill code with '-', giving 设计校审-SJJS-9.
        // doc_source is '1' and org_name comes from org 1.
        assertEquals("设计校审-SJJS-9", jdbcTemplate.queryForObject(
                "SELECT bill_symbol FROM ejc_doc_project_doc WHERE file_id = 72401 AND doc_source = '1' AND org_name = '一公司'", String.class));

        mvc(SERVICE).perform(post(SERVICE, "/docManage/pageList").content("{\"pageSize\":\"10\",\"pageIndex\":\"1\",\"categoryId\":\"72003\","
                + "\"orderMap\":\"{}\"}"))
                .andExpect(jsonPath("$.data.total").value("1"))
                .andExpect(jsonPath("$.data.records[0].fileId").value("72401"))
                .andExpect(jsonPath("$.data.records[0].docSource").value("1"))
                .andExpect(jsonPath("$.data.records[0].superviseUserName").value("资料员"));
        // checkBill on the archived file id is expected to return code 0.
        mvc(SERVICE).perform(get(SERVICE, "/docManage/checkBill?fileId=72401")).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void categoryRolesAreSavedListedAndDeleted() throws Exception {
        // Two roles are saved on different folders with client-supplied ids.
        mvc(SERVICE).perform(post(SERVICE, "/kbmCategoryAccess/saveKbmCategoryRole").content("[{\"id\":72201,\"categoryId\":72001,"
                + "\"roleId\":5,\"roleName\":\"资料员\"},{\"id\":72202,\"categoryId\":72003,\"roleId\":6,\"roleName\":\"项目经理\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // The eq filter on categoryId returns only the role of folder 72001.
        mvc(SERVICE).perform(post(SERVICE, "/kbmCategoryAccess/queryRoleList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"categoryId\":{\"type\":\"eq\",\"value\":72001}}}"))
                .andExpect(jsonPath("$.data.total").value("1"))
                .andExpect(jsonPath("$.data.records[0].roleName").value("资料员"));
        mvc(SERVICE).perform(post(SERVICE, "/kbmCategoryAccess/deleteKbmCategoryRole").content("[{\"id\":72201}]"))
                .andExpect(jsonPath("$.code").value(0));
        // After deleting 72201, only the role of folder 72003 still has dr 0.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_doc_kbm_category_access WHERE dr = 0", Integer.class));
    }
}
