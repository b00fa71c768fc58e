/*
 * Runs the workflow hooks for a social security change bill, registered under the bean name
 * "socialSecurityChange". Most hooks return success and do nothing else. The withdraw hook and the
 * abstain hook return error responses instead. On approval, afterApprovalProcessor loads the bill
 * and its company, then refreshes the social security and accumulation fund roster states for that
 * company's HR company name. It then copies the bill's S-detail and A-detail rows onto roster
 * entities and writes them through the two roster services. The four injected services are the
 * only state, and only afterApprovalProcessor uses them.
 */
package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.CompanyEntity;
import com.lorlalio.business.salary.bean.RosterAccumulationFundEntity;
import com.lorlalio.business.salary.bean.RosterSocialSecurityEntity;
import com.lorlalio.business.salary.bean.SocialSecurityChangeAdetailEntity;
import com.lorlalio.business.salary.bean.SocialSecurityChangeEntity;
import com.lorlalio.business.salary.bean.SocialSecurityChangeSdetailEntity;
import com.lorlalio.business.salary.service.ICompanyService;
import com.lorlalio.business.salary.service.IRosterAccumulationFundService;
import com.lorlalio.business.salary.service.IRosterSocialSecurityService;
import com.lorlalio.business.salary.service.ISocialSecurityChangeService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("socialSecurityChange")
public class SocialSecurityChangeBpmServiceImpl implements ICommonBusinessService {

    /**
     * Reads the change bill by billId in afterApprovalProcessor; the bill's companyId and both
     * detail lists drive every roster update.
     */
    @Autowired
    private ISocialSecurityChangeService service;

    /**
     * Receives both the company-wide state refresh and the row updates built from the S-detail
     * list.
     */
    @Autowired
    private IRosterSocialSecurityService socialSecurityService;

    /**
     * Receives both the company-wide state refresh and the row updates built from the A-detail
     * list.
     */
    @Autowired
    private IRosterAccumulationFundService accumulationFundService;

    @Autowired
    private ICompanyService companyService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String code) {
        return CommonResponse.success();
    }

    /**
     * Returns an error for every bill id and state; the message says this bill may not be
     * withdrawn.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String code) {
        return CommonResponse.error("此单据不允许撤回！");
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billState, String code, String operate) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String code) {
        return CommonResponse.success();
    }

    /**
     * Returns success even when no bill exists for billId, in which case no roster is touched.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billState, String code) {
        SocialSecurityChangeEntity socialSecurityChangeEntity = service.selectById(billId);
        if (socialSecurityChangeEntity != null) {
            // The company is found by the bill's companyId, and its HR company name is the only
            // key passed to both state updates below.
            CompanyEntity companyEntity = companyService.selectById(socialSecurityChangeEntity.getCompanyId());
            // 按公司更新社保、公积金花名册状态
            socialSecurityService.updateSocialSecurityState(companyEntity.getHrCompanyName());
            // Both roster state updates run first, before any detail rows are written.
            accumulationFundService.updateAccumulationFundState(companyEntity.getHrCompanyName());

            List<SocialSecurityChangeSdetailEntity> socialSecurityChangeSdetailList = socialSecurityChangeEntity.getSocialSecurityChangeSdetailList();
            if (CollectionUtils.isNotEmpty(socialSecurityChangeSdetailList)) {
                // 基于单据审批通过的调整  修改花名表信息
                List<RosterSocialSecurityEntity> rosterSocialSecurityEntities = BeanMapper.mapList(socialSecurityChangeSdetailList, RosterSocialSecurityEntity.class);
                socialSecurityService.updateSocialSecurity(rosterSocialSecurityEntities);
            }
            List<SocialSecurityChangeAdetailEntity> socialSecurityChangeAdetailList = socialSecurityChangeEntity.getSocialSecurityChangeAdetailList();
            // Skipped when the A-detail list is null or empty; this branch and the S-detail branch
            // are decided independently, so a bill may update one roster, both or neither.
            if (CollectionUtils.isNotEmpty(socialSecurityChangeAdetailList)) {
                // 基于单据审批通过的调整  修改花名表信息
                List<RosterAccumulationFundEntity> rosterAccumulationFundEntities = BeanMapper.mapList(socialSecurityChangeAdetailList, RosterAccumulationFundEntity.class);
                accumulationFundService.updateAccumulationFund(rosterAccumulationFundEntities);
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String code) {
        // Returns an error for every bill; the message says abstaining from approval is not
        // allowed for this bill.
        return CommonResponse.error("此单据不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billState, String code) {
        return CommonResponse.success();
    }
}
