/*
 * MyBatis mapper for DrawingReviewEntity; it declares no methods, so all its operations come from
 * BaseCrudMapper.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.lorlalio.business.projectmanage.bean.DrawingReviewEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DrawingReviewMapper extends BaseCrudMapper<DrawingReviewEntity> {

}
