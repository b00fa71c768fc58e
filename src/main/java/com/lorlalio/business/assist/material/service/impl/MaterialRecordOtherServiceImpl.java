/*
 * Registers the Spring bean "materialRecordOtherService" for IMaterialRecordOtherService. It
 * declares no code of its own, so all of its behavior comes from BaseServiceImpl, bound to
 * MaterialRecordOtherMapper and MaterialRecordOtherEntity.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialRecordOtherEntity;
import com.lorlalio.business.assist.material.mapper.MaterialRecordOtherMapper;
import com.lorlalio.business.assist.material.service.IMaterialRecordOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialRecordOtherService")
public class MaterialRecordOtherServiceImpl extends BaseServiceImpl<MaterialRecordOtherMapper, MaterialRecordOtherEntity> implements IMaterialRecordOtherService {

}
