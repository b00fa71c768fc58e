package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.prosub.bean.ChangeOtherCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 分包合同其他费用变更管理
 */
@Mapper
public interface ChangeOtherCostMapper extends BaseCrudMapper<ChangeOtherCostEntity> {

}
