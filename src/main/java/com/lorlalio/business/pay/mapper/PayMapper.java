/*
 * MyBatis mapper for PayEntity that adds nothing to BaseCrudMapper's operations.
 */
package com.lorlalio.business.pay.mapper;

import com.lorlalio.business.pay.bean.PayEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PayMapper extends BaseCrudMapper<PayEntity> {

}
