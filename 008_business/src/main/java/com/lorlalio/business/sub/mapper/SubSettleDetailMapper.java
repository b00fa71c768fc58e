package com.lorlalio.business.sub.mapper;

import com.lorlalio.business.sub.bean.SubSettleDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包合同应用结算清单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubSettleDetailMapper extends BaseCrudMapper<SubSettleDetailEntity> {

}
