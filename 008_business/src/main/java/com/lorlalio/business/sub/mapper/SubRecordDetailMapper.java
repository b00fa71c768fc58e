package com.lorlalio.business.sub.mapper;

import com.lorlalio.business.sub.bean.SubRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包合同备案 清单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubRecordDetailMapper extends BaseCrudMapper<SubRecordDetailEntity> {

}
