/*
 * Pushes subcontract acceptances into ejc-zdssupbusiness-web and withdraws them through billDel,
 * checking the zds tables after each call. A pushed acceptance is stored with one detail row per
 * pushed detail, and a successful withdrawal removes both the header and its details. A direct
 * acceptance with no out record answers code 1 on withdrawal and stays stored. SQL is written
 * against plain table names and sent through zds so it reaches the zds schema.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class SupAcceptControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aPushedAcceptanceIsKeptWithItsRowsAndWithdrawnWithThem() throws Exception {
        // Clears acceptances left by an earlier run under this source id, so the id lookup below
        // finds one row.
        jdbcTemplate.update(zds("DELETE FROM ejc_supbusiness_accept WHERE source_id = 207821"));
        // pushSubAccept takes form parameters, so a multipart builder is used and merge copies the
        // support's post settings onto it.
        MockMultipartHttpServletRequestBuilder push = MockMvcRequestBuilders.multipart("/" + SERVICE + "/accept/pushSubAccept");
        push.merge(post(SERVICE, "/accept/pushSubAccept").param("nameSourceTypeMapping", "{}").param("transData",
                "{\"id\":207821,\"billCode\":\"YS-1\",\"sourceType\":1,\"acceptType\":0,\"detailList\":[{\"id\":207822},{\"id\":207823}]}"));
        mvc(SERVICE).perform(push).andExpect(jsonPath("$.code").value(0));
        Long id = jdbcTemplate.queryForObject(zds("SELECT id FROM ejc_supbusiness_accept WHERE source_id = 207821 AND bill_code = 'YS-1'"), Long.class);
        // One detail row per pushed detail: 207822 and 207823 give 2.
        assertEquals(2, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supbusiness_accept_detail WHERE accept_id = " + id), Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/accept/billDel").param("sourceId", "207821")).andExpect(jsonPath("$.code").value(0));
        // Both counts are summed in one query, so 0 means neither header nor details remain.
        assertEquals(0, jdbcTemplate.queryForObject(zds("SELECT (SELECT COUNT(*) FROM ejc_supbusiness_accept WHERE id = " + id
                + ") + (SELECT COUNT(*) FROM ejc_supbusiness_accept_detail WHERE accept_id = " + id + ")"), Integer.class));
    }

    @Test
    void aDirectAcceptanceWhoseOutRecordCannotBeWithdrawnIsKept() throws Exception {
        jdbcTemplate.update(zds("DELETE FROM ejc_supbusiness_accept WHERE source_id = 207826"));
        MockMultipartHttpServletRequestBuilder push = MockMvcRequestBuilders.multipart("/" + SERVICE + "/accept/pushSubAccept");
        // acceptType 1 marks this acceptance as direct, unlike the acceptType 0 push above.
        push.merge(post(SERVICE, "/accept/pushSubAccept").param("nameSourceTypeMapping", "{}").param("transData",
                "{\"id\":207826,\"billCode\":\"YS-2\",\"sourceType\":1,\"acceptType\":1,\"detailList\":[{\"id\":207827}]}"));
        mvc(SERVICE).perform(push).andExpect(jsonPath("$.code").value(0));
        // no out record stands for it
        mvc(SERVICE).perform(post(SERVICE, "/accept/billDel").param("sourceId", "207826")).andExpect(jsonPath("$.code").value(1));
        // The refused withdrawal left the acceptance in place.
        assertEquals(1, jdbcTemplate.queryForObject(zds("SELECT COUNT(*) FROM ejc_supbusiness_accept WHERE source_id = 207826"), Integer.class));
    }

    /** The statement on the zds database, where the suppliers' side's tables stand. */
    private String zds(String sql) {
        // Every occurrence of ejc_supbusiness_ gets the schema prefix, so with database "ejc" the
        // table ejc_supbusiness_accept becomes `ejc_zds`.ejc_supbusiness_accept; other names are
        // left as they are.
        return sql.replace("ejc_supbusiness_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supbusiness_");
    }
}
