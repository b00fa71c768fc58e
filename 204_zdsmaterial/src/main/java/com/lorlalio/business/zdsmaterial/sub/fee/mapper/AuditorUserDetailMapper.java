/*
 * MyBatis mapper for AuditorUserDetailEntity; it adds nothing, so its whole query set is inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.mapper;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.AuditorUserDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AuditorUserDetailMapper extends BaseCrudMapper<AuditorUserDetailEntity> {

}
