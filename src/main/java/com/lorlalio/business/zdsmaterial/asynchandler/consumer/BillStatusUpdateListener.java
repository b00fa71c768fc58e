/*
 * Consumes bill status messages from a profile-specific queue, decodes each body as JSON into the
 * update bean, and writes its value into one flag column of one row chosen by bill type. Material
 * and sub invoices get their ERP push flag set, while acceptance records get either their supplier
 * flag or their store flag. Each message issues at most one update, matched only by entity id. Any
 * parse or database failure is logged and swallowed, so it is not rethrown to the base consumer.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.consumer;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.business.zdsmaterial.accept.service.IAcceptService;
import com.lorlalio.business.zdsmaterial.asynchandler.bean.BillStatusUpdateVO;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceService;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceService;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 单据状态更新MQ 监听
 */
@Component
public class BillStatusUpdateListener extends BaseConsumer {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * The profile is appended to the queue name, so each environment listens on its own queue.
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Autowired
    private IMatInvoiceService matInvoiceService;
    @Autowired
    private ISubInvoiceService subInvoiceService;
    @Autowired
    private IAcceptService acceptService;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        logger.info("*****BILL_UPDATE**********接收到 单据更新 数据记录：{} ******BILL_UPDATE****", mqMessage.getBody());
        try {
            // The body is turned into a string and parsed, and a null or malformed body throws
            // here and ends in the catch block.
            BillStatusUpdateVO param = JSONObject.parseObject(mqMessage.getBody().toString(), BillStatusUpdateVO.class);
            // Switching on a null bill type throws NullPointerException, which is also caught
            // below, and an unknown type matches no case, so nothing is updated.
            switch (param.getBillType()) {
                case BillStatusUpdateVO.BILL_TYPE_MAT_INVOICE:  // 物资发票推送ERP标识
                    LambdaUpdateWrapper<MatInvoiceEntity> updateMatInvoice = new LambdaUpdateWrapper<>();
                    // Sets the ERP push flag of the invoice whose id equals billId to the
                    // message's updateParam string, unchanged.
                    updateMatInvoice.eq(BaseEntity::getId, param.getBillId()).set(MatInvoiceEntity::getPushErpFlag, param.getUpdateParam());
                    matInvoiceService.update(updateMatInvoice);
                    break;
                case BillStatusUpdateVO.BILL_TYPE_SUB_INVOICE:  // 分包发票推送ERP标识
                    LambdaUpdateWrapper<SubInvoiceEntity> updateSubInvoice = new LambdaUpdateWrapper<>();
                    updateSubInvoice.eq(BaseEntity::getId, param.getBillId()).set(SubInvoiceEntity::getPushErpFlag, param.getUpdateParam());
                    subInvoiceService.update(updateSubInvoice);
                    break;
                case BillStatusUpdateVO.BILL_TYPE_PUSH_ACCEPT_TO_SUP:  // 验收单推送供方标识
                    LambdaUpdateWrapper<AcceptEntity> updateAccToSup = new LambdaUpdateWrapper<>();
                    // Both acceptance cases target the same entity but different columns, so one
                    // message changes only one of the two flags.
                    updateAccToSup.eq(BaseEntity::getId, param.getBillId()).set(AcceptEntity::getPushSupReturnFlag, param.getUpdateParam());
                    acceptService.update(updateAccToSup);
                    break;
                case BillStatusUpdateVO.BILL_TYPE_PUSH_ACCEPT_TO_STORE:  // 验收单推送仓库标识
                    LambdaUpdateWrapper<AcceptEntity> updateAccToStore = new LambdaUpdateWrapper<>();
                    updateAccToStore.eq(BaseEntity::getId, param.getBillId()).set(AcceptEntity::getPushStoreFlag, param.getUpdateParam());
                    acceptService.update(updateAccToStore);
                    break;
            }
        } catch (Exception e) {
            // Because the exception is swallowed, a failed update is only logged by this method.
            logger.error("数据推送ERP记录异常: ", e);
        }
    }


    @Override
    protected String[] getQueueNames() {
        // A profile of prod gives bill_cus_update_queue_prod, and only messages on that exact name
        // reach this listener.
        return new String[]{BillStatusUpdateVO.BILL_UPDATE_QUEUE + "_" + profile};
    }


}
