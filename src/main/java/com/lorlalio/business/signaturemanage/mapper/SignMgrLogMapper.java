package com.lorlalio.business.signaturemanage.mapper;

import com.lorlalio.business.signaturemanage.bean.SignMgrLogEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 电子签章管理_签署日志 Mapper 接口
 *
 *
 */
@Mapper
public interface SignMgrLogMapper extends BaseCrudMapper<SignMgrLogEntity> {

}
