/*
 * Manages change bills for subcontract contacts (linkers). It drafts a change from the current
 * linker, loads saved changes and flags the fields that differ from the linker, and builds a
 * before/after comparison. It also takes change bills sent by another system as request parameters
 * and pushes rejected bills back under a Redis lock. The linker's change status is the shared
 * state: syncBill and saveOrUpdate refuse new bills while it equals SupLinkerEnum.变更中, and
 * pushStatus resets it to SupLinkerEnum.未变更 before pushing.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.common.utils.PushSupUtil;
import com.lorlalio.business.zdssupplier.cons.enums.SupLinkerEnum;
import com.lorlalio.business.zdssupplier.cons.enums.SupStatusEnum;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerChangeEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerChangeService;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerService;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerChangeVO;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerVO;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerChangeEntity;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.LinkerChangeMapper;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerChangeService;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerService;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerChangeVO;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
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
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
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

@Service("linkerChangeService")
public class LinkerChangeServiceImpl  extends BaseServiceImpl<LinkerChangeMapper, LinkerChangeEntity> implements ILinkerChangeService {

    /**
     * Used as the prefix of the Redis lock key and as the lock value, so releaseLock can match the
     * value it set in tryLock.
     */
    private final String OPERATE="linkerChangeBill";
    private final String FILE_TYPE="EJCBT202403000017";
    /**
     * Serves two roles: the attachment type for the legal person file in syncBill, and the marker
     * that changeField adds for that file.
     */
    private final String LEGAL_FILE_BILL_TYPE="legalPersonFile";
    /**
     * Attachment type passed to uploadFileFormNet for the agency file in syncBill.
     */
    private final String AGENT_FILE_BILL_TYPE="agentFile";

    /**
     * Relative path handed to the push service; the supplier id chosen in pushBill picks which
     * linked system receives it.
     */
    private final String BILL_PUSH_PM_SERVER_URL="/ejc-zdssupbusiness-web/openapi/linkerChange/syncBill";

    /**
     * Bill code rule key; saveOrUpdate passes it to billCodeApi when a change bill is new.
     */
    private static final String BILL_CODE = "ZDS_SUB_LINKER_CHANGE";


    @Value("${file.batchdownflow}")
    private String batchdownflow;


    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private ILinkerService linkerService;
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IAttachmentApi attachmentRefApi;
    @Autowired
    private PushSupUtil pushSupUtil;
    @Autowired
    private IMatLinkerService mapService;
    @Autowired
    private IMatLinkerChangeService matLinkerChangeService;

    @Override
    public LinkerChangeVO addConvertById(Long linkerId) {
        LinkerEntity linkerEntity = linkerService.selectById(linkerId);
        if (SupLinkerEnum.变更中.getCode().equals(linkerEntity.getChangeStatus())) {
            return this.queryDetail(linkerEntity.getChangeId());
        }
        LinkerChangeVO changeVO= BeanMapper.map(linkerEntity,LinkerChangeVO.class);
        changeVO.setChangeVersion(changeVO.getChangeVersion()+1);
        changeVO.setBillState(null);
        changeVO.setLinkerId(linkerId);
        changeVO.setCreateUserCode(null);
        changeVO.setCreateTime(null);
        changeVO.setUpdateUserCode(null);
        changeVO.setUpdateTime(null);
        // A null id makes saveOrUpdate treat the draft as new, which generates a bill code and a
        // fresh id.
        changeVO.setId(null);
        changeVO.setSourceType(SupStatusEnum.项目.getCode());

        changeVO.setBeforeAgencyFileId(linkerEntity.getAgencyFileId());
        changeVO.setAgencyFileId(null);
        changeVO.setAgencyFileName(null);
        changeVO.setBeforeAgencyFileName(linkerEntity.getAgencyFileName());

        changeVO.setBeforeCertifyFileId(linkerEntity.getCertifyFileId());
        changeVO.setBeforeCertifyFileName(linkerEntity.getCertifyFileName());
        changeVO.setCertifyFileId(null);
        changeVO.setCertifyFileName(null);
        changeVO.setBeforePersonFileId(linkerEntity.getLegalPersonFileId());
        changeVO.setBeforePersonFileName(linkerEntity.getLegalPersonFileName());
        changeVO.setLegalPersonFileId(null);
        changeVO.setLegalPersonFileName(null);
        return changeVO;
    }

    @Override
    public LinkerChangeVO queryDetail(Long changeId){
        LinkerChangeEntity matLinkerChangeEntity = super.selectById(changeId);
        LinkerChangeVO changeVO=BeanMapper.map(matLinkerChangeEntity, LinkerChangeVO.class);
        this.changeField(changeVO);
        return changeVO;
    }

    /**
     * Builds the list of field names whose values in the change differ from the linker, and stores
     * the list on the VO. Some checks read the raw entity and others read resultData, the same
     * entity mapped into the VO type.
     */
    public void changeField(LinkerChangeVO changeVO){
        List<String> changeField = new ArrayList<>();
        LinkerEntity matLinkerEntity=linkerService.selectById(changeVO.getLinkerId());
        LinkerChangeVO resultData=BeanMapper.map(matLinkerEntity, LinkerChangeVO.class);

        // String.valueOf turns null into the text "null", so two nulls count as equal while null
        // against a value counts as a change.
        if (!StringUtils.equals(String.valueOf(matLinkerEntity.getIdCardType()),String.valueOf(changeVO.getIdCardType()))){
            changeField.add("idCardType");
        }
        if (!StringUtils.equals(matLinkerEntity.getIdCardId(),changeVO.getIdCardId())){
            changeField.add("idCardId");
        }
        if (!StringUtils.equals(resultData.getMobileLinkPhone(),changeVO.getMobileLinkPhone())){
            changeField.add("mobileLinkPhone");
        }
        if (!StringUtils.equals(resultData.getElectronicMail(),changeVO.getElectronicMail())){
            changeField.add("electronicMail");
        }
        if (!StringUtils.equals(resultData.getAddress(),changeVO.getAddress())){
            changeField.add("address");
        }
        // When the user type changes, the files for the new type are always flagged. For example,
        // a change from 2 to 1 adds userType and legalPersonFile. For any other new type,
        // agencyFile is added, and certifyFile is added only if the linker already holds a certify
        // file.
        if (!StringUtils.equals(String.valueOf(resultData.getUserType()),String.valueOf(changeVO.getUserType()))){
            changeField.add("userType");
            if (Integer.valueOf(1).equals(changeVO.getUserType())){
                changeField.add(LEGAL_FILE_BILL_TYPE);
            }else {
                changeField.add("agencyFile");
                if (null != resultData.getCertifyFileId()){
                    changeField.add("certifyFile");
                }
            }
        }else {
            if (Integer.valueOf(1).equals(changeVO.getUserType())){
                if (null != changeVO.getLegalPersonFileId()){
                    changeField.add(LEGAL_FILE_BILL_TYPE);
                }
            }else {
                if (null != changeVO.getAgencyFileId()){
                    changeField.add("agencyFile");
                }
                if (null != changeVO.getCertifyFileId()){
                    changeField.add("certifyFile");
                }
            }
        }

        // The linker name is compared with plain equals, so a null linker name throws
        // NullPointerException. A mismatch flags three related markers at once.
        if (!matLinkerEntity.getName().equals(changeVO.getUserName())){
            changeField.add("name");
            changeField.add("userName");
            changeField.add("beforeName");
        }
        if (!StringUtils.equals(String.valueOf(resultData.getLinkerStatus()),String.valueOf(changeVO.getLinkerStatus()))){
            changeField.add("linkerStatus");
        }

        changeVO.setChangeField(changeField);
    }

    @Override
    public JSONObject contrast(Long linkerId, Long changeId,String flagType) {
        if("sub".equals(flagType)){
            JSONObject js = new JSONObject();
            LinkerChangeVO changeVO = this.queryDetail(changeId);
            js.put("LinkerChangeVO",changeVO);
            QueryWrapper<LinkerEntity> queryWrapper = new QueryWrapper<>();
            // A committed or passed bill is compared with the linker row saved for its version.
            // For example, changeVersion 4 selects the row with main_linker_id equal to linkerId
            // and change_version 4. Any other state compares against the live linker row.
            if (BillStateEnum.PASSED_STATE.getBillStateCode().equals(changeVO.getBillState()) || BillStateEnum.COMMITED_STATE.getBillStateCode().equals(changeVO.getBillState())){
                queryWrapper.eq("change_version",changeVO.getChangeVersion());
                queryWrapper.eq("main_linker_id",linkerId);
            }else {
                queryWrapper.eq("id",linkerId);
            }

            List<LinkerEntity> list = linkerService.list(queryWrapper);
            // Only the first match is used, and an empty result throws IndexOutOfBoundsException.
            LinkerEntity supplierEntity = list.get(0);
            LinkerVO vo = BeanMapper.map(supplierEntity, LinkerVO.class);
            js.put("LinkerVO",vo);
            return js;
        }
        JSONObject js = new JSONObject();
        // This branch maps the material change directly, without queryDetail, so no changeField
        // list is attached.
        MatLinkerChangeEntity matLinkerChangeEntity = matLinkerChangeService.selectById(changeId);
        MatLinkerChangeVO matLinkerChangeVO = BeanMapper.map(matLinkerChangeEntity, MatLinkerChangeVO.class);

        js.put("LinkerChangeVO",matLinkerChangeVO);
        QueryWrapper<MatLinkerEntity> queryWrapper = new QueryWrapper<>();
        if (BillStateEnum.PASSED_STATE.getBillStateCode().equals(matLinkerChangeVO.getBillState()) || BillStateEnum.COMMITED_STATE.getBillStateCode().equals(matLinkerChangeVO.getBillState())){
            queryWrapper.eq("change_version",matLinkerChangeVO.getChangeVersion());
            queryWrapper.eq("main_linker_id",linkerId);
        }else {
            queryWrapper.eq("id",linkerId);
        }
        List<MatLinkerEntity> list = mapService.list(queryWrapper);
        MatLinkerEntity supplierEntity = list.get(0);
        MatLinkerVO matLinkerVO = BeanMapper.map(supplierEntity, MatLinkerVO.class);
        js.put("LinkerVO",matLinkerVO);
        return js;
    }
    @Override
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        String transData = request.getParameter("transData");
        String fileListStr = request.getParameter("fileList");
        List<AttachmentVO> fileList = JSONObject.parseObject(fileListStr, new TypeReference<List<AttachmentVO>>() {},new Feature[0]);
        logger.info("接收到数据transData：{}，fileList：{}",transData,fileList);
        if (StringUtils.isBlank(transData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        LinkerChangeEntity entity = JSONObject.parseObject(transData, LinkerChangeEntity.class);
        Long linkerId = entity.getLinkerId();
        // The new id is produced before the uploads because uploadFileFormNet ties each copied
        // file to entity.getId().
        long id = IdWorker.getId();
        LinkerEntity linker = linkerService.selectById(entity.getLinkerId());
        if(null != linker.getChangeStatus() && SupLinkerEnum.变更中.getCode().equals(linker.getChangeStatus())){
            return CommonResponse.error("当前联系人正在变更中，请稍后重试！");
        }
        //记录来源id
        entity.setSourceId(entity.getId());
        // The sender's id must be copied into sourceId first; this line overwrites it.
        entity.setId(id);

        // Only the files matching the user type are copied: type 1 copies the legal person file,
        // and any other type copies the agency and certify files. Each incoming id is parsed with
        // Long.valueOf, so a non-numeric id throws NumberFormatException. The returned local file
        // id replaces the incoming one.
        if (Integer.valueOf(1).equals(entity.getUserType())) {
            if (StringUtils.isNotBlank(entity.getLegalPersonFileId())) {
                Long fileId = pushSupUtil.uploadFileFormNet(SupLinkerEnum.分包联系人变更单据类型.getValue(), entity.getId(), LEGAL_FILE_BILL_TYPE, Long.valueOf(entity.getLegalPersonFileId()));
                entity.setLegalPersonFileId(fileId.toString());
            }
        } else {
            if (StringUtils.isNotBlank(entity.getAgencyFileId())) {
                Long fileId = pushSupUtil.uploadFileFormNet(SupLinkerEnum.分包联系人变更单据类型.getValue(), entity.getId(), AGENT_FILE_BILL_TYPE, Long.valueOf(entity.getAgencyFileId()));
                entity.setAgencyFileId(fileId.toString());
            }
            if (StringUtils.isNotBlank(entity.getCertifyFileId())) {
                Long fileId = pushSupUtil.uploadFileFormNet(SupLinkerEnum.分包联系人变更单据类型.getValue(), entity.getId(), "certify", Long.valueOf(entity.getCertifyFileId()));
                entity.setCertifyFileId(fileId.toString());
            }
        }
        //存储之前的附件id

        LinkerEntity dbLinker = linkerService.selectById(linkerId);
        // The before ids come from the linker as stored here, not from the received bill.
        entity.setBeforeAgencyFileId(dbLinker.getAgencyFileId());
        entity.setBeforeCertifyFileId(dbLinker.getCertifyFileId());
        entity.setBeforePersonFileId(dbLinker.getLegalPersonFileId());
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        // The bill waits for first review on the receiving side, and its tenant is taken from the
        // current invocation context.
        entity.setReceiveStatus(SupLinkerEnum.初审待确认.getCode());//供方待初审
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        // The received version and user codes are dropped so that they are not written with the
        // local record.
        entity.setVersion(null);
        entity.setCreateUserCode(null);
        entity.setUpdateUserCode(null);
        logger.info("分包联系人转换保存单据: {}", JSONObject.toJSONString(entity));
        super.saveOrUpdate(entity, false);
        return CommonResponse.success("单据同步成功！");
    }
    @Override
    public CommonResponse<LinkerChangeVO> pushStatus(Long id) {
        LinkerChangeEntity entity = super.selectById(id);
        linkerService.upLinkerChangeStatus(entity.getLinkerId(),SupLinkerEnum.未变更.getCode(),null);
        entity.setReceiveStatus(SupLinkerEnum.已驳回供方.getCode());
        String s = this.pushBill(entity);
        if(StringUtils.isNotBlank(s)) {
            throw new BusinessException(s);
        }
        super.saveOrUpdate(entity, false);
        LinkerChangeVO vo = BeanMapper.map(entity,LinkerChangeVO.class);
        return CommonResponse.success("驳回成功！",vo);
    }

    @Override
    public CommonResponse<LinkerChangeVO> saveOrUpdate(LinkerChangeVO saveOrUpdateVO){

        LinkerChangeEntity entity = BeanMapper.map(saveOrUpdateVO, LinkerChangeEntity.class);

        // Both null and 0 mean a new bill. Only new bills get a bill code and id and go through
        // the change-status check; updates skip all three.
        if (entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,InvocationInfoProxy.getTenantid(),saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                // A failed code generation aborts the save with an exception rather than storing a
                // bill without a code.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
            entity.setId(IdWorker.getId());
            LinkerEntity linker = linkerService.selectById(entity.getLinkerId());
            // The bill code has already been generated at this point, so a refusal here still
            // consumes a code.
            if(null != linker.getChangeStatus() && SupLinkerEnum.变更中.getCode().equals(linker.getChangeStatus())){
                return CommonResponse.error("当前联系人正在变更中，请稍后重试！");
            }
        }
        super.saveOrUpdate(entity,false);
        LinkerChangeVO changeVO=this.queryDetail(entity.getId());
        return CommonResponse.success("保存或修改单据成功！",changeVO);
    }

    @Override
    public String pushBill(LinkerChangeEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // For example, id 42 gives the key "linkerChangeBill::42::sup", so concurrent pushes of
        // the same bill are blocked.
        String key = OPERATE+"::"+entity.getId().toString()+"::sup";
        try {
            jedis = jedisPool.getResource();
            // Returns at once if another holder owns the key; the finally block still closes the
            // connection.
            locked = RedisTool.tryLock(jedis,key, OPERATE,600);
            if (!locked) {
                return "分包联系人变更推送供应链平台失败，加锁失败！";
            }
            Map<String, String> params = new HashMap<>();
            params.put("transData", JSONObject.toJSONString(entity));
            logger.info("分包联系人变更推送供应链平台: url-{}, 分包联系人变更：{}",BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(entity));
            // The supplier id picks the target system. A null supplier id throws inside the try
            // and is reported as a failure message.
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_PUSH_PM_SERVER_URL, params,entity.getSupplierId().toString(), null);

            logger.error("分包联系人变更推送供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
            if (!writeBackResp.isSuccess()) {
                logger.error("分包联系人变更id-{}推送供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                return "分包联系人变更推送供应链平台失败";
            }
            //对接返回的报文结果
            String operateRespStr = writeBackResp.getData();
            // The data returned by the transport is itself a serialized CommonResponse holding the
            // other system's processing result.
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if(operateResp.isSuccess()){
                // msg is still null here, which callers read as success.
                return msg;
            }
            logger.error("分包联系人变更id-{}推送供应链，平台处理失败，{}", entity.getId(), operateResp.getMsg());
            return "分包联系人变更推送供应链平台失败";
        } catch (Exception e) {
            logger.error("分包联系人变更id-{}推送供应链平台失败，", entity.getId(), e);
            msg = "操作失败，分包联系人变更推送供应链平台失败！";
            return msg;
        } finally {
            // Runs on every return path and on exceptions, so the lock is freed and the connection
            // closed.
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    /**
     * The lock is released only when this call acquired it, so a lock held by another caller is
     * left alone. The connection is closed in a finally block, so it is closed even if the unlock
     * fails.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE){
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if(null!=jedis){
                jedis.close();
            }
        }
    }
}
