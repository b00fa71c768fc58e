/*
 * Registers with MyBatis the mapper for ChangeRepairEntity, adding nothing beyond what
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.ChangeRepairEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ChangeRepairMapper extends BaseCrudMapper<ChangeRepairEntity> {

}
