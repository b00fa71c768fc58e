package com.lorlalio.business.capital.mapper;

import com.lorlalio.business.capital.bean.CapitalCollectionRegistrationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 资金管理-收款登记Mapper接口
 */
@Mapper
public interface CapitalCollectionRegistrationMapper extends BaseCrudMapper<CapitalCollectionRegistrationEntity> {

}
