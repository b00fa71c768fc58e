/*
 * MyBatis mapper for SettleEntity that adds one date query to the base CRUD methods.
 */
package com.lorlalio.business.proequipmentcorprent.settle.mapper;

import com.lorlalio.business.proequipmentcorprent.settle.bean.SettleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SettleMapper extends BaseCrudMapper<SettleEntity> {
    Date selectMaxSettleDate(Long contractId);
}
