package com.lorlalio.business.zdssupplier.sub.mapper;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeCertificateEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierChangeCertificateVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SupplierChangeCertificateMapper extends BaseCrudMapper<SupplierChangeCertificateEntity> {

    List<SupplierChangeCertificateVO> getDeledRecord(@Param("changeId") Long id);
}
