/*
 * MyBatis mapper for StopDetailEntity; it declares no members, so every operation comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.StopDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StopDetailMapper extends BaseCrudMapper<StopDetailEntity> {

}
