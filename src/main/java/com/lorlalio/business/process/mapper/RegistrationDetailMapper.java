package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.RegistrationDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 零工登记单-零工人员 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RegistrationDetailMapper extends BaseCrudMapper<RegistrationDetailEntity> {

}
