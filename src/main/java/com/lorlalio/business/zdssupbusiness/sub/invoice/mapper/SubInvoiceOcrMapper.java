package com.lorlalio.business.zdssupbusiness.sub.invoice.mapper;

import com.lorlalio.business.zdssupbusiness.sub.invoice.bean.SubInvoiceOcrEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: 发票OCR识别数据 表体数据库访问类
 */
@Mapper
public interface SubInvoiceOcrMapper extends BaseCrudMapper<SubInvoiceOcrEntity> {
}
