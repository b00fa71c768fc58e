package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionSuperviseChangeEntity;
import com.lorlalio.business.procurement.perform.mapper.ExpertExtractionSuperviseChangeMapper;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionSuperviseChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 监督说明(变更)
 *
 */
@Service("expertExtractionSuperviseChangeService")
public class ExpertExtractionSuperviseChangeServiceImpl extends BaseServiceImpl<ExpertExtractionSuperviseChangeMapper, ExpertExtractionSuperviseChangeEntity> implements IExpertExtractionSuperviseChangeService {

}
