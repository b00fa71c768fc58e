/*
 * MyBatis mapper for WeighbillEntity rows, adding nothing beyond the inherited BaseCrudMapper
 * methods.
 */
package com.lorlalio.business.weigh.weighbill.mapper;

import com.lorlalio.business.weigh.weighbill.bean.WeighbillEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WeighbillMapper extends BaseCrudMapper<WeighbillEntity> {
}
