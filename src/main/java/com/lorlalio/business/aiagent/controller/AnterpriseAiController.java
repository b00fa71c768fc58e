/*
 * Exposes one POST endpoint, enterpriseai/chatWithAgent, that passes a chat request to the
 * injected IAgentApi and returns its reply. Requests flow straight through: the JSON body is bound
 * to ChatParam, and the agent API's CommonResponse is written back as the response body.
 */
package com.lorlalio.business.aiagent.controller;

import com.lorlalio.foundation.ai.api.IAgentApi;
import com.lorlalio.foundation.ai.api.param.ChatParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("enterpriseai")
public class AnterpriseAiController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private CacheManager cacheManager;




    String AgentId = "YOUR_AGENT_ID";

    @Autowired
    private IAgentApi agentApi;



    @RequestMapping(value = "/chatWithAgent", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> chatWithAgent(@RequestBody ChatParam chatParam) {
         // The ChatParam is passed on exactly as received. Success or failure is whatever
         // chatWithAgentByApi reports; nothing is checked or wrapped here.
         return agentApi.chatWithAgentByApi(chatParam);
    }
}
