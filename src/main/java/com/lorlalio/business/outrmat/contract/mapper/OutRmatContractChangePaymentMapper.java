/*
 * MyBatis mapper for OutRmatContractChangePaymentEntity with no methods of its own beyond those
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.outrmat.contract.mapper;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatContractChangePaymentMapper extends BaseCrudMapper<OutRmatContractChangePaymentEntity> {

}
