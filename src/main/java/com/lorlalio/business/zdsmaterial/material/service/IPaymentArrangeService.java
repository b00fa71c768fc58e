package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.PaymentArrangeEntity;
import com.lorlalio.business.zdsmaterial.material.vo.PaymentArrangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * checkArrangeMny returns nothing, so a failed amount check can only be reported by throwing.
 */
public interface IPaymentArrangeService extends IBaseService<PaymentArrangeEntity> {

    /**
     * 校验金额计划与发票金额总和是否超出扣款金额
     * @param vo
     */
    void checkArrangeMny(PaymentArrangeVO vo);

    /**
     * 计算扣除发票与发票总金额之差
     * @param ids
     * @return
     */
    CommonResponse<List<PaymentArrangeVO>> queryMissingInvoiceFlag(List<Long> ids);
}
