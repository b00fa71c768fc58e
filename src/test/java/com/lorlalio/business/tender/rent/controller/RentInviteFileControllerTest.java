/*
 * Drives the rent invitation file endpoints over one seeded invitation and one detail row. Two
 * updateFileInfo posts store file ids on the invitation, and the test reads them back straight
 * from the table. getBillDataJson then returns the invitation with its detail rows under
 * rentDetailRecord, each carrying formatted strings.
 */
package com.lorlalio.business.tender.rent.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The online editor hands back the files of a rent invitation; its bill JSON carries the detail rows
 * with their rate and tax money forentted.
 */
class RentInviteFileControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        // Both rows are removed before the insert, so a rerun does not clash with the fixed ids.
        // The detail row links to the invitation through invite_id.
        jdbcTemplate.update("DELETE FROM ejc_tender_rent_invite WHERE id = 180560");
        jdbcTemplate.update("DELETE FROM ejc_tender_rent_invite_detail_record WHERE invite_id = 180560");
        jdbcTemplate.update("INSERT INTO ejc_tender_rent_invite (id, tenant_id, tender_name, dr) VALUES (180560, 1, '钢模板租赁', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_rent_invite_detail_record (id, tenant_id, invite_id, rate, money_tax, dr)"
                + " VALUES (180561, 1, 180560, 13, 12345.6, 0)");
    }

    @Test
    void anInviteFileIsTheTemplateAnyOtherIsTheContract() throws Exception {
        // An inviteFile source stores fileId 77 in contract_template_file_id.
        mvc(SERVICE).perform(post(SERVICE, "/rentInviteFileUpdate/updateFileInfo")
                        .content("{\"billId\":180560,\"sourceType\":\"inviteFile\",\"fileId\":77}"))
                .andExpect(jsonPath("$.data.message").value("招标文件信息更新成功"));
        // A contractFile source writes fileId 78 and its online path to the highlight columns. It
        // leaves the template id from the first post in place, as the three asserts below check.
        mvc(SERVICE).perform(post(SERVICE, "/rentInviteFileUpdate/updateFileInfo")
                .content("{\"billId\":180560,\"sourceType\":\"contractFile\",\"fileId\":78,\"fileOnlinePath\":\"/files/78\"}"));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_tender_rent_invite WHERE id = 180560");
        assertEquals(77L, ((Number) row.get("contract_template_file_id")).longValue());
        assertEquals(78L, ((Number) row.get("contract_file_highlight_id")).longValue());
        assertEquals("/files/78", row.get("contract_file_highlight_path"));
        mvc(SERVICE).perform(get(SERVICE, "/rentInviteFileUpdate/getBillDataJson").param("id", "180560"))
                .andExpect(jsonPath("$.data.tenderName").value("钢模板租赁"))
                .andExpect(jsonPath("$.data.rentDetailRecord[0].rateStr").value("13"))
                .andExpect(jsonPath("$.data.rentDetailRecord[0].moneyTaxStr").value("12,345.60"));
    }
}
