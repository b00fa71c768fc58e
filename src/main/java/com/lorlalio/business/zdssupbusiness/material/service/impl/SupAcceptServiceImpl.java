/*
 * Manages supplier acceptance bills: it reads them with their detail lines, converts one into a
 * committed out-store record, signs it, pushes it to a linked system and voids it. Signing and
 * pushing share one pattern: take a Redis lock keyed on the bill id, query the bill's attachments,
 * download them as streams, and send form fields plus files through the data-push service. The
 * remote reply wraps a second CommonResponse in its data, and both layers must report success.
 * Voiding takes a differently keyed lock and deletes dependent data before the bill itself. Every
 * locked method releases the lock and closes the Jedis connection in a finally block through
 * releaseLock.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.material.bean.OutRecordEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.OutRecordSubEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.SupAcceptDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.SupAcceptEntity;
import com.lorlalio.business.zdssupbusiness.material.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.zdssupbusiness.material.mapper.SupAcceptMapper;
import com.lorlalio.business.zdssupbusiness.material.service.IOutRecordService;
import com.lorlalio.business.zdssupbusiness.material.service.ISupAcceptDetailService;
import com.lorlalio.business.zdssupbusiness.material.service.ISupAcceptService;
import com.lorlalio.business.zdssupbusiness.material.util.CommonUtils;
import com.lorlalio.business.zdssupbusiness.material.vo.SupAcceptVO;
import com.lorlalio.business.zdssupbusiness.picout.enums.ProsubSignStatusEnum;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Registered under the bean name "acceptService"; CRUD comes from BaseServiceImpl, while the
 * injected mapper is used only for the bulk delete by acceptance id.
 */
@Service("acceptService")
public class SupAcceptServiceImpl extends BaseServiceImpl<SupAcceptMapper, SupAcceptEntity> implements ISupAcceptService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private ISupAcceptDetailService detailService;
    /**
     * Used as the literal prefix of the signing and push lock keys and as the bill type filter
     * when voiding looks up attachments.
     */
    private static final String BILL_TYPE_CODE = "BT202312000010";

    private static final String BILL_OTHER_TYPE_CODE = "EJCBT202401000004";

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Stored as the lock value on every tryLock call; releaseLock passes it back when releasing.
     * It also prefixes the void lock key.
     */
    private final String OPERATE = "ACCEPT_TO_SUB";


    /**
     * Relative path posted to by pushAccept; the target is picked by supplier id through
     * exchangeDataAndFilesWithEachLinkSystem.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-zdsmaterial-web/openapi/accept/pushAccept";

    /**
     * Relative path posted to by saveSignAcceptStatus; the target is the system id copied onto the
     * bill just before the send.
     */
    private static final String BILL_ACCEPT_WITER_BACK_SERVER_URL = "/ejc-zdsmaterial-web/openapi/accept/supSignSync";

    private static final String SOURCE_TYPE_004 = "type004";

    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IAttachmentApi attachmentApi;


    /**
     * This application's system id from configuration; signing writes it onto the bill, and it
     * then serves as the push target.
     */
    @Value("${systemId}")
    private String systemId;


    @Autowired
    private IOutRecordService recordService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private SupAcceptMapper mapper;
    /**
     * @Description: 通过源单ID获取验收单信息
     * @Param: sourceId 源单ID
     * @Return: SupAcceptEntity
     */
    @Override
    public SupAcceptEntity getBySourceId(Long sourceId) {
        // Matches on source id inside the current tenant only, so a bill with the same source id
        // in another tenant is never returned.
        QueryWrapper<SupAcceptEntity> queryWrapper = new QueryWrapper();
        queryWrapper.eq("source_id", sourceId);
        queryWrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        SupAcceptEntity accept = super.getOne(queryWrapper);
        if (null == accept) return null;
        // Details are attached only when some exist; with none, the entity keeps whatever detail
        // list it already had.
        List<SupAcceptDetailEntity> detailList = detailService.queryListByAcceptId(accept.getId());
        if (CollectionUtils.isNotEmpty(detailList))
            accept.setDetailList(detailList);
        return accept;
    }
    /**
     * @Description: 由验收单生成出库记录
     * @Param: accept 验收单信息
     * @Return: 出库记录
     */
    @Override
    public OutRecordEntity pushToRecord(SupAcceptEntity accept){
        // Header fields with matching names come over from the acceptance; the lines below then
        // override the ones whose meaning differs on an out-store record.
        OutRecordEntity record = BeanMapper.map(accept,OutRecordEntity.class);
        record.setTenantId(InvocationInfoProxy.getTenantid());
        // The new record points back at the acceptance's own id, not at the acceptance's source.
        record.setSourceId(accept.getId());
        record.setSourceType(1);
        record.setSystemId(accept.getSourceSystemId());
        record.setConfirmState(ProsubSignStatusEnum.已确认.getCode().toString());
        Integer acceptType =  accept.getAcceptType();
        // Audit and version fields are blanked on the new record instead of keeping whatever the
        // mapping copied from the acceptance.
        record.setCreateTime(null);
        record.setUpdateTime(null);
        record.setTenantId(InvocationInfoProxy.getTenantid());
        record.setUpdateUserCode(null);
        record.setCreateUserCode(null);
        record.setVersion(null);
        record.setOutDate(accept.getPickupDate());
        // Source type 2 selects the other-inbound bill type and any other value selects material
        // acceptance. A null source type fails here when it is unboxed.
        if(accept.getSourceType()==2){
            record.setSourceBillTypeCode("EJCBT202312000020");
            record.setSourceBillTypeName("其他入库");
        }else{
            record.setSourceBillTypeCode("EJCBT202312000001");
            record.setSourceBillTypeName("物资验收");
        }
        record.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode());
        record.setSubContractId(accept.getPickContractId());
        record.setSubContractCode(accept.getPickContractCode());
        record.setSubContractName(accept.getPickContractName());
        record.setSubSupplierId(accept.getSubcontractorId());
        record.setSubSupplierName(accept.getSubcontractorName());
        record.setSubEmployeeId(accept.getSubcontractorUserId());
        record.setSubEmployeeName(accept.getSubcontractorUserName());
        record.setSubEmployeeMobile(accept.getSubsignatureUserPhone());
        record.setSupOperateTime(accept.getExactTime());
        record.setSignStatus(CheckSupplierSignStatusEnum.未签字.getCode());
        record.setOutTaxMny(accept.getAcceptTaxMny());
        record.setOutMny(accept.getAcceptTaxMny());
        // The caller must supply a non-null detail list, for example one filled by getBySourceId;
        // otherwise the loop throws.
        List<SupAcceptDetailEntity> detailList =accept.getDetailList();

        // Each acceptance line becomes one out-store line. The header's store applies to every
        // line, and quantity, price, tax and amounts come from the detail fields of the same
        // meaning.
        for (SupAcceptDetailEntity acc : detailList) {
            OutRecordSubEntity detail = BeanMapper.map(acc,OutRecordSubEntity.class);
            detail.setSourceId(record.getId());
            detail.setSourceDetailId(detail.getId());
            detail.setOutStoreId(record.getId());
            detail.setStoreId(accept.getStoreId());
            detail.setStoreName(accept.getStoreName());
            detail.setMoney(acc.getDetailMny());
            detail.setTaxMoney(acc.getDetailTaxMny());
            detail.setNum(acc.getDetailNum());
            detail.setPrice(acc.getDetailPrice());
            detail.setTaxPrice(acc.getDetailTaxPrice());
            detail.setOutTax(acc.getDetailTax());
            detail.setTaxRate(acc.getDetailTaxRate());
            // Stock quantity starts equal to the accepted quantity: a line with detailNum 5 gets
            // num 5 and storeNum 5.
            detail.setStoreNum(acc.getDetailNum());
            detail.setSourceId(acc.getId());
            detail.setCreateTime(null);
            detail.setUpdateTime(null);
            record.setUpdateTime(null);
            detail.setCreateUserCode(null);
            detail.setTenantId(InvocationInfoProxy.getTenantid());
            detail.setUpdateUserCode(null);
            detail.setVersion(null);
            record.getOutStoreSubList().add(detail);
        }
        return record;
    }
    /**
     * @Description: 验收单签字，并将签字信息及签字附件同步至来源系统
     * @Param: storeVO 验收单信息
     * @Return: 签字后的验收单
     */
    @Override
    public SupAcceptVO saveSignAcceptStatus(SupAcceptVO storeVO) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        this.logger.info("开始通知施工方验收单信息>>>>>>>>>>>>>>>>>>>");
        // The bill is loaded before the try, so a missing id fails outside the lock handling and
        // its generic error wrapping.
        SupAcceptEntity saveEntity = super.selectById(storeVO.getId());
        // Same key format that pushAccept uses, so signing and pushing the same bill exclude each
        // other.
        String key = "BT202312000010::"+saveEntity.getId().toString();
        saveEntity.setSourceSystemId(this.systemId);
        try {

            jedis = this.jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                throw new BusinessException("单据正在处理中，请稍后再试！");
            }
            //签字参数封装

            Map<String, String> paramMap = new HashMap<>();
            // Signature status, date and signer are set on the in-memory entity only; they are
            // saved only after both remote checks pass.
            saveEntity.setMaterialSignatureStatus(CheckSupplierSignStatusEnum.已签字.getCode());
            saveEntity.setMaterialSignatureDate(new Date());
            saveEntity.setMaterialSignatureUserId(this.sessionManager.getUserContext().getUserId());
            saveEntity.setMaterialSignatureUserName(this.sessionManager.getUserContext().getUserName());
            saveEntity.setMaterialSignatureUserPhone(this.sessionManager.getUserContext().getUserMobile());
            // Field values go through CommonUtils.createString, so the date, the user id and the
            // literal acceptance type reach the remote side as text.
            paramMap.put("billId", CommonUtils.createString(saveEntity.getId()));
            paramMap.put("subsignatureDate", CommonUtils.createString(saveEntity.getMaterialSignatureDate()));
            paramMap.put("subsignatureUserId", CommonUtils.createString(this.sessionManager.getUserContext().getUserId()));
            paramMap.put("subsignatureUserName", CommonUtils.createString(this.sessionManager.getUserContext().getUserName()));
            paramMap.put("subsignatureUserPhone", CommonUtils.createString(this.sessionManager.getUserContext().getUserMobile()));
            paramMap.put("acceptType", CommonUtils.createString("0"));
            String billType = (saveEntity.getSourceType() == 2) ? BILL_OTHER_TYPE_CODE : BILL_TYPE_CODE;
            // Only attachments with source type "MaterialSignature" are sent. A failed lookup
            // aborts the signing.
            CommonResponse<List<AttachmentVO>> fileResp = this.attachmentApi.queryListBySourceId(saveEntity.getId(), null, "MaterialSignature", null);
            if (!fileResp.isSuccess()) {
                throw new BusinessException("查询文件信息失败！");
            }
            // Each downloaded stream is wrapped in its own one-entry map under its file name. For
            // a.jpg and b.pdf the result is {a.jpg:{a.jpg:stream}, b.pdf:{b.pdf:stream}}.
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            List<AttachmentVO> fileList = fileResp.getData();
            Map<String, String> fileSourceTypeMap = new HashMap<>();
            List<Long> fileIds = new ArrayList<>();
            for (AttachmentVO attach : fileList) {
                fileSourceTypeMap.put(attach.getFileName(), "MaterialSignature");
                fileIds.add(attach.getId());
            }
            // File name to source type map sent as JSON, e.g. {"a.jpg":"MaterialSignature"}. Two
            // attachments with the same name give one entry.
            paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
            if (CollectionUtils.isNotEmpty(fileList)) {
                // Downloading starts only when there are attachments; with none, the request still
                // goes out with empty file and mapping maps.
                Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                fileMap.keySet().stream().forEach(key1 -> {
                    Map<String, InputStream> file = new HashMap<>(1);
                    file.put(key1, fileMap.get(key1));
                    files.put(key1, file);
                });
            }
            String url = BILL_ACCEPT_WITER_BACK_SERVER_URL;
            String systemId = saveEntity.getSourceSystemId();
            this.logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", new Object[] { url, paramMap, systemId, files });
            // The outer response reports whether the request reached the other system; its data
            // carries that system's own response as a JSON string.
            CommonResponse<String> commonResponse = this.systemDataPushService.exchangeDataAndFilesWithThirdSystem(url, paramMap, systemId, files);
            if (!commonResponse.isSuccess()) {
                this.logger.error("发送请求推送结算单据id-{}-{}失败, {}", saveEntity.getId(), commonResponse.getMsg());
                throw new BusinessException("发送请求推送验收失败");
            }
            // Inner response parsed from the data; its success flag shows whether the receiving
            // system accepted the signature.
            CommonResponse<String> billPushResp = JSONObject.parseObject(commonResponse.getData(), CommonResponse.class);
            if (!billPushResp.isSuccess()) {
                this.logger.error("处理推送验收id-{}失败, {}", saveEntity.getId(), billPushResp.getMsg());
                throw new BusinessException("推送验收失败，平台处理推送验失败");
            }
            this.logger.error("处理推送验收id-{}成功, {}", saveEntity.getId(), billPushResp.getMsg());
            // Persisting happens last, so a failed send leaves the stored bill unsigned.
            super.saveOrUpdate(saveEntity, false);
        } catch (Exception e) {
            this.logger.error("验收单id-{}推送平台失败，", saveEntity.getId(), e);
            throw new BusinessException("操作失败，验收推送平台失败！");
        } finally {
            // Runs on every path, including a failed tryLock, where only the connection is closed.
            releaseLock(jedis, locked, key, OPERATE);
        }
        return BeanMapper.map(saveEntity, SupAcceptVO.class);
    }

    @Override
    public List<SupAcceptVO> getByDeliveryId(Long deliveryId) {
        // Returns an empty list rather than null when no undeleted bill matches the delivery.
        List<SupAcceptVO> resp =  new ArrayList<>();
        QueryWrapper<SupAcceptEntity> query = new QueryWrapper();
        query.eq("delivery_bill_id", deliveryId);
        query.eq("dr", BaseVO.DR_UNDELETE);
        List<SupAcceptEntity> list = super.list(query);
        if(CollectionUtils.isNotEmpty(list)){
            resp = BeanMapper.mapList(list, SupAcceptVO.class);
        }
        return resp;
    }

    @Override
    public Integer queryNoSignature(Long supplierManagerSupId) {
        QueryWrapper<SupAcceptEntity> query = new QueryWrapper<>();
        // Counts bills whose material_signature_status column equals the BaseVO.DR_UNDELETE value
        // for the given supplier manager id.
        query.eq("material_signature_status", BaseVO.DR_UNDELETE);
        query.eq("supplier_manager_sup_id", supplierManagerSupId);
        // The count from the base service is cast to int before it is returned.
        int count = (int) super.count(query);
        return count;
    }

    @Override
    public boolean saveSyncBill(SupAcceptEntity accept) {
        // Inserts or updates the synced bill as given; the false argument is passed through to the
        // base method unchanged.
        return super.saveOrUpdate(accept, false);
    }

    /**
     * 推送验收单至供方关联系统
     *
     * @param entity 单据
     */
    @Override
    public String pushAccept(SupAcceptVO entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // Same lock key format as signing, so a push and a signature on one bill cannot overlap.
        String key = "BT202312000010::"+entity.getId().toString();
        // Failures are reported by returning a message, not by throwing; a null return means the
        // push succeeded.
        CommonResponse<String> ejcCloudSystemCode = this.proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            this.logger.error("推送验收-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            return "推送验收失败，获取当前系统编码失败";
        }
        entity.setSourceSystemId(ejcCloudSystemCode.getData());
        entity.setTenantId(null);
        if (CollectionUtils.isNotEmpty(entity.getDetailList()))
            entity.getDetailList().forEach(item -> item.setTenantId(null));
        try {
            jedis = this.jedisPool.getResource();
            // A held lock returns a message from inside the try, so the finally block still closes
            // the connection.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "推送验收失败，单据正在处理中！";
            }
            Map<String, String> paramMap = new HashMap<>();
            // The only business field sent is the bill's source id as JSON, e.g. 42 becomes "42".
            paramMap.put("transData", JSONObject.toJSONString(entity.getSourceId()));
            CommonResponse<List<AttachmentVO>> fileResp = this.attachmentApi.queryListBySourceId(entity.getId(), null, "type004", null);
            // The push goes ahead only when the attachment lookup succeeds; a failed lookup only
            // sets the message, and nothing is sent.
            if (fileResp.isSuccess()) {
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                Map<String, String> fileSourceTypeMap = new HashMap<>();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach : fileList) {
                    // Unlike signing, each file keeps its own attachment source type in the name
                    // mapping.
                    fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                    fileIds.add(attach.getId());
                }
                paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
                if (CollectionUtils.isNotEmpty(fileList)) {
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    fileMap.keySet().stream().forEach(key1 -> {
                        Map<String, InputStream> file = new HashMap<>(1);
                        file.put(key1, fileMap.get(key1));
                        files.put(key1, file);
                    });
                }
                this.logger.info("供方-{}推送平台参数-{}", entity.getSupplierId(), JSONObject.toJSONString(paramMap));
                // Files go to the linked system chosen by the supplier id, so a null supplier id
                // throws and ends in the generic catch message.
                CommonResponse<String> syncReqResp = this.systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, entity.getSupplierId().toString(), files);
                if (syncReqResp.isSuccess()) {
                    // As in signing, the outer success only means the request was delivered; the
                    // inner response decides whether the push counts as processed.
                    CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                    if (!billPushResp.isSuccess()) {
                        this.logger.error("供方id-{}处理推送验收id-{}失败, {}", new Object[] { entity.getSupplierId(), entity.getId(), billPushResp.getMsg() });
                        msg = "推送验收失败，平台处理推送验失败";
                    }
                } else {
                    this.logger.error("发送请求推送结算单据id-{}给平台id-{}失败, {}", new Object[] { entity.getId(), entity.getSupplierId(), syncReqResp.getMsg() });
                    msg = "发送请求推送验收失败";
                }
            } else {
                this.logger.error("获取验收id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
                msg = "推送验收失败，获取附件信息失败";
            }
        } catch (Exception e) {
            this.logger.error("验收单id-{}推送平台失败，", entity.getId(), e);
            msg = "操作失败，验收推送平台失败！";
            return msg;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * 作废验收单：删除单据附件和验收单，验收类型为1时同时删除出库记录
     * @param entity 验收单
     * @return 信息提示
     */
    @Override
    public String billDel(SupAcceptEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // 加锁，单据修改不能作废
        String key = OPERATE + "::" + entity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key,OPERATE,600);
            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }
            // This runs before anything is deleted. A null accept type throws here and
            // ends in the generic failure message.
            if(entity.getAcceptType() == 1){
                // Out-store records exist only for acceptance type 1, so only those are deleted
                // first. If that fails, the method returns before attachments or the bill are
                // touched.
                boolean outStoreDeleted  = recordService.deleteOutStore(entity.getId());
                if(!outStoreDeleted){
                    return "操作失败，单据删除失败！";
                }
            }
            //获取附件信息
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), BILL_TYPE_CODE, null, null);
            if(fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {

                this.logger.info("删除文件信息："+JSONObject.toJSONString(fileResp.getData()));
                // Attachment ids are joined with commas for one delete call, e.g. 11 and 12 become
                // "11,12"; the delete call's response is not checked.
                String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
                attachmentApi.delete(ids);
            }
            // The bill rows are removed last, after the out-store records and attachments.
            boolean delResult = deleteByAcceptId(entity.getId());

            if(delResult) return msg;
            return "操作失败，单据删除失败！";
        } catch (Exception e) {
            this.logger.error("发货单id-{}作废异常，", entity.getId(),e);
            msg = "操作失败！";
            return msg;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    /**
     * Returns true once the mapper call completes; a database failure surfaces as an exception
     * that billDel catches.
     */
    private boolean deleteByAcceptId(Long id) {
        mapper.deleteByAcceptId(id);
        return true;
    }

    /**
     * The lock is released only if it was acquired, but the Jedis connection is closed in every
     * case. The OPERATE parameter hides the field of the same name.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            // Guards the case where getResource threw before a connection was assigned.
            if (null != jedis) {
                jedis.close();
            }
        }
    }
}
