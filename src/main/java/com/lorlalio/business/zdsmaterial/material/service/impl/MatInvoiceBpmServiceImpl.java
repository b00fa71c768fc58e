/*
 * Links a purchase invoice registration bill to a generic approval workflow by implementing the
 * framework's callback interface, under the bean name "matInvoice". Before submission, and before
 * approval of an uncommitted bill, checkInvoiceState loads the bill and rejects it in several
 * cases: another signed bill from the same supplier source is already in or past review; ERP marks
 * one of its invoice numbers as referenced; or an invoice's ERP status is not normal. Along the
 * way it stores the project's chief accountant on the bill. After submission or approval the bill
 * is stamped with the session user, and approval also syncs it to ERP and emails the operator. A
 * rejection clears those stamps and notifies the invoice administrator.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.zdsmaterial.cloudstore.constants.CommonConstants;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceService;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceDetailService;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceService;
import com.lorlalio.business.zdsmaterial.util.DateUtil;
import com.lorlalio.business.zdsmaterial.util.MsgSendUtil;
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

@Service("matInvoice")
public class MatInvoiceBpmServiceImpl implements ICommonBusinessService {
    /**
     * Used for the diagnostic logs written when duplicates, ERP lookups or remote calls fail.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IMatInvoiceService matInvoiceService;
    @Autowired
    private MsgSendUtil msgSendUtil;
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
    /**
     * Host prefix taken from configuration; it forms the absolute PC link sent to the invoice
     * administrator when a bill is rejected.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    /**
     * Runs the full invoice check before the bill enters the workflow; its error response, or the
     * exception thrown for duplicates, stops the submission.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return checkInvoiceState(billId);
    }

    /**
     * Validates a bill and prepares it for approval, returning success only when every check
     * passes. Steps run in this order: duplicate-bill check (supplier source only), ERP reference
     * check, ERP status classification, chief accountant lookup, then persisting the chief
     * accountant and detail states. If the detail list is empty, only the duplicate check runs and
     * success is returned without assigning a chief accountant.
     */
    private CommonResponse<String> checkInvoiceState(Long billId) {
        MatInvoiceEntity entity = matInvoiceService.selectById(billId);
        // The duplicate check applies only to supplier-sourced bills, because only they carry a
        // source id and sign state to match against.
        if (PlanConstant.SOURCE_TYPE_SUPPLIER.equals(entity.getSourceType())) {
            QueryWrapper<MatInvoiceEntity> query = new QueryWrapper<>();
            query.eq("source_id", entity.getSourceId());
            query.eq("sign_state", "1");
            query.ne("id", entity.getId());
            // Looks for other bills from the same source with sign state "1" whose state is
            // committed, approving or passed; excluding this bill's own id stops it from matching
            // itself.
            query.in("bill_state", BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode());
            List<MatInvoiceEntity> dbList = matInvoiceService.list(query);
            // Unlike the later checks, a duplicate throws a BusinessException rather than
            // returning an error response, and the message lists the bill codes of the conflicting
            // bills.
            if (CollectionUtils.isNotEmpty(dbList)) {
                logger.error("采购发票登记单据-{}id-{}确认操作失败，存在重复发票号且审核中/已审核的单据【ids-{}】", entity.getBillCode(), entity.getId(), StringUtils.join(dbList.stream().map(BaseEntity::getId).collect(Collectors.toSet()), ","));
                throw new BusinessException("操作失败，存在发票号相同且已提交审核的单据【" + StringUtils.join(dbList.stream().map(MatInvoiceEntity::getBillCode).collect(Collectors.toSet()), ",") + "】");
            }
        }

        if (CollectionUtils.isNotEmpty(entity.getDetailList())) {
            // Blank invoice numbers are dropped and the rest are deduplicated through a Set before
            // the ERP lookup, so two details sharing number A yield a single query value.
            List<String> numbers = new ArrayList<>(entity.getDetailList().stream().filter(item -> StringUtils.isNotBlank(item.getInvoiceNumber())).map(MatInvoiceDetailEntity::getInvoiceNumber).collect(Collectors.toSet()));
            if (CollectionUtils.isNotEmpty(numbers)) {
                List<ErpInvoiceEntity> list = erpInvoiceService.getAllByInvoiceNums(numbers);
                logger.info("采购: 根据发票号：{}, EL查询到发票数：{}", JSONObject.toJSONString(numbers), list.size());
                Set<String> quoteNumList = new HashSet<>(); //发票已引用
                for (ErpInvoiceEntity e : list) {
                    logger.info("采购发票id-{},number-{}, ERP引用标识：{}", e.getId(), e.getNumber(), e.getErpQuoteFlag());
                    // An ERP quote flag of "1" means that ERP has already referenced the invoice.
                    // Any such number ends the check at once, before detail states or the chief
                    // accountant are written.
                    if ("1".equals(e.getErpQuoteFlag())) {
                        quoteNumList.add(e.getNumber());
                    }
                }
                if (CollectionUtils.isNotEmpty(quoteNumList)) {
                    return CommonResponse.error("操作失败，号码为[" + quoteNumList.stream().collect(Collectors.joining(",")) + "]的发票已被引用");
                }
            }

            //更新发票明细的发票状态：ERP中状态码为0的是正常，其余或在ERP中不存在的是异常

            List<String> invIdList = entity.getDetailList().stream().map(MatInvoiceDetailEntity::getErpId).collect(Collectors.toList());
            // Matches ERP records by their source id against the detail ERP ids, the key used for
            // every state update further on.
            LambdaQueryWrapper<ErpInvoiceEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.in(ErpInvoiceEntity::getSourceId, invIdList);
            List<ErpInvoiceEntity> invoiceEntities = erpInvoiceService.list(queryWrapper);
            Set<String> rightSet = new HashSet<>();
            Set<String> errSet = new HashSet<>();
            Set<String> errNumSet = new HashSet<>();
            if (CollectionUtils.isNotEmpty(invoiceEntities)) {
                for (ErpInvoiceEntity invoiceEntity : invoiceEntities) {
                    // Only status code "0" counts as normal. For example, ERP records with codes
                    // "0" and "2" put the first source id into rightSet, and put the second id and
                    // its number into the error sets.
                    if ("0".equals(invoiceEntity.getStatusCode())) {
                        rightSet.add(invoiceEntity.getSourceId());
                    } else {
                        errSet.add(invoiceEntity.getSourceId());
                        errNumSet.add(invoiceEntity.getNumber());
                    }
                }
            }
            // A detail whose ERP id matched no normal ERP record counts as abnormal too, and its
            // number is listed in the error message below.
            for (MatInvoiceDetailEntity detail : entity.getDetailList()) {
                if (!rightSet.contains(detail.getErpId())) {
                    errSet.add(detail.getErpId());
                    errNumSet.add(detail.getInvoiceNumber());
                }
            }
            //查询项目主管会计信息
            CommonResponse<ProjectPoolSetVO> projectResp = projectPoolApi.getById(entity.getProjectId());
            // A failed project lookup is logged with the whole response and returned as an error,
            // so the bill cannot proceed without project data.
            if (!projectResp.isSuccess()) {
                logger.error("根据项目Id-{}获取项目信息失败：{}", entity.getProjectId(), JSONObject.toJSONString(projectResp));
                return CommonResponse.error("操作失败，获取所属项目信息失败！");
            }
            ProjectPoolSetVO project = projectResp.getData();
            // The project must name a chief accountant; this id is the key for the employee lookup
            // below.
            if (null == project.getChiefAccountantId()) {
                return CommonResponse.error("项目【" + entity.getProjectName() + "】未查询到对应主管会计信息！");
            }
            CommonResponse<EmployeeVO> empResp = employeeApi.getById(project.getChiefAccountantId());
            if (!empResp.isSuccess()) {
                logger.error("根据人员Id-{}获取人员信息失败：{}", project.getChiefAccountantId(), JSONObject.toJSONString(empResp));
                return CommonResponse.error("操作失败，获取项目主管会计人员信息失败！");
            }
            EmployeeVO emp = empResp.getData();
            // A successful response that carries no employee is still refused, because the chief
            // accountant's id and name are needed for the bill and as approver.
            if (null == emp) {
                return CommonResponse.error("操作失败，未查询到项目对应的主管会计信息！");
            }

            //更新主表主管会计信息
            LambdaUpdateWrapper<MatInvoiceEntity> mainUpdate = new LambdaUpdateWrapper<>();
            // The chief accountant is written to the bill before detail states are checked, so
            // this update is issued even when abnormal invoices later produce an error response.
            mainUpdate.eq(BaseEntity::getId, entity.getId());
            mainUpdate.set(MatInvoiceEntity::getChiefAccountantId, emp.getId());
            mainUpdate.set(MatInvoiceEntity::getChiefAccountantName, emp.getName());
            matInvoiceService.update(mainUpdate);

            //更新明细发票状态
            if (CollectionUtils.isNotEmpty(rightSet)) {
                // Every detail whose ERP id matched a record with status "0" is marked normal in a
                // single update.
                LambdaUpdateWrapper<MatInvoiceDetailEntity> update = new LambdaUpdateWrapper<>();
                update.in(MatInvoiceDetailEntity::getErpId, new ArrayList<>(rightSet));
                update.set(MatInvoiceDetailEntity::getInvoiceState, "正常");
                matInvoiceDetailService.update(update);
            }
            // Abnormal details are marked before the error is returned. This lets the stored
            // invoice state show why the workflow could not start, listing the numbers collected
            // from ERP and from unmatched details.
            if (CollectionUtils.isNotEmpty(errSet)) {
                LambdaUpdateWrapper<MatInvoiceDetailEntity> update = new LambdaUpdateWrapper<>();
                update.in(MatInvoiceDetailEntity::getErpId, new ArrayList<>(errSet));
                update.set(MatInvoiceDetailEntity::getInvoiceState, "异常");
                matInvoiceDetailService.update(update);
                return CommonResponse.error("号码为[" + StringUtils.join(errNumSet, ",") + "]的发票状态不是正常状态，无法启动流程！");
            }
        }

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Records when and by whom the bill was submitted, reading the user from the current
        // session, then saves the whole entity.
        MatInvoiceEntity e = matInvoiceService.selectById(billId);
        UserContext user = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(user.getUserCode());
        e.setCommitUserName(user.getUserName());
        matInvoiceService.saveOrUpdate(e, false);
        return CommonResponse.success();
    }

    /**
     * No check is needed before a rejection.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Undoes the effects of submission and approval when the workflow sends the bill back, then
     * notifies the invoice administrator.
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        MatInvoiceEntity e = matInvoiceService.selectById(billId);
        LambdaUpdateWrapper<MatInvoiceEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, billId.longValue());
        // Resetting sign state to "0" for supplier bills takes the bill out of the duplicate query
        // in checkInvoiceState, so another bill with the same source can then be submitted.
        if (PlanConstant.SOURCE_TYPE_SUPPLIER.equals(e.getSourceType())) {
            updateWrapper.set(MatInvoiceEntity::getSignState, "0");
        }
        // Clears the commit and final-approver stamps set by afterSubmitProcessor and
        // afterApprovalProcessor.
        updateWrapper.set(MatInvoiceEntity::getCommitDate, null);
        updateWrapper.set(MatInvoiceEntity::getCommitUserCode, null);
        updateWrapper.set(MatInvoiceEntity::getCommitUserName, null);
        updateWrapper.set(MatInvoiceEntity::getFinalApproveUserId, null);
        updateWrapper.set(MatInvoiceEntity::getFinalApproveUserName, null);
        updateWrapper.set(MatInvoiceEntity::getFinalApproveUserCode, null);
        matInvoiceService.update(updateWrapper);
        logger.info("采购发票登记审批驳回, 向发票管理员id-{}发送消息", e.getAdminId());
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setSubject("【采购发票登记流程审批驳回】：【" + e.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】需要您处理！！");
        StringBuilder content = new StringBuilder();
        content.append("采购发票登记【").append(e.getBillCode()).append("】，【").append(e.getProjectName()).append("】，【").append(e.getContractName()).append("】，【").append(e.getSupplierName()).append("】流程审批驳回，请您处理！");
        parameter.setContent(content.toString());
        // The link joins the configured host, a fixed detail-page path and the bill id, so the
        // administrator opens this bill directly.
        parameter.setPcUrl(BASE_HOST + CommonConstants.物资发票登记审核PC详情 + e.getId().toString());
        // The bill's administrator is the only receiver.
        String[] recIds = {e.getAdminId()};
        parameter.setReceivers(recIds);
        matInvoiceService.sendMsg(parameter, e.getId(), "采购发票登记审批驳回 向发票管理员发送消息");
        return CommonResponse.success();
    }

    /**
     * No check is needed before an in-approval rejection.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * The invoice check runs only when the incoming state equals the uncommitted code, meaning
     * approval starts straight from a bill that was never submitted; bills that are already
     * submitted were checked by beforeSubmitProcessor.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        if (BillStateEnum.UNCOMMITED_STATE.getBillStateCode().equals(state)) {
            return checkInvoiceState(billId);
        }
        return CommonResponse.success();
    }

    /**
     * Completes an approved bill: it stamps the approver, syncs the bill to ERP and emails the
     * operator.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        MatInvoiceEntity e = matInvoiceService.selectById(billId);
        UserContext user = sessionManager.getUserContext();
        // When the incoming state is committed, the bill skipped a separate submission step, so
        // commit details are filled here as well.
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state)) {
            e.setCommitDate(new Date());
            e.setCommitUserCode(user.getUserCode());
            e.setCommitUserName(user.getUserName());
        }
        // The effective date and final approver are always the current session user and time, and
        // they are saved before the ERP sync runs.
        e.setEffectiveDate(new Date());
        e.setFinalApproveUserId(user.getUserId());
        e.setFinalApproveUserName(user.getUserName());
        e.setFinalApproveUserCode(user.getUserCode());
        matInvoiceService.saveOrUpdate(e, false);

        //审核通过，同步至ERP
        matInvoiceService.syncToErp(billId, user.getUserId());

        // 审核通过发送邮件给操作人
        StringBuilder content = new StringBuilder();
        // The email body names the operator, supplier, creation date, bill code, contract and
        // project.
        content.append(e.getOperateName() + "，您好！\n"
                + e.getSupplierName()
                + "在 "
                + DateFormatUtil.formatDate("yyyy-MM-dd", e.getCreateTime())
                + " 录入的发票登记（代理代工）已通过审批！\n");
        content.append(
                "单据编码：" + e.getBillCode() + "；合同名称：" + e.getContractName() + "；项目名称：" + e.getProjectName() + "。");

        StringBuilder subject = new StringBuilder();
        subject.append("【发票登记】，【" + e.getBillCode() + "】，【" + DateUtil.formatSeconds(new Date()) + "】审批已通过！");

        // This link is a relative front-end route that carries the bill id, operator id and tenant
        // id as query parameters.
        String pcUrl = "ejc-zdsmaterial-frontend/#/matInvoice?id=" + e.getId() + "&userid=" + e.getOperateId() + "&tenantId=" + e.getTenantId();
        // The single receiver is the operator's id; "notice" is passed as the message type.
        msgSendUtil.sendEmail(new String[]{String.valueOf(e.getOperateId())},
                "notice",
                subject.toString(),
                content.toString(), null, pcUrl);
        return CommonResponse.success();
    }

    /**
     * No action is taken before abstaining.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * No action is taken after abstaining.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Supplies the next approver: it resolves the bill's project, then the project's chief
     * accountant, using the same lookups and errors as checkInvoiceState.
     */
    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        MatInvoiceEntity entity = matInvoiceService.selectById(billId);
        //查询项目主管会计信息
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
        // As in checkInvoiceState, a missing employee is refused with an error response.
        EmployeeVO emp = empResp.getData();
        if (null == emp) {
            return CommonResponse.error("操作失败，未查询到项目对应的主管会计信息！");
        }
        // The response is a one-element array holding an object with the userId and userName
        // fields that the workflow reads as the approver.
        JSONObject obj = new JSONObject();
        obj.put("userId", emp.getId());
        obj.put("userName", emp.getName());
        resp.add(obj);
        return CommonResponse.success("查询成功", resp);
    }
}
