/*
 * MyBatis mapper for OccupationQualificationEntity; it declares no statements of its own, so every
 * query comes from BaseCrudMapper.
 */
package com.lorlalio.business.honesty.mapper;

import com.lorlalio.business.honesty.bean.OccupationQualificationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OccupationQualificationMapper extends BaseCrudMapper<OccupationQualificationEntity> {
}
