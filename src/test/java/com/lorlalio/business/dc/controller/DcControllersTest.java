/*
 * Covers the document-control endpoints of the ejc-ztpcdc-web service: drawings, drawing packages,
 * recycle bills, drawing applications, file distribution bills, issue records, address books and
 * template menus. Each test starts with the dc_ tables listed in seed emptied, org 1 present and a
 * recycle-code rule in place. It then saves bills through the HTTP endpoints, using the id helper
 * to get each saved id, and drives actions such as annul, recycle, cancel and approval callbacks.
 * The stored rows are checked with jdbcTemplate afterwards. An approval is triggered by posting to
 * /billState/afterApprovalProcessor with a bill type, bill id and state, after seeding a running
 * process and a waiting task for that bill.
 */
package com.lorlalio.business.dc.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DcControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-ztpcdc-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Prefix HS with a sequence length of 4 is why the first recycle bill is coded HS0001
        // below.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (68001, 1, 'DC_DRAWRECYCLE_CODE', 'HS', 4, 0)");
        // Each name gets the dc_ prefix, so the bills, their child rows, address books and menus
        // all start empty.
        for (String table : new String[] {"draw_info", "drwgrp_info", "drawdistribute_drwgrpinfo", "drawrecycle_info",
                "drawrecycle_drwgrpinfo", "drawrecycle_drawinfo", "filedistribute_center", "fileissue_record",
                "lssue_address_book", "lssue_address_book_detail", "filedistribute_menu"}) {
            jdbcTemplate.update("DELETE FROM dc_" + table);
        }
    }

    /**
     * Posts the body and returns $.data.id as a string. JsonPath throws when the answer has no id,
     * so a failed save fails the calling test at this point.
     */
    private String id(String uri, String body) throws Exception {
        return JsonPath.read(mvc(SERVICE).perform(post(SERVICE, uri).content(body)).andReturn().getResponse().getContentAsString(), "$.data.id").toString();
    }

    @Test
    void drawingIsListedForTheCallersOrgsAndAnnulled() throws Exception {
        String id = id("/dcDrawInfo/saveOrUpdate", "{\"drawCode\":\"T-01\",\"drwgrpCode\":\"J-01\",\"drwgrpVsn\":\"A\",\"orgId\":1}");
        // This drawing belongs to org 99, outside the caller's orgs, and must not appear in the
        // list.
        id("/dcDrawInfo/saveOrUpdate", "{\"drawCode\":\"T-02\",\"orgId\":99}");
        // A total of 1 with T-01 first shows the list covers org 1 only.
        mvc(SERVICE).perform(post(SERVICE, "/dcDrawInfo/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].drawCode").value("T-01"));
        // annul takes a bare JSON array of ids.
        mvc(SERVICE).perform(post(SERVICE, "/dcDrawInfo/annul").content("[" + id + "]")).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(get(SERVICE, "/dcDrawInfo/updateDrawSource?drawId=" + id + "&drawSource=2")).andExpect(jsonPath("$.code").value(0));
        // CONCAT reads both columns at once: "N2" is draw_sts N after annulling and draw_source 2
        // from the update.
        assertEquals("N2", jdbcTemplate.queryForObject("SELECT CONCAT(draw_sts, draw_source) FROM dc_draw_info WHERE id = ?", String.class, Long.valueOf(id)));
        mvc(SERVICE).perform(post(SERVICE, "/dcDrawInfo/excelExport").content("{}"))
                .andExpect(header().string("Content-Disposition", "attachment;filename=DcDrawInfo-export.xlsx"));
    }

    @Test
    void distributedPackageShowsTheDrawingsOfItsCodeAndVersion() throws Exception {
        // Two drawings share package code J-01 but differ in version, A and B.
        id("/dcDrawInfo/saveOrUpdate", "{\"drawCode\":\"T-01\",\"drwgrpCode\":\"J-01\",\"drwgrpVsn\":\"A\"}");
        id("/dcDrawInfo/saveOrUpdate", "{\"drawCode\":\"T-09\",\"drwgrpCode\":\"J-01\",\"drwgrpVsn\":\"B\"}");
        // The package is J-01 version A, so its detail lists only T-01: code and version must both
        // match.
        String id = id("/dcDrawdistributeDrwgrpinfo/saveOrUpdate", "{\"drwgrpCode\":\"J-01\",\"drwgrpVsn\":\"A\",\"num\":3,\"orgId\":1}");
        mvc(SERVICE).perform(get(SERVICE, "/dcDrawdistributeDrwgrpinfo/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.num").value(3)).andExpect(jsonPath("$.data.dcDrawInfoList.length()").value(1))
                .andExpect(jsonPath("$.data.dcDrawInfoList[0].drawCode").value("T-01"));
    }

    @Test
    void recyclingCodesTheBillAndTakesItsCopiesOffThePackage() throws Exception {
        // Package 68101 starts with 10 copies.
        jdbcTemplate.update("INSERT INTO dc_drwgrp_info (id, tenant_id, drwgrp_code, drwgrp_num, dr) VALUES (68101, 1, 'J-01', 10, 0)");
        // rowState add marks each child row to be inserted with the bill. The package line asks
        // for 4 copies.
        String id = id("/dcDrawrecycleInfo/saveOrUpdate", "{\"drwgrpId\":68101,\"orgId\":1,\"parentOrgId\":1,"
                + "\"dcDrawrecycleDrwgrpinfoList\":[{\"drwgrpCode\":\"J-01\",\"num\":4,\"rowState\":\"add\"}],"
                + "\"dcDrawrecycleDrawinfoList\":[{\"drawId\":68102,\"rowState\":\"add\"}]}");
        // Before recycling, the status reads 未回收.
        mvc(SERVICE).perform(get(SERVICE, "/dcDrawrecycleInfo/queryDetail?id=" + id)).andExpect(jsonPath("$.data.recycleStsCn").value("未回收"))
                .andExpect(jsonPath("$.data.dcDrawrecycleDrwgrpinfoList[0].num").value(4));
        // Recycling takes the line's 4 copies off the package: 10 − 4 = 6.
        mvc(SERVICE).perform(post(SERVICE, "/dcDrawrecycleInfo/recycle").content("[" + id + "]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(6, jdbcTemplate.queryForObject("SELECT drwgrp_num FROM dc_drwgrp_info WHERE id = 68101", Integer.class));
        // The code HS0001 is assigned by recycling, from the HS rule, and the status turns to 已回收.
        mvc(SERVICE).perform(post(SERVICE, "/dcDrawrecycleInfo/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[0].recycleCode").value("HS0001")).andExpect(jsonPath("$.data.records[0].recycleStsCn").value("已回收"));
    }

    @Test
    void recyclingMoreCopiesThanThePackageHoldsFailsAndLeavesTheBillUnrecycled() throws Exception {
        // The package holds only 3 copies while the bill asks for 4.
        jdbcTemplate.update("INSERT INTO dc_drwgrp_info (id, tenant_id, drwgrp_code, drwgrp_num, dr) VALUES (68111, 1, 'J-02', 3, 0)");
        String id = id("/dcDrawrecycleInfo/saveOrUpdate", "{\"drwgrpId\":68111,\"orgId\":1,\"parentOrgId\":1,"
                + "\"dcDrawrecycleDrwgrpinfoList\":[{\"drwgrpCode\":\"J-02\",\"num\":4,\"rowState\":\"add\"}],\"dcDrawrecycleDrawinfoList\":[]}");
        // The recycle answers code 1.
        mvc(SERVICE).perform(post(SERVICE, "/dcDrawrecycleInfo/recycle").content("[" + id + "]")).andExpect(jsonPath("$.code").value(1));
        // IFNULL turns a missing code into an empty string, so "3-" means the count stayed 3 and
        // no recycle code was assigned.
        assertEquals("3-", jdbcTemplate.queryForObject("SELECT CONCAT(g.drwgrp_num, '-', IFNULL(r.recycle_code, '')) FROM dc_drwgrp_info g"
                + " JOIN dc_drawrecycle_info r ON r.drwgrp_id = g.id WHERE r.id = ?", String.class, Long.valueOf(id)));
    }

    @Test
    void approvingAnApplicationTakesItsCopiesOffTheStockOnlyWhenTheStockHoldsThem() throws Exception {
        // The bill type and the FF distribution-code rule let the approval callback find the
        // application service and code its distribution.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (68600, 1, 'DC_DRAWAPPLY', '图纸申请', 'dcDrawapplyInfo', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (68601, 1, 'DC_DRAWAPPLY_DIST_CODE', 'FF', 4, 0)");
        // Names with a WHERE clause appended delete only this test's process and task from the
        // shared bpm tables, while the two dc tables are emptied entirely.
        for (String table : new String[] {"dc_drawapply_info", "dc_drawdistribute_record", "ejc_bpm_process WHERE id = 68604", "ejc_bpm_task WHERE id = 68605"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // The stock holds 2 copies and the application asks for 3.
        jdbcTemplate.update("INSERT INTO dc_drwgrp_info (id, tenant_id, drwgrp_code, surplus_num, dr) VALUES (68602, 1, 'J-06', 2, 0)");
        jdbcTemplate.update("INSERT INTO dc_drawapply_info (id, tenant_id, drwgrp_id, num, surplus_num, paper_flag, create_user_code, dr)"
                + " VALUES (68603, 1, 68602, 3, 3, 'Y', 'u1', 0)");
        jdbcTemplate.update("INSERT INTO ejc_bpm_process (id, tenant_id, bill_id, bill_type_code, state, dr) VALUES (68604, 1, 68603, 'DC_DRAWAPPLY', 'running', 0)");
        jdbcTemplate.update("INSERT INTO ejc_bpm_task (id, tenant_id, process_id, name, state, dr) VALUES (68605, 1, 68604, 'pass_b', 'wait', 0)");
        // The same callback URL is posted twice, once against too little stock and once against
        // enough.
        String approve = "/billState/afterApprovalProcessor?billTypeCode=DC_DRAWAPPLY&billId=68603&state=3";
        // 2 < 3, so approval answers code 1, creates no distribute record and assigns no
        // dist_code.
        mvc(SERVICE).perform(post(SERVICE, approve)).andExpect(jsonPath("$.code").value(1));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM dc_drawdistribute_record", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(dist_code) FROM dc_drawapply_info", Integer.class));
        // With the stock raised to 5, the same approval now succeeds.
        jdbcTemplate.update("UPDATE dc_drwgrp_info SET surplus_num = 5 WHERE id = 68602");
        mvc(SERVICE).perform(post(SERVICE, approve)).andExpect(jsonPath("$.code").value(0));
        // "2-3" is the stock left after 5 − 3 and the distributed count of 3 on the new record.
        assertEquals("2-3", jdbcTemplate.queryForObject("SELECT CONCAT(g.surplus_num, '-', r.num) FROM dc_drwgrp_info g"
                + " JOIN dc_drawdistribute_record r ON r.drwgrp_id = g.id WHERE g.id = 68602", String.class));
    }

    @Test
    void fileIssueRecordsComeFromTheBillAndTheAddressBook() throws Exception {
        String id = id("/dcFiledistributeCenter/saveOrUpdate", "{\"fileCode\":\"W-1\",\"fileName\":\"图纸会审\",\"fileSts\":\"Y\","
                + "\"submitTypeCode\":\"D\",\"parentOrgCode\":\"ORG1\",\"securityNumber\":2,\"parentOrgId\":1}");
        // A newly saved distribution bill is stored with flow_state "0".
        assertEquals("0", jdbcTemplate.queryForObject("SELECT flow_state FROM dc_filedistribute_center WHERE id = ?", String.class, Long.valueOf(id)));
        // fillIssue adds one issue record for receiver 7, stamped with the bill's code W-1 and
        // version A.
        mvc(SERVICE).perform(post(SERVICE, "/dcFiledistributeCenter/fillIssue").content("{\"id\":" + id + ",\"fileCode\":\"W-1\",\"fileVsn\":\"A\","
                + "\"dcFileissueRecordList\":[{\"receiveUserId\":7,\"receiveUserName\":\"张三\",\"num\":1,\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(0));
        jdbcTemplate.update("INSERT INTO dc_lssue_address_book (id, tenant_id, book_name, dr) VALUES (68201, 1, '设计院', 0)");
        // The book lists receivers 7 and 8 with 1 and 2 copies.
        jdbcTemplate.update("INSERT INTO dc_lssue_address_book_detail (id, tenant_id, pid, receive_user_id, receive_user_name, num, dr)"
                + " VALUES (68202, 1, 68201, 7, '张三', 1, 0), (68203, 1, 68201, 8, '李四', 2, 0)");
        // addBook/68201 applies that book to each center id in the array.
        mvc(SERVICE).perform(post(SERVICE, "/dcFiledistributeCenter/addBook/68201").content("[" + id + "]")).andExpect(jsonPath("$.code").value(0));
        // Ordered by receiver, "W-1A张三1" is receiver 7's record from fillIssue and "-李四2" is
        // receiver 8's, added from the book with no code or version. The book's entry for receiver
        // 7 added no second record.
        assertEquals("W-1A张三1,-李四2", jdbcTemplate.queryForObject("SELECT GROUP_CONCAT(CONCAT(IFNULL(CONCAT(file_code, file_vsn), '-'), receive_user_name, num)"
                + " ORDER BY receive_user_id) FROM dc_fileissue_record WHERE center_id = ?", String.class, Long.valueOf(id)));
        // fileSts Y is shown as 有效.
        mvc(SERVICE).perform(post(SERVICE, "/dcFiledistributeCenter/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[0].fileStsCn").value("有效"));
        // numByCode takes org codes. num 1 matches the single bill saved under ORG1, and
        // securityNumber is the 2 it was saved with.
        mvc(SERVICE).perform(post(SERVICE, "/dcFiledistributeCenter/numByCode").content("[\"ORG1\"]"))
                .andExpect(jsonPath("$.data[0].num").value(1)).andExpect(jsonPath("$.data[0].securityNumber").value(2));
    }

    @Test
    void templatesOfAnOrgWithoutItsOwnComeFromTheDefaultOrg() throws Exception {
        // The attribute sits under pid 0 in org 1, and the template under it is stored with
        // another org id.
        jdbcTemplate.update("INSERT INTO dc_filedistribute_menu (id, tenant_id, pid, name, menu_type, org_id, dr) VALUES"
                + " (68301, 1, 0, '设计文件', 'attribute', 1, 0), (68302, 1, 68301, '默认模板', 'template', 1502571152583692289, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/dcFiledistributeCenter/selectAttributeByPid?pid=0"))
                .andExpect(jsonPath("$.data.data[0].name").value("设计文件"));
        // The template is answered for category 68301 even though its org differs from org 1.
        mvc(SERVICE).perform(get(SERVICE, "/dcFiledistributeCenter/selectTemplateByCategoryId?id=68301"))
                .andExpect(jsonPath("$.data.data[0].name").value("默认模板"));
    }

    @Test
    void approvalAtTheDistributionNodeMarksBothBillsDistributedAndTellsTheReceivers() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (68400, 1, 'DC_FILE_CENTER', '文件分发', 'dcFiledistributeCenter', 0)");
        jdbcTemplate.update("DELETE FROM dc_send_file");
        // Only the messages for the two receivers seeded below are cleared, so the count later is
        // exact.
        jdbcTemplate.update("DELETE FROM ejc_message_push WHERE receiver_id IN ('68411', '68412')");
        // The sent file starts at flow_state 17 and the distribution bill at 18. The bill's
        // source_id points at the sent file, and its reply_opinion is carried over on approval.
        jdbcTemplate.update("INSERT INTO dc_send_file (id, tenant_id, flow_state, dr) VALUES (68401, 1, '17', 0)");
        jdbcTemplate.update("INSERT INTO dc_filedistribute_center (id, tenant_id, submit_type_code, source_id, file_code, reply_opinion, flow_state, dr)"
                + " VALUES (68402, 1, 'B', 68401, 'W-2', '同意', '18', 0)");
        jdbcTemplate.update("INSERT INTO dc_fileissue_record (id, tenant_id, center_id, receive_user_id, dr)"
                + " VALUES (68403, 1, 68402, 68411, 0), (68404, 1, 68402, 68412, 0)");
        jdbcTemplate.update("INSERT INTO ejc_bpm_process (id, tenant_id, bill_id, bill_type_code, state, dr) VALUES (68405, 1, 68402, 'DC_FILE_CENTER', 'running', 0)");
        // The waiting task on the running process is the approval the callback acts on.
        jdbcTemplate.update("INSERT INTO ejc_bpm_task (id, tenant_id, process_id, name, state, dr) VALUES (68406, 1, 68405, 'node_b', 'wait', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=DC_FILE_CENTER&billId=68402&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // "19同意" means the sent file moved to flow_state 19 and received the bill's reply opinion.
        assertEquals("19同意", jdbcTemplate.queryForObject("SELECT CONCAT(flow_state, reply_opinion) FROM dc_send_file WHERE id = 68401", String.class));
        // The distribution bill also moved to 19, and tester was recorded as its distributing
        // user.
        assertEquals("19tester", jdbcTemplate.queryForObject("SELECT CONCAT(flow_state, dist_user_code) FROM dc_filedistribute_center WHERE id = 68402", String.class));
        // One message per issue receiver, 68411 and 68412, each linking to the card of bill 68402.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_message_push WHERE receiver_id IN ('68411', '68412')"
                + " AND pc_url LIKE '%ejc-ztpcdc-frontend/#/report/card?id=68402'", Integer.class));
    }

    @Test
    void cancelledFileMarksItsSentFileAndAddedReceiversAreNotRepeated() throws Exception {
        jdbcTemplate.update("DELETE FROM dc_send_file");
        jdbcTemplate.update("INSERT INTO dc_send_file (id, tenant_id, file_sts, dr) VALUES (68501, 1, 'Y', 0)");
        // sourceTable and sourceId tie the new bill to sent file 68501, which starts with file_sts
        // Y.
        String id = id("/dcFiledistributeCenter/saveOrUpdate", "{\"fileCode\":\"W-3\",\"fileSts\":\"Y\",\"sourceTable\":\"dc_send_file\","
                + "\"sourceId\":68501,\"submitTypeCode\":\"D\",\"parentOrgCode\":\"ORG1\",\"projectName\":\"一号楼\"}");
        // Cancelling sets file_sts to S on both the bill and its sent file, read together as "SS".
        mvc(SERVICE).perform(post(SERVICE, "/dcFiledistributeCenter/cancel").content("{\"id\":" + id + ",\"sourceTable\":\"dc_send_file\",\"sourceId\":68501}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("SS", jdbcTemplate.queryForObject("SELECT CONCAT(c.file_sts, s.file_sts) FROM dc_filedistribute_center c"
                + " JOIN dc_send_file s ON s.id = c.source_id WHERE c.id = ?", String.class, Long.valueOf(id)));
        // Posting the same receiver twice leaves one issue record, so an existing receiver is not
        // added again.
        String users = "{\"idList\":[" + id + "],\"userList\":[{\"id\":7,\"name\":\"张三\",\"num\":2}]}";
        mvc(SERVICE).perform(post(SERVICE, "/dcFiledistributeCenter/addReceiveUser").content(users)).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/dcFiledistributeCenter/addReceiveUser").content(users)).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM dc_fileissue_record WHERE center_id = ?", Integer.class, Long.valueOf(id)));
        // The answer is keyed by org code, and each entry carries the bill's projectName.
        mvc(SERVICE).perform(post(SERVICE, "/dcFiledistributeCenter/groupByOrg").content("[\"ORG1\"]"))
                .andExpect(jsonPath("$.data.ORG1[0].projectName").value("一号楼"));
        mvc(SERVICE).perform(post(SERVICE, "/dcFiledistributeCenter/expire").content("{\"id\":" + id + "}")).andExpect(jsonPath("$.msg").value("失效成功"));
        // deleteCache takes a referCode and key and answers code 0.
        mvc(SERVICE).perform(post(SERVICE, "/dcFiledistributeCenter/deleteCache").content("{\"referCode\":\"dcFile\",\"key\":\"1\"}"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
