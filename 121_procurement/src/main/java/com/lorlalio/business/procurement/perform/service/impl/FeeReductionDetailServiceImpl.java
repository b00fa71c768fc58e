package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.FeeReductionDetailEntity;
import com.lorlalio.business.procurement.perform.mapper.FeeReductionDetailMapper;
import com.lorlalio.business.procurement.perform.service.IFeeReductionDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("feeReductionDetailService")
public class FeeReductionDetailServiceImpl extends BaseServiceImpl<FeeReductionDetailMapper, FeeReductionDetailEntity> implements IFeeReductionDetailService {

}
