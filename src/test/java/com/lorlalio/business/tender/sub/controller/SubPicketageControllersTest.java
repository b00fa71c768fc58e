/*
 * Drives the after-bid endpoints of ejc-tender-web (subInviteFileUpdate, subWinnotice and
 * subAdvice) over one seeded chain: invitation 180600, its document 180610, picketage 180620 and
 * one winning supplier row 180630. The file-update test shows that a sourceType of inviteFile and
 * any other sourceType write different invitation columns. The win-notice test creates a notice
 * from the picketage, checks the picketage, supplier and process rows it changes, and then
 * publishes it. The advice test saves, reads and sends an advice for the same supplier, with each
 * created id parsed from a response and passed to the next call.
 */
package com.lorlalio.business.tender.sub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The subcontract tenders after the bid: the invitation's files, the win notice made from a picketage and
 * the advices sent to its winners.
 */
class SubPicketageControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        for (String table : new String[] {"invite", "document", "picketage", "picketage_supplier", "winnotice", "advice"}) {
            jdbcTemplate.update("DELETE FROM ejc_tender_sub_" + table + " WHERE id BETWEEN 180600 AND 180699");
        }
        // Win notices and advices made by the endpoints carry generated ids, so they are removed
        // by picketage_id as well as by the id range.
        jdbcTemplate.update("DELETE FROM ejc_tender_sub_winnotice WHERE picketage_id = 180620");
        jdbcTemplate.update("DELETE FROM ejc_tender_sub_advice WHERE picketage_id = 180620");
        // The invitation carries the tender, org, project and unit names the win notice is
        // expected to copy; the document carries the employee, and the picketage carries the
        // trustee shown later.
        jdbcTemplate.update("INSERT INTO ejc_tender_sub_invite (id, tenant_id, tender_name, purchase_type, org_id, org_name, project_id, project_name, unit_id, unit_name, dr)"
                + " VALUES (180600, 1, '主体劳务分包', 0, 18, '三公司', 19, '滨江项目', 17, '集团', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_sub_document (id, tenant_id, invite_id, employee_id, employee_name, employee_mobile, dr)"
                + " VALUES (180610, 1, 180600, 21, '王经办', '13900000001', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_sub_picketage (id, tenant_id, invite_id, document_id, trustees_name, trustees_phone, dr)"
                + " VALUES (180620, 1, 180600, 180610, '李受托', '13900000002', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_sub_picketage_supplier (id, tenant_id, picketage_id, supplier_id, supplier_name, dr)"
                + " VALUES (180630, 1, 180620, 180640, '华东劳务分包', 0)");
        // Seeded for the advice save, which must return a non-empty billCode; INSERT IGNORE keeps
        // an existing row with the same id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180650, 1, 'sub-advice-code', 'TZS', 4, 0)");
    }

    @Test
    void anInviteFileIsTheTemplateAnyOtherIsTheContract() throws Exception {
        // A sourceType of inviteFile lands in contract_template_file_id, as the row read below
        // shows.
        mvc(SERVICE).perform(post(SERVICE, "/subInviteFileUpdate/updateFileInfo")
                        .content("{\"billId\":180600,\"sourceType\":\"inviteFile\",\"fileId\":77}"))
                .andExpect(jsonPath("$.data.message").value("招标文件信息更新成功"));
        // Any other sourceType, here contractFile, stores the online path in
        // contract_file_highlight_path and returns the file id as contractFileId from
        // getBillDataJson.
        mvc(SERVICE).perform(post(SERVICE, "/subInviteFileUpdate/updateFileInfo")
                .content("{\"billId\":180600,\"sourceType\":\"contractFile\",\"fileId\":78,\"fileOnlinePath\":\"/files/78\"}"));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_tender_sub_invite WHERE id = 180600");
        // The value is read through Number, so the check holds whether the driver maps the column
        // to Integer or to Long.
        assertEquals(77L, ((Number) row.get("contract_template_file_id")).longValue());
        assertEquals("/files/78", row.get("contract_file_highlight_path"));
        mvc(SERVICE).perform(get(SERVICE, "/subInviteFileUpdate/getBillDataJson").param("id", "180600"))
                .andExpect(jsonPath("$.data.tenderName").value("主体劳务分包"))
                .andExpect(jsonPath("$.data.contractFileId").value(78));
    }

    @Test
    void aWinNoticeIsMadeFromThePicketageThenPublished() throws Exception {
        // The title is built from the invitation's tender name, the employee comes from the
        // document and the project from the invitation, all reached through picketage 180620.
        String body = mvc(SERVICE).perform(get(SERVICE, "/subWinnotice/saveWinnotice").param("picketageId", "180620"))
                .andExpect(jsonPath("$.data.titleName").value("主体劳务分包中标公告"))
                .andExpect(jsonPath("$.data.employeeName").value("王经办"))
                .andExpect(jsonPath("$.data.projectName").value("滨江项目"))
                .andReturn().getResponse().getContentAsString();
        Long id = JSONObject.parseObject(body).getJSONObject("data").getLong("id");
        // Saving the notice sets the picketage's winnotice_status to 1 and links the winning
        // supplier row to the new notice; it also records exactly one process step of type 1 for
        // tender 180600.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT winnotice_status FROM ejc_tender_sub_picketage WHERE id = 180620", Integer.class));
        assertEquals(id, jdbcTemplate.queryForObject("SELECT winnotice_id FROM ejc_tender_sub_picketage_supplier WHERE id = 180630", Long.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_process WHERE bill_id = ? AND tender_id = 180600 AND type = 1",
                Integer.class, id));
        // Publishing answers publishFlag 0 together with the winning suppliers, and moves
        // winnotice_status from 1 to 2.
        mvc(SERVICE).perform(get(SERVICE, "/subWinnotice/publishWinnotice").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.publishFlag").value(0))
                .andExpect(jsonPath("$.data.picketageSupplierList[0].supplierName").value("华东劳务分包"));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT winnotice_status FROM ejc_tender_sub_picketage WHERE id = 180620", Integer.class));
    }

    @Test
    void anAdviceIsSavedWithACodeShownWithTheTrusteeAndSent() throws Exception {
        // An advice for the picketage's supplier is saved and must get a billCode from the rule
        // seeded above.
        String body = mvc(SERVICE).perform(post(SERVICE, "/subAdvice/saveOrUpdate")
                        .content("{\"picketageId\":180620,\"supplierId\":180640,\"supplierName\":\"华东劳务分包\"}"))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andReturn().getResponse().getContentAsString();
        Long id = JSONObject.parseObject(body).getJSONObject("data").getLong("id");
        // The detail shows the trustee seeded on the picketage, along with an scFlag of 0.
        mvc(SERVICE).perform(get(SERVICE, "/subAdvice/queryDetail").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.trusteesName").value("李受托"))
                .andExpect(jsonPath("$.data.scFlag").value(0));
        // Sending sets send_flag to 1 on both the advice and the matching picketage supplier row,
        // as the two queries below check.
        mvc(SERVICE).perform(get(SERVICE, "/subAdvice/sendAdvice").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.msg").value("发送成功！"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT send_flag FROM ejc_tender_sub_advice WHERE id = ?", Integer.class, id));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT send_flag FROM ejc_tender_sub_picketage_supplier WHERE id = 180630", Integer.class));
        // queryAdviceList takes the picketage id as its id parameter and lists the one advice
        // saved.
        mvc(SERVICE).perform(get(SERVICE, "/subAdvice/queryAdviceList").param("id", "180620"))
                .andExpect(jsonPath("$.data.length()").value(1));
    }
}
