package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.SocialSecurityChangeAdetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 社保新参保申报明细表
 *
 */
@Mapper
public interface SocialSecurityChangeAdetailMapper extends BaseCrudMapper<SocialSecurityChangeAdetailEntity> {

}
