/*
 * MyBatis mapper for OutRmatContractChangeScrapEntity with no methods of its own beyond those
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.outrmat.contract.mapper;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeScrapEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatContractChangeScrapMapper extends BaseCrudMapper<OutRmatContractChangeScrapEntity> {

}
