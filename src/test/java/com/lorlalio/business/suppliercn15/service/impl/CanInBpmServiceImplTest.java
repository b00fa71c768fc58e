/*
 * Tests the approval hooks of the canIn supplier admission bill. Before each test, its bill, file
 * and supplier rows are cleaned by fixed ids and credit codes, and the bill type is seeded.
 * Approving a formal bill creates an active supplier with the bill's credit code, name, taxpayer
 * type and material content ids, and withdrawal of that bill is refused. Approving a tempTurn bill
 * updates the temporary supplier it points to. That supplier's temp flag becomes 否, and it takes
 * the bill's taxpayer type and service content.
 */
package com.lorlalio.business.suppliercn15.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The supplier admission hook "canIn": approved, the bill's supplier is put into the share centre's archive, or a
 * temporary supplier (tempTurn) becomes a normal one; the abstain is refused.
 */
class CanInBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-suppliercn15-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_suppliercn15_can_in WHERE id IN (92630300, 92630310)");
        jdbcTemplate.update("DELETE FROM ejc_suppliercn15_can_in_file WHERE pid = 92630300");
        // Suppliers are cleared by credit code, because the approval creates them with ids the
        // test does not choose.
        jdbcTemplate.update("DELETE FROM ejc_support_supplier WHERE social_credit_code IN ('BPMC92630300', 'BPMC92630311')");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92630301, 1, 'BPMC_CANIN', '供应商准入', 'canIn', 0)");
    }

    @Test
    void anApprovedBillPutsItsSupplierIntoTheArchiveAndIsNotAbstained() throws Exception {
        // A formal bill whose credit code BPMC92630300 is the key the created supplier is found
        // by, with material content ids "11,12".
        jdbcTemplate.update("INSERT INTO ejc_suppliercn15_can_in (id, tenant_id, name, social_credit_code, level_type, apply_org_name,"
                + " registered_capital, register_time, taxpayer_type, material_supplier, material_content_id, dr)"
                + " VALUES (92630300, 1, '乙建材', 'BPMC92630300', 'formal', '一公司', '500.00', '2020-01-02', 'general', '是', '11,12', 0)");
        jdbcTemplate.update("INSERT INTO ejc_suppliercn15_can_in_file (id, tenant_id, pid, file_name, dr) VALUES (92630302, 1, 92630300, '营业执照', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BPMC_CANIN&billId=92630300&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The supplier must exist with dr 0 and carry the bill's name, taxpayer type general and
        // material content ids 11,12.
        Map<String, Object> supplier = jdbcTemplate.queryForMap("SELECT name, taxpayer_type, material_content_id FROM ejc_support_supplier"
                + " WHERE social_credit_code = 'BPMC92630300' AND dr = 0");
        assertEquals("乙建材 general 11,12", supplier.get("name") + " " + supplier.get("taxpayer_type") + " " + supplier.get("material_content_id"));

        // Even for an approved bill, the withdrawal check answers the not-supported message.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BPMC_CANIN&billId=92630300&state=3"))
                .andExpect(jsonPath("$.msg").value("不支持弃审"));
    }

    @Test
    void anApprovedTempTurnBillMakesTheTemporarySupplierANormalOne() throws Exception {
        // A temporary supplier marked 是, with taxpayer type small, that the tempTurn bill points
        // at through temp_supplier_id.
        jdbcTemplate.update("INSERT INTO ejc_support_supplier (id, tenant_id, name, social_credit_code, taxpayer_type, temp_supplier, dr)"
                + " VALUES (92630311, 1, '丙劳务', 'BPMC92630311', 'small', '是', 0)");
        jdbcTemplate.update("INSERT INTO ejc_suppliercn15_can_in (id, tenant_id, name, level_type, temp_supplier_id, apply_org_name,"
                + " taxpayer_type, service_content_id, dr) VALUES (92630310, 1, '丙劳务', 'tempTurn', 92630311, '一公司', 'general', '21', 0)");
        // Approval updates supplier 92630311 in place: the temp flag becomes 否, the taxpayer type
        // becomes general from the bill, and the service content becomes 21.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BPMC_CANIN&billId=92630310&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> supplier = jdbcTemplate.queryForMap("SELECT temp_supplier, taxpayer_type, service_content_id FROM ejc_support_supplier"
                + " WHERE id = 92630311");
        assertEquals("否 general 21", supplier.get("temp_supplier") + " " + supplier.get("taxpayer_type") + " " + supplier.get("service_content_id"));
    }
}
