/*
 * MyBatis mapper for PaymentSupplementEntity; it declares no methods and inherits its CRUD
 * operations from BaseCrudMapper.
 */
package com.lorlalio.business.profinance.paysupplement.mapper;

import com.lorlalio.business.profinance.paysupplement.bean.PaymentSupplementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PaymentSupplementMapper extends BaseCrudMapper<PaymentSupplementEntity> {

}
