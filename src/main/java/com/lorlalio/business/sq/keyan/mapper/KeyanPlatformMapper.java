package com.lorlalio.business.sq.keyan.mapper;

import com.lorlalio.business.sq.keyan.bean.KeyanPlatformEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 技术平台 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KeyanPlatformMapper extends BaseCrudMapper<KeyanPlatformEntity> {

}
