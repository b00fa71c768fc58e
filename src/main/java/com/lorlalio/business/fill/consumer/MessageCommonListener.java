/*
 * Consumes messages from a profile-specific queue, rebuilds each message body as a TransferVO and
 * passes it to the warn service.
 */
package com.lorlalio.business.fill.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.fill.service.IWarnService;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class MessageCommonListener extends BaseConsumer {
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	private static final String COLLECT_FILL_QUEUE = "collect_zjkj_fill_queue";

	@Value("${spring.cloud.config.profile}")
	private String profile;

	@Autowired
	private IWarnService warnService;

	@Override
	protected void doConsumeMsg(MqMessage mqMessage) {
		logger.info("消息执行MQ开始");
		try {
			// The body is serialized to JSON text and parsed back, so whatever object type the
			// queue delivers is rebuilt as a TransferVO.
			TransferVO transferVO =  JSONObject.parseObject(JSON.toJSONString(mqMessage.getBody()), TransferVO.class);
			warnService.process(transferVO);
		} catch (Exception e) {
			// Any failure in parsing or processing is logged and swallowed, so it does not
			// propagate out of doConsumeMsg.
			logger.error("监听消息异常: ", e);
		}
	}

	@Override
	protected String[] getQueueNames() {
		// With profile dev, the single queue is collect_zjkj_fill_queue_dev.
		return new String[] { COLLECT_FILL_QUEUE + "_" + profile };
	}

}
