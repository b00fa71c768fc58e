/*
 * Registers the Spring bean "materialRecordDetailService" for IMaterialRecordDetailService. It
 * declares no code of its own, so all of its behavior comes from BaseServiceImpl, bound to
 * MaterialRecordDetailMapper and MaterialRecordDetailEntity.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialRecordDetailEntity;
import com.lorlalio.business.assist.material.mapper.MaterialRecordDetailMapper;
import com.lorlalio.business.assist.material.service.IMaterialRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialRecordDetailService")
public class MaterialRecordDetailServiceImpl extends BaseServiceImpl<MaterialRecordDetailMapper, MaterialRecordDetailEntity> implements IMaterialRecordDetailService {

}
