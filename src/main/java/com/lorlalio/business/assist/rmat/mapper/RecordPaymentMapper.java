package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.RecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 备案付款条款Mapper接口
 * @Description: 备案付款条款的Mapper接口
 */
@Mapper
public interface RecordPaymentMapper extends BaseCrudMapper<RecordPaymentEntity> {

}
