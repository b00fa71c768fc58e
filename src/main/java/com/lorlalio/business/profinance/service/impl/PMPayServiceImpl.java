/*
 * Stores payment results and clears the matching payable amount in the finance intermediate store.
 * sendMessage puts a PMPayVO on the payresult queue. handPayResult takes one message body holding
 * a single JSON object or an array, saves each result as a PMPayEntity, then calls writeOff once
 * per result. A failed write-off is only logged, so the saved record stays and later results still
 * run.
 */
package com.lorlalio.business.profinance.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.financeintegration.PMPayApply.api.IPMPayApplyApi;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMPayApplyVO;
import com.lorlalio.business.profinance.bean.PMPayEntity;
import com.lorlalio.business.profinance.mapper.PMPayMapper;
import com.lorlalio.business.profinance.service.IPMPayService;
import com.lorlalio.business.profinance.vo.PMPayVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("pMPayService")
public class PMPayServiceImpl extends BaseServiceImpl<PMPayMapper, PMPayEntity> implements IPMPayService {

    /** PaymentResultListener 监听的队列 */
    private static final String QUEUE = "payresult";

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private RabbitTemplate rabbitTemplate;
    @Autowired
    private IPMPayApplyApi pmPayApplyApi;

    @Override
    public void sendMessage(PMPayVO vo) {
        MqMessage mqMessage = new MqMessage();
        mqMessage.setBody(vo);
        // convertAndSend with only a routing key goes to the default exchange, which delivers to
        // the queue whose name equals that key.
        rabbitTemplate.convertAndSend(QUEUE, mqMessage);
    }

    /**
     * 每个支付结果存为一条支付记录，并按四个维度核销财务中间库的可支付金额
     */
    @Override
    public void handPayResult(String payResult) {
        Object parsed = JSON.parse(payResult);
        // A payload that is neither a JSON object nor an array fails on the JSONObject cast.
        List<PMPayVO> vos = parsed instanceof JSONArray ? ((JSONArray) parsed).toJavaList(PMPayVO.class)
                : Collections.singletonList(((JSONObject) parsed).toJavaObject(PMPayVO.class));
        for (PMPayVO vo : vos) {
            PMPayEntity entity = BeanMapper.map(vo, PMPayEntity.class);
            // Keeps a pushTime sent with the result and stamps the current time only when it is
            // missing.
            if (entity.getPushTime() == null) {
                entity.setPushTime(new Date());
            }
            saveOrUpdate(entity, false);

            PMPayApplyVO writeOff = new PMPayApplyVO();
            // Objects.toString with a null default keeps a missing id as null rather than the text
            // "null".
            writeOff.setProjectId(Objects.toString(vo.getProjectId(), null));
            writeOff.setSupplierId(Objects.toString(vo.getSupplyId(), null));
            writeOff.setPayeeId(Objects.toString(vo.getPayeeId(), null));
            writeOff.setContractRegisterId(Objects.toString(vo.getContractId(), null));
            // -1 marks a result without a contract: contractId -1 gives isContract 0, and any
            // other value, null included, gives 1.
            writeOff.setIsContract(Objects.equals(vo.getContractId(), -1L) ? 0 : 1);
            writeOff.setPayMnyActual(vo.getPayMnyActual());
            // An exception thrown here is not caught, so results after it in the same message are
            // not handled.
            CommonResponse<PMPayApplyVO> res = pmPayApplyApi.writeOff(writeOff);
            if (!res.isSuccess()) {
                logger.error("支付结果-{}核销财务中间库失败：{}", vo.getSourceId(), res.getMsg());
            }
        }
    }
}
