package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ExpertFeeEntity;
import com.lorlalio.business.procurement.perform.mapper.ExpertFeeMapper;
import com.lorlalio.business.procurement.perform.service.IExpertFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("expertFeeService")
public class ExpertFeeServiceImpl extends BaseServiceImpl<ExpertFeeMapper, ExpertFeeEntity> implements IExpertFeeService {

}
