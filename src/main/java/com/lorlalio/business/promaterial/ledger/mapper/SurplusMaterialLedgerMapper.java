/*
 * Declares the MyBatis mapper for surplus material ledger records; the generic CRUD base supplies
 * the common operations, and one extra query returns a list of records.
 */
package com.lorlalio.business.promaterial.ledger.mapper;

import com.lorlalio.business.promaterial.ledger.bean.SurplusMaterialLedger;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 剩余物资台账
 *
 */
@Mapper
public interface SurplusMaterialLedgerMapper extends BaseCrudMapper<SurplusMaterialLedger> {
    List<SurplusMaterialLedger> selectRand100();
}
