/*
 * MyBatis mapper for PurchaseContractFileEntity. It adds nothing to the CRUD inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.PurchaseContractFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseContractFileMapper extends BaseCrudMapper<PurchaseContractFileEntity> {

}
