/*
 * Marks the persistence interface for QuoteInvoiceDetailEntity as a MyBatis mapper. It adds
 * nothing to what BaseCrudMapper declares.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.QuoteInvoiceDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface QuoteInvoiceDetailMapper extends BaseCrudMapper<QuoteInvoiceDetailEntity> {

}
