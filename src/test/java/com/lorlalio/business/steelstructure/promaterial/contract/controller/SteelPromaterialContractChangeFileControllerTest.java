/*
 * Checks that posting a signed file to the change file endpoint writes its id and path onto one
 * change row. The row is reset before each run. The test then asserts both the JSON reply and the
 * stored columns.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The signing centre hands a steel material contract change its signed file.
 */
class SteelPromaterialContractChangeFileControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        // Deleting before inserting lets the fixed id 160561 be reused across runs. The seeded
        // contract_file_id of 5 is what the update must replace.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_contract_change WHERE id = 160561");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_contract_change (id, tenant_id, contract_id, bill_code, contract_file_id, dr)"
                + " VALUES (160561, 1, 160560, 'HT-1-01', 5, 0)");
    }

    @Test
    void storesTheSignedFileOnTheChange() throws Exception {
        // The body carries the bill id, the new file id 77 and its online path. The reply's
        // billData must already show 77.
        mvc(SERVICE).perform(post(SERVICE, "/promaterialchangeFileUpdate/updateFileInfo")
                        .content("{\"billId\":160561,\"fileId\":77,\"fileOnlinePath\":\"/files/77.pdf\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billData.contractFileId").value(77));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT contract_file_id, contract_file_highlight_id,"
                + " contract_file_path, bill_code FROM ejc_promaterial_contract_change WHERE id = 160561");
        assertThat(row.get("contract_file_id")).isEqualTo(77L);
        // The single fileId 77 ends up in both contract_file_id and contract_file_highlight_id.
        assertThat(row.get("contract_file_highlight_id")).isEqualTo(77L);
        assertThat(row.get("contract_file_path")).isEqualTo("/files/77.pdf");
        // bill_code keeps its seeded value, so the update leaves the change's other columns alone.
        assertThat(row.get("bill_code")).isEqualTo("HT-1-01");
    }
}
