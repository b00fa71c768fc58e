/*
 * Exchanges subcontract fee application bills and their attachments with a linked supplier system,
 * and validates them against contract limits. pushBillToSupCenter sends a bill to the remote
 * saveSyncBill endpoint. On the receiving side, saveSyncBill checks the contract and the amounts,
 * stores the bill as uncommitted and emails its compiler. Status changes travel the other way:
 * updateApplyType posts the operator details, and for a commit the signature file, to the
 * write-back endpoint, and saves locally only after the peer confirms. The peer applies them
 * through updateBillSupSignSyncInfo. Pushes and status updates hold a per-bill lock from
 * BillLockUtil, keyed by BILL_TYPE and bill id.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.business.zdsmaterial.erp.service.ISubContractService;
import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.mapper.SubFeeApplyMapper;
import com.lorlalio.business.zdsmaterial.sub.fee.service.ISubFeeApplyService;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.SubFeeApplyVO;
import com.lorlalio.business.zdsmaterial.util.BillLockUtil;
import com.lorlalio.business.zdsmaterial.util.CommonUtils;
import com.lorlalio.business.zdsmaterial.util.DateUtil;
import com.lorlalio.business.zdsmaterial.util.MsgSendUtil;
import com.lorlalio.business.zdssupplier.sub.api.ISubLinkerApi;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import feign.Response;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @ClassName SubFeeApplyServiceImpl
 * @Description 分包费用申请
 */
@Service("subFeeApplyService")
public class SubFeeApplyServiceImpl extends BaseServiceImpl<SubFeeApplyMapper, SubFeeApplyEntity> implements ISubFeeApplyService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Serves as both the lock namespace and the attachment source type, so locks and attachment
     * queries for these bills share one key.
     */
    private static final String BILL_TYPE = "EJCBT202403000001";
    private static final String BILL_NAME = "分包费用申请";
    /**
     * Attachment source type used to pick out the supplier signature file when a bill is
     * committed.
     */
    private static final String supSignFileSourceType = "signature";

    /**
     * Remote endpoint that receives pushed bills; its path ends in saveSyncBill, the name of this
     * class's receiving method.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/subFeeApply/saveSyncBill";
    /**
     * Remote endpoint that receives status write-backs; updateApplyType posts its parameter set
     * here.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/subFeeApply/supSignSync";

    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IProSupplierApi proSupplierApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private ISubContractService contractService;
    @Autowired
    private ISubLinkerApi linkerApi;
    @Autowired
    private MsgSendUtil msgSendUtil;
    /**
     * Used directly for the paging and yearly-sum queries; queryList, selectById and saveOrUpdate
     * come from the base class.
     */
    @Autowired
    private SubFeeApplyMapper mapper;
    @Autowired
    private IEmployeeApi employeeApi;


    /**
     * @param entity 分包费用申请
     * @description 描述 单据推送
     * @return sourceId
     */
    @Override
    public Long pushBillToSupCenter(SubFeeApplyEntity entity) {
        // Stays null when the transport call itself fails, because that branch only logs; callers
        // must handle a null id.
        Long  sourceId = null;
        // getLock is inside the try, so the finally block releases the lock on every path,
        // including exceptions thrown while pushing.
        try {
            // 添加互斥锁
            BillLockUtil.getLock(BILL_TYPE, entity.getId());

            Map<String, String> paramMap = new HashMap<>();
            // 获取单据
            SubFeeApplyVO vo = BeanMapper.map(entity, SubFeeApplyVO.class);
            paramMap.put("transData", JSONObject.toJSONString(vo));
            // Defaults to an empty JSON object so the key is always present, even when the
            // attachment lookup fails and the bill goes out without files.
            paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(new HashMap<>()));
            // 获取单据对应附件信息
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), BILL_TYPE, null, null);

            Map<String, Map<String,InputStream>> files = new HashMap<>();
            // A failed attachment lookup is logged but does not stop the push; the bill is then
            // sent with no files.
            if (fileResp.isSuccess()) {
                List<AttachmentVO> fileList = fileResp.getData();
                Map<String, String> fileSourceTypeMap = new HashMap<>();
                List<Long> fileIds = new ArrayList<>();
                // Maps file name to source type so the receiver can restore each file's category;
                // two files with the same name keep only the last source type.
                for (AttachmentVO attach : fileList) {
                    fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                    fileIds.add(attach.getId());
                }
                paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));

                // Skips the batch download when the list is empty, leaving the file map empty.
                if (CollectionUtils.isNotEmpty(fileList)) {
                    // 获取关联附件流
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    // Each stream is wrapped in its own single-entry map keyed by the same name,
                    // the nested shape the push service takes for files.
                    fileMap.keySet().stream().forEach(
                            fileKey -> {
                                Map<String, InputStream> file = new HashMap<>(1);
                                file.put(fileKey, fileMap.get(fileKey));
                                files.put(fileKey, file);
                            }
                    );
                }
            } else {
                logger.error("获取单据id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
            }

            logger.info("向供方-{}推送单据参数-{}", entity.getSupplierId(), JSONObject.toJSONString(paramMap));
            // 推送单据
            CommonResponse<String> syncResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, String.valueOf(entity.getSupplierId()), files);
            if (syncResp.isSuccess()) {
                // The transport reply wraps a second CommonResponse serialized as JSON, and its
                // data is the id the peer assigned to the bill, parsed into a Long.
                CommonResponse<String> resp = JSONObject.parseObject(syncResp.getData(), CommonResponse.class);
                if (resp.isSuccess()) {
                    sourceId = Long.valueOf(resp.getData());
                } else {
                    logger.error("供方id-{}处理推送单据id-{}失败, {}", entity.getSupplierId(), entity.getId(), resp.getMsg());
                    // This exception is caught by the outer catch and rethrown as a new
                    // BusinessException with the same message, after the failure has been logged a
                    // second time.
                    throw new BusinessException(resp.getMsg());
                }
            } else {
                logger.error("发送请求推送单据id-{}给供方id-{}失败, {}", entity.getId(), entity.getSupplierId(), syncResp.getMsg());
            }
        } catch(Exception e) {
            logger.error("推送单据id-{}给供方id-{} 异常，", entity.getId(), entity.getSupplierId(), e);
            // Any failure, including the peer's rejection, reaches the caller as a
            // BusinessException, and the lock is still released.
            throw new BusinessException(e.getMessage());
        } finally {
            // 释放互斥锁
            BillLockUtil.releaseLock(BILL_TYPE, entity.getId());
        }
        return sourceId;
    }

    /**
     * @param request HttpServletRequest请求
     * @description 描述 保存分包费用申请
     * @return Long
     */
    @Override
    public Long saveSyncBill(HttpServletRequest request) {

        logger.info("进入保存接口>>>>>>>>>>>>>>>>>>>>>>>>");

        // The authority header is passed on unchanged to the file handler so that the uploaded
        // attachments are stored under the caller's credentials.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // The mapping is built by pushBillToSupCenter as file name to source type, and
        // handleReqFile uses it to classify each uploaded file.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到数据transData：{}，nameSourceTypeMapping：{}", transData, nameSourceTypeMapping);

        SubFeeApplyVO vo = JSONObject.parseObject(transData, SubFeeApplyVO.class);
        // The id is required because it becomes sourceId, the link the peer later uses for status
        // write-backs.
        if (vo == null || vo.getId() == null) {
            throw new BusinessException("单据信息为空！");
        }
        // 查询相同来源的已有单据
        QueryParam param = new QueryParam();
        // Looks for earlier copies of the same pushed bill, excluding bill states 1 and 3 and
        // excluding returned applications; matches are only logged, and saving goes ahead.
        param.getParams().put("sourceId", new Parameter("eq", vo.getId()));
        param.getParams().put("billState",new Parameter("not_in", "1,3"));
        param.getParams().put("applyType", new Parameter("ne", String.valueOf(PlanConstant.APPLY_TYPE_BACK)));
        List<SubFeeApplyEntity> list = super.queryList(param);
        if (CollectionUtils.isNotEmpty(list)) {
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(list));
        }

        //校验新增的申请能否被接收
        validateApplying(vo);
        validateApplyMny(vo);


        //数据处理
        SubFeeApplyEntity saveEntity = BeanMapper.map(vo, SubFeeApplyEntity.class);
        // Stores the sender's id as sourceId; updateApplyType later sends sourceId back as billId,
        // and the peer loads the bill by that value with selectById.
        saveEntity.setSourceId(saveEntity.getId());
        saveEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        // Received bills always start as uncommitted with the unsubmitted-project apply type,
        // whatever state they had on the sending side.
        saveEntity.setApplyType(String.valueOf(PlanConstant.APPLY_TYPE_UN_PROJECT));
        //审核人替换
        EmployeeVO craetor = null;
        // When an audit worker is given, that employee is looked up and must exist; either a
        // failed or an empty lookup aborts the save.
        if (null != saveEntity.getAuditWorkerId()) {
            CommonResponse<EmployeeVO> creatorResp = employeeApi.getById(saveEntity.getAuditWorkerId());
            if (!creatorResp.isSuccess()) {
                logger.error("查询分包费用申请人-{}信息失败,{}", saveEntity.getAuditWorkerId(), JSONObject.toJSONString(creatorResp,
                        SerializerFeature.PrettyFormat));
                throw new BusinessException("操作失败,查询费用审核人信息失败!");
            }
            if (null == creatorResp.getData()) {
                logger.error("查询分包费用申请人-{}信息为空,{}", saveEntity.getAuditWorkerId(), JSONObject.toJSONString(creatorResp,
                        SerializerFeature.PrettyFormat));
                throw new BusinessException("操作失败,查询费用审核人信息失败!");
            }
            craetor = creatorResp.getData();
        }

        // Cleaning runs before the creator fields are set, so the audit worker's id and code are
        // written onto the cleaned entity.
        CommonUtils.clearInvalidData(saveEntity);
        if (craetor != null) {
            saveEntity.setCreateUserId(craetor.getId());
            saveEntity.setCreateUserCode(craetor.getCode());
        }
        // Expects detailList to be non-null. Each detail records the sender's header and detail
        // ids as source ids so that it stays traceable to the pushed bill.
        for (SubFeeApplyDetailEntity detail : saveEntity.getDetailList()) {
            detail.setSourceId(detail.getApplyId());
            detail.setSourceDetailId(detail.getId());
            CommonUtils.clearInvalidData(detail);
            if (craetor != null) {
                detail.setCreateUserCode(craetor.getCode());
            }
        }

        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        // A failed system-code lookup is only logged; systemId then takes whatever data the failed
        // response carries.
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", saveEntity.getSourceId(), ejcCloudSystemCode.getMsg());
        }
        saveEntity.setSystemId(ejcCloudSystemCode.getData());
        // The request must be multipart, or the cast throws. Passing null as the last argument
        // stores the files without a known bill id; the file lists from every source type are then
        // merged into one attachment id list.
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE, authority, null);

        List<Long> attchIdsList = new ArrayList<>();
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        saveEntity.setAttachIds(attchIdsList);
        // The false flag matches every other save in this class; the bill and its attachment ids
        // are persisted before the notification mail goes out.
        super.saveOrUpdate(saveEntity, false);


        // 邮件通知编制人审核
        sendEmail(saveEntity);

        logger.info("保存接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return saveEntity.getId();
    }

    /**
     * Sends a review mail to the compiler; bills without a compileId are skipped without error.
     */
    private void sendEmail(SubFeeApplyEntity entity) {
        if(null == entity.getCompileId()) {
            return;
        }
        StringBuilder content = new StringBuilder();
        content.append("【"+entity.getBillCode()+"】，"+"【"+entity.getProjectName()+"】，"+"【");
        content.append(entity.getContractName()+"】，"+"【"+entity.getSupplierName()+"】提交了费用申请，请您审核！");
        StringBuilder subject = new StringBuilder();
        subject.append("【工程量审核】，"+"【"+entity.getBillCode()+"】，"+"【"+DateUtil.formatSeconds(new Date())+"】需要您审核！");

        // The link carries the bill id, the compiler as user and the tenant so that the front end
        // can open the bill directly for that reviewer.
        String pcUrl = "ejc-zdsmaterial-frontend/#/subCostApply?id=" + entity.getId() + "&userid=" + entity.getCompileId()+"&tenantId="+entity.getTenantId();

        msgSendUtil.sendEmail(new String[]{String.valueOf(entity.getCompileId())}, "工程量审核", subject.toString(), content.toString(), null, pcUrl);

    }


    /**
     * @param request HttpServletRequest请求
     * @description 描述 保存分包费用申请回写时状态
     * @return String 错误提示语
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        logger.info("接收到数据parameters：{}", JSONObject.toJSONString(request.getParameterMap()));
        String billId = request.getParameter("billId");

        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        String applyType = request.getParameter("applyType");
        // supOperateTime arrives as epoch milliseconds, the format updateApplyType sends. A
        // missing or non-numeric value throws here, before the try, so the caller gets an
        // exception rather than a message.
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));

        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        // billId is this side's own bill id, which the peer took from its sourceId. The bill is
        // loaded and its fields updated before the lock is taken.
        SubFeeApplyEntity entity = super.selectById(billId);
        entity.setSupOperateTime(supOperateTime);
        entity.setSupOperatorName(supOperatorName);
        entity.setSupOperatorPhone(supOperatorPhone);
        entity.setSupOperatorUserCode(supOperatorUserCode);
        entity.setApplyType(applyType);
        // Returns null on success or a message on failure, so errors reach the peer as text rather
        // than as exceptions.
        try {
            // 添加互斥锁
            BillLockUtil.getLock(BILL_TYPE, entity.getId());

            // Unlike saveSyncBill, this passes the bill id so that the incoming files, such as the
            // signature file, attach to the existing bill.
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE, authority, entity.getId().toString());

            List<Long> attchIdsList = new ArrayList<>();
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
            entity.setAttachIds(attchIdsList);
            super.saveOrUpdate(entity, false);

        } catch (Exception e) {
            logger.error("单据id-{}更新状态回写异常，", entity.getId(), e);
            return "单据更新状态回写失败！";
        } finally {
            // 释放互斥锁
            BillLockUtil.releaseLock(BILL_TYPE, entity.getId());
        }
        return null;
    }


    /**
     * @description 描述 审核申请单
     * @param vo SubFeeApplyVO
     * @return String 错误提示语
     */
    @Override
    public String updateApplyType(SubFeeApplyVO vo) {

        // The current session user becomes the recorded operator, and the entity changes are held
        // in memory until the peer confirms them.
        UserContext user = sessionManager.getUserContext();
        logger.info("用户{}对单据id-{}进行更新状态操作！", user.getUserName(), vo.getId());
        SubFeeApplyEntity entity = super.selectById(vo.getId());
        entity.setSupOperateTime(new Date());
        entity.setSupOperatorPhone(user.getUserMobile());
        entity.setSupOperatorName(user.getUserName());
        entity.setSupOperatorUserCode(user.getUserCode());
        entity.setApplyType(vo.getApplyType());

        Long partyContactsId = null;
        // entity.getApplyType() must hold a numeric string, because it is compared as an Integer
        // against the constant.
        if (PlanConstant.APPLY_TYPE_BACK.equals(Integer.valueOf(entity.getApplyType()))) {
            // A returned application is reset to uncommitted. When a party contact is set, the
            // contact's supplier user id is looked up to go out as partyContactsId; a failed
            // lookup leaves it null.
            entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            if (null != entity.getPartyContactsId()) {
                CommonResponse<LinkerVO> linker = linkerApi.getOneById(entity.getPartyContactsId());
                if (linker.isSuccess() && null != linker.getData()) {
                    partyContactsId = linker.getData().getSupUserId();
                }
            }
        }

        try {
            // 添加互斥锁
            BillLockUtil.getLock(BILL_TYPE, entity.getId());

            Map<String, Map<String,InputStream>> files = new HashMap<>();
            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            // Only on commit is the first matching signature attachment fetched and sent; with no
            // signature file the method returns before any remote call.
            if (PlanConstant.APPLY_TYPE_COMMIT.equals(vo.getApplyType())) {
                //获取供方签字文件信息
                CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(vo.getId(), BILL_TYPE, supSignFileSourceType, null);
                if(!attachsResp.isSuccess()) {
                    logger.error("查询id-{}单据类型-{}当前签字文件-{},信息失败， {}", vo.getId(), BILL_TYPE, supSignFileSourceType, attachsResp.getMsg());
                    return "查询签字文件信息失败!";
                }
                if (CollectionUtils.isEmpty(attachsResp.getData())) {
                    logger.info("查询id-{}单据类型-{}当前签字文件-{}为空", vo.getId(), BILL_TYPE, supSignFileSourceType);
                    return "没找到匹配的签字文件";
                }
                // Falls back to an empty AttachmentVO when no element is found, and the id check
                // below then leaves the file maps empty.
                AttachmentVO supSignFile = attachsResp.getData().stream().findFirst().orElse(new AttachmentVO());
                Response fileResp = attachmentApi.downloadFileById(supSignFile.getId());
                Map<String, InputStream> signFile = new HashMap<>();
                if (supSignFile.getId() != null) {
                    signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
                    files.put(supSignFile.getFileName(), signFile);
                    nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());
                }
            }
            //发送请求
            Map<String, String> params = new HashMap<>();
            // These parameter names match what updateBillSupSignSyncInfo reads on the receiving
            // side, and the operate time is sent as milliseconds to match its parse.
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            params.put("billId", String.valueOf(entity.getSourceId()));
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            params.put("applyType", entity.getApplyType());
            params.put("partyContactsId", CommonUtils.createString(partyContactsId));
            logger.info("单据-{}id-{}更新状态，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSystemId(), JSONObject.toJSONString(params));
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSupplierId().toString(), files);
            logger.error("单据-{}更新状态回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            if (backResp.isSuccess()) {
                // This permission text comes back as plain data rather than JSON, so it is checked
                // before parsing and returned to the caller as the message.
                if ("无权限访问该服务，请先联系管理员进行授权！".equals(backResp.getData())) {
                    logger.error("发送请求URL-{}给系统-{}失败, {}", BILL_WITER_BACK_SERVER_URL, entity.getSystemId(), backResp.getData());
                    return backResp.getData();
                }
                // As in the push, the reply's data is a serialized CommonResponse. The local save
                // happens only when the peer reports success, so a rejected write-back leaves the
                // local bill unchanged.
                CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
                if (operateResp.isSuccess()) {
                    super.saveOrUpdate(entity, false);
                } else {
                    logger.error("单据-{}id-{}更新状态回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                    return "更新状态回调处理失败";
                }
            } else {
                logger.error("单据-{}id-{}更新状态回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                return BILL_NAME + "更新状态回写发送请求失败";
            }
        } catch(Exception e) {
            logger.error("单据-{}id-{}更新状态异常，", BILL_NAME, entity.getId(), e);
            return "操作失败！";
        } finally {
            // 释放互斥锁
            BillLockUtil.releaseLock(BILL_TYPE, entity.getId());
        }
        return null;
    }

    /**
     * @param vo 当前这条数据
     * @description 描述 校验当前合同能否发起申请
     * @return boolean
     */
    @Override
    public Boolean validateApplying(SubFeeApplyVO vo) {

        //首先排除ERP那边存在申请的
        List<SubContractEntity> contList = contractService.getAllBySourceIds(new ArrayList<>(Arrays.asList(new String[]{vo.getSourceContractId()})));
        Boolean flag = contList.stream().anyMatch(x -> PlanConstant.INTEGER_YES.equals(x.getIsApply()));
        if (flag) {
            throw new BusinessException("该合同在ERP系统中存在申请中分包费用，不允许再次发起申请!");
        }

        QueryParam param = new QueryParam();
        // Then checks local bills: any other bill for the same contract whose applyType is not 0,
        // 4 or 6 blocks the new one. The bill itself is left out by id.
        param.getParams().put("contractId", new Parameter("eq", vo.getContractId()));
        param.getParams().put("id", new Parameter("ne", vo.getId()));
        param.getParams().put("applyType", new Parameter("not_in", "0,4,6"));
        List<SubFeeApplyEntity> list = super.queryList(param);
        if (CollectionUtils.isNotEmpty(list)) {
            // The conflicting bill codes are deduplicated into a set and joined with commas in the
            // message.
            Set<String> billCodes = list.stream().map(SubFeeApplyEntity::getBillCode).collect(Collectors.toSet());
            throw new BusinessException("该合同在PM系统中存在申请中分包费用单【" + StringUtils.join(billCodes, ",") + "】，不允许再次发起申请!");
        }
        return true;
    }

    /**
     * @param vo 当前这条数据
     * @description 描述 校验当前合同累计申请金额
     * @return boolean
     */
    @Override
    public Boolean validateApplyMny(SubFeeApplyVO vo) {

        //汇总当前合同指定单据状态的申请金额
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", vo.getContractId()));
        param.getParams().put("billState", new Parameter("in", "1,3"));
        List<SubFeeApplyEntity> list = super.queryList(param);

        BigDecimal lastMny = BigDecimal.ZERO;
        if (CollectionUtils.isNotEmpty(list)) {
            lastMny = list.stream().map(x -> x.getApplyMny()).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        }

        BigDecimal sumMny = ComputeUtil.safeAdd(lastMny, vo.getApplyMny());

        // If a settlement total is present it is the cap: 650 against a settlement of 600 throws.
        // Otherwise the cap is the contract money plus the additional money: 650 against 500 + 200
        // = 700 passes.
        if (ComputeUtil.isNotEmpty(vo.getSettleSumMoney())) {
            if (ComputeUtil.isGreaterThan(sumMny, vo.getSettleSumMoney())) {
                throw new BusinessException("截止本期累计申请金额大于累计结算金额，不允许发起申请!");
            }
        } else {
            BigDecimal contMny = ComputeUtil.safeAdd(vo.getContractMoney(), vo.getFuJiaMoney());
            if (ComputeUtil.isGreaterThan(sumMny, contMny)) {
                throw new BusinessException("截止本期累计申请金额大于主合同+附加合同金额，不允许发起申请!");
            }
        }

        return true;
    }


    /**
     * @param queryParam 查询条件
     * @description 描述 查询申请单总条数
     * @return int
     */
    @Override
    public int pageCount(Map<String, Object> queryParam) {
        // Delegates to the mapper; it is meant to pair with pageList, using the same query map for
        // the total count.
        return mapper.pageCount(queryParam);
    }


    /**
     * @param queryParam 查询条件
     * @description 描述 分页查询申请单
     * @return List<JSONObject>
     */
    @Override
    public List<JSONObject> pageList(Map<String, Object> queryParam) {
        // Returns raw JSON rows built by the mapper query, without converting them to entities.
        return mapper.pageList(queryParam);
    }
    /**
     * @param linkerId 联系人id
     * @param linkerSid 联系人sid
     * @param supplierId 供货方id
     * @description 描述 查询本年度申请金额
     * @return BigDecimal
     */
    @Override
    public BigDecimal thisYearApplyMny(Long linkerId, String linkerSid, Long supplierId){
            // Delegates entirely to the mapper query, which computes the current year's applied
            // amount for the given linker and supplier.
            return mapper.thisYearApplyMny(linkerId, linkerSid, supplierId);

    }
}
