package com.lorlalio.business.zdsmaterial.sub.invoice.mapper;

import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 分包发票登记单据主表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubInvoiceMapper extends BaseCrudMapper<SubInvoiceEntity> {

}
