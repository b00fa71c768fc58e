package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherNoticeSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 产品招采参与供应商明细表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherNoticeSupplierDetailMapper extends BaseCrudMapper<OtherNoticeSupplierDetailEntity>{

}
