/*
 * Runs the workflow hooks for a contact admission bill, under the bean name "linkerAccess". Each
 * hook loads the admission by billId through ILinkerAccessService. The pre-submit and pre-approval
 * checks reject a second legal representative for the supplier and delegate name and mobile checks
 * to linkerService. The post-submit, post-withdrawal and post-approval hooks write a status onto
 * the invite the admission came from. Approval also turns the admission into a contact archive,
 * syncs the supplier change to ERP and tries to create an account, while abstaining is always
 * refused.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.business.zdssupplier.common.utils.EntityUtil;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerAccessEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerAccessService;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerInviteService;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerInviteVO;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("linkerAccess")
public class LinkerAccessBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only by afterApprovalProcessor, to record a failed account generation without failing
     * the approval.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * The source and target bill types passed to every attachment copy in pushToArchive, so files
     * move from the admission bill to the archive bill.
     */
    private final static String sourceBillType = BillTypeEnum.分包联系人准入.getCode();
    private final static String targetBillType = BillTypeEnum.分包联系人档案.getCode();
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private ILinkerAccessService service;
    @Autowired
    private ILinkerInviteService inviteService;
    @Autowired
    private ILinkerService linkerService;
    @Autowired
    private ISupplierService supplierService;

    /**
     * The count covers the supplier's existing linkers, not this admission, so the check is
     * "greater than zero": for example, if the supplier already has one linker whose userType is
     * INTEGER_YES, the count is 1 and an admission of the same type is refused.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        LinkerAccessEntity entity = service.selectById(billId);
        // 分包商基本信息
        SupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
        // 联系人类型为法定代表人
        if (PlanConstant.INTEGER_YES.equals(entity.getUserType())) {
            // count() returns a long, and Math.toIntExact throws ArithmeticException if the count
            // exceeds the int range.
            Integer legalNum = Math.toIntExact(supplier.getLinkerList().stream().filter(x -> PlanConstant.INTEGER_YES.equals(x.getUserType())).count());
            if (legalNum > 0) {
                return CommonResponse.error("联系人类型为法定代表人最多只能有一条！");
            }
        }
        // 校验姓名与手机号唯一性
        linkerService.validateUnique(entity.getName(), entity.getMobileLinkPhone());
        return CommonResponse.success();
    }

    /**
     * Sets only the id and the status "3" on the invite VO, leaving the invite's other fields out
     * of the update request.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // 流程提交后，修改邀请函的流程状态
        LinkerAccessEntity entity = service.selectById(billId);
        LinkerInviteVO inviteVO = new LinkerInviteVO();
        inviteVO.setId(entity.getInviteId());
        inviteVO.setStatus("3");
        inviteService.updateBillStatus(inviteVO);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Unlike the post-submit hook, this one also sets flowType "7" alongside status "2" on the
     * same invite.
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // 流程撤回后，修改邀请函的流程状态
        LinkerAccessEntity entity = service.selectById(billId);
        LinkerInviteVO inviteVO = new LinkerInviteVO();
        inviteVO.setId(entity.getInviteId());
        inviteVO.setStatus("2");
        inviteVO.setFlowType("7");
        inviteService.updateBillStatus(inviteVO);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * Runs the same checks as beforeSubmitProcessor, but loads the supplier only when the
     * admission is of the INTEGER_YES user type.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        LinkerAccessEntity entity = service.selectById(billId);
        // 联系人类型为法定代表人
        if (PlanConstant.INTEGER_YES.equals(entity.getUserType())) {
            // 分包商基本信息
            SupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
            Integer legalNum = Math.toIntExact(supplier.getLinkerList().stream().filter(x -> PlanConstant.INTEGER_YES.equals(x.getUserType())).count());
            if (legalNum > 0) {
                return CommonResponse.error("联系人类型为法定代表人最多只能有一条！");
            }
        }
        // 校验姓名与手机号唯一性
        linkerService.validateUnique(entity.getName(), entity.getMobileLinkPhone());
        return CommonResponse.success();
    }

    /**
     * The steps run in a fixed order: archive first, so the ERP sync can be given the new
     * linkerId. A non-blank ERP message throws BusinessException, which under rollbackFor =
     * Exception rolls back this transaction's database writes, including the archive save. Account
     * generation comes after the ERP check, so it only runs once the sync has succeeded.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        LinkerAccessEntity entity = service.selectById(billId);
        // 推送档案
        Long linkerId = pushToArchive(entity);
        // 推送ERP
        String msg = supplierService.syncSupplierChangeToErp(new SupplierSyncErpParamVO(entity.getSupplierId(), linkerId, "linkerAdd", billId, true,entity.getInviterId(),entity.getInviterName()));
        if (StringUtils.isNotBlank(msg)) {
            throw new BusinessException(msg);
        }
        // 生成协同账号
        try {
            // An account failure is caught and logged, so the approval still commits and the
            // invite still moves to status "6".
            linkerService.generateAccount(linkerId);
        } catch (Exception e) {
            logger.error("***********分包商d-{}，联系人准入成功，推送ERP成功，联系人id-{}生成协同账号失败！！！", entity.getSupplierId(), linkerId, e);
        }
        // 流程通过后，修改邀请函的流程状态
        LinkerInviteVO inviteVO = new LinkerInviteVO();
        inviteVO.setId(entity.getInviteId());
        inviteVO.setStatus("6");
        inviteService.updateBillStatus(inviteVO);
        return CommonResponse.success();
    }

    /**
     * Copies the admission's fields into a LinkerVO and saves it through linkerService, then
     * copies three attachment groups from the admission id to the new archive id. It returns the
     * id of the saved linker. Because afterApprovalProcessor calls it on this same instance,
     * Spring's proxy is bypassed, and the method runs inside the caller's transaction. The
     * enableStatus of 1 matters elsewhere: LinkerAccessServiceImpl.validateUnique refuses a new
     * admission whose mobile matches an archive with enableStatus 1.
     */
    @Transactional(rollbackFor = Exception.class)
    public Long pushToArchive(LinkerAccessEntity entity) {
        LinkerVO save = EntityUtil.clearInvalidEntity(entity, LinkerVO.class);
        // 准入对应档案主键
        save.setAccessId(entity.getId());
        // 档案状态
        save.setLinkerStatus(0);
        // 档案启用状态
        save.setEnableStatus(1);
        // 变更版本
        save.setChangeVersion(0);
        // 日常变更明细状态
        save.setDateType(0);
        // 新增对应档案
        LinkerVO linker = linkerService.saveOrUpdate(save, "false", false);
        // 拷贝联系人准入资源文件至联系人档案
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(entity.getId()), sourceBillType, "attachMgr", String.valueOf(linker.getId()), targetBillType, "attachMgr");
        // 按联系人类型拷贝代理人或法定代表人资源文件
        String sourceType = entity.getUserType().intValue() == 2 ? "agentFile" : "legalPersonFile";
        // A userType of 2 copies the "agentFile" group, and any other value copies
        // "legalPersonFile". The same category name is used on both sides of the copy.
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(entity.getId()), sourceBillType, sourceType, String.valueOf(linker.getId()), targetBillType, sourceType);
        // 资格证书
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(entity.getId()), sourceBillType, "certify", String.valueOf(linker.getId()), targetBillType, "certify");
        return linker.getId();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Always returns an error, so approved admissions can never be abstained.
        return CommonResponse.error("该单据不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        // 准入信息
        LinkerAccessEntity entity = service.selectById(billId);
        // 获取分包商审核人清单
        JSONArray resp = supplierService.getSupplierApprList(entity.getSupplierId());
        // An empty approver list makes the hook return an error instead of an empty success.
        if (resp.size() == 0){
            return CommonResponse.error("操作失败，该分包商的发展专业或主导专业未设置审核人！");
        }
        return CommonResponse.success(resp);
    }

}
