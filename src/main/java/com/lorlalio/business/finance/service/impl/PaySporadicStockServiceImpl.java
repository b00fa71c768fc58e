package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PaySporadicStockEntity;
import com.lorlalio.business.finance.mapper.PaySporadicStockMapper;
import com.lorlalio.business.finance.service.IPaySporadicStockService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: PaySporadicStockServiceImpl
 * @Description: 零星支付-物资入库单
 */
@Service
public class PaySporadicStockServiceImpl extends BaseServiceImpl<PaySporadicStockMapper, PaySporadicStockEntity> implements IPaySporadicStockService {

}
