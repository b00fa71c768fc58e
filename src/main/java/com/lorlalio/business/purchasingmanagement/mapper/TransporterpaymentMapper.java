/*
 * MyBatis mapper for TransporterpaymentEntity with no methods of its own; BaseCrudMapper supplies
 * every operation.
 */
package com.lorlalio.business.purchasingmanagement.mapper;

import com.lorlalio.business.purchasingmanagement.bean.TransporterpaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TransporterpaymentMapper extends BaseCrudMapper<TransporterpaymentEntity> {

}
