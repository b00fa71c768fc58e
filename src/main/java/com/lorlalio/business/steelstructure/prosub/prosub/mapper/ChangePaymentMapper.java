package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.prosub.bean.ChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 分包付款变更管理
 */
@Mapper
public interface ChangePaymentMapper extends BaseCrudMapper<ChangePaymentEntity> {

}
