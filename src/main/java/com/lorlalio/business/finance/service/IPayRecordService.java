/*
 * Declares the payment-record service: the IBaseService CRUD template plus a save that hands back
 * the stored VO.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.vo.PayRecordVO;
import com.lorlalio.business.finance.bean.PayRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayRecordService extends IBaseService<PayRecordEntity> {

    /** 保存付款记录，dataAuthority 同 saveOrUpdate */
    PayRecordVO insertOrUpdate(PayRecordVO vo, boolean dataAuthority);
}
