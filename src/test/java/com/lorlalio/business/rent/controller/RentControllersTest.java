/*
 * Before each test it seeds rentals, acceptances and one contract change, then calls the equipment
 * service's endpoints and checks the answers and stored columns. Rentals of a contract are summed
 * according to bill state, and acceptances are counted per project and day. A contract change
 * stores its file id and signature state, and a multipart call stores an acceptance's supplier
 * signature fields and attachment. A missing or unknown bill id must answer code 1.
 */
package com.lorlalio.business.rent.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The rent service's small jobs: the API of rentals and acceptances, the contract change's file and
 * signature callbacks, the supplier's signature written back on an acceptance.
 */
class RentControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipment-web";

    @BeforeEach
    void seed() {
        // These tables are emptied so the sums and counts below see only the rows seeded here.
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_rental");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_acceptance");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_rent_contract_change");
        // Contract 611500 has rentals in bill states 1, 3 and 0. The single rental of 611501 must
        // stay out of 611500's sums.
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_rental (id, tenant_id, bill_code, contract_id, rent_total_mny, rent_total_tax_mny, bill_state, dr) VALUES"
                + " (611511, 1, 'ZJ-1', 611500, 100, 113, 1, 0), (611512, 1, 'ZJ-2', 611500, 50, 56.5, 3, 0),"
                + " (611513, 1, 'ZJ-3', 611500, 70, 79.1, 0, 0), (611514, 1, 'ZJ-4', 611501, 10, 11.3, 1, 0)");
        // Project 611520 has two acceptances at different hours on 2026-03-02 and one on the next
        // day. Project 611529 has one acceptance on the 2nd.
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_acceptance (id, tenant_id, project_id, acceptance_date, dr) VALUES"
                + " (611521, 1, 611520, '2026-03-02 09:00:00', 0), (611522, 1, 611520, '2026-03-02 18:00:00', 0),"
                + " (611523, 1, 611520, '2026-03-03 09:00:00', 0), (611524, 1, 611529, '2026-03-02 09:00:00', 0)");
        // The change starts with signature state '2', so a stored '4' shows the callback wrote it.
        jdbcTemplate.update("INSERT INTO ejc_proequipment_rent_contract_change (id, tenant_id, signature_state, dr) VALUES (611531, 1, '2', 0)");
    }

    @Test
    void queryRentalMnyByContractIdSumsTheCommittedAndPassedRentals() throws Exception {
        // 150 = 100 + 50 and 169.5 = 113 + 56.5, from bill states 1 and 3. ZJ-3 in state 0 (70 /
        // 79.1) is left out.
        mvc(SERVICE).perform(get(SERVICE, "/api/rentRental/queryRentalMnyByContractId?contractId=611500"))
                .andExpect(jsonPath("$.data.totalMny").value(150)).andExpect(jsonPath("$.data.totalTaxMny").value(169.5));
    }

    @Test
    void countBillNumCountsTheProjectsAcceptancesOfThatDay() throws Exception {
        // The count is 2, covering both of 611520's acceptances from that day and leaving out the
        // 2026-03-03 row and project 611529.
        mvc(SERVICE).perform(post(SERVICE, "/api/rentAcceptance/countBillNum").content("{\"projectId\":611520,\"fillDate\":\"2026-03-02\"}"))
                .andExpect(jsonPath("$.data").value(2));
    }

    @Test
    void countBillNumWantsTheProject() throws Exception {
        // A body without projectId fails with code 1 and this message.
        mvc(SERVICE).perform(post(SERVICE, "/api/rentAcceptance/countBillNum").content("{\"fillDate\":\"2026-03-02\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("项目id不能为空！"));
    }

    @Test
    void updateFileInfoStoresTheChangesContractFile() throws Exception {
        // The answer echoes the stored file id under data.billData.contractFileId.
        mvc(SERVICE).perform(post(SERVICE, "/changeFileUpdate/updateFileInfo").content("{\"billId\":611531,\"fileId\":611539}"))
                .andExpect(jsonPath("$.data.billData.contractFileId").value(611539));
        assertEquals(611539L, jdbcTemplate.queryForObject("SELECT contract_file_id FROM ejc_proequipment_rent_contract_change WHERE id = 611531", Long.class));
    }

    @Test
    void changeStatusStoresTheSignatureStateOfTheChange() throws Exception {
        // billId is sent as a JSON string.
        mvc(SERVICE).perform(post(SERVICE, "/rentContractChangeSignature/changeStatus").content("{\"billId\":\"611531\",\"status\":\"4\",\"refCode\":\"R1\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT signature_state FROM ejc_proequipment_rent_contract_change WHERE id = 611531", String.class));
        // An unknown bill id and, on the next call, a missing bill id both answer code 1.
        mvc(SERVICE).perform(post(SERVICE, "/rentContractChangeSignature/changeStatus").content("{\"billId\":\"611599\",\"status\":\"4\",\"refCode\":\"R1\"}"))
                .andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/rentContractChangeSignature/changeStatus").content("{\"status\":\"4\",\"refCode\":\"R1\"}"))
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void rentAcceptanceSupSignSyncStoresTheSuppliersSignatureAndItsFiles() throws Exception {
        // The change's attachments are cleared so the later queryForObject finds exactly one row.
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE source_id = 611521");
        // The file part is named file, carries the name sign.png and two bytes, and has no content
        // type.
        MockMultipartHttpServletRequestBuilder sync = MockMvcRequestBuilders.multipart("/" + SERVICE + "/rentAcceptance/supSignSync")
                .file(new MockMultipartFile("file", "sign.png", null, new byte[] {1, 2}));
        // merge copies into this builder only the settings it has not set itself from the request
        // built by post, so the multipart URL and file are kept.
        sync.merge(post(SERVICE, "/rentAcceptance/supSignSync"));
        // supOperateTime is epoch milliseconds sent as text. nameSourceTypeMapping maps the
        // uploaded file's name to its attachment source type.
        sync.param("billId", "611521").param("supOperatorName", "张三").param("supOperatorPhone", "13800000000")
                .param("supOperatorUserCode", "zs").param("supOperateTime", "1767225600000")
                .param("nameSourceTypeMapping", "{\"sign.png\":\"projectMangerSign\"}");
        mvc(SERVICE).perform(sync).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> stored = jdbcTemplate.queryForMap("SELECT sign_status, sup_operator_name FROM ejc_proequipment_rent_acceptance WHERE id = 611521");
        assertEquals("张三", stored.get("sup_operator_name"));
        // sign_status becomes 1 once the supplier's signature is stored.
        assertEquals(1, stored.get("sign_status"));
        // The attachment's source_type comes from the mapping for sign.png.
        assertEquals("projectMangerSign", jdbcTemplate.queryForObject("SELECT source_type FROM ejc_file_attachment WHERE source_id = 611521", String.class));
        // A plain post naming an unknown bill fails with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/rentAcceptance/supSignSync").param("billId", "611599").param("supOperateTime", "1767225600000"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
