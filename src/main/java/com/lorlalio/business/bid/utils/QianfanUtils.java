/*
 * Static helper that sends an image address and a question to the platform AI agent through
 * IAgentApi.
 */
package com.lorlalio.business.bid.utils;

import com.lorlalio.foundation.ai.api.IAgentApi;
import com.lorlalio.foundation.ai.api.param.ChatParam;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 大模型识别：把图片地址与问题交给平台的 AI 对话服务（智能体 QIANFAN_AGENT_ID），返回其回答；
 * 服务答不出时返回其错误信息。
 */
@Component
public class QianfanUtils {

    public static final String QIANFAN_AGENT_ID = "qianfan";

    /**
     * The field is static so identifyBillImg can be called without a bean. Spring fills it through
     * the setter below, and until then calls fail with NullPointerException.
     */
    private static IAgentApi agentApi;

    @Autowired
    public void setAgentApi(IAgentApi agentApi) {
        QianfanUtils.agentApi = agentApi;
    }

    public static String identifyBillImg(String imageUrl, String question) {
        ChatParam chatParam = new ChatParam();
        chatParam.setAgentId(QIANFAN_AGENT_ID);
        // The message is the image URL, then a newline, then the question.
        chatParam.setMessage(imageUrl + "\n" + question);
        CommonResponse<String> answer = agentApi.chatWithAgentByApi(chatParam);
        return answer.isSuccess() ? answer.getData() : answer.getMsg();
    }
}
