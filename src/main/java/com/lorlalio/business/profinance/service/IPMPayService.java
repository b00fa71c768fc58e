/*
 * Service contract for PMPayEntity. PMPayServiceImpl implements both methods: it publishes to a
 * RabbitMQ queue and parses a JSON object or array.
 */
package com.lorlalio.business.profinance.service;

import com.lorlalio.business.profinance.bean.PMPayEntity;
import com.lorlalio.business.profinance.vo.PMPayVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPMPayService extends IBaseService<PMPayEntity> {

    /** 把支付结果发到付款结果队列 */
    void sendMessage(PMPayVO vo);

    /** 处理付款结果队列中的一条消息（一个或一组支付结果） */
    void handPayResult(String payResult);
}
