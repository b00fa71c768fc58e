/*
 * Keeps supplier-side material return bills and moves them between this system and a remote
 * platform. saveOrUpdate generates a bill code for new bills, allows one uncommitted bill per
 * contract, and checks each return quantity against the remaining stock from IOutRecordService
 * before saving. pushPickReturnBill and deletePickReturnBill send a bill or a void notice through
 * ISystemDataPushService while holding a Redis lock per bill. syncPickReturn and billDel handle
 * what the remote side sends, and confirmed bills are copied into return records by pushToRecord.
 * The push, void and delete methods return null on success and a message on failure; pushStatus
 * turns that message into an exception before it saves.
 */
package com.lorlalio.business.zdssupbusiness.picout.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.material.bean.OutRecordSubEntity;
import com.lorlalio.business.zdssupbusiness.material.service.IOutRecordService;
import com.lorlalio.business.zdssupbusiness.material.vo.OutRecordSubVO;
import com.lorlalio.business.zdssupbusiness.picout.bean.PickReturnDetailEntity;
import com.lorlalio.business.zdssupbusiness.picout.bean.PickReturnEntity;
import com.lorlalio.business.zdssupbusiness.picout.bean.RecordReturnDetailEntity;
import com.lorlalio.business.zdssupbusiness.picout.bean.RecordReturnEntity;
import com.lorlalio.business.zdssupbusiness.picout.enums.ProsubSignStatusEnum;
import com.lorlalio.business.zdssupbusiness.picout.mapper.PickReturnMapper;
import com.lorlalio.business.zdssupbusiness.picout.service.IPickReturnDetailService;
import com.lorlalio.business.zdssupbusiness.picout.service.IPickReturnService;
import com.lorlalio.business.zdssupbusiness.picout.service.IRecordReturnService;
import com.lorlalio.business.zdssupbusiness.picout.vo.PickReturnVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("pickReturnService")
public class PickReturnServiceImpl extends BaseServiceImpl<PickReturnMapper, PickReturnEntity> implements IPickReturnService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Bill type passed to FileUtil.handleReqFile when syncPickReturn stores the attachments of an
     * incoming bill.
     */
    private static final String BILL_TYPE_CODE = "EJECT202401000001";
    /**
     * Serves as the prefix of every lock key and as the value stored with the lock, so releaseLock
     * must be given this same value to free the lock.
     */
    private final String OPERATE = "supPickReturnBill";
    /**
     * Rule code sent to the bill code service, used only when a bill is saved for the first time.
     */
    private static final String BILL_CODE = "PICK-RET-SUB";
    /**
     * Remote path called by deletePickReturnBill; it is sent along with the bill's sourceSystemId.
     */
    private final String BILL_DEL_PM_SERVER_URL = "/ejc-zdsstore-web/openapi/pickReturn/billDel";
    /**
     * Remote path called by pushPickReturnBill for both the pending-confirmation form and the
     * plain form of the push.
     */
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdsstore-web/openapi/pickReturn/syncPickReturnBill";

    /**
     * Written into sourceSystemId of each outgoing bill and then handed to the push service as the
     * target system id.
     */
    @Value("${systemId}")
    private String systemId;
    @Autowired
    private PickReturnMapper pickReturnMapper;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IRecordReturnService recordReturnService;
    /**
     * Used only by deleteByPickReturnId; the contract lookup uses pickReturnMapper.
     */
    @Autowired
    private PickReturnMapper mapper;
    @Autowired
    private IPickReturnDetailService detailService;
    @Autowired
    private IOutRecordService outRecordService;
    @Autowired
    private IProSupplierApi proSupplierApi;
    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public CommonResponse<String> delete(List<PickReturnVO> vos) {
        // Only the ids of the given VOs are used; no other field of the VOs is read.
        super.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    @Override
    public PickReturnVO saveOrUpdate(PickReturnVO saveOrUpdateVO) {
        //主表信息
        PickReturnEntity entity = BeanMapper.map(saveOrUpdateVO, PickReturnEntity.class);
        //首次保存
        if (entity.getId() == null || entity.getId() == 0) {
            // 组装编码生成请求
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request stops the save before anything is written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            //待确认
            entity.setConfirmStatus(ProsubSignStatusEnum.待确认.getCode());
            entity.setSourceType(ProsubSignStatusEnum.供方申请.getCode());
        }
        // Finds this contract's uncommitted, undeleted bill, if one exists.
        PickReturnVO voByContract = queryByContractId(saveOrUpdateVO.getContractId());
        //同一个合同下，未提交数据只能有一条
        if (null != voByContract && ((null == saveOrUpdateVO.getId()) || !voByContract.getId().equals(saveOrUpdateVO.getId()))) {
            throw new BusinessException("保存失败，该合同下存在未生效单据，请勿重复添加！");
        }
        //判断细表
        //最新剩余数量
        checkReturnNum(entity);

        //——————————————————————保存数据———————————————————————//
        super.saveOrUpdate(entity, false);
        PickReturnVO vo = BeanMapper.map(entity,PickReturnVO.class);

        return vo;
    }

    /**
     * 判断退库数量
     *
     * @param entity
     */
    @Override
    public void checkReturnNum(PickReturnEntity entity) {
        //存在退库明细时校验
        if (CollectionUtils.isNotEmpty(entity.getPickReturnDetailList())){
            // Rows marked "del" are skipped, so a row that is being removed cannot block the save.
            List<PickReturnDetailEntity> collect = entity.getPickReturnDetailList().stream().filter(e -> !"del".equals(e.getRowState())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(collect)) {
                List<OutRecordSubVO> vos = new ArrayList<>();
                for (PickReturnDetailEntity detail : collect) {
                    // Each query row carries only brand, material and the detail's storeId, which
                    // is sent as outStoreId.
                    OutRecordSubVO recordSubVO = new OutRecordSubVO();
                    recordSubVO.setBrandId(detail.getBrandId());
                    recordSubVO.setMaterialId(detail.getMaterialId());
                    recordSubVO.setOutStoreId(detail.getStoreId());
                    vos.add(recordSubVO);
                }
                // Collectors.toMap throws IllegalStateException if two returned rows share one
                // store@material@brand key.
                List<OutRecordSubEntity> newSurplusNum = outRecordService.getNewSurplusNum(vos);
                // Remaining stock is matched to details by out-store id, material and brand, the key
                // getNewSurplusNum itself uses, so rows of one out-store bill stay apart.
                Map<String, OutRecordSubEntity> collect1 = newSurplusNum.stream().collect(Collectors.toMap(e -> e.getOutStoreId() + "@" + e.getMaterialId() + "@" + e.getBrandId(), e -> e));
                //计算出的可退最新数量
                for (PickReturnDetailEntity detail : collect) {
                    OutRecordSubEntity recordSub = collect1.get(detail.getStoreId() + "@" + detail.getMaterialId() + "@" + detail.getBrandId());
                    BigDecimal num = recordSub.getNum();
                    //剩余可退数量小于当前退库数量
                    if (ComputeUtil.isGreaterThan(detail.getReturnNum(), num)) {
                        throw new BusinessException(detail.getMaterialName() +"退库数量大于库存数量");
                    }
                }
            }
        }
    }

    /**
     * 查询合同下存在未生效单据
     *
     * @param contractId
     * @return
     */
    public PickReturnVO queryByContractId(Long contractId) {
        PickReturnVO resp = null;
        QueryWrapper<PickReturnEntity> query = new QueryWrapper<>();
        // The three conditions match the rule checked in saveOrUpdate: same contract, uncommitted,
        // not logically deleted.
        query.eq("contract_id", contractId);
        query.eq("bill_state", BillStateEnum.UNCOMMITED_STATE);
        query.eq("dr", BaseVO.DR_UNDELETE);
        PickReturnEntity entity = pickReturnMapper.selectOne(query);
        if (null != entity) {
            resp = BeanMapper.map(entity, PickReturnVO.class);
        }
        return resp;
    }

    @Override
    public String pushPickReturnBill(PickReturnEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // Example: bill id 42 gives "supPickReturnBill::42::sup". deletePickReturnBill uses the
        // same key, so a push and a void of one bill cannot run at once; billDel builds its key
        // without the "::sup" suffix.
        String key = OPERATE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            // If the lock is not taken, the method returns before any remote call. locked stays
            // false, so the finally block only closes the connection.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked){
                return "材料退库推送供应链平台失败，加锁失败！";
            }
            // Set before serialization so that transData carries the id of the sending system.
            entity.setSourceSystemId(systemId);
            Map<String, String> params = new HashMap<>();
            //待确认的退库推送全部附件
            if (ProsubSignStatusEnum.待确认.getCode().equals(entity.getConfirmStatus())){
                // No source-type filter is used here, so every attachment of the bill is sent; the
                // path after this block keeps only "return_sup" files.
                CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
                if (fileResp.isSuccess()){
                    Map<String, Map<String, InputStream>> files = new HashMap<>();
                    List<AttachmentVO> fileList = fileResp.getData();
                    Map<String, String> fileSourceTypeMap = new HashMap<>();
                    List<Long> fileIds = new ArrayList<>();
                    // The name-to-source-type map is keyed by file name, so when two attachments
                    // share a name only the later one's source type survives.
                    for (AttachmentVO attach : fileList) {
                        fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                        fileIds.add(attach.getId());
                    }
                    params.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
                    if (CollectionUtils.isNotEmpty(fileList)) {
                        // Each downloaded stream is wrapped in its own one-entry map under its
                        // download key, the shape the push service takes for files.
                        Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                        fileMap.keySet().stream().forEach(fileKey -> {
                            Map<String, InputStream> file = new HashMap<>(1);
                            file.put(fileKey, fileMap.get(fileKey));
                            files.put(fileKey, file);
                        });
                    }
                    // The receiving side reads the org from orgId. For this push it must be the
                    // supplier org, so orgId is overwritten on a copy of the entity before it is serialized.
                    PickReturnEntity pushEntity = BeanMapper.map(entity, PickReturnEntity.class);
                    // Only the copy gets the supplier org, so the entity the caller keeps and
                    // later saves still has its own orgId.
                    pushEntity.setOrgId(entity.getSupOrgId());
                    params.put("transData", JSONObject.toJSONString(pushEntity));
                    logger.info("材料退库推送供应链平台: url-{}, 发货单：{}", BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(pushEntity));
                    CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_PUSH_PM_SERVER_URL, params, entity.getSourceSystemId(), files);
                    logger.error("材料退库推送供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
                    if (!writeBackResp.isSuccess()) {
                        logger.error("材料退库id-{}推送供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                        return "材料退库推送供应链平台失败";
                    }
                    String operateRespStr = writeBackResp.getData();
                    // Success is checked in two layers: the transport response, and then the
                    // platform's own CommonResponse parsed from its data string.
                    CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
                    if (!operateResp.isSuccess()) {
                        logger.error("材料退库id-{}推送供应链，平台处理失败，{}", entity.getId(), operateResp.getMsg());
                        return "材料退库推送供应链平台失败";
                    }
                    // msg is still null here, and null is the success signal that pushStatus
                    // checks.
                    return msg;
                }else {
                    logger.error("获取退库id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
                    return "材料退库推送供应链平台失败，获取附件信息失败！";
                }
            }
            // In this path the entity is serialized as it is, without the orgId swap.
            params.put("transData", JSONObject.toJSONString(entity));
            // Only attachments with source type "return_sup" are queried for this push.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, "return_sup", null);
            if (!fileResp.isSuccess()){
                logger.error("获取退库id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
                return "材料退库推送供应链平台失败，获取附件信息失败！";
            }
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            List<AttachmentVO> fileList = fileResp.getData();
            Map<String, String> fileSourceTypeMap = new HashMap<>();
            List<Long> fileIds = new ArrayList<>();
            for (AttachmentVO attach : fileList) {
                fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                fileIds.add(attach.getId());
            }
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
            if (CollectionUtils.isNotEmpty(fileList)) {
                Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                fileMap.keySet().stream().forEach(fileKey -> {
                    Map<String, InputStream> file = new HashMap<>(1);
                    file.put(fileKey, fileMap.get(fileKey));
                    files.put(fileKey, file);
                });
            }
            logger.info("材料退库推送供应链平台: url-{}, 退库单：{}", BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(entity));
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_PUSH_PM_SERVER_URL, params, entity.getSourceSystemId(), files);
            logger.info("材料退库推送供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
            if (!writeBackResp.isSuccess()) {
                logger.error("材料退库id-{}推送供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                return "材料退库推送供应链平台失败";
            }
            String operateRespStr = writeBackResp.getData();
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if (operateResp.isSuccess()) {
                return msg;
            }
            logger.error("材料退库id-{}推送供应链，平台处理失败，{}", entity.getId(), operateResp.getMsg());
            return "材料退库推送供应链平台失败";
        } catch (Exception e) {
            logger.error("材料退库id-{}推送供应链平台失败，", entity.getId(), e);
            msg = "操作失败，材料退库推送供应链平台失败！";
            return msg;
        } finally {
            // 只有加锁的时候才需要释放锁
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    /**
     * The connection is closed in a finally block, so it goes back to the pool even when releasing
     * the lock throws. The OPERATE parameter hides the field of the same name and must hold the
     * value the lock was taken with.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }

    @Override
    public String deletePickReturnBill(PickReturnEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = OPERATE + "::" + entity.getId().toString() + "::sup";
        // Set before the lock is taken, so the field is changed even when locking fails.
        entity.setSourceSystemId(systemId);
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked){
                return "材料退库作废失败，加锁失败！";
            }

            //——————————————————————————————推送———————————————————————————————//
            Map<String, String> params = new HashMap<>();
            // Only the bill id is sent and no files; the remote side finds its copy by this value.
            params.put("sourceId", entity.getId().toString());
            logger.info("材料退库作废通知供应链平台: url-{}, 材料退库：{}", BILL_DEL_PM_SERVER_URL, JSONObject.toJSONString(entity));
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_DEL_PM_SERVER_URL, params, entity.getSourceSystemId(), null);
            logger.error("材料退库作废通知供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
            if (!writeBackResp.isSuccess()) {
                logger.error("材料退库id-{}作废通知供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                return "发货作废通知供应链平台失败";
            }
            String operateRespStr = writeBackResp.getData();
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if (operateResp.isSuccess()) {
                return msg;
            }
            logger.error("材料退库id-{}推送供应链，平台处理失败，{}", entity.getId(), operateResp.getMsg());
            return "材料退库作废通知供应链平台失败";
        } catch (Exception e) {
            logger.error("材料退库id-{}作废通知供应链平台失败，", entity.getId(), e);
            msg = "操作失败，材料退库作废通知供应链平台失败！";
            return msg;
        } finally {
            // 只有加锁的时候才需要释放锁
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    @Override
    public CommonResponse<String> syncPickReturn(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // The mapping is parsed before the blank check on transData, so a malformed mapping fails
        // even when transData is empty.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到同步退库单信息: {}", transData);
        if (StringUtils.isBlank(transData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        PickReturnEntity entity = JSONObject.parseObject(transData, PickReturnEntity.class);
        if (ProsubSignStatusEnum.已确认.getCode().equals(entity.getConfirmStatus())
        && ProsubSignStatusEnum.未签字.getCode().equals(entity.getSignStatus())){
            // Casting the request requires a multipart request for this case. Files are stored
            // under BILL_TYPE_CODE, and the returned lists of attachment ids are then flattened,
            // with empty lists skipped.
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE_CODE, authority, null);
            List<Long> attchIdsList = new ArrayList<>();
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
            entity.setAttachIds(attchIdsList);
            entity.setVersion(null);
            entity.setTenantId(InvocationInfoProxy.getTenantid());
            // The sender's id is kept both as id and as sourceId, so getBySourceId can later find
            // this copy.
            entity.setSourceId(entity.getId().toString());
            entity.setSourceType(ProsubSignStatusEnum.甲方推送.getCode());
            // Audit fields and version of each detail are cleared so the save fills them locally
            // instead of keeping the sender's values.
            entity.getPickReturnDetailList().stream().forEach(detail->{
                detail.setCreateTime(null);
                detail.setUpdateTime(null);
                detail.setUpdateUserCode(null);
                detail.setCreateUserCode(null);
                detail.setCreateUserCode(null);
                detail.setVersion(null);
            });
            //数据入库
            super.saveOrUpdate(entity,false);
            //同步后更新退库记录
            pushToRecord(entity,ProsubSignStatusEnum.甲方推送.getCode());
            return CommonResponse.success("单据同步成功！");
        }else if (ProsubSignStatusEnum.已驳回.getCode().equals(entity.getConfirmStatus())){
            //修改状态，更新退库单
            PickReturnEntity pickReturn = super.selectById(entity.getSourceId());
            if (pickReturn == null) {
                return CommonResponse.error("当前单据不存在，无法更新状态！");
            }
            pickReturn.setConfirmStatus(entity.getConfirmStatus());
            pickReturn.setSignStatus(entity.getSignStatus());
            // A rejected bill goes back to the unapproved state, so it can be edited and sent
            // again.
            pickReturn.setBillState(BillStateEnum.UNAPPROVED.getBillStateCode());
            logger.info("执行修改 已驳回 退库单更新确认状态：id-{}",entity.getSourceId());
            super.saveOrUpdate(pickReturn,false);
            return CommonResponse.success("单据同步成功！");
        }else if (ProsubSignStatusEnum.已确认.getCode().equals(entity.getConfirmStatus())
        && ProsubSignStatusEnum.已签字.getCode().equals(entity.getSignStatus())){
            //修改状态，更新退库单
            PickReturnEntity pickReturn = super.selectById(entity.getSourceId());
            if (pickReturn == null) {
                return CommonResponse.error("当前单据不存在，无法更新状态！");
            }
            pickReturn.setConfirmStatus(entity.getConfirmStatus());
            //更新完成后需要更新退库记录
            pickReturn.setSignStatus(entity.getSignStatus());
            // The return record is written before the bill's new status is saved.
            pushToRecord(pickReturn,ProsubSignStatusEnum.供方申请.getCode());
            logger.info("执行修改 已确认 退库单更新确认状态：id-{}",entity.getSourceId());
            super.saveOrUpdate(pickReturn,false);
            return CommonResponse.success("单据同步成功！");
        }
        // Reached for any combination of statuses that matches none of the three cases, not only
        // for an empty status.
        return CommonResponse.error("退库单确认状态为空!");
    }

    @Override
    public PickReturnEntity getBySourceId(String sourceId) {
        QueryWrapper<PickReturnEntity> query = new QueryWrapper<>();
        query.eq("source_id",sourceId);
        PickReturnEntity e = super.getOne(query);
        if (null != e){
            List<PickReturnDetailEntity> detailList = detailService.getAllByDeliveryId(e.getId());
            e.setPickReturnDetailList(detailList);
        }
        return e;
    }

    /**
     * Copies a bill and its details into a committed return record. The record's sourceId points
     * at the bill and each detail's sourceDetailId points at its bill detail, which links the
     * record back to the bill.
     */
    public void pushToRecord(PickReturnEntity entity,Integer sourceType){
        RecordReturnEntity record = BeanMapper.map(entity, RecordReturnEntity.class);
        record.setSourceId(entity.getId());
        record.setSourceType(sourceType);
        record.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode());
        record.setVersion(null);
        List<PickReturnDetailEntity> pickReturnDetailList = entity.getPickReturnDetailList();
        List<RecordReturnDetailEntity> recordDetail = new ArrayList<>();
        for (PickReturnDetailEntity detail:pickReturnDetailList){
            RecordReturnDetailEntity map = BeanMapper.map(detail, RecordReturnDetailEntity.class);
            // The record id is read before the record is saved, so each detail is linked to
            // whatever id the mapping copied.
            map.setSourceId(record.getId());
            map.setSourceDetailId(detail.getId());
            map.setCreateTime(null);
            map.setCreateUserCode(null);
            map.setUpdateTime(null);
            map.setUpdateUserCode(null);
            map.setVersion(null);
            recordDetail.add(map);
        }
        record.setPickReturnDetailList(recordDetail);
        recordReturnService.saveOrUpdate(record,false);
    }

    @Override
    public String billDel(PickReturnEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // Unlike the push and void keys, this key has no "::sup" suffix, so billDel does not block
        // a concurrent push of the same bill.
        String key = OPERATE + "::" + entity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked){
                return "单据作废失败，单据数据已被修改！";
            }
            //直接删除退库单及明细
            boolean delResult = deleteByPickReturnId(entity.getId());
            if (delResult){
                return msg;
            }
            return "操作失败，单据删除失败！";
        } catch (Exception e) {
            logger.error("发货单id-{}作废异常，", entity.getId(), e);
            msg = "操作失败！";
            return msg;
        } finally {
            // 只有加锁的时候才需要释放锁
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    @Override
    public PickReturnVO pushStatus(PickReturnVO saveOrUpdateVO) {
        //获取数据后直接通知
        PickReturnEntity entity = super.selectById(saveOrUpdateVO.getId());
        entity.setSignStatus(ProsubSignStatusEnum.已签字.getCode());
        String s = pushPickReturnBill(entity);
        // pushPickReturnBill signals failure with a non-blank message and success with null.
        if (StringUtils.isNotBlank(s)){
            throw new BusinessException(s);
        }
        super.saveOrUpdate(entity,false);
        return BeanMapper.map(entity,PickReturnVO.class);
    }

    /**
     * The header is deleted through the mapper, then the details through the detail service, and
     * the method returns true in every case.
     */
    private boolean deleteByPickReturnId(Long returnId) {
        mapper.deleteByPickReturnId(returnId);
        detailService.deleteByPickReturnId(returnId);
        return true;
    }
}
