/*
 * A MyBatis mapper for InvoiceOpenEntity; all of its statements come from BaseCrudMapper.
 */
package com.lorlalio.business.tax.mapper;

import com.lorlalio.business.tax.bean.InvoiceOpenEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface InvoiceOpenMapper extends BaseCrudMapper<InvoiceOpenEntity> {

}
