/*
 * MyBatis mapper for OperateCertificateBorrowEntity. It declares nothing itself, so its queries
 * all come from BaseCrudMapper.
 */
package com.lorlalio.business.operate.mapper;

import com.lorlalio.business.operate.bean.OperateCertificateBorrowEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OperateCertificateBorrowMapper extends BaseCrudMapper<OperateCertificateBorrowEntity> {

}
