package com.lorlalio.business.work.mapper;

import com.lorlalio.business.work.bean.RepairEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 报修信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RepairMapper extends BaseCrudMapper<RepairEntity> {

}
