/*
 * MyBatis mapper for signatory rows that adds a paged signature-center query and a lookup of
 * company names for a contract.
 */
package com.lorlalio.business.signaturemanage.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.signaturemanage.bean.SignMgrSignatoryEntity;
import com.lorlalio.business.signaturemanage.vo.SignatureCenterVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 电子签章管理_签章人 Mapper 接口
 *
 *
 */
@Mapper
public interface SignMgrSignatoryMapper extends BaseCrudMapper<SignMgrSignatoryEntity> {

    IPage<SignatureCenterVO> querySignCenterPage(Page<SignatureCenterVO> page,
                                                 @Param("tenantId") Long tenantId,
                                                 @Param("signatureContact") String signatureContact,
                                                 @Param("jobStatus") Integer jobStatus,
                                                 @Param("billName") String billName,
                                                 @Param("billCode") String billCode,
                                                 @Param("contractName") String contractName,
                                                 @Param("projectName") String projectName,
                                                 @Param("useSealType") String useSealType,
                                                 @Param("sortField") String sortField);
    /**
     * Answers a list of names, while the service method with this name answers a single String.
     */
    List<String> getFirstNoPsSealSourceCompanyName(@Param("contractId")Long contractId);
}
