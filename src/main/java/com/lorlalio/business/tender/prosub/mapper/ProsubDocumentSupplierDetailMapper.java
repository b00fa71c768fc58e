package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubDocumentSupplierDetailMapper
 * @Description 分包定标单位清单Mapper
 **/
@Mapper
public interface ProsubDocumentSupplierDetailMapper extends BaseCrudMapper<ProsubDocumentSupplierDetailEntity> {

}
