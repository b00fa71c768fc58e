/*
 * MyBatis mapper for DimZtpcOrgDfEntity adding nothing beyond the inherited BaseCrudMapper
 * methods.
 */
package com.lorlalio.business.contractbase.home.mapper;

import com.lorlalio.business.contractbase.home.bean.DimZtpcOrgDfEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DimZtpcOrgDfMapper extends BaseCrudMapper<DimZtpcOrgDfEntity> {

}
