package com.lorlalio.business.earlier.mapper;

import com.lorlalio.business.earlier.bean.EarlierProgressEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
@Mapper
public interface EarlierProgressMapper extends BaseCrudMapper<EarlierProgressEntity> {

}
