package com.lorlalio.business.promaterial.finance.service;

import com.lorlalio.business.promaterial.finance.bean.PayRecordSettleEntity;
import com.lorlalio.business.promaterial.finance.mapper.PayRecordSettleMapper;
import com.lorlalio.business.promaterial.finance.service.IPayRecordSettleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * PayRecordSettle service.
 */
public interface IPayRecordSettleService extends IBaseService<PayRecordSettleEntity> {
}
