/*
 * Checks that the chat of ejc-aiagent-web answers with a stored knowledge passage of the named
 * agent. Of agent A31's two passages, the one on leave approval is expected for a question asking
 * who approves leave.
 */
package com.lorlalio.business.aiagent.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class AnterpriseAiControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-aiagent-web";

    @Test
    void chatWithAgentAnswersWithThePassageOfTheAgentClosestToTheMessage() throws Exception {
        // Only agent A31's passages are cleared, so the two below are the only ones the chat can
        // pick from.
        jdbcTemplate.update("DELETE FROM ejc_ai_agent_knowledge WHERE agent_id = 'A31'");
        jdbcTemplate.update("INSERT INTO ejc_ai_agent_knowledge (id, tenant_id, agent_id, content, dr) VALUES"
                + " (31001, 1, 'A31', '报销单须在费用发生后三十天内提交。', 0), (31002, 1, 'A31', '请假三天以上须部门负责人审批。', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/enterpriseai/chatWithAgent").content("{\"agentId\":\"A31\",\"message\":\"请假要谁审批？\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").value("请假三天以上须部门负责人审批。"));
    }
}
