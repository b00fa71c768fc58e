package com.lorlalio.business.signaturemanage.mapper;

import com.lorlalio.business.signaturemanage.bean.ManagementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 印章管理表 Mapper 接口
 * </p>
 *
 *
 */
@Mapper
public interface ManagementMapper extends BaseCrudMapper<ManagementEntity> {

}
