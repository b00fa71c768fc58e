/*
 * Consumes queued requests to sync material suppliers to ERP. Each message body is parsed into a
 * SupplierSyncParam and passed to the sync handler that SupplierSyncFactory returns for the
 * param's handle service name.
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
public class MatSupplierListener extends BaseConsumer {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        logger.info("接收到待同步ERP物资供应商信息信息：{}",mqMessage.getBody());
        try{
            // The body is converted with toString before parsing, so a null body throws here and
            // is logged by the catch below.
            SupplierSyncParam param = JSONObject.parseObject(mqMessage.getBody().toString(), SupplierSyncParam.class);
            // A message without a handler name is logged and dropped, because there is no name to
            // look up in the factory.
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
        // The queue name carries the active config profile; for example, profile dev gives
        // sup_sync_erp_dev.
        return new String[]{"sup_sync_erp_" + profile};
    }
}
