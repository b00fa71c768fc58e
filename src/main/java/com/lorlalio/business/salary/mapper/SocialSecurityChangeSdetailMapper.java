package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.SocialSecurityChangeSdetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 社保联动申报明细表
 *
 */
@Mapper
public interface SocialSecurityChangeSdetailMapper extends BaseCrudMapper<SocialSecurityChangeSdetailEntity> {

}
