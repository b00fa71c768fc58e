package com.lorlalio.business.prosub.mapper;

import com.lorlalio.business.prosub.bean.ChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description: 已(未)计量工程款明细表Mapper
 */
@Mapper
public interface ChangePaymentMapper extends BaseCrudMapper<ChangePaymentEntity> {

	
}
