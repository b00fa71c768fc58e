/*
 * Declares the MyBatis mapper for PurchaseSettlementDetailEntity and adds no methods beyond those
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.rmat.mapper;

import com.lorlalio.business.rmat.bean.PurchaseSettlementDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseSettlementDetailMapper extends BaseCrudMapper<PurchaseSettlementDetailEntity> {

}
