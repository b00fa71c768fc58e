package com.lorlalio.business.keyan.mapper;

import com.lorlalio.business.keyan.bean.KeyanPlatformEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 科研成果_研发平台建设情况 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KeyanPlatformMapper extends BaseCrudMapper<KeyanPlatformEntity> {

}
