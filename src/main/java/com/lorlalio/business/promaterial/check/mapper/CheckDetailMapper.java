/*
 * MyBatis mapper for CheckDetailEntity that declares no methods of its own and relies entirely on
 * those inherited from BaseCrudMapper.
 */
package com.lorlalio.business.promaterial.check.mapper;

import com.lorlalio.business.promaterial.check.bean.CheckDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckDetailMapper extends BaseCrudMapper<CheckDetailEntity> {
}
