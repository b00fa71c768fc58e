/*
 * Service type for ContractPaymentEntity that adds one batch operation keyed by payment ids.
 */
package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.ContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 *  合同付款条款 服务类
 * </p>
 *
 */
public interface IContractPaymentService extends IBaseService<ContractPaymentEntity> {

    /**
     * Takes every target id in one list instead of one call per payment.
     */
    void deleteByIds(List<Long> paymentIds);
}
