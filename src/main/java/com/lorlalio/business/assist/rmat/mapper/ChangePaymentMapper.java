package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.ChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 合同付款条款Mapper接口
 * @Description: 合同付款条款的Mapper接口
 */
@Mapper
public interface ChangePaymentMapper extends BaseCrudMapper<ChangePaymentEntity> {

}
