/*
 * MyBatis mapper for PurchaseContractDetailEntity. It offers only the CRUD operations inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.PurchaseContractDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseContractDetailMapper extends BaseCrudMapper<PurchaseContractDetailEntity> {

}
