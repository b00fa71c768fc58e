/*
 * MyBatis mapper for AllotApplyEntity; it declares no methods, so every operation comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.apply.mapper;

import com.lorlalio.business.zdsmaterial.cloudstore.apply.bean.AllotApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AllotApplyMapper extends BaseCrudMapper<AllotApplyEntity> {
}
