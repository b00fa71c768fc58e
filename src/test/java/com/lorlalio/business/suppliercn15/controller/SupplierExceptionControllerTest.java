/*
 * Covers the supplier exception bill endpoints of the cn15 supplier service: save, detail,
 * flag-only delete, searched list and paged reference. The seed leaves three bills: 19101 in
 * tenant 1 with bill_state 1, 19102 in tenant 1 with bill_state 0, and 19103 in tenant 2. The
 * tests lean on those states. A supplier with a bill in state 0 counts as having an open bill that
 * blocks another, while state 1 does not, and tenant 2's bill stays out of the caller's lists.
 */
package com.lorlalio.business.suppliercn15.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SupplierExceptionControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-suppliercn15-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_supplier_exception");
        jdbcTemplate.update("INSERT INTO ejc_supplier_exception (id, tenant_id, bill_code, supplier_id, supplier_name, social_credit_code,"
                + " dispose_type, bill_state, dr) VALUES (19101, 1, 'YC-1', 501, '甲建材', '91A', 'caution', 1, 0),"
                + " (19102, 1, 'YC-2', 502, '乙劳务', '91B', 'alert', 0, 0), (19103, 2, 'YC-3', 503, '丙机械', '91C', 'alert', 1, 0)");
    }

    @Test
    void saveOrUpdateStoresTheBillWithItsCodeRiskLevelAndInStoreFlag() throws Exception {
        // The new bill's code is expected to start with this rule's prefix, GYSYC.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (19001, 1, 'CN_15SUPPLIER_EXCEPTION_CODE', 'GYSYC', 4, 0)");
        // Supplier 501 has only bill 19101, in state 1, so nothing blocks the save. A notification
        // disposal with penalty period 3 is expected back with risk level high.
        mvc(SERVICE).perform(post(SERVICE, "/supplierException/saveOrUpdate")
                        .content("{\"supplierId\":\"501\",\"supplierName\":\"甲建材\",\"disposeType\":\"notification\",\"penaltyPeriod\":3}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.riskLevel").value("high"));
        // id <> 19101 skips the seeded bill of the same supplier, so the query finds only the new
        // row.
        Map<String, Object> bill = jdbcTemplate.queryForMap("SELECT * FROM ejc_supplier_exception WHERE supplier_id = 501 AND id <> 19101");
        assertEquals("high", bill.get("risk_level"));
        // in_store must come back as a Boolean, which is why it is compared with true.
        assertEquals(true, bill.get("in_store"));
        assertEquals(true, String.valueOf(bill.get("bill_code")).startsWith("GYSYC"));
    }

    @Test
    void saveOrUpdateOfABlackListTakesTheSupplierOutOfTheStore() throws Exception {
        // Sending 19101 with its own id and code as a blacklist disposal updates that bill rather
        // than adding one.
        mvc(SERVICE).perform(post(SERVICE, "/supplierException/saveOrUpdate").content("{\"id\":\"19101\",\"billCode\":\"YC-1\","
                        + "\"supplierId\":\"501\",\"disposeType\":\"blackList\",\"billState\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> bill = jdbcTemplate.queryForMap("SELECT * FROM ejc_supplier_exception WHERE id = 19101");
        // A blacklist disposal is expected to set the risk level to none and take the supplier out
        // of the store.
        assertEquals("none", bill.get("risk_level"));
        assertEquals(false, bill.get("in_store"));
        assertEquals("blackList", bill.get("dispose_type"));
    }

    @Test
    void saveOrUpdateRefusesASupplierWithAnOpenBill() throws Exception {
        // Supplier 502 still has bill 19102 in state 0, so the save is refused and the message
        // names that bill's code.
        mvc(SERVICE).perform(post(SERVICE, "/supplierException/saveOrUpdate").content("{\"id\":\"19104\",\"billCode\":\"YC-4\","
                        + "\"supplierId\":\"502\",\"disposeType\":\"alert\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("该供应商已存在未生效的异常处置单，单据编号：【YC-2】！"));
        // The refused bill must leave no row behind.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_supplier_exception WHERE id = 19104", Integer.class));
    }

    @Test
    void queryDetailAnswersTheBill() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/supplierException/queryDetail?id=19102"))
                .andExpect(jsonPath("$.data.supplierName").value("乙劳务")).andExpect(jsonPath("$.data.disposeType").value("alert"));
    }

    @Test
    void deleteMarksTheBillsDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/supplierException/delete").content("[{\"id\":\"19102\"}]")).andExpect(jsonPath("$.code").value(0));
        // dr becomes 1 while the row stays, so delete only flags the bill.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_supplier_exception WHERE id = 19102", Integer.class));
    }

    @Test
    void queryListFindsTheCallersTenantsBillsByPartOfTheSupplierName() throws Exception {
        // The search text is part of one supplier name only, so a single tenant 1 bill matches.
        mvc(SERVICE).perform(post(SERVICE, "/supplierException/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"劳务\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("YC-2"));
        // Without search text the total is both tenant 1 bills, and the tenant 2 bill is not
        // counted.
        mvc(SERVICE).perform(post(SERVICE, "/supplierException/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void refSupplierExceptionDataAnswersTheAskedPage() throws Exception {
        // Page 1 of size 1 over the two tenant 1 bills gives a total of 2 and one record.
        mvc(SERVICE).perform(get(SERVICE, "/supplierException/refSupplierExceptionData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
