/*
 * MyBatis mapper for ContractEntity that adds nothing beyond the BaseCrudMapper operations and is
 * registered under the bean name assistrmatContractMapper.
 */
package com.lorlalio.business.supbusiness.assistrmat.mapper;

import com.lorlalio.business.supbusiness.assistrmat.bean.ContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Mapper
@Component("assistrmatContractMapper")
public interface ContractMapper extends BaseCrudMapper<ContractEntity> {

}
