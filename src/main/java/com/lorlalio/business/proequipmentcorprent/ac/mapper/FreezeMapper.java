/*
 * Declares the MyBatis mapper for freeze records, with one extra query taking a contract id.
 */
package com.lorlalio.business.proequipmentcorprent.ac.mapper;

import com.lorlalio.business.proequipmentcorprent.ac.bean.FreezeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @desc Mapper接口
 *
 */
@Mapper
public interface FreezeMapper extends BaseCrudMapper<FreezeEntity> {

    FreezeEntity selectMaxDateFreeze(Long contractId);
}
