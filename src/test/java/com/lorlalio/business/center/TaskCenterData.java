/*
 * Shared fixture helpers for the task center tests: reset empties the task center's tables and
 * seeds the rows they stand on, and billCodeRule adds a code rule for tests that create tasks.
 * Tests call reset first in their @BeforeEach, since it deletes the tables their own inserts go
 * into.
 */
package com.lorlalio.business.center;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Rows the tests of the task center (ejc-task-web) stand on: org 1 with company 2601 and its
 * project 2602 below it, the system default warning 26101 (code W26) of module 261, and the
 * task center's tables emptied.
 */
public final class TaskCenterData {

    /**
     * Tests import this statically to reach the task center's MockMvc and paths.
     */
    public static final String SERVICE = "ejc-task-web";

    /**
     * No instances; only the static helpers are used.
     */
    private TaskCenterData() {
    }

    public static void reset(JdbcTemplate jdbc) {
        // Each table named here is emptied outright.
        for (String table : new String[] {"ejc_earlywarn", "ejc_earlywarn_receiver", "ejc_earlywarn_task_relation", "ejc_supervision",
                "ejc_supervision_sub", "ejc_task", "ejc_task_history", "ejc_task_receiver", "ejc_warning_setting", "ejc_warning_parameter",
                "ejc_warning_receive", "ejc_warning_setting_custom", "ejc_warning_setting_cus_state"}) {
            jdbc.update("DELETE FROM " + table);
        }
        // Only messages to the receiver ids these tests use are removed, so counts per receiver
        // start from zero.
        jdbc.update("DELETE FROM ejc_message_push WHERE receiver_id IN ('5', '11', '12', '13', '21', '22')");
        // INSERT IGNORE keeps org 1 if it exists, while REPLACE rewrites 2601 and 2602 so their
        // parent ids and inner_code paths from org 1 are as the tests expect.
        jdbc.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbc.update("REPLACE INTO ejc_org_org (id, tenant_id, code, name, parent_id, inner_code, org_type, dr) VALUES"
                + " (2601, 1, 'T2601', '二六公司', 1, '1|2601', 1, 0), (2602, 1, 'T2602', '二六项目', 2601, '1|2601|2602', 5, 0)");
        // A plain INSERT works because ejc_warning_setting was just emptied; module 261 is what
        // tests later read back as the warning's type id.
        jdbc.update("INSERT INTO ejc_warning_setting (id, tenant_id, code, name, state, module_id, module_name, system_default, dr)"
                + " VALUES (26101, 1, 'W26', '合同超付', 1, 261, '合同', 1, 0)");
    }

    /**
     * Adds a tenant 1 rule with sequence length 3; INSERT IGNORE leaves an existing row with the
     * same id unchanged.
     */
    public static void billCodeRule(JdbcTemplate jdbc, long id, String rule, String prefix) {
        jdbc.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES (?, 1, ?, ?, 3, 0)",
                id, rule, prefix);
    }
}
