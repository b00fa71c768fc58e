/*
 * MyBatis mapper for SettleOtherEntity; it declares no members, so every operation comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SettleOtherMapper extends BaseCrudMapper<SettleOtherEntity> {

}
