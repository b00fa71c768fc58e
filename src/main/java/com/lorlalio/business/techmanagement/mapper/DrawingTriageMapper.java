package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.DrawingTriageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 图纸会审
 */
@Mapper
public interface DrawingTriageMapper extends BaseCrudMapper<DrawingTriageEntity> {
}
