package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ExpertEntity;
import com.lorlalio.business.procurement.perform.mapper.ExpertMapper;
import com.lorlalio.business.procurement.perform.service.IExpertService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("expertService")
public class ExpertServiceImpl extends BaseServiceImpl<ExpertMapper, ExpertEntity> implements IExpertService {

}
