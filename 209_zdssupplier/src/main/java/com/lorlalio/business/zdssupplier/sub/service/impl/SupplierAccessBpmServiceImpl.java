/*
 * Implements the workflow callbacks for a subcontractor access bill as the "supplierAccess" bean
 * of ICommonBusinessService. Before submit and before approval it reloads the bill by id and
 * throws BusinessException on incomplete data. Submit, send-back and final approval each write a
 * different status onto the invite bill the access bill points to. Final approval runs in one
 * transaction: it copies the bill into a new supplier archive record along with its contacts,
 * managers and attachment files, syncs that record to ERP, then tries to create contact accounts.
 * Withdrawing an approval is refused, and approvers are drawn from the managers of the bill's
 * profession ids.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zds.archive.bean.SubTypeManagerEntity;
import com.lorlalio.business.zds.archive.service.ISubTypeManagerService;
import com.lorlalio.business.zdssupplier.common.utils.DateUtil;
import com.lorlalio.business.zdssupplier.common.utils.EntityUtil;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerAccessEntity;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessAttachesEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessCertificateEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessEntity;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierAccessService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierInviteService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierAttachesVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierCertificateVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierInviteVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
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

import java.util.Arrays;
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

@Service("supplierAccess")
public class SupplierAccessBpmServiceImpl implements ICommonBusinessService {
    /**
     * Bill-type codes for the access bill and the archive record. Every attachment copy in
     * pushToArchive moves files from the first type to the second, keyed by the matching row ids.
     */
    private static final String sourceBillType = BillTypeEnum.分包供应商准入.getCode();
    private static final String targetBillType = BillTypeEnum.分包供应商档案.getCode();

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

    /**
     * Runs the submit checks in this order: the lookup freshness check, then getApprUser, then
     * validate. The approver array getApprUser builds is discarded; the call is made only for the
     * exception it throws when no approver can be found. Any failure surfaces as a
     * BusinessException and stops the submit.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("分包商准入提交前校验：id:{}", billId);
        SupplierAccessEntity entity = service.selectById(billId);
        //上一次调用天眼查15天内，才给予提交
        Date invokeDate = entity.getInvokeDate();
        // Rejects the submit when invokeDate plus 15 days compares earlier than now. For example,
        // a lookup on day 1 gives day 16, so a submit on day 17 fails.
        if (DateUtil.compareDate(DateUtil.addDays(invokeDate, 15), new Date()) < 0) {
            throw new BusinessException("距离上一次调用天眼查时间已超过15天，请更新后操作！");
        }
        getApprUser(billId);
        validate(entity);
        return CommonResponse.success();
    }

    /**
     * Used by both the submit and the approval checks. Name and credit-code uniqueness is
     * delegated together with the bill's own id. Contacts, bank rows and project managers must
     * each be non-empty. Contacts must also pass the linker uniqueness check after conversion to
     * LinkerEntity, and each required attachment type must have a file id.
     */
    private void validate(SupplierAccessEntity entity) {
        service.validateUnique(entity.getName(), entity.getSocialCreditCode(), entity.getId());
        if (CollectionUtils.isEmpty(entity.getLinkerList())) {
            throw new BusinessException("请添加至少一条联系人！");
        }
        if (CollectionUtils.isEmpty(entity.getBankList())) {
            throw new BusinessException("请添加至少一条银行信息！");
        }

        if (CollectionUtil.isEmpty(entity.getManagerList())) {
            throw new BusinessException("项目经理必须有一条!");
        }
        //校验联系人信息唯一性
        linkerService.validateUnique(BeanMapper.mapList(entity.getLinkerList(), LinkerEntity.class));


        for (SupplierAccessAttachesEntity attach : entity.getAttachesList()) {
            // A file type missing from subAttachNameMap, or mapped to false, is optional; only a
            // true value makes the file mandatory.
            if (PlanConstant.subAttachNameMap.containsKey(attach.getFileType()) && PlanConstant.subAttachNameMap.get(attach.getFileType())) {
                if (null == attach.getFileId()) {
                    throw new BusinessException(attach.getFileType() + "未上传附件，请上传并保存后提交！");
                }
            }
        }
    }

    /**
     * Only the id and status are filled on the VO handed to updateBillStatus. The invite
     * referenced by inviteId moves to status "3".
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {

        //修改邀请单据状态
        SupplierAccessEntity entity = service.selectById(billId);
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
     * On send-back the invite gets status "2" and also flow type "7". The submit and approval
     * updates set only a status.
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        //修改邀请单据状态
        SupplierAccessEntity entity = service.selectById(billId);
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
     * Re-runs only validate. The 15-day lookup check and the approver lookup from the submit stage
     * are not repeated here.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //审核时校验单据信息
        SupplierAccessEntity entity = service.selectById(billId);
        this.validate(entity);
        return CommonResponse.success();
    }

    /**
     * pushToArchive runs first because its supplier id feeds both the ERP sync and the account
     * setup. A non-blank sync message is thrown, and with rollbackFor = Exception the
     * transaction's database work, including the archive save, is rolled back. A failure while
     * creating contact accounts is only logged, so approval still completes and the invite is set
     * to status "6".
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierAccessEntity entity = service.selectById(billId);
        //分包商审核通过，在分包商档案中插入一条分包商记录，
        Long supplierId = pushToArchive(entity);

        //同步ERP
        String msg = supplierService.syncSupplierChangeToErp(new SupplierSyncErpParamVO(supplierId, null,
                "supAdd", billId, true, entity.getInviterId(), entity.getInviterName()));

        if (StringUtils.isNotBlank(msg)) {
            throw new BusinessException(msg);
        }

        //生成联系人账号
        try {
            supplierService.initCooInfo(supplierId);
        } catch (Exception e) {
            logger.error("***********分包商准入成功，推送ERP成功，分包商id-{}生成联系人账号失败", supplierId, e);
        }

        //修改邀请单据状态
        SupplierInviteVO inviteVO = new SupplierInviteVO();
        inviteVO.setId(entity.getInviteId());
        inviteVO.setStatus("6");
        inviteService.updateBillStatus(inviteVO);

        return CommonResponse.success();
    }

    /**
     * Builds and saves the archive supplier from the access bill, copies files from each access
     * row to its archive row, and returns the saved supplier id. The supplier code must be
     * generated before the linker loop, because every linker copies it as supplierCode.
     */
    @Transactional(rollbackFor = Exception.class)
    public Long pushToArchive(SupplierAccessEntity entity) {
        SupplierVO save = EntityUtil.clearInvalidEntity(entity, SupplierVO.class);
        save.setAccessId(entity.getId());
        save.setCode(EntityUtil.createBillCode(save, "ZDS_SUB_SUPPLIER"));
        // Each contact starts with status 0, enable status 1, change version 0 and date type 0. It
        // gets its own generated linker code.
        save.getLinkerList().forEach(vo -> {
            vo.setLinkerStatus(0);
            vo.setEnableStatus(1);
            vo.setChangeVersion(0);
            vo.setDateType(0);
            vo.setSupplierCode(save.getCode());
            vo.setSupplierName(save.getName());
            vo.setCode(EntityUtil.createBillCode(vo, "ZDS_SUB_LINKER"));
        });
        // Project managers start with coordination "0", no synergy account, manager status 0 and
        // enable status 2.
        save.getManagerList().forEach(vo -> {
            vo.setCoordination("0");
            vo.setSynergyAccountStatus(PlanConstant.INTEGER_NO);
            vo.setProjectManagerStatus(0);
            vo.setEnableStatus(2);
        });

        //分包商企业等级及状态
        save.setCompanyGrade("临时");
        save.setCompanyState("正常");
        //ERP供应商分类
        save.setErpType(PlanConstant.ERP_SUB_INFO_TYPE_MAPPING.get(entity.getType()));
        //ERP代注册人员信息赋值
        EmployeeVO creator = null;
        //来源类型为1时取制单人员信息，否则取邀请人信息
        if ("1".equals(entity.getSourceType())) {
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
        //ERP代注册人员sid及名称
        save.setErpCreatorSid(creator.getSourceId());
        save.setErpRegisterName(creator.getName());
        //分包商菜单接口的corp编码、名称、sid，取的人员所在组织，
        if (null != creator.getOrgId()) {
            if (null == entity.getCorpId() || !creator.getOrgId().equals(entity.getCorpId())) {
                //以人员所在组织为准更新归属组织
                entity.setCorpId(creator.getOrgId());
            }
        }
        if (null != entity.getCorpId()) {
            OrgVO corpInfo = null;
            CommonResponse<OrgVO> orgResp = orgApi.getOneById(entity.getCorpId());
            // A failed org lookup is only logged and the data is still read. When that data is
            // null, corp sid, name and code stay unset rather than failing the approval.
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
        //ERP的corp名称取准入单据的corp名称
        save.setCorpErpName(entity.getCorpName());
        SupplierVO supplier = supplierService.saveOrUpdateSupInfo(save, false);

        // Bill-level files in the attachMgr category go from the access bill id to the new
        // supplier id.
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(entity.getId()), sourceBillType, "attachMgr", String.valueOf(supplier.getId()), targetBillType, "attachMgr");

        // Saved child rows carry, in sourceDetailId, the id of the access row they came from.
        // These maps pair each access row with its archive row for the copies below.
        // Collectors.toMap throws IllegalStateException if two saved rows share a sourceDetailId.
        Map<Long, LinkerVO> linkerMap = supplier.getLinkerList().stream().collect(Collectors.toMap(x -> x.getSourceDetailId(), x -> x));
        Map<Long, SupplierAttachesVO> attachMap = supplier.getAttachesList().stream().collect(Collectors.toMap(x -> x.getSourceDetailId(), x -> x));
        Map<Long, SupplierCertificateVO> certMap = supplier.getCertificateList().stream().collect(Collectors.toMap(x -> x.getSourceDetailId(), x -> x));

        for (LinkerAccessEntity source : entity.getLinkerList()) {
            if (linkerMap.containsKey(source.getId())) {
                LinkerVO target = linkerMap.get(source.getId());
                // User type 2 copies the agentFile category and any other type copies
                // legalPersonFile. The certify category is copied for every matched contact.
                String sourceType = source.getUserType() == 2 ? "agentFile" : "legalPersonFile";
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, sourceType, String.valueOf(target.getId()), targetBillType, sourceType);
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "certify", String.valueOf(target.getId()), targetBillType, "certify");
            }
        }
        // As with contacts, an access row with no archive counterpart is skipped. Attachments copy
        // the "file" category and certificates the "cert" category.
        for (SupplierAccessAttachesEntity source : entity.getAttachesList()) {
            if (attachMap.containsKey(source.getId())) {
                SupplierAttachesVO target = attachMap.get(source.getId());
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "file", String.valueOf(target.getId()), targetBillType, "file");
            }
        }
        for (SupplierAccessCertificateEntity source : entity.getCertificateList()) {
            if (certMap.containsKey(source.getId())) {
                SupplierCertificateVO target = certMap.get(source.getId());
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "cert", String.valueOf(target.getId()), targetBillType, "cert");
            }
        }
        return supplier.getId();

    }

    /**
     * Withdrawal of an approved bill always gets an error response, and afterAbstainingProcessor
     * does nothing.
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
     * Returns the same approver array that the submit check builds and then discards.
     */
    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        return CommonResponse.success(getApprUser(billId));
    }

    /**
     * 审批人优先取depProfessionId对应专业的负责人，取不到时再取professionId对应专业的负责人
     *
     * @param billId
     * @return
     */
    private JSONArray getApprUser(Long billId) {
        // Each entry is a JSON object holding userId and userName from one manager row.
        JSONArray resp = new JSONArray();
        SupplierAccessEntity entity = service.selectById(billId);
        // Throws only when both profession fields are blank; one filled field is enough to attempt
        // the lookup.
        if (StringUtils.isBlank(entity.getProfessionId()) && StringUtils.isBlank(entity.getDepProfessionId())) {
            throw new BusinessException("操作失败，该分包商的发展专业和主导专业都为空，无法获取到对应审核人信息！");
        }

        List<SubTypeManagerEntity> mangers = null;
        if (StringUtils.isNotBlank(entity.getDepProfessionId())) {
            // Ids are comma-separated, so "12,34" becomes [12, 34]. A non-numeric piece, or an
            // empty one as in "12,,34", makes Long.parseLong throw NumberFormatException.
            mangers = subTypeManagerService.getAllBySubTypeIds(Arrays.stream(entity.getDepProfessionId().split(",")).map(Long::parseLong).collect(Collectors.toList()));
            if (CollectionUtils.isNotEmpty(mangers)) {
                mangers.stream().forEach(item -> {
                    JSONObject obj = new JSONObject();
                    obj.put("userId", item.getManagerId());
                    obj.put("userName", item.getManagerName());
                    resp.add(obj);
                });
            }
        }

        // professionId is consulted only when depProfessionId produced no managers, so the result
        // never mixes the two sources.
        if (resp.size() == 0 && StringUtils.isNotBlank(entity.getProfessionId())) {
            mangers = subTypeManagerService.getAllBySubTypeIds(Arrays.stream(entity.getProfessionId().split(",")).map(Long::parseLong).collect(Collectors.toList()));
            if (CollectionUtils.isNotEmpty(mangers)) {
                mangers.stream().forEach(item -> {
                    JSONObject obj = new JSONObject();
                    obj.put("userId", item.getManagerId());
                    obj.put("userName", item.getManagerName());
                    resp.add(obj);
                });
            }
        }

        // The array is still empty here when neither list yielded a manager, including when the
        // ids matched no rows.
        if (resp.size() == 0) {
            throw new BusinessException("操作失败，该分包商的发展专业或主导专业未设置审核人！");
        }

        return resp;
    }

}
