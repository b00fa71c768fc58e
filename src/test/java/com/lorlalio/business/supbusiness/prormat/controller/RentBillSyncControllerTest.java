/*
 * Ties the shared rent bill sync tests to the prormat module by supplying the module name, the
 * table and list names of each bill, and the first id of the test rows. It adds one prormat-only
 * check: a detail request for a project the caller has no rights over is refused.
 */
package com.lorlalio.business.supbusiness.prormat.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * prormat's bills on the suppliers' side (pushed by ejc-prormat-web).
 */
class RentBillSyncControllerTest extends RentBillSyncTestSupport {

    @Override
    protected String module() {
        return "prormat";
    }

    @Override
    protected List<String[]> bills() {
        // Each entry gives a bill name, its row table, that table's link column and the JSON key
        // of its rows; contract has no rows, so its last three are null.
        return Arrays.asList(new String[] {"start", "start_detail", "start_id", "detailList"},
                new String[] {"order", "order_detail", "order_id", "orderDetailList"},
                new String[] {"stop", "stop_detail", "stop_id", "detailList"},
                new String[] {"lose", "lose_detail", "lose_id", "loseDetailList"},
                new String[] {"restitute", "restitute_detail", "restitute_id", "restituteDetailList"},
                new String[] {"settle", "settle_lease", "settle_id", "leaseList"},
                new String[] {"check", "check_detail", "check_id", "checkDetailList"},
                new String[] {"contract", null, null, null});
    }

    @Override
    protected long firstId() {
        // Test rows take ids from here upward; the check below uses 1704000 + 700 = 1704700.
        return 1704000L;
    }

    @Test
    void theDetailOfABillOfAProjectWithoutRightsIsRefused() throws Exception {
        long id = firstId() + 700;
        jdbcTemplate.update("DELETE FROM " + sup("check") + " WHERE id = ?", id);
        // Project 1799 is one the caller is expected to hold no rights over, so the detail query
        // answers the project-rights message instead of the bill.
        jdbcTemplate.update("INSERT INTO " + sup("check") + " (id, tenant_id, bill_code, project_id, dr) VALUES (?, 1, ?, 1799, 0)", id, "B" + id);
        mvc(SERVICE).perform(get(SERVICE, "/prormat/check/queryDetail?id=" + id)).andExpect(jsonPath("$.msg").value("未查询到项目权限！"));
    }
}
