/*
 * MyBatis mapper for ChangeFundsplanningdetailEntity; it declares no methods of its own, so every
 * operation is inherited from BaseCrudMapper.
 */
package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangeFundsplanningdetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ChangeFundsplanningdetailMapper extends BaseCrudMapper<ChangeFundsplanningdetailEntity> {

}
