/*
 * MyBatis mapper for contract cancellation entities; it declares nothing of its own, so every
 * query is inherited from BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.erp.mapper;

import com.lorlalio.business.zdsmaterial.erp.bean.ContractCancelEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractCancelMapper extends BaseCrudMapper<ContractCancelEntity> {

}
