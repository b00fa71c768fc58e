/*
 * Checks the contract receipt sums of the receive API against four receipts of contract 3: three
 * of receive_type 2 in states 1, 3 and 0, and one of receive_type 1.
 */
package com.lorlalio.business.finance.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReceiveManageApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    @BeforeEach
    void seed() {
        // The whole receipt table is emptied, so only these four rows feed the sums.
        jdbcTemplate.update("DELETE FROM ejc_finance_receive");
        // contract 3: committed and passed retention receipts, a draft one, a project receipt
        jdbcTemplate.update("INSERT INTO ejc_finance_receive (id, tenant_id, contract_id, receive_type, receive_mny, bill_state, dr) VALUES"
                + " (404901, 1, 3, 2, 100, 1, 0), (404902, 1, 3, 2, 50, 3, 0), (404903, 1, 3, 2, 30, 0, 0), (404904, 1, 3, 1, 500, 1, 0)");
    }

    @Test
    void getSumZhiBaoJinReceiveMnySumsTheContractsCountedRetentionReceipts() throws Exception {
        // Only the state 1 and state 3 receipts of type 2 are summed, 100 + 50 = 150, even though
        // the list holds three entries. The first entry carries the type name of receive_type 2.
        mvc(SERVICE).perform(get(SERVICE, "/api/receive/getSumZhiBaoJinReceiveMny?contractId=3"))
                .andExpect(jsonPath("$.data.sumReceiveMny").value(150.0))
                .andExpect(jsonPath("$.data.receiveVOList.length()").value(3))
                .andExpect(jsonPath("$.data.receiveVOList[0].receiveTypeName").value("质保金"));
    }

    @Test
    void getSumReceiveVOListSumsEveryCountedReceiptOfTheContract() throws Exception {
        // Every receive type counts here, so the sum is 100 + 50 + 500 = 650, while the draft's 30
        // is still left out.
        mvc(SERVICE).perform(get(SERVICE, "/api/receive/getSumReceiveVOList?contractId=3"))
                .andExpect(jsonPath("$.data.sumReceiveMny").value(650.0));
    }
}
