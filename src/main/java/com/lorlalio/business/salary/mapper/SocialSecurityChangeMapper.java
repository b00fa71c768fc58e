package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.SocialSecurityChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 社保联动申报主表
 *
 */
@Mapper
public interface SocialSecurityChangeMapper extends BaseCrudMapper<SocialSecurityChangeEntity> {

}
