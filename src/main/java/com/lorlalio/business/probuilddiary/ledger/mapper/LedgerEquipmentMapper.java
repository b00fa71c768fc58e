/*
 * MyBatis mapper for ledger equipment rows, adding to the inherited BaseCrudMapper operations a
 * delete keyed by project log id.
 */
package com.lorlalio.business.probuilddiary.ledger.mapper;

import com.lorlalio.business.probuilddiary.ledger.bean.LedgerEquipmentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface LedgerEquipmentMapper extends BaseCrudMapper<LedgerEquipmentEntity> {
    int deleteByProjectLogId(@Param("projectLogId")Long projectLogId);
}
