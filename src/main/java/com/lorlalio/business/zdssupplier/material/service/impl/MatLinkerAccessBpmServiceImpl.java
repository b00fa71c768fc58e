/*
 * Handles the workflow lifecycle callbacks for a materials supplier contact admission bill:
 * submit, reject, approve and abandon-approval. Each callback first loads the admission entity by
 * bill id. Submit and pre-approval check that the contact's name and mobile phone are unique.
 * Submit, reject and approval each write a new status onto the linked invitation. Approval, in one
 * transaction, may disable the supplier's current legal representative, writes the contact into
 * the archive through pushToArchive, syncs the change to ERP and tries to create collaboration
 * accounts. queryApproveUser derives approvers from the supplier's supplied material categories.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsmaterial.material.api.IZDSMatSupManagerApi;
import com.lorlalio.business.zdsmaterial.material.vo.MatSupplierManagerVO;
import com.lorlalio.business.zdssupplier.common.utils.EntityUtil;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerAccessEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierMaterialInfoEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerAccessService;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerInviteService;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerInviteVO;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.google.common.base.Stopwatch;

import java.util.Collections;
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

/**
 * 物资联系人准入 生命周期回调
 */
@Service("matLinkerAccess")
public class MatLinkerAccessBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Source and target bill type codes for copying attachments from the admission bill to the
     * contact archive record in pushToArchive.
     */
    private static final String sourceBillType = BillTypeEnum.物资联系人准入.getCode();

    private static final String targetBillType = BillTypeEnum.物资联系人档案.getCode();

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IMatLinkerAccessService service;

    @Autowired
    private IMatLinkerInviteService inviteService;

    @Autowired
    private IMatLinkerService linkerService;

    @Autowired
    private IMatSupplierService supplierService;

    @Autowired
    private IZDSMatSupManagerApi izdsMatSupManagerApi;

    @Autowired
    private IEmployeeApi employeeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The same name and mobile phone check through validateUnique runs again in
        // beforeApprovalProcessor, so it is applied both at submission and just before approval.
        MatLinkerAccessEntity entity = service.selectById(billId);
        MatSupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
        // 校验联系人不能重复
        linkerService.validateUnique(entity.getName(), entity.getMobileLinkPhone());

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        MatLinkerAccessEntity entity = service.selectById(billId);
        // 更新邀请函状态
        MatLinkerInviteVO inviteVO = new MatLinkerInviteVO();
        inviteVO.setId(entity.getInviteId());
        // Submission writes status code 3 to the invitation, rejection writes 2 and approval
        // writes 6, so the invitation follows the admission bill through its states.
        inviteVO.setStatus("3");
        inviteService.updateBillStatus(inviteVO);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Callbacks that only return success put no condition on the transition, so rejection and
        // in-approval return are never blocked here.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        MatLinkerAccessEntity entity = service.selectById(billId);
        // 准入单驳回，邀请函也驳回
        MatLinkerInviteVO inviteVO = new MatLinkerInviteVO();
        inviteVO.setId(entity.getInviteId());
        inviteVO.setStatus("2");
        // Only the rejection path also sets flowType, here to 7, alongside the status.
        inviteVO.setFlowType("7");
        inviteService.updateBillStatus(inviteVO);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Re-reads the admission before approval so the uniqueness check uses its current name and
        // phone.
        MatLinkerAccessEntity entity = service.selectById(billId);
        // 校验联系人不能重复
        linkerService.validateUnique(entity.getName(), entity.getMobileLinkPhone());

        return CommonResponse.success();
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Times the whole approval callback; elapsed is logged in whole seconds, so a 1.9 second
        // run logs 1.
        Stopwatch start = Stopwatch.createStarted();
        MatLinkerAccessEntity entity = service.selectById(billId);
        MatSupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
        // 准入的联系人为法定代表人时，禁用供应商下原有的法定代表人
        if (PlanConstant.INTEGER_YES.equals(entity.getUserType())) {
            // Collects the supplier's contacts whose userType equals INTEGER_YES and whose
            // linkerStatus equals INTEGER_NO.
            List<MatLinkerEntity> linkers = supplier.getLinkerList().stream()
                // 法定代表人
                .filter(item -> PlanConstant.INTEGER_YES.equals(item.getUserType()))
                // 未禁用
                .filter(item -> PlanConstant.INTEGER_NO.equals(item.getLinkerStatus())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(linkers)) {
                // Only the first matching contact is disabled; if several match, the rest keep
                // their status.
                linkerService.disableLinker(linkers.get(0).getId());
            }
        }
        // 维护物资联系人
        Long linkerId = pushToArchive(entity, supplier);
        // 当法人为上传的法人时，则更新成法人
        if (null != entity.getUserType() && entity.getUserType() == 1) {
            // The null check guards the unboxing in userType == 1; when it passes, the supplier's
            // legal_person column is overwritten with the admission's user name.
            supplierService.update(new UpdateWrapper<MatSupplierEntity>().eq("id", entity.getSupplierId())
                .set("legal_person", entity.getUserName()));
        }
        // 推送至ERP
        String msg = supplierService.syncSupplierChangeToErp(new SupplierSyncErpParamVO(entity.getSupplierId(), linkerId, "linkerAdd",
            billId, true, entity.getInviterId(), entity.getInviterName()));
        // A non-blank message from the ERP sync is raised as a BusinessException, so the
        // invitation is not updated; with rollbackFor Exception, the archive write and any
        // disabling roll back when the call goes through the Spring transactional proxy.
        if (StringUtils.isNotBlank(msg)) {
            throw new BusinessException(msg);
        }
        // 协同账号生成
        try {
            // A tenant is created first only when the supplier's coordination flag is not "1";
            // then an account is made for the new contact under supplier.getTenant().
            if (!"1".equals(supplier.getCoordination())) {
                supplierService.createSupTenant(supplier);
            }
            linkerService.createSupAccount(linkerId, supplier.getTenant());
        } catch (Exception e) {
            // Account creation failures are only logged, so they neither roll back the approval
            // nor stop the invitation update below.
            logger.error("***********供应商id-{}，联系人准入成功，推送ERP成功，联系人id-{}生成协同账号失败！！！", entity.getSupplierId(), linkerId, e);
        }
        // 更新邀请函状态
        MatLinkerInviteVO inviteVO = new MatLinkerInviteVO();
        inviteVO.setId(entity.getInviteId());
        // Reached only after the archive write and ERP sync succeed.
        inviteVO.setStatus("6");
        inviteService.updateBillStatus(inviteVO);
        Stopwatch end = start.stop();
        logger.info("物资联系人准入单id-{}审批通过回调完成，耗时：{}秒", billId, end.elapsed(TimeUnit.SECONDS));
        return CommonResponse.success();
    }

    /**
     * 维护到联系人档案
     */
    @Transactional(rollbackFor = Exception.class)
    public Long pushToArchive(MatLinkerAccessEntity entity, MatSupplierEntity supplier) {

        // Builds the archive VO from the admission entity through EntityUtil.clearInvalidEntity,
        // then overrides the fields below.
        MatLinkerVO save = EntityUtil.clearInvalidEntity(entity, MatLinkerVO.class);
        // 关联准入id
        save.setAccessId(entity.getId());
        // 是否禁用：待启用
        save.setLinkerStatus(2);
        // enableStatus 1 is set together with linkerStatus 2 on every new archive record.
        save.setEnableStatus(1);
        // 设置初始版本信息
        save.setChangeVersion(0);
        save.setDateType(0);
        // 标识为推送ERP中
        save.setSyncErpStatus("pushing");
        // 邀请人id不为空时，查询邀请人的人员信息，获取邀请人编码
        if(null != entity.getInviterId()){
            // If the lookup fails or returns no data, createUserCode is left unset and the save
            // still proceeds.
            CommonResponse<EmployeeVO> empResp = employeeApi.getById(entity.getInviterId());
            if(empResp.isSuccess() && null != empResp.getData()){
                save.setCreateUserCode(empResp.getData().getCode());
            }
        }
        // The saved VO's id becomes the target bill id for every attachment copy below and is the
        // method's return value.
        MatLinkerVO linker = linkerService.saveOrUpdate(save, "false", false, supplier);
        // General attachments under attachMgr are copied for every contact type.
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(entity.getId()), sourceBillType, "attachMgr", String.valueOf(linker.getId()), targetBillType, "attachMgr");
        // 复制资料附件
        String sourceType = Integer.valueOf(2).equals(entity.getUserType()) ? "agentFile" : "legalPersonFile";
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(entity.getId()), sourceBillType, sourceType, String.valueOf(linker.getId()), targetBillType, sourceType);
        // Certificate attachments are copied under the same category name on both bills.
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(entity.getId()), sourceBillType, "certify", String.valueOf(linker.getId()), targetBillType, "certify");
        return linker.getId();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abandoning approval is always refused with an error, and the after-callback therefore
        // never has work to do.
        return CommonResponse.error("该单据不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        // Collects one userId and userName pair per approver for the workflow engine.
        JSONArray resp = new JSONArray();
        // 根据准入id获取供应商嵌套信息
        MatLinkerAccessEntity entity = service.selectById(billId);
        MatSupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
        List<MatSupplierMaterialInfoEntity> msList = supplier.getMaterialInfoList();
        // 获取供应商下供货内容的物资分类
        List<Long> categoryIds = CollectionUtils.isEmpty(msList) ? Collections.emptyList()
            : msList.stream().map(MatSupplierMaterialInfoEntity::getMaterialId).distinct().collect(Collectors.toList());
        // Without categories no approvers can be resolved, so an error is returned instead of an
        // empty list.
        if(CollectionUtils.isEmpty(categoryIds)){
            // 联系人所属供应商下供货内容的物资分类为空，提示操作失败
            return CommonResponse.error("操作失败，联系人所属供应商下供货内容的物资分类为空，无法获取到对应审核人信息！");
        }
        // 根据物资分类ids获取对应审核人信息
        CommonResponse<List<MatSupplierManagerVO>> settingResp = izdsMatSupManagerApi.getAllByCategoryIds(categoryIds);
        if(!settingResp.isSuccess()){
            // The failed response is logged in full as pretty JSON together with the category ids.
            logger.error("根据物料分类ids-{}获取对应审核人信息失败，{}", categoryIds, JSONObject.toJSONString(settingResp, SerializerFeature.PrettyFormat));
            return CommonResponse.error("获取供应商审核人信息失败！");
        }
        List<MatSupplierManagerVO> settingList = settingResp.getData();
        if(CollectionUtils.isNotEmpty(settingList)){
            // Each manager setting becomes one entry; a manager set on several categories can
            // appear more than once.
            for(MatSupplierManagerVO m : settingList){
                JSONObject obj = new JSONObject();
                obj.put("userId", m.getManagerId());
                obj.put("userName", m.getManagerName());
                resp.add(obj);
            }
        }
        // A successful lookup that yields no managers is still reported as an error, so an empty
        // list never reaches the caller.
        if(resp.size() == 0){
            return CommonResponse.error("操作失败，联系人所属供应商的供货内容的物资分类未设置审核人信息！");
        }
        return CommonResponse.success(resp);
    }
}
