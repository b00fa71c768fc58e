/*
 * Drives the invitation file and win notice endpoints of ejc-tender-web through MockMvc and checks
 * the rows they write. Before each test, the seed deletes rows in a fixed id range and re-inserts
 * an invitation, its document, an award (picketage) with one supplier, and a bill code rule, so
 * each test starts from the same chain. The win notice test reads fields from each link of that
 * chain: the invitation's names, the document's employee and the award's supplier.
 */
package com.lorlalio.business.tender.equipment.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The equipment tenders after the bid: the invitation's files and the win notice made from a picketage.
 */
class EquipmentWinnoticeControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        // Deleting the fixed id range 91805000 to 91805099 first lets the plain INSERTs below run
        // again without duplicate keys.
        for (String table : new String[] {"invite", "document", "picketage", "picketage_supplier", "winnotice"}) {
            jdbcTemplate.update("DELETE FROM ejc_tender_equipment_" + table + " WHERE id BETWEEN 91805000 AND 91805099");
        }
        // Win notices saved by earlier runs carry ids outside that range, so they are cleared by
        // their award id instead.
        jdbcTemplate.update("DELETE FROM ejc_tender_equipment_winnotice WHERE picketage_id = 91805020");
        jdbcTemplate.update("INSERT INTO ejc_tender_equipment_invite (id, tenant_id, tender_name, purchase_type, org_id, org_name, project_id, project_name, unit_id, unit_name, dr)"
                + " VALUES (91805000, 1, '塔吊租赁采购', 0, 18, '三公司', 19, '滨江项目', 17, '集团', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_equipment_document (id, tenant_id, invite_id, employee_id, employee_name, employee_mobile, dr)"
                + " VALUES (91805010, 1, 91805000, 21, '王经办', '13900000001', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_equipment_picketage (id, tenant_id, invite_id, document_id, dr)"
                + " VALUES (91805020, 1, 91805000, 91805010, 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_equipment_picketage_supplier (id, tenant_id, picketage_id, supplier_id, supplier_name, dr)"
                + " VALUES (91805030, 1, 91805020, 91805040, '华东机械', 0)");
        // INSERT IGNORE keeps an existing rule row with this id instead of failing.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (91805050, 1, 'equipment-winnotice-code', 'ZBGG', 4, 0)");
    }

    @Test
    void anInviteFileIsTheTemplateAnyOtherIsTheContract() throws Exception {
        // An inviteFile update answers a success message.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentInviteFileUpdate/updateFileInfo")
                        .content("{\"billId\":91805000,\"sourceType\":\"inviteFile\",\"fileId\":77}"))
                .andExpect(jsonPath("$.data.message").value("招标文件信息更新成功"));
        // A contractFile update also carries an online path; its answer is not checked.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentInviteFileUpdate/updateFileInfo")
                .content("{\"billId\":91805000,\"sourceType\":\"contractFile\",\"fileId\":78,\"fileOnlinePath\":\"/files/78\"}"));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_tender_equipment_invite WHERE id = 91805000");
        // The inviteFile id 77 is stored as the contract template file id. The value is read
        // through Number because its Java type depends on the column type.
        assertEquals(77L, ((Number) row.get("contract_template_file_id")).longValue());
        // The contract file's online path goes to contract_file_highlight_path.
        assertEquals("/files/78", row.get("contract_file_highlight_path"));
        // The bill data pairs the invitation's tender name with the contract file id 78.
        mvc(SERVICE).perform(get(SERVICE, "/equipmentInviteFileUpdate/getBillDataJson").param("id", "91805000"))
                .andExpect(jsonPath("$.data.tenderName").value("塔吊租赁采购"))
                .andExpect(jsonPath("$.data.contractFileId").value(78));
    }

    @Test
    void aWinNoticeIsMadeFromThePicketagePublishedAndCoded() throws Exception {
        // The notice title is the invitation's tender name plus a suffix. The employee comes from
        // the document and the project from the invitation.
        String body = mvc(SERVICE).perform(get(SERVICE, "/equipmentWinnotice/saveWinnotice").param("picketageId", "91805020"))
                .andExpect(jsonPath("$.data.titleName").value("塔吊租赁采购中标公告"))
                .andExpect(jsonPath("$.data.employeeName").value("王经办"))
                .andExpect(jsonPath("$.data.projectName").value("滨江项目"))
                .andReturn().getResponse().getContentAsString();
        Long id = JSONObject.parseObject(body).getJSONObject("data").getLong("id");
        // Saving sets the award's winnotice_status to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT winnotice_status FROM ejc_tender_equipment_picketage WHERE id = 91805020", Integer.class));
        // The award's supplier row is linked to the new notice.
        assertEquals(id, jdbcTemplate.queryForObject("SELECT winnotice_id FROM ejc_tender_equipment_picketage_supplier WHERE id = 91805030", Long.class));
        // One process row of type 2 ties the notice to invitation 91805000.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_process WHERE bill_id = ? AND tender_id = 91805000 AND type = 2",
                Integer.class, id));
        // Publishing answers publishFlag 0 with the award's suppliers and moves winnotice_status
        // to 2.
        mvc(SERVICE).perform(get(SERVICE, "/equipmentWinnotice/publishWinnotice").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.publishFlag").value(0))
                .andExpect(jsonPath("$.data.picketageSupplierList[0].supplierName").value("华东机械"));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT winnotice_status FROM ejc_tender_equipment_picketage WHERE id = 91805020", Integer.class));
        // Saving with the existing id updates the title and answers a non-empty billCode.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentWinnotice/saveOrUpdate")
                        .content("{\"id\":" + id + ",\"picketageId\":91805020,\"titleName\":\"塔吊中标公告\"}"))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andExpect(jsonPath("$.data.titleName").value("塔吊中标公告"));
    }
}
