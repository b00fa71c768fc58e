/*
 * Consumes requirement-sync messages from an MQ queue whose name carries the configured profile as
 * a suffix, and hands each message body to the requirement submit service. Before each hand-off,
 * getAuthority fetches a user context over HTTP for a fixed tenant and stores the user id, tenant
 * id and an "authority" string in InvocationInfoProxy, so the service call runs with that context
 * already set. Any failure in a message is logged and not rethrown.
 */
package com.lorlalio.business.zdstender.requirement.consumer;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdstender.requirement.service.IRequirementSubmitService;
import com.lorlalio.business.zdstender.requirement.vo.RequirementSubmitVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.http.HttpClientUtils;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * <p> 采购需求同步MQ消费者                                     </p>
 */
@Component
public class RequirementSyncListener extends BaseConsumer {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 采购需求同步MQ
     */
    public static final String QUEUE_NAME = "sup_requirement_sync";

    /**
     * Profile suffix for the queue name; for example, profile "dev" gives
     * "sup_requirement_sync_dev".
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Autowired
    private IRequirementSubmitService requirementSubmitService;
    @Autowired
    private EnvironmentTools environmentTools;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        logger.info("采购需求同步MQ消费开始");
        try {

            // Runs before the service call so the invocation context is in place when
            // asyncSyncRequirement runs.
            getAuthority();

            // The body is serialized to JSON and parsed back, so whatever object type it arrives
            // as is mapped onto RequirementSubmitVO by field name.
            RequirementSubmitVO requirementSubmitVO = JSONObject.parseObject(JSONObject.toJSONString(mqMessage.getBody()), RequirementSubmitVO.class);
            requirementSubmitService.asyncSyncRequirement(requirementSubmitVO);
        } catch (Exception e) {
            logger.error("采购需求同步消费异常", e);
        }
    }

    @Override
    protected String[] getQueueNames() {
        return new String[]{QUEUE_NAME + "_" + profile};
    }

    /**
     * Builds a semicolon-separated key=value string from the user context response and always
     * stores it as the "authority" attribute, even when it is empty.
     */
    private void getAuthority() {
        // 构建授权信息
        String initContextUrl = environmentTools.getBaseHost() + "ejc-idm-web/user/context/getBytenantid?tenantId=" + 999999;
        String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);

        StringBuilder authtoken = new StringBuilder();
        // If parsing fails or the response is not successful, authtoken stays empty, and the user
        // id and tenant id are not set by this call.
        try {
            CommonResponse<JSONObject> userContextResponse = JSONObject.parseObject(responseStr, CommonResponse.class);
            if (userContextResponse.isSuccess()) {
                // 处理响应
                JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");
                // A key missing from userContext appends the text "null", since
                // StringBuilder.append(Object) writes null that way.
                authtoken.append("userType=").append(userContext.get("userType"))
                        .append(";userCode=").append(userContext.get("userCode"))
                        .append(";orgId=").append(userContext.get("orgId"))
                        .append(";tenantid=").append(userContext.get("tenantid"))
                        .append(";token=").append(userContext.get("token"))
                        .append(";u_logints=").append(userContext.get("u_logints"))
                        .append(";u_usercode=").append(userContext.get("u_usercode"))
                        .append(";userId=").append(userContext.get("userId"));

                // A non-numeric userId throws here. authtoken is already fully built by then, so
                // the authority string is still stored, but the user id and tenant id are not.
                InvocationInfoProxy.setUserid(Long.valueOf(userContext.getString("userId")));
                InvocationInfoProxy.setTenantid(999999L);
            }
        } catch (Exception e) {
            logger.error("获取调度任务上下文异常", e);
        }
        InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
    }
}
