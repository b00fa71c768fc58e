/*
 * A Spring service bean for MaterialacceptanceSummaryEntity that gets all of its data access from
 * BaseServiceImpl through MaterialacceptanceSummaryMapper and adds no members of its own.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.MaterialacceptanceSummaryEntity;
import com.lorlalio.business.purchasingmanagement.mapper.MaterialacceptanceSummaryMapper;
import com.lorlalio.business.purchasingmanagement.service.IMaterialacceptanceSummaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Injection by name must use "materialacceptanceSummaryService", which is distinct from the
 * workflow bean's name.
 */
@Service("materialacceptanceSummaryService")
public class MaterialacceptanceSummaryServiceImpl extends BaseServiceImpl<MaterialacceptanceSummaryMapper, MaterialacceptanceSummaryEntity> implements IMaterialacceptanceSummaryService {
}
