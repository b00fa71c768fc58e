/*
 * Covers instruction sets pushed to syncBill and the contract lookups used to fill them in. A push
 * arrives as a multipart request with "transData", and queryDetail then returns it under its
 * source id with its rows. Another push carries two files of one name. The reference test seeds a
 * subcontractor, a material supplier and their contracts, then checks the four ref and query
 * endpoints.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class InstructionSetControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aPushedInstructionSetIsKeptUnderItsSourceIdWithItsRows() throws Exception {
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Header and detail rows are cleared by the pushed id, so the one-row read below sees only
        // this run's data.
        jdbcTemplate.update("DELETE FROM `" + db + "`.ejc_supbusiness_sub_visa_instruction_set WHERE id = 207831");
        jdbcTemplate.update("DELETE FROM `" + db + "`.ejc_supbusiness_sub_visa_instruction_set_detail WHERE instruction_set_id = 207831");
        // merge copies into the multipart builder whatever the post(...) builder has set that the
        // multipart one has not.
        MockMultipartHttpServletRequestBuilder sync = MockMvcRequestBuilders.multipart("/" + SERVICE + "/instructionSet/syncBill");
        sync.merge(post(SERVICE, "/instructionSet/syncBill").param("nameSourceTypeMapping", "{}").param("transData",
                "{\"id\":207831,\"instructionSetStatus\":0,\"detailList\":[{\"id\":207832,\"attachmentName\":\"指令.pdf\",\"attachmentId\":9}]}"));
        mvc(SERVICE).perform(sync).andExpect(jsonPath("$.code").value(0));
        // Reading by 207831 returns sourceId 207831, so the pushed id is kept as the source id.
        mvc(SERVICE).perform(get(SERVICE, "/instructionSet/queryDetail").param("id", "207831"))
                .andExpect(jsonPath("$.data.sourceId").value(207831))
                .andExpect(jsonPath("$.data.detailList[0].attachmentName").value("指令.pdf"));
    }

    @Test
    void aPushedInstructionSetWithTwoFilesOfOneNameIsKept() throws Exception {
        MockMultipartHttpServletRequestBuilder sync = MockMvcRequestBuilders.multipart("/" + SERVICE + "/instructionSet/syncBill");
        // Two parts with distinct names, "a" and "b", carry the same original file name but
        // different bytes.
        sync.file(new MockMultipartFile("a", "同名.pdf", null, new byte[] {1})).file(new MockMultipartFile("b", "同名.pdf", null, new byte[] {2}));
        sync.merge(post(SERVICE, "/instructionSet/syncBill").param("nameSourceTypeMapping", "{}").param("transData",
                "{\"id\":207835,\"instructionSetStatus\":0,\"detailList\":[]}"));
        // Code 0 shows the clash of file names does not make the save fail.
        mvc(SERVICE).perform(sync).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void theSubcontractorsContractsAndLinesAreReferredFromTheProjectSide() throws Exception {
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        // Seeds subcontractor 92168301 and material supplier 92168304 for the contracts below.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supplier_sub (id, tenant_id, name, tenant, dr) VALUES (92168301, 1, '指令分包商', 1, 0)");
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_supplier_material (id, tenant_id, name, tenant, dr) VALUES (92168304, 1, '指令物资商', 1, 0)");
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_material_sub_contract (id, tenant_id, bill_code, contract_name, supplier_id, dr)"
                + " VALUES (92168302, 1, 'FB-92168302', '分包合同甲', 92168301, 0)");
        // The detail has source_type 1, which queryAllSubConDetail returns with the source type
        // name checked below.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_material_sub_contract_detail (id, tenant_id, contract_id, detail_code, source_type, sort_id, dr)"
                + " VALUES (92168303, 1, 92168302, 'D1', 1, 1, 0)");
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_material_contract (id, tenant_id, bill_code, contract_name, supplier_id, dr)"
                + " VALUES (92168305, 1, 'CG-92168305', '采购合同甲', 92168304, 0)");

        mvc(SERVICE).perform(get(SERVICE, "/instructionSet/refSupContractData").param("pageNumber", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.data.records[0].billCode").value("FB-92168302"));
        // condition selects lines by contractId.
        mvc(SERVICE).perform(get(SERVICE, "/instructionSet/refSupContractDetailData").param("pageNumber", "1").param("pageSize", "10")
                .param("condition", "{\"contractId\":92168302}")).andExpect(jsonPath("$.data.records[0].detailCode").value("D1"));
        // The body is the bare contract id, not a JSON object.
        mvc(SERVICE).perform(post(SERVICE, "/instructionSet/queryAllSubConDetail").content("92168302"))
                .andExpect(jsonPath("$.data[0].sourceTypeName").value("主合同"));
        mvc(SERVICE).perform(get(SERVICE, "/instructionSet/refMatContractData").param("pageNumber", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.data.records[0].billCode").value("CG-92168305"));
        // Only the two suppliers are removed. The contracts and their line stay until REPLACE
        // resets them on the next run.
        jdbcTemplate.update("DELETE FROM " + db + ".ejc_supplier_sub WHERE id = 92168301");
        jdbcTemplate.update("DELETE FROM " + db + ".ejc_supplier_material WHERE id = 92168304");
    }
}
