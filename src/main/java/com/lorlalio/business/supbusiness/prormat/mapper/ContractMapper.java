/*
 * MyBatis mapper for ContractEntity that declares nothing beyond what BaseCrudMapper provides for
 * that type.
 */
package com.lorlalio.business.supbusiness.prormat.mapper;

import com.lorlalio.business.supbusiness.prormat.bean.ContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractMapper extends BaseCrudMapper<ContractEntity> {

}
