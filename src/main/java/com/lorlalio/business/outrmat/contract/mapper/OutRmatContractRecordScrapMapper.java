/*
 * MyBatis mapper for OutRmatContractRecordScrapEntity with no methods of its own beyond those
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.outrmat.contract.mapper;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordScrapEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatContractRecordScrapMapper extends BaseCrudMapper<OutRmatContractRecordScrapEntity> {

}
