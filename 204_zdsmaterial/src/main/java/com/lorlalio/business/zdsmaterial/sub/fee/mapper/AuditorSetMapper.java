/*
 * MyBatis mapper for AuditorSetEntity with no methods of its own; all its queries come from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.mapper;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.AuditorSetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AuditorSetMapper extends BaseCrudMapper<AuditorSetEntity> {

}
