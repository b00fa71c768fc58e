/*
 * Runs the subcontractor linker-change bill through its workflow callbacks. Before each test it
 * seeds a bill type bound to "linkerChange" and a subcontractor with a dep_profession_id. It also
 * seeds two linkers, a contact (type 2) and a legal person (type 1), both with change_status 1,
 * plus bill 92095120, which renames the first linker and gives it type 1. The same cleanup runs
 * before seeding and after every test, so the tests don't depend on each other's order. The tests
 * cover submit checks, then submit, back and withdraw, then approval against an ERP stub table
 * that decides whether the push succeeds.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 199's linker change hook ("linkerChange"), as the workflow calls it.
 */
class LinkerChangeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupplier-web";

    private String zds(String sql) {
        // Rewrites supplier table names to the current database's "_zds" schema; zds_erp_stub_row
        // and the bill type table stay in the default schema.
        return sql.replace("ejc_supplier_", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_supplier_");
    }

    /**
     * Only the event name changes; hook("afterHasBpmBack") gives
     * "/billState/afterHasBpmBack?billTypeCode=ZDS_SUB_LINKER_CHANGE_T&billId=92095120&state=1".
     */
    private String hook(String event) {
        return "/billState/" + event + "?billTypeCode=ZDS_SUB_LINKER_CHANGE_T&billId=92095120&state=1";
    }

    @BeforeEach
    void seed() {
        // Leftovers from an aborted run would make the plain INSERTs below fail on their fixed
        // ids.
        cleanUp();
        // cleanUp never removes the bill type, so INSERT IGNORE keeps reruns from failing.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92095100, 1, 'ZDS_SUB_LINKER_CHANGE_T', '分包联系人变更', 'linkerChange', 0)");
        // dep_profession_id 92095130 is the value that the approver check matches against
        // sub_type_manager.sub_type_id.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub (id, tenant_id, code, name, dep_profession_id, dr) VALUES (92095101, 1, 'FB-9511', '九五联系分包', '92095130', 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_linker (id, tenant_id, supplier_id, name, user_type, change_status, dr) VALUES"
                + " (92095102, 1, 92095101, '九五联系人', 2, 1, 0), (92095103, 1, 92095101, '九五法人', 1, 1, 0)"));
        // The bill gives linker 92095102 user_type 1, while 92095103 already has type 1, so a
        // submit would see two legal persons.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_linker_change (id, tenant_id, code, bill_state, linker_id, supplier_id, user_name, user_type,"
                + " source_type, change_version, dr) VALUES (92095120, 1, 'LBG-9520', 0, 92095102, 92095101, '九五新名', 1, '1', 1, 0)"));
    }

    @AfterEach
    void cleanUp() {
        // This also removes the type manager and the stub row that single tests add.
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub WHERE id = 92095101"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_linker WHERE id IN (92095102, 92095103)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_linker_change WHERE id = 92095120"));
        jdbcTemplate.update(zds("DELETE FROM ejc_supplier_sub_type_manager WHERE id = 92095131"));
        jdbcTemplate.update("DELETE FROM zds_erp_stub_row WHERE id = 92695101");
    }

    @Test
    void aSubmitNeedsAnApproverOneLegalPersonAndNoOtherChangeOfTheLinker() throws Exception {
        // No type manager exists yet, so the missing-approver check fails first.
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor")))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("操作失败，该分包商的发展专业或主导专业未设置审核人！"));

        // sub_type_id equals the subcontractor's dep_profession_id, which clears the approver
        // check.
        jdbcTemplate.update(zds("INSERT INTO ejc_supplier_sub_type_manager (id, tenant_id, sub_type_id, manager_id, manager_name, dr)"
                + " VALUES (92095131, 1, 92095130, 92095132, '审核人', 0)"));
        // The next check fails: the bill's type 1 plus linker 92095103's type 1 makes two legal
        // persons.
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor")))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("联系人类型为法定代表人最多只能有一条！"));

        // Once 92095103 is a contact, the bill's linker is the only legal person.
        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_linker SET user_type = 2 WHERE id = 92095103"));
        // change_status 2 with change_id 92095199 marks the linker as held by a different change
        // bill.
        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_linker SET change_status = 2, change_id = 92095199 WHERE id = 92095102"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor")))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("当前联系人正在变更中，请稍后重试！"));

        // When change_id names this bill, the held linker belongs to this change, and the submit
        // passes.
        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_linker SET change_id = 92095120 WHERE id = 92095102"));
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void submittingMarksTheBillTakingBackFreesTheLinkerAndWithdrawalIsRefused() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, hook("afterSubmitProcessor"))).andExpect(jsonPath("$.code").value(0));
        // The after-submit callback must set receive_status on the bill to 4.
        assertEquals(4, jdbcTemplate.queryForObject(zds("SELECT receive_status FROM ejc_supplier_sub_linker_change WHERE id = 92095120"), Integer.class));

        // The linker is put into the held state for this bill directly, so the back callback has
        // something to release.
        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_linker SET change_status = 2, change_id = 92095120 WHERE id = 92095102"));
        mvc(SERVICE).perform(post(SERVICE, hook("afterHasBpmBack"))).andExpect(jsonPath("$.code").value(0));
        // After the back callback, the linker is back at change_status 1.
        assertEquals(1, jdbcTemplate.queryForObject(zds("SELECT change_status FROM ejc_supplier_sub_linker WHERE id = 92095102"), Integer.class));

        mvc(SERVICE).perform(post(SERVICE, hook("beforeAbstainingProcessor")))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("无法撤回!"));
    }

    /** The subcontractor was pushed before (it has the ERP's stamp), so the change is an edit of what the ERP holds. */
    @Test
    void anApprovalTheErpRefusesIsRolledBackAndOneItTakesReachesTheErp() throws Exception {
        // As in the passing submit, only the bill's linker is left with legal-person type.
        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub_linker SET user_type = 2 WHERE id = 92095103"));
        // A third_source_id makes the subcontractor count as already in the ERP; no stub row
        // exists yet, so the push fails.
        jdbcTemplate.update(zds("UPDATE ejc_supplier_sub SET third_source_id = 'SUB-ERP-9511', sys_last_upd = '2024-01-01 00:00:00' WHERE id = 92095101"));
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor")))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("ERP处理失败！数据不存在：SUB-ERP-9511"));
        // All three values are unchanged after the failed push: the linker name, legal_person and
        // receive_status.
        assertEquals("九五联系人", jdbcTemplate.queryForObject(zds("SELECT name FROM ejc_supplier_sub_linker WHERE id = 92095102"), String.class));
        assertNull(jdbcTemplate.queryForObject(zds("SELECT legal_person FROM ejc_supplier_sub WHERE id = 92095101"), String.class));
        assertNull(jdbcTemplate.queryForObject(zds("SELECT receive_status FROM ejc_supplier_sub_linker_change WHERE id = 92095120"), Integer.class));

        // The stub row is matched by list "SubContractor" and sid equal to the subcontractor's
        // third_source_id; its body is what the push rewrites.
        jdbcTemplate.update("INSERT INTO zds_erp_stub_row (id, list, sid, body) VALUES (92695101, 'SubContractor', 'SUB-ERP-9511',"
                + " '{\"C_PS_SubContractorInfoOID\":\"SUB-ERP-9511\",\"CompanyName\":\"九五联系分包\"}')");
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        // After a successful push, the new name is on the linker and the subcontractor's
        // sync_erp_status is "syncSuccess".
        assertEquals("九五新名", jdbcTemplate.queryForObject(zds("SELECT name FROM ejc_supplier_sub_linker WHERE id = 92095102"), String.class));
        assertEquals("syncSuccess", jdbcTemplate.queryForObject(zds("SELECT sync_erp_status FROM ejc_supplier_sub WHERE id = 92095101"), String.class));
        // The stub body is re-read from the default schema to check what the push wrote.
        JSONObject erp = JSONObject.parseObject(jdbcTemplate.queryForObject("SELECT body FROM zds_erp_stub_row WHERE id = 92695101", String.class));
        // Ma_id must carry the subcontractor's code.
        assertEquals("FB-9511", erp.getString("Ma_id"));
        // LinkerList must contain an entry whose LinkerName is the bill's new name.
        assertTrue(erp.getJSONArray("LinkerList").stream().anyMatch(linker -> "九五新名".equals(((JSONObject) linker).getString("LinkerName"))));
    }
}
