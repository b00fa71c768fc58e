/*
 * Hooks the subcontract supplier change bill into the approval workflow by implementing the
 * ICommonBusinessService callbacks, each of which loads the bill by id through
 * ISupplierChangeService. Before submit, it resolves development-profession source ids and checks
 * the 15-day lookup window, the project managers, the approvers and validate. After submit, recall
 * and final approval, it writes status codes back through updateBillStatus. On final approval,
 * pushToArchive merges the change into the existing supplier archive record, keeping the archive's
 * identity and ERP keys, saves it and copies attachment files from the change bill to the archive.
 * The change is then synced to ERP, and any returned message aborts the transaction; withdrawing
 * an approval is always refused.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zds.archive.bean.BankCategoryEntity;
import com.lorlalio.business.zds.archive.bean.BankEntity;
import com.lorlalio.business.zds.archive.service.IBankCategoryService;
import com.lorlalio.business.zds.archive.service.IBankService;
import com.lorlalio.business.zds.archive.service.ISubTypeManagerService;
import com.lorlalio.business.zdsmaterial.erp.api.IZDSSubTypeApi;
import com.lorlalio.business.zdsmaterial.material.vo.SubTypeVO;
import com.lorlalio.business.zdssupplier.common.utils.DateUtil;
import com.lorlalio.business.zdssupplier.common.utils.EntityUtil;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierAttachesEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierBankEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierCertificateEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeAttachesEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeCertificateEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerEntity;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierChangeService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierChangeVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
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

@Service("supplierChange")
public class SupplierChangeBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only to log a failed sub-type lookup in beforeSubmitProcessor; that failure does not
     * stop the submission.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Bill type codes passed in every attachment copy in pushToArchive: the source code goes with
     * the change bill id and the target code with the supplier archive id.
     */
    private static final String sourceBillType = BillTypeEnum.分包供应商变更.getCode();
    private static final String targetBillType = BillTypeEnum.分包供应商档案.getCode();

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISupplierChangeService service;

    @Autowired
    private ISupplierService supplierService;

    @Autowired
    private ISubTypeManagerService subTypeManagerService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IZDSSubTypeApi subTypeApi;

    @Autowired
    private IBankService bankService;

    @Autowired
    private IBankCategoryService bankCategoryService;

    /**
     * Resolves the sids first but stores them only after every check passes, so a rejected
     * submission leaves the stored bill unchanged.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierChangeEntity entity = service.selectById(billId);
        boolean saveFlag = false;
        // depProfessionId is a comma-separated list of numeric ids, so "12,30" becomes [12, 30]; a
        // non-numeric or empty segment makes Long.parseLong throw NumberFormatException before any
        // check runs.
        if (StringUtils.isNotBlank(entity.getDepProfessionId())) {
            CommonResponse<List<SubTypeVO>> subTypeResp = subTypeApi.getAllByIds(Arrays.stream(entity.getDepProfessionId().split(",")).map(Long::parseLong).collect(Collectors.toList()));
            if (subTypeResp.isSuccess() && !CollectionUtils.isEmpty(subTypeResp.getData())) {
                saveFlag = true;
                // Source ids are joined in the order the API returns them and only changed in
                // memory here. If the lookup fails or returns nothing, the bill keeps its previous
                // sid and only the error is logged.
                entity.setDepProfessionSid(subTypeResp.getData().stream().map(SubTypeVO::getSourceId).collect(Collectors.joining(",")));
            } else {
                logger.error("分包商变更信息推送ERP失败，查询主键为：{}的分包类型失败: {}", entity.getDepProfessionId(), JSONObject.toJSONString(subTypeResp, SerializerFeature.PrettyFormat));
            }
        }
        Date invokeDate = entity.getInvokeDate();
        // A null invokeDate takes the error branch. Otherwise invokeDate plus 15 days is compared
        // with now, and a negative result also takes the error branch, whose message reports that
        // the 15-day limit has passed.
        if (null != invokeDate && DateUtil.compareDate(DateUtil.addDays(invokeDate, 15), new Date()) >= 0) {
            // 验证项目经理是否选择
            if (CollectionUtil.isEmpty(entity.getManagerList())) {
                return CommonResponse.error("项目经理至少添加一项!");
            }
            // Uses the overload that takes the loaded entity; an empty array means no approver is
            // set for the development or leading profession, so submission is refused.
            JSONArray resp = service.getSupplierApprList(entity);
            if (resp.size() == 0) {
                return CommonResponse.error("操作失败，该分包商的发展专业或主导专业未设置审核人！");
            }
            // 校验名称及信用代码唯一、无进行中的变更、银行信息必填
            this.validate(entity);
            if (saveFlag) {
                // Reached only when every check above passed, which is what makes the earlier sid
                // resolution safe to persist.
                service.saveOrUpdate(entity, false);
            }
            return CommonResponse.success();
        } else {
            return CommonResponse.error("距离上一次调用天眼查时间已超过15天，请更新后操作！");
        }
    }

    /**
     * Shared by beforeSubmitProcessor and beforeApprovalProcessor, so the uniqueness,
     * running-change and bank checks are repeated at approval time against current data.
     */
    private void validate(SupplierChangeEntity entity) {
        // 验证变更的供应商简称、信用代码是否重复
        supplierService.validateUnique(entity.getName(), entity.getSocialCreditCode(), entity.getSupplierId(), "变更");
        // 验证同一个供应商同时间只有一条变更记录在进行状态
        service.validateRunning(entity.getSupplierId(), entity.getId());
        // A null or empty bank list fails the change.
        if (CollectionUtils.isEmpty(entity.getBankList())) {
            throw new BusinessException("请添加至少一条银行信息！");
        }
    }

    /**
     * Writes status code "3" through updateBillStatus, sending the stored bill's id and sourceType
     * in the update.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierChangeEntity entity = service.selectById(billId);
        SupplierChangeVO vo = new SupplierChangeVO();
        vo.setId(entity.getId());
        vo.setSourceType(entity.getSourceType());
        vo.setStatus("3");
        service.updateBillStatus(vo);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * After a recall, writes status "2" and flowType "7" together in a single update.
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        SupplierChangeEntity entity = service.selectById(billId);
        SupplierChangeVO vo = new SupplierChangeVO();
        vo.setId(entity.getId());
        vo.setSourceType(entity.getSourceType());
        vo.setStatus("2");
        vo.setFlowType("7");
        service.updateBillStatus(vo);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * Re-runs validate just before final approval, since another record may have taken the name or
     * credit code while this bill was in review.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierChangeEntity entity = service.selectById(billId);
        this.validate(entity);
        return CommonResponse.success();
    }

    /**
     * The archive push, the ERP sync and the final status write share this transaction.
     * pushToArchive is called on this object, so it joins this transaction rather than starting
     * its own. A non-blank ERP message throws BusinessException and rolls back the archive save,
     * so status "6" is written only after the sync succeeds.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierChangeEntity entity = service.selectById(billId);
        // 推送到档案
        this.pushToArchive(entity);
        UserContext user = sessionManager.getUserContext();
        // The sync request carries the supplier id, a null second argument, the "supChange" tag,
        // this bill's id, true and the current user; a blank return means success.
        String msg = supplierService.syncSupplierChangeToErp(new SupplierSyncErpParamVO(entity.getSupplierId(), null, "supChange",  billId, true, user.getUserId(), user.getUserName()));
        if (StringUtils.isNotBlank(msg)) {
            throw new BusinessException(msg);
        }
        SupplierChangeVO vo = new SupplierChangeVO();
        vo.setId(entity.getId());
        vo.setSourceType(entity.getSourceType());
        vo.setStatus("6");
        service.updateBillStatus(vo);
        return CommonResponse.success();
    }

    /**
     * Builds the archive record from the current supplier and this change with
     * EntityUtil.transformFileds, then restores fields that keep the archive's values: code, bill
     * state, third-party id, tenant, coordination and ERP keys. Child rows of the change point
     * through sourceDetailId at the archive rows with that id, which is how their ERP ids are
     * carried over.
     */
    @Transactional(rollbackFor = Exception.class)
    public Boolean pushToArchive(SupplierChangeEntity entity) {
        SupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
        SupplierEntity saveEntity = EntityUtil.transformFileds(supplier, entity);
        saveEntity.setSourceType("3");
        saveEntity.setCode(supplier.getCode()); // 单号不变
        saveEntity.setBillState(supplier.getBillState());
        saveEntity.setThirdSourceId(supplier.getThirdSourceId());
        saveEntity.setTenant(supplier.getTenant());
        saveEntity.setTenantName(supplier.getTenantName());
        saveEntity.setCoordination(supplier.getCoordination());
        // 同步到ERP主键
        saveEntity.setCorpSid(supplier.getCorpSid());
        saveEntity.setCorpErpName(supplier.getCorpErpName());
        saveEntity.setAffiliatedCompanySid(supplier.getAffiliatedCompanySid());
        saveEntity.setMajorSid(supplier.getMajorSid());
        //发展专业
        if (StringUtils.isNotBlank(entity.getDepProfessionSid())) {
            saveEntity.setDepProfessionSid(entity.getDepProfessionSid());
        } else {
            saveEntity.setDepProfessionSid(supplier.getDepProfessionSid());
        }
        saveEntity.setDepProfessionName(saveEntity.getDepProfessionName());
        saveEntity.setDepProfessionId(saveEntity.getDepProfessionId());
        saveEntity.setLinkerList(supplier.getLinkerList());
        // These ERP fields are taken from the archive only when it holds a non-blank value;
        // otherwise whatever transformFileds produced is kept.
        if (StringUtils.isNotBlank(supplier.getErpType())) {
            saveEntity.setErpType(supplier.getErpType());
        }
        if (StringUtils.isNotBlank(supplier.getCorpErpName())) {
            saveEntity.setCorpErpName(supplier.getCorpErpName());
        }
        if (StringUtils.isNotBlank(supplier.getErpCreatorSid())) {
            saveEntity.setErpCreatorSid(supplier.getErpCreatorSid());
        }
        if (StringUtils.isNotBlank(supplier.getSysLastUpd())) {
            saveEntity.setSysLastUpd(supplier.getSysLastUpd());
        }
        if (StringUtils.isNotBlank(supplier.getErpRegisterName())) {
            saveEntity.setErpRegisterName(supplier.getErpRegisterName());
        }
        // For example, "5,9,7" where only 5 and 7 exist gives names "N5,N7" and sids "S5,S7". The
        // input order is kept and missing ids are skipped; when none match, the archive sid set
        // above stays.
        if (StringUtils.isNotBlank(entity.getAffiliatedCompany())) {
            // 所属公司
            String[] supplierIdsStrArr = entity.getAffiliatedCompany().split(",");
            List<Long> supplierIds = Arrays.stream(entity.getAffiliatedCompany().split(",")).map(item -> Long.valueOf(item)).collect(Collectors.toList());
            List<SupplierEntity> supplierList = supplierService.getAllByIds(supplierIds);
            // toMap throws IllegalStateException if the lookup returns the same id twice.
            Map<String, SupplierEntity> supplierIdMap = supplierList.stream().collect(Collectors.toMap(item -> item.getId().toString(), item -> item));
            List<String> nameList = new ArrayList<>();
            List<String> sidList = new ArrayList<>();
            for (String supplierIdStr : supplierIdsStrArr) {
                if (supplierIdMap.containsKey(supplierIdStr)) {
                    nameList.add(supplierIdMap.get(supplierIdStr).getName());
                    sidList.add(supplierIdMap.get(supplierIdStr).getThirdSourceId());
                }
            }
            if (CollectionUtils.isNotEmpty(sidList)) {
                saveEntity.setAffiliatedCompanyName(StringUtils.join(nameList, ","));
            }
            if (CollectionUtils.isNotEmpty(sidList)) {
                saveEntity.setAffiliatedCompanySid(StringUtils.join(sidList, ","));
            }
        }
        /* 银行信息 */
        if (CollectionUtils.isNotEmpty(saveEntity.getBankList())) {
            // Archive bank rows are keyed by id, and change rows point back to them through
            // sourceDetailId, so matched rows keep their ERP ids. This runs whenever the change
            // bill has bank rows, even if the archive has none.
            Map<Long, SupplierBankEntity> bankMap = CollectionUtils.isEmpty(supplier.getBankList()) ? new HashMap<Long, SupplierBankEntity>()
                    : supplier.getBankList().stream().collect(Collectors.toMap(item -> item.getId(), item -> item));
            if (CollectionUtils.isNotEmpty(saveEntity.getBankList())) {
                Map<String, BankEntity> bankNameMap = bankService.getAllMapByNames(saveEntity.getBankList().stream().map(item -> item.getOpenBank()).collect(Collectors.toList()));
                Map<String, BankCategoryEntity> bankCategoryNameMap = bankCategoryService.getAllMapByNames(saveEntity.getBankList().stream().map(item -> item.getBankName()).collect(Collectors.toList()));
                // Archive values are copied first and the name lookups are applied after, so a
                // name match wins: a row matched to archive row 10 with bankSid A, whose openBank
                // resolves to sourceId B, ends with B.
                saveEntity.getBankList().forEach(bank -> {
                    if (bankMap.containsKey(bank.getSourceDetailId())) {
                        bank.setBankThirdSourceId(bankMap.get(bank.getSourceDetailId()).getBankThirdSourceId());
                        bank.setBankSid(bankMap.get(bank.getSourceDetailId()).getBankSid());
                        bank.setBankCategorySid(bankMap.get(bank.getSourceDetailId()).getBankCategorySid());
                    }
                    // 按开户行名称填充BankSid
                    if (StringUtils.isNotBlank(bank.getOpenBank()) && bankNameMap.containsKey(bank.getOpenBank())) {
                        bank.setBankSid(bankNameMap.get(bank.getOpenBank()).getSourceId());
                    }
                    // 按银行类别名称填充BankCategorySid
                    if (StringUtils.isNotBlank(bank.getBankName()) && bankCategoryNameMap.containsKey(bank.getBankName())) {
                        bank.setBankCategorySid(bankCategoryNameMap.get(bank.getBankName()).getSourceId());
                    }
                });
            }
        }
        /* 附件 */
        if (CollectionUtils.isNotEmpty(supplier.getAttachesList())) {
            // Attachments and certificates take only thirdSourceId from their matched archive row,
            // and unmatched change rows keep their own; duplicate archive ids would make toMap
            // throw IllegalStateException.
            Map<Long, SupplierAttachesEntity> attachMap = supplier.getAttachesList().stream().collect(Collectors.toMap(item -> item.getId(), item -> item));
            if (CollectionUtils.isNotEmpty(saveEntity.getAttachesList())) {
                saveEntity.getAttachesList().forEach(attach -> {
                    if (attachMap.containsKey(attach.getSourceDetailId())) {
                        attach.setThirdSourceId(attachMap.get(attach.getSourceDetailId()).getThirdSourceId());
                    }
                });
            }
        }
        /* 资质证书 */
        if (CollectionUtils.isNotEmpty(supplier.getCertificateList())) {
            Map<Long, SupplierCertificateEntity> certMap = supplier.getCertificateList().stream().collect(Collectors.toMap(item -> item.getId(), item -> item));
            if (CollectionUtils.isNotEmpty(saveEntity.getCertificateList())) {
                saveEntity.getCertificateList().forEach(cert -> {
                    if (certMap.containsKey(cert.getSourceDetailId())) {
                        cert.setThirdSourceId(certMap.get(cert.getSourceDetailId()).getThirdSourceId());
                    }
                });
            }
        }
        /* 项目经理 */
        if (CollectionUtils.isNotEmpty(saveEntity.getManagerList())) {
            if (CollectionUtils.isNotEmpty(supplier.getManagerList())) {
                Map<Long, SupplierManagerEntity> managerMap = supplier.getManagerList().stream().collect(Collectors.toMap(item -> item.getId(), item -> item));
                if (CollectionUtils.isNotEmpty(saveEntity.getManagerList())) {
                    saveEntity.getManagerList().forEach(manager -> {
                        if (managerMap.containsKey(manager.getSourceDetailId())) {
                            manager.setThirdSourceId(managerMap.get(manager.getSourceDetailId()).getThirdSourceId());
                        }
                    });
                }
            }
        } else {
            saveEntity.setManagerList(supplier.getManagerList());
        }
        // The save happens before any file is copied, so an exception here leaves no copied files.
        supplierService.saveOrUpdate(saveEntity, false);
        // 复制附件
        String copySourceId = String.valueOf(entity.getId());
        String copyTargetId = String.valueOf(supplier.getId());
        // Copies the bill-level "attachMgr" files from the change bill id to the supplier archive
        // id.
        attachmentApi.copyFilesFromSourceBillToTargetBill(copySourceId, sourceBillType, "attachMgr", copyTargetId, targetBillType, "attachMgr");
        // Indexes the archive's attachment and certificate rows, as loaded before the save, by
        // sourceDetailId, so each change row id finds the archive row that should receive its
        // files.
        Map<Long, SupplierAttachesEntity> attachMap = new HashMap<>();
        for (SupplierAttachesEntity x : supplier.getAttachesList()) {
            attachMap.put(x.getSourceDetailId(), x);
        }
        Map<Long, SupplierCertificateEntity> certMap = new HashMap<>();
        for (SupplierCertificateEntity x : supplier.getCertificateList()) {
            certMap.put(x.getSourceDetailId(), x);
        }

        // Row files are copied per matched row, under "file" for attachments and "cert" for
        // certificates; a change row with no archive row pointing at it gets no file copy.
        for (SupplierChangeAttachesEntity source : entity.getAttachesList()) {
            if (attachMap.containsKey(source.getId())) {
                SupplierAttachesEntity target = attachMap.get(source.getId());
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "file", String.valueOf(target.getId()), targetBillType, "file");
            }
        }

        for (SupplierChangeCertificateEntity source : entity.getCertificateList()) {
            if (certMap.containsKey(source.getId())) {
                SupplierCertificateEntity target = certMap.get(source.getId());
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "cert", String.valueOf(target.getId()), targetBillType, "cert");
            }
        }
        // Always returns true, so failures surface only as exceptions.
        return true;
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Refuses every withdrawal of an approved change, which leaves afterAbstainingProcessor
        // with no work of its own.
        return CommonResponse.error("该单据不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        // Looks approvers up by bill id, unlike beforeSubmitProcessor, which passes the loaded
        // entity; the same empty-result rule applies, and a non-empty list is returned as the
        // response data.
        JSONArray resp = service.getSupplierApprList(billId);
        if (resp.size() == 0) {
            return CommonResponse.error("操作失败，该分包商的发展专业或主导专业未设置审核人！");
        }
        return CommonResponse.success(resp);
    }

}
