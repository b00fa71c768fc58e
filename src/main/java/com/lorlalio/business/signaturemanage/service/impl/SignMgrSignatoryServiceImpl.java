/*
 * Reads signatory records through the inherited baseMapper. It serves a filtered, paged
 * signature-center list and looks up one company name for a contract.
 */
package com.lorlalio.business.signaturemanage.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.signaturemanage.bean.SignMgrSignatoryEntity;
import com.lorlalio.business.signaturemanage.mapper.SignMgrSignatoryMapper;
import com.lorlalio.business.signaturemanage.service.ISignMgrSignatoryService;
import com.lorlalio.business.signaturemanage.vo.SignatureCenterVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @desc接收方表服务实现类
 */
@Service("signMgrSignatoryService")
public class SignMgrSignatoryServiceImpl extends BaseServiceImpl<SignMgrSignatoryMapper, SignMgrSignatoryEntity> implements ISignMgrSignatoryService {

    @Override
    public IPage<SignatureCenterVO> querySignCenterPage(Page<SignatureCenterVO> page, Long tenantId, String userId, Integer jobStatus,
                                                        String billName, String businessCode, String contractName, String projectName,
                                                        String useSealType, String query) {
        // Every filter, including the free-text query, goes to the mapper unchanged, and so does
        // the page object that holds the page number and size.
        return baseMapper.querySignCenterPage(page, tenantId, userId, jobStatus, billName, businessCode, contractName, projectName, useSealType, query);
    }

    @Override
    public String getFirstNoPsSealSourceCompanyName(Long contractId) {
        List<String> names = baseMapper.getFirstNoPsSealSourceCompanyName(contractId);
        // Only the first name in mapper order is kept. An empty result gives null rather than an
        // exception, so callers must check for null.
        return names.isEmpty() ? null : names.get(0);
    }

}
