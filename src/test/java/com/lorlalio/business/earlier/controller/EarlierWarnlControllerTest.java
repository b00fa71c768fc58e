/*
 * Checks that early warning items saved in one batch in ejc-invest-web link each child to its
 * parent's stored id, and that the items come back as a tree both in the save response and in the
 * project query.
 */
package com.lorlalio.business.earlier.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

class EarlierWarnlControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-invest-web";

    @Test
    void savedItemsPointAtTheirParentsNewIdsAndAreListedAsATree() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_invest_earlier_warn");
        // shadowId is a client-side id, and the child's parentId 91 refers to the parent's
        // shadowId, not to a stored id.
        mvc(SERVICE).perform(post(SERVICE, "/earlierWarn/saveOrUpdate").content("{\"earlierWarnList\":["
                        + "{\"shadowId\":\"91\",\"code\":\"01\",\"name\":\"立项\",\"projectId\":\"601\"},"
                        + "{\"shadowId\":\"92\",\"parentId\":91,\"code\":\"0101\",\"name\":\"可研\",\"projectId\":\"601\","
                        + "\"planStartTime\":\"2024-03-01 10:00:00\"}]}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.earlierWarnList[0].children[0].name").value("可研"));
        Map<String, Object> parent = jdbcTemplate.queryForMap("SELECT * FROM ejc_invest_earlier_warn WHERE code = '01'");
        Map<String, Object> child = jdbcTemplate.queryForMap("SELECT * FROM ejc_invest_earlier_warn WHERE code = '0101'");
        // The stored parent_id is the parent's new id, and each shadow_id is rewritten to its own
        // row's id.
        assertEquals(parent.get("id"), child.get("parent_id"));
        assertEquals(String.valueOf(child.get("id")), child.get("shadow_id"));

        // Querying by project returns the single root; the child's planStartTime comes back as a
        // date without the time part.
        mvc(SERVICE).perform(get(SERVICE, "/earlierWarn/queryEarlierWarnList?projectId=601"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].children[0].planStartTime").value("2024-03-01"));
    }
}
