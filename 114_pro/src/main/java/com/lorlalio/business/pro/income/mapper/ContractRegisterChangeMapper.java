/*
 * MyBatis mapper typed to ContractRegisterChangeEntity; it declares nothing itself and relies
 * entirely on the inherited BaseCrudMapper operations.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ContractRegisterChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractRegisterChangeMapper extends BaseCrudMapper<ContractRegisterChangeEntity> {
}
