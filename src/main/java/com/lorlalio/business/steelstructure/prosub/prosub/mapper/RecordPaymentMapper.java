package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.prosub.bean.RecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 分包经营管理台账-付款条款
 */
@Mapper
public interface RecordPaymentMapper extends BaseCrudMapper<RecordPaymentEntity> {

}
