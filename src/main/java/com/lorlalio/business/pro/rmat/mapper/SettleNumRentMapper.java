/*
 * MyBatis mapper for SettleNumRentEntity; it declares no members, so every operation comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.SettleNumRentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SettleNumRentMapper extends BaseCrudMapper<SettleNumRentEntity> {

}
