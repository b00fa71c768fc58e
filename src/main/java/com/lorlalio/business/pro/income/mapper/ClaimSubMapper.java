/*
 * MyBatis mapper typed to ClaimSubEntity; it declares nothing itself and relies on BaseCrudMapper
 * for every operation.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ClaimSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ClaimSubMapper extends BaseCrudMapper<ClaimSubEntity> {
}
