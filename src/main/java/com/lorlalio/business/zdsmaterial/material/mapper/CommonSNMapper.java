/*
 * MyBatis mapper for CommonSNEntity with no methods of its own; all access comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.CommonSNEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CommonSNMapper extends BaseCrudMapper<CommonSNEntity> {

}
