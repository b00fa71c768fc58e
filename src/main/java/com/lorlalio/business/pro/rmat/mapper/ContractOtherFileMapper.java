/*
 * Registers with MyBatis the mapper for ContractOtherFileEntity; it declares nothing beyond what
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.ContractOtherFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractOtherFileMapper extends BaseCrudMapper<ContractOtherFileEntity> {

}
