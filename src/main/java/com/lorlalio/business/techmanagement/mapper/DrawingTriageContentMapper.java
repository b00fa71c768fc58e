package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.DrawingTriageContentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

/**
 * 图纸会审内容
 */
public interface DrawingTriageContentMapper extends BaseCrudMapper<DrawingTriageContentEntity> {
}
