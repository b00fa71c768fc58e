package com.lorlalio.business.design.mapper;

import com.lorlalio.business.design.bean.DrawingReviewEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 图纸会审
 */
@Mapper
public interface DrawingReviewMapper extends BaseCrudMapper<DrawingReviewEntity> {

}
