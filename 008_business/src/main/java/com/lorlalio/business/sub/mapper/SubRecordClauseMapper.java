package com.lorlalio.business.sub.mapper;

import com.lorlalio.business.sub.bean.SubRecordClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包合同备案 清单项 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubRecordClauseMapper extends BaseCrudMapper<SubRecordClauseEntity> {

}
