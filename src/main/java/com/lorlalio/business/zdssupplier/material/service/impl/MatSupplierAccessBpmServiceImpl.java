/*
 * Runs the workflow callbacks for a supplier access bill, keeping the bill's invite record and a
 * new supplier archive in step with each stage. Before submit and before approval, validate checks
 * uniqueness, the required child lists and the mandatory qualification files; submit also needs a
 * recent enterprise lookup date. After submit, after a bpm back and after approval, the linked
 * invite moves to status "3", "2" (flow type "7") or "6". On approval, pushToArchive copies the
 * bill into a new supplier record, fills in its registrant and owning company from the org center,
 * saves it and copies attachments onto it; then an async ERP push and linker account creation
 * follow. queryApproveUser picks approvers from the material categories of the bill's supply
 * lines.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zds.archive.utils.ZdsReqUtil;
import com.lorlalio.business.zdsmaterial.material.api.IZDSMatSupManagerApi;
import com.lorlalio.business.zdsmaterial.material.vo.MatSupplierManagerVO;
import com.lorlalio.business.zdssupbusiness.common.utils.DateUtil;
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
import com.lorlalio.support.idworker.util.IdWorker;
import com.google.common.base.Stopwatch;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商准入申请单bpm服务实现类
 *
 */
@Service("matSupplierAccess")
public class MatSupplierAccessBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Bill type codes used as the source and target keys when pushToArchive copies attachments
     * from the access bill to the supplier archive.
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
    @Value("${common.env.base-host}")
    private String baseHost;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("供应商准入提交前校验：id:{}", billId);
        MatSupplierAccessEntity entity = service.selectById(billId);
        Date invokeDate = entity.getInvokeDate();
        if (null == invokeDate) {
            return CommonResponse.error("操作失败，请点击天眼查按钮完善企业信息！");
        }
        if (DateUtil.compareDate(DateUtil.addDays(invokeDate, 180), new Date()) < 0) {
            return CommonResponse.error("距离上一次调用天眼查时间已超过180天，请更新后操作！");
        }
        validate(entity);
        return CommonResponse.success();
    }

    /**
     * 提交、审批前校验
     * @param entity
     */
    private void validate(MatSupplierAccessEntity entity) {
        // 校验重复
        service.validateUnique(entity.getName(), entity.getSocialCreditCode(), entity.getId());
        // The lists are checked in order (linkers, banks, supply lines), and the first empty one
        // throws, so the message names only that list.
        if (CollectionUtils.isEmpty(entity.getLinkerList())) {
            throw new BusinessException("请添加至少一条联系人！");
        }
        if (CollectionUtils.isEmpty(entity.getBankList())) {
            throw new BusinessException("请添加至少一条银行信息！");
        }
        if (CollectionUtils.isEmpty(entity.getMaterialInfoList())) {
            throw new BusinessException("请添加至少一条供货信息！");
        }
        // 校验联系人是否重复
        matLinkerService.validateUnique(BeanMapper.mapList(entity.getLinkerList(), MatLinkerEntity.class));
        // 校验是否上传必填资质文件
        Map<String, Boolean> nameMap = PlanConstant.matCompanyAttachNameMap;
        // Company character "1" selects the other required-attachment map. In either map the
        // Boolean value marks whether a file type is mandatory.
        if ("1".equals(entity.getCompanyCharacter())) {
            nameMap = PlanConstant.pdCompanyAttachNameMap;
        }
        // Only attachment rows already on the bill are checked. A row fails when its fileType is
        // in the map, is marked true and has no fileId.
        for (MatSupplierAccessAttachesEntity attach : entity.getAttachesList()) {
            if (nameMap.containsKey(attach.getFileType()) && nameMap.get(attach.getFileType()) && null == attach.getFileId()) {
                throw new BusinessException(attach.getFileType() + "未上传附件，请上传并保存后提交！");
            }
        }
    }

    /**
     * Once the bill is submitted, the invite it came from (found by the bill's inviteId) is moved
     * to status "3".
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        MatSupplierAccessEntity entity = service.selectById(billId);
        MatSupplierInviteVO inviteVO = new MatSupplierInviteVO();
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
     * After a bpm back, the invite goes back to status "2" and gets flow type "7".
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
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

    /**
     * Runs the same validate as submit, but not the 180-day lookup-date check.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        MatSupplierAccessEntity entity = service.selectById(billId);
        validate(entity);
        return CommonResponse.success();
    }

    /**
     * The order matters. pushToArchive runs first because its new supplier id is needed for the
     * ERP push and the account creation. Errors in the archive or invite steps propagate out of
     * this callback. Only a failure in linker account creation is caught and logged, so approval
     * still returns success.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        Stopwatch start = Stopwatch.createStarted();
        MatSupplierAccessEntity entity = service.selectById(billId);
        Long supplierId = pushToArchive(entity);
        MatSupplierInviteVO inviteVO = new MatSupplierInviteVO();
        inviteVO.setId(entity.getInviteId());
        inviteVO.setStatus("6");
        inviteService.updateBillStatus(inviteVO);
        // 推送ERP
        supplierService.sendToErpAsync(new SupplierSyncErpParamVO(supplierId, null, "supAdd", billId, true, entity.getInviterId(), entity.getInviterName()));
        // 调用接口生成联系人账号
        try {
            supplierService.generateLinkerAcc(supplierId);
        } catch (Exception e) {
            logger.error("***********供应商准入成功，推送ERP成功，供应商id-{}生成联系人账号失败", supplierId, e);
        }
        Stopwatch end = start.stop();
        // elapsed(TimeUnit.SECONDS) truncates, so a run of 2.9 s is logged as 2.
        logger.info("物资供应商准入单id-{} 审批通过回调完成，耗时：{}秒", billId, end.elapsed(TimeUnit.SECONDS));
        return CommonResponse.success();
    }

    /**
     * Builds the archive record from the bill, saves it through saveOrUpdateSupInfo and returns
     * the saved supplier id. Attachment copying has to come after the save, because the target ids
     * exist only on the returned supplier.
     */
    public Long pushToArchive(MatSupplierAccessEntity entity) {
        // 同步供应商档案
        MatSupplierVO save = EntityUtil.clearInvalidEntity(entity, MatSupplierVO.class);
        // 准入单回调关联
        save.setAccessId(entity.getId());
        // The id is set first, because the third-source GUID is derived from it and the bill code
        // is then generated from the populated record.
        save.setId(IdWorker.getId());
        save.setThirdSourceId(ZdsReqUtil.changeLongToGUID(save.getId()));
        save.setCode(EntityUtil.createBillCode(save, "ZDS_MAT_SUPPLIER"));
        // 设置厂商等级默认为临时
        save.setCompanyGrade("临时");
        save.setCompanyState("正常");
        // The bill's type is mapped to an ERP type. A type missing from the mapping leaves erpType
        // null.
        save.setErpType(PlanConstant.ERP_MAT_INFO_TYPE_MAPPING.get(entity.getType()));
        save.setSyncErpStatus("pushing");
        // 登记人及其所属组织
        EmployeeVO creator = null;
        // Both branches look up the same inviterId. Only the error message differs: source type
        // "1" means a supplier registered on its behalf.
        if ("1".equals(entity.getSourceType())) {
            // 代注册供应商
            CommonResponse<EmployeeVO> empResp = employeeApi.getById(entity.getInviterId());
            if (!empResp.isSuccess() || null == empResp.getData()) {
                throw new BusinessException("操作失败，获取代注册人员信息失败！");
            }
            creator = empResp.getData();
        } else {
            // 线上注册供应商
            CommonResponse<EmployeeVO> empResp = employeeApi.getById(entity.getInviterId());
            if (!empResp.isSuccess() || null == empResp.getData()) {
                throw new BusinessException("操作失败，获取邀请人员信息失败！");
            }
            creator = empResp.getData();
        }
        // The creator's source id, name and code become the ERP creator, the registrant name and
        // the create-user code on the archive.
        save.setErpCreatorSid(creator.getSourceId());
        save.setErpRegisterName(creator.getName());
        save.setCreateUserCode(creator.getCode());
        // Each linker gets fixed status values plus the supplier's code and name. This relies on
        // save.getCode() already being set above.
        for (MatLinkerVO vo : save.getLinkerList()) {
            vo.setLinkerStatus(2);
            vo.setEnableStatus(1);
            vo.setChangeVersion(0);
            vo.setDateType(0);

            vo.setSupplierCode(save.getCode());
            vo.setSupplierName(save.getName());
            vo.setCode(EntityUtil.createBillCode(vo, "ZDS_MAT_LINKER"));
        }
        // 准入单的归属部门始终以注册人员的组织为准
        Long corpId = null;
        // The org inner code is a "|"-separated path of org ids. With more than two segments the
        // second is taken as the company; otherwise the first. Examples: "10|20|30" gives 20, and
        // "10|20" gives 10. split drops trailing empties, so "10|20|" also gives 10.
        if (null != creator.getOrgId()) {
            CommonResponse<OrgVO> empOrgResp = orgApi.getOneById(creator.getOrgId());
            if (!empOrgResp.isSuccess()) {
                logger.error("操作失败，获取组织信息失败，{}", JSONObject.toJSONString(empOrgResp));
                throw new BusinessException("操作失败，获取组织信息失败!");
            }
            String[] orgIdsStr = empOrgResp.getData().getInnerCode().split("\\|");
            corpId = orgIdsStr.length > 2 ? Long.valueOf(orgIdsStr[1]) : Long.valueOf(orgIdsStr[0]);
        }
        // The derived company replaces the bill's corpId on the in-memory entity. This method does
        // not persist the entity.
        if (null != corpId && (null == entity.getCorpId() || !corpId.equals(entity.getCorpId()))) {
            // 变更准入单归属公司
            entity.setCorpId(corpId);
        }
        // A failed or empty company lookup is only logged. In that case the corp sid, name and
        // code stay unset on the archive and the save still proceeds. The log prints
        // entity.getCorpId(), which now equals corpId.
        if (null != corpId) {
            OrgVO corpInfo = null;
            CommonResponse<OrgVO> orgResp = orgApi.getOneById(corpId);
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
        // The ERP company name comes from the bill's own corpName, not from the org lookup above.
        save.setCorpErpName(entity.getCorpName());
        MatSupplierVO supplier = supplierService.saveOrUpdateSupInfo(save, false);
        // 复制附件
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(entity.getId()), sourceBillType, "attachMgr", String.valueOf(supplier.getId()), targetBillType, "attachMgr");
        // 复制联系人附件
        Map<Long, MatLinkerVO> linkerMap = supplier.getLinkerList().stream().collect(Collectors.toMap(x -> x.getSourceDetailId(), x -> x));
        // These maps link each saved child row back to the bill row it came from through
        // sourceDetailId. Collectors.toMap throws IllegalStateException if two saved rows share a
        // sourceDetailId.
        Map<Long, MatSupplierAttachesVO> attachMap = supplier.getAttachesList().stream().collect(Collectors.toMap(x -> x.getSourceDetailId(), x -> x));
        // Bill linkers with no saved counterpart are skipped. A linker with userType 2 copies its
        // "agentFile" group, and any other value copies "legalPersonFile". Both also copy the
        // "certify" group.
        for (MatLinkerAccessEntity source : entity.getLinkerList()) {
            if (linkerMap.containsKey(source.getId())) {
                MatLinkerVO target = linkerMap.get(source.getId());
                String sourceType = Integer.valueOf(2).equals(source.getUserType()) ? "agentFile" : "legalPersonFile";
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, sourceType, String.valueOf(target.getId()), targetBillType, sourceType);
                // 复制已实名
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "certify", String.valueOf(target.getId()), targetBillType, "certify");
            }
        }
        // 复制资质附件
        for (MatSupplierAccessAttachesEntity source : entity.getAttachesList()) {
            // Qualification files are copied under the "file" group, from each bill attachment row
            // to its matching archive row.
            if (attachMap.containsKey(source.getId())) {
                MatSupplierAttachesVO target = attachMap.get(source.getId());
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "file", String.valueOf(target.getId()), targetBillType, "file");
            }
        }
        return supplier.getId();
    }


    /**
     * Rejects every request to abandon approval of this bill type.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("该单据不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        JSONArray resp = new JSONArray();
        List<MatSupplierAccessMaterialInfoEntity> msList = matSupplierAccessMaterialInfoService.getAllByAccessId(billId);
        List<Long> categoryIds = msList.stream().map(MatSupplierAccessMaterialInfoEntity::getMaterialId).filter(x -> null != x).distinct().collect(Collectors.toList());
        if (CollectionUtils.isEmpty(categoryIds)) {
            return CommonResponse.error("操作失败，供应商下供货内容的物资分类为空，无法获取到对应审核人信息！");
        }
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
        // An empty result covers both a null and an empty settings list, so a bill whose
        // categories have no configured manager cannot get approvers.
        if (resp.size() == 0) {
            return CommonResponse.error("操作失败，供应商下供货内容的物资分类未设置审核人信息！");
        }
        return CommonResponse.success(resp);
    }
}
