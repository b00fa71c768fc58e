/*
 * Consumes ERP supplier update messages from a queue named for the config profile. Each body is
 * parsed into a SupplierSyncParam and dispatched through SupplierSyncFactory to the handler named
 * by its handle service name. Exceptions are logged and not rethrown.
 */
package com.lorlalio.business.zdssupplier.common.consumer;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.material.vo.SupplierSyncParam;
import com.lorlalio.business.zdssupplier.utils.enterprise.dispatch.SupplierSyncFactory;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class SupplierUpdListener extends BaseConsumer {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        logger.info("接收到待同步ERP供应商信息信息：{}",mqMessage.getBody());
        try{
            // The body's toString output is parsed, so it must be a JSON object string; a null
            // body or malformed JSON throws and is logged by the catch.
            SupplierSyncParam param = JSONObject.parseObject(mqMessage.getBody().toString(), SupplierSyncParam.class);
            if(StringUtils.isBlank(param.getHandleServiceName())){
                logger.error("供应商id-{},syncType-{}同步失败，处理服务名称为空！", param.getSupplierId(), param.getSyncType());
                return;
            }
            SupplierSyncFactory.getInstance(param.getHandleServiceName()).supplierSync(param);
        }catch (Exception e){
            logger.error("供应商同步ERP异常: ", e);
        }
    }

    @Override
    protected String[] getQueueNames() {
        // The config profile is appended to the queue name; for example, profile dev gives
        // erp_sup_upd_dev.
        return new String[]{"erp_sup_upd_" + profile};
    }
}
