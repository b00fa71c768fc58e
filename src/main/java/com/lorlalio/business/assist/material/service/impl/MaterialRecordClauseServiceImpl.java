/*
 * Spring service for material record clause entities; all of its data access comes from
 * BaseServiceImpl over MaterialRecordClauseMapper, and it adds no behaviour of its own.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialRecordClauseEntity;
import com.lorlalio.business.assist.material.mapper.MaterialRecordClauseMapper;
import com.lorlalio.business.assist.material.service.IMaterialRecordClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialRecordClauseService")
public class MaterialRecordClauseServiceImpl extends BaseServiceImpl<MaterialRecordClauseMapper, MaterialRecordClauseEntity> implements IMaterialRecordClauseService {

}
