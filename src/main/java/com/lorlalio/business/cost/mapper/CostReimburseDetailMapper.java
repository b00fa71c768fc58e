/*
 * MyBatis mapper for CostReimburseDetailEntity. It declares no methods of its own and relies on
 * those inherited from BaseCrudMapper.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.CostReimburseDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CostReimburseDetailMapper extends BaseCrudMapper<CostReimburseDetailEntity> {
}
