/*
 * Drives the material linker change endpoints through MockMvc against a live database, seeding and
 * checking rows with JdbcTemplate in a schema named after the current database plus "_zds". The
 * first test takes a change bill through saving, a refused second save, a push to the company-side
 * table, a rejection sync and a detail query. The second shows that a linker already under change
 * gets its existing bill back. The third checks that an entrust save is recorded as one push to
 * the supplier service in data_push_stub. Each test clears its own fixed ids first, so the tests
 * do not depend on run order.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class MatLinkerChangeControllerTest extends ServiceTestSupport {

    /**
     * Passed both to mvc(...) and to every get/post builder, so all requests here go to this one
     * service.
     */
    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aChangeBillIsSavedOnceALinkerAndARejectionSendsItBack() throws Exception {
        // The linker and change tables sit in this derived schema, while the bill-code rule table
        // is reached unqualified in the default schema.
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Earlier runs' bills for this linker are removed, so the count below sees only this run's
        // bill and only that bill can trigger the duplicate refusal.
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbusiness_mat_linker_change WHERE linker_id = 92078301");
        // The rule is added only when no live (dr = 0) rule with this code exists, so repeated
        // runs never stack duplicates; the saved bill needs it to get the non-null code asserted
        // below.
        jdbcTemplate.update("INSERT INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " SELECT 92078300, 1, 'SUP-lINKETCH', 'LC', 4, 0 FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM ejc_support_billcode_rule WHERE rule_code = 'SUP-lINKETCH' AND dr = 0)");
        // the account's material linker, which the company side (openapi/matLinker/queryDetailBill) answers
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_supplier_material_linker (id, tenant_id, name, tenant, sup_user_id, date_type, dr)"
                + " VALUES (92078301, 1, '钱七', 1, 1, 0, 0)");
        String body = mvc(SERVICE).perform(post(SERVICE, "/matLinkerChange/saveOrUpdate")
                        .content("{\"linkerId\":92078301,\"name\":\"钱七\",\"userType\":1,\"mobileLinkPhone\":\"13900000071\"}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // JsonPath.read yields whichever numeric type the parser chose, Integer or Long; casting
        // to Object and going through String.valueOf turns either into a Long.
        Long id = Long.valueOf(String.valueOf((Object) JsonPath.read(body, "$.data.id")));
        // Exactly one row must match the returned id with a generated code and bill_state 0.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds + ".ejc_supbusiness_mat_linker_change"
                + " WHERE id = ? AND code IS NOT NULL AND bill_state = 0", Integer.class, id));
        // A second save for the same linker while the first bill is unfinished is refused with a
        // message instead of code 0.
        mvc(SERVICE).perform(post(SERVICE, "/matLinkerChange/saveOrUpdate").content("{\"linkerId\":92078301,\"name\":\"孙八\"}"))
                .andExpect(jsonPath("$.msg").value("该联系人存在未生效的变更，请先处理!"));
        // the company side (openapi/matLinkerChange/syncBill) takes the bill of its linker, to be reviewed first
        mvc(SERVICE).perform(get(SERVICE, "/matLinkerChange/pushBill").param("id", id.toString())).andExpect(jsonPath("$.code").value(0));
        // The pushed copy is keyed by source_id equal to the local bill id and starts with
        // receive_status 1 and bill_state 0.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds + ".ejc_supplier_material_linker_change WHERE source_id = ?"
                + " AND linker_id = 92078301 AND receive_status = 1 AND bill_state = 0", Integer.class, id));

        // bill_state is raised to 1 by hand so that the rejection below can be seen returning it
        // to 0.
        jdbcTemplate.update("UPDATE " + zds + ".ejc_supbusiness_mat_linker_change SET bill_state = 1 WHERE id = ?", id);
        // syncBill takes a form field transData holding JSON; receiveStatus 3 with sourceId
        // pointing at the local bill is the rejection.
        mvc(SERVICE).perform(post(SERVICE, "/matLinkerChange/syncBill").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("transData", "{\"id\":92078302,\"sourceId\":" + id + ",\"receiveStatus\":3}")).andExpect(jsonPath("$.code").value(0));
        // queryForObject throws if no row has receive_status 3, so the filter is part of the check
        // as well as the returned 0.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT bill_state FROM " + zds + ".ejc_supbusiness_mat_linker_change WHERE id = ? AND receive_status = 3",
                Integer.class, id));
        // a bill that, like its archive, has no user type still shows its marks
        jdbcTemplate.update("UPDATE " + zds + ".ejc_supbusiness_mat_linker_change SET user_type = NULL WHERE id = ?", id);
        mvc(SERVICE).perform(get(SERVICE, "/matLinkerChange/queryDetail").param("id", id.toString())).andExpect(jsonPath("$.code").value(0));
        // Only the seeded linker is removed here; the change bills stay until the next run's
        // delete.
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supplier_material_linker WHERE id = 92078301");
    }

    /**
     * While the company side holds the linker 变更中, the bill it has for first review is handed back
     * instead of a new bill being drawn up.
     */
    @Test
    void aLinkerUnderChangeGetsItsBillUnderReviewBack() throws Exception {
        // Same schema derivation and pre-clean as above, for this test's own linker id.
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbusiness_mat_linker_change WHERE linker_id = 92078311");
        // change_status 2 marks the linker as under change on the company side.
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_supplier_material_linker (id, tenant_id, name, tenant, sup_user_id, date_type, change_status, dr)"
                + " VALUES (92078311, 1, '周九', 1, 1, 0, 2, 0)");
        // the bill under review (receive_status 1 初审待确认), kept under another tenant
        jdbcTemplate.update("INSERT INTO " + zds + ".ejc_supbusiness_mat_linker_change (id, tenant_id, linker_id, name, user_type, receive_status, dr)"
                + " VALUES (92078312, 2, 92078311, '周九', 1, 1, 0)");
        // The finally block removes the seeded linker even when an assertion fails.
        try {
            String body = mvc(SERVICE).perform(get(SERVICE, "/matLinkerChange/addConvertById").param("linkerId", "92078311"))
                    .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
            // The returned id is the seeded bill's, even though that bill carries tenant 2 and the
            // linker tenant 1.
            assertEquals("92078312", String.valueOf((Object) JsonPath.read(body, "$.data.id")));
            // Still one bill for the linker, so no new bill was drawn up.
            assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds + ".ejc_supbusiness_mat_linker_change WHERE linker_id = 92078311",
                    Integer.class));
        } finally {
            jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supplier_material_linker WHERE id = 92078311");
        }
    }

    @Test
    void theEntrustsArePassedOnToTheSupplierService() throws Exception {
        // Counts pushes recorded against the supplier service's batch entrust URL.
        String pushed = "SELECT COUNT(*) FROM data_push_stub WHERE url = '/ejc-zdssupplier-web/openapi/matLinkerEntrust/saveOrUpdateBatch'";
        // Every recorded push to any matLinkerEntrust URL is cleared, so the count starts at zero.
        jdbcTemplate.update("DELETE FROM data_push_stub WHERE url LIKE '/ejc-zdssupplier-web/openapi/matLinkerEntrust/%'");
        // The response itself is not checked; only the recorded push matters.
        mvc(SERVICE).perform(post(SERVICE, "/matLinkerEntrust/saveOrUpdateBatch")
                .content("[{\"supplierId\":92078401,\"linkerId\":92078402,\"entrustName\":\"代理人\"}]"));
        // Exactly one push whose payload carries the linker id must exist.
        assertEquals(1, jdbcTemplate.queryForObject(pushed + " AND data LIKE '%\"linkerId\":92078402%'", Integer.class));
    }
}
