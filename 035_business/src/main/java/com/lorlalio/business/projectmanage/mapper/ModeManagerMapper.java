/*
 * MyBatis mapper for ModeManagerEntity; no methods are declared, so its entire contract is
 * BaseCrudMapper's.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.lorlalio.business.projectmanage.bean.ModeManagerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ModeManagerMapper extends BaseCrudMapper<ModeManagerEntity> {

}
