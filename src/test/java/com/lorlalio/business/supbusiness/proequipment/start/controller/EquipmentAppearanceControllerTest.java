/*
 * Checks the supplier side's handling of a bill pushed with one sub row and an optional file. The
 * bill is stored in the supplier database under the sender's id, and the file goes into the main
 * attachment table. The tests cover refusal without a source system, withdrawal by the right
 * system, and the supplier's signature written to both sides with its effect on the two list
 * queries. They also cover a share link whose parameters must agree with a secret built by
 * DESUtils.encrypt.
 */
package com.lorlalio.business.supbusiness.proequipment.start.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.supbusiness.proequipment.SupplierPushTestSupport;
import com.lorlalio.framework.core.util.DESUtils;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

class EquipmentAppearanceControllerTest extends SupplierPushTestSupport {

    private static final String BILL = "{\"id\":\"170201\",\"tenantId\":1,\"systemId\":\"170001\",\"billCode\":\"TC-1\","
            + "\"contractName\":\"塔吊租赁合同\",\"appearanceSubList\":[{\"id\":\"170211\",\"sourceId\":\"170299\",\"equipmentName\":\"塔吊\"}]}";

    @BeforeEach
    void clean() {
        // Clears supplier rows and attachments for both fixed ids left by earlier runs.
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_appearance WHERE id IN (170201, 170202)");
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_appearance_sub WHERE pid IN (170201, 170202)");
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE source_id IN (170201, 170202)");
        jdbcTemplate.update("DELETE FROM ejc_proequipment_appearance WHERE id = 170201");
        // The company's own copy of 170201 exists unsigned (not_signature 0) in the main database,
        // ready for the signature to be written back.
        jdbcTemplate.update("INSERT INTO ejc_proequipment_appearance (id, tenant_id, bill_code, not_signature, dr) VALUES (170201, 1, 'TC-1', 0, 0)");
    }

    @Test
    void saveAppearanceKeepsThePushedBillUnsignedUnderTheSendersIdWithItsRowsAndFile() throws Exception {
        // One file part named file with a single byte and no content type is sent along with the
        // bill.
        mvc(SERVICE).perform(push("/equipmentAppearance/saveAppearance", BILL, new MockMultipartFile("file", "exit.pdf", null, new byte[] {1})))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> stored = jdbcTemplate.queryForMap("SELECT supplier_sign_status, source_id FROM " + sup + "ejc_proequipment_appearance WHERE id = 170201");
        assertEquals(0, ((Number) stored.get("supplier_sign_status")).intValue());
        // source_id holds the pushed bill's own id, 170201.
        assertEquals(170201L, ((Number) stored.get("source_id")).longValue());
        assertEquals("塔吊", jdbcTemplate.queryForObject("SELECT equipment_name FROM " + sup + "ejc_proequipment_appearance_sub WHERE pid = 170201", String.class));
        // The attachment is stored against the bill's id with source type projectMangerSign under
        // the given bill type.
        assertEquals("projectMangerSign", jdbcTemplate.queryForObject(
                "SELECT source_type FROM ejc_file_attachment WHERE source_id = 170201 AND bill_type = 'EJCBT202205000023'", String.class));
    }

    @Test
    void saveAppearanceRefusesABillWithoutItsSourceSystem() throws Exception {
        // Removing systemId from the JSON makes the push fail with code 1.
        mvc(SERVICE).perform(push("/equipmentAppearance/saveAppearance", BILL.replace("\"systemId\":\"170001\",", "")))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("来源系统为空！"));
    }

    @Test
    void deleteAppearanceRefusesAnotherSystemAndDeletesTheBillWithItsRows() throws Exception {
        mvc(SERVICE).perform(push("/equipmentAppearance/saveAppearance", BILL)).andExpect(jsonPath("$.code").value(0));
        // A withdrawal naming another system is refused before the right system's withdrawal
        // succeeds.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentAppearance/deleteAppearance").content("{\"id\":\"170201\",\"systemId\":\"other\"}"))
                .andExpect(jsonPath("$.msg").value("系统来源不匹配"));
        mvc(SERVICE).perform(post(SERVICE, "/equipmentAppearance/deleteAppearance").content("{\"id\":\"170201\",\"systemId\":\"170001\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup + "ejc_proequipment_appearance WHERE id = 170201", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup + "ejc_proequipment_appearance_sub WHERE pid = 170201", Integer.class));
    }

    @Test
    void saveSupplierSignMarksTheBillSignedOnBothSidesSoItMovesToTheSignedList() throws Exception {
        mvc(SERVICE).perform(push("/equipmentAppearance/saveAppearance", BILL)).andExpect(jsonPath("$.code").value(0));
        // Signing answers the bill with supplierSignStatus 1.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentAppearance/saveSupplierSign").content("{\"id\":\"170201\",\"supOperatorName\":\"李四\","
                        + "\"supOperatorPhone\":\"13800000000\",\"supOperatorUserCode\":\"ls\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.supplierSignStatus").value(1));
        assertEquals("李四", jdbcTemplate.queryForObject("SELECT sup_operator_name FROM " + sup + "ejc_proequipment_appearance WHERE id = 170201", String.class));
        // The signer's name is also written onto the company's copy seeded in clean.
        assertEquals("李四", jdbcTemplate.queryForObject("SELECT sup_operator_name FROM ejc_proequipment_appearance WHERE id = 170201", String.class));
        // Both list queries share one page request that searches TC-1 fuzzily over billCode.
        String page = "{\"searchText\":\"TC-1\",\"fuzzyFields\":[\"billCode\"],\"pageIndex\":1,\"pageSize\":10}";
        mvc(SERVICE).perform(post(SERVICE, "/equipmentAppearance/querySignedList").content(page)).andExpect(jsonPath("$.data.total").value(1));
        // A signed bill is found by the signed list and no longer by the plain list.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentAppearance/queryList").content(page)).andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void detailBySourceIdShowsTheBillToTheSupplierOfAnUntamperedShareLink() throws Exception {
        // Inserts supplierId 170290 ahead of billCode so the bill carries the supplier the share
        // link names.
        mvc(SERVICE).perform(push("/equipmentAppearance/saveAppearance", BILL.replace("\"billCode\"", "\"supplierId\":\"170290\",\"billCode\"")))
                .andExpect(jsonPath("$.code").value(0));
        // The link expires 600000 ms, that is 10 minutes, from now.
        String timeout = String.valueOf(System.currentTimeMillis() + 600_000L);
        // The secret encrypts the same parameters the request sends, with supplierTenant 170900
        // and the bill's supplierId.
        String secret = DESUtils.encrypt("id=170201&tl=" + timeout + "&supplierTenant=170900&weakFlag=0&supplierId=170290");
        mvc(SERVICE).perform(get(SERVICE, "/equipmentAppearance/detailBySourceId").param("id", "170201").param("tl", timeout)
                        .param("weakFlag", "0").param("supplierTenant", "170900").param("secret", secret))
                .andExpect(jsonPath("$.data.billCode").value("TC-1")).andExpect(jsonPath("$.data.appearanceSubList[0].equipmentName").value("塔吊"));
        // Changing supplierTenant to 170901 while the secret still says 170900 is reported as a
        // tampered link.
        mvc(SERVICE).perform(get(SERVICE, "/equipmentAppearance/detailBySourceId").param("id", "170201").param("tl", timeout)
                        .param("weakFlag", "0").param("supplierTenant", "170901").param("secret", secret))
                .andExpect(jsonPath("$.msg").value("分享连接数据被篡改，请重新获取。"));
    }
}
