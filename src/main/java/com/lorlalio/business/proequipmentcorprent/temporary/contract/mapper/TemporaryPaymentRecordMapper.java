/*
 * MyBatis mapper for TemporaryPaymentRecordEntity rows; every CRUD method is inherited from
 * BaseCrudMapper and none are added.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryPaymentRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TemporaryPaymentRecordMapper extends BaseCrudMapper<TemporaryPaymentRecordEntity> {
}
