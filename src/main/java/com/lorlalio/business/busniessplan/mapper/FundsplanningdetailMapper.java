/*
 * MyBatis mapper for FundsplanningdetailEntity; it adds no methods, so callers get only those of
 * BaseCrudMapper.
 */
package com.lorlalio.business.busniessplan.mapper;

import com.lorlalio.business.busniessplan.bean.FundsplanningdetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FundsplanningdetailMapper extends BaseCrudMapper<FundsplanningdetailEntity> {

}
