package com.lorlalio.foundation.ai.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.ai.api.IAgentApi;
import com.lorlalio.foundation.ai.api.param.ChatParam;
import com.lorlalio.foundation.ai.bean.AgentKnowledgeEntity;
import com.lorlalio.foundation.ai.mapper.AgentKnowledgeMapper;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's AI agent service: answers with the passage of the agent that shares
 * the most two-character pieces with the message; no model, and nothing it was not given.
 */
@Service
public class AgentApiImpl implements IAgentApi {

    @Autowired
    private AgentKnowledgeMapper mapper;

    @Override
    public CommonResponse<String> chatWithAgentByApi(ChatParam chatParam) {
        String message = chatParam.getMessage();
        if (StringUtils.isBlank(message)) {
            return CommonResponse.error("消息为空");
        }
        List<AgentKnowledgeEntity> passages = mapper.selectList(new QueryWrapper<AgentKnowledgeEntity>()
                .eq("agent_id", chatParam.getAgentId()).eq("tenant_id", InvocationInfoProxy.getTenantid()));
        Set<String> asked = pieces(message);
        String answer = null;
        int best = 0;
        for (AgentKnowledgeEntity passage : passages) {
            Set<String> shared = pieces(StringUtils.defaultString(passage.getContent()));
            shared.retainAll(asked);
            if (shared.size() > best) {
                best = shared.size();
                answer = passage.getContent();
            }
        }
        return answer == null ? CommonResponse.error("智能体没有与此问题相关的内容") : CommonResponse.success("对话成功", answer);
    }

    private static Set<String> pieces(String text) {
        String plain = text.replaceAll("[\\s\\p{Punct}，。？！、；：“”]", "").toLowerCase();
        Set<String> pieces = new HashSet<>();
        for (int i = 0; i + 2 <= plain.length(); i++) {
            pieces.add(plain.substring(i, i + 2));
        }
        if (plain.length() == 1) {
            pieces.add(plain);
        }
        return pieces;
    }
}
