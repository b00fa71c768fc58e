/*
 * Manages return-to-store bills (退库单): saving them with generated bill codes, pushing them and
 * their attachments to a supply-chain platform, taking bills synced back from that platform, and
 * confirming them so that stock moves out per store. Saving allows only one uncommitted bill per
 * contract. pushPickReturnBill, deletePickReturnBill and billDel each take a Redis lock built from
 * OPERATE and the bill id, and release it in finally through releaseLock. pushStatus runs
 * splitReturnList, then storeManageService.inOutStore for each store, then pushPickReturnBill, and
 * saves only after all of these succeed. syncPickReturn is the receiving end of such a push: it
 * stores new or rejected bills locally, or applies a confirmation to the bill it names.
 */
package com.lorlalio.business.zdsstore.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsstore.bean.FlowEntity;
import com.lorlalio.business.zdsstore.bean.InOutEntity;
import com.lorlalio.business.zdsstore.bean.PickReturnDetailEntity;
import com.lorlalio.business.zdsstore.bean.PickReturnEntity;
import com.lorlalio.business.zdsstore.enums.ProsubSignStatusEnum;
import com.lorlalio.business.zdsstore.mapper.PickReturnMapper;
import com.lorlalio.business.zdsstore.service.IFlowService;
import com.lorlalio.business.zdsstore.service.IInOutService;
import com.lorlalio.business.zdsstore.service.IPickReturnDetailService;
import com.lorlalio.business.zdsstore.service.IPickReturnService;
import com.lorlalio.business.zdsstore.service.StoreManageService;
import com.lorlalio.business.zdsstore.vo.PickReturnDetailVO;
import com.lorlalio.business.zdsstore.vo.PickReturnVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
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
import com.lorlalio.support.idworker.util.IdWorker;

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
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 退库单
 *
 */
@Service("pickReturnService")
public class PickReturnServiceImpl extends BaseServiceImpl<PickReturnMapper, PickReturnEntity> implements IPickReturnService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Bill type passed to FileUtil.handleReqFile when syncPickReturn stores the attachments it
     * receives.
     */
    private static final String BILL_TYPE_CODE = "EJCBT202312000017";
    /**
     * Rule key given to the bill code API when a new bill needs a code in saveOrUpdate.
     */
    private static final String BILL_CODE = "zds_PICK_RETURN_CODE";

    /**
     * Serves both as the prefix of every lock key and as the lock value passed to tryLock and
     * releaseLock.
     */
    private final String OPERATE = "pickReturnBill";

    /**
     * Relative endpoint on the linked system that deletePickReturnBill calls to void a bill.
     */
    private final String BILL_DEL_PM_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/pickReturn/billDel";

    /**
     * Relative endpoint on the linked system that pushPickReturnBill posts bills and files to.
     */
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/pickReturn/syncPickReturnBill";

    @Autowired
    private PickReturnMapper pickReturnMapper;
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Self-reference to this bean, so queryByContractId, selectById and saveOrUpdate(entity,
     * false) are called through the Spring-managed bean instead of directly on this.
     */
    @Autowired
    private IPickReturnService service;
    @Autowired
    private IPickReturnDetailService detailService;
    @Autowired
    private JedisPool jedisPool;
    /**
     * Same mapper type as pickReturnMapper; this field is used only for deleteByPickReturnId,
     * while pickReturnMapper serves queryByContractId.
     */
    @Autowired
    private PickReturnMapper mapper;
    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IFlowService flowService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private StoreManageService storeManageService;

    @Autowired
    private IInOutService iInOutService;

    @Override
    public PickReturnVO queryByContractId(Long contractId) {
        PickReturnVO resp = null;
        QueryWrapper<PickReturnEntity> query = new QueryWrapper<>();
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
    public void removeByPickReturnIds(List<Long> ids) {
        removeByIds(ids, true);
    }

    /**
     * 新增/修改退库单
     */
    @Override
    public PickReturnVO saveOrUpdate(PickReturnVO saveOrUpdateVO) {
        // A null id or an id of 0 both count as a new bill; only new bills get a code and default
        // statuses, while updates keep what the VO carries.
        PickReturnEntity entity = BeanMapper.map(saveOrUpdateVO, PickReturnEntity.class);
        if (entity.getId() == null || entity.getId() == 0L) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request throws before any duplicate check or save, so nothing is
            // written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            // Both flags start as "0" on new bills only.
            entity.setProportionFlag("0");
            entity.setRelationFlag("0");
            // 新增单据默认为待确认
            entity.setConfirmStatus(ProsubSignStatusEnum.待确认.getCode());
            // 新增状态为自制
            entity.setSourceType(ProsubSignStatusEnum.自制.getCode());
            // 默认状态为未签字
            entity.setSignStatus(ProsubSignStatusEnum.未签字.getCode());
        }

        // Example: contract C already has an uncommitted bill with id 5. A new VO (id null) is
        // rejected, a VO with id 5 passes as an edit of that bill, and a VO with id 6 is rejected.
        // For a new bill this check runs after the code has already been requested.
        PickReturnVO voByContract = service.queryByContractId(saveOrUpdateVO.getContractId());
        if( null != voByContract && (null == saveOrUpdateVO.getId() || !voByContract.getId().equals(saveOrUpdateVO.getId()))) {
            throw new BusinessException("保存失败，该合同下存在未生效单据，请勿重复添加！");
        }

        // Every detail row is marked as self-made on each save, updates included, and this
        // overwrites any source type the rows carried.
        entity.getPickReturnDetailList().stream().forEach(e -> e.setSourType(ProsubSignStatusEnum.自制.getCode()));
        service.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, PickReturnVO.class);
    }

    @Override
    public PickReturnEntity getBySourceId(String sourceId) {
        QueryWrapper<PickReturnEntity> query = new QueryWrapper<>();
        query.eq("source_id", sourceId);
        PickReturnEntity e = super.getOne(query);
        if (null != e) {
            List<PickReturnDetailEntity> detailList = detailService.getAllByDeliveryId(e.getId());
            e.setPickReturnDetailList(detailList);
        }
        return e;
    }

    /**
     * 推送退库单至供应链平台
     *
     * @param entity
     */
    @Override
    public String pushPickReturnBill(PickReturnEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked=false;
        String key = OPERATE+"::"+entity.getId().toString()+"::sup";
        try {
            jedis = jedisPool.getResource();
            // The lock is taken with an expiry argument of 10 * 60 = 600 and OPERATE as its value.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            if (!locked) {
                // Returning here still runs the finally block, which closes the connection and
                // does not release a lock it never got.
                return "材料退库推送供应链平台失败，加锁失败！";
            }

            CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
            if (!ejcCloudSystemCode.isSuccess()) {
                logger.error("推送退库-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
                return "推送退库失败，获取当前系统编码失败";
            } else {
                // The system code is stored on the entity before serialization, so transData
                // carries it to the platform.
                entity.setSourceSystemId(ejcCloudSystemCode.getData());
            }

            Map<String, String> params = new HashMap<>();
            // Only bills still awaiting confirmation carry their attachments; bills in any other
            // confirm status are sent as data alone, with a null files map.
            if(ProsubSignStatusEnum.待确认.getCode().equals(entity.getConfirmStatus())) {
                // 获取退库单附件id
                CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
                // If the attachment lookup fails, nothing is sent and a failure message is returned.
                if (fileResp.isSuccess()) {
                    Map<String, Map<String, InputStream>> files = new HashMap<>();
                    List<AttachmentVO> fileList = fileResp.getData();
                    // 原名称: 文件分类
                    Map<String, String> fileSourceTypeMap = new HashMap<>();
                    List<Long> fileIds = new ArrayList<>();
                    // Keys are file names, so two attachments with the same name leave only the
                    // later one's source type in the mapping.
                    for (AttachmentVO attach : fileList) {
                        fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                        fileIds.add(attach.getId());
                    }
                    // The mapping is sent even when there are no attachments, as an empty JSON
                    // object.
                    params.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
                    if (CollectionUtils.isNotEmpty(fileList)) {
                        Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                        // Each downloaded stream is wrapped in its own one-entry map under the
                        // same key, giving the key-to-map-of-streams shape the exchange call
                        // takes.
                        fileMap.keySet().stream().forEach(fileKey -> {
                            Map<String, InputStream> file = new HashMap<>(1);
                            file.put(fileKey, fileMap.get(fileKey));
                            files.put(fileKey, file);
                        });
                    }

                    params.put("transData", JSONObject.toJSONString(entity));

                    logger.info("材料退库推送供应链平台: url-{}, 退库单：{}", BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(entity));
                    // The bill's subOrgId, as a string, is passed with the URL, params and files
                    // to select the link target.
                    CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_PUSH_PM_SERVER_URL, params, entity.getSubOrgId().toString(), files);
                    logger.error("材料退库推送供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
                    if (!writeBackResp.isSuccess()) {
                        logger.error("材料退库id-{}推送供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                        return "材料退库推送供应链平台失败";
                    }

                    // Success is checked at two levels: first the transport result, then its data
                    // parsed as a CommonResponse that carries the platform's own processing
                    // result.
                    String operateRespStr = writeBackResp.getData();
                    CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);

                    if (!operateResp.isSuccess()) {
                        logger.error("材料退库id-{}推送供应链，平台处理失败，{}", entity.getId(), operateResp.getMsg());
                        return "材料退库推送供应链平台失败";
                    }
                } else {
                    logger.error("获取退库id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
                    return "材料退库推送供应链平台失败，获取附件信息失败！";
                }
            }else {
                // Non-pending bills take the same request path with the same two-level check, but
                // return directly on success.
                params.put("transData", JSONObject.toJSONString(entity));

                logger.info("材料退库推送供应链平台: url-{}, 发货单：{}", BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(entity));
                CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_PUSH_PM_SERVER_URL, params, entity.getSubOrgId().toString(), null);
                logger.info("材料退库推送供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
                if (!writeBackResp.isSuccess()) {
                    logger.error("材料退库id-{}推送供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                    return "材料退库推送供应链平台失败";
                }

                String operateRespStr = writeBackResp.getData();
                CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);

                if (operateResp.isSuccess()) {
                    return msg;
                } else {
                    logger.error("材料退库id-{}推送供应链，平台处理失败，{}", entity.getId(), operateResp.getMsg());
                    return "材料退库推送供应链平台失败";
                }
            }
        }catch (Exception e){
            logger.error("材料退库id-{}推送供应链平台失败，", entity.getId(), e);
            msg = "操作失败，材料退库推送供应链平台失败！";
        }finally {
            this.releaseLock(jedis, locked, key, OPERATE);
        }
        // Reached on success of the pending-confirmation branch with msg still null, or after an
        // exception with msg set to the failure text.
        return msg;
    }

    @Override
    public CommonResponse<String> syncPickReturn(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // The file mapping is parsed before the blank check on transData, so it is read even when
        // the request is then rejected.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送退库单据: {}, 当前上下文: {}", transData, authority);
        if(StringUtils.isBlank(transData)){
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        PickReturnEntity entity = JSONObject.parseObject(transData, PickReturnEntity.class);
        logger.info("接收到推送退库转换单据: {}", entity);

        // Pending or rejected bills are saved locally as sent: the incoming id stays as the id and
        // is also copied into sourceId.
        if(ProsubSignStatusEnum.待确认.getCode().equals(entity.getConfirmStatus())
                || ProsubSignStatusEnum.已驳回.getCode().equals(entity.getConfirmStatus())){
            entity.setSourceId(entity.getId());
            Map<String, List<Long>> attachIdsMap ;
            // The cast requires a multipart request; the stored attachment ids come back grouped,
            // and they are flattened below, skipping empty groups.
            attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE_CODE,
                    authority, null);
            List<Long> attchIdsList = new ArrayList<>();
            for(List<Long> attachIds : attachIdsMap.values()){
                if(CollectionUtils.isNotEmpty(attachIds)){
                    attchIdsList.addAll(attachIds);
                }
            }
            entity.setAttachIds(attchIdsList);
            entity.setTenantId(InvocationInfoProxy.getTenantid());
            // 供方申请
            entity.setSourceType(ProsubSignStatusEnum.供方申请.getCode());
            entity.getPickReturnDetailList().forEach(e->e.setSourType(ProsubSignStatusEnum.供方申请.getCode()));

            // Version and user codes from the sending system are cleared so the local save does
            // not store them; detail rows get the same treatment below.
            entity.setVersion(null);
            entity.setCreateUserCode(null);
            entity.setUpdateUserCode(null);

            entity.getPickReturnDetailList().stream().forEach(detail -> {
                // Each detail's instoreId is set to the bill's storeId, and its own incoming id is
                // kept in sourceId.
                detail.setInstoreId(entity.getStoreId());
                detail.setSourType(ProsubSignStatusEnum.供方申请.getCode());
                detail.setSourceId(detail.getId());
                detail.setCreateTime(null);
                detail.setUpdateTime(null);
                detail.setTenantId(InvocationInfoProxy.getTenantid());
                detail.setUpdateUserCode(null);
                detail.setCreateUserCode(null);
                detail.setVersion(null);
            });
            logger.info("接收到推送退库转换保存单据: {}", JSONObject.toJSONString(entity));
            service.saveOrUpdate(entity, false);
            return CommonResponse.success("单据同步成功！");
        }else if(ProsubSignStatusEnum.已确认.getCode().equals(entity.getConfirmStatus())){
            // On confirmation the incoming sourceId is taken as the id of the local bill that was
            // pushed earlier, and that bill is updated instead of the incoming copy.
            PickReturnEntity pickReturn = service.selectById(entity.getSourceId());
            // The VO is mapped from the incoming bill, so stock moves below use the platform's
            // detail rows and not the local ones.
            PickReturnVO pickReturnVO = BeanMapper.map(entity, PickReturnVO.class);
            entity.setSourceId(entity.getId());
            Map<String, List<Long>> attachIdsMap ;
            attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE_CODE,
                    authority, null);
            List<Long> attachIdsList = new ArrayList<>();
            for(List<Long> attachIds : attachIdsMap.values()){
                if(CollectionUtils.isNotEmpty(attachIds)){
                    attachIdsList.addAll(attachIds);
                }
            }
            // The freshly stored attachment ids replace the local bill's attachment list.
            pickReturn.setAttachIds(attachIdsList);

            if(pickReturnVO !=null && pickReturnVO.getPickReturnDetailList().size()>0){
                // 尚无生效流水时，按仓库处理出入库
                QueryWrapper<FlowEntity> flowQuery = new QueryWrapper<>();
                // Any effective, undeleted flow for this project and bill means stock was already
                // moved, so a repeated confirmation does not post it a second time.
                flowQuery.eq("project_id", pickReturn.getProjectId());
                flowQuery.eq("effective_state", 1);
                flowQuery.eq("source_id", pickReturn.getId());
                flowQuery.eq("dr", BaseVO.DR_UNDELETE);
                List<FlowEntity> fList = flowService.list(flowQuery);
                if(CollectionUtils.isEmpty(fList)){
                    // Example: incoming rows in stores 7, 7 and 9 give two groups, and inOutStore
                    // is called twice, first with the two rows of store 7.
                    Map<Long, List<PickReturnDetailVO>> detailMap = pickReturnVO.getPickReturnDetailList().stream().collect(Collectors.groupingBy(PickReturnDetailVO::getStoreId));
                    detailMap.forEach((storeId,value) ->{
                        List<PickReturnDetailVO> detailVOS = detailMap.get(storeId);
                        // The one VO is reused: its detail list is replaced by each store's rows
                        // before the StoreManageVO is built for that store.
                        pickReturnVO.setPickReturnDetailList(detailVOS);
                        StoreManageVO storeManageVO = pickReturnVO.getStoreManageVO(pickReturnVO,storeId);
                        storeManageVO.setOutEffectiveON(true);
                        storeManageService.inOutStore(storeManageVO);
                    });
                }
            }
            // Only the sign status and the attachments are copied onto the local bill; its confirm
            // status is left as it was.
            pickReturn.setSignStatus(entity.getSignStatus());
            logger.info("退库单更新确认状态：id-{}", pickReturn.getId());
            service.saveOrUpdate(pickReturn);
            return CommonResponse.success("单据同步成功！");
        }else{
            // 其他确认状态不做处理
            logger.info("确认状态为空：id-{}", entity.getId());
            return CommonResponse.success("单据同步成功！");
        }

    }

    @Override
    public String billDel(PickReturnEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked=false;
        String key = OPERATE+"::"+entity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }
            // deleteByPickReturnId always returns true, so failures reach the caller here only as
            // exceptions caught below.
            boolean delResult = this.deleteByPickReturnId(entity.getId());
            if(delResult) {
                return msg;
            }else{
                return "操作失败，单据删除失败！";
            }
        }catch (Exception e){
            logger.error("发货单id-{}作废异常，", entity.getId(), e);
            msg = "操作失败！";
        }finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Override
    public PickReturnVO pushStatus(PickReturnVO saveOrUpdateVO) {
        PickReturnEntity entity = service.selectById(saveOrUpdateVO.getId());
        entity.setConfirmStatus(saveOrUpdateVO.getConfirmStatus());
        entity.setSignStatus(saveOrUpdateVO.getSignStatus());

        if(ProsubSignStatusEnum.已确认.getCode().equals(saveOrUpdateVO.getConfirmStatus())){
            QueryWrapper<PickReturnDetailEntity> queryWrapper = new QueryWrapper<>();
            // Detail rows are fetched by instore_id equal to the bill id, and each becomes input
            // for splitting.
            queryWrapper.eq("instore_id", saveOrUpdateVO.getId());
            List<PickReturnDetailEntity> list = detailService.list(queryWrapper);
            List<PickReturnDetailEntity> pickReturnDetailEntities = splitReturnList(list);
            // The split rows are appended to the bill's existing detail list, so the later push
            // and save carry them as well.
            entity.getPickReturnDetailList().addAll(pickReturnDetailEntities);
            PickReturnVO pickReturnVO = BeanMapper.map(entity, PickReturnVO.class);
            if(pickReturnVO != null && pickReturnVO.getPickReturnDetailList().size()>0){
                // Only rows whose source type is 供方推送生成 are grouped by store, which covers every
                // row splitReturnList just added.
                Map<Long, List<PickReturnDetailVO>> detailMap = pickReturnVO.getPickReturnDetailList().stream().filter(e->ProsubSignStatusEnum.供方推送生成.getCode().equals(e.getSourType())).collect(Collectors.groupingBy(PickReturnDetailVO::getStoreId));
                detailMap.forEach((storeId,value) ->{
                    List<PickReturnDetailVO> detailVOS = detailMap.get(storeId);
                    pickReturnVO.setPickReturnDetailList(detailVOS);
                    StoreManageVO storeManageVO = pickReturnVO.getStoreManageVO(pickReturnVO,storeId);
                    storeManageVO.setOutEffectiveON(true);
                    CommonResponse<StoreManageVO> storeManageVOCommonResponse = storeManageService.inOutStore(storeManageVO);
                    // A failure stops the remaining store groups and skips both push and save, but
                    // stores already processed in earlier iterations have had inOutStore called.
                    if(!storeManageVOCommonResponse.isSuccess()) throw new BusinessException(storeManageVOCommonResponse.getMsg());

                });
            }
        }

        // The push sends the entity with its new statuses and appended rows; any non-blank message
        // aborts before the save.
        String pushMsg = this.pushPickReturnBill(entity);
        if (StringUtils.isNotBlank(pushMsg)) {
            throw new BusinessException(pushMsg);
        }
        // Saves through the base class directly rather than the injected self-reference used
        // elsewhere.
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, PickReturnVO.class);
    }

    /**
     * 按出入库记录拆分退库明细
     */
    List<PickReturnDetailEntity> splitReturnList(List<PickReturnDetailEntity> list){
        List<PickReturnDetailEntity> addList = new ArrayList<>();
        // 按出入库记录id索引退库明细
        Map<Long,PickReturnDetailEntity> returnMap = list.stream().collect(Collectors.toMap(e->e.getInOutId(),e->e));
        List<Long> collect = list.stream().map(e -> e.getInOutId()).collect(Collectors.toList());
        List<InOutEntity> inOutEntities = iInOutService.queryInOutList(collect);
        if(CollectionUtils.isNotEmpty(inOutEntities)){
            // Records are grouped by outBillDetailId, which is matched against each detail's
            // inOutId.
            Map<Long, List<InOutEntity>> inOutMap = inOutEntities.stream().collect(Collectors.groupingBy(InOutEntity::getOutBillDetailId));
            for (Map.Entry<Long,PickReturnDetailEntity> entity:returnMap.entrySet()){
                List<InOutEntity> detailInOutEntities = inOutMap.get(entity.getKey());
                if(CollectionUtils.isNotEmpty(detailInOutEntities)){
                    PickReturnDetailEntity value = entity.getValue();
                    BigDecimal returnNum = value.getReturnNum();
                    for(InOutEntity item:detailInOutEntities){
                        // Once the requested amount reaches zero, the remaining records add no
                        // rows.
                        if(ComputeUtil.isGreaterThan(returnNum, BigDecimal.ZERO)){
                            // 剩余可退
                            BigDecimal surplusNum =  ComputeUtil.safeSub(item.getOutNum(), item.getReturnStoreNum());
                            PickReturnDetailEntity add =  new PickReturnDetailEntity();
                            add.setSurplusNum(surplusNum);
                            // The row takes the smaller of what is left on the record and what is
                            // still requested, and the requested amount drops by that.
                            if(ComputeUtil.isLessThan(surplusNum, returnNum)){
                                add.setReturnNum(surplusNum);
                                returnNum = ComputeUtil.safeSub(returnNum,surplusNum);
                            }else {
                                add.setReturnNum(returnNum);
                                returnNum = BigDecimal.ZERO;
                            }
                            add.setCreateTime(null);
                            add.setUpdateTime(null);
                            add.setRowState("add");
                            // Each split row is new, with a fresh IdWorker id and row state "add",
                            // and it is not one of the input details.
                            add.setId(IdWorker.getId());
                            add.setSourType(ProsubSignStatusEnum.供方推送生成.getCode());

                            // Both instoreId and inOutId point at the source in/out record, while
                            // the store comes from that record's out-store.
                            add.setInstoreId(item.getId());
                            add.setInstoreBillId(item.getInBillId());
                            add.setInstoreCode(item.getInBillCode());
                            add.setOutstoreBillId(item.getOutBillId());
                            add.setOutstoreCode(item.getOutBillCode());
                            add.setOutstoreDate(item.getOutDate());

                            add.setMaterialCategoryName(item.getMaterialCategoryName());
                            add.setMaterialCategoryCode(item.getMaterialCategoryCode());
                            add.setMaterialCategoryId(item.getMaterialCategoryId());
                            add.setMaterialName(item.getMaterialName());
                            add.setMaterialSpec(item.getMaterialSpec());
                            add.setMaterialUnitId(item.getMaterialUnitId());
                            add.setMaterialUnitName(item.getMaterialUnitName());
                            add.setMaterialId(item.getMaterialId());
                            add.setMaterialCode(item.getMaterialCode());
                            add.setStoreId(item.getOutStoreId());
                            add.setStoreName(item.getOutStoreName());
                            add.setBrandId(item.getBrandId());
                            add.setBrandName(item.getBrandName());
                            add.setProductCode(item.getProductCode());
                            add.setPrice(item.getPrice());
                            add.setTaxPrice(item.getTaxPrice());
                            add.setTaxRate(item.getTaxRate());
                            add.setInOutId(item.getId());
                            add.setAttrFlag(Integer.valueOf(item.getStoreType()));
                            add.setAttrFlagName(item.getStoreTypeName());
                            // Amounts are recomputed from the split quantity. Example: price 5 and
                            // taxPrice 5.65 with returnNum 4 give mny 20 and taxMny 22.6.
                            BigDecimal mny = ComputeUtil.safeMultiply(item.getPrice(),add.getReturnNum());
                            BigDecimal taxMny = ComputeUtil.safeMultiply(item.getTaxPrice(),add.getReturnNum());
                            add.setMny(mny);
                            add.setTaxMny(taxMny);
                            addList.add(add);
                        }
                    }
                }
            }
        }
        return addList;
    }

        /**
         * 退库单作废通知供方平台
         *
         * @param entity
         */
    @Override
    public String deletePickReturnBill(PickReturnEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked=false;
        String key = OPERATE+"::"+entity.getId().toString()+"::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            if (!locked) {
                return "材料退库作废失败，加锁失败！";
            }
            Map<String, String> params = new HashMap<>();
            params.put("sourceId", entity.getId().toString());
            // The system code is fetched only to check that the call succeeds; it is not added to
            // the request.
            CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
            if (!ejcCloudSystemCode.isSuccess()) {
                logger.error("推送验收-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
                return "推送验收失败，获取当前系统编码失败";
            }
            logger.info("材料退库作废通知供方平台: url-{}, 材料退库：{}", BILL_DEL_PM_SERVER_URL, JSONObject.toJSONString(entity));
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_DEL_PM_SERVER_URL, params, entity.getSubOrgId().toString(), null);
            logger.error("材料退库作废通知供方平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
            if (!writeBackResp.isSuccess()) {
                logger.error("材料退库id-{}作废通知供方平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                return "退库作废通知供方平台失败";
            }

            String operateRespStr = writeBackResp.getData();
            // As in the push, success needs both the transport result and the platform's parsed
            // CommonResponse.
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);

            if (operateResp.isSuccess()) {
                return msg;
            } else {
                logger.error("材料退库id-{}推送供方，平台处理失败，{}", entity.getId(), operateResp.getMsg());
                return "材料退库作废通知供方平台失败";
            }
        }catch (Exception e){
            logger.error("材料退库id-{}作废通知供方平台失败，", entity.getId(), e);
            msg = "操作失败，材料退库作废通知供方平台失败！";
        }finally {
            this.releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Deletes the bill row first and then its details, both by the bill id, and reports true
     * whenever neither call throws.
     */
    private boolean deleteByPickReturnId(Long deliveryId) {
        mapper.deleteByPickReturnId(deliveryId);
        detailService.deleteByPickReturnId(deliveryId);
        return true;
    }

    /**
     * Releases the lock only if it was taken, and closes the connection in finally even if the
     * release throws. jedis is null when getResource failed, so closing is skipped. The OPERATE
     * parameter hides the field, and callers pass the field's value.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE){
        try {
            if(locked){
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        }finally {
            if( null != jedis ) {
                jedis.close();
            }
        }
    }
}
