/*
 * Exercises the risk-identification endpoints of the prosub web service end to end against the
 * database, with jdbcTemplate both seeding rows and reading back what the endpoints wrote. Every
 * test starts from an empty risk table and a freshly inserted contract 13221 whose have_risk is 0,
 * so any count or flag read afterwards comes only from the calls made in that test. Deletions are
 * checked as dr turning from 0 to 1, not as rows disappearing.
 */
package com.lorlalio.business.prosub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RiskIdentifiAgentControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void clean() {
        // The whole risk table is cleared, not just the rows for 13221, which is what lets
        // queryList and refRiskIdentifiAgentData expect exact totals of 1.
        jdbcTemplate.update("DELETE FROM ejc_prosub_risk_identifi_agent");
        // Deleting before inserting keeps the fixed id 13221 from clashing with a row left by an
        // earlier run, and resets have_risk to 0 so the empty-callback test can see it change.
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE id = 13221");
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, have_risk, dr) VALUES (13221, 1, 0, 0)");
    }

    @Test
    void agentCallbackApiReplacesTheContractsEarlierRisksWithTheNewOnes() throws Exception {
        // An older live risk for the same contract, which the callback is expected to retire.
        jdbcTemplate.update("INSERT INTO ejc_prosub_risk_identifi_agent (id, tenant_id, contract_id, risk_level, dr) VALUES (13222, 1, 13221, '低', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/riskIdentifiAgent/agentCallbackApi?contractId=13221").content(
                "[{\"contractId\":13221,\"riskLevel\":\"高\",\"riskContext\":\"付款节点缺失\"},{\"contractId\":13221,\"riskLevel\":\"中\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // The earlier row is soft-deleted rather than removed, and the two posted items become the
        // only live rows for the contract: one retired, two live.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_prosub_risk_identifi_agent WHERE id = 13222", Integer.class));
        assertEquals(2, jdbcTemplate.queryForObject(
                "SELECT COUNT(*) FROM ejc_prosub_risk_identifi_agent WHERE contract_id = 13221 AND dr = 0", Integer.class));
        // Of the two new risks only one has level 高, so the eq filter gives total 1, and its
        // riskContext proves the posted text was stored.
        mvc(SERVICE).perform(post(SERVICE, "/riskIdentifiAgent/queryList").content(
                "{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"riskLevel\":{\"type\":\"eq\",\"value\":\"高\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].riskContext").value("付款节点缺失"));
    }

    @Test
    void anEmptyCallbackMarksTheContractAndNeedsItsId() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/riskIdentifiAgent/agentCallbackApi?contractId=13221").content("[]"))
                .andExpect(jsonPath("$.code").value(0));
        // An empty list still succeeds and sets the contract's have_risk from 0 to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT have_risk FROM ejc_prosub_contract WHERE id = 13221", Integer.class));
        // Without the contractId query parameter the same call is refused with code 1 in the body
        // rather than an HTTP error.
        mvc(SERVICE).perform(post(SERVICE, "/riskIdentifiAgent/agentCallbackApi").content("[]"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("参数为空"));
    }

    @Test
    void aRiskIsSavedReadExportedReferredToAndDeleted() throws Exception {
        // INSERT IGNORE leaves an org row from another test in place, so this only guarantees that
        // org 1 exists.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        String body = mvc(SERVICE).perform(post(SERVICE, "/riskIdentifiAgent/saveOrUpdate").content(
                "{\"contractId\":13221,\"riskLevel\":\"高\",\"riskAngle\":\"付款\"}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // The new id comes back in data.id and drives the detail lookup, the delete and the dr
        // check below.
        Long id = JSONObject.parseObject(body).getJSONObject("data").getLong("id");
        mvc(SERVICE).perform(get(SERVICE, "/riskIdentifiAgent/queryDetail?id=" + id)).andExpect(jsonPath("$.data.riskAngle").value("付款"));
        mvc(SERVICE).perform(get(SERVICE, "/riskIdentifiAgent/refRiskIdentifiAgentData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(1));
        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, "/riskIdentifiAgent/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(xlsx))) {
            // Row 0 of the exported sheet is the header, so row 1 cell 0 holds the saved risk
            // level.
            assertEquals("高", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }
        // Delete takes a list of objects carrying ids, and marks the row with dr 1 instead of
        // removing it.
        mvc(SERVICE).perform(post(SERVICE, "/riskIdentifiAgent/delete").content("[{\"id\":" + id + "}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_prosub_risk_identifi_agent WHERE id = ?", Integer.class, id));
    }
}
