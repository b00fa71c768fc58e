/*
 * Keeps linker change bills for subcontract linkers: a bill is built from the current linker
 * record, saved, compared field by field against that record, and pushed to or received from the
 * supply chain platform. addConvertById drafts a new bill, saveOrUpdate stores it and marks the
 * linker as in change through ILinkerService, and queryDetail reloads it with changeField filling
 * the list of changed fields. syncBill stores a bill received from the other side, and pushBill
 * sends one out under a Redis lock that releaseLock frees. contrast returns a bill beside its
 * linker snapshot, for subcontract linkers or for material linkers.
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

/**
 * Service bean registered as "linkerChangeService"; the base class supplies selectById and the
 * boolean-flag saveOrUpdate used to read and write LinkerChangeEntity rows.
 */
@Service("linkerChangeService")
public class LinkerChangeServiceImpl extends BaseServiceImpl<LinkerChangeMapper, LinkerChangeEntity> implements ILinkerChangeService {

    /**
     * Used both as the prefix of the Redis lock key and as the value stored under that lock, so
     * the same string must be passed when releasing.
     */
    private final String OPERATE = "linkerChangeBill";
    private final String FILE_TYPE = "EJCBT202403000017";
    private final String LEGAL_FILE_BILL_TYPE = "legalPersonFile"; // 法人授权委托书，附件按钮属性名
    private final String AGENT_FILE_BILL_TYPE = "agentFile"; // 经办人授权委托书，附件按钮属性名
    /**
     * Relative path handed to the data push service in pushBill; the push service resolves it
     * against the target supplier's link system.
     */
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/linkerChange/syncBill";
    /**
     * Rule code passed to the bill code API when a new bill is first saved.
     */
    private final static String BILL_CODE = "ZDS_SUB_LINKER_CHANGE";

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
    private IMatLinkerService mapService;    // 物资联系人

    @Autowired
    private IMatLinkerChangeService matLinkerChangeService;   // 物资联系人变更


    @Override
    public LinkerChangeVO addConvertById(Long linkerId) {
        LinkerEntity linkerEntity = linkerService.selectById(linkerId);
        // A linker already in change has an open bill, so its id in changeId is reloaded instead
        // of drafting a second bill.
        if (SupLinkerEnum.变更中.getCode().equals(linkerEntity.getChangeStatus())) {
            // 变更中，跳转到详情
            return queryDetail(linkerEntity.getChangeId());
        }
        // The linker's fields are copied over as the starting values of the draft.
        LinkerChangeVO changeVO = BeanMapper.map(linkerEntity, LinkerChangeVO.class);
        // The draft carries the next version, e.g. a linker at version 3 gives a bill at version
        // 4; contrast later uses this number to find the matching linker snapshot.
        changeVO.setChangeVersion(changeVO.getChangeVersion() + 1);
        // Clearing the id, state and audit fields makes the later save insert a new bill instead
        // of overwriting the linker's own row.
        changeVO.setBillState(null);
        changeVO.setLinkerId(linkerId);
        changeVO.setCreateUserCode(null);
        changeVO.setCreateTime(null);
        changeVO.setUpdateUserCode(null);
        changeVO.setUpdateTime(null);
        changeVO.setId(null);
        changeVO.setSourceType(SupStatusEnum.项目.getCode());
        // Each current attachment moves into its before* field and the current one is blanked, so
        // the user must upload new files and changeField can tell which were replaced.
        changeVO.setBeforeAgencyFileId(linkerEntity.getAgencyFileId());
        // 变更后的文件设置为空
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
    public LinkerChangeVO queryDetail(Long changeId) {
        // Loads the stored bill and attaches its list of changed fields; changeField needs the
        // bill's linkerId to be set.
        LinkerChangeEntity matLinkerChangeEntity = super.selectById(changeId);
        LinkerChangeVO changeVO = BeanMapper.map(matLinkerChangeEntity, LinkerChangeVO.class);
        changeField(changeVO);
        return changeVO;
    }


    /**
     * Compares the bill with the linker it belongs to and stores the names of differing fields on
     * the VO, for the page to highlight.
     */
    public void changeField(LinkerChangeVO changeVO){
        List<String> changeField = new ArrayList<>();
        LinkerEntity matLinkerEntity = linkerService.selectById(changeVO.getLinkerId());
        // Mapping the linker into the same VO type lets both sides be read with the same getters.
        LinkerChangeVO resultData = BeanMapper.map(matLinkerEntity, LinkerChangeVO.class);
        if(!StringUtils.equals(resultData.getMobileLinkPhone(),changeVO.getMobileLinkPhone())){
            changeField.add("mobileLinkPhone");
        }
        if(!StringUtils.equals(resultData.getElectronicMail(),changeVO.getElectronicMail())){
            changeField.add("electronicMail");
        }
        if(!StringUtils.equals(resultData.getAddress(),changeVO.getAddress())){
            changeField.add("address");
        }
        // Both sides go through String.valueOf, so two null user types compare equal as "null" and
        // no NPE is thrown.
        if (!StringUtils.equals(String.valueOf(resultData.getUserType()), String.valueOf(changeVO.getUserType()))) {
            // When the user type changes, the files of the new type are always flagged: type 1
            // flags legalPersonFile; any other type flags agencyFile, plus certifyFile only when
            // the linker already had one. E.g. stored type 2, bill type 1 gives ["userType",
            // "legalPersonFile"].
            changeField.add("userType");
            if (Integer.valueOf(1).equals(changeVO.getUserType())) {
                changeField.add(LEGAL_FILE_BILL_TYPE);
            }else {
                changeField.add("agencyFile");
                if (null != resultData.getCertifyFileId()) {
                    changeField.add("certifyFile");
                }
            }
        }else {
            // With an unchanged user type, a file is flagged only when the bill holds a new file
            // id, since addConvertById cleared them all.
            if(Integer.valueOf(1).equals(changeVO.getUserType())){
                if (null != changeVO.getLegalPersonFileId()) {
                    changeField.add(LEGAL_FILE_BILL_TYPE);
                }
            }else{
                if (null != changeVO.getAgencyFileId()) {
                    changeField.add("agencyFile");
                }
                if (null != changeVO.getCertifyFileId()) {
                    changeField.add("certifyFile");
                }
            }
        }
        // The linker's name is compared against the bill's userName; a difference flags all three
        // name keys the page may use.
        if(!matLinkerEntity.getName().equals(changeVO.getUserName())){
            changeField.add("name");
            changeField.add("userName");
            changeField.add("beforeName");
        }
        if (!String.valueOf(resultData.getLinkerStatus()).equals(String.valueOf(changeVO.getLinkerStatus()))) {
            changeField.add("linkerStatus");
        }

        changeVO.setChangeField(changeField);

    }



    /**
     *
     * @param linkerId
     * 联系人id
     * @param changeId
     * 联系人变更单id
     * @param flagType
     *  sub 分包联系人
     * @return
     */
    @Override
    public JSONObject contrast(Long linkerId, Long changeId, String flagType) {
        // "sub" reads subcontract bills and linkers; any other value reads the material bill and
        // linker tables through the material services.
        if ("sub".equals(flagType)) {
            JSONObject js = new JSONObject();
            LinkerChangeVO LinkerChangeVO1 = queryDetail(changeId);
            js.put("LinkerChangeVO", LinkerChangeVO1);
            QueryWrapper<LinkerEntity> queryWrapper = new QueryWrapper<>();
            // A passed or committed bill is paired with the linker snapshot row stored under
            // main_linker_id at the bill's version; any other state is paired with the live linker
            // row by id.
            if (BillStateEnum.PASSED_STATE.getBillStateCode().equals(LinkerChangeVO1.getBillState()) ||
                    BillStateEnum.COMMITED_STATE.getBillStateCode().equals(LinkerChangeVO1.getBillState())) {
                queryWrapper.eq("change_version", LinkerChangeVO1.getChangeVersion());
                queryWrapper.eq("main_linker_id", linkerId);
            } else {
                queryWrapper.eq("id", linkerId);
            }
            // Only the first match is used; an empty result makes get(0) throw
            // IndexOutOfBoundsException.
            List<LinkerEntity> list = linkerService.list(queryWrapper);
            LinkerEntity supplierEntity = list.get(0);
            LinkerVO vo = BeanMapper.map(supplierEntity, LinkerVO.class);
            js.put("LinkerVO", vo);
            return js;
        } else {
            // Same lookup as the "sub" branch, but against material linker tables; the JSON keys
            // are identical, so callers read both shapes the same way.
            JSONObject js = new JSONObject();
            MatLinkerChangeEntity matLinkerChangeEntity = matLinkerChangeService.selectById(changeId);
            MatLinkerChangeVO matLinkerChangeVO = BeanMapper.map(matLinkerChangeEntity, MatLinkerChangeVO.class);
            js.put("LinkerChangeVO", matLinkerChangeVO);
            QueryWrapper<MatLinkerEntity> queryWrapper = new QueryWrapper();
            if (BillStateEnum.PASSED_STATE.getBillStateCode().equals(matLinkerChangeVO.getBillState()) ||
                    BillStateEnum.COMMITED_STATE.getBillStateCode().equals(matLinkerChangeVO.getBillState())) {
                queryWrapper.eq("change_version", matLinkerChangeVO.getChangeVersion());
                queryWrapper.eq("main_linker_id", linkerId);
            } else {
                queryWrapper.eq("id", linkerId);
            }
            List<MatLinkerEntity> list = mapService.list(queryWrapper);
            MatLinkerEntity supplierEntity = list.get(0);
            MatLinkerVO matLinkerVO = BeanMapper.map(supplierEntity, MatLinkerVO.class);
            js.put("LinkerVO", matLinkerVO);
            return js;
        }
    }

    @Override
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        // 处理单据
        String transData = request.getParameter("transData");
        // 处理文件
        String fileListStr = request.getParameter("fileList");
        // The file list is parsed from the request here but is only written to the log.
        List<AttachmentVO> fileList = JSONObject.parseObject(fileListStr, new TypeReference<List<AttachmentVO>>() {}, new Feature[0]);
        logger.info("接收到数据transData：{}，fileList：{}", transData, fileList);

        if(StringUtils.isBlank(transData)){
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        LinkerChangeEntity entity = JSONObject.parseObject(transData, LinkerChangeEntity.class);
        Long linkerId = entity.getLinkerId();
        // The new bill id is generated before the status check because linkerChangeStatus receives
        // it along with the linker id.
        long id = IdWorker.getId();
        boolean b = linkerService.linkerChangeStatus(linkerId, id);
        // A true result means the linker is already in change, so nothing is saved.
        if (b) {
            return CommonResponse.error("该联系人正在变更中，请稍后再试！");
        }
        // The sender's bill id is kept as sourceId before the local id replaces it.
        entity.setSourceId(entity.getId());

        entity.setId(id);
        // 处理文件
        if (Integer.valueOf(1).equals(entity.getUserType())) {  // 法定代表人
            // 字段存储文件id，需要将id值与新文件id对应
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
        // 设置变更前的文件
        LinkerEntity dbLinker = linkerService.selectById(linkerId);
        entity.setBeforeAgencyFileId(dbLinker.getAgencyFileId());
        entity.setBeforeCertifyFileId(dbLinker.getCertifyFileId());
        entity.setBeforePersonFileId(dbLinker.getLegalPersonFileId());
        // The received bill starts uncommitted and waiting for first review; tenant, version and
        // user codes are reset so they take local values on save.
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        entity.setReceiveStatus(SupLinkerEnum.初审待确认.getCode());
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setVersion(null);
        entity.setCreateUserCode(null);
        entity.setUpdateUserCode(null);
        logger.info("物资联系人转换保存单据: {}",JSONObject.toJSONString(entity));
        super.saveOrUpdate(entity, false);
        return CommonResponse.success("单据同步成功！");
    }



    @Override
    public CommonResponse<LinkerChangeVO> pushStatus(Long id) {
        // Rejecting a bill puts the linker back to not in change, marks the bill as rejected to
        // supplier, and pushes it back to the platform.
        LinkerChangeEntity entity = super.selectById(id);
        linkerService.upLinkerChangeStatus(entity.getLinkerId(), SupLinkerEnum.未变更.getCode(), null);
        entity.setReceiveStatus(SupLinkerEnum.已驳回供方.getCode());
        String s = pushBill(entity);
        // A push failure throws, so the bill's rejected status is saved only after a successful
        // push.
        if(StringUtils.isNotBlank(s)){
            throw new BusinessException(s);
        }
        super.saveOrUpdate(entity, false);
        LinkerChangeVO vo = BeanMapper.map(entity, LinkerChangeVO.class);
        return CommonResponse.success("驳回成功！", vo);
    }


    @Override
    public CommonResponse<LinkerChangeVO> saveOrUpdate(LinkerChangeVO saveOrUpdateVO) {
        LinkerChangeEntity entity = BeanMapper.map(saveOrUpdateVO, LinkerChangeEntity.class);
        // A null or zero id marks a new bill, which needs a code from the bill code API and a
        // fresh id before saving.
        if(entity.getId() == null || entity.getId() == 0L){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
            entity.setId(IdWorker.getId());
            // The busy check runs after the code is generated; a true result returns an error and
            // the bill is not saved.
            boolean b = linkerService.linkerChangeStatus(entity.getLinkerId(), entity.getId());
            if (b) {
                return CommonResponse.error("当前联系人正在变更中，请稍后重试！");
            }
        }
        super.saveOrUpdate(entity, false);

        // Re-reading through queryDetail returns the stored values together with the changed field
        // list.
        LinkerChangeVO changeVO = queryDetail(entity.getId());
        return CommonResponse.success("保存或修改单据成功！", changeVO);
    }




    /**
     * Returns null on success and an error message otherwise; callers test the result with
     * isNotBlank.
     */
    @Override
    public String pushBill(LinkerChangeEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // Key per bill and direction, e.g. bill 42 gives "linkerChangeBill::42::sup", so two
        // pushes of the same bill cannot overlap.
        String key = OPERATE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            // 600 is the expiry passed to RedisTool, so a lock left by a crashed push lapses
            // instead of blocking the bill forever.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // The early returns inside try still run the finally block, which returns the pooled
            // connection.
            if (!locked) {
                return "物资联系人变更推送供应链平台失败，加锁失败！";
            }
            Map<String, String> params = new HashMap<>();
            params.put("transData", JSONObject.toJSONString(entity));
            logger.info("物资联系人变更推送供应链平台: url-{}, 物资联系人变更：{}", BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(entity));
            // The bill goes to the supplier's link system identified by supplierId; a null
            // supplierId throws here and ends in the catch block.
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_PUSH_PM_SERVER_URL, params, entity.getSupplierId().toString(), null);
            logger.error("物资联系人变更推送供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
            if (!writeBackResp.isSuccess()) {
                // 处理异常
                logger.error("物资联系人变更id-{}推送供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                return "物资联系人变更推送供应链平台失败";
            }
            // 处理响应
            String operateRespStr = writeBackResp.getData();
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if (operateResp.isSuccess()) {
                return msg;
            } else {
                logger.error("物资联系人变更id-{}推送供应链，平台处理失败，{}", entity.getId(), operateResp.getMsg());
                return "物资联系人变更推送供应链平台失败";
            }

        } catch (Exception e) {
            logger.error("物资联系人变更id-{}推送供应链平台失败，", entity.getId(), e);
            msg = "操作失败，物资联系人变更推送供应链平台失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }







    /**
     * Unlocks only when the lock was taken, so a failed tryLock never removes another caller's
     * lock.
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






}
