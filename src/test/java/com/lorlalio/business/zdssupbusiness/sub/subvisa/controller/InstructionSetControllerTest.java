package com.lorlalio.business.zdssupbusiness.sub.subvisa.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class InstructionSetControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aPushedInstructionSetIsKeptUnderItsSourceIdWithItsRows() throws Exception {
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        jdbcTemplate.update("DELETE FROM `" + db + "`.ejc_supbusiness_sub_visa_instruction_set WHERE id = 207831");
        jdbcTemplate.update("DELETE FROM `" + db + "`.ejc_supbusiness_sub_visa_instruction_set_detail WHERE instruction_set_id = 207831");
        MockMultipartHttpServletRequestBuilder sync = MockMvcRequestBuilders.multipart("/" + SERVICE + "/instructionSet/syncBill");
        sync.merge(post(SERVICE, "/instructionSet/syncBill").param("nameSourceTypeMapping", "{}").param("transData",
                "{\"id\":207831,\"instructionSetStatus\":0,\"detailList\":[{\"id\":207832,\"attachmentName\":\"指令.pdf\",\"attachmentId\":9}]}"));
        mvc(SERVICE).perform(sync).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(get(SERVICE, "/instructionSet/queryDetail").param("id", "207831"))
                .andExpect(jsonPath("$.data.sourceId").value(207831))
                .andExpect(jsonPath("$.data.detailList[0].attachmentName").value("指令.pdf"));
    }
}
