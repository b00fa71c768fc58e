package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubNoticeSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubNoticeSupplierDetailMapper
 * @Description 分包开标投标单位清单Mapper
 **/
@Mapper
public interface ProsubNoticeSupplierDetailMapper extends BaseCrudMapper<ProsubNoticeSupplierDetailEntity> {

}
