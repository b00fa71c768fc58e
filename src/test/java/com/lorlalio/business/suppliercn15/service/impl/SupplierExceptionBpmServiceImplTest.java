/*
 * Drives the supplier-exception bill flow through the approval callbacks of ejc-suppliercn15-web
 * and checks the database afterwards. Every test starts from the same seed: two bill types,
 * supplier 501 with no mark, and exception bill 19431 with a penalty_period of 3 and no
 * exception_end_time. Approving the exception bill is expected to set its end time and copy the
 * dispose type and end date onto the supplier. Approving a removal bill that points back at it is
 * expected to clear the supplier's dispose type, and the unapproval callback is expected to
 * refuse.
 */
package com.lorlalio.business.suppliercn15.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.time.LocalDate;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SupplierExceptionBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-suppliercn15-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (19403, 1, 'CN15_SUPPLIER_EXCEPTION', '供应商异常处置单', 'supplierException', 0),"
                + " (19404, 1, 'CN15_SUPPLIER_REMOVE_EXCEPTION', '供应商解除异常', 'supplierRemoveException', 0)");
        // The supplier row is deleted and inserted again so each test starts with no dispose_type
        // or end date on it, which the removal check depends on.
        jdbcTemplate.update("DELETE FROM ejc_support_supplier WHERE id = 501");
        jdbcTemplate.update("INSERT INTO ejc_support_supplier (id, tenant_id, code, name, dr) VALUES (501, 1, 'S501', '甲建材', 0)");
        // The whole table is emptied, so 19431 is the only exception bill each test sees.
        jdbcTemplate.update("DELETE FROM ejc_supplier_exception");
        jdbcTemplate.update("INSERT INTO ejc_supplier_exception (id, tenant_id, bill_code, supplier_id, dispose_type, penalty_period,"
                + " exception_end_time, bill_state, dr) VALUES (19431, 1, 'YC-1', 501, 'pauseTrans', 3, NULL, 1, 0)");
    }

    @Test
    void anApprovedBillMarksTheSupplierUntilItsPeriodFromNowAndItsRemovalClearsTheMark() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=CN15_SUPPLIER_EXCEPTION&billId=19431&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // With a penalty_period of 3, the expected end is three months after today, worked out
        // when the test runs.
        String end = LocalDate.now().plusMonths(3).toString();
        assertEquals(end, jdbcTemplate.queryForObject("SELECT DATE(exception_end_time) FROM ejc_supplier_exception WHERE id = 19431", String.class));
        Map<String, Object> supplier = jdbcTemplate.queryForMap("SELECT dispose_type, DATE(exception_end_time) AS end_date FROM ejc_support_supplier WHERE id = 501");
        assertEquals("pauseTrans", supplier.get("dispose_type"));
        assertEquals(end, String.valueOf(supplier.get("end_date")));

        jdbcTemplate.update("DELETE FROM ejc_supplier_remove_exception");
        // Removal bill 19432 points at exception bill 19431 through exception_bill_id and names
        // the same supplier.
        jdbcTemplate.update("INSERT INTO ejc_supplier_remove_exception (id, tenant_id, bill_code, exception_bill_id, supplier_id, remove_type,"
                + " bill_state, dr) VALUES (19432, 1, 'JCYC-1', 19431, 501, 'remove', 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=CN15_SUPPLIER_REMOVE_EXCEPTION&billId=19432&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(null, jdbcTemplate.queryForObject("SELECT dispose_type FROM ejc_support_supplier WHERE id = 501", String.class));
    }

    @Test
    void anApprovedBillIsNotUnapproved() throws Exception {
        // Called on the approved bill (state=1), the before-unapproval hook answers code 1 with
        // the message that unapproval is not supported.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=CN15_SUPPLIER_EXCEPTION&billId=19431&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("不支持弃审"));
    }
}
