/*
 * Drives the workflow hooks for a contact admission bill (bean "matLinkerAccess"), and each hook
 * loads the MatLinkerAccessEntity by billId. Submission and approval both allow at most one
 * contact per supplier whose userType equals PlanConstant.INTEGER_YES, then call
 * linkerService.validateUnique on name and mobile phone. Submission returns a violation as an
 * error response, while approval throws it. Submit, return and final approval each write a status
 * onto the related invite bill through inviteService.updateBillStatus. Final approval creates the
 * contact archive record, copies attachments, syncs to ERP and creates a collaboration account,
 * and queryApproveUser derives approvers from the supplier's material categories.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdsmaterial.material.api.IZDSMatSupManagerApi;
import com.lorlalio.business.zdsmaterial.material.vo.MatSupplierManagerVO;
import com.lorlalio.business.zdssupplier.common.utils.EntityUtil;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerAccessEntity;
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
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 物资联系人准入
 **/
@Service("matLinkerAccess")
public class MatLinkerAccessBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Bill type code of the admission bill, passed as the source type to every attachment copy in
     * pushToArchive.
     */
    private static final String sourceBillType = BillTypeEnum.物资联系人准入.getCode();

    /**
     * Bill type code of the contact archive, passed as the target type when attachments are copied
     * onto the newly saved linker.
     */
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


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        MatLinkerAccessEntity entity = service.selectById(billId);
        MatSupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
        // The count covers every contact already in the supplier's linker list. For an entity
        // flagged INTEGER_YES, one existing flagged contact gives legalNum 1 and the submit is
        // rejected. An entity without the flag skips the check.
        if(PlanConstant.INTEGER_YES.equals(entity.getUserType())){
            Integer legalNum = Long.valueOf(supplier.getLinkerList().stream().filter(x->PlanConstant.INTEGER_YES.equals(x.getUserType())).count()).intValue();
            if(legalNum>0){
                return CommonResponse.error("联系人类型为法定代表人最多只能有一条！");
            }
        }
        // Runs only after the legal-representative check has passed, and the return value of
        // validateUnique is not inspected here.
        linkerService.validateUnique(entity.getName(),entity.getMobileLinkPhone());
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        //改变邀请单状态
        MatLinkerAccessEntity entity = service.selectById(billId);
        MatLinkerInviteVO inviteVO = new MatLinkerInviteVO();
        inviteVO.setId(entity.getInviteId());
        // Status "3" is written to the invite once the admission bill is submitted;
        // afterHasBpmBack writes "2" and afterApprovalProcessor writes "6" to the same invite.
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
        MatLinkerAccessEntity entity = service.selectById(billId);
        MatLinkerInviteVO inviteVO = new MatLinkerInviteVO();
        inviteVO.setId(entity.getInviteId());
        inviteVO.setStatus("2");
        // On return the invite also gets flow type "7" alongside status "2", which neither the
        // submit update nor the approval update sets.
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
        MatLinkerAccessEntity entity = service.selectById(billId);
        MatSupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
        // This is the same check as at submit, repeated against the supplier's linker list as it
        // stands at approval time. Here a violation is thrown as BusinessException instead of
        // being returned.
        if(PlanConstant.INTEGER_YES.equals(entity.getUserType())){
            Integer legalNum = Long.valueOf(supplier.getLinkerList().stream().filter(x->PlanConstant.INTEGER_YES.equals(x.getUserType())).count()).intValue();
            if(legalNum>0){
                throw new BusinessException("联系人类型为法定代表人最多只能有一条！");
            }
        }
        linkerService.validateUnique(entity.getName(),entity.getMobileLinkPhone());
        return CommonResponse.success();
    }

    /**
     * The steps depend on each other in order, because the archive linker id returned by
     * pushToArchive feeds both the ERP sync and account creation. A non-blank ERP message throws,
     * and with rollbackFor Exception the transaction's database writes are rolled back.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        MatLinkerAccessEntity entity = service.selectById(billId);
        //推进档案
        Long linkerId = pushToArchive(entity);

        // 同步供应商变更至ERP
        String msg = supplierService.syncSupplierChangeToErp(new SupplierSyncErpParamVO(entity.getSupplierId(), linkerId, "linkerAdd", billId, true, entity.getInviterId(), entity.getInviterName()));
        if(StringUtils.isNotBlank(msg)){
            throw new BusinessException(msg);
        }

        // 生成协同账号
        try {
            // A failure here is only logged, so the approval still succeeds and the invite still
            // reaches status "6".
            linkerService.createSupAccount(linkerId);
        }catch (Exception e){
            logger.error("***********供应商id-{}，联系人准入成功，推送ERP成功，联系人id-{}生成协同账号失败！！！",entity.getSupplierId(),linkerId,e);
        }

        // 更新邀请单到最终状态
        MatLinkerInviteVO inviteVO = new MatLinkerInviteVO();
        inviteVO.setId(entity.getInviteId());
        inviteVO.setStatus("6");
        inviteService.updateBillStatus(inviteVO);
        return CommonResponse.success();
    }

    /**
     * 推送物资联系人准入至物资联系人档案
     * @param entity
     */
    @Transactional(rollbackFor=Exception.class)
    public Long pushToArchive(MatLinkerAccessEntity entity) {
        // Builds the archive VO from the admission entity, links it back through accessId and sets
        // fixed initial values for status, enable flag, change version and dateType. It is called
        // from afterApprovalProcessor on the same instance, so it runs inside that method's
        // transaction.
        MatLinkerVO save = EntityUtil.clearInvalidEntity(entity,MatLinkerVO.class);
        save.setAccessId(entity.getId());
        save.setLinkerStatus(2);
        save.setEnableStatus(1);
        save.setChangeVersion(0);
        save.setDateType(0);
        // The id of the saved VO, not the admission id, is the target of every attachment copy and
        // is the value the method returns.
        MatLinkerVO linker = linkerService.saveOrUpdate(save,"false", false);

        // 通用附件
        attachmentApi.copyFilesFromSourceBillToTargetBill(entity.getId() + "", sourceBillType, "attachMgr", linker.getId() + "", targetBillType, "attachMgr");
        // 代理人或法定代表人附件
        String sourceType = entity.getUserType()==2?"agentFile":"legalPersonFile";
        // userType 2 selects the agentFile category and any other value selects legalPersonFile.
        // The same category name is used on source and target, so an agent's files land under
        // agentFile on the archive.
        attachmentApi.copyFilesFromSourceBillToTargetBill(entity.getId() + "", sourceBillType, sourceType, linker.getId() + "", targetBillType, sourceType);
        // 资质证书
        attachmentApi.copyFilesFromSourceBillToTargetBill(entity.getId() + "", sourceBillType, "certify", linker.getId() + "", targetBillType, "certify");
        return linker.getId();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining is refused for every admission bill, whatever its state.
        return CommonResponse.error("该单据不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        // Every material id in the supplier's material info list is sent to getAllByCategoryIds,
        // and each returned manager becomes one {userId, userName} object. For example, two
        // categories configured with managers 101 and 102 yield two entries. A manager configured
        // on both categories appears twice, since nothing removes duplicates.
        JSONArray resp = new JSONArray();
        MatLinkerAccessEntity entity = service.selectById(billId);
        MatSupplierEntity supplier = supplierService.selectById(entity.getSupplierId());

        List<MatSupplierMaterialInfoEntity> msList = supplier.getMaterialInfoList();
        // 获取物资分类
        List<Long> categoryIds = msList.stream().map(MatSupplierMaterialInfoEntity::getMaterialId).collect(Collectors.toList());
        if(CollectionUtils.isEmpty(categoryIds)){
            return CommonResponse.error("操作失败，联系人所属供应商下供货内容的物资分类为空，无法获取到对应审核人信息！");
        }

        // 根据物资分类查找配置的审核人信息
        CommonResponse<List<MatSupplierManagerVO>> settingResp = izdsMatSupManagerApi.getAllByCategoryIds(categoryIds);
        // A failed remote call is logged with the whole response pretty-printed and turned into a
        // generic error, so the remote message is not passed to the caller.
        if (!settingResp.isSuccess()) {
            logger.error("根据物料分类ids-{}获取对应审核人信息失败，{}", categoryIds, JSONObject.toJSONString(settingResp, SerializerFeature.PrettyFormat));
            return CommonResponse.error("获取供应商审核人信息失败！");
        }
        List<MatSupplierManagerVO> settingList = settingResp.getData();
        if (CollectionUtils.isNotEmpty(settingList)) {
            for (MatSupplierManagerVO m : settingList) {
                JSONObject obj = new JSONObject();
                obj.put("userId", m.getManagerId());
                obj.put("userName", m.getManagerName());
                resp.add(obj);
            }
        }
        // Covers both a null and an empty settings list, so categories that exist but have no
        // configured manager still fail here.
        if (resp.size() == 0) {
            return CommonResponse.error("操作失败，联系人所属供应商的供货内容的物资分类未设置审核人信息！");
        }
        return CommonResponse.success(resp);
    }

}
