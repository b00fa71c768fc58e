package com.lorlalio.business.zdssupbusiness.sub.invoice.mapper;

import com.lorlalio.business.zdssupbusiness.sub.invoice.bean.SubInvoiceDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: 发票记录 表体数据库访问类
 */
@Mapper
public interface SubInvoiceDetailMapper extends BaseCrudMapper<SubInvoiceDetailEntity> {
}
