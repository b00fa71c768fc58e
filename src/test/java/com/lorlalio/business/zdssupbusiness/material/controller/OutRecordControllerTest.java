package com.lorlalio.business.zdssupbusiness.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class OutRecordControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aPushedOutStoreIsKeptUnsignedWithItsRowsAndWithdrawnWithThem() throws Exception {
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("DELETE FROM `" + db + "`.ejc_supbusiness_out_record WHERE id = 207881");
        MockMultipartHttpServletRequestBuilder save = MockMvcRequestBuilders.multipart("/" + SERVICE + "/outRecord/saveOutStore");
        save.merge(post(SERVICE, "/outRecord/saveOutStore").param("nameSourceTypeMapping", "{}").param("transData",
                "{\"id\":207881,\"systemId\":\"ejc-business\",\"billCode\":\"LL-1\",\"outStoreSubList\":[{\"id\":207882,\"outStoreId\":207881}]}"));
        mvc(SERVICE).perform(save).andExpect(jsonPath("$.data").value(true));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT sign_status FROM `" + db + "`.ejc_supbusiness_out_record WHERE id = 207881", Integer.class));
        assertEquals(207882L, jdbcTemplate.queryForObject("SELECT source_detail_id FROM `" + db + "`.ejc_supbusiness_out_record_sub WHERE out_store_id = 207881", Long.class));
        mvc(SERVICE).perform(post(SERVICE, "/outRecord/deleteOutStore").content("{\"id\":207881,\"systemId\":\"ejc-business\"}")).andExpect(jsonPath("$.data").value(true));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM `" + db + "`.ejc_supbusiness_out_record_sub WHERE out_store_id = 207881", Integer.class));
    }
}
