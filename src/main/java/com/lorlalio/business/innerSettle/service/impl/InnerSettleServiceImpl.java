package com.lorlalio.business.innerSettle.service.impl;

import com.lorlalio.business.innerSettle.bean.InnerSettleEntity;
import com.lorlalio.business.innerSettle.mapper.InnerSettleMapper;
import com.lorlalio.business.innerSettle.service.IInnerSettleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName InnerSettleServiceImpl
 * @Description 内部结算
 */
@Service("innerSettleService")
public class InnerSettleServiceImpl extends BaseServiceImpl<InnerSettleMapper, InnerSettleEntity> implements IInnerSettleService {

}
