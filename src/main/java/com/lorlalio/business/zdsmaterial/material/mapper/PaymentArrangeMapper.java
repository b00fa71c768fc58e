/*
 * MyBatis mapper for PaymentArrangeEntity. It adds nothing to the CRUD inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.PaymentArrangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PaymentArrangeMapper extends BaseCrudMapper<PaymentArrangeEntity> {

}
