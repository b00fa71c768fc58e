/*
 * Tests the requisition endpoints of the vendor service against the ejc_vendor_requisitions table,
 * reseeding that table through the inherited seed helper before each test. Each test drives one
 * endpoint through MockMvc or a shared assertion helper and checks the JSON answer, the stored row
 * or the exported values.
 */
package com.lorlalio.business.vendor.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.vendor.VendorTestSupport;

import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RequisitionsControllerTest extends VendorTestSupport {

    private static final String TABLE = "ejc_vendor_requisitions";

    @BeforeEach
    void seed() {
        seed(TABLE, false);
    }

    @Test
    void saveOrUpdateStoresTheRequisitionEntity() throws Exception {
        assertNull(save("/requisitions/saveOrUpdate", "Invoice_Open_Apply_Code", TABLE, false));
    }

    @Test
    void queryDetailAnswersTheRequisitionEntity() throws Exception {
        // The detail endpoint is expected to answer row 18602 from the seeded data with orgId as
        // the string "99".
        mvc(SERVICE).perform(get(SERVICE, "/requisitions/queryDetail?id=18602")).andExpect(jsonPath("$.data.orgId").value("99"));
    }

    @Test
    void deleteMarksTheRequisitionEntityDeleted() throws Exception {
        assertDeleted("/requisitions/delete", TABLE);
    }

    @Test
    void queryListAnswersTheRequisitionEntitiesOfTheCallersOrgs() throws Exception {
        // A first page of ten answers exactly one record, 18601, although the detail test reads
        // 18602, so 18602 must be outside what the list returns.
        mvc(SERVICE).perform(post(SERVICE, "/requisitions/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].id").value("18601"));
    }

    @Test
    void excelExportWritesTheRequisitionEntitiesOfTheCallersOrgs() throws Exception {
        // The export must yield exactly one value, "1", so a second exported row would fail this
        // equality check.
        assertEquals(Collections.singletonList("1"), exported("/requisitions/excelExport"));
    }

    @Test
    void refRequisitionsDataAnswersAPageOfTheTenantsRequisitionEntities() throws Exception {
        assertRefers("/requisitions/refRequisitionsData");
    }
}
