/*
 * Posts risk records to the riskIdentifi endpoints of ejc-proincome-web and reads back the risk
 * rows and their history rows. The seed adds user 1 as tester, whose name starts each history
 * record, and a bill-code rule. It then empties both risk tables, so that counts see only what a
 * test adds.
 */
package com.lorlalio.business.pro.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RiskIdentifiControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_user (id, tenant_id, user_code, user_name, dr) VALUES (1, 1, 'tester', 'tester', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_income_risk_identifi");
        jdbcTemplate.update("DELETE FROM ejc_income_risk_identifi_his");
    }

    @Test
    void saveOrUpdateRecordsTheNewRiskAndEachChangeInItsHistory() throws Exception {
        // Saving a new risk writes its first history row.
        mvc(SERVICE).perform(post(SERVICE, "/riskIdentifi/saveOrUpdate")
                        .content("{\"contractId\":\"114900\",\"status\":0,\"riskLevel\":\"高\",\"riskOpinion\":\"复核\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.riskIdentifiHisList.length()").value(1));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_income_risk_identifi WHERE contract_id = 114900", Long.class);
        // Saving the same id again with status 1 updates the row and adds a second history row
        // rather than a second risk.
        mvc(SERVICE).perform(post(SERVICE, "/riskIdentifi/saveOrUpdate")
                        .content("{\"id\":\"" + id + "\",\"contractId\":\"114900\",\"status\":1,\"riskLevel\":\"高\",\"riskOpinion\":\"复核\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.riskIdentifiHisList.length()").value(2));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT status FROM ejc_income_risk_identifi WHERE id = ?", Integer.class, id));
        // The record shows statuses 0 and 1 as 【未处理】 and 【已处理】, after the user's name.
        assertEquals("tester将状态由【未处理】改为【已处理】;", jdbcTemplate.queryForObject(
                "SELECT operation_record FROM ejc_income_risk_identifi_his WHERE pid = ? AND status = 0 AND operation_record LIKE '%状态%'", String.class, id));
    }

    @Test
    void deleteRemovesTheCallersRisksAndRefusesAnotherTenants() throws Exception {
        // Risk 114911 belongs to tenant 2, not to the seeded tenant 1.
        jdbcTemplate.update("INSERT INTO ejc_income_risk_identifi (id, tenant_id, contract_id, dr) VALUES (114910, 1, 114902, 0), (114911, 2, 114902, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/riskIdentifi/delete").content("[{\"id\":\"114911\"}]")).andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/riskIdentifi/delete").content("[{\"id\":\"114910\"}]")).andExpect(jsonPath("$.code").value(0));
        // Ordered by id descending, "0 1" means that 114911 stays live and only 114910 is marked
        // deleted.
        assertEquals("0 1", jdbcTemplate.queryForObject("SELECT GROUP_CONCAT(dr ORDER BY id DESC SEPARATOR ' ') FROM ejc_income_risk_identifi WHERE contract_id = 114902", String.class));
    }

    @Test
    void saveOrUpdateBatchAnswersTheRisksWithTheirHistory() throws Exception {
        // The second risk carries agentId and is recorded as imported (导入风险); the first one is
        // recorded as added (新增风险).
        mvc(SERVICE).perform(post(SERVICE, "/riskIdentifi/saveOrUpdateBatch")
                        .content("[{\"contractId\":\"114901\",\"riskLevel\":\"低\"},{\"contractId\":\"114901\",\"agentId\":\"7\",\"riskLevel\":\"中\"}]"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data[0].riskIdentifiHisList[0].operationRecord").value("tester新增风险;"))
                .andExpect(jsonPath("$.data[1].riskIdentifiHisList[0].operationRecord").value("tester导入风险;"));
        // Both risks on the same contract are stored, and neither replaces the other.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_income_risk_identifi WHERE contract_id = 114901 AND dr = 0", Integer.class));
    }
}
