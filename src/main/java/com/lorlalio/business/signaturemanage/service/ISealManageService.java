/*
 * Seal operations built on the signing platform's SDK types. They list an enterprise's seals by
 * status and user, give a seal's detail, replace a seal image, turn permission groups into user
 * views, list companies with their seals, and query stored seals by company name or all at once.
 */
package com.lorlalio.business.signaturemanage.service;

import com.lorlalio.business.signaturemanage.bean.ManagementEntity;
import com.lorlalio.business.signaturemanage.vo.ManagementUserVO;
import com.lorlalio.business.signaturemanage.vo.ManagementVO;

import java.util.List;

import net.qiyuesuo.sdk.bean.company.Company;
import net.qiyuesuo.sdk.bean.seal.Seal;
import net.qiyuesuo.sdk.bean.seal.SealPermissionGroupBean;

public interface ISealManageService {

    /**
     * 印章管理
     * @param enterpriseId 企业ID
     * @param status 印章状态
     * @param userId 用户ID
     */
    List<Seal> sealList(Long enterpriseId, String status, String userId);

    /**
     * 印章详情
     */
    Seal detail(Long id);


    /**
     * Needs the seal id, the file id of the new image, and the stored management entity of that
     * seal.
     */
    void replaceImgUrl(Long sealId, String fileId, ManagementEntity entity);

    /**
     * Converts the SDK permission groups into this module's user view objects.
     */
    List<ManagementUserVO> getUsers(List<SealPermissionGroupBean> permissions, Boolean flag);

    List<Company> companySealList();

    List<ManagementVO> querySealsByCompanyName(String companyName);

    List<ManagementVO> queryAllSeal();
}
