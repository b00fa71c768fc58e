/*
 * Tests the temporary use record endpoints of the supplier service. One test pushes a record,
 * reads its row back, and then has the supplier sign it against a seeded company-side copy. The
 * other test deletes a record that was never pushed. clean removes id 170601 and its rows first,
 * and the second test relies on that to be sure the record is absent.
 */
package com.lorlalio.business.supbusiness.proequipment.use.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.supbusiness.proequipment.SupplierPushTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TemporaryUseRecordControllerTest extends SupplierPushTestSupport {

    /**
     * A record with a single row whose equipment name is read back verbatim after the push.
     */
    private static final String BILL = "{\"id\":\"170601\",\"tenantId\":1,\"systemId\":\"170001\",\"billCode\":\"LS-1\","
            + "\"temporaryUseRecordSubList\":[{\"id\":\"170611\",\"equipmentName\":\"发电机\",\"useNum\":\"3\"}]}";

    @BeforeEach
    void clean() {
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_temporary_use_record WHERE id = 170601");
        // Sub rows hang on pid, so they are cleared by the parent id.
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_temporary_use_record_sub WHERE pid = 170601");
    }

    @Test
    void saveTemporaryUseRecordKeepsThePushedRecordAndItsSupplierSignsIt() throws Exception {
        mvc(SERVICE).perform(push("/temporaryUseRecord/saveTemporaryUseRecord", BILL)).andExpect(jsonPath("$.code").value(0));
        // The sub row, found by its parent id, must keep the pushed equipment name.
        assertEquals("发电机", jdbcTemplate.queryForObject("SELECT equipment_name FROM " + sup + "ejc_proequipment_temporary_use_record_sub WHERE pid = 170601", String.class));
        // The signing call works against a company-side bill of the same id, which is seeded only
        // after the push.
        seedCompanyBill("ejc_proequipment_temporary_use_record", 170601);
        // Only the id and the operator name are sent; the signer must land on the company's bill.
        mvc(SERVICE).perform(post(SERVICE, "/temporaryUseRecord/saveSupplierSign").content("{\"id\":\"170601\",\"supOperatorName\":\"赵六\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("赵六", companySigner("ejc_proequipment_temporary_use_record", 170601));
        // supplier_sign_status 1 on the supplier's record confirms the same call also marked it
        // signed there.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT supplier_sign_status FROM " + sup + "ejc_proequipment_temporary_use_record WHERE id = 170601", Integer.class));
    }

    @Test
    void deleteTemporaryUseRecordRefusesAnUnknownRecord() throws Exception {
        // Nothing is pushed first and clean has removed 170601, so the delete must fail with code
        // 1 and the not-found message.
        mvc(SERVICE).perform(post(SERVICE, "/temporaryUseRecord/deleteTemporaryUseRecord").content("{\"id\":\"170601\",\"systemId\":\"170001\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("临时设备使用记录不存在"));
    }
}
