/*
 * Stores each run record of the ERP sync jobs: the message body is parsed as a
 * SyncJobExecRecordsEntity (request URL and parameters, run type, response or error) and saved;
 * failures are logged and not rethrown.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.consumer;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.asynchandler.bean.SyncJobExecRecordsEntity;
import com.lorlalio.business.zdsmaterial.asynchandler.service.ISyncJobExecRecordService;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * ERP同步任务执行记录MQ 监听: the brand, fee package, expense account and contract syncs send each run here; each is
 * stored.
 */
@Component
public class SyncJobExecRecordsListener extends BaseConsumer {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Autowired
    private ISyncJobExecRecordService service;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        logger.info("接收到ERP同步任务执行记录：{}", mqMessage.getBody());
        try {
            // A null body or JSON that does not parse throws here and is caught below, so no
            // record is saved for that message.
            service.saveOrUpdate(JSONObject.parseObject(mqMessage.getBody().toString(), SyncJobExecRecordsEntity.class), false);
        } catch (Exception e) {
            logger.error("保存ERP同步任务执行记录异常: ", e);
        }
    }

    @Override
    protected String[] getQueueNames() {
        // The queue name gets the profile suffix, e.g. el_sync_erp_data_job_prod under profile
        // "prod".
        return new String[]{"el_sync_erp_data_job_" + profile};
    }
}
