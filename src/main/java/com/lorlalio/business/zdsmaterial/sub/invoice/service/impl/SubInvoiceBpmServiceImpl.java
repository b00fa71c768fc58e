/*
 * Implements the workflow callbacks for subcontract invoice registration bills. Each callback
 * takes a bill id and a state and returns a CommonResponse. Before submission, and before approval
 * from the uncommitted state, checkInvoiceState checks the bill against other bills, the ERP
 * invoice table and the project's chief accountant, then writes the accountant and each detail's
 * invoice state back. After submission or approval, the callbacks stamp commit and approver data
 * from the session user, and approval then calls the ERP sync. A rejection clears those stamps,
 * resets the sign state of supplier-sourced bills and notifies the bill's admin, while
 * queryApproveUser returns the project's chief accountant as the approver.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.zdsmaterial.cloudstore.constants.CommonConstants;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceService;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceDetailService;
import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceService;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean named subInvoice; all collaborators are injected, and the only
 * other per-instance state is the configured host and the logger.
 */
@Service("subInvoice")
public class SubInvoiceBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private ISubInvoiceService subInvoiceService;
    @Autowired
    private ISubInvoiceDetailService subInvoiceDetailService;
    @Autowired
    private IErpInvoiceService erpInvoiceService;
    @Autowired
    private IProjectPoolApi projectPoolApi;
    @Autowired
    private IEmployeeApi employeeApi;
    @Autowired
    private SessionManager sessionManager;

    /**
     * Base URL read from common.env.base-host; afterHasBpmBack joins it with the detail-page path
     * constant and the bill id to build the link in the rejection message.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        //校验发票状态，并更新明细上的发票状态
        return checkInvoiceState(billId);
    }

    /**
     * Checks run in a fixed order: duplicate active bill (throws), ERP quote flag, ERP status,
     * then project chief accountant, followed by the writes. The accountant and detail states are
     * written before the abnormal case returns its error, so they stay in the database even when
     * the step is refused. A bill with no details skips everything after the duplicate check and
     * succeeds.
     */
    private CommonResponse<String> checkInvoiceState(Long billId) {
        SubInvoiceEntity entity = subInvoiceService.selectById(billId);
        // Only supplier-sourced bills check for duplicates: another bill with the same source id,
        // sign state "1" and a committed, approving or passed state blocks this one.
        // afterHasBpmBack resets the sign state to "0", which takes a rejected bill out of this
        // match.
        if (PlanConstant.SOURCE_TYPE_SUPPLIER.equals(entity.getSourceType())) {
            QueryWrapper<SubInvoiceEntity> query = new QueryWrapper<>();
            query.eq("source_id", entity.getSourceId());
            query.eq("sign_state", "1");
            query.ne("id", entity.getId());
            query.in("bill_state", BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(),
                    BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode());
            List<SubInvoiceEntity> dbList = subInvoiceService.list(query);
            // Unlike the later checks, this one throws a BusinessException instead of returning an
            // error response; the log lists the clashing ids and the message lists their bill
            // codes.
            if (CollectionUtils.isNotEmpty(dbList)) {
                logger.error("分包发票登记单据-{}id-{}确认操作失败，存在重复发票号且审核中/已审核的单据【ids-{}】", entity.getBillCode(), entity.getId(), StringUtils.join(dbList.stream().map(SubInvoiceEntity::getId).collect(Collectors.toSet()), ","));
                throw new BusinessException("操作失败，存在发票号相同且已提交审核的单据【" + StringUtils.join(dbList.stream().map(SubInvoiceEntity::getBillCode).collect(Collectors.toSet()), ",") + "】");
            }
        }
        if (CollectionUtils.isNotEmpty(entity.getDetailList())) {
            // Distinct non-blank invoice numbers; details with blank numbers are skipped here but
            // still go through the ERP-id status check below.
            List<String> numbers = new ArrayList<>(entity.getDetailList().stream().filter(item -> StringUtils.isNotBlank(item.getInvoiceNumber())).map(SubInvoiceDetailEntity::getInvoiceNumber).collect(Collectors.toSet()));
            Set<String> quoteNumberList = new HashSet<>();
            if (CollectionUtils.isNotEmpty(numbers)) {
                List<ErpInvoiceEntity> list = erpInvoiceService.getAllByInvoiceNums(numbers);
                logger.info("分包: 根据发票号：{}, EL查询到发票数：{}", JSONObject.toJSONString(numbers), list.size());
                for (ErpInvoiceEntity e : list) {
                    logger.info("分包发票id-{},number-{}, ERP引用标识：{}", e.getId(), e.getNumber(), e.getErpQuoteFlag());
                    // A quote flag of "1" marks the ERP invoice as already referenced. Every such
                    // number is collected so the error names all of them at once, e.g. numbers X
                    // and Y both flagged give "[X,Y]" in set order.
                    if ("1".equals(e.getErpQuoteFlag())) {
                        quoteNumberList.add(e.getNumber());
                    }
                }
                if (CollectionUtils.isNotEmpty(quoteNumberList)) {
                    return CommonResponse.error("操作失败，号码为[" + quoteNumberList.stream().collect(Collectors.joining(",")) + "]的发票已被引用");
                }
            }

            //存在未被引用的发票
            List<String> invIdList = entity.getDetailList().stream().map(SubInvoiceDetailEntity::getErpId).collect(Collectors.toList());
            // Matches ERP rows whose source id equals a detail's ERP id; the list is non-empty
            // because the detail list was checked above.
            LambdaQueryWrapper<ErpInvoiceEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.in(ErpInvoiceEntity::getSourceId, invIdList);
            List<ErpInvoiceEntity> invoiceEntities = erpInvoiceService.list(queryWrapper);
            Set<String> rightSet = new HashSet<>();
            Set<String> errSet = new HashSet<>();
            Set<String> errNumSet = new HashSet<>();
            if (CollectionUtils.isNotEmpty(invoiceEntities)) {
                for (ErpInvoiceEntity invoiceEntity : invoiceEntities) {
                    // Status code "0" counts as normal; any other code marks that ERP id abnormal
                    // and records the ERP row's number for the message.
                    if ("0".equals(invoiceEntity.getStatusCode())) {
                        rightSet.add(invoiceEntity.getSourceId());
                    } else {
                        errSet.add(invoiceEntity.getSourceId());
                        errNumSet.add(invoiceEntity.getNumber());
                    }
                }
            }

            // A detail whose ERP id has no normal ERP row is also abnormal, and its number is
            // listed.
            for (SubInvoiceDetailEntity detail : entity.getDetailList()) {
                // Example: details with ERP ids A, B and C, where ERP has A with status "0" and B
                // with status "2", give rightSet {A} and errSet {B, C}, since C has no ERP row at
                // all.
                if (!rightSet.contains(detail.getErpId())) {
                    errSet.add(detail.getErpId());
                    errNumSet.add(detail.getInvoiceNumber());
                }
            }

            // The project's chief accountant must resolve to an employee; a failed call, a missing
            // accountant id or a missing employee each returns an error before anything is
            // written.
            CommonResponse<ProjectPoolSetVO> projectResp = projectPoolApi.getById(entity.getProjectId());
            if (!projectResp.isSuccess()) {
                logger.error("根据项目Id-{}获取项目信息失败：{}", entity.getProjectId(), JSONObject.toJSONString(projectResp));
                return CommonResponse.error("操作失败，获取所属项目信息失败！");
            }
            ProjectPoolSetVO project = projectResp.getData();
            if (null == project.getChiefAccountantId()) {
                return CommonResponse.error("项目【" + entity.getProjectName() + "】未查询到对应主管会计信息！");
            }
            CommonResponse<EmployeeVO> empResp = employeeApi.getById(project.getChiefAccountantId());
            if (!empResp.isSuccess()) {
                logger.error("根据人员Id-{}获取人员信息失败：{}", project.getChiefAccountantId(), JSONObject.toJSONString(empResp));
                return CommonResponse.error("操作失败，获取项目主管会计人员信息失败！");
            }
            EmployeeVO emp = empResp.getData();
            if (null == emp) {
                return CommonResponse.error("操作失败，未查询到项目对应的主管会计信息！");
            }

            // Stores the accountant's id and name on the bill; queryApproveUser returns the same
            // person as the approver.
            LambdaUpdateWrapper<SubInvoiceEntity> mainUpdate = new LambdaUpdateWrapper<>();
            mainUpdate.eq(BaseEntity::getId, entity.getId());
            mainUpdate.set(SubInvoiceEntity::getChiefAccountantId, emp.getId());
            mainUpdate.set(SubInvoiceEntity::getChiefAccountantName, emp.getName());
            subInvoiceService.update(mainUpdate);

            // Normal ids are written before abnormal ones. Each update sets the invoice state on
            // detail rows whose ERP id is in the set.
            if (CollectionUtils.isNotEmpty(rightSet)) {
                LambdaUpdateWrapper<SubInvoiceDetailEntity> update1 = new LambdaUpdateWrapper<>();
                update1.in(SubInvoiceDetailEntity::getErpId, new ArrayList<>(rightSet));
                update1.set(SubInvoiceDetailEntity::getInvoiceState, "正常");
                subInvoiceDetailService.update(update1);
            }
            // Any abnormal id fails the check after its details are marked "异常". The message lists
            // errNumSet, which can hold numbers taken both from ERP rows and from details.
            if (CollectionUtils.isNotEmpty(errSet)) {
                LambdaUpdateWrapper<SubInvoiceDetailEntity> update1 = new LambdaUpdateWrapper<>();
                update1.in(SubInvoiceDetailEntity::getErpId, new ArrayList<>(errSet));
                update1.set(SubInvoiceDetailEntity::getInvoiceState, "异常");
                subInvoiceDetailService.update(update1);
                return CommonResponse.error("号码为[" + StringUtils.join(errNumSet, ",") + "]的发票状态不是正常状态，无法启动流程！");
            }

        }

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Reloads the bill and stamps the commit date and user from the current session;
        // saveOrUpdate writes the entity back.
        SubInvoiceEntity e = subInvoiceService.selectById(billId);
        UserContext user = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(user.getUserCode());
        e.setCommitUserName(user.getUserName());
        subInvoiceService.saveOrUpdate(e, false);
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // The bill is read before the update, so the message below uses its values from before the
        // rejection.
        SubInvoiceEntity e = subInvoiceService.selectById(billId);
        // The commit and final-approver columns are cleared with explicit set(..., null) calls in
        // the wrapper, so NULL is written to them whatever the entity holds.
        LambdaUpdateWrapper<SubInvoiceEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, billId.longValue());
        if (PlanConstant.SOURCE_TYPE_SUPPLIER.equals(e.getSourceType())) {
            updateWrapper.set(SubInvoiceEntity::getSignState, "0");
        }
        updateWrapper.set(SubInvoiceEntity::getCommitDate, null);
        updateWrapper.set(SubInvoiceEntity::getCommitUserCode, null);
        updateWrapper.set(SubInvoiceEntity::getCommitUserName, null);
        updateWrapper.set(SubInvoiceEntity::getFinalApproveUserId, null);
        updateWrapper.set(SubInvoiceEntity::getFinalApproveUserName, null);
        updateWrapper.set(SubInvoiceEntity::getFinalApproveUserCode, null);
        subInvoiceService.update(updateWrapper);

        // Only the bill's admin id receives the message. The subject carries the bill code and the
        // current time formatted as yyyy-MM-dd HH:mm:ss, and the content names the project,
        // contract and supplier.
        logger.info("分包发票登记审批驳回, 向发票管理员id-{}发送消息", e.getAdminId());
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setSubject("【分包发票登记流程审批驳回】：【" + e.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】需要您审核！");
        StringBuilder content = new StringBuilder();
        content.append("分包发票登记【").append(e.getBillCode()).append("】，【").append(e.getProjectName()).append("】，【")
                .append(e.getContractName()).append("】，【").append(e.getSupplierName()).append("】流程审批驳回，请您处理！");
        parameter.setContent(content.toString());
        parameter.setPcUrl(BASE_HOST + CommonConstants.分包发票登记审核PC详情 + e.getId().toString());
        String[] recIds = {e.getAdminId()};
        parameter.setReceivers(recIds);
        subInvoiceService.sendMsg(parameter, e.getId(), "分包发票登记审批驳回 向发票管理员发送消息");

        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }



    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The check runs only when the incoming state equals the uncommitted code; approvals from
        // any other state skip it and succeed.
        if (BillStateEnum.UNCOMMITED_STATE.getBillStateCode().equals(state)) {
            //校验发票状态，并更新明细上的发票状态
            return checkInvoiceState(billId);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Commit fields are stamped only when the state equals the committed code; the effective
        // date and final approver are stamped from the session user for every state.
        SubInvoiceEntity e = subInvoiceService.selectById(billId);
        UserContext user = sessionManager.getUserContext();
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state)) {
            //更新提交信息
            e.setCommitDate(new Date());
            e.setCommitUserCode(user.getUserCode());
            e.setCommitUserName(user.getUserName());
        }
        //更新生效信息
        e.setEffectiveDate(new Date());
        e.setFinalApproveUserId(user.getUserId());
        e.setFinalApproveUserName(user.getUserName());
        e.setFinalApproveUserCode(user.getUserCode());
        subInvoiceService.saveOrUpdate(e, false);

        // The ERP sync is called after the bill is saved, with the session user's id.
        subInvoiceService.syncToErp(billId, user.getUserId());
        return CommonResponse.success();
    }

    /**
     * Both abstain hooks do nothing and always succeed.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        // Resolves the approver through the same project and employee chain as checkInvoiceState,
        // with the same error messages, but writes nothing.
        SubInvoiceEntity entity = subInvoiceService.selectById(billId);
        CommonResponse<ProjectPoolSetVO> projectResp = projectPoolApi.getById(entity.getProjectId());
        if (!projectResp.isSuccess()) {
            logger.error("根据项目Id-{}获取项目信息失败：{}", entity.getProjectId(), JSONObject.toJSONString(projectResp));
            return CommonResponse.error("操作失败，获取所属项目信息失败！");
        }
        ProjectPoolSetVO project = projectResp.getData();
        if (null == project.getChiefAccountantId()) {
            return CommonResponse.error("项目【" + entity.getProjectName() + "】未查询到对应主管会计信息！");
        }
        JSONArray resp = new JSONArray();
        CommonResponse<EmployeeVO> empResp = employeeApi.getById(project.getChiefAccountantId());
        if (!empResp.isSuccess()) {
            logger.error("根据人员Id-{}获取人员信息失败：{}", project.getChiefAccountantId(), JSONObject.toJSONString(empResp));
            return CommonResponse.error("操作失败，获取项目主管会计人员信息失败！");
        }
        EmployeeVO emp = empResp.getData();
        if (null == emp) {
            return CommonResponse.error("操作失败，未查询到项目对应的主管会计信息！");
        }
        // The result is a one-element array holding the accountant's userId and userName.
        JSONObject obj = new JSONObject();
        obj.put("userId", emp.getId());
        obj.put("userName", emp.getName());
        resp.add(obj);
        return CommonResponse.success("查询成功", resp);
    }

}
