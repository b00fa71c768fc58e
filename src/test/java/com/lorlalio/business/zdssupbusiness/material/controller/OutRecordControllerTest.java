/*
 * Exercises the out-store record endpoints of ejc-zdssupbusiness-web and the contract lookups for
 * pickers, checking results through the zds schema. The first test pushes an out-store as a
 * multipart form, checks that the header and its sub row are stored, then deletes it through
 * deleteOutStore and checks that the sub rows are gone. The second test shows that refContractData
 * finds nothing until a pick-setting row names the account, after which the contract list and scan
 * lookups answer the seeded contract.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class OutRecordControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void aPushedOutStoreIsKeptUnsignedWithItsRowsAndWithdrawnWithThem() throws Exception {
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Removes the header from an earlier run so the pushed id 207881 is saved fresh.
        jdbcTemplate.update("DELETE FROM `" + db + "`.ejc_supbusiness_out_record WHERE id = 207881");
        // saveOutStore takes form parameters, so a multipart builder is used and merge copies the
        // settings of the support's post builder onto it.
        MockMultipartHttpServletRequestBuilder save = MockMvcRequestBuilders.multipart("/" + SERVICE + "/outRecord/saveOutStore");
        // transData carries header 207881 with one sub row 207882 from system ejc-business;
        // nameSourceTypeMapping is an empty map.
        save.merge(post(SERVICE, "/outRecord/saveOutStore").param("nameSourceTypeMapping", "{}").param("transData",
                "{\"id\":207881,\"systemId\":\"ejc-business\",\"billCode\":\"LL-1\",\"outStoreSubList\":[{\"id\":207882,\"outStoreId\":207881}]}"));
        mvc(SERVICE).perform(save).andExpect(jsonPath("$.data").value(true));
        // The saved out record is unsigned, sign_status 0.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT sign_status FROM `" + db + "`.ejc_supbusiness_out_record WHERE id = 207881", Integer.class));
        // The sub row keeps the pushed sub id as source_detail_id.
        assertEquals(207882L, jdbcTemplate.queryForObject("SELECT source_detail_id FROM `" + db + "`.ejc_supbusiness_out_record_sub WHERE out_store_id = 207881", Long.class));
        mvc(SERVICE).perform(post(SERVICE, "/outRecord/deleteOutStore").content("{\"id\":207881,\"systemId\":\"ejc-business\"}")).andExpect(jsonPath("$.data").value(true));
        // Deleting the out-store removed its sub rows as well.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM `" + db + "`.ejc_supbusiness_out_record_sub WHERE out_store_id = 207881", Integer.class));
    }

    @Test
    void thePickersContractsAreAskedOfTheProjectSide() throws Exception {
        // The schema name is wrapped in backticks once here and reused for every table below.
        String db = "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`";
        jdbcTemplate.update("INSERT IGNORE INTO ejc_usercenter_third_system (id, tenant_id, code) VALUES (170001, 1, 'ejc-business')");
        // REPLACE lets the contract row survive and be overwritten across runs; only the picker
        // row is deleted at the end.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_material_sub_contract (id, tenant_id, bill_code, contract_name, dr)"
                + " VALUES (92168571, 1, 'FB-92168571', '领料合同', 0)");
        // no pick setting names the account yet: openapi/proPickSetting/queryContractIds answers none
        mvc(SERVICE).perform(get(SERVICE, "/outRecord/refContractData").param("pageNumber", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.data.total").value(0)).andExpect(jsonPath("$.msg").value(org.hamcrest.Matchers.not("查询成功！")));
        // Names sup user 1 of tenant 1 as picker, employee 92168575, of contract 92168571 in
        // project 92168574.
        jdbcTemplate.update("REPLACE INTO " + db + ".ejc_material_pro_pick_setting_sub_picker (id, tenant_id, contract_id, supplier_id, project_id,"
                + " supplier_emp_id, sup_user_id, sup_tenant_id, dr) VALUES (92168572, 1, 92168571, 92168573, 92168574, 92168575, 1, 1, 0)");
        // With the picker row present, the same call now answers the success message.
        mvc(SERVICE).perform(get(SERVICE, "/outRecord/refContractData").param("pageNumber", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.msg").value("查询成功！"));
        // the picker's scan (openapi/api/pickset/scanOutStore) answers the project's contracts that name it
        mvc(SERVICE).perform(get(SERVICE, "/supOutStore/scanOutStore").param("projectId", "92168574").param("storeId", "92168576")
                        .param("employeeId", "92168575").param("systemId", "ejc-business"))
                .andExpect(jsonPath("$.data.contractList[0].contractCode").value("FB-92168571"));
        // a page past the one contract is empty, not an error
        mvc(SERVICE).perform(get(SERVICE, "/supOutStore/refContractData").param("pageNumber", "2").param("pageSize", "10")
                        .param("condition", "{\"projectId\":92168574,\"storeId\":92168576,\"employeeId\":92168575,\"systemId\":\"ejc-business\"}"))
                .andExpect(jsonPath("$.data.total").value("1")).andExpect(jsonPath("$.data.records").isEmpty());
        // Removing the picker makes the first call of the next run again see no contract; cleanup
        // is skipped if an assertion above fails.
        jdbcTemplate.update("DELETE FROM " + db + ".ejc_material_pro_pick_setting_sub_picker WHERE id = 92168572");
    }
}
