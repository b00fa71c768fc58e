/*
 * Consumes messages from the billHandleResult queue and saves each bill handling result. When the
 * message sets handleWithSubService, the bill type code is first resolved through
 * BillHandleTypeEnum. The result is then passed to the bean named by that enum entry. If the enum
 * entry is missing, the service name is blank or no bean is found, a warning is logged and the
 * result is only saved. The save comes after the try block, so it runs after any sub-service call,
 * whether or not that call or the parsing threw.
 */
package com.lorlalio.business.profinance.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.profinance.common.bean.BillHandleResultEntity;
import com.lorlalio.business.profinance.common.enums.BillHandleTypeEnum;
import com.lorlalio.business.profinance.common.service.IBillHandleResultService;
import com.lorlalio.business.profinance.common.service.ICommonBillHandleResultService;
import com.lorlalio.business.profinance.common.vo.BillHandleResultVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 单据处理结果
 */
@Component
public class BillHandleResultListener extends BaseConsumer {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillHandleResultService billHandleResultService;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        logger.info("监听从消息队列中拿到单据处理结果消息：{}", JSON.toJSONString(mqMessage.getBody()));
        BillHandleResultVO billHandleResultVO = null;
        try {
            // The body is written out as JSON and parsed back rather than cast, so the object the
            // queue delivers is converted field by field into BillHandleResultVO.
            billHandleResultVO = JSONObject.parseObject(JSON.toJSONString(mqMessage.getBody()), BillHandleResultVO.class);
            // The sender's flag decides whether the type-specific service is involved; without it
            // the message goes straight to saving.
            if(billHandleResultVO.getHandleWithSubService()){
                BillHandleTypeEnum handleTypeEnum = BillHandleTypeEnum.getByCode(billHandleResultVO.getHandleBillType());
                ICommonBillHandleResultService subService = null;
                if (null == handleTypeEnum || StringUtils.isBlank(handleTypeEnum.getHandleServiceName())){
                    logger.warn("未查询到类型-{}未配置单据处理结果接受服务类，处理结果只做保存操作！",billHandleResultVO.getHandleBillType());
                }else{
                    // The bean is looked up by the name stored on the enum entry and must
                    // implement ICommonBillHandleResultService. Its boolean result is only logged
                    // and does not stop the save.
                    subService = ContextUtil.getBean(handleTypeEnum.getHandleServiceName(), ICommonBillHandleResultService.class);
                    if (null == subService){
                        logger.warn("******** 未查询到类型-{}对应的单据处理结果接受服务类  ******",billHandleResultVO.getHandleBillType());
                    }else{
                        boolean result = subService.recordBillHandleResult(billHandleResultVO);
                        logger.info("调用服务-{} 处理数据-{},结果-{}",subService.getClass().getName(),JSON.toJSONString(mqMessage.getBody()),result);
                    }
                }
            }
        } catch (Exception e) {
            // The exception is logged at info level and swallowed, so nothing reaches the consumer
            // framework and the save below still runs.
            logger.info("单据处理结果数据-[{}]处理异常：", JSON.toJSONString(mqMessage.getBody()), e);
        }
        //单据处理结果数据保存
        billHandleResultService.saveOrUpdate(BeanMapper.map(billHandleResultVO,BillHandleResultEntity.class),false);
    }

    @Override
    protected String[] getQueueNames() {
        // The consumer only subscribes to the queue with this exact name.
        return new String[]{"billHandleResult"};
    }

}
