package com.lorlalio.business.sq.keyan.mapper;

import com.lorlalio.business.keyan.bean.KeyanSoftwareCopyrightEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 软件著作权 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KeyanSoftwareCopyrightMapper extends BaseCrudMapper<KeyanSoftwareCopyrightEntity> {

}
