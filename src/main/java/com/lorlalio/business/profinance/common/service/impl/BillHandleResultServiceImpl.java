/*
 * Publishes bill handling results to RabbitMQ rather than writing them itself. Each call packs its
 * arguments into a BillHandleResultVO, wraps that in an MqMessage and sends it to the
 * billHandleResult queue. From BaseServiceImpl the class also inherits generic CRUD over
 * BillHandleResultEntity rows.
 */
package com.lorlalio.business.profinance.common.service.impl;

import com.lorlalio.business.profinance.common.bean.BillHandleResultEntity;
import com.lorlalio.business.profinance.common.mapper.BillHandleResultMapper;
import com.lorlalio.business.profinance.common.service.IBillHandleResultService;
import com.lorlalio.business.profinance.common.vo.BillHandleResultVO;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("billHandleResultService")
public class BillHandleResultServiceImpl extends BaseServiceImpl<BillHandleResultMapper, BillHandleResultEntity> implements IBillHandleResultService {

    /** BillHandleResultListener 监听的队列 */
    private static final String QUEUE = "billHandleResult";

    @Autowired
    private RabbitTemplate rabbitTemplate;

    /**
     * Same as the six-argument form with handleWithSubService false.
     */
    @Override
    public boolean sendHandleResult(String handleBillType, String handleBillId, String handleResult, String handleMessage, String handleTime) {
        return sendHandleResult(handleBillType, handleBillId, handleResult, handleMessage, handleTime, false);
    }

    @Override
    public boolean sendHandleResult(String handleBillType, String handleBillId, String handleResult, String handleMessage, String handleTime, boolean handleWithSubService) {
        BillHandleResultVO vo = new BillHandleResultVO();
        vo.setHandleBillType(handleBillType);
        vo.setHandleBillId(handleBillId);
        vo.setHandleResult(handleResult);
        vo.setHandleMessage(handleMessage);
        vo.setHandleTime(handleTime);
        vo.setHandleWithSubService(handleWithSubService);
        MqMessage mqMessage = new MqMessage();
        mqMessage.setBody(vo);
        // convertAndSend with only a routing key goes through the template's configured exchange,
        // by default the AMQP default exchange that routes by queue name. A send failure surfaces
        // as an exception, so the true below is returned on every normal exit.
        rabbitTemplate.convertAndSend(QUEUE, mqMessage);
        return true;
    }
}
