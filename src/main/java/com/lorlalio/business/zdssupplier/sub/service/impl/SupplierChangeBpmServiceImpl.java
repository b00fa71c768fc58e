/*
 * Runs the workflow callbacks for a subcontractor supplier change bill. Before submit and before
 * approval it checks the bill against the rules in `validate`, plus the enterprise-lookup age,
 * project managers and approvers on submit. After submit, recall and approval it moves the bill's
 * status through the change service. On final approval `pushToArchive` merges the change bill into
 * the supplier archive record, keeping the archive's ERP identifiers, saves it and copies
 * attachment files from the change rows to the archive rows. An ERP sync is then requested.
 * Abstaining is always refused, and approvers come from the change service.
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
import com.lorlalio.business.zds.archive.utils.ZdsReqUtil;
import com.lorlalio.business.zdsmaterial.erp.api.IZDSSubTypeApi;
import com.lorlalio.business.zdsmaterial.material.vo.SubTypeVO;
import com.lorlalio.business.zdssupbusiness.common.utils.DateUtil;
import com.lorlalio.business.zdssupplier.common.utils.EntityUtil;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierAttachesEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierBankEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierCertificateEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeAttachesEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeCertificateEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerChangeEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerEntity;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierChangeService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierManagerService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierChangeVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.support.idworker.util.IdWorker;
import com.google.common.base.Stopwatch;

import java.util.ArrayList;
import java.util.Arrays;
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
import org.springframework.transaction.annotation.Transactional;

/**
 * 分包商变更单 服务实现类
 *
 */
@Service("supplierChange")
public class SupplierChangeBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Bill type of the change bill; it is the source bill type in every attachment copy below.
     */
    private static final String sourceBillType = BillTypeEnum.分包供应商变更.getCode();

    /**
     * Bill type of the supplier archive; it is the target bill type for attachment copies and for
     * the deletes of manager files.
     */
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

    @Autowired
    private ISupplierManagerService supplierManagerService;


    /**
     * @param billId       提交时的事项id编号
     * @param state        提交时的业务状态
     * @param billTypeCode 单据类型
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierChangeEntity entity = service.selectById(billId);
        // Marks that depProfessionSid was changed in memory. The entity is saved only at the end,
        // after every check passes, so an early return or exception leaves the stored bill as it
        // was.
        boolean saveFlag = false;
        if (StringUtils.isNotBlank(entity.getDepProfessionId())) {
            // Example: depProfessionId "12,34" is parsed into ids [12, 34]. The source ids of the
            // returned sub types are joined with commas, in response order, into depProfessionSid.
            // A non-numeric segment makes parseLong throw NumberFormatException.
            CommonResponse<List<SubTypeVO>> subTypeResp = subTypeApi.getAllByIds(Arrays.stream(entity.getDepProfessionId().split(",")).map(Long::parseLong).collect(Collectors.toList()));
            if (subTypeResp.isSuccess() && !CollectionUtils.isEmpty(subTypeResp.getData())) {
                saveFlag = true;
                entity.setDepProfessionSid(subTypeResp.getData().stream().map(SubTypeVO::getSourceId).collect(Collectors.joining(",")));
            } else {
                // A failed or empty lookup is only logged. Submission continues with the bill's
                // existing depProfessionSid and nothing extra is saved.
                logger.error("分包商变更信息推送ERP失败，查询主键为：{}的分包类型失败: {}", entity.getDepProfessionId(), JSONObject.toJSONString(subTypeResp, SerializerFeature.PrettyFormat));
            }
        }

        // An enterprise lookup must have been run: a null invokeDate refuses the submit. A lookup
        // whose date plus 180 days compares as earlier than now is too old and is also refused.
        Date invokeDate = entity.getInvokeDate();
        if (null == invokeDate) {
            return CommonResponse.error("操作失败，请点击天眼查按钮完善企业信息！");
        } else {
            if (DateUtil.compareDate(DateUtil.addDays(invokeDate, 180), new Date()) < 0) {
                return CommonResponse.error("距离上一次调用天眼查时间已超过180天，请更新后操作！");
            }
        }
        // 项目经理为非空校验
        if (!"11".equals(entity.getTypeLabel()) && (CollectionUtil.isEmpty(entity.getManagerList()) ||
                entity.getManagerList().stream().filter(item -> StringUtils.isBlank(item.getUserGroup())
                        || "managerList".equals(item.getUserGroup())).collect(Collectors.toList()).size() == 0)) {
            // Unless typeLabel is "11", at least one manager row must have a blank userGroup or
            // the group "managerList". Rows in other groups do not count. This case throws instead
            // of returning an error response.
            throw new BusinessException("项目经理必须有一条!");
        }
        // Approvers are resolved from the entity before `validate` runs. An empty list ends the
        // submit with an error, before the uniqueness checks.
        JSONArray resp = service.getSupplierApprList(entity);
        if (resp.size() == 0) {
            return CommonResponse.error("操作失败，该分包商的发展专业或主导专业未设置审核人！");
        }
        // Throws BusinessException on any rule it finds broken, so the save below only happens for
        // a bill that passes.
        validate(entity);

        if (saveFlag) {
            service.saveOrUpdate(entity, false);
        }
        return CommonResponse.success();
    }

    /**
     * Shared by submit and approval checks, so the same rules are enforced twice. Name and social
     * credit code must be unique among other suppliers, with this bill's supplier id passed to the
     * check. Certificate numbers must belong to one ID card, both within the bill and against
     * stored managers. At least one bank row is required.
     */
    private void validate(SupplierChangeEntity entity) {
        supplierService.validateUnique(entity.getName(), entity.getSocialCreditCode(), entity.getSupplierId(), "变更");
        //非同一项目经理校验证书编号是否重复
        if(CollectionUtils.isNotEmpty(entity.getManagerList())){
            // Holds, for each certificate number, the ID card of the first row seen with it. Later
            // rows are compared against that entry.
            Map<String,String> certificateNumberMap = new HashMap<>();//证书编号 -> 身份证
            List<String> repeatNumberList = new ArrayList<>();//重复项
            for(SupplierManagerChangeEntity m : entity.getManagerList()){
                // Rows without a certificate number, and rows marked "del", take no part in the
                // check. A manager being removed therefore cannot cause a conflict.
                if(StringUtils.isBlank(m.getUserCertificateNumber()) || "del".equals(m.getRowState())){
                    continue;
                }
                // Example: rows (C1, card A) and (C1, card B) add C1 to the repeat list, so the
                // bill is rejected. Two rows (C1, card A) are the same person and pass. A number
                // shared by three different people is listed more than once.
                if(certificateNumberMap.containsKey(m.getUserCertificateNumber()) &&
                        !certificateNumberMap.get(m.getUserCertificateNumber()).equals(m.getIdCardId())){
                    repeatNumberList.add(m.getUserCertificateNumber());
                }else{
                    certificateNumberMap.put(m.getUserCertificateNumber(),m.getIdCardId());
                }
            }
            if(CollectionUtils.isNotEmpty(repeatNumberList)){
                throw new BusinessException("操作失败，不同人员存在相同的证书编号："+ StringUtils.join(repeatNumberList,","));
            }
            //判断业务库中是否存在相同证书编号的其他人员
            if(MapUtils.isNotEmpty(certificateNumberMap)) {
                // 查询业务库中证书编号相同的人员
                List<SupplierManagerEntity> dbManagers = supplierManagerService.getAllByCertificateNumbers(new ArrayList<>(certificateNumberMap.keySet()));
                // Stored managers with a number from this bill but a different ID card count as
                // conflicts. A stored row with the same number and card is the same person and
                // passes.
                if (CollectionUtils.isNotEmpty(dbManagers)) {
                    for (SupplierManagerEntity m : dbManagers) {
                        if (certificateNumberMap.containsKey(m.getUserCertificateNumber()) &&
                                !certificateNumberMap.get(m.getUserCertificateNumber()).equals(m.getIdCardId())) {
                            repeatNumberList.add(m.getUserCertificateNumber());
                        }
                    }
                    // The list is empty on entry here, because in-bill conflicts already threw
                    // above. Anything in it therefore comes from the stored managers.
                    if (CollectionUtils.isNotEmpty(repeatNumberList)) {
                        throw new BusinessException("操作失败，不同人员存在相同的证书编号：" + StringUtils.join(repeatNumberList, ","));
                    }
                }
            }

        }
        service.validateRunning(entity.getSupplierId(), entity.getId());
        // The bank check runs last, so name, certificate and other errors are reported before a
        // missing bank list.
        if (CollectionUtils.isEmpty(entity.getBankList())) {
            throw new BusinessException("请添加至少一条银行信息！");
        }
    }

    /**
     * @param billId       提交时的事项id编号
     * @param state        提交时的业务状态
     * @param billTypeCode 单据类型
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // After submission, sets the bill status to "3", carrying the bill's sourceType. Bills
        // whose sourceType is "2" also get a message sent with flag "1".
        SupplierChangeEntity entity = service.selectById(billId);
        SupplierChangeVO vo = new SupplierChangeVO();
        vo.setId(entity.getId());
        vo.setSourceType(entity.getSourceType());
        vo.setStatus("3");
        service.updateBillStatus(vo);
        if ("2".equals(entity.getSourceType())) {
            service.sendMsg(entity, "1");
        }
        return CommonResponse.success();
    }

    /**
     * @param billId       撤回的事项id
     * @param state        撤回时的业务数据状态
     * @param billTypeCode 撤回时的业务类型 此处只用于提供给通用能力，用于区分业务处理核心服务用
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @param billId       撤回的事项id
     * @param state        撤回时的业务数据状态
     * @param billTypeCode 撤回时的业务类型 此处只用于提供给通用能力，用于区分业务处理核心服务用
     * @return
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // After a recall, sets the status back to "2" with flowType "7", so the bill can be edited
        // and submitted again.
        SupplierChangeEntity entity = service.selectById(billId);
        SupplierChangeVO vo = new SupplierChangeVO();
        vo.setId(entity.getId());
        vo.setSourceType(entity.getSourceType());
        vo.setStatus("2");
        vo.setFlowType("7");
        service.updateBillStatus(vo);
        return CommonResponse.success();
    }
    /**
     * No checks on return during approval; it always succeeds.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }
    /**
     *
     * @param billId       事项项id编号
     * @param state        业务状态
     * @param billTypeCode 单据类型
     * @return
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Runs `validate` again on the stored bill. Data saved by others since submission, such as
        // a certificate number now held by another person, blocks approval.
        SupplierChangeEntity entity = service.selectById(billId);
        validate(entity);
        return CommonResponse.success();
    }

    /**
     *
     * @param billId       事项项id编号
     * @param state        业务状态
     * @param billTypeCode 单据类型
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        // Runs in one transaction rolled back on any exception. The archive is merged first, then
        // the ERP sync is requested, then the bill status is set. A failure in `pushToArchive`
        // leaves the status unchanged and rolls back database writes made in this transaction.
        Stopwatch start = Stopwatch.createStarted();
        SupplierChangeEntity entity = service.selectById(billId);

        // 将变更内容同步到档案
        pushToArchive(entity);
        // The sync parameter carries the current session user's id and name, so a user context
        // must exist during this callback.
        UserContext user = sessionManager.getUserContext();
        // Requested after the merge, with the supplier id, "supChange", this bill id and true, so
        // the sync works from the merged archive record.
        supplierService.sendToErpAsync(new SupplierSyncErpParamVO(entity.getSupplierId(), null, "supChange", billId, true, user.getUserId(), user.getUserName()));

        //更新单据状态
        SupplierChangeVO vo = new SupplierChangeVO();
        vo.setId(entity.getId());
        vo.setSourceType(entity.getSourceType());
        vo.setStatus("6");
        service.updateBillStatus(vo);
        // A message goes out only when the callback's state equals the committed state code and
        // the bill's sourceType is "2".
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state) && "2".equals(entity.getSourceType())) {
            service.sendMsg(entity, "1");
        }
        // Elapsed time is logged in whole seconds, so callbacks faster than one second log 0.
        Stopwatch stop = start.stop();
        logger.info("分包商变更单id-{}审批通过 回调耗时：{}秒", billId, stop.elapsed(TimeUnit.SECONDS));
        return CommonResponse.success();
    }

    /**
     * 将审批后的SupplierChangeEntity 数据信息同步到供应商档案中
     * @param entity    供应商变更单
     */
    @Transactional(rollbackFor = Exception.class)
    public Boolean pushToArchive(SupplierChangeEntity entity) {
        // Builds the archive record with EntityUtil.transformFileds from the stored archive and
        // the change bill. It then restores fields that must keep their archive values, fills in
        // ERP ids for child rows, saves, and copies files row by row. The file copies need the
        // saved row ids, so they follow the save.
        SupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
        // 复制属性
        SupplierEntity saveEntity = EntityUtil.transformFileds(supplier, entity);
        // Identity, creation, code, bill state, tenant and company ERP fields always come from the
        // archive. sourceType is always set to "3", whatever the change bill says.
        saveEntity.setCreateTime(supplier.getCreateTime());
        saveEntity.setCreateUserCode(supplier.getCreateUserCode());
        saveEntity.setSourceType("3");
        saveEntity.setCode(supplier.getCode());
        saveEntity.setBillState(supplier.getBillState());
        saveEntity.setThirdSourceId(supplier.getThirdSourceId());
        saveEntity.setTenant(supplier.getTenant());
        saveEntity.setTenantName(supplier.getTenantName());
        saveEntity.setCoordination(supplier.getCoordination());
        saveEntity.setCorpSid(supplier.getCorpSid());
        saveEntity.setCorpErpName(supplier.getCorpErpName());
        saveEntity.setAffiliatedCompanySid(supplier.getAffiliatedCompanySid());
        saveEntity.setMajorSid(supplier.getMajorSid());
        // The ERP sid resolved in beforeSubmitProcessor wins when present. Otherwise the archive's
        // value is kept.
        if (StringUtils.isNotBlank(entity.getDepProfessionSid())) {
            saveEntity.setDepProfessionSid(entity.getDepProfessionSid());
        } else {
            saveEntity.setDepProfessionSid(supplier.getDepProfessionSid());
        }
        // Name and id move together, decided by whether the change bill has a non-blank id. A bill
        // with ids but no name therefore writes a blank name.
        if (StringUtils.isNotBlank(entity.getDepProfessionId())) {
            saveEntity.setDepProfessionName(entity.getDepProfessionName());
            saveEntity.setDepProfessionId(entity.getDepProfessionId());
        } else {
            saveEntity.setDepProfessionName(supplier.getDepProfessionName());
            saveEntity.setDepProfessionId(supplier.getDepProfessionId());
        }
        // Linkers always stay as in the archive; a change bill cannot alter them here.
        saveEntity.setLinkerList(supplier.getLinkerList());
        // Set before saving, so the record reads as pushing until the ERP sync requested in
        // afterApprovalProcessor updates it.
        saveEntity.setSyncErpStatus("pushing");
        //保留档案中已有的ERP相关字段
        if(StringUtils.isNotBlank(supplier.getErpType())){
            saveEntity.setErpType(supplier.getErpType());
        }
        if(StringUtils.isNotBlank(supplier.getCorpErpName())){
            saveEntity.setCorpErpName(supplier.getCorpErpName());
        }
        if(StringUtils.isNotBlank(supplier.getErpCreatorSid())){
            saveEntity.setErpCreatorSid(supplier.getErpCreatorSid());
        }
        if(StringUtils.isNotBlank(supplier.getSysLastUpd())){
            saveEntity.setSysLastUpd(supplier.getSysLastUpd());
        }
        if(StringUtils.isNotBlank(supplier.getErpRegisterName())){
            saveEntity.setErpRegisterName(supplier.getErpRegisterName());
        }
        //关联公司
        if(StringUtils.isNotBlank(entity.getAffiliatedCompany())){
            // Example: "5,9,12" where suppliers 5 and 12 exist gives names "N5,N12" and their
            // third source ids, joined in input order. The unknown id 9 is dropped. If none are
            // found, the name keeps the transferred value and the sid keeps the archive value set
            // above.
            String[] supplierIdsStrArr = entity.getAffiliatedCompany().split(",");
            List<Long> supplierIds = Arrays.stream(entity.getAffiliatedCompany().split(",")).map(item->Long.valueOf(item)).collect(Collectors.toList());
            List<SupplierEntity> supplierList = supplierService.getAllByIds(supplierIds);
            // Keys are strings so they can be matched directly against the split input parts.
            Map<String, SupplierEntity> supplierIdMap = supplierList.stream().collect(Collectors.toMap(item -> item.getId().toString(), item -> item));
            List<String> nameList = new ArrayList<>();
            List<String> sidList = new ArrayList<>();
            for(String supplierIdStr :supplierIdsStrArr){
                if(supplierIdMap.containsKey(supplierIdStr)){
                    nameList.add(supplierIdMap.get(supplierIdStr).getName());
                    sidList.add(supplierIdMap.get(supplierIdStr).getThirdSourceId());
                }
            }
            if(CollectionUtils.isNotEmpty(sidList)) {
                saveEntity.setAffiliatedCompanyName(StringUtils.join(nameList, ","));
            }
            if(CollectionUtils.isNotEmpty(sidList)) {
                saveEntity.setAffiliatedCompanySid(StringUtils.join(sidList, ","));
            }
        }


        //银行信息
        if(CollectionUtils.isNotEmpty(saveEntity.getBankList())){
            // 档案原始银行信息
            Map<Long,SupplierBankEntity> bankMap = CollectionUtils.isEmpty(supplier.getBankList()) ? new HashMap<Long,SupplierBankEntity>()
                    : supplier.getBankList().stream().collect(Collectors.toMap(item->item.getId(),item->item));
            // 变更信息转化后设置ERP对应字段
            if(CollectionUtils.isNotEmpty(saveEntity.getBankList())){
                // 查询开户行ERPSid
                Map<String,BankEntity> bankNameMap = bankService.getAllMapByNames(saveEntity.getBankList()
                        .stream().map(item->item.getOpenBank()).collect(Collectors.toList()));
                // 查询开户行类型ERPSid
                Map<String,BankCategoryEntity> bankCategoryNameMap = bankCategoryService.getAllMapByNames(saveEntity.getBankList()
                        .stream().map(item->item.getBankName()).collect(Collectors.toList()));
                // A change bank row whose sourceDetailId equals an archive bank id first inherits
                // that row's ERP ids. A bank found by openBank name then overrides bankSid with
                // its sourceId. A category found by bankName overrides bankCategorySid. A new row
                // with no match and unknown names gets no sids.
                saveEntity.getBankList().forEach(bank->{
                    // 保留原有ERP字段值
                    if(bankMap.containsKey(bank.getSourceDetailId())){
                        bank.setBankThirdSourceId(bankMap.get(bank.getSourceDetailId()).getBankThirdSourceId());
                        bank.setBankSid(bankMap.get(bank.getSourceDetailId()).getBankSid());
                        bank.setBankCategorySid(bankMap.get(bank.getSourceDetailId()).getBankCategorySid());
                    }
                    // 根据变更的开户行名称带出开户行sid
                    if(StringUtils.isNotBlank(bank.getOpenBank()) &&bankNameMap.containsKey(bank.getOpenBank())){
                        bank.setBankSid(bankNameMap.get(bank.getOpenBank()).getSourceId());
                    }
                    if ( StringUtils.isNotBlank(bank.getBankName()) && bankCategoryNameMap.containsKey(bank.getBankName())){
                        bank.setBankCategorySid(bankCategoryNameMap.get(bank.getBankName()).getSourceId());
                    }
                });
            }
        }

        // 附件
        if(CollectionUtils.isNotEmpty(supplier.getAttachesList())){
            // Archive attachment rows are keyed by id. A change row whose sourceDetailId hits one
            // inherits its thirdSourceId; new rows keep none.
            Map<Long,SupplierAttachesEntity> attachMap = supplier.getAttachesList().stream().collect(Collectors.toMap(item->item.getId(),item->item));
            if(CollectionUtils.isNotEmpty(saveEntity.getAttachesList())){
                saveEntity.getAttachesList().forEach(attach ->{
                    if(attachMap.containsKey(attach.getSourceDetailId())){
                        attach.setThirdSourceId(attachMap.get(attach.getSourceDetailId()).getThirdSourceId());
                    }
                });
            }
        }

        //资质证书
        if(CollectionUtils.isNotEmpty(supplier.getCertificateList())){
            // Certificates follow the same rule as attachments: a matching sourceDetailId carries
            // over the archive row's thirdSourceId.
            Map<Long,SupplierCertificateEntity> certMap = supplier.getCertificateList().stream().collect(Collectors.toMap(item->item.getId(),item->item));
            if(CollectionUtils.isNotEmpty(saveEntity.getCertificateList())){
                saveEntity.getCertificateList().forEach(cert ->{
                    if(certMap.containsKey(cert.getSourceDetailId())){
                        cert.setThirdSourceId(certMap.get(cert.getSourceDetailId()).getThirdSourceId());
                    }
                });
            }
        }

        // 项目经理
        if (CollectionUtils.isNotEmpty(saveEntity.getManagerList())){
            // With managers in the change, each matching row inherits the archive row's
            // thirdSourceId. With none, the archive's whole manager list is kept.
            if(CollectionUtils.isNotEmpty(supplier.getManagerList())){
                Map<Long,SupplierManagerEntity> managerMap = supplier.getManagerList().stream().collect(Collectors.toMap(item->item.getId(),item->item));
                saveEntity.getManagerList().forEach(manager -> {
                    if(managerMap.containsKey(manager.getSourceDetailId())){
                        manager.setThirdSourceId(managerMap.get(manager.getSourceDetailId()).getThirdSourceId());
                    }
                });
            }
        } else {
            saveEntity.setManagerList(supplier.getManagerList());
        }

        // Managers of the record to be saved are keyed by sourceDetailId. Each change manager row
        // below is looked up by its own id among these keys.
        Map<Long, SupplierManagerEntity> managerMap = new HashMap<>();
        for(SupplierManagerEntity x : saveEntity.getManagerList()){
            managerMap.put(x.getSourceDetailId(), x);
        }
        for(SupplierManagerChangeEntity source : entity.getManagerList()){
            // 只处理档案中有对应来源明细的人员，重新拷贝其证书及社保文件
            String fileIds = null;
            if (managerMap.containsKey(source.getId())) {
                SupplierManagerEntity target = managerMap.get(source.getId());
                // A new id is assigned before any file work, so files are attached under the same
                // id that is saved afterwards.
                if(null == target.getId()){
                    target.setId(IdWorker.getId());
                }
                if(StringUtils.isNotBlank(target.getUserCertificateFileId())){
                    fileIds =  target.getUserCertificateFileId();
                }
                if(StringUtils.isNotBlank(target.getSocialSecurityCertificateFileId())){
                    if(StringUtils.isNotBlank(fileIds)){
                        fileIds = fileIds + ",";
                    }
                    fileIds = fileIds + target.getSocialSecurityCertificateFileId();
                }

                // Existing "userCF" files on the archive row are deleted whether or not the change
                // row carries new ones. They are replaced only when the change row has a
                // certificate file id.
                CommonResponse<String> fileDelResp = attachmentApi.deleteFileByParam(target.getId(), targetBillType, "userCF");
                logger.info("分包商变更，证书源文件删除结果：{}", JSONObject.toJSONString(fileDelResp));
                if (StringUtils.isNotBlank(source.getUserCertificateFileId())) {
                    CommonResponse<List<AttachmentVO>> filesResp = attachmentApi.copyFromSourceBillToTargetBill(
                            source.getId().toString(), sourceBillType, "userCF", target.getId().toString(), targetBillType, "userCF");
                    // A failed or empty copy throws BusinessException, which rolls back the
                    // transaction's database writes and stops the merge.
                    if(!filesResp.isSuccess() || CollectionUtils.isEmpty(filesResp.getData())){
                        logger.error("分包商变更；{}证书文件处理失败：{}",JSONObject.toJSONString(entity),JSONObject.toJSONString(filesResp));
                        throw new BusinessException("分包商变更书证文件处理失败！");
                    }
                    // The new file ids and paths are joined with commas in response order,
                    // replacing the archive row's values.
                    target.setUserCertificateFileId(filesResp.getData().stream().map(item -> item.getId().toString()).collect(Collectors.joining(",")));
                    target.setUserCertificateFilePath(filesResp.getData().stream().map(item -> item.getFilePath()).collect(Collectors.joining(",")));
                }

                // Social security files under "userSSC" follow the same delete-then-copy order.
                // Only the file id is updated here, not a path.
                fileDelResp = attachmentApi.deleteFileByParam(target.getId(), targetBillType, "userSSC");
                logger.info("分包商变更，社保源文件删除结果：{}", JSONObject.toJSONString(fileDelResp));
                if (StringUtils.isNotBlank(source.getSocialSecurityCertificateFileId())) {
                    CommonResponse<List<AttachmentVO>> filesResp = attachmentApi.copyFromSourceBillToTargetBill(
                            String.valueOf(source.getId()), sourceBillType, "userSSC", String.valueOf(target.getId()), targetBillType, "userSSC");
                    if(filesResp.isSuccess() && !CollectionUtils.isEmpty(filesResp.getData())){
                        target.setSocialSecurityCertificateFileId(filesResp.getData().stream().map(item->item.getId().toString()).collect(Collectors.joining(",")));
                    } else{
                        logger.error("分包商变更；{}社保文件处理失败：{}",JSONObject.toJSONString(entity),JSONObject.toJSONString(filesResp));
                        throw new BusinessException("分包商变更社保文件处理失败！");
                    }
                }
            }
        }

        // 构造负责人信息
        saveEntity.getManagerList().stream().filter(item->StringUtils.isNotBlank(item.getUserGroup()) && !"managerList".equals(item.getUserGroup()))
                .forEach(item->{
                    // 非项目经理人员缺少ERP主键时，根据人员主键生成
                    if(StringUtils.isBlank(item.getThirdSourceId())){
                        // Applies only to rows in groups other than "managerList" that have no
                        // thirdSourceId. An id is generated first when missing, so the derived
                        // GUID matches the id that saveOrUpdate persists.
                        if(null == item.getId()){
                            item.setId(IdWorker.getId());
                        }
                        item.setThirdSourceId(ZdsReqUtil.changeLongToGUID(item.getId()));
                    }
                });

        // 保存基础信息
        supplierService.saveOrUpdate(saveEntity, false);
        // 拷贝附件
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(entity.getId()), sourceBillType, "attachMgr", String.valueOf(supplier.getId()), targetBillType, "attachMgr");

        // After the save, the bill-level "attachMgr" files go to the supplier. Each change
        // attachment and certificate row is matched to an archive row by sourceDetailId, falling
        // back to its own id. Example: change row 100 with sourceDetailId 7 copies its files to
        // archive row 7. New row 101 with no match copies them under id 101 in the archive bill
        // type.
        Map<Long, SupplierAttachesEntity> attachMap = new HashMap<>();
        for(SupplierAttachesEntity x : supplier.getAttachesList()){
            attachMap.put(x.getId(), x);
        }

        // Archive certificate rows keyed by id, used for the certificate file copies below.
        Map<Long, SupplierCertificateEntity> certMap = new HashMap<>();
        for(SupplierCertificateEntity x : supplier.getCertificateList()){
            certMap.put(x.getId(), x);
        }

        // The copy target is the archive row's id when a match exists, otherwise the change row's
        // own id.
        for(SupplierChangeAttachesEntity source : entity.getAttachesList()){
            if (attachMap.containsKey(null!=source.getSourceDetailId()?source.getSourceDetailId():source.getId())){
                SupplierAttachesEntity target = attachMap.get(null!=source.getSourceDetailId()?source.getSourceDetailId():source.getId());
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "file", String.valueOf(target.getId()), targetBillType, "file");
            } else {
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "file", String.valueOf(source.getId()), targetBillType, "file");
            }
        }

        // Certificate files use the "cert" key with the same matching and fallback as attachments.
        for(SupplierChangeCertificateEntity source : entity.getCertificateList()){
            if (certMap.containsKey(null!=source.getSourceDetailId()?source.getSourceDetailId():source.getId())){
                SupplierCertificateEntity target = certMap.get(null != source.getSourceDetailId() ? source.getSourceDetailId() : source.getId());
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "cert", String.valueOf(target.getId()), targetBillType, "cert");
            } else {
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "cert", String.valueOf(source.getId()), targetBillType, "cert");
            }
        }

        // Returns true once every step has finished; failures surface as exceptions instead.
        return true;
    }

    /**
     * @param billId       弃审时的事项id
     * @param state        弃审时的数据状态
     * @param billTypeCode 单据类型
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining is never allowed for this bill type, so the after-abstain hook below does
        // nothing.
        return CommonResponse.error("该单据不允许弃审！");
    }

    /**
     * @param billId       弃审时的事项id
     * @param state        弃审时的数据状态
     * @param billTypeCode 单据类型
     * @return
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        // Approvers are resolved by bill id here. An empty result gives the same error as a failed
        // submit check.
        JSONArray resp = service.getSupplierApprList(billId);
        if (resp.size() == 0) {
            return CommonResponse.error("操作失败，该分包商的发展专业或主导专业未设置审核人！");
        }
        return CommonResponse.success(resp);
    }
}
