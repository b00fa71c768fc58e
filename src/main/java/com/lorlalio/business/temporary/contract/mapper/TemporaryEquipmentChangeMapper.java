package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryEquipmentChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时工人员变更
 */
@Mapper
public interface TemporaryEquipmentChangeMapper extends BaseCrudMapper<TemporaryEquipmentChangeEntity> {

}
