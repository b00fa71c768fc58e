package com.lorlalio.business.sq.operate.mapper;

import com.lorlalio.business.sq.operate.bean.OperateCertificateBorrowEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 运维证件借用 Mapper 接口
 */
@Mapper
public interface OperateCertificateBorrowMapper extends BaseCrudMapper<OperateCertificateBorrowEntity> {

}
