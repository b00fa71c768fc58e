package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.DrawingTriageContentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 图纸会审内容
 */
@Mapper
public interface DrawingTriageContentMapper extends BaseCrudMapper<DrawingTriageContentEntity> {
}
