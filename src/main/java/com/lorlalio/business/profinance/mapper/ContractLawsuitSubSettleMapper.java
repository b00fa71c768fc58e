/*
 * MyBatis mapper for ContractLawsuitSubSettleEntity rows: generic CRUD plus a deleteByLawsuitId
 * statement that receives the id under the parameter name lawsuitId.
 */
package com.lorlalio.business.profinance.mapper;

import com.lorlalio.business.profinance.bean.ContractLawsuitSubSettleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ContractLawsuitSubSettleMapper extends BaseCrudMapper<ContractLawsuitSubSettleEntity> {

    void deleteByLawsuitId(@Param("lawsuitId") Long lawsuitId);
}
