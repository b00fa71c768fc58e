package com.lorlalio.business.zdsmaterial.sub.invoice.mapper;

import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceOcrEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 分包发票ocr识别记录 Mapper 接口
 */
@Mapper
public interface SubInvoiceOcrMapper extends BaseCrudMapper<SubInvoiceOcrEntity> {

}
