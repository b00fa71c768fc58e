package com.lorlalio.business.profinance.common.mapper;

import com.lorlalio.business.profinance.common.bean.BillHandleResultEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 单据处理结果
 *
 */
@Mapper
public interface BillHandleResultMapper extends BaseCrudMapper<BillHandleResultEntity> {
}
