/*
 * Checks the project portal cost endpoints, which keep one cost record per project, through add,
 * edit, read and logical delete. clear empties the table before each test, so counts and project
 * lookups see only the rows made here.
 */
package com.lorlalio.business.contractbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PortalCostControllerTest extends ContractbaseTestSupport {

    private static final String TABLE = "ejc_conbase_project_portal_cost";

    @BeforeEach
    void clear() {
        jdbcTemplate.update("DELETE FROM " + TABLE);
    }

    @Test
    void aProjectHoldsOneCostRecordThatIsAddedEditedReadAndDeleted() throws Exception {
        // The new id is read from data.id as a string and reused in the edit and delete paths.
        String body = ok(post(SERVICE, "/project/portalCostAdd").content("{\"projectId\":\"5401\",\"mechanicalMoney\":12.5}"));
        String id = JsonPath.read(body, "$.data.id");
        // compareTo ignores scale, so 12.5 matches whatever scale the column stores.
        assertEquals(0, new BigDecimal("12.5").compareTo(jdbcTemplate.queryForObject(
                "SELECT mechanical_money FROM " + TABLE + " WHERE project_id = 5401", BigDecimal.class)));
        // A second add for project 5401 is refused while its record exists.
        refused(post(SERVICE, "/project/portalCostAdd").content("{\"projectId\":\"5401\"}"));

        ok(post(SERVICE, "/project/portalCostEdit").content("{\"id\":\"" + id + "\",\"projectId\":\"5401\",\"mechanicalMoney\":20}"));
        mvc(SERVICE).perform(get(SERVICE, "/project/portalCost/5401")).andExpect(jsonPath("$.data.mechanicalMoney").value(20));

        ok(post(SERVICE, "/project/portalCostDel/" + id));
        // Deletion sets dr to 1 and keeps the row. The read by project then refuses instead of
        // returning it.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + TABLE + " WHERE id = ?", Integer.class, id));
        refused(get(SERVICE, "/project/portalCost/5401"));
    }

    @Test
    void addWithoutProjectAndEditWithoutIdAreRefused() throws Exception {
        refused(post(SERVICE, "/project/portalCostAdd").content("{\"mechanicalMoney\":1}"));
        refused(post(SERVICE, "/project/portalCostEdit").content("{\"projectId\":\"5401\"}"));
        // An unknown id 999 is refused for both edit and delete.
        refused(post(SERVICE, "/project/portalCostEdit").content("{\"id\":\"999\",\"projectId\":\"5401\"}"));
        refused(post(SERVICE, "/project/portalCostDel/999"));
        // None of the refused calls left a row behind.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + TABLE, Integer.class));
    }
}
