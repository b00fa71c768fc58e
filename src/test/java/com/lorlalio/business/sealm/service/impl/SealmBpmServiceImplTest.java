/*
 * Follows one registered seal, 15401 (YZ-1, zt 0, keeper 张一), through the workflow callbacks of
 * the issue, recovery, destruction, handover and project use apply bills at ejc-sealm-web. Before
 * each test, seed registers the five bill types, empties the six t_seal_ tables and registers the
 * seal. Each test inserts one bill that names YZ-1 in yzbh_code and posts callbacks in workflow
 * order through call. After each step it reads the seal's state, keeper and unit through seal().
 * The expected strings record which zt value each callback sets.
 */
package com.lorlalio.business.sealm.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 印章管理: the issue, recovery, destruction and handover bills move the seal's registration at ejc-sealm-web.
 */
class SealmBpmServiceImplTest extends ServiceTestSupport {

    /**
     * Every mvc, post and get call in this class is given this service name.
     */
    private static final String SERVICE = "ejc-sealm-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (15410, 1, 'SEALM_YZFF', '印章发放', 'yzff', 0), (15411, 1, 'SEALM_YZHS', '印章回收', 'yzhs', 0),"
                + " (15412, 1, 'SEALM_YZXH', '印章销毁', 'yzxh', 0), (15413, 1, 'SEALM_ZZRYJ', '印章移交', 'zzryj', 0),"
                + " (15414, 1, 'SEALM_YYSQ', '项目用印申请', 'yysq', 0)");
        // The registration table yzdj is emptied with the five bill tables, so seal 15401 is the
        // only seal present.
        for (String table : new String[]{"yzdj", "yzff", "yzhs", "yzxh", "zzryj", "yysq"}) {
            jdbcTemplate.update("DELETE FROM t_seal_" + table);
        }
        jdbcTemplate.update("INSERT INTO t_seal_yzdj (id, tenant_id, bill_code, zt, dqbgr_id, dqbgr_name, dr) VALUES (15401, 1, 'YZ-1', 0, 1, '张一', 0)");
    }

    /**
     * Posts /billState/{event} for the bill type and id, always with state=3 whatever the event,
     * and expects the response code given.
     */
    private void call(String event, String billType, long billId, int code) throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/" + event + "?billTypeCode=" + billType + "&billId=" + billId + "&state=3"))
                .andExpect(jsonPath("$.code").value(code));
    }

    private String seal() {
        // CONCAT_WS skips null parts, so a seal without gldw_name reads as zt:keeper, such as
        // "0:张一", and one with a unit as "1:孙八:二分公司".
        return jdbcTemplate.queryForObject("SELECT CONCAT_WS(':', zt, dqbgr_name, gldw_name) FROM t_seal_yzdj WHERE id = 15401", String.class);
    }

    @Test
    void anIssuedSealIsOutOnItsWayAndThenWithItsKeeper() throws Exception {
        jdbcTemplate.update("INSERT INTO t_seal_yzff (id, tenant_id, yzbh_code, bgr_id, bgr_name, bgdw_id, bgdw_name, dr)"
                + " VALUES (15402, 1, 'YZ-1', 7, '孙八', 8, '二分公司', 0)");
        // Submitting the issue already sets zt 2 and the bill's keeper 孙八 on the seal.
        call("afterSubmitProcessor", "SEALM_YZFF", 15402, 0);
        assertEquals("2:孙八", seal());
        // Sending the bill back sets zt 0 but leaves 孙八 as keeper.
        call("afterHasBpmBack", "SEALM_YZFF", 15402, 0);
        assertEquals("0:孙八", seal());
        // Approval sets zt 1 and fills the unit with the bill's keeping unit 二分公司.
        call("afterApprovalProcessor", "SEALM_YZFF", 15402, 0);
        assertEquals("1:孙八:二分公司", seal());
    }

    @Test
    void aRecoveredSealIsBackInStockWithItsNewKeeper() throws Exception {
        jdbcTemplate.update("INSERT INTO t_seal_yzhs (id, tenant_id, yzbh_code, hsbgr_id, hsbgr_name, hsdw_id, hsdw_name, dr)"
                + " VALUES (15403, 1, 'YZ-1', 9, '周九', 10, '总部', 0)");
        // A send-back of the recovery sets zt 5 and keeps the old keeper 张一.
        call("afterHasBpmBack", "SEALM_YZHS", 15403, 0);
        assertEquals("5:张一", seal());
        // Approval returns the seal to zt 0 with the recovery's keeper 周九 and unit 总部.
        call("afterApprovalProcessor", "SEALM_YZHS", 15403, 0);
        assertEquals("0:周九:总部", seal());
    }

    @Test
    void aDestroyedSealIsRestoredWhenTheDestructionIsAbandoned() throws Exception {
        jdbcTemplate.update("INSERT INTO t_seal_yzxh (id, tenant_id, yzbh_code, dr) VALUES (15404, 1, 'YZ-1', 0)");
        // Submitting the destruction sets zt 3.
        call("afterSubmitProcessor", "SEALM_YZXH", 15404, 0);
        assertEquals("3:张一", seal());
        // Abandoning it sets zt back to 0, with the keeper unchanged.
        call("afterAbstainingProcessor", "SEALM_YZXH", 15404, 0);
        assertEquals("0:张一", seal());
    }

    @Test
    void aHandedOverSealHasItsNewKeeper() throws Exception {
        jdbcTemplate.update("INSERT INTO t_seal_zzryj (id, tenant_id, yzbh_code, dqbgr_id, dqbgr_name, dr) VALUES (15405, 1, 'YZ-1', 11, '吴十', 0)");
        // Approving the handover makes 吴十 the keeper and leaves zt 0.
        call("afterApprovalProcessor", "SEALM_ZZRYJ", 15405, 0);
        assertEquals("0:吴十", seal());
        // A later abstain callback keeps the handover bill's own dqbgr_id at 11.
        call("afterAbstainingProcessor", "SEALM_ZZRYJ", 15405, 0);
        assertEquals(11L, jdbcTemplate.queryForObject("SELECT dqbgr_id FROM t_seal_zzryj WHERE id = 15405", Long.class));
    }

    @Test
    void anApprovedApplicationOfTheElectronicSealCategoryIsAuthorizedWithASafeCode() throws Exception {
        // User 15407, with a mobile number, is the seal user (yzcyr_id) of both applies.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_user (id, tenant_id, user_code, user_name, user_mobile, dr) VALUES (15407, 1, 'u15407', '郑一', '13800000000', 0)");
        // Apply 15406 has category id 1472850976309252098 and apply 15408 has category 5; both use
        // seal YZ-1.
        jdbcTemplate.update("INSERT INTO t_seal_yysq (id, tenant_id, yzlb_id, yzcyr_id, yycs, yzbh_code, dr) VALUES"
                + " (15406, 1, 1472850976309252098, 15407, '3', 'YZ-1', 0), (15408, 1, 5, 15407, '1', 'YZ-1', 0)");
        call("afterApprovalProcessor", "SEALM_YYSQ", 15406, 0);
        // Approving 15406 stores a bid_code and a yzm of exactly six digits.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM t_seal_yysq WHERE id = 15406 AND bid_code IS NOT NULL"
                + " AND yzm REGEXP '^[0-9]{6}$'", Integer.class));
        call("afterApprovalProcessor", "SEALM_YYSQ", 15408, 0);
        // Approving 15408, with category 5, leaves yzm null.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM t_seal_yysq WHERE id = 15408 AND yzm IS NOT NULL", Integer.class));
    }
}
