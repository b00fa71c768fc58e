/*
 * MyBatis mapper for OutRmatContractRecordOtherEntity that declares nothing and inherits every
 * operation from BaseCrudMapper.
 */
package com.lorlalio.business.outrmat.contract.mapper;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatContractRecordOtherMapper extends BaseCrudMapper<OutRmatContractRecordOtherEntity> {

}
