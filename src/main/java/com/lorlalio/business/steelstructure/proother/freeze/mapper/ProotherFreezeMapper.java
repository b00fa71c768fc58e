/*
 * MyBatis mapper for contract freeze/unfreeze records, inheriting base CRUD and adding
 * selectMaxDateFreeze, a per-contract lookup that returns one record.
 */
package com.lorlalio.business.steelstructure.proother.freeze.mapper;

import com.lorlalio.business.proother.freeze.bean.FreezeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同冻结解冻 Mapper 接口
 */
@Mapper
public interface ProotherFreezeMapper extends BaseCrudMapper<FreezeEntity> {

    FreezeEntity selectMaxDateFreeze(Long contractId);
}
