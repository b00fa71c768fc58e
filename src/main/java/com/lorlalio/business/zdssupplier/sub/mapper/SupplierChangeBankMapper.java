package com.lorlalio.business.zdssupplier.sub.mapper;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeBankEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierChangeBankVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SupplierChangeBankMapper extends BaseCrudMapper<SupplierChangeBankEntity> {

    List<SupplierChangeBankVO> getDeledRecord(@Param("changeId") Long id);
}
