package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionSuperviseEntity;
import com.lorlalio.business.procurement.perform.mapper.ExpertExtractionSuperviseMapper;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionSuperviseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service("expertExtractionSuperviseService")
public class ExpertExtractionSuperviseServiceImpl extends BaseServiceImpl<ExpertExtractionSuperviseMapper, ExpertExtractionSuperviseEntity> implements IExpertExtractionSuperviseService {

}
