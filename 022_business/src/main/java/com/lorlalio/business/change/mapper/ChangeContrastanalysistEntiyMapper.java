/*
 * MyBatis mapper for ChangeContrastanalysistEntity; it declares no methods, so all its operations
 * come from BaseCrudMapper.
 */
package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangeContrastanalysistEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ChangeContrastanalysistEntiyMapper extends BaseCrudMapper<ChangeContrastanalysistEntity> {
}
