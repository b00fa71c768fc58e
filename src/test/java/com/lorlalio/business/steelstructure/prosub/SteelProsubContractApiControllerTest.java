/*
 * Drives the steel-structure service's contract API over HTTP against rows written straight into
 * the database. One test changes a seeded contract's performance status and reads the card link
 * built from it. The other looks contracts up by target result and picks a supplier's settlement.
 * Every contract row comes from seedContract, which gives each the same target result 16990.
 */
package com.lorlalio.business.steelstructure.prosub;

import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SteelProsubContractApiControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    /**
     * Writes a contract with the given id and status, bill code "GGFB-" plus the id, and target
     * result 16990. INSERT IGNORE leaves a row that already holds that id untouched, so a rerun
     * keeps whatever status an earlier run left there.
     */
    private void seedContract(long id, String performanceStatus) {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_prosub_contract (id, tenant_id, bill_code, contract_name, contract_type, add_type,"
                + " supplement_flag, performance_status, bill_state, target_result_id, dr) VALUES (?, 1, ?, '钢构分包合同', 1, 0, 0, ?, 1, 16990, 0)",
                id, "GGFB-" + id, performanceStatus);
    }

    @Test
    void setsTheContractBackToPerformingAndLinksItsCard() throws Exception {
        seedContract(16701L, "3");
        mvc(SERVICE).perform(post(SERVICE, "/api/contract/updatePerformanceStatusById").content("{\"id\":16701}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("2", jdbcTemplate.queryForObject("select performance_status from ejc_prosub_contract where id = 16701", String.class));
        // Contract 16709 is never seeded, so the same endpoint must answer its failure message
        // ("failed to change the contract performance status") instead of code 0.
        mvc(SERVICE).perform(post(SERVICE, "/api/contract/updatePerformanceStatusById").content("{\"id\":16709}"))
                .andExpect(jsonPath("$.msg").value("修改合同履约状态失败！"));

        // The link is read after the update, so performanceStatus=2 in it shows the link is built
        // from the stored status rather than from the seeded "3".
        mvc(SERVICE).perform(get(SERVICE, "/api/contract/getLinkUrl?contractId=16701"))
                .andExpect(jsonPath("$.data").value(containsString("proSubList/card?id=16701")))
                .andExpect(jsonPath("$.data").value(containsString("cardType=proSubCard&performanceStatus=2")));
    }

    @Test
    void findsTheContractsOfATargetResultAndTheSuppliersLatestSettle() throws Exception {
        seedContract(16702L, "2");
        mvc(SERVICE).perform(get(SERVICE, "/api/contract/queryContractByTargetResultId?targetResultIdList=16990"))
                .andExpect(jsonPath("$.data[0].billCode").value("GGFB-16702"));

        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_prosub_settle (id, tenant_id, contract_id, supplier_id, org_id, bill_state, settle_date, dr)"
                + " VALUES (16731, 1, 16702, 16780, 1, 1, '2024-05-01', 0), (16732, 1, 16702, 16780, 1, 1, '2024-06-01', 0),"
                + " (16733, 1, 16702, 16780, 1, 0, '2024-07-01', 0)");
        // Of supplier 16780's three settlements, the 2024-07-01 one has bill_state 0. The expected
        // 16732 is the 2024-06-01 one, the later of the two with bill_state 1, both after dateIn
        // 2024-01-01.
        mvc(SERVICE).perform(get(SERVICE, "/api/contract/getSourceBliVO?supplierId=16780&dateIn=2024-01-01"))
                .andExpect(jsonPath("$.data.id").value(16732));
    }
}
