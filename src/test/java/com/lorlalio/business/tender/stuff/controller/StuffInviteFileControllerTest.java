/*
 * Posts the invitation file update endpoint twice against one seeded invite, reads the row back,
 * then fetches the bill JSON. sourceType decides which columns take the file id, and both posts
 * land on the same row, so the second must not undo the first.
 */
package com.lorlalio.business.tender.stuff.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The online editor hands back the files of an invitation: its template file, or its contract file.
 */
class StuffInviteFileControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_tender_stuff_invite WHERE id = 180530");
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_invite (id, tenant_id, tender_name, dr) VALUES (180530, 1, '水泥采购', 0)");
    }

    @Test
    void anInviteFileIsTheTemplateAnyOtherIsTheContract() throws Exception {
        // sourceType inviteFile stores fileId 77 as the contract template file id, and the reply
        // carries a success message.
        mvc(SERVICE).perform(post(SERVICE, "/stuffInviteFileUpdate/updateFileInfo")
                        .content("{\"billId\":180530,\"sourceType\":\"inviteFile\",\"fileId\":77}"))
                .andExpect(jsonPath("$.data.message").value("招标文件信息更新成功"));
        // Any other sourceType, here contractFile, stores fileId 78 as both the contract file and
        // highlight id, together with fileOnlinePath. This reply is not checked.
        mvc(SERVICE).perform(post(SERVICE, "/stuffInviteFileUpdate/updateFileInfo")
                .content("{\"billId\":180530,\"sourceType\":\"contractFile\",\"fileId\":78,\"fileOnlinePath\":\"/files/78\"}"));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_tender_stuff_invite WHERE id = 180530");
        assertEquals(77L, ((Number) row.get("contract_template_file_id")).longValue());
        assertEquals(78L, ((Number) row.get("contract_file_id")).longValue());
        assertEquals(78L, ((Number) row.get("contract_file_highlight_id")).longValue());
        assertEquals("/files/78", row.get("contract_file_path"));
        // The bill JSON echoes the seeded tender name and reports the contract file as synced once
        // a contract file was stored.
        mvc(SERVICE).perform(get(SERVICE, "/stuffInviteFileUpdate/getBillDataJson").param("id", "180530"))
                .andExpect(jsonPath("$.data.tenderName").value("水泥采购"))
                .andExpect(jsonPath("$.data.contractFileSyncFlag").value(true));
    }
}
