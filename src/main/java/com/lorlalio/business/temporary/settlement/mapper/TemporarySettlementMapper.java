/*
 * MyBatis mapper of the settlement rows; it adds nothing to BaseCrudMapper and backs
 * TemporarySettlementServiceImpl's queries.
 */
package com.lorlalio.business.temporary.settlement.mapper;

import com.lorlalio.business.temporary.settlement.bean.TemporarySettlementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TemporarySettlementMapper extends BaseCrudMapper<TemporarySettlementEntity> {
}
