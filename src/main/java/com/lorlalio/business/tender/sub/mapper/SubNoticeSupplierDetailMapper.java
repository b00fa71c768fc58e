package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubNoticeSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * C30供应商清单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubNoticeSupplierDetailMapper extends BaseCrudMapper<SubNoticeSupplierDetailEntity> {

}
