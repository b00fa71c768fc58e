package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.DrawingTriageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

/**
 * 图纸会审
 */
public interface DrawingTriageMapper extends BaseCrudMapper<DrawingTriageEntity> {
}
