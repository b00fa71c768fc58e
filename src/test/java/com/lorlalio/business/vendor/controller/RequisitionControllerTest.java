/*
 * Runs the shared vendor checks from VendorTestSupport against the /requisition endpoints and the
 * ejc_vendor_requisition table, which is reseeded with codes before each test. Here the list
 * counts both tenant-1 rows regardless of org, while the export still keeps only K-1 under org 1.
 */
package com.lorlalio.business.vendor.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.vendor.VendorTestSupport;

import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RequisitionControllerTest extends VendorTestSupport {

    private static final String TABLE = "ejc_vendor_requisition";

    @BeforeEach
    void seed() {
        seed(TABLE, true);
    }

    @Test
    void saveOrUpdateStoresTheRequisitionWithACodeOfItsRule() throws Exception {
        // save creates the csmaterial_requisition rule if it is missing, and checks that the
        // stored code matches the answer.
        assertNotNull(save("/requisition/saveOrUpdate", "csmaterial_requisition", TABLE, true));
    }

    @Test
    void queryDetailAnswersTheRequisition() throws Exception {
        // 18601 is the seeded row with code K-1.
        mvc(SERVICE).perform(get(SERVICE, "/requisition/queryDetail?id=18601")).andExpect(jsonPath("$.data.code").value("K-1"));
    }

    @Test
    void deleteMarksTheRequisitionDeleted() throws Exception {
        assertDeleted("/requisition/delete", TABLE);
    }

    @Test
    void queryListAnswersTheRequisitionsOfTheCallersTenant() throws Exception {
        // Total 2: K-1 and K-2 are both counted, org 99 included, and only K-3 of tenant 2 is left
        // out.
        mvc(SERVICE).perform(post(SERVICE, "/requisition/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void excelExportWritesTheRequisitionsOfTheCallersOrgs() throws Exception {
        // Only K-1 appears, because K-2 is under org 99.
        assertEquals(Collections.singletonList("K-1"), exported("/requisition/excelExport"));
    }

    @Test
    void refRequisitionDataAnswersAPageOfTheTenantsRequisitions() throws Exception {
        assertRefers("/requisition/refRequisitionData");
    }
}
