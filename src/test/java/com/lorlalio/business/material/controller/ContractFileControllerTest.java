/*
 * Round-trips a contract file reference through the material service: updateFileInfo stores fileId
 * and fileOnlinePath on the contract named by billId, and getBillDataJson returns them.
 */
package com.lorlalio.business.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class ContractFileControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zypms-web";

    @Test
    void theReturnedContractFileIsStoredOnTheContractAndReadBack() throws Exception {
        // REPLACE INTO recreates contract 98981 with no file, so reruns start from the same row.
        jdbcTemplate.update("REPLACE INTO ejc_zypms_material_contract (id, tenant_id, dr) VALUES (98981, 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/materialContractFileUpdate/updateFileInfo")
                        .content("{\"billId\":98981,\"fileId\":98982,\"fileOnlinePath\":\"/file/98982.pdf\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.message").value("合同文件信息更新成功"));
        // The path begins with '/', which produces the double slash in the expected id/path
        // concatenation.
        assertEquals("98982//file/98982.pdf", jdbcTemplate.queryForObject(
                "SELECT CONCAT(contract_file_id, '/', contract_file_path) FROM ejc_zypms_material_contract WHERE id = 98981", String.class));
        mvc(SERVICE).perform(get(SERVICE, "/materialContractFileUpdate/getBillDataJson").param("id", "98981"))
                .andExpect(jsonPath("$.data.id").value(98981)).andExpect(jsonPath("$.data.contractFileId").value(98982))
                .andExpect(jsonPath("$.data.contractFilePath").value("/file/98982.pdf"));
    }
}
