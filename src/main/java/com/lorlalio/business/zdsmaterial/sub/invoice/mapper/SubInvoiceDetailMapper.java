package com.lorlalio.business.zdsmaterial.sub.invoice.mapper;

import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 分包发票代报单明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubInvoiceDetailMapper extends BaseCrudMapper<SubInvoiceDetailEntity> {

}
