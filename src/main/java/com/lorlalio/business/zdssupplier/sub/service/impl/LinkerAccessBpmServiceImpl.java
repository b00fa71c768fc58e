/*
 * Handles workflow callbacks for a subcontractor contact admission bill, each one loading the bill
 * by id through the access service first. The submit and approval pre-checks run contact
 * uniqueness validation, and the submit, rollback and approval post-steps write statuses to the
 * linked invite. Final approval copies the bill into a contact archive through pushToArchive, may
 * update the supplier's legal person, and syncs to ERP. It then tries to create a tenant and
 * collaboration account. Abstaining is always refused, and approver lookup comes from the
 * supplier's approval list.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupplier.common.utils.EntityUtil;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerAccessEntity;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerAccessService;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerInviteService;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerInviteVO;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.google.common.base.Stopwatch;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("linkerAccess")
public class LinkerAccessBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Source bill type for the attachment copies in pushToArchive; the target type below names the
     * archive side.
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

    @Autowired
    private IEmployeeApi employeeApi;

    /**
     * Uniqueness is checked only on mobile phone and ID card, with the other three criteria passed
     * as null; this method itself returns success whenever validateUnique returns normally.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        LinkerAccessEntity entity = service.selectById(billId);
        SupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
        // 校验联系人唯一性
        linkerService.validateUnique(entity.getMobileLinkPhone(), null, entity.getIdCardId(), null, null);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        LinkerAccessEntity entity = service.selectById(billId);
        LinkerInviteVO inviteVO = new LinkerInviteVO();
        inviteVO.setId(entity.getInviteId());
        // Submission sets invite status "3"; afterHasBpmBack later writes "2" and
        // afterApprovalProcessor writes "6" to the same invite.
        inviteVO.setStatus("3");
        inviteService.updateBillStatus(inviteVO);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        LinkerAccessEntity entity = service.selectById(billId);
        LinkerInviteVO inviteVO = new LinkerInviteVO();
        inviteVO.setId(entity.getInviteId());
        inviteVO.setStatus("2");
        // A rollback also sets flow type "7" on the invite, which the other callbacks leave
        // untouched.
        inviteVO.setFlowType("7");
        inviteService.updateBillStatus(inviteVO);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * Repeats the submit-time uniqueness check, since another contact with the same phone or ID
     * card may have been saved while the bill was in approval.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        LinkerAccessEntity entity = service.selectById(billId);
        //校验联系人唯一性
        linkerService.validateUnique(entity.getMobileLinkPhone(), null, entity.getIdCardId(), null, null);
        return CommonResponse.success();
    }

    /**
     * Any exception, including the BusinessException raised after a failed ERP sync, rolls back
     * the contact disabling, the archive save and the legal person update done earlier in this
     * method.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId,
                                                         Integer state, String billTypeCode) {
        Stopwatch start = Stopwatch.createStarted();
        LinkerAccessEntity entity = service.selectById(billId);
        SupplierEntity supplier = supplierService.selectById(entity.getSupplierId());

        //设置注册联系人为禁用状态
        if(PlanConstant.INTEGER_YES.equals(entity.getUserType())){
            // Picks the supplier's contacts whose userType is INTEGER_YES and whose linkerStatus
            // is INTEGER_NO; only the first match is disabled, and none is touched when the list
            // is empty.
            List<LinkerEntity> linkers = supplier.getLinkerList().stream().filter(item ->
                    (PlanConstant.INTEGER_YES.equals(item.getUserType())
                            && PlanConstant.INTEGER_NO.equals(item.getLinkerStatus()))).collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(linkers))
                linkerService.disableLinker(linkers.get(0).getId());
        }

        // Called on this instance, so it runs inside the transaction already opened for this
        // method; the returned id is passed to the ERP sync and to account generation.
        Long linkerId = pushToArchive(entity, supplier);

        // 针对【法定代表人为新法人】操作，更新供方档案法人信息
        if (null != entity.getUserType() && entity.getUserType() == 1) {
            // Only userType 1 triggers this update: legal_person on the supplier row is
            // overwritten with the bill's user name.
            supplierService.update(new UpdateWrapper<SupplierEntity>().eq("id", entity.getSupplierId())
                    .set("legal_person", entity.getUserName()));
        }

        // 推送ERP供方档案
        String msg = supplierService.syncSupplierChangeToErp(new SupplierSyncErpParamVO(entity.getSupplierId(), linkerId, "linkerAdd", billId, true, entity.getInviterId(), entity.getInviterName()));
        // A non-blank message from the sync means failure, and throwing it aborts the approval
        // callback.
        if (StringUtils.isNotBlank(msg)){
            throw new BusinessException(msg);
        }
        // Failures here are only logged, so the approval still completes and the invite still
        // reaches status "6" even without a tenant or account.
        try {
            // 判断创建租户
            if (!"1".equals(supplier.getCoordination()))
                supplierService.createSupTenant(supplier);
            // 生成协同账号
            linkerService.generateAccount(linkerId,supplier.getTenant());
        } catch (Exception e){
            logger.error("***********分包商d-{}，联系人准入成功，推送ERP成功，联系人id-{}生成协同账号失败！！！", entity.getSupplierId(), linkerId, e);
        }

        //更新邀请状态为已录入已推送ERP
        LinkerInviteVO inviteVO = new LinkerInviteVO();
        inviteVO.setId(entity.getInviteId());
        inviteVO.setStatus("6");
        inviteService.updateBillStatus(inviteVO);
        // elapsed(SECONDS) truncates, so a callback of 1.9 s logs as 1.
        Stopwatch stop = start.stop();
        logger.info("分包联系人准入单id-{}审批通过 回调耗时：{}秒", billId, stop.elapsed(TimeUnit.SECONDS));
        return CommonResponse.success();
    }



    /**
     * Copies matching fields of the bill into a new LinkerVO, then fixes linkerStatus 0,
     * enableStatus 1, changeVersion 0, dateType 0 and sync status "pushing" before saving. The
     * saved contact's id becomes the target bill id for three attachment copies and is returned to
     * the caller.
     */
    @Transactional(rollbackFor = Exception.class)
    public Long pushToArchive(LinkerAccessEntity entity, SupplierEntity supplier){
        LinkerVO save = EntityUtil.clearInvalidEntity(entity, LinkerVO.class);
        save.setAccessId(entity.getId());
        save.setLinkerStatus(0);
        save.setEnableStatus(1);
        save.setChangeVersion(0);
        save.setDateType(0);
        save.setSyncErpStatus("pushing");
        if (null != entity.getInviterId()) {
            // If the inviter lookup fails or returns no data, the create user code is simply left
            // as copied.
            CommonResponse<EmployeeVO> empResp = employeeApi.getById(entity.getInviterId());
            if (empResp.isSuccess() && null != empResp.getData())
                save.setCreateUserCode(empResp.getData().getCode());
        }
        LinkerVO linker = linkerService.saveOrUpdate(save, "false", false, supplier);

        // 复制附件到分包【联系人档案】
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(entity.getId()), sourceBillType,
                "attachMgr", String.valueOf(linker.getId()), targetBillType, "attachMgr");
        // 复制附件到【联系人档案】
        String sourceType = Integer.valueOf(2).equals(entity.getUserType()) ? "agentFile" : "legalPersonFile";
        // userType 2 selects "agentFile"; any other value, null included, selects
        // "legalPersonFile", and the same category name is used on both source and target.
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(entity.getId()), sourceBillType,
                sourceType, String.valueOf(linker.getId()), targetBillType, sourceType);
        // 复制认证材料到【联系人档案】
            attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(entity.getId()), sourceBillType,
                    "certify", String.valueOf(linker.getId()), targetBillType, "certify");
        return linker.getId();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Always returns an error, so abstaining from this bill type is blocked at the pre-step.
        return CommonResponse.error("该单据不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        LinkerAccessEntity entity = service.selectById(billId);
        JSONArray resp = supplierService.getSupplierApprList(entity.getSupplierId());
        // An empty approver list becomes an error response rather than a success with no
        // approvers.
        if(resp.size() == 0)
            return CommonResponse.error("操作失败，该分包商的发展专业或主导专业未设置审核人！");
        return CommonResponse.success(resp);
    }
}
