package com.lorlalio.business.sub.mapper;

import com.lorlalio.business.sub.bean.SubRecordStageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包合同备案 里程碑 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubRecordStageMapper extends BaseCrudMapper<SubRecordStageEntity> {

}
