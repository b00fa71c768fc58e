package com.lorlalio.business.design.mapper;

import com.lorlalio.business.design.bean.DrawingReviewOpinionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 图纸会审意见（图纸会审的子表）
 */
@Mapper
public interface DrawingReviewOpinionMapper extends BaseCrudMapper<DrawingReviewOpinionEntity> {

}
