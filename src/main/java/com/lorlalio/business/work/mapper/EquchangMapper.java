package com.lorlalio.business.work.mapper;

import com.lorlalio.business.work.bean.EquchangEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备交接 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface EquchangMapper extends BaseCrudMapper<EquchangEntity> {

}
