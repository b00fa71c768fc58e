/*
 * MyBatis mapper for AllotApplyDetailEntity; it declares no methods, so every operation comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.apply.mapper;

import com.lorlalio.business.zdsmaterial.cloudstore.apply.bean.AllotApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AllotApplyDetailMapper extends BaseCrudMapper<AllotApplyDetailEntity> {
}
