/*
 * Saves a change bill for linker 92070301 and checks that a second open change is refused. It then
 * reads the open bill back, pushes it to the company side and applies the company's answer through
 * /linkerChange/syncBill. The steps depend on this order, since every later call uses the id taken
 * from the first response.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.linker.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class LinkerChangeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aChangeBillIsSavedOnceALinkerAndFollowsThePlatformsAnswer() throws Exception {
        String zds = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("DELETE FROM " + zds + ".ejc_supbusiness_sub_linker_change WHERE linker_id = 92070301");
        // The rule is keyed 'SUP-lINKETCH' with prefix LC. The saved bill must come back with a
        // non-null code.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (92070300, 1, 'SUP-lINKETCH', 'LC', 4, 0)");
        String body = mvc(SERVICE).perform(post(SERVICE, "/linkerChange/saveOrUpdate")
                        .content("{\"linkerId\":92070301,\"name\":\"李四\",\"userType\":1,\"mobileLinkPhone\":\"13900000001\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.beforeName").value("李四"))
                .andReturn().getResponse().getContentAsString();
        // The id is read as an Object and turned into text first, whatever type JsonPath returns
        // for it.
        Long id = Long.valueOf(String.valueOf((Object) JsonPath.read(body, "$.data.id")));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds + ".ejc_supbusiness_sub_linker_change"
                + " WHERE id = ? AND code IS NOT NULL AND receive_status = 0 AND bill_state = 0", Integer.class, id));
        // The first bill is still open, so even a different name for the same linker is refused.
        mvc(SERVICE).perform(post(SERVICE, "/linkerChange/saveOrUpdate").content("{\"linkerId\":92070301,\"name\":\"王五\"}"))
                .andExpect(jsonPath("$.msg").value("该联系人存在未生效的变更，请先处理!"));
        // the open bill is answered while the company side's archive cannot be read
        mvc(SERVICE).perform(get(SERVICE, "/linkerChange/addConvertById").param("linkerId", "92070301"))
                .andExpect(jsonPath("$.data.id").value(id.toString()));
        // the company side (openapi/linkerChange/syncBill) takes the bill of its linker, to be reviewed first
        jdbcTemplate.update("REPLACE INTO " + zds + ".ejc_supplier_sub_linker (id, tenant_id, name, dr) VALUES (92070301, 1, '李四', 0)");
        // The company-side linker row must exist before the push.
        mvc(SERVICE).perform(get(SERVICE, "/linkerChange/pushBill").param("id", id.toString())).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + zds + ".ejc_supplier_sub_linker_change WHERE source_id = ?"
                + " AND linker_id = 92070301 AND bill_state = 0", Integer.class, id));

        // transData names company bill 92070302 and its sourceId. Its receiveStatus 3 lands on the
        // local bill that sourceId points to.
        mvc(SERVICE).perform(post(SERVICE, "/linkerChange/syncBill").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .param("transData", "{\"id\":92070302,\"sourceId\":" + id + ",\"receiveStatus\":3}")).andExpect(jsonPath("$.code").value(0));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT receive_status FROM " + zds + ".ejc_supbusiness_sub_linker_change WHERE id = ?",
                Integer.class, id));
    }
}
