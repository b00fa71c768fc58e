package com.lorlalio.business.zdssupplier.sub.mapper;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeAttachesEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierChangeAttachesVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SupplierChangeAttachesMapper extends BaseCrudMapper<SupplierChangeAttachesEntity> {

    List<SupplierChangeAttachesVO> getDeledRecord(@Param("changeId") Long id);
}
