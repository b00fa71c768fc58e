package com.lorlalio.business.supsignature.signature.service;

import com.lorlalio.foundation.tenant.vo.EnterpriseVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.qiyuesuo.sdk.v2.bean.Company;
import com.qiyuesuo.sdk.v2.bean.User;
import com.qiyuesuo.sdk.v2.response.SaaSCompanyAuthPageResult;
import com.qiyuesuo.sdk.v2.response.SaaSPrivilegeUrlResult;
import com.qiyuesuo.sdk.v2.response.SdkResponse;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface ISaasSignService {


    /**
     * 解密
     * @param content
     * @param type
     * @return
     */
    String decrypt(String content,String type);

    /**
     * 查询企业详情
     * @param name
     * @return
     */
    CommonResponse<SdkResponse<Company>> queryCompanyDetail(String name);

    /**
     * 查询企业认证页面url
     * @param companyName
     * @param applicantInfo
     * @param legalName
     * @param certNo
     * @param attachment
     * @param url
     * @return
     */
    CommonResponse<SdkResponse<SaaSCompanyAuthPageResult>> queryCompanyAuthPage(String companyName, String applicantInfo, String legalName, String certNo, MultipartFile attachment, String url);

    /**
     * 查询企业授权页面url
     * @param companyId
     * @param accountId
     * @param buyerUser
     * @param sso
     * @param redirectUrl
     * @param authCallbackUrl
     * @param privilegeModuleCodes
     * @return
     */
    CommonResponse<SdkResponse<SaaSPrivilegeUrlResult>> queryCompanyPrivilegeUrl(Long companyId, Long accountId, User buyerUser, Boolean sso, String redirectUrl, String authCallbackUrl, List<String> privilegeModuleCodes);

    /**
     * 单点注销
     * @return
     */
    String ssoLogout();

    /**
     * cas验证
     * @param ticket
     * @return
     */
    String casVerification(String ticket);


    CommonResponse<UserVO> getUserByUserId();

    CommonResponse<EnterpriseVO> getEnterpriseByTenantId();


    /**
     * @return java.lang.String
     * @description: 单点登录
     * @params [companyId, saasClient, page]
     **/
    String ssoLoginUrl(String companyId, String saasClient, String page);

}
