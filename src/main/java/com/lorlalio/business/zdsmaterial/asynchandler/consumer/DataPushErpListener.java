/*
 * Consumes JSON messages from a queue whose name ends in the active config profile, rebuilds a
 * DataPushErpParam with typed BrandRelationVO rows, and hands it to the relation service for the
 * ERP push. Any failure is logged and not rethrown.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.consumer;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandRelationService;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandRelationVO;
import com.lorlalio.business.zdsmaterial.erp.vo.DataPushErpParam;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 数据推送ERP MQ 监听: the supplier brand relations that BrandRelationServiceImpl adds, changes or removes come here
 * and are pushed to the ERP (IBrandRelationService.syncRelationToErp).
 */
@Component
public class DataPushErpListener extends BaseConsumer {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Queue suffix: with profile "dev" the queue is data_push_erp_queue_dev, so each environment
     * reads its own queue.
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Autowired
    private IBrandRelationService relationService;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        logger.info("接收到推送ERP数据：{}", mqMessage.getBody());
        try {
            DataPushErpParam param = JSONObject.parseObject(mqMessage.getBody().toString(), DataPushErpParam.class);
            // Round-trips pushData through JSON to rebuild it as a list of BrandRelationVO, so
            // syncRelationToErp receives typed elements whatever the first parse produced.
            param.setPushData(JSONObject.parseArray(JSONObject.toJSONString(param.getPushData()), BrandRelationVO.class));
            relationService.syncRelationToErp(param);
        } catch (Exception e) {
            logger.error("推送ERP数据异常: ", e);
        }
    }

    @Override
    protected String[] getQueueNames() {
        return new String[]{"data_push_erp_queue_" + profile};
    }
}
