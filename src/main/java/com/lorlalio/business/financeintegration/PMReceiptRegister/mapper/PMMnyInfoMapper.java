/*
 * Declares a MyBatis mapper for PMMnyInfoEntity rows that takes all its operations from
 * BaseCrudMapper.
 */
package com.lorlalio.business.financeintegration.PMReceiptRegister.mapper;

import com.lorlalio.business.financeintegration.PMReceiptRegister.bean.PMMnyInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PMMnyInfoMapper extends BaseCrudMapper<PMMnyInfoEntity> {

}
