/*
 * Receives material pick-out bills (领料出库) from a remote system, stores them with their uploaded
 * attachments, and keeps their signature state in step with the remote side. Inbound saves parse a
 * JSON "transData" request parameter, attach the uploaded files through FileUtil, save the record,
 * and then notify the sub employee by email and the sendWx channel. Outbound methods push records,
 * deletions and signature data through ISystemDataPushService. Methods that change a bill take a
 * Redis lock first, keyed BILL_TYPE + "::" + bill id with owner value OPERATE and a 600 expiry,
 * and releaseLock frees it in a finally block. Paginated lookups and quantity recalculation
 * against pick-return details round out the service.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.common.utils.DateUtil;
import com.lorlalio.business.zdssupbusiness.common.utils.MsgSendUtil;
import com.lorlalio.business.zdssupbusiness.material.bean.OutRecordEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.OutRecordSubEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.SupAcceptEntity;
import com.lorlalio.business.zdssupbusiness.material.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.zdssupbusiness.material.mapper.OutRecordMapper;
import com.lorlalio.business.zdssupbusiness.material.service.IOutRecordService;
import com.lorlalio.business.zdssupbusiness.material.service.IOutRecordSubService;
import com.lorlalio.business.zdssupbusiness.material.service.ISupAcceptService;
import com.lorlalio.business.zdssupbusiness.material.util.CommonUtils;
import com.lorlalio.business.zdssupbusiness.material.vo.OutRecordSubVO;
import com.lorlalio.business.zdssupbusiness.material.vo.OutRecordVO;
import com.lorlalio.business.zdssupbusiness.picout.bean.PickReturnDetailEntity;
import com.lorlalio.business.zdssupbusiness.picout.bean.PickReturnEntity;
import com.lorlalio.business.zdssupbusiness.picout.bean.RecordReturnDetailEntity;
import com.lorlalio.business.zdssupbusiness.picout.service.IRecordReturnDetailService;
import com.lorlalio.business.zdssupbusiness.picout.vo.RecordReturnVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
import java.math.BigDecimal;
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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 领料出库
 */

@Service("outRecordService")
public class OutRecordServiceImpl extends BaseServiceImpl<OutRecordMapper, OutRecordEntity> implements IOutRecordService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    //推送附件上传单据编码
    private static final String BILL_TYPE = "EJCBT202401000003";

    /**
     * Attachment source type that saveSignStatus uses to filter attachments; the accept signing
     * methods pass the same literal directly instead of this constant.
     */
    private static final String fileType = "subDutyMan";

    /**
     * Owner value passed to every RedisTool.tryLock and releaseLock call in this class, so all
     * lock sites here share one owner value for the bill key.
     */
    private final String OPERATE = "ZDS_MATERIAL_OUT";

    //推送领料出库给供应商端地址
    private final String PUSH_BILL_SERVER_URL = "/ejc-zdsmaterial-web/openapi/outStore/saveOutStore";

    //删除推送领料出库给供应商端地址
    private final String DELPUSH_BILL_SERVER_URL = "/ejc-zdsmaterial-web/openapi/outStore/deleteOutStore";


    //推送单据签字信息推送地址
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-zdsmaterial-web/openapi/outStore/supSignSync";

    //推送物资验收单据签字信息推送地址
    private static final String BILL_ACCEPT_WITER_BACK_SERVER_URL = "/ejc-zdsmaterial-web/openapi/accept/supSignSync";

    /**
     * Configured system id. pushBillToSupCenter and updatePushBill use it as the push target, and
     * saveSignAcceptStatus writes it into the entity. saveSignStatus and syncSignAcceptStatus push
     * to the entity's own systemId instead; several methods also declare a local systemId that
     * shadows this field.
     */
    @Value("${systemId}")
    private String systemId;

    /**
     * Attachment store used to look up attachments of a bill by source id and to delete them by a
     * comma-joined id string.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Outbound channel to the remote system: multipart form-and-files pushes for saves and
     * signatures, and a plain JSON POST for deletion.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Supplies the connection for the per-bill lock; releaseLock closes each borrowed connection
     * again.
     */
    @Autowired
    private JedisPool jedisPool;

    /**
     * Same mapper type as baseMapper; this field is used only for the contract and project count
     * and list queries.
     */
    @Autowired
    private OutRecordMapper mapper;

    /**
     * Reads and batch-saves the detail rows (OutRecordSubEntity) in intoOutNum and
     * getNewSurplusNum.
     */
    @Autowired
    private IOutRecordSubService subService;

    /**
     * Supplies the current user's id and mobile, which saveSignAcceptStatus sends as the signer.
     */
    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private MsgSendUtil msgSendUtil;

    /**
     * Reads return detail rows so getNewSurplusNum can subtract returned quantities.
     */
    @Autowired
    private IRecordReturnDetailService returnDetailService;

    /**
     * Resolves the signer's user record from the supOperatorUserCode in syncSignAcceptStatus.
     */
    @Autowired
    private IUserApi userApi;

    /**
     * Converts an incoming accept payload into an out record in saveAcceptOutStore.
     */
    @Autowired
    private ISupAcceptService acceptService;

    /**
     * 保存领料出库
     *
     * @param request
     * @return
     */
    @Override
    public boolean saveOutStore(HttpServletRequest request) {
        // Inbound save. The request must be multipart, because it is cast to
        // MultipartHttpServletRequest for the file upload step below.
        logger.info("进入领料出库保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        // The authority header is only handed on to handleReqFile together with the file-name
        // mapping.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // JSON object that maps each uploaded file name to its source type, the same shape that
        // saveSignStatus sends as nameSourceTypeMapping; handleReqFile groups the uploaded ids by
        // it.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到数据transData：{}，nameSourceTypeMapping：{}",transData,nameSourceTypeMapping);

        OutRecordVO storeVO  = JSONObject.parseObject(transData, OutRecordVO.class);
        // A missing payload or a payload without id is rejected before any file is stored or any
        // row is written.
        if(storeVO ==null || storeVO.getId() == null ){
            throw new BusinessException("领料出库信息为空！");
        }
        // An existing record with this id is only logged; it does not block the save, and
        // saveOrUpdate below overwrites it.
        OutRecordEntity entity = super.selectById(storeVO.getId());
        if(entity != null){
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(entity));
        }
        OutRecordEntity saveEntity = BeanMapper.map(storeVO, OutRecordEntity.class);
        // The sender's id is kept as this record's id and also copied to sourceId, so later
        // deletes and sign pushes address the same key on both sides.
        saveEntity.setSourceId(saveEntity.getId());
        saveEntity.setSourceBillTypeCode("EJCBT202401000002");
        saveEntity.setSourceBillTypeName("领料出库");
        // Every received bill starts as committed and unsigned, whatever state the payload
        // carried.
        saveEntity.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode());
        saveEntity.setSignStatus(CheckSupplierSignStatusEnum.未签字.getCode());

        // The payload must carry a detail list. Each detail gets sourceId set to its parent
        // outStoreId and sourceDetailId set to its own id.
        for (OutRecordSubEntity detail : saveEntity.getOutStoreSubList()) {
            detail.setSourceId(detail.getOutStoreId());
            detail.setSourceDetailId(detail.getId());
        }

        //附件处理
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE, authority, null);
        // Flattens the per-group id lists into one list and skips empty groups; for example
        // {a:[1,2], b:[], c:[3]} becomes [1,2,3].
        List<Long> attchIdsList = new ArrayList<>();
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        saveEntity.setAttachIds(attchIdsList);

        // Inserts the record or overwrites it by id, with the attachment ids and details built
        // above.
        boolean flag = super.saveOrUpdate(saveEntity,false);

        // The notification runs only after the save returns, and it does nothing when the record
        // has no subEmployeeId.
        sendOutStoreEmail(saveEntity);

        logger.info("领料出库保存接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * Builds a sign request text from supplier, project, contract and bill code, and sends it to
     * the sub employee both by email with a mobile link and through sendWx.
     */
    private void sendOutStoreEmail(OutRecordEntity entity) {
        // Without a recipient id neither message is sent; the other fields are concatenated as
        // they are, so a null field appears as the text "null".
        if (null == entity.getSubEmployeeId()){
            return;
        }
        StringBuilder content = new StringBuilder();
        content.append("【"+entity.getSubSupplierName()+"】，您在");
        content.append("【" + entity.getProjectName() + "】，");
        content.append("【" + entity.getSubContractName() + "】进行分包领料，");
        content.append("【" + entity.getBillCode() + "】，请您签字！");

        StringBuilder subject = new StringBuilder();
        // The subject includes the bill code and the current time formatted by
        // DateUtil.formatSeconds.
        subject.append("【领料单签字】，【" + entity.getBillCode() + "】，【" + DateUtil.formatSeconds(new Date()) + "】，发货单已验收，请查看！");

        // Link to the mobile pick page, with the bill id, the recipient user id and the tenant id
        // as query parameters.
        String pcUrl = "ejc-zdssupbusiness-mobile/#/pick?id=" + entity.getId() + "&userid=" + entity.getSubEmployeeId()+"&tenantId="+entity.getTenantId();
        msgSendUtil.sendEmail(new String[]{String.valueOf(entity.getSubEmployeeId())}, "提醒", subject.toString(), content.toString(), null, pcUrl);
        msgSendUtil.sendWx(entity.getSubEmployeeId(),null,subject.toString(),content.toString());
    }


    /**
     * 保存物资验收领料出库
     *
     * @param request
     * @return
     */
    @Override
    public boolean saveAcceptOutStore(HttpServletRequest request) {
        // Same flow as saveOutStore, but the payload is an accept document that
        // acceptService.pushToRecord converts into the out record.
        logger.info("进入领料出库保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到数据transData：{}，nameSourceTypeMapping：{}",transData,nameSourceTypeMapping);

        // The parsed accept is passed to pushToRecord before any null check, so validation happens
        // on the converted record.
        SupAcceptEntity accept  = JSONObject.parseObject(transData, SupAcceptEntity.class);

        // Unlike saveOutStore, no bill state, sign status or detail source ids are set here;
        // whatever pushToRecord produces is saved as it is.
        OutRecordEntity saveEntity = acceptService.pushToRecord(accept);
        // Rejected when conversion yields nothing or a record without id.
        if(saveEntity ==null || saveEntity.getId() == null ){
            throw new BusinessException("物资验收信息为空！");
        }
        // Existence is only logged, as in saveOutStore; the save below overwrites the record.
        OutRecordEntity entity = super.selectById(saveEntity.getId());
        if(entity != null){
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(entity));
        }

        //附件处理
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE, authority, null);
        // Same flattening of uploaded attachment ids as in saveOutStore.
        List<Long> attchIdsList = new ArrayList<>();
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        saveEntity.setAttachIds(attchIdsList);

        boolean flag = super.saveOrUpdate(saveEntity,false);

        // Notification goes to the converted record's subEmployeeId, if it has one.
        sendOutStoreEmail(saveEntity);

        logger.info("领料出库保存接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }


    /**
     * 领料出库单作废
     *
     * @param vo
     */
    @Override
    public boolean delOutStore(OutRecordVO vo) {
        // Remote-initiated withdrawal. It checks that the bill exists and that the caller's
        // systemId matches, removes the bill's attachments, then deletes the bill.
        logger.info("进入领料出库单撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        // The id is checked first so selectById is never called with null.
        if (vo.getId() == null) {
            throw new BusinessException("领料出库单不存在");
        }
        OutRecordEntity checkEntity = super.selectById(vo.getId());
        if (checkEntity == null) {
            throw new BusinessException("领料出库单不存在");
        }
        // Only the system recorded on the bill may delete it; a null systemId in the request is
        // refused before equals is called.
        if (vo.getSystemId() == null || !vo.getSystemId().equals(checkEntity.getSystemId())) {
            throw new BusinessException("系统来源不匹配");
        }

        //删除主表附件
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(checkEntity.getId(), BILL_TYPE, null, null);
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }


        // Deletion goes through the mapper's own deleteOutStore statement rather than the generic
        // removeById.
        boolean flag = this.baseMapper.deleteOutStore(vo.getId());


        logger.info("领料出库单撤回成功<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * 领料出库单作废
     *
     * @param request
     */
    @Override
    public boolean delAcceptOutStore(HttpServletRequest request) {
        // Same checks and cleanup as delOutStore, but id and systemId come from request
        // parameters.
        logger.info("进入领料出库单撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(request.getParameterMap()));
        if (null == request.getParameter("id")) {
            throw new BusinessException("领料出库单不存在");
        }
        String id = request.getParameter("id");
        // This local systemId shadows the configured field; the check below compares it with the
        // bill's stored systemId.
        String systemId = request.getParameter("systemId");

        // selectById receives the raw string id here, while the delete below converts it with
        // Long.valueOf, so a non-numeric id fails with NumberFormatException.
        OutRecordEntity checkEntity = super.selectById(id);
        if (checkEntity == null) {
            throw new BusinessException("领料出库单不存在");
        }
        if ( systemId == null || !systemId.equals(checkEntity.getSystemId())) {
            throw new BusinessException("系统来源不匹配");
        }

        //删除主表附件
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(checkEntity.getId(), BILL_TYPE, null, null);
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }


        boolean flag = this.baseMapper.deleteOutStore(Long.valueOf(id));


        logger.info("领料出库单撤回成功<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * 领料出库单作废
     *
     * @param id
     */
    @Override
    public boolean deleteOutStore(Long id) {

        // Deletes with no existence check, no systemId check and no attachment cleanup; callers
        // must do any such checks themselves.
        boolean flag = this.baseMapper.deleteOutStore(id);


        return flag;
    }

    /**
     * list分页查询
     *
     * @param param 分页
     * @return
     */
    @Override
    public IPage<OutRecordVO> queryOutStoreList(QueryParam param) {
        // Adds seven fuzzy-match fields to the caller's QueryParam, which is changed in place;
        // passing the same param again appends them a second time.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("subSupplierName");
        fuzzyFields.add("subContractName");
        fuzzyFields.add("subEmployeeName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("useFor");
        // Forces the current tenant as an equality filter and replaces any tenantId the caller
        // supplied.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<OutRecordEntity> page = super.queryPage(param, false);

        // Copies current, size and total unchanged and maps only the records to VOs.
        IPage<OutRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutRecordVO.class));
        return pageData;
    }


    /**
     * 通知施工方领料单签字状态
     *
     * @param storeVO
     */
    @Override
    public OutRecordVO saveSignStatus(OutRecordVO storeVO) {
        // Marks the bill as signed by the supplier operator, pushes the signer data and the
        // fileType attachments to the bill's own system, and saves locally afterwards.
        logger.info("开始通知施工方领料出库单信息>>>>>>>>>>>>>>>>>>>");
        // The bill must exist; the setters that follow change only the in-memory entity until the
        // save at the end.
        OutRecordEntity saveEntity = super.selectById(storeVO.getId());
        saveEntity.setSignStatus(CheckSupplierSignStatusEnum.已签字.getCode());
        saveEntity.setSupOperateTime(new Date());
        saveEntity.setSupOperatorName(storeVO.getSupOperatorName());
        saveEntity.setSupOperatorPhone(storeVO.getSupOperatorPhone());
        saveEntity.setSupOperatorUserCode(storeVO.getSupOperatorUserCode());

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("billId", CommonUtils.createString(saveEntity.getId()));
        paramMap.put("supOperatorName", CommonUtils.createString(saveEntity.getSupOperatorName()));
        paramMap.put("supOperatorPhone", CommonUtils.createString(saveEntity.getSupOperatorPhone()));
        paramMap.put("supOperatorUserCode", CommonUtils.createString(saveEntity.getSupOperatorUserCode()));
        // The time is sent as epoch milliseconds, the form that updateBillSupSignSyncInfo reads
        // back with Long.parseLong.
        paramMap.put("supOperateTime", CommonUtils.createString(saveEntity.getSupOperateTime().getTime()));
        //附件信息
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(saveEntity.getId(), BILL_TYPE, fileType, null);
        if (!fileResp.isSuccess()) {
            throw new BusinessException("查询文件信息失败！");
        }
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        List<AttachmentVO> fileList = fileResp.getData();
        Map<String, String> fileSourceTypeMap = new HashMap<>();
        List<Long> fileIds = new ArrayList<>();
        // Maps each file name to its stored source type; when two files share a name, the later
        // one wins.
        for (AttachmentVO attach : fileList) {
            fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
            fileIds.add(attach.getId());
        }
        paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
        //文件信息处理
        if (CollectionUtils.isNotEmpty(fileList)) {
            // Downloads the files as streams and wraps each stream in its own single-entry map
            // under the same key, for example {"a.pdf": s1} becomes {"a.pdf": {"a.pdf": s1}}, the
            // shape the push call takes.
            Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
            fileMap.keySet().stream().forEach(fileKey -> {
                Map<String, InputStream> file = new HashMap<>(1);
                file.put(fileKey, fileMap.get(fileKey));
                files.put(fileKey, file);
            });
        }
        String url = BILL_WITER_BACK_SERVER_URL;
        String systemId = saveEntity.getSystemId();
        logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", url, paramMap, systemId, files);
        // Pushes to the systemId stored on the bill, not to the configured field.
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url, paramMap, systemId, files);
        CommonUtils.checkCommonResponse(commonResponse, logger);

        // The local save comes after the push call and the response check.
        super.saveOrUpdate(saveEntity, false);
        logger.info("通知施工方领料出库单信息结束<<<<<<<<<<<<<<<<<<<<<<");
        return BeanMapper.map(saveEntity, OutRecordVO.class);
    }


    /**
     * 通知施工方验收单签字状态
     *
     * @param saveEntity
     */
    @Override
    public void syncSignAcceptStatus(OutRecordEntity saveEntity) {
        //单据锁
        String key = BILL_TYPE + "::" + saveEntity.getId().toString();
        // Pushes an already-signed bill's signer data and signature attachments to the accept sign
        // endpoint; it writes nothing locally.
        Jedis jedis = null;
        boolean locked = false;
        UserVO signUser = null;
        // The signer is resolved before the lock is taken, so a failed lookup throws without
        // touching Redis.
        CommonResponse<UserVO> userResp = userApi.queryUserByUserCode(saveEntity.getSupOperatorUserCode());
        if (!userResp.isSuccess()) {
            logger.error("查询签字人信息失败, {}", JSONObject.toJSONString(userResp));
            throw new BusinessException("查询签字人信息失败");
        }
        signUser = userResp.getData();
        try {
            jedis = jedisPool.getResource();
            // The lock result is not checked here; it only tells releaseLock whether to unlock,
            // and the push runs either way.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            //接口参数
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("billId", CommonUtils.createString(saveEntity.getId()));
            // The signer id comes from the user record found by supOperatorUserCode, while name,
            // phone and time come from the entity.
            paramMap.put("subsignatureUserId", signUser.getId().toString());
            paramMap.put("subsignatureUserName", saveEntity.getSupOperatorName());
            paramMap.put("subsignatureUserPhone", saveEntity.getSupOperatorPhone());
            paramMap.put("subsignatureDate", CommonUtils.createString(saveEntity.getSupOperateTime()));
            // acceptType is always sent as "1".
            paramMap.put("acceptType", CommonUtils.createString("1"));
            //附件信息
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(saveEntity.getId(), null, "subDutyMan", null);
            if (!fileResp.isSuccess()) {
                throw new BusinessException("查询文件信息失败！");
            }
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            List<AttachmentVO> fileList = fileResp.getData();
            Map<String, String> fileSourceTypeMap = new HashMap<>();
            List<Long> fileIds = new ArrayList<>();
            for (AttachmentVO attach : fileList) {
                // Every file is labeled "SubSignature" whatever its stored source type, so the
                // remote side files them all as signatures.
                fileSourceTypeMap.put(attach.getFileName(), "SubSignature");
                fileIds.add(attach.getId());
            }
            paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
            //文件信息处理
            if (CollectionUtils.isNotEmpty(fileList)) {
                Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                fileMap.keySet().stream().forEach(fileKey -> {
                    Map<String, InputStream> file = new HashMap<>(1);
                    file.put(fileKey, fileMap.get(fileKey));
                    files.put(fileKey, file);
                });
            }
            String url = BILL_ACCEPT_WITER_BACK_SERVER_URL;
            String systemId = saveEntity.getSystemId();
            logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", url, paramMap, systemId, files);
            CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url, paramMap, systemId, files);
            // Checks two levels: the transport response first, then its data parsed as the remote
            // side's own CommonResponse.
            if (!commonResponse.isSuccess()) {
                logger.error("发送请求推送结算单据id-{}-{}失败, {}", saveEntity.getId(), commonResponse.getMsg());
                throw new BusinessException("发送请求推送验收失败");
            } else {
                CommonResponse<String> billPushResp = JSONObject.parseObject(commonResponse.getData(), CommonResponse.class);
                if (!billPushResp.isSuccess()) {
                    logger.error("处理推送验收id-{}失败, {}", saveEntity.getId(), billPushResp.getMsg());
                    throw new BusinessException("推送验收失败，平台处理推送验失败");
                } else {
                    logger.error("处理推送验收id-{}成功, {}", saveEntity.getId(), billPushResp.getMsg());
                }
            }

        } catch (Exception e) {
            // Every failure, including the BusinessExceptions thrown above, is logged and rethrown
            // as one generic message.
            logger.error("验收单id-{}推送平台失败，", saveEntity.getId(), e);
            throw new BusinessException("操作失败，验收推送平台失败！");
        } finally {
            // Runs on success and on failure, so the connection is always returned and the lock is
            // freed if it was taken.
            releaseLock(jedis, locked, key, OPERATE);
        }
        logger.info("通知施工方验收单信息结束<<<<<<<<<<<<<<<<<<<<<<");
    }

    /**
     * 通知施工方验收单签字状态
     *
     * @param storeVO
     */
    @Override
    public OutRecordVO saveSignAcceptStatus(OutRecordVO storeVO) {
        // Signs an accept-type bill locally and pushes the signer data to the remote side under
        // the bill lock; the signed state is saved only when both response levels succeed.
        logger.info("开始通知施工方验收单信息>>>>>>>>>>>>>>>>>>>");
        //单据锁
        String key = BILL_TYPE + "::" + storeVO.getId().toString();
        Jedis jedis = null;
        boolean locked = false;
        // The bill is loaded before locking and must exist, because setSystemId is called on it
        // right away.
        OutRecordEntity saveEntity = super.selectById(storeVO.getId());
        // Overwrites the bill's systemId with the configured one, so the push below targets that
        // system and the saved row keeps it.
        saveEntity.setSystemId(systemId);
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // Without the lock nothing is changed; the BusinessException is caught below and
            // replaced by the generic failure message.
            if (!locked) {
                logger.error("单据id-{}签字加锁失败！", saveEntity.getId());
                throw new BusinessException("单据锁获取失败！");
            }
            // Signer fields are set before the push so that the push parameters can read them.
            saveEntity.setSignStatus(CheckSupplierSignStatusEnum.已签字.getCode());
            saveEntity.setSupOperateTime(new Date());
            saveEntity.setSupOperatorName(storeVO.getSupOperatorName());
            saveEntity.setSupOperatorPhone(storeVO.getSupOperatorPhone());
            saveEntity.setSupOperatorUserCode(storeVO.getSupOperatorUserCode());

            //接口参数
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("billId", CommonUtils.createString(saveEntity.getId()));
            // Signer id and phone come from the session user, while the name comes from the
            // request VO.
            paramMap.put("subsignatureUserId", CommonUtils.createString(sessionManager.getUserContext().getUserId()));
            paramMap.put("subsignatureUserName", CommonUtils.createString(saveEntity.getSupOperatorName()));
            paramMap.put("subsignatureUserPhone", CommonUtils.createString(sessionManager.getUserContext().getUserMobile()));
            paramMap.put("subsignatureDate", CommonUtils.createString(saveEntity.getSupOperateTime()));
            paramMap.put("acceptType", CommonUtils.createString("1"));
            //附件信息
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(saveEntity.getId(), null, "subDutyMan", null);
            if (!fileResp.isSuccess()) {
                throw new BusinessException("查询文件信息失败！");
            }
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            List<AttachmentVO> fileList = fileResp.getData();
            Map<String, String> fileSourceTypeMap = new HashMap<>();
            List<Long> fileIds = new ArrayList<>();
            for (AttachmentVO attach : fileList) {
                // All files are labeled "SubSignature" for the remote side.
                fileSourceTypeMap.put(attach.getFileName(), "SubSignature");
                fileIds.add(attach.getId());
            }
            paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
            //文件信息处理
            if (CollectionUtils.isNotEmpty(fileList)) {
                Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                fileMap.keySet().stream().forEach(fileKey -> {
                    Map<String, InputStream> file = new HashMap<>(1);
                    file.put(fileKey, fileMap.get(fileKey));
                    files.put(fileKey, file);
                });
            }
            String url = BILL_ACCEPT_WITER_BACK_SERVER_URL;
            String systemId = saveEntity.getSystemId();
            logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", url, paramMap, systemId, files);
            CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url, paramMap, systemId, files);
            // Transport failure and remote-side failure both throw, which skips the save below.
            if (!commonResponse.isSuccess()) {
                logger.error("发送请求推送结算单据id-{}-{}失败, {}", saveEntity.getId(), commonResponse.getMsg());
                throw new BusinessException("发送请求推送验收失败");
            } else {
                CommonResponse<String> billPushResp = JSONObject.parseObject(commonResponse.getData(), CommonResponse.class);
                if (!billPushResp.isSuccess()) {
                    logger.error("处理推送验收id-{}失败, {}", saveEntity.getId(), billPushResp.getMsg());
                    throw new BusinessException("推送验收失败，平台处理推送验失败");
                } else {
                    logger.error("处理推送验收id-{}成功, {}", saveEntity.getId(), billPushResp.getMsg());
                }
            }
            // Saved only after the remote side reports success, so a failed push leaves the stored
            // bill unsigned.
            super.saveOrUpdate(saveEntity, false);
        } catch (Exception e) {
            // Any failure, including failure to get the lock, ends as this generic
            // BusinessException.
            logger.error("验收单id-{}推送平台失败，", saveEntity.getId(), e);
            throw new BusinessException("操作失败，验收推送平台失败！");
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        logger.info("通知施工方验收单信息结束<<<<<<<<<<<<<<<<<<<<<<");
        // Returns the entity as signed in memory; this is reached only when no exception was
        // thrown.
        return BeanMapper.map(saveEntity, OutRecordVO.class);
    }

    /**
     * 更新领料出库单签字状态
     *
     * @param request
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // Callback from the remote side that writes its signature data and the uploaded signature
        // files onto the bill; it returns null on success or an error text.
        String authority = request.getHeader("authority");
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        //请求参数
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        String confirmState = request.getParameter("confirmState");

        // supOperateTime must be epoch milliseconds; a missing or non-numeric value throws before
        // anything is read or locked.
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));

        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);

        // The bill must exist; its fields are changed in memory before the lock is taken.
        OutRecordEntity outStoreEntity = super.selectById(billId);
        outStoreEntity.setSupOperateTime(supOperateTime);
        outStoreEntity.setSupOperatorName(supOperatorName);
        outStoreEntity.setSupOperatorPhone(supOperatorPhone);
        outStoreEntity.setSupOperatorUserCode(supOperatorUserCode);
        outStoreEntity.setConfirmState(confirmState);
        //单据锁
        String key = BILL_TYPE + "::" + outStoreEntity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            // Same bill key and owner value as the push methods, so this writeback and the pushes
            // for one bill exclude each other.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！", outStoreEntity.getId());
                // Failure is reported as a return message rather than an exception; locked stays
                // false, so finally only closes the connection.
                return "单据签字信息回写加锁失败";
            }

            //附件处理
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE, authority, outStoreEntity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }

            // The attachment list is replaced by the ids uploaded in this request.
            outStoreEntity.setAttachIds(attchIdsList);
            // Status 1 is written as a literal here, where other methods use the
            // CheckSupplierSignStatusEnum code.
            outStoreEntity.setSignStatus(1);
            super.saveOrUpdate(outStoreEntity, false);
        } catch (Exception e) {
            logger.error("单据id-{}签字信息回写异常，", outStoreEntity.getId(), e);
            // Errors are logged and turned into a message, so the caller gets text and no
            // exception.
            msg = "单据签字信息回写失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Unlocks only when this call acquired the lock, and always closes a non-null connection, even
     * if the unlock throws; the OPERATE parameter shadows the field of the same name.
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
     * 通知供应商中心出库单据
     *
     * @param entity
     */
    @Override
    public boolean pushBillToSupCenter(OutRecordEntity entity) {
        //领料类型为2的单据不推送
        if (null != entity.getClaimType() && 2 == entity.getClaimType()) {
            // Bills with claimType 2 are skipped and reported as not pushed; a null claimType is
            // pushed.
            return false;
        }
        boolean locked = false;
        boolean syncFlag = false;
        // The connection is taken before the try block, so if getResource throws there is nothing
        // to release.
        Jedis jedis = jedisPool.getResource();
        String key = BILL_TYPE + "::" + entity.getId().toString();
        // Sets the caller's entity systemId to the current tenant id; the change is visible to the
        // caller after return.
        entity.setSystemId(InvocationInfoProxy.getTenantid().toString());
        try {
            // A busy lock gives false with no push and no exception.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }
            Map<String, String> paramMap = new HashMap<>();
            // Details are mapped separately and set on the VO so that transData carries the full
            // bill with its lines.
            OutRecordVO supOutStoreVO = BeanMapper.map(entity, OutRecordVO.class);
            List<OutRecordSubVO> subVOS = BeanMapper.mapList(entity.getOutStoreSubList(), OutRecordSubVO.class);
            supOutStoreVO.setOutStoreSubList(subVOS);
            paramMap.put("transData", JSONObject.toJSONString(supOutStoreVO));
            //附件信息
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), BILL_TYPE, null, null);
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            if (fileResp.isSuccess()) {
                List<AttachmentVO> fileList = fileResp.getData();
                Map<String, String> fileSourceTypeMap = new HashMap<>();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach : fileList) {
                    fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                    fileIds.add(attach.getId());
                }
                paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
                //文件信息处理
                if (CollectionUtils.isNotEmpty(fileList)) {
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    fileMap.keySet().stream().forEach(fileKey -> {
                        Map<String, InputStream> file = new HashMap<>(1);
                        file.put(fileKey, fileMap.get(fileKey));
                        files.put(fileKey, file);
                    });
                }
            } else {
                logger.error("获取出库单据id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
                throw new BusinessException(fileResp.getMsg());
            }

            logger.info("向供应商-{}推送计量单据参数-{}", entity.getSubSupplierId(), JSONObject.toJSONString(paramMap));
            // The push goes to the configured systemId with transData, nameSourceTypeMapping and
            // the wrapped file streams.
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(PUSH_BILL_SERVER_URL, paramMap, systemId, files);
            // A transport failure is only logged and the method returns false; a rejection from
            // the remote side throws instead.
            if (syncReqResp.isSuccess()) {
                CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                if (!billPushResp.isSuccess()) {
                    logger.error("供方id-{}处理推送订单单据id-{}失败, {}", new Object[]{entity.getSubSupplierId(), entity.getId(), billPushResp.getMsg()});
                    throw new BusinessException(billPushResp.getMsg());
                } else {
                    // true is returned only when both the transport and the remote response
                    // succeed.
                    syncFlag = true;
                }
            } else {
                logger.error("发送请求推送订单单据id-{}给供方id-{}失败, {}", new Object[]{entity.getId(), entity.getSubSupplierId(), syncReqResp.getMsg()});
            }
        } catch (Exception e) {
            logger.error("推送出库单据id-{}给供方id-{} 异常，", new Object[]{entity.getId(), entity.getSubSupplierId(), e});
            // Every exception is rethrown as a BusinessException carrying the original message,
            // after the lock is released in finally.
            throw new BusinessException(e.getMessage());
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return syncFlag;
    }

    @Override
    public CommonResponse<String> updatePushBill(OutRecordEntity entity){
        // Resets the bill to unsigned and asks the remote system to delete its copy, returning the
        // remote response on success.
        boolean locked = false;
        Jedis jedis = null;
        String key = BILL_TYPE + "::" + entity.getId().toString();
        // The reset is written before locking and before notifying, so it stays in place even when
        // the lock or the notification fails.
        entity.setSignStatus(0);
        baseMapper.updateById(entity);
        logger.info("修改签字信息：{}", JSONObject.toJSONString(entity));
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                // A busy lock returns an error response instead of throwing.
                return CommonResponse.error("单据作废失败，单据锁获取失败!");
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("id", entity.getId().toString());
            paramMap.put("systemId", entity.getSystemId());
            logger.info("单据id-{}弃审，通知供方-{}单据作废!", entity.getSubSupplierId(), entity.getId());
            // Sends the bill id and the entity's systemId as a JSON POST body to the configured
            // systemId.
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithThirdSystem(DELPUSH_BILL_SERVER_URL,  RequestMethod.POST, JSONObject.toJSONString(paramMap),systemId);
            if (!syncReqResp.isSuccess()) {
                logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", new Object[]{entity.getSubSupplierId(), entity.getId(), syncReqResp.getMsg()});
                throw new BusinessException(syncReqResp.getMsg());
            } else {
                CommonResponse<String> supHandleResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                if (!supHandleResp.isSuccess()) {
                    logger.error("供方-{}处理作废单据id-{}作废失败, {}", new Object[]{entity.getSubSupplierId(), entity.getId(), supHandleResp.getMsg()});
                    throw new BusinessException(supHandleResp.getMsg());
                } else {
                    // Returns the remote side's own parsed response, not the transport wrapper.
                    return supHandleResp;
                }
               }
        } catch (Exception e) {
            logger.error("通知供方单据id-{}作废异常，", entity.getId(), e);
            // Any exception, including the BusinessExceptions above, ends as this generic message.
            throw new BusinessException("推送主系统异常!");
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    @Override
    public IPage<RecordReturnVO> queryContractList(Integer pageNumber, Integer pageSize, String condition, String searchObject, String searchText) {
        // Manual paging: it counts first and fetches rows only when the count is non-zero.
        IPage<RecordReturnVO> page = new Page<>();
        List<RecordReturnVO> voList = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        // condition is an optional JSON object; only its projectId key is used as a filter.
        if(StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
            if (_con.containsKey("projectId")) {
                String projectId = _con.getString("projectId");
                params.put("projectId", projectId);
            }
        }
        page.setCurrent(pageNumber);
        page.setSize(pageSize);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        // Results are limited to the current tenant.
        params.put("tenantId", InvocationInfoProxy.getTenantid());

        // A null or zero count returns an empty page without running the list query.
        Long total = this.mapper.countContract(params);
        if (null != total && 0!= total) {
            // Zero-based row offset, for example page 3 of size 20 gives 40; a page below 1 is
            // treated as page 1 and gives 0.
            long startLine = (page.getCurrent() < 1 ? 0 : page.getCurrent() - 1) * page.getSize();
            params.put("startLine", startLine);
            params.put("pageSize", page.getSize());
            voList = this.mapper.queryContractList(params);
            page.setTotal(total);
            page.setRecords(voList);
            return page;
        }
        page.setTotal(0);
        page.setRecords(voList);
        return page;
    }

    @Override
    public IPage<RecordReturnVO> queryProjectList(Integer pageNumber, Integer pageSize, String condition, String searchObject, String searchText) {
        // Same paging as queryContractList, filtered by an optional orgId from condition; no
        // tenant filter is added here.
        IPage<RecordReturnVO> page = new Page<>();
        List<RecordReturnVO> voList = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        if(StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
            if (_con.containsKey("orgId")) {
                String orgId = _con.getString("orgId");
                params.put("orgId", orgId);
            }
        }
        page.setCurrent(pageNumber);
        page.setSize(pageSize);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        // A null or zero count skips the list query and yields an empty page.
        Long total = this.mapper.countProject(params);
        if (null != total && 0!= total) {
            // Offset works as in queryContractList: (page - 1) * size, with a floor of 0.
            long startLine = (page.getCurrent() < 1 ? 0 : page.getCurrent() - 1) * page.getSize();
            params.put("startLine", startLine);
            params.put("pageSize", page.getSize());
            voList = this.mapper.queryProjectList(params);
            page.setTotal(total);
            page.setRecords(voList);
            return page;
        }
        page.setTotal(0);
        page.setRecords(voList);
        return page;
    }

    @Override
    public String intoOutNum(PickReturnEntity entity, boolean flag) {
        // Rewrites quantities on the out-record detail rows referenced by a pick return, using
        // each return detail's surplus and return numbers.
        List<PickReturnDetailEntity> pickReturnDetailList = entity.getPickReturnDetailList();
        // Indexes return details by the detail row id they reference; two return details with the
        // same inOutId make Collectors.toMap throw IllegalStateException.
        Map<Long, PickReturnDetailEntity> inOutIdMap = pickReturnDetailList.stream().collect(Collectors.toMap(e -> e.getInOutId(), e -> e));
        List<Long> inOutIds = pickReturnDetailList.stream().map(e -> e.getInOutId()).collect(Collectors.toList());
        QueryWrapper<OutRecordSubEntity> queryParam = new QueryWrapper<>();
        // Loads only the detail rows whose ids are referenced, so each loaded row has a matching
        // return detail.
        queryParam.in("id", inOutIds);
        List<OutRecordSubEntity> list = subService.list(queryParam);
        for (OutRecordSubEntity recordSub : list) {
            PickReturnDetailEntity detail = inOutIdMap.get(recordSub.getId());
            BigDecimal surplusNum = detail.getSurplusNum();
            BigDecimal returnNum = detail.getReturnNum();
            // With flag set, num becomes surplus minus return, for example 10 - 3 = 7, and
            // storeNum becomes 7 as well, except for rows marked "del", which keep storeNum at the
            // surplus of 10.
            if(flag){
                recordSub.setNum(ComputeUtil.safeSub(surplusNum, returnNum));
                if(!"del".equals(detail.getRowState())){
                    recordSub.setStoreNum(ComputeUtil.safeSub(surplusNum, returnNum));
                }else{
                    recordSub.setStoreNum(surplusNum);
                }
            }else{
                // Without flag only storeNum is reset to the surplus and num is left as it is.
                recordSub.setStoreNum(surplusNum);
            }
        }
        // All changed rows are saved in one batch; the method always returns null.
        subService.saveOrUpdateBatch(list);
        return null;
    }


    @Override
    public List<OutRecordSubEntity> getNewSurplusNum(List<OutRecordSubVO> vos) {
        // An empty input returns an empty list without querying.
        if(CollectionUtils.isEmpty(vos)){
            return new ArrayList<>();
        }
        QueryWrapper<OutRecordSubEntity> qw = new QueryWrapper<>();
        // Builds one AND group holding an OR of (out_store_id, brand_id, material_id) triples, one
        // per VO.
        qw.and(
                (q ) -> { for(OutRecordSubVO f:vos){q.or(iq->iq.eq("out_store_id",f.getOutStoreId()).eq("brand_id",f.getBrandId()).eq("material_id",f.getMaterialId()));} }
        );
        List<OutRecordSubEntity> detailList = subService.list(qw);
        // No matching detail rows gives an empty list, so the return query below never runs with
        // an empty OR group.
        if(CollectionUtils.isEmpty(detailList)){
            return new ArrayList<>();
        }
        // Finds the return details for the same triples, where the out bill id is in
        // outstore_bill_id.
        QueryWrapper<RecordReturnDetailEntity> ew = new QueryWrapper<>();
        ew.and(
                (q ) -> { for(OutRecordSubEntity f:detailList){q.or(iq->iq.eq("outstore_bill_id",f.getOutStoreId()).eq("brand_id",f.getBrandId()).eq("material_id",f.getMaterialId()));} }
        );
        List<RecordReturnDetailEntity> returnList = returnDetailService.list(ew);
        // Sums returnNum per key outStoreId@materialId@brandId; returns of 2 and 3 for one key
        // give 5.
        Map<String, BigDecimal> returnMap = returnList.stream().collect(Collectors.groupingBy(k->k.getOutstoreBillId()+"@"+k.getMaterialId()+"@"+k.getBrandId()
                ,Collectors.collectingAndThen(Collectors.toList(),m->m.stream().map(a->a.getReturnNum()).reduce(BigDecimal.ZERO,BigDecimal::add))));

        // Detail rows with returns have num reduced by that sum, for example 10 - 5 = 5; rows
        // without returns keep their num.
        for (OutRecordSubEntity vo : detailList) {
            String key = vo.getOutStoreId()+"@"+vo.getMaterialId()+"@"+vo.getBrandId();
            if(returnMap.containsKey(key)){
                vo.setNum(ComputeUtil.safeSub(vo.getNum(),returnMap.get(key)));
            }
        }
        return detailList;
    }
}
