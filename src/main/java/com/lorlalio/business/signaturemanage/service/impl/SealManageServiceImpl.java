/*
 * Reads seals from the qiyuesuo e-signature platform through its SDK, connecting with the url,
 * access key and secret taken from configuration. Each call builds a fresh SDK client, asks the
 * platform and maps each Seal into a ManagementVO that carries only platform fields. The SDK's
 * PrivateAppException is rethrown as BusinessException with the SDK message appended, except in
 * queryAllSeal, which logs the failure and returns null.
 */
package com.lorlalio.business.signaturemanage.service.impl;

import com.lorlalio.business.signaturemanage.bean.ManagementEntity;
import com.lorlalio.business.signaturemanage.service.ISealManageService;
import com.lorlalio.business.signaturemanage.vo.ManagementUserVO;
import com.lorlalio.business.signaturemanage.vo.ManagementVO;
import com.lorlalio.framework.core.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import net.qiyuesuo.sdk.SDKClient;
import net.qiyuesuo.sdk.api.SealService;
import net.qiyuesuo.sdk.bean.company.Company;
import net.qiyuesuo.sdk.bean.seal.Seal;
import net.qiyuesuo.sdk.bean.seal.SealPermissionGroupBean;
import net.qiyuesuo.sdk.common.exception.PrivateAppException;
import net.qiyuesuo.sdk.impl.SealServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * The seals of the e-signature platform, read through its SDK and turned into this system's seal
 * records (not yet matched to an org).
 */
@Service("sealManageService")
public class SealManageServiceImpl implements ISealManageService {
    /**
     * Only queryAllSeal writes to this log, where it records a failed platform query.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * url, accessKey and accessSecret are the three values every SDK client in this class is built
     * from.
     */
    @Value("${qiyuesuo.client.url}")
    private String url;
    @Value("${qiyuesuo.client.accessKey}")
    private String accessKey;
    @Value("${qiyuesuo.client.accessSecret}")
    private String accessSecret;

    @Override
    public List<Seal> sealList(Long enterpriseId, String status, String userId) {
        throw new UnsupportedOperationException("sealList");
    }

    /**
     * Looks up a single seal by its platform id.
     */
    @Override
    public Seal detail(Long id) {
        try {
            return sealService().detail(id);
        } catch (PrivateAppException e) {
            throw new BusinessException("查询电子签章平台印章失败：" + e.getMessage());
        }
    }

    @Override
    public void replaceImgUrl(Long sealId, String fileId, ManagementEntity entity) {
        throw new UnsupportedOperationException("replaceImgUrl");
    }

    @Override
    public List<ManagementUserVO> getUsers(List<SealPermissionGroupBean> permissions, Boolean flag) {
        throw new UnsupportedOperationException("getUsers");
    }

    @Override
    public List<Company> companySealList() {
        try {
            // Returns the platform's companies, each holding its own seals.
            return sealService().companySealList();
        } catch (PrivateAppException e) {
            throw new BusinessException("查询电子签章平台企业印章失败：" + e.getMessage());
        }
    }

    /**
     * Failures name the company in the message, for example "查询" followed by the company name,
     * then "的印章失败：" and the SDK message.
     */
    @Override
    public List<ManagementVO> querySealsByCompanyName(String companyName) {
        try {
            return toVOs(sealService().sealList(companyName));
        } catch (PrivateAppException e) {
            throw new BusinessException("查询" + companyName + "的印章失败：" + e.getMessage());
        }
    }

    /**
     * Every seal of the platform's account; null when the platform cannot be asked.
     */
    @Override
    public List<ManagementVO> queryAllSeal() {
        List<Company> companies;
        try {
            companies = sealService().companySealList();
        } catch (PrivateAppException e) {
            logger.error("查询电子签章平台全部印章失败：{}", e.getMessage());
            return null;
        }
        List<ManagementVO> seals = new ArrayList<>();
        // Appends each company's seals in company order; with no companies the result is an empty
        // list, not null.
        for (Company company : companies) {
            seals.addAll(toVOs(company.getSeals()));
        }
        return seals;
    }

    /**
     * A new client is built on every call, so nothing from one call's connection is reused by the
     * next.
     */
    private SealService sealService() {
        return new SealServiceImpl(new SDKClient(url, accessKey, accessSecret));
    }

    /**
     * Maps owner name to sourceCompanyName, category to sealSubType and category name to
     * sealSubTypeName; id, org, match flag, image, enable state and users are left unset.
     */
    private List<ManagementVO> toVOs(List<Seal> seals) {
        List<ManagementVO> vos = new ArrayList<>();
        for (Seal seal : seals) {
            ManagementVO vo = new ManagementVO();
            vo.setSourceSealId(seal.getId());
            vo.setSourceSealName(seal.getName());
            vo.setSourceCompanyName(seal.getOwnerName());
            vo.setSourceStatus(seal.getStatus());
            vo.setSealType(seal.getType());
            vo.setSealSubType(seal.getCategory());
            vo.setSealSubTypeName(seal.getCategoryName());
            vos.add(vo);
        }
        return vos;
    }
}
