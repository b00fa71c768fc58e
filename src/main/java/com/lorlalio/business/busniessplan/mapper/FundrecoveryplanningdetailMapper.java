/*
 * MyBatis mapper for FundrecoveryplanningdetailEntity; @Mapper lets MyBatis build its
 * implementation, and all methods come from BaseCrudMapper.
 */
package com.lorlalio.business.busniessplan.mapper;

import com.lorlalio.business.busniessplan.bean.FundrecoveryplanningdetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FundrecoveryplanningdetailMapper extends BaseCrudMapper<FundrecoveryplanningdetailEntity> {

}
