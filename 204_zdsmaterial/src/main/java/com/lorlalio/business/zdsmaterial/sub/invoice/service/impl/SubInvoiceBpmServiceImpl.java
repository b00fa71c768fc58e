/*
 * Supplies the workflow callbacks for subcontract invoice bills, registered as the Spring bean
 * "subInvoice". Before a bill is submitted, or approved straight from the uncommitted state,
 * checkInvoiceState checks it against other bills and against ERP invoice records. That check also
 * records the project's chief accountant on the bill and marks each detail line normal or
 * abnormal. Later callbacks stamp commit and final-approval data from the current session, clear
 * that data when a bill is sent back, and push an approved bill to ERP. queryApproveUser offers
 * that same chief accountant as the single candidate approver.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.service.impl;

import cn.hutool.json.JSONArray;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceService;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceDetailService;
import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceService;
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
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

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
    /**
     * Supplies the current user context whose id, code and name the after-submit and
     * after-approval callbacks stamp onto the bill.
     */
    @Autowired
    private SessionManager sessionManager;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return checkInvoiceState(billId);
    }

    /**
     * Returns the first failure as an error response, except the competing-bill check, which
     * throws BusinessException instead. A bill with no detail lines skips everything after that
     * check and succeeds.
     */
    private CommonResponse<String> checkInvoiceState(Long billId) {
        SubInvoiceEntity entity = subInvoiceService.selectById(billId);
        // Only supplier-sourced bills get the competing-bill check: another bill with the same
        // source_id, sign_state "1" and a committed, approving or passed state makes it throw, and
        // the bill itself is excluded by id.
        if (PlanConstant.SOURCE_TYPE_SUPPLIER.equals(entity.getSourceType())) {
            QueryWrapper<SubInvoiceEntity> query = new QueryWrapper<>();
            query.eq("source_id", entity.getSourceId());
            query.eq("sign_state", "1");
            query.ne("id", entity.getId());
            query.in("bill_state", new Integer[]{BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()});
            List<SubInvoiceEntity> dbList = subInvoiceService.list(query);
            if (CollectionUtils.isNotEmpty(dbList)) {
                // Bill ids are logged for diagnosis, while the thrown message lists the bill codes
                // of the competing bills.
                logger.error("分包发票登记单据-{}id-{}确认操作失败，存在重复发票号且审核中/已审核的单据【ids-{}】", entity.getBillCode(), entity.getId(), StringUtils.join(dbList.stream().map(BaseEntity::getId).collect(Collectors.toSet()), ","));
                throw new BusinessException("操作失败，存在发票号相同且已提交审核的单据【" + StringUtils.join(dbList.stream().map(SubInvoiceEntity::getBillCode).collect(Collectors.toSet()), ",") + "】");
            }
        }
        if(CollectionUtils.isNotEmpty(entity.getDetailList())){
            // Collects the distinct non-blank invoice numbers of the detail lines; a set removes
            // duplicates before they are copied into a list for the ERP lookup.
            List<String> numbers = new ArrayList<>(entity.getDetailList().stream().filter(item -> {
                return StringUtils.isNotBlank(item.getInvoiceNumber());
            }).map(SubInvoiceDetailEntity::getInvoiceNumber).collect(Collectors.toSet()));
            Set<String> quoteNumberList = new HashSet<>();

            //判断是否被引用
            if(CollectionUtils.isNotEmpty(numbers)){
                // Any ERP invoice with one of these numbers and quote flag "1" counts as
                // referenced. The check then fails, listing those numbers, before any status check
                // or write-back takes place.
                List<ErpInvoiceEntity> list = erpInvoiceService.getAllByInvoiceNums(numbers);
                logger.info("分包: 根据发票号：{}, EL查询到发票数：{}", JSONObject.toJSONString(numbers), list.size());
                for(ErpInvoiceEntity e : list){
                    logger.info("分包发票id-{},number-{}, ERP引用标识：{}", e.getId(),e.getNumber(),e.getErpQuoteFlag());
                    if("1".equals(e.getErpQuoteFlag())){
                        quoteNumberList.add(e.getNumber());
                    }
                }
                if(CollectionUtils.isNotEmpty(quoteNumberList)){
                    return CommonResponse.error("操作失败，号码为[" + quoteNumberList.stream().collect(Collectors.joining(","))+ "]的发票已被引用");
                }
            }

            // Takes the ERP ids of all detail lines, duplicates included, and matches them against
            // the sourceId of ERP rows.
            List<String> invIdList = entity.getDetailList().stream()
                    .map(SubInvoiceDetailEntity::getErpId)
                    .collect(Collectors.toList());
            // 查询erp发票数据
            LambdaQueryWrapper<ErpInvoiceEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.in(ErpInvoiceEntity::getSourceId, invIdList);
            List<ErpInvoiceEntity> invoiceEntities = erpInvoiceService.list(queryWrapper);
            // 正常状态的
            Set<String> rightSet = new HashSet<>();
            // 异常状态的
            Set<String> errSet = new HashSet<>();
            Set<String> errNumSet = new HashSet<>();
            // An ERP row with status code "0" puts its sourceId in rightSet. Any other status puts
            // the sourceId in errSet and the ERP number in errNumSet. An id that has rows of both
            // kinds lands in both sets.
            if (CollectionUtils.isNotEmpty(invoiceEntities)) {
                for (ErpInvoiceEntity invoiceEntity : invoiceEntities) {
                    if ("0".equals(invoiceEntity.getStatusCode())) {
                        rightSet.add(invoiceEntity.getSourceId());
                    } else {
                        errSet.add(invoiceEntity.getSourceId());
                        errNumSet.add(invoiceEntity.getNumber());
                    }
                }
            }
            // A detail line without a status-"0" ERP row is also abnormal, which covers lines with
            // no ERP match at all. Example: details A, B and C, with ERP rows A at status "0", B
            // at another status and none for C, give rightSet {A}, errSet {B, C}, and errNumSet
            // holding B's ERP number and C's detail number.
            for (SubInvoiceDetailEntity detail : entity.getDetailList()) {
                if (!rightSet.contains(detail.getErpId())) {
                    errSet.add(detail.getErpId());
                    errNumSet.add(detail.getInvoiceNumber());
                }
            }

            //调用项目查询接口，获取主管会计id
            CommonResponse<ProjectPoolSetVO> projectResp = projectPoolApi.getById(entity.getProjectId());
            // The check fails if the project call fails, if the project has no chief accountant
            // id, or if the employee call fails or returns no data.
            if( !projectResp.isSuccess()){
                logger.error("根据项目Id-{}获取项目信息失败：{}", entity.getProjectId(), JSONObject.toJSONString(projectResp));
                return CommonResponse.error("操作失败，获取所属项目信息失败！");
            }
            ProjectPoolSetVO project = projectResp.getData();
            if(null ==project.getChiefAccountantId()){
                return CommonResponse.error("项目【"+ entity.getProjectName()+"】未查询到对应主管会计信息！");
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
            //回写人员信息
            LambdaUpdateWrapper<SubInvoiceEntity> mainUpdate = new LambdaUpdateWrapper<>();
            mainUpdate.eq(SubInvoiceEntity::getId, entity.getId());
            mainUpdate.set(SubInvoiceEntity::getChiefAccountantId, emp.getId());
            mainUpdate.set(SubInvoiceEntity::getChiefAccountantName, emp.getName());
            subInvoiceService.update(mainUpdate);

            // 正常状态发票
            if (CollectionUtils.isNotEmpty(rightSet)) {
                // The update filters only on ERP id, so it reaches every detail row that carries
                // one of the listed ids.
                LambdaUpdateWrapper<SubInvoiceDetailEntity> update = new LambdaUpdateWrapper<>();
                update.in(SubInvoiceDetailEntity::getErpId, new ArrayList<>(rightSet));
                update.set(SubInvoiceDetailEntity::getInvoiceState,"正常");
                subInvoiceDetailService.update(update);
            }
            // 异常状态发票，更新发票状态标识
            if (CollectionUtils.isNotEmpty(errSet)) {
                // Abnormal rows are marked after the normal ones, so an id present in both sets
                // ends up as abnormal. The check then fails, listing the numbers in errNumSet.
                LambdaUpdateWrapper<SubInvoiceDetailEntity> update = new LambdaUpdateWrapper<>();
                update.in(SubInvoiceDetailEntity::getErpId, new ArrayList<>(errSet));
                update.set(SubInvoiceDetailEntity::getInvoiceState, "异常");
                subInvoiceDetailService.update(update);
                return CommonResponse.error("号码为[" + StringUtils.join(errNumSet, ",") + "]的发票状态不是正常状态，无法启动流程！");
            }
        }

        // Reached when the bill has no detail lines, or when every detail line matched a
        // status-"0" ERP row and no number is referenced.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Reloads the bill and records the current time and the session user's code and name as
        // the committer.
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
        // Puts a sent-back bill back to pending submission in one update. Commit and
        // final-approver fields are set to null.
        SubInvoiceEntity e = subInvoiceService.selectById(billId);
        LambdaUpdateWrapper<SubInvoiceEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(SubInvoiceEntity::getId, billId);
        // 退转为待提交状态,需要更新标识
        if (PlanConstant.SOURCE_TYPE_SUPPLIER.equals(e.getSourceType())) {
            // Resetting sign_state to "0" also takes a supplier-sourced bill out of the
            // competing-bill query in checkInvoiceState.
            updateWrapper.set(SubInvoiceEntity::getSignState, "0");
        }
        // commit重置
        updateWrapper.set(SubInvoiceEntity::getCommitDate, null);
        updateWrapper.set(SubInvoiceEntity::getCommitUserCode, null);
        updateWrapper.set(SubInvoiceEntity::getCommitUserName, null);
        // final重置
        updateWrapper.set(SubInvoiceEntity::getFinalApproveUserId, null);
        updateWrapper.set(SubInvoiceEntity::getFinalApproveUserName, null);
        updateWrapper.set(SubInvoiceEntity::getFinalApproveUserCode, null);
        subInvoiceService.update(updateWrapper);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The invoice check runs only when the incoming state is the uncommitted state; any other
        // state passes without it.
        if (BillStateEnum.UNCOMMITED_STATE.getBillStateCode().equals(state)) {
            return checkInvoiceState(billId);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Commit data is stamped only when the incoming state is the committed state. The
        // effective date and the final approver are always set from the session user.
        SubInvoiceEntity e = subInvoiceService.selectById(billId);
        UserContext user = sessionManager.getUserContext();
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state)) {
            e.setCommitDate(new Date());
            e.setCommitUserCode(user.getUserCode());
            e.setCommitUserName(user.getUserName());
        }
        e.setEffectiveDate(new Date());
        e.setFinalApproveUserId(user.getUserId());
        e.setFinalApproveUserName(user.getUserName());
        e.setFinalApproveUserCode(user.getUserCode());
        subInvoiceService.saveOrUpdate(e, false);
        // The bill is saved with its approval data before syncToErp is called with the bill id and
        // the approving user's id.
        subInvoiceService.syncToErp(billId, user.getUserId());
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

    /**
     * 由工作流调用选择审批人时获取可选择的人
     */
    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        // Repeats the chief accountant lookup of checkInvoiceState without writing anything. On
        // success it returns a one-element array holding that employee's userId and userName.
        SubInvoiceEntity entity = subInvoiceService.selectById(billId);
        //调用项目查询接口，获取主管会计id
        CommonResponse<ProjectPoolSetVO> projectResp = projectPoolApi.getById(entity.getProjectId());
        if( !projectResp.isSuccess()){
            logger.error("根据项目Id-{}获取项目信息失败：{}", entity.getProjectId(), JSONObject.toJSONString(projectResp));
            return CommonResponse.error("操作失败，获取所属项目信息失败！");
        }
        ProjectPoolSetVO project = projectResp.getData();
        if(null ==project.getChiefAccountantId()){
            return CommonResponse.error("项目【"+ entity.getProjectName()+"】未查询到对应主管会计信息！");
        }
        JSONArray resp = new JSONArray();
        CommonResponse<EmployeeVO> empResp = employeeApi.getById(project.getChiefAccountantId());
        if(!empResp.isSuccess()){
            logger.error("根据人员Id-{}获取人员信息失败：{}", project.getChiefAccountantId(), JSONObject.toJSONString(empResp));
            return CommonResponse.error("操作失败，获取项目主管会计人员信息失败！");
        }
        EmployeeVO emp = empResp.getData();
        if(null == emp){
            return CommonResponse.error("操作失败，未查询到项目对应的主管会计信息！");
        }
        JSONObject obj = new JSONObject();
        obj.put("userId", emp.getId());
        obj.put("userName", emp.getName());
        resp.add(obj);
        return CommonResponse.success("查询成功", resp);
    }
}
