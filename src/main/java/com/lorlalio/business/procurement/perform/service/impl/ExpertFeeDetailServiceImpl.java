package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ExpertFeeDetailEntity;
import com.lorlalio.business.procurement.perform.mapper.ExpertFeeDetailMapper;
import com.lorlalio.business.procurement.perform.service.IExpertFeeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("expertFeeDetailService")
public class ExpertFeeDetailServiceImpl extends BaseServiceImpl<ExpertFeeDetailMapper, ExpertFeeDetailEntity> implements IExpertFeeDetailService {

}
