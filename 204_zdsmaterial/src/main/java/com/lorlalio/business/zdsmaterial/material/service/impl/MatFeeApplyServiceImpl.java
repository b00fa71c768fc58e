/*
 * Takes in purchase fee application bills pushed from a linked system and stores them as local
 * records, and pushes local bills back to the supply chain platform. syncBill reads the bill JSON
 * from the request and gives the bill and its detail rows fresh ids. It resets their audit fields,
 * re-uploads the attachments, saves the result and messages the purchasing engineer. pushBill
 * sends a bill out while holding a per-bill Redis lock that releaseLock always frees. pushStatus
 * relies on pushBill, saving a rejection only once the remote side accepts it. The paging and
 * yearly-amount queries go straight to the mapper.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyDetailEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyFileDetailEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MatFeeApplyMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMatFeeApplyService;
import com.lorlalio.business.zdsmaterial.material.vo.MatFeeApplyVO;
import com.lorlalio.business.zdsmaterial.sub.subvisa.enums.InstructionStatusEnum;
import com.lorlalio.business.zdsmaterial.util.PushFileUtil;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("matFeeApplyService")
public class MatFeeApplyServiceImpl extends BaseServiceImpl<MatFeeApplyMapper, MatFeeApplyEntity> implements IMatFeeApplyService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    private static final String BILL_CODE = "MAT-FEE-CODE"; //编码规则编号

    /**
     * Used as the prefix of the lock key and as the value passed when the lock is taken and
     * released.
     */
    private final String OPERATE = "matFeeApplyBill";

    /**
     * Bill type code passed with every attachment re-upload in syncBill.
     */
    private static final String BILL_TYPE_CODE = "EJCBT202403000028";

    /**
     * Joined directly to a relative path with no separator added, so the configured host must
     * already end with a slash.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    /**
     * Relative path on the linked system that pushBill posts bills to.
     */
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/matFeeApply/syncBill";

    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private MatFeeApplyMapper mapper;

    @Autowired
    private PushFileUtil pushFileUtil;

    @Autowired
    private IEmployeeApi employeeApi;

    @Override
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // The mapping parameter is parsed but not read afterwards in this method.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);

        logger.info("接收到推送分包签章单据: {}, 当前上下文: {}", transData, authority);

        if(StringUtils.isBlank(transData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }

        // Detail and file lists are parsed from the same JSON and are walked below, so the payload
        // carries them nested in the bill.
        MatFeeApplyEntity entity = JSONObject.parseObject(transData, MatFeeApplyEntity.class);
        //记录旧有id
        long id = IdWorker.getId();
        // The sender's id is kept as sourceId and a new local id replaces it, so the saved record
        // cannot clash with ids from the sending system.
        entity.setSourceId(entity.getId());
        entity.setId(id);

        // Whatever state the sender had, the received bill starts uncommitted and awaiting review.
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());

        //单据状态
        entity.setReceiveStatus(InstructionStatusEnum.待审核.getStatus());

        entity.setTenantId(InvocationInfoProxy.getTenantid());
        // Version and user codes are cleared so the save treats the record as new local data
        // rather than the sender's row.
        entity.setVersion(null);
        entity.setCreateUserCode(null);
        entity.setUpdateUserCode(null);

        // 制单人取采购工程师
        EmployeeVO craetor = null;
        // A failed or empty employee lookup returns an error before anything is saved or uploaded.
        if(null != entity.getPurchaseWorkerId()) {
            CommonResponse<EmployeeVO> creatorResp = employeeApi.getById(entity.getPurchaseWorkerId());
            if(!creatorResp.isSuccess()) {
                logger.error("查询合同录入人-{}信息失败,{}", entity.getPurchaseWorkerId(), JSONObject.toJSONString(creatorResp, SerializerFeature.PrettyFormat));
                return CommonResponse.error("操作失败,查询采购工程师信息失败!");
            }

            if(null == creatorResp.getData()) {
                logger.error("查询合同录入人-{}信息为空,{}", entity.getPurchaseWorkerId(), JSONObject.toJSONString(creatorResp, SerializerFeature.PrettyFormat));
                return CommonResponse.error("操作失败,查询采购工程师信息失败!");
            }

            craetor = creatorResp.getData();
        }

        // Each file row gets its new id before the upload because the upload is keyed by that id.
        // The returned local file id then replaces the sender's attachment id.
        for(MatFeeApplyFileDetailEntity detail: entity.getFileList()) {
            detail.setId(IdWorker.getId());
            detail.setCreateTime(null);
            detail.setUpdateTime(null);
            detail.setTenantId(InvocationInfoProxy.getTenantid());
            detail.setUpdateUserCode(null);
            detail.setCreateUserCode(craetor.getCode());
            detail.setVersion(null);

            Long fileId = pushFileUtil.uploadFileFormNet(BILL_TYPE_CODE, detail.getId(), "file01", detail.getAttachmentId());
            detail.setAttachmentId(fileId);
        }

        // Detail rows get the same id and audit resets as file rows, but without any upload.
        for(MatFeeApplyDetailEntity detail: entity.getDetailList()) {
            detail.setId(IdWorker.getId());
            detail.setCreateTime(null);
            detail.setUpdateTime(null);
            detail.setTenantId(InvocationInfoProxy.getTenantid());
            detail.setUpdateUserCode(null);
            detail.setCreateUserCode(craetor.getCode());
            detail.setVersion(null);
        }

        // The bill's creator code comes from the purchasing engineer found above, not from the
        // sender.
        entity.setCreateUserCode(craetor.getCode());

        logger.info("接收到推送分包签章转换保存单据: {}", JSONObject.toJSONString(entity));

        super.saveOrUpdate(entity,false);

        logger.info("采购费用申请向采购工程师（合同录入人）id-{}发送消息", entity.getPurchaseWorkerId().toString());
        PushMsgParameter parameter = new PushMsgParameter();
        // Subject carries the bill code and the current time. For example, bill X at 2 pm reads as
        // X plus a timestamp like 14:00:00 on that day.
        parameter.setSubject("【采购费用申请】：【" + entity.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss",new Date()) + "】需要您审核！");
        StringBuilder content = new StringBuilder();
        content.append("【").append(entity.getBillCode()).append("】，【").append(entity.getProjectName())
                .append("】，【").append(entity.getContractName()).append("】，【").append(entity.getSupplierName()).append("】提交了费用申请，请您审核！");
        parameter.setContent(content.toString());
        // The link points at the card page of the new local id, not the sender's sourceId.
        parameter.setPcUrl(BASE_HOST + "ejc-zdsmaterial-frontend/#/purCostApply/card?id=" + entity.getId().toString());
        String[] recIds = new String[]{entity.getPurchaseWorkerId().toString()};
        parameter.setReceivers(recIds);
        // sendMsg only logs a failed push, so syncBill still reports success when the message
        // fails.
        this.sendMsg(parameter, entity.getId(), "采购费用申请向采购工程师发送消息", "采购费用申请");

        return CommonResponse.success("单据同步成功！");
    }

    /**
     *  发送消息
     * @param parameter 消息参数
     */
    public void sendMsg(PushMsgParameter parameter, Long billId, String oprMsg, String notice) {
        parameter.setSaveFlag(true);
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        parameter.setMsgType(StringUtils.isNotBlank(notice) ? notice : "提醒");
        parameter.setChannel(new String[]{"sys", "email"});
        CommonResponse<String> sendResp =  pushMessageApi.pushMessage(parameter);
        if(!sendResp.isSuccess()) {
            logger.error("{}-发送消息失败，单据Id-{}，发送消息结果-{}", oprMsg, billId, JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        }else{
            logger.info("{}-发送消息成功！", oprMsg);
        }
    }

    @Override
    public String pushBill(MatFeeApplyEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // One lock per bill id, so two pushes of the same bill cannot run at once while different
        // bills can.
        String key = OPERATE + "::" + entity.getId().toString() + "::sup";

        try{
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // When another push holds the lock, locked stays false. The finally block then only
            // closes the connection and leaves the other holder's lock in place.
            if(!locked) {
                return "采购合同结算推送供应链平台失败，加锁失败！";
            }

            Map<String, String> params = new HashMap<>();
            params.put("transData", JSONObject.toJSONString(entity));

            logger.info("采购合同结算推送供应链平台: url-{}, 采购合同结算：{}", BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(entity));
            // The supplier id selects which linked system receives the bill.
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_PUSH_PM_SERVER_URL, params, entity.getSupplierId().toString(), null);
            logger.error("采购合同结算推送供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));

            if(!writeBackResp.isSuccess()) {
                //如果同步失败，那么则不进行操作即返回
                logger.error("采购合同结算id-{}推送供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                return "采购合同结算推送供应链平台失败";
            }

            // Success is checked at two levels. writeBackResp covers the transport, and its data
            // is the remote side's own CommonResponse as JSON.
            String operateRespStr = writeBackResp.getData();
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if(operateResp.isSuccess()) {
                // msg is still null here, which signals success to the caller.
                return msg;
            }else{
                //如果同步失败，那么则不进行操作即返回
                logger.error("采购合同结算id-{}推送供应链，平台处理失败，{}", entity.getId(), operateResp.getMsg());
                return "采购合同结算推送供应链平台失败";
            }
        }catch(Exception e) {
            logger.error("采购合同结算id-{}推送供应链平台失败，", entity.getId(), e);
            msg = "操作失败，采购合同结算推送供应链平台失败！";
        }finally {
            this.releaseLock(jedis, locked, key, OPERATE);
        }

        return msg;
    }

    @Override
    public int pageCount(Map<String, Object> queryParam) {
        return mapper.pageCount(queryParam);
    }

    @Override
    public List<JSONObject> pageList(Map<String, Object> queryParam) {
        return mapper.pageList(queryParam);
    }

    @Override
    public BigDecimal thisYearApplyMny(Long linkerId, String linkerSid, Long supplierId) {
        return mapper.thisYearApplyMny(linkerId,linkerSid,supplierId);
    }

    @Override
    public CommonResponse<MatFeeApplyVO> pushStatus(Long id) {
        MatFeeApplyEntity entity = super.selectById(id);
        entity.setReceiveStatus(InstructionStatusEnum.已驳回.getStatus());
        String s = this.pushBill(entity);
        if(StringUtils.isNotBlank(s)){
            throw new BusinessException(s);
        }
        super.saveOrUpdate(entity,false);
        MatFeeApplyVO instructionSetVO = BeanMapper.map(entity, MatFeeApplyVO.class);
        return CommonResponse.success("驳回成功！",instructionSetVO);
    }

    /**
     * The lock is released only when this call acquired it. The nested finally closes the
     * connection even if the release throws, and it skips the close when getResource never
     * returned one.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try{
            if(locked){
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        }finally{
            if(null != jedis) {
                jedis.close();
            }
        }
    }
}
