/*
 * Reads a JSON message naming a linker type and a list of linker ids, then calls the sync-job
 * service once per id to open a collaboration account. The queue name comes from getQueueNames,
 * and doConsumeMsg handles each message body.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.consumer;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.asynchandler.service.ISyncJobExecRecordService;
import com.lorlalio.business.zdsmaterial.erp.vo.LinkerAccCooVO;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class LinkerAccCooListener extends BaseConsumer {

	public static final String LINKER_ACC_QUEUE = "linker_acc_coo_queue";

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * The config profile is appended to the queue name, so each profile has its own queue.
	 */
	@Value("${spring.cloud.config.profile}")
	private String profile;

	@Autowired
	private ISyncJobExecRecordService service;

	@Override
	protected void doConsumeMsg(MqMessage mqMessage) {
		logger.info("接收到待开通协同账号数据记录：{}", mqMessage.getBody());
		try {
			// The body is turned into a string and then parsed into the value object.
			LinkerAccCooVO accParam = JSONObject.parseObject(mqMessage.getBody().toString(), LinkerAccCooVO.class);
			// A blank linkerType is logged and the message is not processed further.
			if (StringUtils.isBlank(accParam.getLinkerType())) {
				logger.error("********ERROR**********联系人协同账号开通失败，缺少参数: 联系人类型-linkerType**************ERROR***************");
				return;
			}
			// A null or empty id list also ends processing without any service call.
			if (CollectionUtils.isEmpty(accParam.getLinkerIds())) {
                logger.error("********ERROR**********联系人协同账号开通失败，缺少参数: 联系人类型-linkerType**************ERROR***************");
                return;
            }

			// Ids are handled in list order, and an exception from one id skips all the ids after
			// it.
			for (Long linkerId : accParam.getLinkerIds()) {
                service.linkerAccCoo(accParam.getLinkerType(), linkerId);
            }
		} catch (Exception e) {
			// Errors are logged and not rethrown.
			logger.error("开通协同账号数据记录处理异常: " , e);
		}
	}

	@Override
	protected String[] getQueueNames() {
		// With profile "dev" the name is "linker_acc_coo_queue_1dev".
		return new String[] { LINKER_ACC_QUEUE + "_1" + profile};
	}
}
