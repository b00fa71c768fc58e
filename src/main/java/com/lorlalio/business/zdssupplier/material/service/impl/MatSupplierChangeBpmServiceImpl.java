/*
 * Workflow hooks for a material-supplier change bill, implementing ICommonBusinessService. Before
 * submission and before approval the bill is validated. The remaining hooks mostly update the bill
 * status through IMatSupplierChangeService. On final approval, afterApprovalProcessor resolves an
 * operator and calls pushToArchive, which rebuilds the supplier archive record, copies attachments
 * and pushes brand relations. It then starts the ERP sync and marks the bill. Un-approving a bill
 * is always refused.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zds.archive.bean.BankCategoryEntity;
import com.lorlalio.business.zds.archive.bean.BankEntity;
import com.lorlalio.business.zds.archive.service.IBankCategoryService;
import com.lorlalio.business.zds.archive.service.IBankService;
import com.lorlalio.business.zdsmaterial.erp.api.IZDSBrandApi;
import com.lorlalio.business.zdsmaterial.erp.api.IZDSBrandRelationApi;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandRelationFlowVO;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandRelationVO;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandVO;
import com.lorlalio.business.zdsmaterial.material.api.IZDSMaterialCategoryApi;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdssupbusiness.common.utils.DateUtil;
import com.lorlalio.business.zdssupplier.common.utils.EntityUtil;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAttachesEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierBankEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeAttachesEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeMaterialInfoEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierMaterialInfoEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierChangeService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierChangeVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.google.common.base.Stopwatch;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import jodd.util.StringUtil;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under the bean name matSupplierChange. Each hook receives only a bill id, state and
 * type code, so each one that acts reloads the change bill through service.selectById first.
 */
@Service("matSupplierChange")
public class MatSupplierChangeBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Bill type codes for the change bill and the supplier archive. Attachment copies move files
     * from the first type to the second, and brand relations are tagged with the change type.
     */
    private static final String sourceBillType = BillTypeEnum.物资供应商变更.getCode();
    private static final String targetBillType = BillTypeEnum.物资供应商档案.getCode();

    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IMatSupplierChangeService service;
    @Autowired
    private IMatSupplierService supplierService;
    @Autowired
    private IUserApi userApi;
    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IBankService bankService;
    @Autowired
    private IBankCategoryService bankCategoryService;
    @Autowired
    private IZDSMaterialCategoryApi materialCategoryApi;
    @Autowired
    private IZDSBrandApi brandApi;
    @Autowired
    private IZDSBrandRelationApi brandRelationApi;
    /**
     * Base address put in front of the change bill card path, building the link attached to each
     * pushed brand relation and its flow record.
     */
    @Value("${common.env.base-host}")
    private String baseHost;


    /**
     * Runs before submission. Missing supply rows, missing approvers or stale company data return
     * an error response rather than throwing, and validate then throws for the other checks. On
     * success it sets the material-info flag, saves the bill and may send a message.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        MatSupplierChangeEntity entity = service.selectById(billId);
        if (CollectionUtils.isEmpty(entity.getMaterialInfoList())) {
            return CommonResponse.error("操作失败，供应商供货内容至少添加一条数据！");
        }

        // Approvers come from the supply rows' material categories. An empty array means none are
        // configured, so the bill is not submitted.
        JSONArray resp = service.getApprUserList(billId);
        if (resp.size() == 0) {
            return CommonResponse.error("操作失败，联系人所属供应商下供货内容的物资分类未设置审核人信息！");
        }
        Date invokeDate = entity.getInvokeDate();
        if (null == invokeDate) {
            return CommonResponse.error("操作失败，请点击天眼查按钮完善企业信息！");
        } else if (DateUtil.compareDate(DateUtil.addDays(invokeDate, 180), new Date()) < 0) {
            return CommonResponse.error("距离上一次调用天眼查时间已超过180天，请更新后操作！");
        }

        // validate throws BusinessException instead of returning a response, so its failures reach
        // the workflow caller as exceptions.
        validate(entity);

        // The current archive record is loaded so the bill's supply rows can be compared with the
        // archive rows they were copied from.
        MatSupplierEntity supplier = supplierService.selectById(entity.getSupplierId());

        //编辑信息状态处理
        Map<Long, MatSupplierMaterialInfoEntity> materialMap = supplier.getMaterialInfoList().stream().collect(Collectors.toMap(item -> item.getId(), item -> item));
        // Archive supply rows are keyed by id, and Collectors.toMap throws IllegalStateException
        // if two archive rows share an id. Bill rows point back to them through sourceDetailId.
        if (CollectionUtils.isNotEmpty(entity.getMaterialInfoList())) {
            MatSupplierMaterialInfoEntity tmpDbInfo = null;
            boolean editInfoFlag = false;
            for (MatSupplierChangeMaterialInfoEntity info : entity.getMaterialInfoList()) {
                // Deleted rows and rows with no archive counterpart, such as newly added rows, are
                // not compared field by field.
                if ("del".equals(info.getRowState()) || !materialMap.containsKey(info.getSourceDetailId())) {
                    continue;
                }
                tmpDbInfo = materialMap.get(info.getSourceDetailId());
                // Ids are compared as strings via String.valueOf, so two nulls both become "null"
                // and count as equal, while a null against a value counts as a change. The first
                // differing field ends the loop.
                if(!StringUtils.equals(String.valueOf(tmpDbInfo.getMaterialId()), String.valueOf(info.getMaterialId()))) {
                    editInfoFlag = true;
                    break;
                }
                if(!StringUtils.equals(String.valueOf(tmpDbInfo.getBrandId()), String.valueOf(info.getBrandId()))) {
                    editInfoFlag = true;
                    break;
                }

                if(!StringUtils.equals(tmpDbInfo.getPropertyValue(), info.getPropertyValue())) {
                    editInfoFlag = true;
                    break;
                }
                if(!StringUtils.equals(tmpDbInfo.getAffiliatedManufacturer(), info.getAffiliatedManufacturer())) {
                    editInfoFlag = true;
                    break;
                }
                if(!StringUtils.equals(tmpDbInfo.getAffiliatedProjectName(), info.getAffiliatedProjectName())) {
                    editInfoFlag = true;
                    break;
                }
                // Dates are compared through their DateUtil.formatDate text, so a difference that
                // format does not show is not treated as a change.
                if (!StringUtils.equals(DateUtil.formatDate(tmpDbInfo.getStartTime()), DateUtil.formatDate(info.getStartTime()))) {
                    editInfoFlag = true;
                    break;
                }
                if (!StringUtils.equals(DateUtil.formatDate(tmpDbInfo.getTerminalTime()), DateUtil.formatDate(info.getTerminalTime()))) {
                    editInfoFlag = true;
                    break;
                }
                if(!StringUtils.equals(String.valueOf(tmpDbInfo.getCertification()),String.valueOf(info.getCertification()))){
                    editInfoFlag = true;
                    break;
                }
                // Unchanged matched rows are removed. After the loop the map holds only archive
                // rows not matched unchanged before the loop ended. Any leftover entry, such as an
                // archive row whose bill row was deleted, also marks the content as edited.
                materialMap.remove(info.getSourceDetailId());
            }
            if (!editInfoFlag && !materialMap.isEmpty()) {
                editInfoFlag = true;
            }
            entity.setMaterialInfoAddFlag(editInfoFlag?"1":"0");
            List<MatSupplierChangeMaterialInfoEntity> newList = entity.getMaterialInfoList().stream().filter(item -> !"del".equals(item.getRowState()) && !materialMap.containsKey(item.getSourceDetailId())).collect(Collectors.toList());
            entity.setMaterialInfoAddFlag(CollectionUtils.isNotEmpty(newList)?"0":"1");
        }
        // Persists the bill with its computed material-info flag before the optional message
        // below.
        service.saveOrUpdate(entity, false);
        // A message is sent only for bills whose sourceType is "2"; other source types are
        // submitted without one.
        if ("2".equals(entity.getSourceType())) {
            service.sendMsg(entity, "1");
        }
        return CommonResponse.success();
    }

    /**
     * Shared by the submission and approval hooks. Name and credit code must be unique among
     * suppliers other than this one, and validateRunning is consulted for this supplier and bill.
     * At least one bank row is required and every supply row needs a brand. It checks the entity
     * exactly as passed in.
     */
    private void validate(MatSupplierChangeEntity entity) {
        if (!supplierService.validateUnique(entity.getName(), entity.getSocialCreditCode(), entity.getSupplierId(), "变更")) {
            throw new BusinessException("操作失败，已存在相同名称或统一社会信用代码的供应商！");
        }
        service.validateRunning(entity.getSupplierId(), entity.getId());
        if (CollectionUtils.isEmpty(entity.getBankList())) {
            throw new BusinessException("请添加至少一条银行信息！");
        }
        if (CollectionUtils.isNotEmpty(entity.getMaterialInfoList())) {
            // A row counts as brandless only when brand id, brand name and brand sid are all
            // blank; any one of them is enough to pass.
            long emptyBrandRow = entity.getMaterialInfoList().stream().filter(item ->
                    StringUtils.isBlank(item.getBrandId()) && StringUtils.isBlank(item.getBrandName()) && StringUtils.isBlank(item.getBrandSid())).count();
            if (emptyBrandRow > 0L) {
                throw new BusinessException("操作失败，供货内容未设置品牌！");
            }
        } else {
            // beforeApprovalProcessor has no separate empty-list check, so this branch is what
            // stops approval of a bill with no supply rows.
            throw new BusinessException("操作失败，至少添加一条供货内容信息！");
        }
    }


    /**
     * After submission the bill moves to status "3" through updateBillStatus, with its sourceType
     * passed along with the id.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        MatSupplierChangeEntity entity = service.selectById(billId);
        MatSupplierChangeVO vo = new MatSupplierChangeVO();
        vo.setId(entity.getId());
        vo.setSourceType(entity.getSourceType());
        vo.setStatus("3");
        service.updateBillStatus(vo);

        return CommonResponse.success();
    }


    /**
     * No checks before a withdrawal; the hook only reports success.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    /**
     * After a withdrawal the bill returns to status "2", with flowType "7" set in the same update.
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        MatSupplierChangeEntity entity = service.selectById(billId);
        MatSupplierChangeVO vo = new MatSupplierChangeVO();
        vo.setId(entity.getId());
        vo.setSourceType(entity.getSourceType());
        vo.setStatus("2");
        vo.setFlowType("7");
        service.updateBillStatus(vo);

        return CommonResponse.success();
    }

    /**
     * A rejection during approval is let through without checks.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {

        return CommonResponse.success();
    }

    /**
     * Re-runs validate on the bill as stored at approval time, so uniqueness and the other checks
     * use current data. A failure throws and blocks approval.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        MatSupplierChangeEntity entity = service.selectById(billId);
        validate(entity);
        return CommonResponse.success();
    }

    /**
     * Final-approval hook, run in one transaction that rolls back on any exception, so a failure
     * while rebuilding the archive also undoes the status change. The operator is the bill's
     * creator when userApi resolves createUserCode, otherwise the session user.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Elapsed time is logged in whole seconds, so a run under one second logs 0.
        Stopwatch start = Stopwatch.createStarted();
        MatSupplierChangeEntity entity = service.selectById(billId);

        UserContext user = sessionManager.getUserContext();
        Long userId = null;
        String userName = null;
        String userCode = null;
        if (StringUtils.isNotBlank(entity.getCreateUserCode())) {
            CommonResponse<UserVO> userResp = userApi.queryUserByUserCode(entity.getCreateUserCode());
            if (userResp.isSuccess() && null != userResp.getData()) {
                userId = userResp.getData().getId();
                userName = userResp.getData().getUserName();
                userCode = userResp.getData().getUserCode();
            }
        }
        // Falls back to the session user when the creator code is blank, the lookup fails, or it
        // returns no data. All three operator fields then come from the session.
        if (null == userId) {
            userId = user.getUserId();
            userName = user.getUserName();
            userCode = user.getUserCode();
        }
        //插入或更新供应商档案数据
        pushToArchive(entity, userId, userName, userCode);
        // Started after pushToArchive has saved the archive with syncErpStatus "pushing". It
        // carries the supplier id, operation type "supChange", bill id and operator.
        supplierService.sendToErpAsync(new SupplierSyncErpParamVO(entity.getSupplierId(), null, "supChange", billId,
                true, userId, userName));

        MatSupplierChangeVO vo = new MatSupplierChangeVO();
        vo.setId(entity.getId());
        vo.setSourceType(entity.getSourceType());
        vo.setStatus("6");
        // The bill moves to status "6" only after the archive update above has succeeded.
        service.updateBillStatus(vo);
        // The message goes out only when the incoming state equals the committed bill-state code
        // and sourceType is "2".
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state) && "2".equals(entity.getSourceType())) {
            service.sendMsg(entity, "1");
        }
        Stopwatch end = start.stop();
        logger.info("物资供应商变更单id-{} 审批通过回调完成，耗时：{}秒", billId, end.elapsed(TimeUnit.SECONDS));
        return CommonResponse.success();
    }

    @Transactional(rollbackFor = Exception.class)
    public Boolean pushToArchive(MatSupplierChangeEntity entity, Long operatorId, String operatorName, String operatorCode) {
        MatSupplierEntity supplier = supplierService.selectById(entity.getSupplierId());

        // EntityUtil.transformFileds builds the record to save from the archive and the change
        // bill. The lines that follow restore archive values that a change must not overwrite.
        MatSupplierEntity saveEntity = EntityUtil.transformFileds(supplier, entity);
        //创建时间、创建人、编码不变
        saveEntity.setCreateTime(supplier.getCreateTime());
        saveEntity.setCreateUserCode(supplier.getCreateUserCode());
        // The saved record gets sourceType "3" whatever value it had before.
        saveEntity.setSourceType("3");
        saveEntity.setCode(supplier.getCode());
        //状态不变
        saveEntity.setBillState(supplier.getBillState());
        saveEntity.setThirdSourceId(supplier.getThirdSourceId());
        saveEntity.setTenant(supplier.getTenant());
        saveEntity.setTenantName(supplier.getTenantName());

        saveEntity.setCoordination(supplier.getCoordination());
        // ERP fields are copied back only when the archive holds a non-blank value; otherwise the
        // value produced by transformFileds is kept.
        if (StringUtil.isNotBlank(supplier.getErpType())) {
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
        // Purchase-order state, restriction date, type label and company character are kept from
        // the archive only when the bill's sourceType equals PlanConstant.SOURCE_TYPE_SUPPLIER.
        if (PlanConstant.SOURCE_TYPE_SUPPLIER.toString().equals(entity.getSourceType())) {
            saveEntity.setPoState(supplier.getPoState());
            saveEntity.setRestrictDate(supplier.getRestrictDate());
            saveEntity.setTypeLabel(supplier.getTypeLabel());
            saveEntity.setCompanyCharacter(supplier.getCompanyCharacter());
        }
        // Contacts always come from the archive, never from the bill.
        saveEntity.setLinkerList(supplier.getLinkerList());
        // Set before saving, ahead of the ERP sync that afterApprovalProcessor starts afterwards.
        saveEntity.setSyncErpStatus("pushing");

        if (CollectionUtils.isNotEmpty(saveEntity.getBankList())) {
            // Archive bank rows are keyed by id. An absent list yields an empty map, so every bill
            // row is then treated as new.
            Map<Long, MatSupplierBankEntity> bankMap = CollectionUtils.isEmpty(supplier.getBankList()) ? new HashMap<Long, MatSupplierBankEntity>()
                    : supplier.getBankList().stream().collect(Collectors.toMap(item -> item.getId(), item -> item));
            if (CollectionUtils.isNotEmpty(saveEntity.getBankList())) {
                // Bank and bank-category records are fetched with one call each, keyed by
                // open-bank name and by bank name respectively.
                Map<String, BankEntity> bankNameMap = bankService.getAllMapByNames(saveEntity.getBankList().stream().map(item -> item.getOpenBank()).collect(Collectors.toList()));
                Map<String, BankCategoryEntity> bankCategoryNameMap = bankCategoryService.getAllMapByNames(saveEntity.getBankList().stream().map(item -> item.getBankName()).collect(Collectors.toList()));
                saveEntity.getBankList().forEach(bank -> {
                    // Rows that came from an archive bank row first inherit its external id and
                    // sids.
                    if (bankMap.containsKey(bank.getSourceDetailId())) {
                        bank.setBankThirdSourceId(bankMap.get(bank.getSourceDetailId()).getBankThirdSourceId());
                        bank.setBankSid(bankMap.get(bank.getSourceDetailId()).getBankSid());
                        bank.setBankCategorySid(bankMap.get(bank.getSourceDetailId()).getBankCategorySid());
                    }
                    //再按名称匹配本地银行档案的sid
                    if (StringUtils.isNotBlank(bank.getOpenBank()) && bankNameMap.containsKey(bank.getOpenBank())) {
                        // A name match then replaces the inherited sid, so the local bank record's
                        // sid wins when both exist. Unmatched names keep the inherited value.
                        bank.setBankSid(bankNameMap.get(bank.getOpenBank()).getSourceId());
                    }
                    if (StringUtils.isNotBlank(bank.getBankName()) && bankCategoryNameMap.containsKey(bank.getBankName())) {
                        bank.setBankCategorySid(bankCategoryNameMap.get(bank.getBankName()).getSourceId());
                    }
                });
            }
        }

        // Attachment rows that came from an archive attachment keep its thirdSourceId; new rows
        // get none.
        if (CollectionUtils.isNotEmpty(supplier.getAttachesList())) {
            Map<Long, MatSupplierAttachesEntity> attachMap = supplier.getAttachesList().stream().collect(Collectors.toMap(item -> item.getId(), item -> item));
            if (CollectionUtils.isNotEmpty(saveEntity.getAttachesList())) {
                saveEntity.getAttachesList().forEach(attach -> {
                    if (attachMap.containsKey(attach.getSourceDetailId())) {
                        attach.setThirdSourceId(attachMap.get(attach.getSourceDetailId()).getThirdSourceId());
                    }
                });
            }
        }

        if (CollectionUtils.isNotEmpty(saveEntity.getMaterialInfoList())) {
            // Supply rows inherit external ids and sids from their archive row. Distinct brand ids
            // and category ids are collected for the lookups below.
            Map<Long, MatSupplierMaterialInfoEntity> materialMap = CollectionUtils.isEmpty(supplier.getMaterialInfoList()) ? new HashMap<Long, MatSupplierMaterialInfoEntity>()
                    : supplier.getMaterialInfoList().stream().collect(Collectors.toMap(item -> item.getId(), item -> item));
            if (CollectionUtils.isNotEmpty(saveEntity.getMaterialInfoList())) {
                List<Long> brandIds = new ArrayList<>();
                List<Long> materialIds = new ArrayList<>();

                Map<String, BrandVO> brandIdMap = new HashMap<>();
                Map<Long, MaterialCategoryVO> materialCategoryIdMap = new HashMap<>();

                saveEntity.getMaterialInfoList().forEach(material -> {
                    if (materialMap.containsKey(material.getSourceDetailId())) {
                        material.setInfoThirdSourceId(materialMap.get(material.getSourceDetailId()).getInfoThirdSourceId());
                        material.setMaterialSid(materialMap.get(material.getSourceDetailId()).getMaterialSid());
                        material.setBrandSid(materialMap.get(material.getSourceDetailId()).getBrandSid());
                    }
                    //遍历供货内容，收集品牌id
                    if (StringUtils.isNotBlank(material.getBrandId()) && !brandIds.contains(Long.valueOf(material.getBrandId()))) {
                        // Brand ids are stored as strings, and Long.valueOf throws
                        // NumberFormatException on a non-numeric value, which aborts and rolls
                        // back the approval. The contains check keeps ids distinct: two rows with
                        // brand "12" add 12 once.
                        brandIds.add(Long.valueOf(material.getBrandId()));
                    }
                    //遍历供货内容，收集物资分类id
                    if (null != material.getMaterialId() && !materialIds.contains(material.getMaterialId())) {
                        materialIds.add(material.getMaterialId());
                    }
                });
                // A failed response or empty result throws BusinessException, rolling back the
                // whole approval. Categories that are found replace each row's materialSid, while
                // ids missing from the result keep the inherited sid.
                if (CollectionUtils.isNotEmpty(materialIds)) {
                    CommonResponse<List<MaterialCategoryVO>> materialResp = materialCategoryApi.getAllByIds(materialIds);
                    if (!materialResp.isSuccess() || CollectionUtils.isEmpty(materialResp.getData())) {
                        logger.error("根据物资分类id-{}查询物资分类信息失败: {}", JSONObject.toJSONString(materialIds), JSONObject.toJSONString(materialResp));
                        throw new BusinessException("获取供货内容物资分类信息失败！");
                    } else {
                        materialCategoryIdMap.putAll(materialResp.getData().stream().collect(Collectors.toMap(item -> item.getId(), item -> item)));
                        for (MatSupplierMaterialInfoEntity info : saveEntity.getMaterialInfoList()) {
                            if (materialCategoryIdMap.containsKey(info.getMaterialId())) {
                                info.setMaterialSid(materialCategoryIdMap.get(info.getMaterialId()).getSourceId());
                            }
                        }
                    }
                }

                if (CollectionUtils.isNotEmpty(brandIds)) {
                    // Same rule for brands: a failed call or no brands returned aborts the
                    // approval.
                    CommonResponse<List<BrandVO>> brandResp = brandApi.getAllByIds(brandIds);
                    if (!brandResp.isSuccess() || CollectionUtils.isEmpty(brandResp.getData())) {
                        logger.error("根据品牌id-{}查询品牌信息失败: {}", JSONObject.toJSONString(brandIds), JSONObject.toJSONString(brandResp));
                        throw new BusinessException("获取供货内容品牌信息失败！");
                    } else {
                        // Brands are keyed by id.toString() so the map matches the rows' string
                        // brandId: brand 12 is stored under "12".
                        brandIdMap.putAll(brandResp.getData().stream().collect(Collectors.toMap(item -> item.getId().toString(), item -> item)));
                        for (MatSupplierMaterialInfoEntity info : saveEntity.getMaterialInfoList()) {
                            if (brandIdMap.containsKey(info.getBrandId())) {
                                info.setBrandSid(brandIdMap.get(info.getBrandId()).getSourceId());
                            }
                        }
                    }
                }
            }
        }

        // Saves the merged record. The steps below take supplier id, code, name and thirdSourceId
        // from the archive loaded at the start.
        supplierService.saveOrUpdate(saveEntity, false);

        // Copies the bill-level files in group "attachMgr" from the change bill to the supplier
        // archive.
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(entity.getId()), sourceBillType, "attachMgr", String.valueOf(supplier.getId()), targetBillType, "attachMgr");
        Map<Long, MatSupplierAttachesEntity> attachMap = supplier.getAttachesList().stream().collect(Collectors.toMap(x -> x.getId(), x -> x));
        // Each attachment row's files in group "file" go to the archive attachment matched by
        // sourceDetailId, or by the row's own id when that is null. An unmatched row copies to a
        // target with the same id as the source row.
        for (MatSupplierChangeAttachesEntity source : entity.getAttachesList()) {
            if (attachMap.containsKey(null != source.getSourceDetailId() ? source.getSourceDetailId() : source.getId())) {
                MatSupplierAttachesEntity target = attachMap.get(null != source.getSourceDetailId() ? source.getSourceDetailId() : source.getId());
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "file", String.valueOf(target.getId()), targetBillType, "file");
            } else {
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType, "file", String.valueOf(source.getId()), targetBillType, "file");
            }
        }
        //推送品牌关系
        try {
            // The relation push is wrapped in try/catch. Any exception here, including a
            // NumberFormatException from propertyValue, is only logged, and the archive update
            // still commits.
            logger.info("供应商信息更新成功，开始推送供应商id-{}品牌关系", supplier.getId());
            List<BrandRelationVO> relationList = new ArrayList<>();
            BrandRelationVO relation = null;
            for (MatSupplierMaterialInfoEntity info : saveEntity.getMaterialInfoList()) {
                // Rows without a material category or a brand cannot form a relation and are
                // skipped.
                if (null == info.getMaterialId() || StringUtils.isBlank(info.getBrandId())) {
                    continue;
                }
                relation = new BrandRelationVO();
                relation.setMaterialTypeId(info.getMaterialId());
                relation.setBrandId(Long.valueOf(info.getBrandId()));
                relation.setSourceMainId(supplier.getId());
                relation.setSourceDetailId(info.getId());
                relation.setOperatorId(operatorId);
                relation.setOperateType("supChange");
                relation.setBillType(BillTypeEnum.物资供应商变更.getCode());
                relation.setSupplierId(supplier.getId());
                relation.setGenerateFlowFlag(true);
                relation.setPcUrl(baseHost + "ejc-zdssupplier-frontend/#/matSupplierChange/card?id=" + entity.getId().toString());
                relation.setSupplierCode(supplier.getCode());
                relation.setSupplierName(supplier.getName());
                relation.setSupplierSid(supplier.getThirdSourceId());
                // supplierCharacter is the numeric propertyValue minus one, so "2" becomes "1"; a
                // blank value gives null.
                relation.setSupplierCharacter(StringUtils.isNotBlank(info.getPropertyValue()) ? String.valueOf(Integer.valueOf(info.getPropertyValue()) - 1) : null);
                // Deleted rows are still sent, carrying delFlag "1"; live rows carry "0".
                relation.setDelFlag("del".equals(info.getRowState()) ? "1" : "0");
                // Each relation carries one flow record naming the change bill, the source row,
                // the operator and the current time.
                BrandRelationFlowVO flow = new BrandRelationFlowVO();
                flow.setSourceBillId(entity.getId());
                flow.setSourceBillDetailId(info.getSourceDetailId());
                flow.setRelationId(relation.getId());
                flow.setOperateTime(new Date());
                flow.setOperateUserId(operatorId);
                flow.setOperateType("supChange");
                flow.setBillPcUrl(baseHost + "ejc-zdssupplier-frontend/#/matSupplierChange/card?id=" + entity.getId().toString());
                flow.setOperateUserName(operatorName);
                flow.setOperateUserCode(operatorCode);
                relation.getDetailList().add(flow);
                relationList.add(relation);
            }
            logger.info("本次推送供应商品牌关系:{}条", relationList.size());
            // A failed push is logged and not thrown, so it does not roll back the archive save.
            CommonResponse<String> pushResult = brandRelationApi.saveOrUpdateRelations(relationList);
            if (pushResult.isSuccess()) {
                logger.info("推送供应商id-{}品牌关系成功！", supplier.getId());
            } else {
                logger.info("推送供应商id-{}品牌关系失败，{},", supplier.getId(), JSONObject.toJSONString(pushResult));
            }
        } catch (Exception e) {
            logger.error("推送供应商品牌关系异常,", e);
        }
        return true;
    }


    /**
     * Un-approving a change bill is refused with an error response.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("该单据不允许弃审！");
    }


    /**
     * Performs nothing after an un-approval and reports success.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Supplies the approver candidates to the workflow. An empty list is returned as an error, the
     * same check beforeSubmitProcessor makes.
     */
    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        JSONArray resp = service.getApprUserList(billId);
        if (resp.size() == 0) {
            return CommonResponse.error("操作失败，供应商下供货内容的物资分类未设置审核人信息！");
        }

        return CommonResponse.success(resp);
    }
}
