package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryEquipmentRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时工费用
 */
@Mapper
public interface TemporaryEquipmentRecordMapper extends BaseCrudMapper<TemporaryEquipmentRecordEntity> {

}
