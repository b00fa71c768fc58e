/*
 * Registers the Spring bean "materialRecordService" for IMaterialRecordService. It declares no
 * code of its own, so all of its behavior comes from BaseServiceImpl, bound to
 * MaterialRecordMapper and MaterialRecordEntity.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialRecordEntity;
import com.lorlalio.business.assist.material.mapper.MaterialRecordMapper;
import com.lorlalio.business.assist.material.service.IMaterialRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialRecordService")
public class MaterialRecordServiceImpl extends BaseServiceImpl<MaterialRecordMapper, MaterialRecordEntity> implements IMaterialRecordService {

}
