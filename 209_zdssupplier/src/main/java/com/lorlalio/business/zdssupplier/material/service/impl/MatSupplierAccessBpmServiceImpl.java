/*
 * Handles the workflow callbacks for the supplier access bill, registered as the bean
 * matSupplierAccess. Before submit and before approval, it reloads the bill and runs the shared
 * validate checks. Submit, send-back and final approval each set the status of the invite bill
 * referenced by inviteId, to 3, to 2 with flowType 7, and to 6. On final approval, pushToArchive
 * builds the supplier archive and copies its attachments. The supplier is then synced to ERP and
 * its linker accounts are generated, all in one transaction. queryApproveUser takes its approvers
 * from the material categories of the supply info, and withdrawing approval is refused.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdsmaterial.material.api.IZDSMatSupManagerApi;
import com.lorlalio.business.zdsmaterial.material.vo.MatSupplierManagerVO;
import com.lorlalio.business.zdssupplier.common.utils.DateUtil;
import com.lorlalio.business.zdssupplier.common.utils.EntityUtil;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerAccessEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessAttachesEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessMaterialInfoEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierAccessMaterialInfoService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierAccessService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierInviteService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerVO;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierAttachesVO;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierInviteVO;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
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

@Service("matSupplierAccess")
public class MatSupplierAccessBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * These bill type codes are the source and target for every attachment copy from the access
     * bill to the supplier archive that pushToArchive creates.
     */
    private static final String sourceBillType = BillTypeEnum.物资供应商准入.getCode();
    private static final String targetBillType = BillTypeEnum.物资供应商档案.getCode();

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IMatSupplierAccessService service;

    @Autowired
    private IMatSupplierInviteService inviteService;

    @Autowired
    private IMatSupplierService supplierService;

    @Autowired
    private IZDSMatSupManagerApi izdsMatSupManagerApi;

    @Autowired
    private IMatLinkerService matLinkerService;

    @Autowired
    private IMatSupplierAccessMaterialInfoService matSupplierAccessMaterialInfoService;

    @Autowired
    private IEmployeeApi employeeApi;

    @Autowired
    private IOrgApi orgApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("供应商准入提交前校验：id:{}", billId);
        MatSupplierAccessEntity entity = service.selectById(billId);

        // 距离上次调用天眼查时间【invokeDate】超15天，不允许提交
        Date invokeDate = entity.getInvokeDate();
        // Submit is refused once invokeDate plus 15 days compares as earlier than now. For
        // example, a lookup made on day 1 gives a deadline of day 16, so a submit on day 17 fails.
        // The check returns an error response instead of throwing.
        if (DateUtil.compareDate(DateUtil.addDays(invokeDate, 15), new Date()) < 0) {
            return CommonResponse.error("距离上一次调用天眼查时间已超过15天，请更新后操作！");
        }

        // 以下为常规校验
        validate(entity);

        // Success is reached only when validate threw nothing, because validate reports failures
        // only by throwing BusinessException.
        return CommonResponse.success();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: uniqueness of name and social
     * credit code, then non-empty linker, bank and supply lists, then linker uniqueness, then
     * required attachments. Both submit and approval call this method.
     */
    private void validate(MatSupplierAccessEntity entity) {
        service.validateUnique(entity.getName(), entity.getSocialCreditCode(), entity.getId());
        // 联系人不为空
        if (CollectionUtils.isEmpty(entity.getLinkerList())) {
            throw new BusinessException("请添加至少一条联系人！");
        }
        // 银行信息不为空
        if (CollectionUtils.isEmpty(entity.getBankList())) {
            throw new BusinessException("请添加至少一条银行信息！");
        }
        // 供货信息不为空
        if (CollectionUtils.isEmpty(entity.getMaterialInfoList())) {
            throw new BusinessException("请添加至少一条供货信息！");
        }

        // 验证联系人账号和手机号码是否重复
        matLinkerService.validateUnique(BeanMapper.mapList(entity.getLinkerList(), MatLinkerEntity.class));

        // 验证必传附件
        Map<String, Boolean> nameMap = PlanConstant.matCompanyAttachNameMap;
        // When companyCharacter is "1", the pdCompanyAttachNameMap rules apply. Any other value,
        // including null, keeps matCompanyAttachNameMap.
        if ("1".equals(entity.getCompanyCharacter())) {
            nameMap = PlanConstant.pdCompanyAttachNameMap;
        }
        // An attachment row fails only when its fileType is a key mapped to true and it has no
        // fileId. Types that are missing from the map, or mapped to false, pass.
        for (MatSupplierAccessAttachesEntity attach : entity.getAttachesList()) {
            if (nameMap.containsKey(attach.getFileType()) && nameMap.get(attach.getFileType()) && null == attach.getFileId()) {
                throw new BusinessException(attach.getFileType() + "未上传附件，请上传并保存后提交！");
            }
        }
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill is reloaded by id so that the inviteId is current. Only the id and status 3 are
        // set on the invite VO passed to updateBillStatus.
        MatSupplierAccessEntity entity = service.selectById(billId);
        MatSupplierInviteVO inviteVO = new MatSupplierInviteVO();
        inviteVO.setId(entity.getInviteId());
        inviteVO.setStatus("3");
        inviteService.updateBillStatus(inviteVO);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Send-back has no precondition here. The invite status is changed afterwards, in
        // afterHasBpmBack.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // On send-back, the invite goes back to status 2 and flowType is set to 7.
        MatSupplierAccessEntity entity = service.selectById(billId);
        MatSupplierInviteVO inviteVO = new MatSupplierInviteVO();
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

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Only the validate checks run at approval. The 15-day lookup age check applies at submit
        // alone.
        MatSupplierAccessEntity entity = service.selectById(billId);
        validate(entity);
        return CommonResponse.success();
    }

    /**
     * Any exception rolls back the whole method. pushToArchive is called directly on this
     * instance, so it runs inside this transaction, and an ERP error message undoes its saved
     * supplier. The invite is set to status 6 last, only after the archive exists and ERP accepted
     * it.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        MatSupplierAccessEntity entity = service.selectById(billId);
        // 推备案
        Long supplierId = pushToArchive(entity);
        // ERP推送
        SupplierSyncErpParamVO supplierSyncErpParamVO = new SupplierSyncErpParamVO(supplierId, null, "supAdd", billId,
                true, entity.getInviterId(), entity.getInviterName());
        // A non-blank return is treated as the ERP error text. A blank or null return means the
        // sync succeeded.
        String msg = supplierService.syncSupplierChangeToErp(supplierSyncErpParamVO);
        if (StringUtils.isNotBlank(msg)) {
            // 回滚之前的操作
            throw new BusinessException(msg);
        }
        // 生成联系人账号
        try {
            // 推ERP成功之后，再生成联系人账号
            supplierService.generateLinkerAcc(supplierId);
        } catch (Exception e) {
            // This failure is logged and swallowed, so the approval still commits with the
            // supplier saved and pushed to ERP.
            logger.error("***********供应商准入成功，推送ERP成功，供应商id-{}生成联系人账号失败", supplierId, e);
        }
        // This step is reached only when the archive save and the ERP sync both succeeded.
        MatSupplierInviteVO inviteVO = new MatSupplierInviteVO();
        inviteVO.setId(entity.getInviteId());
        inviteVO.setStatus("6");
        inviteService.updateBillStatus(inviteVO);
        return CommonResponse.success();
    }

    /**
     * 推备案
     */
    @Transactional(rollbackFor = Exception.class)
    public Long pushToArchive(MatSupplierAccessEntity entity) {
        // The matching fields of the access bill are copied into a new supplier VO. accessId links
        // the archive back to this bill, and the supplier code must exist before the linker loop,
        // which copies it onto every linker.
        MatSupplierVO save = EntityUtil.clearInvalidEntity(entity, MatSupplierVO.class);
        save.setAccessId(entity.getId());
        // 供应商编码
        save.setCode(EntityUtil.createBillCode(save, "ZDS_MAT_SUPPLIER"));
        // Every copied linker gets fixed starting values: linkerStatus 2, enableStatus 1,
        // changeVersion 0 and dateType 0. Each one also gets the supplier's code and name, and
        // then its own generated code.
        save.getLinkerList().forEach(vo -> {
            vo.setLinkerStatus(2);
            vo.setEnableStatus(1);
            vo.setChangeVersion(0);
            vo.setDateType(0);
            // 保存冗余的供应商编码和名称
            vo.setSupplierCode(save.getCode());
            vo.setSupplierName(save.getName());
            // 联系人编码
            vo.setCode(EntityUtil.createBillCode(vo, "ZDS_MAT_LINKER"));
        });
        // 供应商级别
        save.setCompanyGrade("临时");
        // 供应商状态
        save.setCompanyState("正常");
        // The ERP type is looked up by the bill's type. A type that has no entry in
        // ERP_MAT_INFO_TYPE_MAPPING leaves the ERP type null.
        save.setErpType(PlanConstant.ERP_MAT_INFO_TYPE_MAPPING.get(entity.getType()));
        //代注册人
        EmployeeVO creator = null;
        // 供应商代注册
        if ("1".equals(entity.getSourceType())) {
            // When sourceType is "1", the registering employee is found by the bill creator's
            // code. Any other value uses inviterId. A failed or empty lookup throws, which rolls
            // back the approval.
            CommonResponse<EmployeeVO> empResp = employeeApi.getByEmpmloyeeCode(entity.getCreateUserCode());
            if (!empResp.isSuccess() || null == empResp.getData()) {
                throw new BusinessException("操作失败，获取代注册人员信息失败！");
            }
            creator = empResp.getData();
        } else {
            CommonResponse<EmployeeVO> empResp = employeeApi.getById(entity.getInviterId());
            if (!empResp.isSuccess() || null == empResp.getData()) {
                throw new BusinessException("操作失败，获取代注册人员信息失败！");
            }
            creator = empResp.getData();
        }
        // The resolved employee supplies the ERP creator source id and the registrant name.
        save.setErpCreatorSid(creator.getSourceId());
        save.setErpRegisterName(creator.getName());
        // 代注册人的组织与corpId不一致时，以代注册人的组织为准
        if (null != creator.getOrgId() && (null == entity.getCorpId() || !creator.getOrgId().equals(entity.getCorpId()))) {
            entity.setCorpId(creator.getOrgId());
        }
        // Org lookup problems are only logged. An unsuccessful response still has its data read,
        // and null data leaves corpSid, corpName and corpCode unset without failing the approval.
        if (null != entity.getCorpId()) {
            // 查询组织信息，判断组织是否存在
            OrgVO corpInfo = null;
            CommonResponse<OrgVO> orgResp = orgApi.getOneById(entity.getCorpId());
            if (!orgResp.isSuccess()) {
                logger.error("查询供应商归属部门corpId-{}组织信息失败", entity.getCorpId());
            }
            corpInfo = orgResp.getData();
            if (null == corpInfo) {
                logger.error("查询供应商归属部门信息corpId-{}为空！", entity.getCorpId());
            } else {
                save.setCorpSid(corpInfo.getSourceId());
                save.setCorpName(corpInfo.getName());
                save.setCorpCode(corpInfo.getCode());
            }
        }
        // 填报的时候的组织
        save.setCorpErpName(entity.getCorpName());

        // The returned VO's ids and sourceDetailId values drive all the attachment copies below.
        // The first copy moves the bill-level attachMgr files to the supplier's id.
        MatSupplierVO supplier = supplierService.saveOrUpdateSupInfo(save, false);
        // 附件拷贝
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(entity.getId()), sourceBillType,
                "attachMgr", String.valueOf(supplier.getId()), targetBillType, "attachMgr");
        // 附件同步
        Map<Long, MatLinkerVO> linkerMap = supplier.getLinkerList().stream().collect(Collectors.toMap(x -> x.getSourceDetailId(), x -> x));
        // Saved linkers and attachments are keyed by sourceDetailId and matched to the access
        // rows' ids. Two saved rows with the same key, including two nulls, make toMap throw and
        // roll back the approval.
        Map<Long, MatSupplierAttachesVO> attachMap = supplier.getAttachesList().stream().collect(Collectors.toMap(x -> x.getSourceDetailId(), x -> x));
        for (MatLinkerAccessEntity source : entity.getLinkerList()) {
            // Access rows with no saved counterpart are skipped. userType 2 copies the agentFile
            // category and any other value copies legalPersonFile, and certify files are copied
            // for every matched linker.
            if (linkerMap.containsKey(source.getId())) {
                MatLinkerVO target = linkerMap.get(source.getId());
                String sourceType = source.getUserType() == 2 ? "agentFile" : "legalPersonFile";
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType,
                        sourceType, String.valueOf(target.getId()), targetBillType, sourceType);
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType,
                        "certify", String.valueOf(target.getId()), targetBillType, "certify");
            }
        }
        // 同步供应商附件
        for (MatSupplierAccessAttachesEntity source : entity.getAttachesList()) {
            // Each matched attachment row has its file category copied to the saved row's id.
            if (attachMap.containsKey(source.getId())) {
                MatSupplierAttachesVO target = attachMap.get(source.getId());
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType,
                        "file", String.valueOf(target.getId()), targetBillType, "file");
            }
        }
        // The caller uses this id both for the ERP sync and for generating linker accounts.
        return supplier.getId();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Withdrawing approval is always refused at this hook, so afterAbstainingProcessor never
        // has work to do.
        return CommonResponse.error("该单据不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The result holds one userId and userName object per manager record, and managers shared by
     * several categories are not merged. Failures come back as error responses: no categories, a
     * failed lookup (logged with the full response), or no managers at all.
     */
    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        JSONArray resp = new JSONArray();
        // 供货信息的物资分类id列表
        List<MatSupplierAccessMaterialInfoEntity> msList = matSupplierAccessMaterialInfoService.getAllByAccessId(billId);
        // The list is empty only when the bill has no supply rows. Rows with a null material id
        // still add an entry.
        List<Long> categoryIds = msList.stream().map(MatSupplierAccessMaterialInfoEntity::getMaterialId).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(categoryIds)) {
            return CommonResponse.error("操作失败，供应商下供货内容的物资分类为空，无法获取到对应审核人信息！");
        }
        // 物资分类对应的审核人列表
        CommonResponse<List<MatSupplierManagerVO>> settingResp = izdsMatSupManagerApi.getAllByCategoryIds(categoryIds);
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
        if (resp.size() == 0) {
            return CommonResponse.error("操作失败，供应商下供货内容的物资分类未设置审核人信息！");
        }
        return CommonResponse.success(resp);
    }
}
