/*
 * Runs the workflow callbacks for a subcontractor access bill and, once the bill is approved,
 * turns it into a supplier archive record. The workflow framework calls the before and after hooks
 * by bill state. The before-submit and before-approval hooks reload the bill and run the shared
 * validate checks. The after hooks move the linked invite bill to a new status. On final approval
 * pushToArchive copies the access bill into a new SupplierVO, saves it, then copies attachments
 * from the access rows to the saved rows, matched through sourceDetailId. getApprUser resolves
 * approvers from the profession fields and serves both approver queries and a submit-time check.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zds.archive.bean.SubTypeManagerEntity;
import com.lorlalio.business.zds.archive.service.ISubTypeManagerService;
import com.lorlalio.business.zds.archive.utils.ZdsReqUtil;
import com.lorlalio.business.zdssupbusiness.common.utils.DateUtil;
import com.lorlalio.business.zdssupplier.common.utils.EntityUtil;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerAccessEntity;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessAttachesEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessCertificateEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessManagerEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerEntity;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierAccessService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierInviteService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierManagerService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierAttachesVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierCertificateVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierInviteVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierManagerVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.support.idworker.util.IdWorker;
import com.google.common.base.Stopwatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierAccess")
public class SupplierAccessBpmServiceImpl implements ICommonBusinessService {

    /**
     * Bill type codes of the access bill and the supplier archive; every attachment copy below
     * reads from the first and writes to the second.
     */
    private final static String sourceBillType = BillTypeEnum.分包供应商准入.getCode();
    private final static String targetBillType = BillTypeEnum.分包供应商档案.getCode();
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private ISupplierAccessService service;
    @Autowired
    private ISupplierInviteService inviteService;
    @Autowired
    private ISupplierService supplierService;
    @Autowired
    private ISubTypeManagerService subTypeManagerService;

    @Autowired
    private ILinkerService linkerService;
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private IEmployeeApi employeeApi;
    @Autowired
    private ISupplierManagerService supplierManagerService;

    /**
     * Checks run in this order: the company info lookup date must exist, then be no older than 180
     * days, then approvers must resolve, then validate. A missing date returns an error response,
     * while the later checks throw BusinessException.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("分包商准入提交前校验：id:{}", billId);
        SupplierAccessEntity entity = service.selectById(billId);
        Date invokeDate = entity.getInvokeDate();
        if (null == invokeDate) {
            return CommonResponse.error("操作失败，请点击天眼查按钮完善企业信息！");
        }
        // Example: for a lookup made 181 days ago, invokeDate plus 180 days is already before now,
        // so compareDate is negative and submission is blocked.
        if (DateUtil.compareDate(DateUtil.addDays(invokeDate, 180), new Date()) < 0) {
            throw new BusinessException("距离上一次调用天眼查时间已超过180天，请更新后操作！");
        }
        // The result is discarded; the call is made so that submission fails when no approver can
        // be resolved.
        getApprUser(billId);
        validate(entity);
        return CommonResponse.success();
    }

    /**
     * Shared by the submit and approval hooks, so a bill that passed at submit is checked again
     * against data that may have changed since. Throws BusinessException at the first failing rule
     * and modifies nothing.
     */
    private void validate(SupplierAccessEntity entity) {
        service.validateUnique(entity.getName(), entity.getSocialCreditCode(), entity.getId());
        // 人员证书编号的唯一性校验
        if (CollectionUtils.isNotEmpty(entity.getManagerList())) {
            // Maps each certificate number to the ID card number of the first row that uses it;
            // rows marked del or with a blank number are skipped.
            Map<String, String> certificateNumberMap = new HashMap<>();
            List<String> repeatNumberList = new ArrayList<>();
            for (SupplierAccessManagerEntity m : entity.getManagerList()) {
                if (StringUtils.isBlank(m.getUserCertificateNumber()) || "del".equals(m.getRowState())) continue;
                // A number that reappears under a different ID card is a conflict: rows (C1, X)
                // and (C1, Y) put C1 in the repeat list, while the same person listed twice with
                // C1 passes.
                if (certificateNumberMap.containsKey(m.getUserCertificateNumber()) && !certificateNumberMap.get(m.getUserCertificateNumber()).equals(m.getIdCardId())) {
                    repeatNumberList.add(m.getUserCertificateNumber());
                } else {
                    certificateNumberMap.put(m.getUserCertificateNumber(), m.getIdCardId());
                }
            }
            if (CollectionUtils.isNotEmpty(repeatNumberList)) {
                throw new BusinessException("操作失败，不同人员存在相同的证书编号：" + StringUtils.join(repeatNumberList, ","));
            }
            // Reached only when the bill itself has no conflict, so repeatNumberList is empty here
            // and collects database conflicts only.
            if (MapUtils.isNotEmpty(certificateNumberMap)) {
                List<SupplierManagerEntity> dbManagers = supplierManagerService.getAllByCertificateNumbers(new ArrayList<>(certificateNumberMap.keySet()));
                if (CollectionUtils.isNotEmpty(dbManagers)) {
                    for (SupplierManagerEntity m : dbManagers) {
                        // A stored manager holding one of these numbers under another ID card is a
                        // conflict; the same person's own stored record matches and passes.
                        if (certificateNumberMap.containsKey(m.getUserCertificateNumber()) && !certificateNumberMap.get(m.getUserCertificateNumber()).equals(m.getIdCardId())) {
                            repeatNumberList.add(m.getUserCertificateNumber());
                        }
                    }
                    if (CollectionUtils.isNotEmpty(repeatNumberList)) {
                        throw new BusinessException("操作失败，不同人员存在相同的证书编号：" + StringUtils.join(repeatNumberList, ","));
                    }
                }
            }
        }

        if (CollectionUtils.isEmpty(entity.getLinkerList())) {
            throw new BusinessException("请添加至少一条联系人！");
        }
        if (CollectionUtils.isEmpty(entity.getBankList())) {
            throw new BusinessException("请添加至少一条银行信息！");
        }
        // 类型标签不为11时，至少需要一条项目经理
        if (!"11".equals(entity.getTypeLabel()) && (CollectionUtil.isEmpty(entity.getManagerList()) || entity.getManagerList().stream().filter(item -> StringUtils.isBlank(item.getUserGroup()) || "managerList".equals(item.getUserGroup())).collect(Collectors.toList()).size() == 0)) {
            throw new BusinessException("项目经理必须有一条!");
        }
        // 校验联系人唯一性
        linkerService.validateUnique(BeanMapper.mapList(entity.getLinkerList(), LinkerEntity.class));

        // subAttachNameMap marks which file types must have a file; a type mapped to true with no
        // fileId blocks the bill, and types that are absent or mapped to false are optional.
        for (SupplierAccessAttachesEntity attach : entity.getAttachesList()) {
            if (PlanConstant.subAttachNameMap.containsKey(attach.getFileType()) && PlanConstant.subAttachNameMap.get(attach.getFileType()) && null == attach.getFileId()) {
                throw new BusinessException(attach.getFileType() + "未上传附件，请上传并保存后提交！");
            }
        }
    }


    /**
     * Moves the invite bill referenced by inviteId to status 3 once the access bill is submitted.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierAccessEntity entity = service.selectById(billId);
        // 更新邀请单状态
        SupplierInviteVO inviteVO = new SupplierInviteVO();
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
     * When the bill is taken back after submission, the invite returns to status 2 with flow type
     * 7.
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        SupplierAccessEntity entity = service.selectById(billId);
        // 更新邀请单状态
        SupplierInviteVO inviteVO = new SupplierInviteVO();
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
     * Re-runs validate at each approval step, but not the 180-day or approver checks done at
     * submit.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierAccessEntity entity = service.selectById(billId);
        validate(entity);
        return CommonResponse.success();
    }

    /**
     * Order matters: the archive must exist before the invite status changes and before the ERP
     * push, which needs the new supplier ID. initCooInfo failures are only logged, so approval
     * still succeeds without the contact accounts. Elapsed time is logged in whole seconds,
     * truncated.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        Stopwatch start = Stopwatch.createStarted();
        SupplierAccessEntity entity = service.selectById(billId);
        Long supplierId = pushToArchive(entity);
        SupplierInviteVO inviteVO = new SupplierInviteVO();
        inviteVO.setId(entity.getInviteId());
        inviteVO.setStatus("6");
        inviteService.updateBillStatus(inviteVO);
        supplierService.sendToErpAsync(new SupplierSyncErpParamVO(supplierId, null, "supAdd", billId, true, entity.getInviterId(), entity.getInviterName()));
        try {
            supplierService.initCooInfo(supplierId);
        } catch (Exception e) {
            logger.error("***********分包商准入成功，推送ERP成功，分包商id-{}生成联系人账号失败", supplierId, e);
        }
        Stopwatch stop = start.stop();
        logger.info("分包商准入单id-{}审批通过 回调耗时：{}秒", billId, stop.elapsed(TimeUnit.SECONDS));
        return CommonResponse.success();
    }

    /**
     * Builds and saves the supplier archive from an approved access bill and returns the new
     * supplier ID. A failed employee, organization or manager-file lookup throws, which ends the
     * approval callback before the invite status is updated.
     */
    public Long pushToArchive(SupplierAccessEntity entity) {
        //基本信息
        SupplierVO save = EntityUtil.clearInvalidEntity(entity, SupplierVO.class);
        save.setAccessId(entity.getId());
        // A fresh ID is set first because thirdSourceId is derived from it on the next line.
        save.setId(IdWorker.getId());
        save.setThirdSourceId(ZdsReqUtil.changeLongToGUID(save.getId()));
        save.setCode(EntityUtil.createBillCode(save, "ZDS_SUB_SUPPLIER"));
        //联系人信息
        save.getLinkerList().forEach(vo -> {
            vo.setLinkerStatus(0);
            vo.setEnableStatus(1);
            vo.setChangeVersion(0);
            vo.setDateType(0);
            vo.setSupplierCode(save.getCode());
            vo.setSupplierName(save.getName());
            vo.setCode(EntityUtil.createBillCode(vo, "ZDS_SUB_LINKER"));
        });

        //人员信息
        save.getManagerList().forEach(vo -> {
            vo.setCoordination("0");
            vo.setSynergyAccountStatus(PlanConstant.INTEGER_NO);
            vo.setProjectManagerStatus(0);
            vo.setEnableStatus(2);
        });
        //默认为临时
        save.setCompanyGrade("临时");
        save.setCompanyState("正常");
        save.setSyncErpStatus("pushing");
        //设置ERP类型
        save.setErpType(PlanConstant.ERP_SUB_INFO_TYPE_MAPPING.get(entity.getType()));
        CommonResponse<EmployeeVO> empResp;
        EmployeeVO creator = null;
        // Both branches fetch the inviter and differ only in the error message, which names the
        // person registering on the supplier's behalf or the inviter.
        if ("1".equals(entity.getSourceType())) {
            empResp = employeeApi.getById(entity.getInviterId());
            if (!empResp.isSuccess() || null == empResp.getData()) {
                throw new BusinessException("操作失败，获取代注册人员信息失败！");
            }
            creator = empResp.getData();
        } else {
            empResp = employeeApi.getById(entity.getInviterId());
            if (!empResp.isSuccess() || null == empResp.getData()) {
                throw new BusinessException("操作失败，获取邀请人员信息失败！");
            }
            creator = empResp.getData();
        }
        save.setErpCreatorSid(creator.getSourceId());
        save.setErpRegisterName(creator.getName());
        save.setCreateUserCode(creator.getCode());
        Long corpId = null;
        if (null != creator.getOrgId()) {
            CommonResponse<OrgVO> empOrgResp = orgApi.getOneById(creator.getOrgId());
            if (!empOrgResp.isSuccess()) {
                logger.error("操作失败，获取组织信息失败，{}", JSONObject.toJSONString(empOrgResp));
                throw new BusinessException("操作失败，获取组织信息失败!");
            }
            // innerCode is a pipe-separated path of org IDs: 1|25|300 has three parts, so corpId
            // is 25; 1|25 has only two, so corpId falls back to 1.
            String[] orgIdsStr = empOrgResp.getData().getInnerCode().split("\\|");
            // 若找到二级公司，则代注册分包商归属二级公司
            corpId = orgIdsStr.length > 2 ? Long.valueOf(orgIdsStr[1]) : Long.valueOf(orgIdsStr[0]);
        }
        // The resolved corp replaces the bill's corpId in memory, and the log lines below read
        // this updated value.
        if (null != corpId && (null == entity.getCorpId() || !corpId.equals(entity.getCorpId()))) {
            entity.setCorpId(corpId);
        }

        // A failed corp lookup here is only logged; corp source ID, name and code stay unset when
        // no data comes back.
        if (null != corpId) {
            OrgVO corpInfo = null;
            CommonResponse<OrgVO> orgResp = orgApi.getOneById(corpId);
            if (!orgResp.isSuccess()) {
                logger.error("查询分包商归属部门corpId-{}组织信息失败", entity.getCorpId());
            }
            corpInfo = orgResp.getData();
            if (null == corpInfo) {
                logger.error("查询分包商归属部门信息corpId-{}为空！", entity.getCorpId());
            } else {
                save.setCorpSid(corpInfo.getSourceId());
                save.setCorpName(corpInfo.getName());
                save.setCorpCode(corpInfo.getCode());
            }
        }
        save.setCorpErpName(entity.getCorpName());

        //处理人员对应的附件
        Map<Long, SupplierManagerVO> managerMap = save.getManagerList().stream().collect(Collectors.toMap(x -> x.getSourceDetailId(), x -> x));
        for (SupplierAccessManagerEntity source : entity.getManagerList()) {
            if (managerMap.containsKey(source.getId())) {
                SupplierManagerVO target = managerMap.get(source.getId());
                // IDs are assigned before saving because the copied files must be attached to the
                // manager's final ID.
                if(null == target.getId()){
                    target.setId(IdWorker.getId());
                }
                // 复制人员证书附件
                if (StringUtils.isNotBlank(source.getUserCertificateFileId())) {
                    CommonResponse<List<AttachmentVO>> filesResp = attachmentApi.copyFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "userCF", String.valueOf(target.getId()), targetBillType, "userCF");
                    if (!filesResp.isSuccess()) {
                        logger.error("分包商；{}文件处理失败：{}", JSONObject.toJSONString(entity), JSONObject.toJSONString(filesResp));
                        throw new BusinessException("文件处理失败！");
                    }
                    // Stores the copied attachment IDs as a comma-separated list in place of the
                    // access bill's file IDs.
                    target.setUserCertificateFileId(filesResp.getData().stream().map(item -> item.getId().toString()).collect(Collectors.joining(",")));
                }
                // 复制人员社保附件
                if (StringUtils.isNotBlank(source.getSocialSecurityCertificateFileId())) {
                    CommonResponse<List<AttachmentVO>> filesResp = attachmentApi.copyFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "userSSC", String.valueOf(target.getId()), targetBillType, "userSSC");
                    if (!filesResp.isSuccess()) {
                        logger.error("分包商；{}文件处理失败：{}", JSONObject.toJSONString(entity), JSONObject.toJSONString(filesResp));
                        throw new BusinessException("文件处理失败！");
                    }
                    target.setSocialSecurityCertificateFileId(filesResp.getData().stream().map(item -> item.getId().toString()).collect(Collectors.joining(",")));
                }
            }
        }
        // 非项目经理分组的人员补齐主键及第三方来源ID
        save.getManagerList().stream().filter(item -> StringUtils.isNotBlank(item.getUserGroup()) && !"managerList".equals(item.getUserGroup())).forEach(item -> {
            if(null == item.getId()){
                item.setId(IdWorker.getId());
            }
            item.setThirdSourceId(ZdsReqUtil.changeLongToGUID(item.getId()));
        });
        // The saved supplier's detail rows carry their new IDs, which the copies below use as
        // targets, so these copies must follow the save.
        SupplierVO supplier = supplierService.saveOrUpdateSupInfo(save, false);
        // Bill-level files are copied under the attachMgr category from the access bill to the new
        // supplier.
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(entity.getId()), sourceBillType, "attachMgr", String.valueOf(supplier.getId()), targetBillType, "attachMgr");

        // Each saved row is found through the access row ID it came from, so every access row
        // without a saved counterpart is skipped.
        Map<Long, LinkerVO> linkerMap = supplier.getLinkerList().stream().collect(Collectors.toMap(x -> x.getSourceDetailId(), x -> x));
        Map<Long, SupplierAttachesVO> attachMap = supplier.getAttachesList().stream().collect(Collectors.toMap(x -> x.getSourceDetailId(), x -> x));
        Map<Long, SupplierCertificateVO> certMap = supplier.getCertificateList().stream().collect(Collectors.toMap(x -> x.getSourceDetailId(), x -> x));

        for (LinkerAccessEntity source : entity.getLinkerList()) {
            if (linkerMap.containsKey(source.getId())) {
                LinkerVO target = linkerMap.get(source.getId());
                String sourceType = "";
                // userType 2 copies files under agentFile; any other value, null included, copies
                // under legalPersonFile.
                if(Integer.valueOf(2).equals(source.getUserType())){
                    sourceType = "agentFile";
                }else {
                    sourceType = "legalPersonFile";
                }
                // 复制联系人（代理人或法人）附件
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, sourceType, String.valueOf(target.getId()), targetBillType, sourceType);
                // 复制联系人证明附件
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "certify", String.valueOf(target.getId()), targetBillType, "certify");
            }
        }
        for (SupplierAccessAttachesEntity source : entity.getAttachesList()) {
            if (attachMap.containsKey(source.getId())) {
                SupplierAttachesVO target = attachMap.get(source.getId());
                // 复制分包商基本资料附件
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "file", String.valueOf(target.getId()), targetBillType, "file");
            }
        }
        for (SupplierAccessCertificateEntity source : entity.getCertificateList()) {
            if (certMap.containsKey(source.getId())) {
                SupplierCertificateVO target = certMap.get(source.getId());
                // 复制证书附件
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "cert", String.valueOf(target.getId()), targetBillType, "cert");
            }
        }
        return supplier.getId();
    }

    /**
     * Always returns an error, so an approved access bill cannot be withdrawn from approval.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("该单据不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 获取审核人
     */
    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        return CommonResponse.success(this.getApprUser(billId));
    }


    /**
     * Looks up the managers of depProfessionId first and falls back to professionId only when that
     * yields nobody; throws if both are blank or neither yields a manager. Each approver becomes
     * an object with userId and userName.
     */
    private JSONArray getApprUser(Long billId) {
        JSONArray resp = new JSONArray();
        SupplierAccessEntity entity = service.selectById(billId);
        if (StringUtils.isBlank(entity.getProfessionId()) && StringUtils.isBlank(entity.getDepProfessionId())) {
            throw new BusinessException("操作失败，该分包商的发展专业和主导专业都为空，无法获取到对应审核人信息！");
        }
        List<SubTypeManagerEntity> mangers = null;
        if (StringUtils.isNotBlank(entity.getDepProfessionId())) {
            // Only the first ID of the comma-separated field is queried: depProfessionId 12,34
            // looks up type 12 alone. A non-numeric first ID makes parseLong throw
            // NumberFormatException.
            mangers = subTypeManagerService.getAllBySubTypeIds(Collections.singletonList(Arrays.stream(entity.getDepProfessionId().split(",")).map(Long::parseLong).collect(Collectors.toList()).get(0)));
        }
        if (CollectionUtils.isNotEmpty(mangers)) {
            mangers.stream().forEach(item -> {
                JSONObject obj = new JSONObject();
                obj.put("userId", item.getManagerId());
                obj.put("userName", item.getManagerName());
                resp.add(obj);
            });
        }
        if (resp.size() == 0 && StringUtils.isNotBlank(entity.getProfessionId())) {
            mangers = subTypeManagerService.getAllBySubTypeIds(Collections.singletonList(Arrays.stream(entity.getProfessionId().split(",")).map(Long::parseLong).collect(Collectors.toList()).get(0)));
            if (CollectionUtils.isNotEmpty(mangers)) {
                mangers.stream().forEach(item -> {
                    JSONObject obj = new JSONObject();
                    obj.put("userId", item.getManagerId());
                    obj.put("userName", item.getManagerName());
                    resp.add(obj);
                });
            }
        }
        if (resp.size() == 0) {
            throw new BusinessException("操作失败，该分包商的发展专业或主导专业未设置审核人！");
        }
        return resp;
    }
}
