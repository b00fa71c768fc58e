package com.lorlalio.business.zdssupbusiness.sub.invoice.mapper;

import com.lorlalio.business.zdssupbusiness.sub.invoice.bean.SubInvoiceFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: 图片附件 表体数据库访问类
 */
@Mapper
public interface SubInvoiceFileMapper extends BaseCrudMapper<SubInvoiceFileEntity> {
}
