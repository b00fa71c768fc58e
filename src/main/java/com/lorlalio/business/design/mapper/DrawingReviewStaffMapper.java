package com.lorlalio.business.design.mapper;

import com.lorlalio.business.design.bean.DrawingReviewStaffEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 图纸会审参会人员（图纸会审的子表）
 */
@Mapper
public interface DrawingReviewStaffMapper extends BaseCrudMapper<DrawingReviewStaffEntity> {

}
