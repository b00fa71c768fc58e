/*
 * MyBatis mapper for CheckWeighEntity with no methods beyond those inherited from BaseCrudMapper.
 */
package com.lorlalio.business.promaterial.check.mapper;

import com.lorlalio.business.promaterial.check.bean.CheckWeighEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckWeighMapper extends BaseCrudMapper<CheckWeighEntity> {
}
