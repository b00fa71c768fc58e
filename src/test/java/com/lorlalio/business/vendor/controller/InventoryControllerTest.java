/*
 * Runs the shared vendor checks from VendorTestSupport against the /inventory endpoints and the
 * ejc_vendor_inventory table, which is reseeded with codes before each test. The list and the
 * export expect only K-1, the tenant-1 row under org 1. The refer counts both tenant-1 rows.
 */
package com.lorlalio.business.vendor.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.vendor.VendorTestSupport;

import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InventoryControllerTest extends VendorTestSupport {

    private static final String TABLE = "ejc_vendor_inventory";

    @BeforeEach
    void seed() {
        // true seeds the code column, which the detail, list and export checks read as K-1.
        seed(TABLE, true);
    }

    @Test
    void saveOrUpdateStoresTheInventoryWithACodeOfItsRule() throws Exception {
        // save creates the Invoice_Open_Apply_Code rule if it is missing. A non-null result means
        // the stored bill got a code that matches the answer.
        assertNotNull(save("/inventory/saveOrUpdate", "Invoice_Open_Apply_Code", TABLE, true));
    }

    @Test
    void queryDetailAnswersTheInventory() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/inventory/queryDetail?id=18601")).andExpect(jsonPath("$.data.code").value("K-1"));
    }

    @Test
    void deleteMarksTheInventoryDeleted() throws Exception {
        assertDeleted("/inventory/delete", TABLE);
    }

    @Test
    void queryListAnswersTheInventoriesOfTheCallersOrgs() throws Exception {
        // Total 1: K-2 is under org 99 and K-3 belongs to tenant 2.
        mvc(SERVICE).perform(post(SERVICE, "/inventory/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].code").value("K-1"));
    }

    @Test
    void excelExportWritesTheInventoriesOfTheCallersOrgs() throws Exception {
        // The export's first column must hold only K-1.
        assertEquals(Collections.singletonList("K-1"), exported("/inventory/excelExport"));
    }

    @Test
    void refInventoryDataAnswersAPageOfTheTenantsInventories() throws Exception {
        assertRefers("/inventory/refInventoryData");
    }
}
