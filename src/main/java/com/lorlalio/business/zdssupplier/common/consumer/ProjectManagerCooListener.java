/*
 * Creates coordination accounts for supplier project managers from queued messages. The message
 * body is mapped to a SupplierManagerVO. Its id loads the stored manager and its supplierId loads
 * the supplier, and then the manager and the supplier's tenant are passed to createSupAccount. A
 * message for an unknown manager, or for a manager already flagged as coordinated, ends without
 * creating an account. Any exception is logged and not rethrown.
 */
package com.lorlalio.business.zdssupplier.common.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerEntity;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierManagerService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierManagerVO;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class ProjectManagerCooListener extends BaseConsumer  {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Autowired
    private ISupplierManagerService supplierManagerService;

    @Autowired
    private ISupplierService supplierService;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        logger.info("接收到待协同项目经理信息：{}",JSON.toJSONString(mqMessage.getBody()));
        try{
            SupplierManagerVO managerVO = JSONObject.parseObject(JSON.toJSONString(mqMessage.getBody()), SupplierManagerVO.class);
            // The stored record, not the message, supplies the manager passed to createSupAccount;
            // the message contributes only the ids.
            SupplierManagerEntity managerEntity = supplierManagerService.selectById(managerVO.getId());
            if(null == managerEntity){
                logger.info("供应商id-{}项目经理-{}，生成协同账号失败，系统不存在匹配的项目经理信息！",
                        managerVO.getSupplierId(),
                        JSONObject.toJSONString(managerVO, SerializerFeature.PrettyFormat));
                return;
            }

            // A coordination value of "1" marks an account as already created, so repeat messages
            // for the same manager stop here.
            if("1".equals(managerEntity.getCoordination())){
                logger.info("供应商项目经理-{},已生成协同账号，任务执行结束。。。");
                return;
            }

            // If no supplier matches, supplier is null, so getTenant throws and the catch below
            // logs it.
            SupplierEntity supplier = supplierService.selectById(managerVO.getSupplierId());

            supplierManagerService.createSupAccount(managerEntity, supplier.getTenant());

        }catch (Exception e){
            logger.error("监听消息异常: ", e);
        }
    }

    @Override
    protected String[] getQueueNames() {
        // With profile dev, the queue is project_manager_coordination_queue_dev.
        return new String[]{"project_manager_coordination_queue_" + profile};
    }
}
