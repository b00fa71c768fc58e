/*
 * MyBatis mapper for contract change records; it declares no statements beyond those
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.promaterial.contract.mapper;

import com.lorlalio.business.promaterial.contract.bean.ContractFrameChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractFrameChangeMapper extends BaseCrudMapper<ContractFrameChangeEntity> {

}
