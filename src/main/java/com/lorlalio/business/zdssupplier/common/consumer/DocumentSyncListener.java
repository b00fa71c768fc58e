/*
 * Consumes document sync messages from a queue named for the current profile. For each message,
 * getAuthority first fetches a user context for tenant 999999 and stores it in
 * InvocationInfoProxy. Only then is the body turned into a CecTalkPackageVO and handed, with its
 * request id, to the document service. Exceptions are logged and not rethrown.
 */
package com.lorlalio.business.zdssupplier.common.consumer;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdstender.talk.service.IDocumentService;
import com.lorlalio.business.zdstender.talk.vo.CecTalkPackageVO;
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
 * 过程谈判文件同步 消费者
 */
@Component
public class DocumentSyncListener extends BaseConsumer {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /** 队列名 */
    public static final String QUEUE_NAME = "sup_document_sync";

    /**
     * The config profile is appended to the queue name, so profile "test" makes this listener read
     * "sup_document_sync_test".
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Autowired
    private IDocumentService documentService;

    @Autowired
    private EnvironmentTools environmentTools;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        logger.info("过程谈判同步MQ消费开始");
        try {
            // Must run before the service call so the context is in place; it returns normally
            // even when the lookup fails, leaving the authority string empty.
            getAuthority();
            // Writing the body back to JSON and parsing it again converts whatever object the
            // message carries into the VO.
            CecTalkPackageVO talkPackageVO = JSONObject.parseObject(
                    JSONObject.toJSONString(mqMessage.getBody()),
                    CecTalkPackageVO.class);
            documentService.asyncSyncDocument(talkPackageVO, talkPackageVO.getRequestId());
        } catch (Exception e) {
            logger.error("过程谈判同步消费异常", e);
        }
    }

    /**
     * 监听的MQ队列名列表，队列名带环境后缀
     */
    @Override
    protected String[] getQueueNames() {
        return new String[]{QUEUE_NAME + "_" + profile};
    }

    private void getAuthority() {
        String initContextUrl = environmentTools.getBaseHost()
                + "ejc-idm-web/user/context/getBytenantid?tenantId=999999";
        // This call is outside the try below, so an HTTP failure propagates to doConsumeMsg's
        // catch and the message is skipped.
        String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);

        // Collects semicolon-separated key=value pairs such as userType=...;userCode=...; it stays
        // empty if the response is not a success.
        StringBuilder authtoken = new StringBuilder();
        try {
            CommonResponse<JSONObject> userContextResponse = JSONObject.parseObject(responseStr, CommonResponse.class);
            if (userContextResponse.isSuccess()) {
                JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");
                authtoken.append("userType=").append(userContext.get("userType"));
                authtoken.append(";userCode=").append(userContext.get("userCode"));
                authtoken.append(";orgId=").append(userContext.get("orgId"));
                authtoken.append(";tenantid=").append(userContext.get("tenantid"));
                authtoken.append(";token=").append(userContext.get("token"));
                authtoken.append(";u_logints=").append(userContext.get("u_logints"));
                authtoken.append(";u_usercode=").append(userContext.get("u_usercode"));
                authtoken.append(";userId=").append(userContext.getString("userId"));
                // userId is appended before this parse, so a non-numeric id is caught below with
                // the authority string complete but user and tenant ids unset.
                InvocationInfoProxy.setUserid(Long.valueOf(userContext.getString("userId")));
                InvocationInfoProxy.setTenantid(999999L);
            }
        } catch (Exception e) {
            logger.error("获取调度任务上下文异常", e);
        }
        // Set on every path through this method, with an empty string when the response failed or
        // parsing stopped before any append.
        InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
    }
}
