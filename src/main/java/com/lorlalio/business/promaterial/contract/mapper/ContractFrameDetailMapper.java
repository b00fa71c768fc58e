/*
 * MyBatis mapper for contract detail rows; it declares no statements beyond those BaseCrudMapper
 * supplies.
 */
package com.lorlalio.business.promaterial.contract.mapper;

import com.lorlalio.business.promaterial.contract.bean.ContractFrameDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractFrameDetailMapper extends BaseCrudMapper<ContractFrameDetailEntity> {

}
