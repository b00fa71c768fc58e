/*
 * Declares the MyBatis mapper for freeze records: the inherited CRUD operations plus one extra
 * lookup by contract id.
 */
package com.lorlalio.business.contract.freeze.mapper;

import com.lorlalio.business.contract.freeze.bean.FreezeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FreezeMapper extends BaseCrudMapper<FreezeEntity> {
    /**
     * Returns a single freeze record for a contract; FreezeBpmServiceImpl compares its create time
     * with the bill being withdrawn.
     */
    FreezeEntity selectMaxDateFreeze(Long contractId);
}
