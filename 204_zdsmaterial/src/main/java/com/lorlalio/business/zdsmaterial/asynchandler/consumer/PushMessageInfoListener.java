/*
 * Consumes messages from one profile-specific queue, parses each body as JSON into a
 * MessageInfoEntity and hands it to IMessageInfoService.saveOrUpdate with false as the second
 * argument. Failures are logged and not rethrown.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.consumer;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.erp.bean.MessageInfoEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IMessageInfoService;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class PushMessageInfoListener extends BaseConsumer {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Value("${spring.cloud.config.profile}")
	private String profile;

	@Autowired
	private IMessageInfoService service;

	@Override
	protected void doConsumeMsg(MqMessage mqMessage) {
		logger.info("接收到代办推送信息数据记录：{}", mqMessage.getBody());
		try {
			MessageInfoEntity entity = JSONObject.parseObject(mqMessage.getBody().toString(), MessageInfoEntity.class);
			// A parse or save failure affects only this message; it is logged below and the
			// consumer carries on.
			service.saveOrUpdate(entity, false);
		} catch (Exception e) {
			logger.error("保存待办推送信息记录异常: " , e);
		}
	}

	@Override
	protected String[] getQueueNames() {
		// With profile test, the queue is push_erp_message_info_1test.
		return new String[] { "push_erp_message_info_1" + profile};
	}
}
