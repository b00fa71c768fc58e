package com.lorlalio.business.promaterial.finance.service;

import com.lorlalio.business.promaterial.finance.bean.PayContractSettleEntity;
import com.lorlalio.business.promaterial.finance.mapper.PayContractSettleMapper;
import com.lorlalio.business.promaterial.finance.service.IPayContractSettleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * PayContractSettle service.
 */
public interface IPayContractSettleService extends IBaseService<PayContractSettleEntity> {
}
