package com.lorlalio.business.zdssupplier.sub.mapper;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerChangeEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierManagerChangeVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SupplierManagerChangeMapper extends BaseCrudMapper<SupplierManagerChangeEntity> {

    List<SupplierManagerChangeVO> getDeledRecord(@Param("changeId") Long id);
}
