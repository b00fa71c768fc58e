/*
 * Spring bean stageService. It serves StageEntity rows through BaseServiceImpl over StageMapper
 * and adds no methods of its own.
 */
package com.lorlalio.business.progress.service.impl;

import com.lorlalio.business.progress.bean.StageEntity;
import com.lorlalio.business.progress.mapper.StageMapper;
import com.lorlalio.business.progress.service.IStageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("stageService")
public class StageServiceImpl extends BaseServiceImpl<StageMapper, StageEntity> implements IStageService {
}
