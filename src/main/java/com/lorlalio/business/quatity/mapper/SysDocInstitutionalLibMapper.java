/*
 * MyBatis mapper for institutional-library system document entities, with all operations inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.quatity.mapper;

import com.lorlalio.business.quatity.entity.SysDocInstitutionalLibEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SysDocInstitutionalLibMapper extends BaseCrudMapper<SysDocInstitutionalLibEntity> {

}
