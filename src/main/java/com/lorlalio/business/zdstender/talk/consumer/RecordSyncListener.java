/*
 * Consumes request-log messages and keeps one RecordEntity per requestId. The first message for an
 * id inserts a full copy, and later messages change only the processing outcome. getAuthority runs
 * first to place a user id, a tenant id and an "authority" string in InvocationInfoProxy before
 * any database access. Errors are logged and not rethrown.
 */
package com.lorlalio.business.zdstender.talk.consumer;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.zdstender.talk.bean.RecordEntity;
import com.lorlalio.business.zdstender.talk.service.IRecordService;
import com.lorlalio.business.zdstender.talk.vo.RecordVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.http.HttpClientUtils;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * @Description 业务日志记录同步MQ消费者
 * 根据requestId查询，不存在则新增，存在则更新
 */
@Component
public class RecordSyncListener extends BaseConsumer {

	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	public static final String QUEUE_NAME = "zdstender_record_sync";

	@Value("${spring.cloud.config.profile}")
	private String profile;

	@Autowired
	private IRecordService recordService;

	@Autowired
	private EnvironmentTools environmentTools;

	@Override
	protected void doConsumeMsg(MqMessage mqMessage) {
		logger.info("请求日志记录同步MQ消费开始");
		try {
			getAuthority();
			RecordVO vo = JSONObject.parseObject(JSONObject.toJSONString(mqMessage.getBody()), RecordVO.class);
			
			String requestId = vo.getRequestId();
			// Only null is skipped; an empty requestId passes this check and is looked up like any
			// other value.
			if (requestId == null) {
				logger.warn("requestId为空，跳过处理");
				return;
			}
			
			// 根据requestId查询是否存在记录
			LambdaQueryWrapper<RecordEntity> queryWrapper = new LambdaQueryWrapper<>();
			queryWrapper.eq(RecordEntity::getRequestId, requestId);
			// MyBatis-Plus getOne throws when more than one row matches, so duplicated requestIds
			// end in the catch below rather than in an insert or update.
			RecordEntity existingRecord = recordService.getOne(queryWrapper);
			
			if (existingRecord == null) {
				// 不存在则新增
				RecordEntity newRecord = new RecordEntity();
				// Copies properties whose names match and whose types are assignable from RecordVO
				// to RecordEntity; entity fields with no counterpart keep their defaults.
				BeanUtils.copyProperties(vo, newRecord);
				recordService.save(newRecord);
				logger.info("新增记录成功, requestId={}", requestId);
			} else {
				// 存在则更新processSuccess和processResult字段
				recordService.updateRecordByRequestId(requestId, vo.getProcessSuccess(), vo.getProcessResult());
				logger.info("更新记录成功, requestId={}", requestId);
			}
		} catch (Exception e) {
			logger.error("请求日志记录同步消费异常", e);
		}
	}

	@Override
	protected String[] getQueueNames() {
		// For profile "prod", this yields the single queue "zdstender_record_sync_prod".
		return new String[] { QUEUE_NAME + "_" + profile };
	}

	private void getAuthority() {
		String initContextUrl = environmentTools.getBaseHost() + "ejc-idm-web/user/context/getBytenantid?tenantId=999999";
		// Called outside this method's try, so a failed request propagates to doConsumeMsg's
		// catch, and no record is saved or updated.
		String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);
		StringBuilder authtoken = new StringBuilder();
		try {
			CommonResponse<JSONObject> userContextResponse = JSONObject.parseObject(responseStr, CommonResponse.class);
			if (userContextResponse.isSuccess()) {
				JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");
				authtoken.append("userType=").append(userContext.get("userType")).append(";userCode=").append(userContext.get("userCode")).append(";orgId=").append(userContext.get("orgId")).append(";tenantid=").append(userContext.get("tenantid")).append(";token=").append(userContext.get("token"))
						.append(";u_logints=").append(userContext.get("u_logints")).append(";u_usercode=").append(userContext.get("u_usercode")).append(";userId=").append(userContext.get("userId"));
				// If userId is absent, Long.valueOf throws and the catch logs it, but the
				// authority string built above is still stored.
				InvocationInfoProxy.setUserid(Long.valueOf(userContext.getString("userId")));
				InvocationInfoProxy.setTenantid(999999L);
			}
		} catch (Exception e) {
			logger.error("获取调度任务上下文异常", e);
		}
		InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
	}
}
