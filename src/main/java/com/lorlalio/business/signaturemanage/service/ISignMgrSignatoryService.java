/*
 * Service contract for signatory rows. It wraps the mapper's paged signature-center query and its
 * company-name lookup.
 */
package com.lorlalio.business.signaturemanage.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.signaturemanage.bean.SignMgrSignatoryEntity;
import com.lorlalio.business.signaturemanage.vo.SignatureCenterVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 电子签章管理_签章人 服务类
 *
 *
 */
public interface ISignMgrSignatoryService extends IBaseService<SignMgrSignatoryEntity> {

    /**
     * Matches SignMgrSignatoryMapper.querySignCenterPage position for position, but names three
     * parameters differently: userId, businessCode and query stand where the mapper has
     * signatureContact, billCode and sortField.
     */
    IPage<SignatureCenterVO> querySignCenterPage(Page<SignatureCenterVO> page,
                                                 Long tenantId,
                                                 String userId,
                                                 Integer jobStatus,
                                                 String billName,
                                                 String businessCode,
                                                 String contractName,
                                                 String projectName,
                                                 String useSealType,
                                                 String query);

    /**
     * Answers a single String, while the mapper method of the same name answers a list of names.
     */
    String getFirstNoPsSealSourceCompanyName(Long contractId);
}
