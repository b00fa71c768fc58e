package com.lorlalio.business.sq.keyan.mapper;

import com.lorlalio.business.sq.keyan.bean.KeyanMonographEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 科研成果_专著 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KeyanMonographMapper extends BaseCrudMapper<KeyanMonographEntity> {

}
