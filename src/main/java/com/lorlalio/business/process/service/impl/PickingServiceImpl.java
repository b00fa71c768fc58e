/*
 * Pushes picking settlement bills and their attachments to a supplier system, tells the supplier
 * when a bill is voided, takes the supplier's signature callback, and assembles a contract's
 * unsettled stock flows and picking totals. Push, void and the signature callback each take a
 * Redis lock keyed on a bill-type code plus the bill id, with OPERATE as the lock value, and
 * release it through releaseLock in finally. Push outcomes are written to bill_push_flag through
 * executeUpdate, while the void call writes no flag. queryTotalNum sums actual out quantities, and
 * deletePicking removes a bill together with its total and store rows.
 */
package com.lorlalio.business.process.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.process.bean.PicKingEntity;
import com.lorlalio.business.process.bean.PicKingTotalEntity;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.process.mapper.PickingMapper;
import com.lorlalio.business.process.service.IPicKingStoreService;
import com.lorlalio.business.process.service.IPicKingTotalService;
import com.lorlalio.business.process.service.IPickingService;
import com.lorlalio.business.process.vo.PicKingStoreVO;
import com.lorlalio.business.process.vo.PicKingTotalVO;
import com.lorlalio.business.process.vo.PicKingVO;
import com.lorlalio.business.settle.service.IFinishSettleService;
import com.lorlalio.business.store.api.IAccountSettleApi;
import com.lorlalio.business.store.api.IStoreFlowApi;
import com.lorlalio.business.store.vo.FlowVO;
import com.lorlalio.business.store.vo.StoreApiVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Inherited calls such as update, selectById, saveOrUpdate and remove act on PicKingEntity through
 * PickingMapper. Two fields hold the same total service: totalService serves the sum and list
 * queries, and picKingTotalService serves the delete.
 */
@Service("pickingService")
public class PickingServiceImpl extends BaseServiceImpl<PickingMapper, PicKingEntity> implements IPickingService {
    //业务锁
    private final String OPERATE = "PICKING_BILL_SYNC";
    //推送单据
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/picking/billSync";
    //作废单据
    private final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/picking/billDel";
    //单据类型 供方来自: 领料结算单据
    private final String billType = "BT220117000000002";

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Value("${common.env.base-host}")
    private String BASE_HOST;
    @Autowired
    private IPicKingTotalService totalService;

    public void qqq(){
        StoreApiVO storeApiVO=new StoreApiVO();
       accountSettleApi.changeSettleFlag(storeApiVO);
    }

    @Autowired
    private IFinishSettleService finishSettleService;

    @Autowired
    private IStoreFlowApi storeFlowApi;

    @Autowired
    private IPicKingTotalService picKingTotalService;

    @Autowired
    private IPicKingStoreService picKingStoreService;

    @Autowired
    private IAccountSettleApi accountSettleApi;

    /**
     * Adds getActualOutNum over every total row whose pickingId and classifyCondition both match
     * exactly. No rows gives ZERO. Rows of 2.5 and 4 give 6.5. A row with a null actualOutNum
     * makes BigDecimal.add throw.
     */
    @Override
    public BigDecimal queryTotalNum(Long pickingId, String classifyCondition) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("pickingId",new Parameter("eq",pickingId));
        queryParam.getParams().put("classifyCondition",new Parameter("eq",classifyCondition));
        List<PicKingTotalEntity> entities = totalService.queryList(queryParam, false);
        BigDecimal totalNum = BigDecimal.ZERO;
        for(PicKingTotalEntity total:entities){
            totalNum = totalNum.add(total.getActualOutNum());
        }
        return totalNum;
    }

    @Override
    public boolean pushBillToSupCenter(PicKingEntity picKingEntity, String billTypeCode, CooperateVO cooperate) {
        boolean locked = false, syncFlag = false;
        Jedis jedis = null;

        // The lock key is billTypeCode, "::" and the bill id, so bill 42 locks "<code>::42". The
        // sign callback builds its key from the billType constant, so it only excludes a push or
        // void whose caller passed that same code.
        String key = billTypeCode + "::" + picKingEntity.getId().toString();
        // A failed system-code lookup marks the bill as not pushed and returns false before any
        // connection is borrowed or lock taken.
        CommonResponse<String> sysCodeResp = proSupplierApi.getEjcCloudSystemCode();
        if (!sysCodeResp.isSuccess()) {
            executeUpdate(picKingEntity.getId(), false);
            logger.error("推送领料结算单据-{}失败，获取当前系统编码失败,{}", picKingEntity.getId(), sysCodeResp.getMsg());
            return false;
        }
        // These setters change the caller's entity, so after the call it carries the source system
        // id and a null tenant id. They must run before the entity is serialized into transData.
        picKingEntity.setSourceSystemId(sysCodeResp.getData());
        picKingEntity.setTenantId(null);

        try {
            jedis = jedisPool.getResource();
            // OPERATE is the lock value and 600 the expiry argument. releaseLock passes the same
            // value back when unlocking.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                // A busy lock also marks the bill as not pushed. In finally, releaseLock sees
                // locked as false, so it only closes the connection and leaves the other holder's
                // lock alone.
                executeUpdate(picKingEntity.getId(), false);
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }

            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("transData", JSONObject.toJSONString(picKingEntity));
            // Attachments are looked up by the bill id alone, with the other filters left null. A
            // failed lookup aborts the push and marks the bill as not pushed.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(picKingEntity.getId(), null, null, null);
            if (fileResp.isSuccess()) {
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                Map<String, String> fileSourceTypeMap = new HashMap<>();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach : fileList) {
                    // The map is keyed by file name, so two attachments with the same name keep
                    // only the last source type.
                    fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                    fileIds.add(attach.getId());
                }
                // The mapping is sent even when there are no attachments, in which case it
                // serializes as an empty JSON object.
                paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));

                if (CollectionUtils.isNotEmpty(fileList)) {
                    // Files are downloaded only when the list is non-empty. Each stream goes into
                    // its own single-entry map under the same key, which is the shape the file
                    // exchange call takes.
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    fileMap.keySet().stream().forEach(key1 -> {
                        Map<String, InputStream> file = new HashMap<>(1);
                        file.put(key1, fileMap.get(key1));
                        files.put(key1, file);
                    });
                }
                //发送请求，在供方生成领料结算单据
                logger.info("向供应商-{}推送领料结算单据参数-{}", picKingEntity.getSupplierId(), JSONObject.toJSONString(paramMap));
                // The supplier id picks the linked system that receives the request, so a null
                // supplier id throws here and lands in the catch block.
                CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, picKingEntity.getSupplierId().toString(), files);
                if (syncReqResp.isSuccess()) {
                    // The transport response carries the supplier's own CommonResponse as a JSON
                    // string. Only when both layers succeed is the flag set to pushed and true
                    // returned.
                    CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                    if (billPushResp.isSuccess()) {
                        executeUpdate(picKingEntity.getId(), true);
                        syncFlag = true;
                    } else {
                        executeUpdate(picKingEntity.getId(), false);
                        logger.error("供方id-{}处理推送领料结算单据id-{}失败, {}", picKingEntity.getSupplierId(), picKingEntity.getId(), billPushResp.getMsg());
                    }
                } else {
                    executeUpdate(picKingEntity.getId(), false);
                    logger.error("发送请求推送领料结算单据id-{}给供方id-{}失败, {}", picKingEntity.getId(), picKingEntity.getSupplierId(), syncReqResp.getMsg());
                }
            } else {
                executeUpdate(picKingEntity.getId(), false);
                logger.error("获取领料结算单据id-{}对应附件信息失败, {}", picKingEntity.getId(), fileResp.getMsg());
            }
        } catch (Exception e) {
            // Any exception marks the bill as not pushed and returns syncFlag. That value is still
            // false on every path that can throw before the success update.
            executeUpdate(picKingEntity.getId(), false);
            logger.error("推送领料结算单据id-{}给供方id-{} 异常，", picKingEntity.getId(), picKingEntity.getSupplierId(), e);
            return syncFlag;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return syncFlag;
    }

    /**
     * Writes only bill_push_flag on the row with this id. A null flag counts as not pushed.
     */
    private void executeUpdate(Long id, Boolean flag) {
        UpdateWrapper<PicKingEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id", id);
        if (Boolean.TRUE.equals(flag)) {
            updateWrapper.set("bill_push_flag", BillPushStatusEnum.推送成功.getStatus());
        } else {
            updateWrapper.set("bill_push_flag", BillPushStatusEnum.未成功推送.getStatus());
        }
        super.update(updateWrapper);
    }

    /**
     * Returns null on success, or a readable failure message otherwise. The supplier calls it with
     * a multipart request that carries operator details and signature files.
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // The authority header is passed on to the file handler that stores the returned
        // attachments.
        String authority = request.getHeader("authority");
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        //回写乙方操作人等签字信息及签字附件
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        // supOperateTime is read as epoch milliseconds. A missing or non-numeric value throws
        // here, outside the try block, so the exception leaves the method before any lock is
        // taken.
        Date supOperateTime = new Date(Long.valueOf(request.getParameter("supOperateTime")));

        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> nameSourceTypeMap = JSONObject.parseObject(nameSourceTypeMapping, Map.class);

        logger.info("接收到单据签章通知：id-{}, supOperatorName-{}, supOperatorPhone-{}, supOperatorUserCode-{}, supOperateTime-{}, nameSourceTypeMapping-{}", billId, supOperatorName, supOperatorPhone, supOperatorUserCode, supOperateTime, nameSourceTypeMapping);
        PicKingEntity picKingEntity = super.selectById(billId);
        if (null == picKingEntity) {
            logger.error("领料结算单据id-{}不存在，签字信息回写失败！", billId);
            return "单据签字信息回写失败！";
        }
        // The operator fields are set on the loaded entity before locking, but they are only saved
        // inside the locked block. A failed lock therefore persists nothing.
        picKingEntity.setSupOperateTime(supOperateTime);
        picKingEntity.setSupOperatorName(supOperatorName);
        picKingEntity.setSupOperatorPhone(supOperatorPhone);
        picKingEntity.setSupOperatorUserCode(supOperatorUserCode);

        String key = billType + "::" + picKingEntity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                return "单据签字状态更新失败，单据锁获取失败！";
            }

            // The request must be multipart. Any other request type fails the cast, is caught
            // below, and returns the generic failure message.
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, nameSourceTypeMap, billType, authority, picKingEntity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            // Ids from every source type are merged into one list, and null or empty groups are
            // skipped.
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
            picKingEntity.setAttachIds(attchIdsList);
            picKingEntity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
            super.saveOrUpdate(picKingEntity, false);

            // A failed notice is only logged. If sendMsg throws instead, for example on a null
            // tenant id, the catch returns the failure message even though the signed status and
            // attachments were already saved.
            String msgSendResult = sendMsg(picKingEntity, "供方已签字提醒", "领料结算单据[" + picKingEntity.getBillCode() + "]供方已签字完成");
            if (null != msgSendResult) {
                logger.error("向用户-{}发送单据id-{}签字提醒失败，原因：{}", (StringUtils.join(new Long[]{picKingEntity.getCreateUserId(), picKingEntity.getEmployeeId()})), picKingEntity.getId(), msgSendResult);
            }
        } catch (Exception e) {
            logger.error("单据id-{}签字信息回写异常，", picKingEntity.getId(), e);
            msg = "单据签字信息回写失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * 给单据创建人、经办人发送签字提醒
     *
     * @param picKingEntity 单据实体
     * @param subject       消息主题
     * @param content       消息内容
     * @return 发送失败时的原因，成功时为null
     */
    private String sendMsg(PicKingEntity picKingEntity, String subject, String content) {
        // Both the creator id and the employee id must be set, or toString throws before anything
        // is sent.
        String[] msgRecUserIds = new String[]{picKingEntity.getCreateUserId().toString(), picKingEntity.getEmployeeId().toString()};
        logger.info("消息接收人: {}", StringUtils.join(msgRecUserIds, ","));
        PushMsgParameter msgParameter = new PushMsgParameter();
        msgParameter.setReceivers(msgRecUserIds);
        msgParameter.setContent(content);
        msgParameter.setSubject(subject);
        msgParameter.setMsgType("notice");
        msgParameter.setTenantId(picKingEntity.getTenantId().toString());
        msgParameter.setSaveFlag(true);
        // The sender is the user of the current invocation context, not the bill's creator.
        msgParameter.setSendUserId(InvocationInfoProxy.getUserid());
        msgParameter.setChannel(new String[]{"sys"});

        CommonResponse<String> msgSendResp = pushMessageApi.pushMessage(msgParameter);
        if (!msgSendResp.isSuccess()) {
            return msgSendResp.getMsg();
        }
        return null;
    }

    /**
     * Returns true only when both the transport layer and the supplier's embedded response
     * succeed. Unlike the push, no path here writes bill_push_flag.
     */
    @Override
    public boolean delPushBill(PicKingEntity picKingEntity, String billTypeCode) {
        boolean locked = false, delSuc = false;
        Jedis jedis = null;
        String key = billTypeCode + "::" + picKingEntity.getId().toString();

        CommonResponse<String> sysCodeResp = proSupplierApi.getEjcCloudSystemCode();
        if (!sysCodeResp.isSuccess()) {
            logger.error("通知供方领料结算单据单据-{}作废失败，获取当前系统编码失败,{}", picKingEntity.getId(), sysCodeResp.getMsg());
            return false;
        }
        // The freshly fetched system code is sent with the bill id, presumably so the supplier can
        // locate its copy by sourceId and sourceSystemId.
        picKingEntity.setSourceSystemId(sysCodeResp.getData());
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                return false;
            }

            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("sourceId", picKingEntity.getId().toString());
            paramMap.put("sourceSystemId", picKingEntity.getSourceSystemId());
            logger.info("领料结算单据id-{}弃审，通知供方-{}单据作废!", picKingEntity.getId(), picKingEntity.getSupplierId());
            // The body is the JSON of the two-entry map, posted to the void endpoint of the linked
            // system chosen by the supplier id.
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(DEL_SUP_BILL_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(paramMap), picKingEntity.getSupplierId().toString());
            if (syncReqResp.isSuccess()) {
                CommonResponse<String> supHandleResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                if (supHandleResp.isSuccess()) {
                    delSuc = true;
                } else {
                    logger.error("供方-{}处理作废领料结算单据id-{}作废失败, {}", picKingEntity.getSupplierId(), picKingEntity.getId(), supHandleResp.getMsg());
                }
            } else {
                logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", picKingEntity.getSupplierId(), picKingEntity.getId(), syncReqResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("通知供方单据id-{}作废异常，", picKingEntity.getId(), e);
            return delSuc;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return delSuc;
    }

    /**
     * Unlocks only when this caller holds the lock, and closes the connection even if the unlock
     * throws. The connection is null when getResource itself failed.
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
    public CommonResponse<PicKingVO> queryPicking(Long contractId, Long projectId) {
        PicKingVO picKingVO = new PicKingVO();
        BigDecimal subtract= BigDecimal.ZERO.subtract(BigDecimal.ONE);
        System.out.println("subtract"+subtract);
        // A non-success finish-flag check for the contract returns its message as an error before
        // the stock flows are queried.
        CommonResponse commonResponse = finishSettleService.queryFinishFlag(contractId);
        if( !commonResponse.isSuccess()){
            return CommonResponse.error(commonResponse.getMsg());
        }
        //获取仓库出库所有数量
        QueryParam queryParam = new QueryParam();
        // Only flows that match all four equality filters are fetched: this contract,
        // effectiveState 1, settleFlag 0 and inOutFlag 2.
        queryParam.getParams().put("pickContractId",new Parameter("eq",contractId));
        queryParam.getParams().put("effectiveState",new Parameter("eq",1));
        queryParam.getParams().put("settleFlag",new Parameter("eq",0));
        queryParam.getParams().put("inOutFlag",new Parameter("eq",2));
        CommonResponse<List<FlowVO>> response = storeFlowApi.getFlowList(queryParam);
        logger.info("返回信息"+JSONObject.toJSONString(response));
        if( !response.isSuccess()){
            return CommonResponse.error(response.getMsg());
        }
        List<PicKingStoreVO> outList = new ArrayList<>();
        List<PicKingStoreVO> exitList =new ArrayList<>();
        List<FlowVO> flowVOList = response.getData();
        logger.info("仓库返回数据"+JSONObject.toJSONString(flowVOList));

        // Each flow is copied into a store VO whose storeId is the flow's id. Quantities, prices
        // and amounts are made non-negative and nulls become zero, so a num of -3.5 shows as 3.5.
        for (FlowVO flowVO:flowVOList){
            PicKingStoreVO picKingStoreVO = BeanMapper.map(flowVO,PicKingStoreVO.class);
            picKingStoreVO.setStoreId(flowVO.getId());
            picKingStoreVO.setNum(flowVO.getNum()!=null?flowVO.getNum().abs():BigDecimal.ZERO);
            picKingStoreVO.setPrice(flowVO.getPrice()!=null?flowVO.getPrice().abs():BigDecimal.ZERO);
            picKingStoreVO.setTaxPrice(flowVO.getTaxPrice()!=null?flowVO.getTaxPrice().abs():BigDecimal.ZERO);

            picKingStoreVO.setMny(flowVO.getMny()!=null?flowVO.getMny().abs():BigDecimal.ZERO);
            picKingStoreVO.setTaxMny(flowVO.getTaxMny()!=null?flowVO.getTaxMny().abs():BigDecimal.ZERO);

            picKingStoreVO.setPaymentFlag(0);
            // A returnStoreFlag of 0 sends the row to outList. Any other value sends it to
            // exitList.
            if(flowVO.getReturnStoreFlag()==0){
                outList.add(picKingStoreVO);
            }
            else {
                exitList.add(picKingStoreVO);
            }

        }
        // The totals come from a separate query by contract and project and are not derived from
        // the flows above.
        List<PicKingTotalVO> picKingTotalVOS = totalService.totalSumList(contractId, projectId);
        picKingVO.setTotalList(picKingTotalVOS);
        picKingVO.setOutList(outList);
        picKingVO.setExitList(exitList);
        return CommonResponse.success("查询数据成功",picKingVO);
    }

    @Override
    public void deletePicking(Long id) {
        UpdateWrapper<PicKingEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id", id);
        super.remove(updateWrapper);
        picKingTotalService.deleteByPickingId(id);
        picKingStoreService.deleteByPickingId(id);
    }
}
