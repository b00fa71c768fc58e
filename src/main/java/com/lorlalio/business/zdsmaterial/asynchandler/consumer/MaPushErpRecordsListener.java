/*
 * Reads each message body from the profile-suffixed record queue as a MaPushErpRecordsEntity and
 * stores it with saveOrUpdate; parse or save errors are only logged, so they do not leave
 * doConsumeMsg.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.consumer;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.asynchandler.bean.MaPushErpRecordsEntity;
import com.lorlalio.business.zdsmaterial.asynchandler.service.IMaPushErpRecordsService;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * ERP推送记录MQ 监听: the brand, brand relation and category pushes send their records here; each is stored.
 */
@Component
public class MaPushErpRecordsListener extends BaseConsumer {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Autowired
    private IMaPushErpRecordsService service;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        logger.info("接收到ERP推送数据记录：{}", mqMessage.getBody());
        try {
            // A null body or malformed JSON throws inside the try and ends in the error log, not
            // in a stored record.
            service.saveOrUpdate(JSONObject.parseObject(mqMessage.getBody().toString(), MaPushErpRecordsEntity.class), false);
        } catch (Exception e) {
            logger.error("保存ERP推送数据记录异常: ", e);
        }
    }

    @Override
    protected String[] getQueueNames() {
        // With profile "test" this listens on ma_push_erp_record_test.
        return new String[]{"ma_push_erp_record_" + profile};
    }
}
