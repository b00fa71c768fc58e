package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.ChangeRepairEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 租赁大临设施设备-维修
 * @Description: 租赁大临设施设备-维修的Mapper接口
 */
@Mapper
public interface ChangeRepairMapper extends BaseCrudMapper<ChangeRepairEntity> {

}
