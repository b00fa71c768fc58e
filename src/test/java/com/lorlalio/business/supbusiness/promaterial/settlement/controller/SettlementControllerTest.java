/*
 * Runs one received settlement through its whole supplier-side life. First it is saved with a
 * detail, a collect and a fee row. Signing it then pushes a sync and writes the operator onto the
 * company-side settlement of the same id. Finally, deleting it for its own system removes all
 * child rows. Supplier tables go through sup; the company table and push stubs do not.
 */
package com.lorlalio.business.supbusiness.promaterial.settlement.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class SettlementControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supbusiness-web";

    @Test
    void aReceivedSettlementIsSignedOnceAndWithdrawnWithAllItsRows() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        jdbcTemplate.update(sup("DELETE FROM ejc_promaterial_settlement WHERE id = 170701"));
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url = '/ejc-promaterial-web/openapi/settlement/supSignSync'");
        // the company's own settlement of the same id, which the signature is written back to
        jdbcTemplate.update("DELETE FROM ejc_promaterial_settlement WHERE id = 170701");
        // The company-side settlement starts unsigned (sign_status 0), so the check after signing
        // shows the write-back.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_settlement (id, tenant_id, bill_code, settlement_type, sign_status, dr) VALUES (170701, 1, 'JS-1', 0, 0, 0)");
        MockMultipartHttpServletRequestBuilder save = MockMvcRequestBuilders.multipart("/" + SERVICE + "/settlement/saveSettlement");
        save.merge(post(SERVICE, "/settlement/saveSettlement").param("transData", "{\"id\":170701,\"billCode\":\"JS-1\",\"systemId\":\"170001\","
                + "\"settlementDetailList\":[{\"id\":170711,\"num\":2}],\"settlementCollectList\":[{\"id\":170721,\"num\":2}],"
                + "\"settlementFeeList\":[{\"id\":170731,\"feeName\":\"运费\",\"money\":10}]}"));
        mvc(SERVICE).perform(save).andExpect(jsonPath("$.data").value(true));
        // Signing returns the settlement with sign status 1.
        mvc(SERVICE).perform(post(SERVICE, "/settlement/saveSignStatus").content("{\"id\":170701,\"supOperatorName\":\"赵六\"}"))
                .andExpect(jsonPath("$.data.signStatus").value(1));
        // The pushed data carries the bill id as the string "170701", which the LIKE pattern
        // requires.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM data_push_stub WHERE url = '/ejc-promaterial-web/openapi/settlement/supSignSync' AND data LIKE '%\"billId\":\"170701\"%'", Integer.class));
        assertEquals("赵六", jdbcTemplate.queryForObject("SELECT sup_operator_name FROM ejc_promaterial_settlement WHERE id = 170701 AND sign_status = 1", String.class));
        mvc(SERVICE).perform(post(SERVICE, "/settlement/delSettlement").content("{\"id\":170701,\"systemId\":\"170001\"}"))
                .andExpect(jsonPath("$.data").value(true));
        // A sum of 0 across detail, collect and fee counts shows that all three child tables were
        // cleared by the delete.
        assertEquals(0, jdbcTemplate.queryForObject(sup("SELECT (SELECT COUNT(*) FROM ejc_promaterial_settlement_detail WHERE settlement_id = 170701)"
                + " + (SELECT COUNT(*) FROM ejc_promaterial_settlement_collect WHERE settlement_id = 170701)"
                + " + (SELECT COUNT(*) FROM ejc_promaterial_settlement_fee WHERE settlement_id = 170701)"), Integer.class));
    }

    /** The statement on the suppliers' database, where the supplier-side tables stand. */
    private String sup(String sql) {
        // Every ejc_promaterial_ prefix is rewritten to point at the current database name plus
        // "_sup".
        return sql.replace("ejc_promaterial_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_sup`.ejc_promaterial_");
    }
}
