package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.RegistrationTeamEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 零工登记单-劳务队 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RegistrationTeamMapper extends BaseCrudMapper<RegistrationTeamEntity> {

}
