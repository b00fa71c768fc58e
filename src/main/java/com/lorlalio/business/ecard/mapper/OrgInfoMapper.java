package com.lorlalio.business.ecard.mapper;

import com.lorlalio.business.ecard.bean.OrgInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 打卡机部门信息同步
 *
 */
@Mapper
public interface OrgInfoMapper extends BaseCrudMapper<OrgInfoEntity> {

}
