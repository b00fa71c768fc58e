/*
 * MyBatis mapper for ledger header rows, adding to the BaseCrudMapper operations a delete keyed by
 * project log id.
 */
package com.lorlalio.business.probuilddiary.ledger.mapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface LedgerMapper extends BaseCrudMapper<LedgerEntity> {
    /**
     * The Param name projectLogId is how the mapped SQL refers to the argument.
     */
    int deleteByProjectLogId(@Param("projectLogId")Long projectLogId);
}
