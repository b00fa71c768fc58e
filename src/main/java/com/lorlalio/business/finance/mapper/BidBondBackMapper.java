/*
 * MyBatis mapper for BidBondBackEntity that adds nothing to the CRUD methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.BidBondBackEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BidBondBackMapper extends BaseCrudMapper<BidBondBackEntity> {
}
