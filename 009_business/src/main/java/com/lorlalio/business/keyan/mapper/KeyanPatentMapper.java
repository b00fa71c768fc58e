package com.lorlalio.business.keyan.mapper;

import com.lorlalio.business.keyan.bean.KeyanPatentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 科研成果_专利 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KeyanPatentMapper extends BaseCrudMapper<KeyanPatentEntity> {

}
