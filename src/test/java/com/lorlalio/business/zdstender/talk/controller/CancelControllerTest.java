/*
 * Checks two rules of ejc-zdstender-web. getStatus opens a cancel only for an invite whose
 * first-round talk has ended, and saveOrUpdate refuses to cancel an invite whose report a purchase
 * contract references.
 */
package com.lorlalio.business.zdstender.talk.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class CancelControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdstender-web";

    @Test
    void aCancelIsOpenOnlyWhenTheFirstRoundTalkHasEnded() throws Exception {
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Only the documents of the two invites used here are deleted, so other rows in the table
        // are untouched.
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_tender_document WHERE invite_id IN (201301, 201302)");
        // The two documents match on talk_num 1 and bill_state 1 and differ only in talk_status.
        // Status 5 (invite 201301) should answer true and status 2 (invite 201302) should answer
        // false.
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_tender_document (id, tenant_id, invite_id, talk_num, bill_state, talk_status, dr)"
                + " VALUES (201311, 1, 201301, 1, 1, 5, 0), (201312, 1, 201302, 1, 1, 2, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/cancel/getStatus").param("tenderingSid", "201301"))
                .andExpect(jsonPath("$.data.status").value(true));
        mvc(SERVICE).perform(get(SERVICE, "/cancel/getStatus").param("tenderingSid", "201302"))
                .andExpect(jsonPath("$.data.status").value(false));
    }

    @Test
    void aReportThatAContractTakesIsNotCancelled() throws Exception {
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // REPLACE INTO overwrites the row on reruns instead of failing on its id. The report
        // belongs to invite 92168551 and has bill_state 3.
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_tender_report (id, tenant_id, invite_id, invalid_status, bill_state, dr)"
                + " VALUES (92168552, 1, 92168551, 1, 3, 0)");
        // zdsmaterial (/api/zdsContractApi/getContractByTenderId) answers the purchase contracts of the report
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_material_purchase_contract (id, tenant_id, bill_code, tender_report_id, dr)"
                + " VALUES (92168553, 1, 'HT-92168553', 92168552, 0)");
        // The cancel names the report's invite, and the contract row above references that report,
        // so the save is refused with this message.
        mvc(SERVICE).perform(post(SERVICE, "/cancel/saveOrUpdate").content("{\"inviteId\":92168551,\"cancelTypeId\":2028764534849589249}"))
                .andExpect(jsonPath("$.msg").value("询价汇报已被合同引用，不能作废！"));
    }
}
