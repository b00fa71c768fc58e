/*
 * MyBatis mapper for ReceiveReceiptEntity, declaring no methods beyond the operations
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.ReceiveReceiptEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReceiveReceiptMapper extends BaseCrudMapper<ReceiveReceiptEntity> {

}
