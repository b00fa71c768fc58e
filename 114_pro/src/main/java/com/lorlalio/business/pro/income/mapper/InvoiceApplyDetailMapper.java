/*
 * MyBatis mapper for InvoiceApplyDetailEntity rows; it declares no methods of its own beyond
 * BaseCrudMapper's.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.InvoiceApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface InvoiceApplyDetailMapper extends BaseCrudMapper<InvoiceApplyDetailEntity> {
}
