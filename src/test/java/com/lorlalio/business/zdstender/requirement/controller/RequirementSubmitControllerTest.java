/*
 * Seeds two requirement bills with the same plain values and deletes both in one request, then
 * checks that neither stays live.
 */
package com.lorlalio.business.zdstender.requirement.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class RequirementSubmitControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdstender-web";

    @Test
    void twoOrdinaryBillsAreDeletedTogether() throws Exception {
        // The schema is named by the current database plus _zds, unquoted, unlike the supplier
        // tests.
        String table = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds.ejc_tender_requirement_submit";
        for (long id : new long[]{96407001L, 96407002L}) {
            jdbcTemplate.update("DELETE FROM " + table + " WHERE id = ?", id);
            // Both rows share source_type, change_status, bill_state and appr_status, so one
            // request covers two bills of the same kind.
            jdbcTemplate.update("INSERT INTO " + table + " (id, tenant_id, source_type, change_status, bill_state, appr_status, dr)"
                    + " VALUES (?, 1, '0', '0', 0, 0, 0)", id);
        }
        mvc(SERVICE).perform(post(SERVICE, "/requirementSubmit/delete").content("[{\"id\":96407001},{\"id\":96407002}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Counting only rows with dr = 0 lets the check pass whether the delete removes the rows
        // or only sets their dr flag.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + table
                + " WHERE id IN (96407001, 96407002) AND dr = 0", Integer.class));
    }
}
