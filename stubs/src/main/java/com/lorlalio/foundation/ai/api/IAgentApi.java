package com.lorlalio.foundation.ai.api;

import com.lorlalio.foundation.ai.api.param.ChatParam;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's AI agent service (an outside AI chat service, not part of this
 * program): answered in-process from the passages given to each agent in the table
 * ejc_ai_agent_knowledge.
 */
public interface IAgentApi {

    /**
     * The agent's answer to the message.
     */
    CommonResponse<String> chatWithAgentByApi(ChatParam chatParam);
}
