/*
 * MyBatis mapper for CooperativeAdjustEntity that declares nothing of its own, so each operation
 * it offers comes from the generic BaseCrudMapper set.
 */
package com.lorlalio.business.contractbase.cooperative.mapper;

import com.lorlalio.business.contractbase.cooperative.bean.CooperativeAdjustEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CooperativeAdjustMapper extends BaseCrudMapper<CooperativeAdjustEntity> {

}
