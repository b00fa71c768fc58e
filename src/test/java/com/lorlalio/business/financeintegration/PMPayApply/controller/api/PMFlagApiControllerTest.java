/*
 * Seeds fixed asset rows in PMGDZCSJ and indirect cost rows in PMJJF, then sets the flag through
 * each updateFlag endpoint and reads the columns back. The fixed asset call takes a list of
 * periods, and the indirect cost call takes a single period. Both answer data true in the cases
 * shown, and the indirect one answers false for project 93, which has no rows. A listing by
 * project then returns that project's cost rows with the flag as cwFlag.
 */
package com.lorlalio.business.financeintegration.PMPayApply.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The finance flags that the business side sets on the fixed asset and indirect cost rows of the
 * finance intermediate database (PMGDZCSJApiController, PMJJFApiController).
 */
class PMFlagApiControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "zzyj-financeintegration-web";

    @BeforeEach
    void seed() {
        // Both tables are emptied before each test, so the counts below see only the seeded rows.
        jdbcTemplate.update("DELETE FROM PMGDZCSJ");
        jdbcTemplate.update("DELETE FROM PMJJF");
        // Project 91 has three periods and project 92 has one, so a flag set by project and a
        // two-period list must hit exactly two rows.
        jdbcTemplate.update("INSERT INTO PMGDZCSJ (XMID, YWQJ, JTJE) VALUES ('91', '2024-04', 10), ('91', '2024-05', 20), ('91', '2024-06', 30), ('92', '2024-05', 40)");
        jdbcTemplate.update("INSERT INTO PMJJF (XMID, KJQJ, FYMC, JE) VALUES ('91', '2024-05', '水电费', 12), ('91', '2024-06', '租赁费', 7), ('92', '2024-05', '水电费', 3)");
    }

    @Test
    void theFixedAssetFlagIsSetOnTheProjectsPeriodsGiven() throws Exception {
        // On this endpoint period is a JSON array.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMgdzcsj/updateFlag").content("{\"projectId\":\"91\",\"period\":[\"2024-05\",\"2024-06\"],\"cwFlag\":\"Y\"}"))
                .andExpect(jsonPath("$.data").value(true));
        // The fixed asset flag lands in TXBZ, here on project 91's 2024-05 and 2024-06 rows.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM PMGDZCSJ WHERE TXBZ = 'Y'", Integer.class));
        // Neither project 92's 2024-05 row nor project 91's 2024-04 row may carry the flag.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM PMGDZCSJ WHERE TXBZ = 'Y' AND (XMID = '92' OR YWQJ = '2024-04')", Integer.class));
    }

    @Test
    void theIndirectCostFlagIsSetOnAPeriodAndAProjectsCostsAreListed() throws Exception {
        // On this endpoint period is a single string, not an array.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMJjf/updateFlag").content("{\"projectId\":\"91\",\"period\":\"2024-05\",\"cwFlag\":\"Y\"}"))
                .andExpect(jsonPath("$.data").value(true));
        // The indirect cost flag lands in PMYY.
        assertEquals("Y", jdbcTemplate.queryForObject("SELECT PMYY FROM PMJJF WHERE XMID = '91' AND KJQJ = '2024-05'", String.class));
        // Project 91 has two cost rows. Only the one seeded for 2024-05 is expected to show cwFlag
        // Y, matched here by its fymc.
        mvc(SERVICE).perform(get(SERVICE, "/api/PMJjf/getDetailByProjectId?projectId=91"))
                .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[?(@.fymc == '水电费')].cwFlag").value("Y"));
        // Project 93 has no rows, and the call answers data false.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMJjf/updateFlag").content("{\"projectId\":\"93\",\"period\":\"2024-05\",\"cwFlag\":\"Y\"}"))
                .andExpect(jsonPath("$.data").value(false));
    }
}
