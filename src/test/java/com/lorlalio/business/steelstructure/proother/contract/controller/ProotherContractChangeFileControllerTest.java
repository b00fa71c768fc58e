/*
 * Posts the file service's update callback for one steel other contract change row. It then reads
 * back the two highlight columns to check that the body's fileId and fileOnlinePath landed on the
 * row named by billId.
 */
package com.lorlalio.business.steelstructure.proother.contract.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The file service's callback puts an edited file on a steel other contract's change.
 */
class ProotherContractChangeFileControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @Test
    void updatesTheChangesFileAndItsHighlightedCopy() throws Exception {
        // Delete then insert so the row starts without highlight values and the test can be rerun.
        jdbcTemplate.update("DELETE FROM ejc_proother_change WHERE id = 16910");
        jdbcTemplate.update("INSERT INTO ejc_proother_change (id, tenant_id, bill_code, dr) VALUES (16910, 1, 'BG-1', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/prootherchangeFileUpdate/updateFileInfo")
                        .content("{\"billId\":16910,\"fileId\":16911,\"fileOnlinePath\":\"/files/16911.docx\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // The stored values are read from the table, because only code 0 is checked on the
        // response.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT contract_file_highlight_id, contract_file_highlight_path FROM ejc_proother_change WHERE id = 16910");
        assertEquals(16911L, ((Number) row.get("contract_file_highlight_id")).longValue());
        assertEquals("/files/16911.docx", row.get("contract_file_highlight_path"));
    }
}
