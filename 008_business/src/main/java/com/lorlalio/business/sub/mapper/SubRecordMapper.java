package com.lorlalio.business.sub.mapper;

import com.lorlalio.business.sub.bean.SubRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包合同备案
 * </p>
 *
 */
@Mapper
public interface SubRecordMapper extends BaseCrudMapper<SubRecordEntity> {

}
