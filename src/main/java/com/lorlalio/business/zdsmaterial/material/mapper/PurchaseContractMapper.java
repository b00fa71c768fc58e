/*
 * MyBatis mapper for PurchaseContractEntity. It adds nothing to the CRUD inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.PurchaseContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseContractMapper extends BaseCrudMapper<PurchaseContractEntity> {

}
