/*
 * MyBatis mapper for AcceptEntity, declaring nothing beyond the CRUD methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.accept.mapper;

import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AcceptMapper extends BaseCrudMapper<AcceptEntity> {

}
