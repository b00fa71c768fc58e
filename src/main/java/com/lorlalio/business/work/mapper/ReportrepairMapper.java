package com.lorlalio.business.work.mapper;

import com.lorlalio.business.work.bean.ReportrepairEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备报修表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ReportrepairMapper extends BaseCrudMapper<ReportrepairEntity> {

}
