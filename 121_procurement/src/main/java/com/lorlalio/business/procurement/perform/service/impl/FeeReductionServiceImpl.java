package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.FeeReductionEntity;
import com.lorlalio.business.procurement.perform.mapper.FeeReductionMapper;
import com.lorlalio.business.procurement.perform.service.IFeeReductionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("feeReductionService")
public class FeeReductionServiceImpl extends BaseServiceImpl<FeeReductionMapper, FeeReductionEntity> implements IFeeReductionService {

}
