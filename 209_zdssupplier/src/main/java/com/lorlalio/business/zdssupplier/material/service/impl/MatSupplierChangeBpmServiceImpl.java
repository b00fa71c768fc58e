/*
 * Connects a supplier-change bill to the workflow engine through the ICommonBusinessService
 * callbacks. Submit and approval both run checks first: the bill must have approvers, a 15-day
 * freshness check on invokeDate (at submit), and the uniqueness, running-change and bank-row rules
 * in validate. After approval, pushToArchive merges the change bill into the supplier archive,
 * resolves external bank, material-category and brand sids, and copies attachments. The archive is
 * then synced to ERP, and only after that does the bill status become "6". The other callbacks
 * either set a bill status through updateBillStatus or return a fixed response.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zds.archive.bean.BankCategoryEntity;
import com.lorlalio.business.zds.archive.bean.BankEntity;
import com.lorlalio.business.zds.archive.service.IBankCategoryService;
import com.lorlalio.business.zds.archive.service.IBankService;
import com.lorlalio.business.zdsmaterial.erp.api.IZDSBrandApi;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandVO;
import com.lorlalio.business.zdsmaterial.material.api.IZDSMatSupManagerApi;
import com.lorlalio.business.zdsmaterial.material.api.IZDSMaterialCategoryApi;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdssupplier.common.utils.DateUtil;
import com.lorlalio.business.zdssupplier.common.utils.EntityUtil;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAttachesEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierBankEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeAttachesEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierMaterialInfoEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierChangeMaterialInfoService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierChangeService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierChangeVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import jodd.util.StringUtil;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("matSupplierChange")
public class MatSupplierChangeBpmServiceImpl implements ICommonBusinessService {
    private Logger logger= LoggerFactory.getLogger(getClass());
    /**
     * Bill type codes used as the source and target when attachmentApi copies files from the
     * change bill to the supplier archive.
     */
    private static final String sourceBillType = BillTypeEnum.物资供应商变更.getCode();
    private static final String targetBillType = BillTypeEnum.物资供应商档案.getCode();

    @Autowired
    private IAttachmentApi attachmentApi;
    /**
     * Change-bill service used here to load the bill, list approvers, check for running changes
     * and update bill status.
     */
    @Autowired
    private  IMatSupplierChangeService service;
    @Autowired
    private IMatSupplierService supplierService;
    @Autowired
    private IZDSMatSupManagerApi izdsMatSupManagerApi;
    @Autowired
    private IMatSupplierChangeMaterialInfoService matSupplierChangeMaterialInfoService;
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
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill is loaded once and used for both the freshness check and validate.
        MatSupplierChangeEntity entity = service.selectById(billId);

        //校验审批人
        JSONArray resp = service.getApprUserList(billId);
        if(resp.size()==0){
            return CommonResponse.error("操作失败，联系人所属供应商下供货内容的物资分类未设置审核人信息！");
        }

        //校验天眼查时间
        Date invokeDate = entity.getInvokeDate();
        // Passes only when invokeDate is set and compareDate reports invokeDate plus 15 days as
        // not earlier than now. A bill invoked 10 days ago gives a date 5 days ahead and passes;
        // one invoked 20 days ago gives a date 5 days behind and gets the error. A null invokeDate
        // always fails.
        if (null != invokeDate && DateUtil.compareDate(DateUtil.addDays(invokeDate,15),new Date()) >= 0) {
            // validate reports a broken rule by throwing BusinessException rather than returning
            // an error response, so a failure leaves this method by exception.
            validate(entity);
            return CommonResponse.success();
        } else {
            return CommonResponse.error("距离上一次调用天眼查时间已超过15天，请更新后操作！");
        }
    }

    /**
     * Shared by beforeSubmitProcessor and beforeApprovalProcessor, so the same rules are checked
     * again at approval time. Name and social credit code go to validateUnique together with this
     * supplierId, and validateRunning receives the supplier id and this bill's id.
     */
    private void validate(MatSupplierChangeEntity entity) {
        supplierService.validateUnique(entity.getName(), entity.getSocialCreditCode(), entity.getSupplierId(), "变更");
        service.validateRunning(entity.getSupplierId(), entity.getId());
        //必须填写银行信息
        if(CollectionUtils.isEmpty(entity.getBankList())){
            throw  new  BusinessException("请添加至少一条银行信息！");
        }
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        MatSupplierChangeEntity entity = service.selectById(billId);
        MatSupplierChangeVO  vo = new MatSupplierChangeVO();
        vo.setId(entity.getId());
        vo.setSourceType(entity.getSourceType());
        // Only id, sourceType and status "3" are set on the VO, so updateBillStatus gets no other
        // fields after submit.
        vo.setStatus("3");
        service.updateBillStatus(vo);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        MatSupplierChangeEntity entity = service.selectById(billId);
        MatSupplierChangeVO  vo = new MatSupplierChangeVO();
        vo.setId(entity.getId());
        vo.setSourceType(entity.getSourceType());
        // Unlike the other status updates, this one after a back action also sets flowType, with
        // status "2" and flowType "7".
        vo.setStatus("2");
        vo.setFlowType("7");
        service.updateBillStatus(vo);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        MatSupplierChangeEntity entity = service.selectById(billId);
        //变更供应商名称、统一社会信用代码不能与其他供应商相同
        validate(entity);
        return CommonResponse.success();
    }

    /**
     * One transaction covers the archive write in pushToArchive and the status update, so both
     * roll back if any step throws, including the rethrown ERP sync message.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        MatSupplierChangeEntity entity = service.selectById(billId);
        //变更内容写回供应商档案
        pushToArchive(entity);
        //档案信息汇总完成，需同步数据
        UserContext user =  sessionManager.getUserContext();
        SupplierSyncErpParamVO paramCarrierSupChangeVO = new SupplierSyncErpParamVO(entity.getSupplierId(), null,
                "supChange", billId,true,user.getUserId(),user.getUserName());
        // A non-blank return from the sync is treated as error text and rethrown, so status "6" is
        // set only after a sync that returns a blank message.
        String msg = supplierService.syncSupplierChangeToErp(paramCarrierSupChangeVO);
        if(StringUtils.isNotBlank(msg)){
            throw new BusinessException(msg);
        }

        MatSupplierChangeVO  vo = new MatSupplierChangeVO();
        vo.setId(entity.getId());
        vo.setSourceType(entity.getSourceType());
        vo.setStatus("6");
        service.updateBillStatus(vo);
        return CommonResponse.success();
    }

    @Transactional(rollbackFor = Exception.class)
    public Boolean pushToArchive(MatSupplierChangeEntity entity) {
        MatSupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
        //变更表对应到档案中
        MatSupplierEntity saveEntity = EntityUtil.transformFileds(supplier, entity);
        // The fields set from here on are taken back from the archive after the transform, so
        // whatever the change bill carries for code, bill state, third source id, tenant and
        // coordination is discarded.
        saveEntity.setSourceType("3");
        saveEntity.setCode(supplier.getCode());
        saveEntity.setBillState(supplier.getBillState());
        saveEntity.setThirdSourceId(supplier.getThirdSourceId());
        saveEntity.setTenant(supplier.getTenant());
        saveEntity.setTenantName(supplier.getTenantName());
        saveEntity.setCoordination(supplier.getCoordination());
        // ERP-side fields are copied from the archive only when non-blank, so a blank archive
        // value leaves the transformed value in place.
        if(StringUtil.isNotBlank(supplier.getErpType())){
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
        // Only when the change bill's sourceType equals the supplier source-type constant are PO
        // state, restriction date, type label and company character kept from the archive.
        if (PlanConstant.SOURCE_TYPE_SUPPLIER.toString().equals(entity.getSourceType())) {
            saveEntity.setPoState(supplier.getPoState());
            saveEntity.setRestrictDate(supplier.getRestrictDate());
            saveEntity.setTypeLabel(supplier.getTypeLabel());
            saveEntity.setCompanyCharacter(supplier.getCompanyCharacter());
        }

        //  联系人信息
        saveEntity.setLinkerList(supplier.getLinkerList());
        //处理变更银行档案sid
        if (CollectionUtils.isNotEmpty(saveEntity.getBankList())) {
            //已有银行信息map
            Map<Long, MatSupplierBankEntity> bankMap = CollectionUtils.isEmpty(supplier.getBankList()) ? new HashMap<Long, MatSupplierBankEntity>()
                    : supplier.getBankList().stream().collect(Collectors.toMap(item -> item.getId(), item -> item));

            // Bank sids are resolved whenever the change bill has bank rows, even if the archive
            // has none. Archive rows are keyed by id, and Collectors.toMap
            // throws on a duplicate id.
            if (CollectionUtils.isNotEmpty(saveEntity.getBankList())) {
                //将聚合库银行信息map化
                Map<String, BankEntity> bankNameMap = bankService.getAllMapByNames(saveEntity.getBankList().stream().map(item -> item.getOpenBank()).collect(Collectors.toList()));
                //将银行类型信息map化
                Map<String, BankCategoryEntity> bankCategoryNameMap = bankCategoryService.getAllMapByNames(saveEntity.getBankList().stream().map(item -> item.getBankName()).collect(Collectors.toList()));
                // Order matters here. Sids copied from the matched archive row are applied first,
                // and then name lookups overwrite bankSid and bankCategorySid wherever a name
                // matches. Example: a row whose sourceDetailId is archive bank id 7 first gets
                // bank 7's sids, but if its openBank is found in bankNameMap, its bankSid becomes
                // that entry's sourceId instead. Rows that match nothing keep the sids they
                // already carry.
                saveEntity.getBankList().forEach(bank -> {
                    //如果是通过供应商档案更新过来，则银行信息通过档案明细id匹配，如果没有则表示为新增银行信息
                    if (bankMap.containsKey(bank.getSourceDetailId())) {
                        bank.setBankThirdSourceId(bankMap.get(bank.getSourceDetailId()).getBankThirdSourceId());
                        bank.setBankSid(bankMap.get(bank.getSourceDetailId()).getBankSid());
                        bank.setBankCategorySid(bankMap.get(bank.getSourceDetailId()).getBankCategorySid());
                    }
                    //处理当前银行名称对应的聚合库sid
                    if (StringUtils.isNotBlank(bank.getOpenBank()) && bankNameMap.containsKey(bank.getOpenBank())) {
                        bank.setBankSid(bankNameMap.get(bank.getOpenBank()).getSourceId());
                    }
                    //处理银行类别名称对应的聚合库sid
                    if (StringUtils.isNotBlank(bank.getBankName()) && bankCategoryNameMap.containsKey(bank.getBankName())) {
                        bank.setBankCategorySid(bankCategoryNameMap.get(bank.getBankName()).getSourceId());
                    }
                });
            }


        }

        if (CollectionUtils.isNotEmpty(supplier.getAttachesList())) {
            // Only used to carry thirdSourceId over from matched archive attachment rows; when the
            // archive has no attachments, the change rows are left untouched.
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
            // Archive material rows are keyed by id; an empty archive list gives an empty map, so
            // no change row picks up archive sids.
            Map<Long, MatSupplierMaterialInfoEntity> materialMap = CollectionUtils.isEmpty(supplier.getMaterialInfoList()) ? new HashMap<Long, MatSupplierMaterialInfoEntity>()
                    : supplier.getMaterialInfoList().stream().collect(Collectors.toMap(item -> item.getId(), item -> item));

            if (CollectionUtils.isNotEmpty(saveEntity.getMaterialInfoList())) {
                List<Long> brandIds = new ArrayList<>();
                List<Long> materialIds = new ArrayList<>();
                Map<String, BrandVO> brandIdMap = new HashMap<>();
                Map<Long, MaterialCategoryVO> materialCategoryIdMap = new HashMap<>();
                // A single pass copies archive sids onto matched rows and collects distinct brand
                // and material-category ids, with List.contains keeping each id once. Long.valueOf
                // throws NumberFormatException for a non-numeric brandId.
                saveEntity.getMaterialInfoList().forEach(material -> {
                    if (materialMap.containsKey(material.getSourceDetailId())) {
                        material.setInfoThirdSourceId(materialMap.get(material.getSourceDetailId()).getInfoThirdSourceId());
                        material.setMaterialSid(materialMap.get(material.getSourceDetailId()).getMaterialSid());
                        material.setBrandSid(materialMap.get(material.getSourceDetailId()).getBrandSid());
                    }

                    if (StringUtils.isNotBlank(material.getBrandId()) && !brandIds.contains(Long.valueOf(material.getBrandId()))) {
                        brandIds.add(Long.valueOf(material.getBrandId()));
                    }
                    if (null != material.getMaterialId() && !materialIds.contains(material.getMaterialId())) {
                        materialIds.add(material.getMaterialId());
                    }
                });
                //处理物资类别字段
                if (CollectionUtils.isNotEmpty(materialIds)) {
                    // A failed call or an empty result aborts the whole push with
                    // BusinessException, which rolls back the surrounding transaction.
                    CommonResponse<List<MaterialCategoryVO>> materialResp = materialCategoryApi.getAllByIds(materialIds);
                    if (!materialResp.isSuccess() || CollectionUtils.isEmpty(materialResp.getData())) {
                        logger.error("根据物资分类id-{}查询物资分类信息失败: {}", JSONObject.toJSONString(materialIds), JSONObject.toJSONString(materialResp));
                        throw new BusinessException("获取供货内容物资分类信息失败！");
                    }

                    // For any row whose materialId is returned, the category's sourceId replaces
                    // the materialSid copied from the archive row.
                    materialCategoryIdMap.putAll(materialResp.getData().stream().collect(Collectors.toMap(item -> item.getId(), item -> item)));
                    for (MatSupplierMaterialInfoEntity info : saveEntity.getMaterialInfoList()) {
                        if (materialCategoryIdMap.containsKey(info.getMaterialId())) {
                            info.setMaterialSid(materialCategoryIdMap.get(info.getMaterialId()).getSourceId());
                        }
                    }
                }

                if (CollectionUtils.isNotEmpty(brandIds)) {
                    CommonResponse<List<BrandVO>> brandResp = brandApi.getAllByIds(brandIds);
                    if (!brandResp.isSuccess() || CollectionUtils.isEmpty(brandResp.getData())) {
                        logger.error("根据品牌id-{}查询品牌信息失败: {}", JSONObject.toJSONString(brandIds), JSONObject.toJSONString(brandResp));
                        throw new BusinessException("获取供货内容品牌信息失败！");
                    }
                    // Keys are brand ids as strings because brandId on the info rows is a String.
                    // For example, brand id 42 becomes key "42" and matches a row whose brandId is
                    // "42"; the brand's sourceId then replaces that row's brandSid.
                    brandIdMap.putAll(brandResp.getData().stream().collect(Collectors.toMap(item -> item.getId().toString(), item -> item)));
                    for (MatSupplierMaterialInfoEntity info : saveEntity.getMaterialInfoList()) {
                        if (brandIdMap.containsKey(info.getBrandId())) {
                            info.setBrandSid(brandIdMap.get(info.getBrandId()).getSourceId());
                        }
                    }
                }
            }
        }

        // Every sid resolution above has to finish before this save, because the save takes
        // saveEntity's child lists as they stand.
        supplierService.saveOrUpdate(saveEntity, false);

        // 1. 主表附件
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(entity.getId()), sourceBillType,
                "attachMgr", String.valueOf(supplier.getId()), targetBillType, "attachMgr");
        // 2. 附件
        Map<Long, MatSupplierAttachesEntity> attachMap = supplier.getAttachesList().stream().collect(Collectors.toMap(
                x -> null != x.getSourceDetailId() ? x.getSourceDetailId() : x.getId(), x -> x));
        // Main attachments are copied first under attachMgr, from the change bill id to the
        // supplier id. The detail map keys each archive attachment by its sourceDetailId, falling
        // back to its own id, and is read from the archive as it was loaded before the save. A
        // change attachment is matched by its own id, and each match copies that row's files to
        // the archive attachment's id under the file key; change rows with no match copy nothing.
        for (MatSupplierChangeAttachesEntity source : entity.getAttachesList()) {
            if (attachMap.containsKey(source.getId())) {
                MatSupplierAttachesEntity target = attachMap.get(source.getId());
                attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(source.getId()), sourceBillType,
                        "file", String.valueOf(target.getId()), targetBillType, "file");
            }
        }
        return true;
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining is always refused with an error response, so an approved change cannot be
        // reversed through this hook.
        return  CommonResponse.error("该单据不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return  CommonResponse.success();
    }

    @Override
    public CommonResponse<JSONArray> queryApproveUser(Long billId, String billTypeCode, String sign, Map<String, Object> other) {
        // Gives the workflow the same approver list that beforeSubmitProcessor checks; an empty
        // list comes back as an error instead of an empty success.
        JSONArray resp = service.getApprUserList(billId);
        if(resp.size()==0){
            return CommonResponse.error("操作失败，供应商下供货内容的物资分类未设置审核人信息！");
        }
        return  CommonResponse.success(resp);
    }
}
