/*
 * Handles casual-labour registration bills. It loads a bill by id and pushes the bill's JSON and
 * attachments to the supplier's linked system. It also asks the supplier to void a bill and takes
 * the supplier's signature write-back with uploaded files. It checks the running labour amount on
 * a contract against a configured share of the contract amount, and it sets the use flag of an
 * application. Pushing, voiding and signature write-back each borrow a Jedis connection, take a
 * Redis lock built from a bill type and the bill id, and free both in releaseLock from a finally
 * block. The push outcome is stored in bill_push_flag through executeUpdate.
 */
package com.lorlalio.business.process.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.process.bean.ApplicationEntity;
import com.lorlalio.business.process.bean.RegistrationEntity;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.process.enums.UseFlagEnum;
import com.lorlalio.business.process.mapper.RegistrationMapper;
import com.lorlalio.business.process.service.IApplicationService;
import com.lorlalio.business.process.service.IRegistrationService;
import com.lorlalio.business.process.vo.RegistrationVO;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Registered as the "registrationService" bean; selectById, update, list and saveOrUpdate used
 * below are inherited from BaseServiceImpl over RegistrationMapper.
 */
@Service("registrationService")
public class RegistrationServiceImpl extends BaseServiceImpl<RegistrationMapper, RegistrationEntity> implements IRegistrationService {

    /**
     * Parameter code looked up per org by mnyCtrl when the registration's contract type is 0.
     */
    private static final String LAB_CHECK_PARAM_CODE = "P-34v45349";

    /**
     * Source of the connections used for bill locks; each connection borrowed here is closed in
     * releaseLock.
     */
    @Autowired
    private JedisPool jedisPool;
    /**
     * Lock value passed to both tryLock and releaseLock, so every locking method here uses the
     * same value and excludes the others whenever their keys are equal.
     */
    private final String OPERATE = "REGISTRATION_BILL_SYNC";

    /**
     * Supplier-side path that receives a pushed bill together with its attachment streams.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/registration/billSync";

    /**
     * Supplier-side path that is told to void a bill identified by sourceId and sourceSystemId.
     */
    private final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/registration/billDel";


    /**
     * Routes requests to the linked system of a supplier named by the supplier id string; the data
     * of its response is itself a JSON CommonResponse from the supplier, so callers check success
     * at both levels.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private IPushMessageApi pushMessageApi;

    /**
     * Bill type used in the signature write-back lock key and handed to handleReqFile when storing
     * uploaded files.
     */
    private final String billType = "BT211230000000003";

    /**
     * Parameter code looked up per org by mnyCtrl when the registration's contract type is 1.
     */
    private static final String PRO_CHECK_PARAM_NAME = "P-0lV6mY50";

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Loads the bill by id and maps it onto a RegistrationVO wrapped in a success response.
     */
    @Override
    public CommonResponse<RegistrationVO> getCommonById(Long id) {
        RegistrationEntity entity = this.selectById(id);
        return CommonResponse.success(BeanMapper.map(entity, RegistrationVO.class));
    }

    /**
     * Pushes one bill to its supplier and returns true only when both the transport and the
     * supplier report success; every failure path also writes the not-pushed status to
     * bill_push_flag.
     */
    @Override
    public boolean pushBillToSupCenter(RegistrationEntity entity, String billTypeCode, CooperateVO cooperateVO) {
        boolean locked = false;
        boolean syncFlag = false;
        Jedis jedis = null;
        // Key is the bill type code and id joined by "::", for example code X and id 42 give
        // "X::42", the same shape delPushBill builds, so pushing and voiding the same bill lock
        // each other out.
        String key = billTypeCode + "::" + entity.getId().toString();
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            // A failed system-code lookup marks the bill as not pushed and returns before any lock
            // is taken or connection borrowed.
            this.executeUpdate(entity.getId(), false);
            logger.error("推送零工登记单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            return false;
        }
        // The supplier receives the current system's code as the bill's source system.
        entity.setSourceSystemId(ejcCloudSystemCode.getData());
        entity.setTenantId(null);
        //清空租户id
        if (CollectionUtils.isNotEmpty(entity.getDeductList())){
            entity.getDeductList().forEach(item -> item.setTenantId(null));
        }
        if (CollectionUtils.isNotEmpty(entity.getDetailList())){
            entity.getDetailList().forEach(item -> item.setTenantId(null));
        }
        // The finally block releases the lock only if it was taken but always closes a borrowed
        // connection, including on the early returns inside the try.
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                // Another holder of the same key means this push is abandoned and recorded as not
                // pushed, not retried.
                this.executeUpdate(entity.getId(), false);
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }
            Map<String, String> paramMap = new HashMap<>();
            // The whole bill, with tenant ids already cleared, travels as one JSON string under
            // transData.
            paramMap.put("transData", JSONObject.toJSONString(entity));
            // Attachments are found by using the bill id as the source id, with the other filters
            // left null.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            if (fileResp.isSuccess()) {
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                // Maps file name to source type so the supplier can classify each stream; two
                // files with the same name keep only the last source type.
                Map<String, String> fileSourceTypeMap = new HashMap<>();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach : fileList) {
                    fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                    fileIds.add(attach.getId());
                }
                // The mapping is sent even when there are no attachments, as an empty JSON object.
                paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
                if (CollectionUtils.isNotEmpty(fileList)) {
                    // Files are downloaded only when attachments exist; each downloaded stream is
                    // wrapped in its own one-entry map under the key batchDownFileFlow returned
                    // for it.
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    fileMap.keySet().stream().forEach(fileId -> {
                        Map<String, InputStream> file = new HashMap<>(1);
                        file.put(fileId, fileMap.get(fileId));
                        files.put(fileId, file);
                    });
                }
                logger.info("向供应商-{}推送零工登记单据参数-{}", entity.getSupplierId(), JSONObject.toJSONString(paramMap));
                CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, entity.getSupplierId().toString(), files);
                if (syncReqResp.isSuccess()) {
                    // The transport response data is parsed as the supplier's own CommonResponse,
                    // and only its success sets the pushed status.
                    CommonResponse<String> supResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                    if (supResp.isSuccess()) {
                        // The only path that records a successful push and makes the method return
                        // true.
                        executeUpdate(entity.getId(), true);
                        syncFlag = true;
                    } else {
                        this.executeUpdate(entity.getId(), false);
                        logger.error("供方id-{}处理零工登记单据id-{}失败, {}", entity.getSupplierId(), entity.getId(), supResp.getMsg());
                    }
                } else {
                    this.executeUpdate(entity.getId(), false);
                    logger.error("发送请求推送零工登记单据id-{}给供方id-{} 失败, {}", entity.getId(), entity.getSupplierId(), syncReqResp.getMsg());
                }
            } else {
                this.executeUpdate(entity.getId(), false);
                logger.error("获取零工登记单据id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
            }
        } catch (Exception e) {
            // Any exception, including from the attachment download or the request, records the
            // bill as not pushed.
            this.executeUpdate(entity.getId(), false);
            logger.error("推送零工登记单据id-{}给供方id-{} 异常，", entity.getId(), entity.getSupplierId(), e);
            return syncFlag;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return syncFlag;
    }

    /**
     * 去除租户id信息
     * @param entityList
     * @param <T>
     */
    private <T extends BaseEntity> void clearTenantId(List<T> entityList) {
        entityList.forEach(item -> item.setTenantId(null));
    }

    /**
     * Updates only the bill_push_flag column of the row with this id; a null flag counts as
     * failure because only Boolean.TRUE selects the success status.
     */
    private void executeUpdate(Long id, Boolean flag) {
        UpdateWrapper<RegistrationEntity> updateWrapper = new UpdateWrapper();
        updateWrapper.eq("id", id);
        if (Boolean.TRUE.equals(flag)) {
            updateWrapper.set("bill_push_flag", BillPushStatusEnum.推送成功.getStatus());
        } else {
            updateWrapper.set("bill_push_flag", BillPushStatusEnum.未成功推送.getStatus());
        }
        this.update(updateWrapper);
    }

    /**
     * Tells the supplier to void a pushed bill, under the same lock key shape as the push. It
     * returns true only when the supplier confirms; unlike the push, no outcome changes
     * bill_push_flag.
     */
    @Override
    public boolean delPushBill(RegistrationEntity entity, String billTypeCode) {
        boolean locked = false;
        boolean delSuc = false;
        Jedis jedis = null;
        String key = billTypeCode + "::" + entity.getId().toString();
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送零工登记单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            return false;
        }
        // The system code is put on the entity only to be read back into the request parameters.
        entity.setSourceSystemId(ejcCloudSystemCode.getData());
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                return false;
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("sourceId", entity.getId().toString());
            paramMap.put("sourceSystemId", entity.getSourceSystemId());
            logger.info("零工登记单据id-{}弃审，通知供方-{}单据作废!", entity.getId(), entity.getSupplierId());
            // Sends a JSON body of just the bill id and source system id by POST, without
            // attachments.
            CommonResponse<String> syncReResp = systemDataPushService.exchangeDataWithEachLinkSystem(DEL_SUP_BILL_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(paramMap), entity.getSupplierId().toString());
            if (syncReResp.isSuccess()) {
                CommonResponse<String> supResp = JSONObject.parseObject(syncReResp.getData(), CommonResponse.class);
                if (supResp.isSuccess()) {
                    delSuc = true;
                } else {
                    logger.error("供方-{}处理作废零工登记单据id-{}失败, {}", entity.getSupplierId(), entity.getId(), supResp.getMsg());
                }
            } else {
                logger.error("发送请求通知供方-{}零工登记单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(), syncReResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("通知供方零工登记单据id-{}作废异常，", entity.getId(), e);
            return delSuc;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return delSuc;
    }

    /**
     * Handles the supplier's signature write-back for a bill. It returns null on success or a
     * failure message otherwise. A failed reminder message is only logged and still counts as
     * success.
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        // supOperateTime arrives as epoch milliseconds in text; a missing or non-numeric value
        // makes Long.valueOf throw before the try block, so that exception reaches the caller
        // instead of a failure message.
        Date supOperateTime = new Date(Long.valueOf(request.getParameter("supOperateTime")));
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // File name to source type mapping sent by the supplier, used by handleReqFile to classify
        // the uploaded files.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        RegistrationEntity entity = this.selectById(billId);
        if (null == entity) {
            logger.error("零工登记单据id-{}不存在，签字信息回写失败！", billId);
            return "零工登记单据签字信息回写失败！";
        }
        // Signer details are set in memory before locking and are persisted only by the
        // saveOrUpdate below; a lock or file failure leaves the stored bill unchanged.
        entity.setSupOperateTime(supOperateTime);
        entity.setSupOperatorName(supOperatorName);
        entity.setSupOperatorPhone(supOperatorPhone);
        entity.setSupOperatorUserCode(supOperatorUserCode);
        // This key uses the billType constant, so it collides with a push or void lock only when
        // those were given the same bill type code.
        String key = billType + "::" + entity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("零工登记单据id-{}签字信息回写加锁失败！", entity.getId());
                return "零工登记单据签字信息回写加锁失败";
            }
            // The request must be multipart; if it is not, the cast throws inside the try and the
            // caller gets the failure message.
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, billType, authority, entity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            // The id lists from every group are flattened into one list, and null or empty groups
            // are skipped.
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
            //添加附件
            entity.setAttachIds(attchIdsList);
            // The bill is marked as signed by the supplier in the same save that stores the signer
            // and attachments.
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
            this.saveOrUpdate(entity, false);
            String msgSendResult = sendMsg(entity, "供方已签字提醒", "零工登记单据[" + entity.getBillCode() + "]供方已签字完成");
            if (null != msgSendResult) {
                // StringUtils.join on the id array inserts no separator, so creator 12 and
                // employee 34 are logged as "1234".
                logger.error("向用户-{}发送零工登记单据id-{}签字提醒失败，原因：{}", StringUtils.join(new Long[]{entity.getCreateUserId(), entity.getEmployeeId()}), entity.getId(), msgSendResult);
            }
        } catch (Exception e) {
            logger.error("零工登记单据id-{}签字信息回写异常，", entity.getId(), e);
            msg = "零工登记单据签字信息回写失败！";
            return msg;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Sends a saved system notice to the bill's creator and employee under the bill's tenant, with
     * the current invocation user as sender. It returns null on success or the push service's
     * message on failure.
     */
    private String sendMsg(RegistrationEntity entity, String subject, String content) {
        String[] msgRecUserIds = new String[]{entity.getCreateUserId().toString(), entity.getEmployeeId().toString()};
        logger.info("消息接收人: {}", StringUtils.join(msgRecUserIds, ","));
        PushMsgParameter msgParameter = new PushMsgParameter();
        msgParameter.setReceivers(msgRecUserIds);
        msgParameter.setContent(content);
        msgParameter.setSubject(subject);
        msgParameter.setMsgType("notice");
        msgParameter.setTenantId(entity.getTenantId().toString());
        msgParameter.setSaveFlag(true);
        msgParameter.setSendUserId(InvocationInfoProxy.getUserid());
        msgParameter.setChannel(new String[]{"sys"});
        CommonResponse<String> msgSendResp = pushMessageApi.pushMessage(msgParameter);
        if (!msgSendResp.isSuccess()) {
            return msgSendResp.getMsg();
        }
        return null;
    }

    /**
     * Releases the lock only when it was acquired, and closes the connection even if the release
     * throws. A null connection, when getResource failed, is skipped. The OPERATE parameter
     * shadows the field of the same name.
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

    /**
     * Compares the cumulative labour amount on a contract with the configured share of the
     * contract amount. It returns alert, warn or none, with detail rows for the items that are
     * over the limit. Without a contract id, or when the parameter lookup fails, the result is
     * returned as constructed.
     */
    @Override
    public ParamsCheckVO mnyCtrl(RegistrationVO registrationVO) {
        // Indexed by control type: 0 gives none, 1 gives warn, 2 gives alert.
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        if (null != registrationVO.getContractId()) {
            // Starts as an empty response and is replaced only for contract type 0 or 1.
            CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse<>();
            if (0 == registrationVO.getContractType()) {
                ContractEntity contract = contractService.selectById(registrationVO.getContractId());
                //如果当前合同是零工合同，不进行校验
                if (null != contract && "laborSub-2".equals(contract.getContractCategoryProperty()) && contract.getPricingTypeId().equals(2026479390632300545L)) {
                    logger.info("零工登记-【{}】所属合同-【{}】为零工合同，不进行参数控制！", JSONObject.toJSONString(registrationVO), JSONObject.toJSONString(contract));
                    paramsCheckVO.setWarnType(paramsArray[0]);
                    return paramsCheckVO;
                } else {
                    billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_CHECK_PARAM_CODE, registrationVO.getOrgId());
                }
            }
            if (1 == registrationVO.getContractType()) {
                billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_CHECK_PARAM_NAME, registrationVO.getOrgId());
            }

            if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
                List<BillParamVO> data = billParamByCode.getData();
                List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
                for (BillParamVO billParamVO : data) {
                    List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                    ParamsCheckVO paramsCheck = new ParamsCheckVO();
                    BigDecimal roleValue = billParamVO.getRoleValue();
                    //1 toast 不拦截，本次保存单据
                    if (1 == billParamVO.getControlType()) {
                        paramsCheck.setWarnType(paramsArray[1]);
                    }
                    //0 不控制 不生成对象
                    //2 提示 提示后不允许保存
                    else {
                        // Any other control type indexes the array directly, so 0 gives none and 2
                        // gives alert.
                        paramsCheck.setWarnType(paramsArray[billParamVO.getControlType()]);
                    }
                    //需要控制
                    if (!"none".equals(paramsCheck.getWarnType())) {
                        ContractEntity contract = contractService.selectById(registrationVO.getContractId());
                        if (null == contract) {
                            logger.info("获取合同信息失败！");
                            throw new BusinessException("获取合同信息失败！");
                        }
                        // The limit is the contract tax amount times roleValue/100, without
                        // rounding. For example, 100000 at roleValue 110 gives a limit of 110000,
                        // and roleValue 33.333 gives 33333.
                        BigDecimal contractTaxMny = contract.getContractTaxMny().multiply(roleValue).divide(BigDecimal.valueOf(100L));
                        BigDecimal taxMny = registrationVO.getTotalTaxMny();
                        BigDecimal totalTaxMny = BigDecimal.ZERO;
                        QueryWrapper<RegistrationEntity> qw = new QueryWrapper<>();
                        qw.eq("contract_id", registrationVO.getContractId());
                        // When an existing bill is edited, its stored row is excluded so that its
                        // new amount is not counted twice.
                        if (null != registrationVO.getId()) {
                            qw.ne("id", registrationVO.getId());
                        }
                        List<RegistrationEntity> res = this.list(qw);
                        if (CollectionUtils.isNotEmpty(res)) {
                            // The sum is seeded with this bill's amount, so a current 30000 plus
                            // other bills of 50000 and 40000 gives 120000.
                            totalTaxMny = res.stream().map(RegistrationEntity::getTotalTaxMny).reduce(taxMny, BigDecimal::add);
                        } else {
                            totalTaxMny = taxMny;
                        }

                        //加上未登记的
                        QueryWrapper<ApplicationEntity> ae = new QueryWrapper<>();
                        ae.eq("contract_id", registrationVO.getContractId());
                        // Adds applications on the same contract that have not been registered
                        // yet. For example, a pending 5000 raises 120000 to 125000, which beats a
                        // limit of 110000 by 15000.
                        ae.eq("use_flag", UseFlagEnum.零工未登记.getCode());
                        List<ApplicationEntity> aes = applicationService.list(ae);
                        if (CollectionUtils.isNotEmpty(aes)) {
                            totalTaxMny = aes.stream().map(applicationEntity -> applicationEntity.getTaxMny()).reduce(totalTaxMny, BigDecimal::add);
                        }

                        // A total exactly equal to the limit passes; only a strictly greater total
                        // is reported.
                        if (totalTaxMny.compareTo(contractTaxMny) > 0) {
                            BigDecimal overTaxMny = totalTaxMny.subtract(contractTaxMny);
                            ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                            paramsCheckDsVO.setWarnItem("零工超合同");
                            paramsCheckDsVO.setWarnName("累计零工金额大于合同金额");
                            StringBuffer stringBuffer = new StringBuffer();
                            // Amounts shown are cut, not rounded, to two decimals, so 15000.129
                            // displays as 15000.12; roleValue is shown unscaled as the percentage.
                            stringBuffer.append("本次零工金额：").append(taxMny.setScale(2, RoundingMode.DOWN)).append("，")
                                        .append("含本次累计零工金额：").append(totalTaxMny.setScale(2, RoundingMode.DOWN)).append("，")
                                        .append("合同金额*").append(roleValue).append("%：").append(contractTaxMny.setScale(2, RoundingMode.DOWN)).append("。")
                                        .append("超结金额：").append(overTaxMny.setScale(2, RoundingMode.DOWN));
                            paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                            paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                            checkDsVOS.add(paramsCheckDsVO);
                            paramsCheck.setDataSource(checkDsVOS);
                            // Only over-limit items enter the list, each with one detail row.
                            paramsCheckVOList.add(paramsCheck);
                        } else {
                            // An item under the limit drops back to none and is not reported.
                            paramsCheck.setWarnType(paramsArray[0]);
                        }
                    }
                }

                //筛选出alert warn none
                Map<String, List<ParamsCheckVO>> checkListMap = paramsCheckVOList.stream().filter(e -> e.getDataSource().size() > 0).collect(Collectors.groupingBy(ParamsCheckVO::getWarnType));
                List<ParamsCheckVO> result = new ArrayList<>();
                if (null != checkListMap.get("alert")) {
                    result = checkListMap.get("alert");
                    paramsCheckVO.setWarnType("alert");
                } else if (null != checkListMap.get("warn")) {
                    result = checkListMap.get("warn");
                    paramsCheckVO.setWarnType("warn");
                } else {
                    paramsCheckVO.setWarnType("none");
                }
                // Every detail row of the winning group is merged into the single returned check.
                for (ParamsCheckVO p : result) {
                    paramsCheckVO.getDataSource().addAll(p.getDataSource());
                }
            }
        }
        return paramsCheckVO;
    }
    /**
     * Sets the use flag of a labour application inside a transaction that rolls back on any
     * exception. Assert rejects a null id or flag with IllegalArgumentException before any update.
     * The flag value is written as given and is not checked against UseFlagEnum.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void updateUseFlag(Long applicationId, Integer userFlag){
        Assert.notNull(applicationId, "零工申请单id不能为空！");
        Assert.notNull(userFlag, "登记状态不能为空！");
        UpdateWrapper<ApplicationEntity> updateWrapper = new UpdateWrapper();
        updateWrapper.eq("id", applicationId);
        updateWrapper.set("use_flag", userFlag);
        applicationService.update(updateWrapper);
    }

    /**
     * Supplies the per-org parameters that decide how mnyCtrl controls amounts.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;
    /**
     * Used by mnyCtrl to read the contract's category, pricing type and tax amount.
     */
    @Autowired
    private IContractService  contractService;
    /**
     * Used to sum pending application amounts in mnyCtrl and to update use flags.
     */
    @Autowired
    private IApplicationService applicationService;
}
