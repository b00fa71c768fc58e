package com.lorlalio.business.keyan.mapper;

import com.lorlalio.business.keyan.bean.KeyanOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 科研成果_其它 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KeyanOtherMapper extends BaseCrudMapper<KeyanOtherEntity> {

}
