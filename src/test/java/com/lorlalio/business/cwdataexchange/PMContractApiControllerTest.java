/*
 * Checks the contract push endpoints of the cwdataexchange web service in two ways: raw HTTP
 * through mvc, and the injected IPMContractApi client. The first test stores a contract and reads
 * the PMHT row directly. It then queries the contract under two zgbz values and calls
 * updateContract, which leaves the row with DR 1 so that it no longer comes back. The second test
 * saves and reads a contract entirely through the client.
 */
package com.lorlalio.business.cwdataexchange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.business.cwdataexchange.PMContractPush.api.IPMContractApi;
import com.lorlalio.business.cwdataexchange.PMContractPush.vo.PMContractVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class PMContractApiControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-cwdataexchange-web";

    @Autowired
    private IPMContractApi contractApi;

    @Test
    void pushedContractIsStoredListedAndTakenBack() throws Exception {
        // The body sends dr 1 and the amount as bcbgje. The stored row below has DR 0 and the
        // amount in BCTZJE, so the save sets dr itself and maps the amount to that column.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMContract/saveContract")
                        .content("{\"contractId\":\"ct-1\",\"zgbz\":0,\"bslx\":\"工程造价调整\",\"bcbgje\":109.5,\"dr\":1}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.yybs").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("select * from PMHT where HTID = 'ct-1'");
        assertEquals(0, ((Number) row.get("DR")).intValue());
        // compareTo is used instead of equals, so a stored value with another scale, such as
        // 109.50, still matches.
        assertEquals(0, new BigDecimal("109.5").compareTo((BigDecimal) row.get("BCTZJE")));
        assertEquals("工程造价调整", row.get("BSLX"));

        // The contract was stored with zgbz 0, so asking with zgbz 1 returns nothing; the flag
        // takes part in the lookup.
        mvc(SERVICE).perform(get(SERVICE, "/api/PMContract/queryDetail").param("contractId", "ct-1").param("zgbz", "1"))
                .andExpect(jsonPath("$.data.length()").value(0));
        // The update replies with the ids it changed, the first being the stored row's ID, and
        // leaves DR at 1.
        mvc(SERVICE).perform(post(SERVICE, "/api/PMContract/updateContract").param("contractId", "ct-1").param("zgbz", "0"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data[0]").value(row.get("ID")));
        assertEquals(1, jdbcTemplate.queryForObject("select DR from PMHT where HTID = 'ct-1'", Integer.class));
        // In the client test a lookup with zgbz 0 returns the saved row; here the same lookup is
        // empty, because DR is now 1.
        mvc(SERVICE).perform(get(SERVICE, "/api/PMContract/queryDetail").param("contractId", "ct-1").param("zgbz", "0"))
                .andExpect(jsonPath("$.data.length()").value(0));
    }

    @Test
    void clientReachesTheService() {
        PMContractVO vo = new PMContractVO();
        vo.setContractId("ct-2");
        vo.setZgbz(0);
        // The client returns the same response code 0 as the HTTP call, and the row it reads back
        // has yybs 0.
        assertEquals(0, contractApi.saveContract(vo).getCode());
        CommonResponse<List<PMContractVO>> rows = contractApi.queryDetail("ct-2", 0);
        assertEquals(1, rows.getData().size());
        assertEquals(0, rows.getData().get(0).getYybs());
    }
}
