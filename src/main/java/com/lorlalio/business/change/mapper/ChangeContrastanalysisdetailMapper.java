/*
 * MyBatis mapper for ChangeContrastanalysisdetailEntity; it declares no methods, so all its
 * operations come from BaseCrudMapper.
 */
package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangeContrastanalysisdetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ChangeContrastanalysisdetailMapper extends BaseCrudMapper<ChangeContrastanalysisdetailEntity> {
}
