package com.lorlalio.business.work.mapper;

import com.lorlalio.business.work.bean.ShengchanrecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备生产记录 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ShengchanrecordMapper extends BaseCrudMapper<ShengchanrecordEntity> {

}
