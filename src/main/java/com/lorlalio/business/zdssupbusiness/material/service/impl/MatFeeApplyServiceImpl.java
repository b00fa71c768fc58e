/*
 * Implements the service for purchase fee settlement bills: it saves drafts with a generated bill
 * code, pushes a bill with its details and attachments to an external supply chain platform, takes
 * back that platform's receive status, and queries amounts. saveData first checks that the
 * contract has no other free-state bill and only then writes. pushBill holds a per-bill Redis lock
 * for the whole exchange and frees it through releaseLock in finally; only when the platform
 * accepts does the bill become committed. syncBill is the inbound counterpart: it updates the
 * receive status and reopens rejected bills.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.material.bean.MatFeeApplyDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.MatFeeApplyEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.MatFeeApplyFileDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.mapper.MatFeeApplyMapper;
import com.lorlalio.business.zdssupbusiness.material.service.IMatFeeApplyDetailService;
import com.lorlalio.business.zdssupbusiness.material.service.IMatFeeApplyService;
import com.lorlalio.business.zdssupbusiness.material.vo.MatFeeApplyVO;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.enums.InstructionStatusEnum;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * @ClassName: MatFeeApplyServiceImpl
 * @Description: 采购费用结算服务实现类
 */
@Service("matFeeApplyService")
@SuppressWarnings({"rawtypes", "unchecked"})
public class MatFeeApplyServiceImpl extends BaseServiceImpl<MatFeeApplyMapper, MatFeeApplyEntity> implements IMatFeeApplyService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    // Bill code rule key passed to the bill code service when a new bill needs a number.
    private static final String BILL_CODE = "MAT-APPCODE";
    // Value stored under the Redis lock key; releaseLock is given the same value when the lock is
    // released.
    private final String OPERATE = "matFeeApplyBill";
    // pushBill sends to this relative endpoint together with the bill's systemId; pushHost is not
    // used on that path.
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdsmaterial-web/openapi/matFeeApply/syncBill";
    private final String QUERY_MNY_DATA_BY_CONTRACT_URL = "/ejc-zdsmaterial-web/openapi/matFeeApply/getMnyDataByContractId";
    // pushHost, pushAppId and pushSecret are read only by getMnyDataByContractId, which passes the
    // host and credentials explicitly.
    @Value("${projectHost}")
    private String pushHost;
    @Value("${appid}")
    private String pushAppId;
    @Value("${secret}")
    private String pushSecret;

    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IMatFeeApplyDetailService detailService;


    /**
     * 功能简述：保存单据
     *
     * @param vo 业务数据
     * @return 保存后的数据
     */
    @Override
    public MatFeeApplyVO saveData(MatFeeApplyVO vo) {
        //校验
        checkCertificateByCode(vo);
        //保存主表
        MatFeeApplyEntity entity = BeanMapper.map(vo, MatFeeApplyEntity.class);
        // An id of null or 0 marks a new bill: only then is a code generated and the receive
        // status set to pending submission, while an update keeps whatever code and status the VO
        // carries.
        if (entity.getId() == null || entity.getId() == 0) {
            //生成编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), vo);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code service call aborts the save before anything is written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setReceiveStatus(InstructionStatusEnum.待提交.getStatus());
        }
        super.saveOrUpdate(entity, false);
        // Mapped back from the saved entity so the caller gets the generated code and the initial
        // status.
        MatFeeApplyVO map = BeanMapper.map(entity, MatFeeApplyVO.class);
        return map;
    }

    /**
     * 功能简述：校验采购合同是否已经存在自由态单据
     *
     * @param saveOrUpdateVO 保存的数据
     */
    private void checkCertificateByCode(MatFeeApplyVO saveOrUpdateVO) {
        // Counts other bills on the same contract with bill_state 0, the free state. The current
        // id is excluded, so with draft 10 on contract 5, re-saving id 10 counts zero and passes,
        // while a new bill on contract 5 (id null) counts one and is rejected.
        QueryWrapper<MatFeeApplyEntity> queryWrapper = new QueryWrapper();
        queryWrapper.eq("contract_id", saveOrUpdateVO.getContractId());
        queryWrapper.eq("bill_state", 0);
        if (null != saveOrUpdateVO.getId()) {
            queryWrapper.ne("id", saveOrUpdateVO.getId());
        }
        int count = (int) super.count(queryWrapper);
        if (count > 0) {
            throw new BusinessException("当前采购合同已经存在自由态的单据,无法保存！");
        }

    }

    /**
     * 功能简述：推送单据到物资系统平台
     *
     * @param id 单据id
     */
    @Override
    public String pushBill(Long id) {
        //查询供应商单据到物资系统操作
        MatFeeApplyEntity entity = super.selectById(id);

        // A null msg is the success result; every failure path returns or sets a message instead.
        String msg = null;

        Jedis jedis = null;
        boolean locked = false;
        //加锁
        String key = "matFeeApplyBill::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // When the lock is not obtained, locked stays false, so the finally block closes the
            // connection without releasing a lock held by someone else.
            if (!locked) {
                return "采购费用结算推送供应链平台失败，加锁失败！";
            }

            //发送外系统接口地址到对应外系统去
            //定义发送到第三方系统数据的编码与文件，参数键固定
            Map<String, String> params = new HashMap<String, String>();
            Map<String, Map<String, InputStream>> files = new HashMap<String, Map<String, InputStream>>();
            // Both the detail list and the attachment list must be non-empty; the exception thrown
            // here is caught below, so the caller receives the generic failure message.
            if (entity.getDetailList() == null || entity.getDetailList().size() <= 0
                    || entity.getFileList() == null || entity.getFileList().size() <= 0) {
                msg = "操作失败，合同清单或者附件不能为空！";
                throw new BusinessException(msg);
            }


            // Maps file name to source type and is sent as nameSourceTypeMapping; a repeated file
            // name keeps the last source type.
            Map<String, String> fileSourceTypeMap = new HashMap<>();
            for (MatFeeApplyFileDetailEntity file : entity.getFileList()) {

                //查询附件
                CommonResponse<AttachmentVO> fileResp = attachmentApi.queryAttachmentDetail(file.getAttachmentId());
                logger.info("查询到的附件：{}", JSONObject.toJSONString(fileResp));
                // Attachments whose lookup fails or returns no data are skipped, so they are
                // neither downloaded nor refreshed.
                if (fileResp.isSuccess() && fileResp.getData() != null) {
                    AttachmentVO attachmentVO = fileResp.getData();
                    List<Long> fileIds = new ArrayList<>();
                    fileSourceTypeMap.put(attachmentVO.getFileName(), attachmentVO.getSourceType());
                    fileIds.add(attachmentVO.getId());
                    // The file row is refreshed from the attachment service so the serialized
                    // transData carries the current path, name and id.
                    file.setAttachmentLinkUrl(attachmentVO.getFilePath());
                    file.setAttachmentName(attachmentVO.getFileName());
                    file.setAttachmentId(attachmentVO.getId());

                    //下载附件
                    if (attachmentVO != null) {
                        // Each downloaded stream is wrapped in its own single-entry map under the
                        // same key, the shape the push service accepts; a key seen twice keeps the
                        // last stream.
                        Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                        fileMap.keySet().stream().forEach(fileKey -> {
                            Map<String, InputStream> fileMpa = new HashMap<String, InputStream>(1);
                            fileMpa.put(fileKey, fileMap.get(fileKey));
                            files.put(fileKey, fileMpa);
                        });
                    }
                    logger.info("查询到的FILE：{}", JSONObject.toJSONString(file));
                }
            }
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));

            // Serialized after the loop so the refreshed file rows are included.
            params.put("transData", JSONObject.toJSONString(entity));
            logger.info("采购费用结算推送供应链平台: url-{}, 采购费用结算：{}", BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(entity));
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(
                    BILL_PUSH_PM_SERVER_URL, params, entity.getSystemId().toString(), files);
            // Two levels of result are checked: the transport response, then the platform's own
            // CommonResponse parsed from its data string; both must succeed before the bill
            // changes state.
            if (!writeBackResp.isSuccess()) {
                logger.error("采购费用结算id-{}推送供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                return "采购费用结算推送供应链平台失败";
            }
            String operateRespStr = writeBackResp.getData();
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if (!operateResp.isSuccess()) {
                logger.error("采购费用结算id-{}推送供应链，平台处理失败，{}", entity.getId(), operateResp.getMsg());
                return "采购费用结算推送供应链平台失败";
            }

            // Only after the platform accepts is the bill marked awaiting review and committed;
            // any earlier failure leaves both states unchanged.
            entity.setReceiveStatus(InstructionStatusEnum.待审核.getStatus());
            entity.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode());
            super.saveOrUpdate(entity);
        } catch (Exception e) {
            logger.error("采购费用结算id-{}推送供应链平台失败，", entity.getId(), e);
            msg = "操作失败，采购费用结算推送供应链平台失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * 功能简述：接收同步的采购费用结算接收状态
     *
     * @param request 请求
     */
    @Override
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        // The authority header is only logged.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        logger.info("接收到同步退库单信息: {}, 当前上下文: {}", transData, authority);
        if (StringUtils.isBlank(transData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        MatFeeApplyEntity entity = JSONObject.parseObject(transData, MatFeeApplyEntity.class);

        // sourceId in the payload is looked up as a local bill id; a missing bill returns an error
        // instead of creating one.
        MatFeeApplyEntity saveDate = super.selectById(entity.getSourceId());
        if (saveDate == null) {
            return CommonResponse.error("单据同步失败，单据不存在！");
        }
        saveDate.setReceiveStatus(entity.getReceiveStatus());

        // A rejection returns the bill to the uncommitted state; any other status only replaces
        // the receive status.
        if (entity.getReceiveStatus().equals(InstructionStatusEnum.已驳回.getStatus())) {
            saveDate.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        }
        super.saveOrUpdate(saveDate);
        return CommonResponse.success("单据同步成功！", null);
    }

    /**
     * 功能简述：根据合同清单查询 累计总金额
     *
     * @param detailContractIds 合同清单id
     * @return 上次累计总金额
     */
    @Override
    public Map<Long, BigDecimal> queryTotalMny(List<Long> detailContractIds) {
        // 根据合同清单查询清单对应累计总金额
        List<MatFeeApplyDetailEntity> matFeeApplyDetailEntities = detailService.queryLastMny(detailContractIds);
        //List 转 Map
        Map<Long, BigDecimal> collect = matFeeApplyDetailEntities.stream().collect(Collectors.toMap(MatFeeApplyDetailEntity::getDetailContractId, e -> e.getAlreadyMny()));
        return collect;
    }


    /**
     * 功能简述：通过合同 查询入库金额，累计申请金额，批准金额
     *
     * @param contractId 合同id
     * @param supplierId 供应商id
     */
    @Override
    public CommonResponse<MatFeeApplyVO> getMnyDataByContractId(Long contractId, Long supplierId) {
        // Starts as an empty VO, which is returned with success when the platform answers but
        // carries no data.
        MatFeeApplyVO matFeeApplyVO = new MatFeeApplyVO();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("contractId", contractId);
        jsonObject.put("supplierId", supplierId);
        Map<String, String> paramMap = new HashMap<>();
        // Contract and supplier ids travel together as one JSON string under transData.
        paramMap.put("transData", JSONObject.toJSONString(jsonObject));
        CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithUniversal(
                QUERY_MNY_DATA_BY_CONTRACT_URL, paramMap, null,
                pushAppId, pushSecret, pushHost);
        // The reply is wrapped twice: the outer response reports the transport result, and its
        // data string holds the platform's CommonResponse.
        if (backResp.isSuccess() && null != backResp.getData()) {
            //后台请求成功，返回的数据
            CommonResponse<JSONObject> backRespObject = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
            if (null != backRespObject.getData()) {
                // The inner data is serialized again and parsed so its fields map onto
                // MatFeeApplyVO.
                String s = backRespObject.getData().toString();
                matFeeApplyVO = JSONObject.parseObject(s, MatFeeApplyVO.class);
            }
            return CommonResponse.success("通过合同查询入库金额，累计申请金额，批准金额成功！", matFeeApplyVO);
        } else {
            // A transport failure or missing data is logged and thrown, whereas pushBill reports
            // failures as returned messages.
            logger.error("通过合同查询入库金额，累计申请金额，批准金额失败，错误信息：" + backResp.getMsg());
            throw new BusinessException("通过合同查询入库金额，累计申请金额，批准金额失败");
        }
    }


    /**
     * 功能简述：释放redis锁
     * @param jedis jedis
     * @param locked 加锁标识
     * @param key key
     * @param OPERATE 锁的值
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        // Releases only a lock this caller acquired and closes the connection in finally, so it is
        // returned even if the release throws; a null jedis means getResource failed and there is
        // nothing to close.
        try {
            //释放redis锁
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            //关闭资源
            if (null != jedis) {
                jedis.close();
            }
        }
    }

}
