package com.lorlalio.business.sq.keyan.mapper;

import com.lorlalio.business.sq.keyan.bean.KeyanProjectAcceptanceApplicationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 科研项目_科研项目验收申请单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KeyanProjectAcceptanceApplicationMapper extends BaseCrudMapper<KeyanProjectAcceptanceApplicationEntity> {

}
