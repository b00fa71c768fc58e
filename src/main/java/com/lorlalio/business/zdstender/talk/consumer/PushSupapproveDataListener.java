/*
 * Consumes approval-result messages from a profile-specific queue and hands each one to the
 * supplier-approval service, which pushes it to branches. Before parsing, getAuthority fetches a
 * user context over HTTP and stores a user id, a tenant id and an "authority" string in
 * InvocationInfoProxy, so that context is in place when the service call runs. Any failure, from
 * the HTTP call through the push, is logged and not rethrown.
 */
package com.lorlalio.business.zdstender.talk.consumer;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdstender.talk.service.ISupapproveService;
import com.lorlalio.business.zdstender.talk.vo.CecSignResultVO;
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
public class PushSupapproveDataListener extends BaseConsumer {

	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	public static final String QUEUE_NAME = "zdstender_push_supapprove";

	/**
	 * Appended to QUEUE_NAME by getQueueNames; a profile of "dev" yields the queue
	 * "zdstender_push_supapprove_dev".
	 */
	@Value("${spring.cloud.config.profile}")
	private String profile;

	@Autowired
	private ISupapproveService supapproveService;

	@Autowired
	private EnvironmentTools environmentTools;

	@Override
	protected void doConsumeMsg(MqMessage mqMessage) {
		logger.info("审核数据推送MQ消费开始");
		try {
			getAuthority();
			// Serialising the body and parsing it again turns whatever object the message carries
			// into a CecSignResultVO, matching fields by their JSON names.
			CecSignResultVO vo = JSONObject.parseObject(JSONObject.toJSONString(mqMessage.getBody()), CecSignResultVO.class);
			
			supapproveService.pushSupapproveDataToBranch(vo);
		} catch (Exception e) {
			logger.error("审核数据推送消费异常", e);
		}
	}

	@Override
	protected String[] getQueueNames() {
		return new String[] { QUEUE_NAME + "_" + profile };
	}

	private void getAuthority() {
		String initContextUrl = environmentTools.getBaseHost() + "ejc-idm-web/user/context/getBytenantid?tenantId=999999";
		// This request sits outside the inner try, so if it throws, the exception reaches
		// doConsumeMsg's catch and the message is not pushed.
		String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);
		StringBuilder authtoken = new StringBuilder();
		try {
			CommonResponse<JSONObject> userContextResponse = JSONObject.parseObject(responseStr, CommonResponse.class);
			if (userContextResponse.isSuccess()) {
				JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");
				authtoken.append("userType=").append(userContext.get("userType")).append(";userCode=").append(userContext.get("userCode")).append(";orgId=").append(userContext.get("orgId")).append(";tenantid=").append(userContext.get("tenantid")).append(";token=").append(userContext.get("token"))
						.append(";u_logints=").append(userContext.get("u_logints")).append(";u_usercode=").append(userContext.get("u_usercode")).append(";userId=").append(userContext.get("userId"));
				// A missing userId makes Long.valueOf throw, and the inner catch logs it. The user
				// id and tenant id are then left unset, but the authority string already built is
				// still stored below.
				InvocationInfoProxy.setUserid(Long.valueOf(userContext.getString("userId")));
				InvocationInfoProxy.setTenantid(999999L);
			}
		} catch (Exception e) {
			logger.error("获取调度任务上下文异常", e);
		}
		InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
	}
}
