/*
 * Covers the endpoints of the request that lifts or extends a supplier's exception: save with its
 * own numbering, refusals, detail, flag-only delete, list search and paged reference. The seed
 * leaves two requests in tenant 1: 19201 for supplier 501 in bill_state 0, and 19202 for supplier
 * 503 in bill_state 1. State 0 is what the tests treat as an open request, which blocks another
 * one for the same supplier.
 */
package com.lorlalio.business.suppliercn15.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SupplierRemoveExceptionControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-suppliercn15-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_supplier_remove_exception");
        jdbcTemplate.update("INSERT INTO ejc_supplier_remove_exception (id, tenant_id, bill_code, exception_bill_id, exception_bill_code,"
                + " supplier_id, supplier_name, remove_type, bill_state, dr) VALUES (19201, 1, 'JCYC-1', 19101, 'YC-1', 501, '甲建材', 'remove', 0, 0),"
                + " (19202, 1, 'JCYC-2', 19103, 'YC-3', 503, '丙机械', 'remove', 1, 0)");
    }

    @Test
    void saveOrUpdateStoresTheRequestWithACodeOfItsOwn() throws Exception {
        // Supplier 503 only has a request in state 1, and the extended end falls after the current
        // end, so both checks pass and the request is stored.
        mvc(SERVICE).perform(post(SERVICE, "/supplierRemoveException/saveOrUpdate").content("{\"supplierId\":\"503\",\"supplierName\":\"丙机械\","
                        + "\"exceptionBillCode\":\"YC-9\",\"removeType\":\"extend\",\"exceptionEndTime\":\"2025-01-01\",\"extendExceptionEndTime\":\"2025-06-01\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // The row is found by the exception bill code it was sent with, since its id and code are
        // generated.
        String code = jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_supplier_remove_exception WHERE exception_bill_code = 'YC-9'", String.class);
        assertEquals(true, code.startsWith("JCYC-"));
    }

    @Test
    void saveOrUpdateRefusesAnOpenRequestOfTheSupplierAndAnEarlierExtendedEnd() throws Exception {
        // Supplier 501 still has JCYC-1 in state 0, so this save is refused with that code in the
        // message.
        mvc(SERVICE).perform(post(SERVICE, "/supplierRemoveException/saveOrUpdate").content("{\"supplierId\":\"501\",\"removeType\":\"remove\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("该供应商已存在未生效的解除异常申请单，单据编号：【JCYC-1】！"));
        // Here the extended end lies before the current end, so the date check refuses the save
        // even though 503 has no open request.
        mvc(SERVICE).perform(post(SERVICE, "/supplierRemoveException/saveOrUpdate").content("{\"supplierId\":\"503\",\"removeType\":\"extend\","
                        + "\"exceptionEndTime\":\"2025-06-01\",\"extendExceptionEndTime\":\"2025-01-01\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("延长异常截止时间必须大于异常截止时间！"));
        // Both refusals leave only the two seeded rows.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_supplier_remove_exception", Integer.class));
    }

    @Test
    void queryDetailAnswersTheRequest() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/supplierRemoveException/queryDetail?id=19201"))
                .andExpect(jsonPath("$.data.exceptionBillCode").value("YC-1"));
    }

    @Test
    void deleteMarksTheRequestsDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/supplierRemoveException/delete").content("[{\"id\":\"19201\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_supplier_remove_exception WHERE id = 19201", Integer.class));
    }

    @Test
    void queryListFindsARequestByPartOfItsExceptionBillCode() throws Exception {
        // Only 19202 points at exception bill YC-3, so searching that text answers JCYC-2 alone.
        mvc(SERVICE).perform(post(SERVICE, "/supplierRemoveException/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"YC-3\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("JCYC-2"));
    }

    @Test
    void refSupplierRemoveExceptionDataAnswersTheAskedPage() throws Exception {
        // Page 2 of size 1 over two rows still holds one record, and the total counts both.
        mvc(SERVICE).perform(get(SERVICE, "/supplierRemoveException/refSupplierRemoveExceptionData?pageNumber=2&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
