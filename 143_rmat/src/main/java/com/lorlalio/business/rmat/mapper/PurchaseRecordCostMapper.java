/*
 * Declares a MyBatis mapper typed to PurchaseRecordFeeEntity and adds no methods beyond those
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.rmat.mapper;

import com.lorlalio.business.rmat.bean.PurchaseRecordFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseRecordCostMapper extends BaseCrudMapper<PurchaseRecordFeeEntity> {

}
