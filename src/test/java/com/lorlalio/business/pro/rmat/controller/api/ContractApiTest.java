/*
 * Exercises the revolving-material service's rent-contract endpoints through MockMvc. Each test
 * seeds rows with plain SQL and then checks the JSON reply or the tables afterwards. One test
 * looks contracts up by their bid-result id. The other sends a freeze sync twice and then deletes
 * a relieve bill, reading performance_status after each step. The seeded ids are fixed and
 * inserted without IGNORE, so each run needs them free.
 */
package com.lorlalio.business.pro.rmat.controller.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class ContractApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prormat-web";

    @Test
    void theContractsOfABidResultAreFound() throws Exception {
        // The two contracts differ only in target_result_id, 22200 versus 22299. A lookup for
        // 22200 must therefore filter on that column and return exactly one row, the one coded
        // HT22201.
        jdbcTemplate.update("INSERT INTO ejc_prormat_contract (id, tenant_id, bill_code, contract_name, bill_state, target_result_id, dr)"
                + " VALUES (22201, 1, 'HT22201', '钢管租赁', 1, 22200, 0), (22202, 1, 'HT22202', '扣件租赁', 1, 22299, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/api/prormat/queryContractByTargetResultId?targetResultIdList=22200"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].billCode").value("HT22201"));
    }

    @Test
    void aFreezeBillFreezesTheContractOnceAndDeletingARelieveBillPutsItBackInForce() throws Exception {
        // The contract starts in performance_status '2'. The freeze is expected to move it to '3',
        // and deleting the relieve bill should bring it back to '2'.
        jdbcTemplate.update("INSERT INTO ejc_prormat_contract (id, tenant_id, bill_code, performance_status, dr) VALUES (22211, 1, 'HT22211', '2', 0)");
        String freeze = "{\"id\":22212,\"contractId\":22211,\"billCode\":\"DJ22212\",\"billState\":1}";
        mvc(SERVICE).perform(post(SERVICE, "/api/prormat/contractSync?type=周转材租赁合同冻结").content(freeze)).andExpect(jsonPath("$.code").value(0));
        assertThat(jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_prormat_contract WHERE id = 22211", String.class)).isEqualTo("3");
        // The same freeze body is sent a second time and must be refused with code 1, so a
        // contract is frozen only once.
        mvc(SERVICE).perform(post(SERVICE, "/api/prormat/contractSync?type=周转材租赁合同冻结").content(freeze)).andExpect(jsonPath("$.code").value(1));

        // The relieve bill is inserted straight into its table, pointing at contract 22211, so the
        // delete call below exercises only the put-back-in-force path.
        jdbcTemplate.update("INSERT INTO ejc_prormat_contract_relieve (id, tenant_id, contract_id, dr) VALUES (22213, 1, 22211, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/api/prormat/delContract?id=22213&type=周转材租赁合同解除")).andExpect(jsonPath("$.code").value(0));
        assertThat(jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_prormat_contract WHERE id = 22211", String.class)).isEqualTo("2");
        // Besides restoring the status, the delete must remove the relieve row itself. A row only
        // flagged through dr would still be counted here.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_prormat_contract_relieve WHERE id = 22213", Integer.class)).isZero();
    }
}
