package com.lorlalio.business.sq.keyan.mapper;

import com.lorlalio.business.sq.keyan.bean.KeyanProjectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 科研项目 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KeyanProjectMapper extends BaseCrudMapper<KeyanProjectEntity> {

}
