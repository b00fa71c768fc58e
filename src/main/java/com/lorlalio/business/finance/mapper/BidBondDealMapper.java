/*
 * MyBatis mapper for BidBondDealEntity that adds nothing to the CRUD methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.BidBondDealEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BidBondDealMapper extends BaseCrudMapper<BidBondDealEntity> {
}
