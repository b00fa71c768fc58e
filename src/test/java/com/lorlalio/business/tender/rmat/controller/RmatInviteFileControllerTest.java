/*
 * Exercises the revolving-material invitation file endpoints over one seeded invitation and one
 * detail row. Two updateFileInfo posts set file columns on the invitation, checked straight in the
 * table. getBillDataJson then returns the invitation with its detail rows under rmatDetailRecord,
 * each carrying formatted strings.
 */
package com.lorlalio.business.tender.rmat.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The online editor hands back the files of a revolving-material invitation; its bill JSON carries the detail rows
 * with their rate and tax money formatted.
 */
class RmatInviteFileControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        // Clearing both tables by the fixed ids before inserting lets the seed run before every
        // test without key clashes.
        jdbcTemplate.update("DELETE FROM ejc_tender_rmat_invite WHERE id = 180540");
        jdbcTemplate.update("DELETE FROM ejc_tender_rmat_invite_detail WHERE invite_id = 180540");
        jdbcTemplate.update("INSERT INTO ejc_tender_rmat_invite (id, tenant_id, tender_name, dr) VALUES (180540, 1, '钢模板租赁', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_rmat_invite_detail (id, tenant_id, invite_id, rate, money_tax, dr)"
                + " VALUES (180541, 1, 180540, 13, 12345.6, 0)");
    }

    @Test
    void anInviteFileIsTheTemplateAnyOtherIsTheContract() throws Exception {
        // An inviteFile source stores fileId 77 in contract_template_file_id.
        mvc(SERVICE).perform(post(SERVICE, "/rmatInviteFileUpdate/updateFileInfo")
                        .content("{\"billId\":180540,\"sourceType\":\"inviteFile\",\"fileId\":77}"))
                .andExpect(jsonPath("$.data.message").value("招标文件信息更新成功"));
        // A contractFile source writes fileId 78 and its online path to the highlight columns, and
        // keeps the template id.
        mvc(SERVICE).perform(post(SERVICE, "/rmatInviteFileUpdate/updateFileInfo")
                .content("{\"billId\":180540,\"sourceType\":\"contractFile\",\"fileId\":78,\"fileOnlinePath\":\"/files/78\"}"));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_tender_rmat_invite WHERE id = 180540");
        assertEquals(77L, ((Number) row.get("contract_template_file_id")).longValue());
        assertEquals(78L, ((Number) row.get("contract_file_highlight_id")).longValue());
        assertEquals("/files/78", row.get("contract_file_highlight_path"));
        mvc(SERVICE).perform(get(SERVICE, "/rmatInviteFileUpdate/getBillDataJson").param("id", "180540"))
                .andExpect(jsonPath("$.data.tenderName").value("钢模板租赁"))
                .andExpect(jsonPath("$.data.rmatDetailRecord[0].rateStr").value("13"))
                .andExpect(jsonPath("$.data.rmatDetailRecord[0].moneyTaxStr").value("12,345.60"));
    }
}
