/*
 * Consumes inquiry-package messages from a profile-specific queue and hands each CecTalkPackageVO
 * to the document service to push to branches. Each message first triggers getAuthority, which
 * fetches a user context over HTTP and records a user id, a tenant id and an "authority" string in
 * InvocationInfoProxy for the service call that follows. Exceptions anywhere in that sequence are
 * logged and swallowed.
 */
package com.lorlalio.business.zdstender.talk.consumer;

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
 * @Description 推送至各子公司MQ消费者
 */
@Component
public class PushTenderDataListener extends BaseConsumer {

	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	public static final String QUEUE_NAME = "zdstender_push_tender";

	@Value("${spring.cloud.config.profile}")
	private String profile;

	@Autowired
	private IDocumentService documentService;

	@Autowired
	private EnvironmentTools environmentTools;

	@Override
	protected void doConsumeMsg(MqMessage mqMessage) {
		logger.info("询价数据推送MQ消费开始");
		try {
			// Runs before pushDocumentToBranch, so the thread's invocation context is already
			// filled when the service executes.
			getAuthority();
			CecTalkPackageVO vo = JSONObject.parseObject(JSONObject.toJSONString(mqMessage.getBody()), CecTalkPackageVO.class);
			
			documentService.pushDocumentToBranch(vo);
		} catch (Exception e) {
			// The exception is not rethrown, so doConsumeMsg returns normally after a failed push.
			logger.error("询价数据推送消费异常", e);
		}
	}

	@Override
	protected String[] getQueueNames() {
		// With profile "test", the listener subscribes only to "zdstender_push_tender_test".
		return new String[] { QUEUE_NAME + "_" + profile };
	}

	private void getAuthority() {
		String initContextUrl = environmentTools.getBaseHost() + "ejc-idm-web/user/context/getBytenantid?tenantId=999999";
		String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);
		StringBuilder authtoken = new StringBuilder();
		try {
			CommonResponse<JSONObject> userContextResponse = JSONObject.parseObject(responseStr, CommonResponse.class);
			if (userContextResponse.isSuccess()) {
				JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");
				// Each field is written as key=value, joined by semicolons. A field absent from
				// userContext is appended as the text "null", for example ";orgId=null".
				authtoken.append("userType=").append(userContext.get("userType")).append(";userCode=").append(userContext.get("userCode")).append(";orgId=").append(userContext.get("orgId")).append(";tenantid=").append(userContext.get("tenantid")).append(";token=").append(userContext.get("token"))
						.append(";u_logints=").append(userContext.get("u_logints")).append(";u_usercode=").append(userContext.get("u_usercode")).append(";userId=").append(userContext.get("userId"));
				InvocationInfoProxy.setUserid(Long.valueOf(userContext.getString("userId")));
				InvocationInfoProxy.setTenantid(999999L);
			}
		} catch (Exception e) {
			logger.error("获取调度任务上下文异常", e);
		}
		// This is set even when the response is unsuccessful, in which case the attribute is an
		// empty string.
		InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
	}
}
