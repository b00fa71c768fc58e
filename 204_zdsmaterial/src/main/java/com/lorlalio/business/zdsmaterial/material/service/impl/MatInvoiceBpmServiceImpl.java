/*
 * Implements the purchase invoice registration hooks of ICommonBusinessService, registered as the
 * bean "matInvoice". Before a submit, or before an approval that starts from the uncommitted
 * state, checkInvoiceState validates the bill. It rejects it on duplicate supplier-sourced bills,
 * on invoices already quoted in ERP, and on ERP invoices that are missing or not in status "0". It
 * also stores the project's chief accountant on the bill and marks detail rows normal or abnormal.
 * Later hooks stamp or clear commit and approver fields from the session user, and approval then
 * calls syncToErp; the remaining hooks return success.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceService;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceDetailService;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceService;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/***
 * 采购发票业务处理
 */
@Service("matInvoice")
public class MatInvoiceBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IMatInvoiceService matInvoiceService;
    @Autowired
    private IMatInvoiceDetailService matInvoiceDetailService;
    @Autowired
    private IErpInvoiceService erpInvoiceService;
    @Autowired
    private IProjectPoolApi projectPoolApi;
    @Autowired
    private IEmployeeApi employeeApi;
    @Autowired
    private SessionManager sessionManager;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return checkInvoiceState(billId);
    }

    /**
     * Runs the checks in a fixed order: duplicate bills, ERP quote flags, ERP status per detail,
     * then the chief accountant lookup and the writes. The first two checks fail before anything
     * is written. A bill whose detail list is empty skips every check after the duplicate check
     * and succeeds.
     */
    private CommonResponse<String> checkInvoiceState(Long billId){
        MatInvoiceEntity entity = matInvoiceService.selectById(billId);
        if(PlanConstant.SOURCE_TYPE_SUPPLIER.equals(entity.getSourceType())){
            //检查是否存在重复的进项发票,排除当前单据
            QueryWrapper<MatInvoiceEntity> query = new QueryWrapper<>();
            // Looks for other bills with the same source_id that are signed ("1") and already
            // committed, approving or passed. The ne("id") condition keeps the bill from matching
            // itself.
            query.eq("source_id", entity.getSourceId());
            query.eq("sign_state", "1");
            query.ne("id", entity.getId());
            query.in("bill_state", new Integer[]{
                    BillStateEnum.COMMITED_STATE.getBillStateCode(),
                    BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(),
                    BillStateEnum.PASSED_STATE.getBillStateCode(),
                    BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode(),
            });
            List<MatInvoiceEntity> dbList = matInvoiceService.list(query);
            if(CollectionUtils.isNotEmpty(dbList)){
                // The log lists the ids of the conflicting bills, while the user message lists
                // their bill codes; both go through sets, so repeats are collapsed.
                logger.error("采购发票登记单据-{}id-{}确认操作失败，存在重复发票号且审核中/已审核的单据【ids-{}】", entity.getBillCode(), entity.getId(), StringUtils.join(dbList.stream().map(MatInvoiceEntity::getId).collect(Collectors.toSet()), ","));
                throw new BusinessException("操作失败，存在发票号相同且已提交审核的单据【"+StringUtils.join(dbList.stream().map(MatInvoiceEntity::getBillCode).collect(Collectors.toSet()), ",")+"】");
            }
        }
        // 联查校验EL发票中对应的发票是否存在且是否正常
        if(CollectionUtils.isNotEmpty(entity.getDetailList())){
            // Collects distinct non-blank invoice numbers. For example, details numbered X, X and
            // blank give [X]; if every number is blank, the ERP quote lookup is skipped.
            List<String> numbers = new ArrayList<>(entity.getDetailList().stream().filter(item -> StringUtils.isNotBlank(item.getInvoiceNumber())).map(MatInvoiceDetailEntity::getInvoiceNumber).collect(Collectors.toSet()));
            if(CollectionUtils.isNotEmpty(numbers)){
                List<ErpInvoiceEntity> list = erpInvoiceService.getAllByInvoiceNums(numbers);
                logger.info("采购: 根据发票号：{}, EL查询到发票数：{}", JSONObject.toJSONString(numbers), list.size());
                //检查已有引用标识的发票
                Set<String> quoteNumList = new HashSet<>();
                for (ErpInvoiceEntity e : list) {
                    //采购: 引用标识erp_quote_flag，1已被引用
                    logger.info("采购发票id-{},number-{}, ERP引用标识：{}", e.getId(), e.getNumber(), e.getErpQuoteFlag());
                    // Only the exact string "1" counts as quoted; null or any other flag passes.
                    if("1".equals(e.getErpQuoteFlag())){
                        quoteNumList.add(e.getNumber());
                    }
                }
                if(CollectionUtils.isNotEmpty(quoteNumList)){
                    // Returning here happens before any update, so neither the chief accountant
                    // nor the detail states change when an invoice is already quoted.
                    return CommonResponse.error("操作失败，号码为["+quoteNumList.stream().collect(Collectors.joining(",")) + "]的发票已被引用");
                }
            }

            // Takes each detail's erpId without filtering, so duplicates and nulls are passed to
            // the source_id query as they are.
            List<String> invIdList = entity.getDetailList().stream().map(MatInvoiceDetailEntity::getErpId).collect(Collectors.toList());
            LambdaQueryWrapper<ErpInvoiceEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.in(ErpInvoiceEntity::getSourceId, invIdList);
            List<ErpInvoiceEntity> invoiceEntities = erpInvoiceService.list(queryWrapper);
            Set<String> rightSet = new HashSet<>();
            Set<String> errSet = new HashSet<>();
            Set<String> errNumSet = new HashSet<>();
            if(CollectionUtils.isNotEmpty(invoiceEntities)){
                for (ErpInvoiceEntity invoiceEntity : invoiceEntities) {
                    // Status "0" is the only normal status. If one erpId has several ERP rows with
                    // mixed statuses, it lands in both rightSet and errSet.
                    if("0".equals(invoiceEntity.getStatusCode())){
                        rightSet.add(invoiceEntity.getSourceId());
                    }else{
                        errSet.add(invoiceEntity.getSourceId());
                        errNumSet.add(invoiceEntity.getNumber());
                    }
                }
            }
            // An erpId with no ERP row at all is also abnormal, and its number is listed. For
            // example, with erpIds A, B, C, where A has status "0", B has status "1" and C is
            // missing, rightSet is {A} and errSet is {B, C}. The message then lists B's and C's
            // numbers.
            for (MatInvoiceDetailEntity detail : entity.getDetailList()) {
                if(!rightSet.contains(detail.getErpId())){
                    errSet.add(detail.getErpId());
                    errNumSet.add(detail.getInvoiceNumber());
                }
            }

            // The project and employee lookups run only when the bill has details, since they sit
            // inside the detail-list branch.
            CommonResponse<ProjectPoolSetVO> projectResp = projectPoolApi.getById(entity.getProjectId());
            if(!projectResp.isSuccess()){
                logger.error("根据项目Id-{}获取项目信息失败：{}", entity.getProjectId(), JSONObject.toJSONString(projectResp));
                return CommonResponse.error("操作失败，获取所属项目信息失败！");
            }
            ProjectPoolSetVO project = projectResp.getData();
            if(null == project.getChiefAccountantId()){
                return CommonResponse.error("项目【"+entity.getProjectName() + "】未查询到对应主管会计信息！");
            }
            CommonResponse<EmployeeVO> empResp = employeeApi.getById(project.getChiefAccountantId());
            if(!empResp.isSuccess()){
                logger.error("根据人员Id-{}获取人员信息失败：{}", project.getChiefAccountantId(), JSONObject.toJSONString(empResp));
                return CommonResponse.error("操作失败，获取项目主管会计人员信息失败！");
            }
            EmployeeVO emp = empResp.getData();
            if(null == emp){
                return CommonResponse.error("操作失败，未查询到项目对应的主管会计信息！");
            }
            // The chief accountant is written before the detail-status result is known. Even when
            // the abnormal-invoice error is returned below, this update has already been issued.
            LambdaUpdateWrapper<MatInvoiceEntity> mainUpdate = new LambdaUpdateWrapper<>();
            mainUpdate.eq(BaseEntity::getId, entity.getId());
            mainUpdate.set(MatInvoiceEntity::getChiefAccountantId, emp.getId());
            mainUpdate.set(MatInvoiceEntity::getChiefAccountantName, emp.getName());
            matInvoiceService.update(mainUpdate);

            if(CollectionUtils.isNotEmpty(rightSet)){
                LambdaUpdateWrapper<MatInvoiceDetailEntity> update = new LambdaUpdateWrapper<>();
                // Matches detail rows by erpId alone, with no bill id condition, so every detail
                // row carrying one of these erpIds is set to "正常".
                update.in(MatInvoiceDetailEntity::getErpId, new ArrayList(rightSet));
                update.set(MatInvoiceDetailEntity::getInvoiceState, "正常");
                matInvoiceDetailService.update(update);
            }
            // This update runs after the "正常" one, so an erpId present in both sets ends as "异常".
            // The error lists the invoice numbers gathered in errNumSet, which includes the
            // numbers of missing ERP rows.
            if(CollectionUtils.isNotEmpty(errSet)){
                LambdaUpdateWrapper<MatInvoiceDetailEntity> update = new LambdaUpdateWrapper<>();
                update.in(MatInvoiceDetailEntity::getErpId, new ArrayList(errSet));
                update.set(MatInvoiceDetailEntity::getInvoiceState, "异常");
                matInvoiceDetailService.update(update);
                return CommonResponse.error("号码为["+StringUtils.join(errNumSet, ",") + "]的发票状态不是正常状态，无法启动流程！");
            }
        }
        // Reached when there are no details, or when every detail's erpId has only status "0" ERP
        // rows.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Stamps the commit time and committing user from the current session onto the freshly
        // loaded bill and saves it.
        MatInvoiceEntity e = matInvoiceService.selectById(billId);
        UserContext user = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(user.getUserCode());
        e.setCommitUserName(user.getUserName());
        matInvoiceService.saveOrUpdate(e, false);
        return CommonResponse.success();
    }

    /**
     * This hook and the other pass-through hooks below do nothing and always allow the transition.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // The bill is loaded only to read its source type, which decides whether the sign state is
        // reset.
        MatInvoiceEntity e = matInvoiceService.selectById(billId);
        LambdaUpdateWrapper<MatInvoiceEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, billId);
        //如果是供应商签收需要签收状态回滚为0，重新签收；合同签收不需要
        if(PlanConstant.SOURCE_TYPE_SUPPLIER.equals(e.getSourceType())){
            updateWrapper.set(MatInvoiceEntity::getSignState, "0");
        }
        //提交审核时间、人员
        updateWrapper.set(MatInvoiceEntity::getCommitDate, null);
        updateWrapper.set(MatInvoiceEntity::getCommitUserCode, null);
        updateWrapper.set(MatInvoiceEntity::getCommitUserName, null);
        // 清空审核人
        updateWrapper.set(MatInvoiceEntity::getFinalApproveUserId, null);
        updateWrapper.set(MatInvoiceEntity::getFinalApproveUserName, null);
        updateWrapper.set(MatInvoiceEntity::getFinalApproveUserCode, null);
        matInvoiceService.update(updateWrapper);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The validation runs only when approval starts from the uncommitted state, mirroring the
        // submit check. Any other state passes without checks.
        if(BillStateEnum.UNCOMMITED_STATE.getBillStateCode().equals(state)){
            return checkInvoiceState(billId);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        MatInvoiceEntity e = matInvoiceService.selectById(billId);
        UserContext user = sessionManager.getUserContext();
        // Commit information is filled here only for the committed state code; the effective date
        // and approver fields below are set on every call.
        if(BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state)){
            //提交审核时间、人员
            e.setCommitDate(new Date());
            e.setCommitUserCode(user.getUserCode());
            e.setCommitUserName(user.getUserName());
        }
        e.setEffectiveDate(new Date());
        //审核人信息
        e.setFinalApproveUserId(user.getUserId());
        e.setFinalApproveUserName(user.getUserName());
        e.setFinalApproveUserCode(user.getUserCode());
        matInvoiceService.saveOrUpdate(e, false);
        //同步至ERP
        matInvoiceService.syncToErp(billId, user.getUserId());
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
