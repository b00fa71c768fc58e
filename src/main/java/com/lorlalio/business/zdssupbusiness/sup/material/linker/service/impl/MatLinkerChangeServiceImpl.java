/*
 * Builds, compares and sends change bills for a supplier's material contact record, using a remote
 * platform reached through the data push service as the source of the current record.
 * addConvertById returns an open bill or creates one from the platform record, copying its current
 * attachments into "before" slots. queryDetail and addConvertById call changeField, which fetches
 * the platform record again and lists which fields the bill differs in. pushBill sends a bill and
 * its attachments back to the platform under a Redis lock that releaseLock frees. contrast returns
 * the platform record next to the open bill.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.common.utils.PushUtil;
import com.lorlalio.business.zdssupplier.cons.enums.SupLinkerEnum;
import com.lorlalio.business.zdssupplier.cons.enums.SupStatusEnum;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.bean.MatLinkerChangeEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.mapper.MatLinkerChangeMapper;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.service.IMatLinkerChangeService;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.vo.MatLinkerChangeVO;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.vo.MatLinkerVO;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo.LinkerVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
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

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * @ClassName MatLinkerChangeServiceImpl
 * @Description 物资联系人信息变更Service模块
 */
@Service("matLinkerChangeService")
public class MatLinkerChangeServiceImpl extends BaseServiceImpl<MatLinkerChangeMapper, MatLinkerChangeEntity> implements IMatLinkerChangeService {

    /**
     * Instance logger keyed to the runtime class; all failure paths below log here before
     * returning a message or throwing.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 物资联系人档案接口-查询供应商映射的物资联系人信息url地址
     */
    private final String  QUERY_LINKER_DETAIL_BILL_SERVER_URL = "/ejc-zdssupplier-web/openapi/matLinker/queryDetailBill";

    /**
     * 物资联系人档案变更接口-推送供应链平台接口地址
     */
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupplier-web/openapi/matLinkerChange/syncBill";

    /**
     * Value stored under the Redis lock key in pushBill; releaseLock passes the same value when
     * releasing.
     */
    private final  String OPERATE="matLinkerChangeBill";

    /**
     * Label passed to pushUtil.uploadFileFormNet when copying the platform's legal person file
     * onto a new bill; the agency and certify labels below are used the same way.
     */
    private final   String BEFORE_LEGAL_PERSON_FILE="beforeLegalPersonFile";

    private final   String BEFORE_CERTIFY_FILE="beforeCertifyFile";

    private final   String BEFORE_AGENCY_FILE="beforeAgencyFile";

    /**
     * Prefix joined directly to an attachment's file path in pushBill to form the download URL
     * sent to the platform.
     */
    @Value("${file.openDownUrl}")
    private String openDownUrl;
    /**
     * Host, app id and secret are passed together on every exchangeDataAndFilesWithUniversal call
     * in this class.
     */
    @Value("${projectHost}")
    private String pushHost;
    @Value("${supHost}")
    private String host;
    @Value("${appid}")
    private String pushAppId;
    @Value("${secret}")
    private String pushSecret;

    /**
     * Pool that pushBill borrows a connection from; releaseLock closes it.
     */
    @Autowired
    private JedisPool jedisPool;

    /**
     * Carries every call to the platform, both record queries and bill pushes.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Used by pushBill to look up one attachment by id and to list all attachments whose source id
     * is the bill's id.
     */
    @Autowired
    private IAttachmentApi attachmentRefApi;

    /**
     * Copies a platform file onto the new bill and returns the new file id.
     */
    @Autowired
    private PushUtil pushUtil;

    /**
     * 物资联系人档案变更-根据key新增变更单据
     * @param linkerId 物资联系人档案Id
     * @return 返回变更单据
     */
    @Override
    public MatLinkerChangeVO addConvertById(Long linkerId) {
        //逻辑判断该数据是否存在未审批单据，若存在则查询该单据返回，若不存在则推送当前用户查询物资联系人档案返回
        QueryWrapper<MatLinkerChangeEntity> queryWrapper = new QueryWrapper<>();
        //推送查询物资联系人档案的数据Id不确定，使用key作为查询条件
        queryWrapper.eq("linker_id", linkerId);
        // Only this tenant's bills count as open here, though the fallback lookup further down
        // filters by linker and status alone.
        queryWrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        // Any bill not yet in the 审批通过 state is still open, so at most the caller reuses it
        // instead of creating a second one.
        queryWrapper.ne("receive_status", SupLinkerEnum.审批通过.getCode());
        long count = super.count(queryWrapper);
        if (count > 0){
            // Same wrapper as the count, so the bill returned is one of the open bills just
            // counted.
            MatLinkerChangeEntity one = super.getOne(queryWrapper);
            MatLinkerChangeVO map = BeanMapper.map(one, MatLinkerChangeVO.class);
            // Fills blank display fields from name, so a bill saved without userName or beforeName
            // still shows one.
            if (StringUtils.isBlank(map.getUserName()) && StringUtils.isNotBlank(map.getName())) {
                map.setUserName(map.getName());
            }
            if (StringUtils.isBlank(map.getBeforeName()) && StringUtils.isNotBlank(map.getName())) {
                map.setBeforeName(map.getName());
            }
            // Attaches the list of changed fields; this costs another call to the platform.
            changeField(map);
            return map;
        }else {
            // The platform finds the record from the current user and tenant, not from linkerId.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("supUserId",InvocationInfoProxy.getUserid());
            jsonObject.put("supTenant",InvocationInfoProxy.getTenantid());
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("transData", JSONObject.toJSONString(jsonObject));
            //调用数据推送接口，推送物资联系人档案查询接口
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithUniversal(
                    QUERY_LINKER_DETAIL_BILL_SERVER_URL, paramMap, null, pushAppId, pushSecret, pushHost);
            // Outer success means the request reached the platform; the platform's own answer is a
            // CommonResponse inside the data string.
            if (writeBackResp.isSuccess()) {
                CommonResponse<JSONObject> billPushResp =
                        JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
                // A missing inner response or empty data means no record came back, so no bill can
                // be built.
                if (billPushResp == null || billPushResp.getData() == null) {
                    throw new BusinessException("查询物资联系人档案失败");
                }
                String js = billPushResp.getData().toString();
                MatLinkerVO data = JSONObject.parseObject(js, MatLinkerVO.class);
                // When the platform already marks the record 变更中, a bill waiting at 初审待确认 is
                // returned if one exists; otherwise a new bill is still built below.
                if (SupLinkerEnum.变更中.getCode().equals(data.getChangeStatus())) {
                    QueryWrapper<MatLinkerChangeEntity> query = new QueryWrapper<>();
                    query.eq("linker_id", linkerId);
                    query.eq("receive_status", SupLinkerEnum.初审待确认.getCode());
                    MatLinkerChangeEntity one = super.getOne(query);
                    if (null != one) {
                        MatLinkerChangeVO map = BeanMapper.map(one, MatLinkerChangeVO.class);
                        if (StringUtils.isBlank(map.getUserName()) && StringUtils.isNotBlank(map.getName())) {
                            map.setUserName(map.getName());
                        }
                        if (StringUtils.isBlank(map.getBeforeName()) && StringUtils.isNotBlank(map.getName())) {
                            map.setBeforeName(map.getName());
                        }
                        changeField(map);
                        return map;
                    }
                }
                // New bill built from the platform record's fields.
                MatLinkerChangeEntity changeVO = BeanMapper.map(data, MatLinkerChangeEntity.class);
                // The id is set before the file copies because each copied file is attached to
                // this bill id.
                long id = IdWorker.getId();
                changeVO.setId(id);
                changeVO.setBeforeName(changeVO.getName());
                if (StringUtils.isBlank(changeVO.getUserName()) && StringUtils.isNotBlank(changeVO.getName())) {
                    changeVO.setUserName(changeVO.getName());
                }
                // userType 1 carries a legal person file; every other value carries agency and
                // certify files. Example: userType 1 with legalPersonFileId "123" copies file 123,
                // stores the returned id in beforePersonFileId, and clears the current slot so the
                // user uploads a new file.
                if (Integer.valueOf(1).equals(changeVO.getUserType())) {
                    if (StringUtils.isNotBlank(changeVO.getLegalPersonFileId())) {
                        // Long.valueOf throws on a non-numeric file id, which aborts bill creation
                        // before anything is saved.
                        Long beforeFileId = pushUtil.uploadFileFormNet(SupLinkerEnum.物资联系人变更单据类型.getValue(), changeVO.getId(), BEFORE_LEGAL_PERSON_FILE,
                                Long.valueOf(changeVO.getLegalPersonFileId()));
                        changeVO.setBeforePersonFileId(beforeFileId.toString());
                        changeVO.setBeforePersonFileName(changeVO.getLegalPersonFileName());
                        changeVO.setLegalPersonFileId(null);
                        changeVO.setLegalPersonFileName(null);
                    }
                } else {
                    // Agency and certify files are handled independently; each is copied only when
                    // present.
                    if (StringUtils.isNotBlank(changeVO.getAgencyFileId())) {
                        Long beforeFileId = pushUtil.uploadFileFormNet(SupLinkerEnum.物资联系人变更单据类型.getValue(), changeVO.getId(), BEFORE_AGENCY_FILE,
                                Long.valueOf(changeVO.getAgencyFileId()));
                        changeVO.setBeforeAgencyFileId(beforeFileId.toString());
                        changeVO.setBeforeAgencyFileName(changeVO.getAgencyFileName());
                        changeVO.setAgencyFileId(null);
                        changeVO.setAgencyFileName(null);
                    }
                    if (StringUtils.isNotBlank(changeVO.getCertifyFileId())) {
                        Long beforeFileId = pushUtil.uploadFileFormNet(SupLinkerEnum.物资联系人变更单据类型.getValue(), changeVO.getId(), BEFORE_CERTIFY_FILE,
                                Long.valueOf(changeVO.getCertifyFileId()));
                        changeVO.setBeforeCertifyFileId(beforeFileId.toString());
                        changeVO.setBeforeCertifyFileName(changeVO.getCertifyFileName());
                        changeVO.setCertifyFileId(null);
                        changeVO.setCertifyFileName(null);
                    }
                }
                // Version moves up by one, for example 2 becomes 3; a null version stays null.
                if (null != changeVO.getChangeVersion()) {
                    Integer changeVersion = changeVO.getChangeVersion();
                    changeVO.setChangeVersion(changeVersion + 1);
                }
                // The later setBillState call overwrites this, so the bill always starts as
                // UNCOMMITED_STATE.
                changeVO.setBillState(null);
                changeVO.setLinkerId(linkerId);
                // Audit fields taken from the platform record are cleared so they are not stored
                // on the local bill.
                changeVO.setCreateUserCode(null);
                changeVO.setCreateTime(null);
                changeVO.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
                changeVO.setUpdateUserCode(null);
                changeVO.setUpdateTime(null);
                // Tenant, source type and the 待提交 status mark the bill as a new local draft, which
                // the count query at the top then treats as open.
                changeVO.setTenantId(InvocationInfoProxy.getTenantid());
                changeVO.setSourceType(SupStatusEnum.供应商.getCode());
                changeVO.setReceiveStatus(SupLinkerEnum.待提交.getCode());
                // Reloaded after saving so the returned value matches the stored row; unlike the
                // other branches, no changed-field list is attached.
                super.saveOrUpdate(changeVO, false);
                MatLinkerChangeEntity linkerChangeEntity = this.selectById(changeVO.getId());
                return BeanMapper.map(linkerChangeEntity, MatLinkerChangeVO.class);
            } else {
                // Transport failure is logged with the platform message and turned into a generic
                // business error.
                logger.error("查询物资联系人档案失败，错误信息：" + writeBackResp.getMsg());
                throw new BusinessException("查询物资联系人档案失败");
            }
        }
    }

    /**
     * 物资联系人变更-查询详情
     * @param changeId 变更单Id
     * @return 返回变更单
     */
    @Override
    public MatLinkerChangeVO queryDetail(Long changeId) {
        // Reads the stored bill and adds only the changed-field list computed against the
        // platform's current record.
        MatLinkerChangeEntity matLinkerChangeEntity = super.selectById(changeId);
        MatLinkerChangeVO changeVO = BeanMapper.map(matLinkerChangeEntity, MatLinkerChangeVO.class);
        //去请求供应链平台最新数据回来确定变更字段
        changeField(changeVO);
        return changeVO;
    }

    /**
     * 物资联系人变更-变更字段
     * @param changeVO 变更单
     */
    public void changeField(MatLinkerChangeVO changeVO) {
        // Starts empty so every exit path sets a list, even when the platform cannot be reached or
        // returns nothing.
        List<String> changeField = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        // Only the user id is sent; the platform resolves the record from it.
        jsonObject.put("supUserId", InvocationInfoProxy.getUserid());
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("transData", JSONObject.toJSONString(jsonObject));
        //调用数据推送接口，推送物资联系人档案查询接口
        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithUniversal(
                QUERY_LINKER_DETAIL_BILL_SERVER_URL, paramMap, null, pushAppId, pushSecret, pushHost);
        // On transport failure the empty list is still set below, so callers see "no changes"
        // rather than an error.
        if (writeBackResp.isSuccess()) {
            CommonResponse<JSONObject> billPushResp =
                    JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
            if (billPushResp == null || billPushResp.getData() == null) {
                changeVO.setChangeField(changeField);
                return;
            }
            String js = billPushResp.getData().toString();
            // Parsed as LinkerVO, then mapped so both sides can be compared through the same
            // getters.
            LinkerVO data = JSONObject.parseObject(js, LinkerVO.class);
            MatLinkerChangeVO resultData = BeanMapper.map(data, MatLinkerChangeVO.class);
            // StringUtils.equals treats two nulls as equal, so a field blank on both sides is not
            // reported.
            if (!StringUtils.equals(resultData.getMobileLinkPhone(), changeVO.getMobileLinkPhone())) {
                changeField.add("mobileLinkPhone");
            }
            if (!StringUtils.equals(resultData.getElectronicMail(), changeVO.getElectronicMail())) {
                changeField.add("electronicMail");
            }
            if (!StringUtils.equals(resultData.getAddress(), changeVO.getAddress())) {
                changeField.add("address");
            }
            // Both sides go through String.valueOf, so two null user types compare as "null" and
            // count as equal.
            if (!StringUtils.equals(String.valueOf(resultData.getUserType()), String.valueOf(changeVO.getUserType()))) {
                changeField.add("userType");
                // When the user type changes, the files required by the new type are always
                // marked; the certify file only if the platform or this bill holds one.
                if (changeVO.getUserType() == 1) {
                    changeField.add("legalPersonFile");
                } else {
                    changeField.add("agencyFile");
                    if (null != resultData.getCertifyFileId() || null != changeVO.getCertifyFileId()) {
                        changeField.add("certifyFile");
                    }
                }
            } else {
                // With the type unchanged, a file is marked only when the bill holds a new one of
                // the kind its type uses.
                if (Integer.valueOf(1).equals(changeVO.getUserType())) {
                    if (null != changeVO.getLegalPersonFileId()) {
                        changeField.add("legalPersonFile");
                    }

                } else {
                    if (null != changeVO.getAgencyFileId()) {
                        changeField.add("agencyFile");
                    }
                    if (null != changeVO.getCertifyFileId()) {
                        changeField.add("certifyFile");
                    }

                }
            }
            // The platform name is compared with the bill's userName, and all three name fields
            // are marked together when they differ.
            if (!StringUtils.equals(resultData.getName(), changeVO.getUserName())) {
                changeField.add("name");
                changeField.add("userName");
                changeField.add("beforeName");
            }
        }
        changeVO.setChangeField(changeField);
    }

    /**
     * 物资联系人变更-推送变更信息给供应链平台
     * @param entity 物资联系人变更单
     * @return 失败时返回失败信息，成功时返回null
     */
    @Override
    public String pushBill(MatLinkerChangeEntity entity) {
        // Stays null on success, so a null return means the push succeeded.
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // Lock per bill, for example id 42 gives "matLinkerChangeBill::42::sup", so two pushes of
        // one bill cannot run at once.
        String key = "matLinkerChangeBill::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            // The expiry argument is 10 * 60 = 600, so a lock left by a failed release still
            // expires.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            // The early return still runs the finally block; with locked false it only closes the
            // connection.
            if (!locked) {
                return "物资联系人变更推送供应链平台失败，加锁失败！";
            }
            Map<String, String> params = new HashMap<>();

            // Which attachment to send depends on userType: legal person file for 1, agency file
            // otherwise.
            String fileId = entity.getUserType() == 1 ? entity.getLegalPersonFileId() : entity.getAgencyFileId();
            if (StringUtils.isNotBlank(fileId)){
                // Only when the attachment is found are the URL and id set on the entity;
                // otherwise they are left as they were.
                CommonResponse<AttachmentVO> attachmentVOCommonResponse = attachmentRefApi.queryDetail(fileId);
                if (attachmentVOCommonResponse.isSuccess() && null != attachmentVOCommonResponse.getData()) {
                    AttachmentVO attachmentVo = attachmentVOCommonResponse.getData();
                    List<String> filePathList = new ArrayList<>();
                    List<Long> newFileIds = new ArrayList<>();
                    // Download path joins openDownUrl and the stored file path with no separator
                    // added.
                    filePathList.add(openDownUrl + attachmentVo.getFilePath());
                    newFileIds.add(Long.valueOf(fileId));
                    entity.setFilePathList(filePathList);
                    entity.setNewFileIds(newFileIds);
                }
            }

            // Every attachment whose source is this bill is sent as fileList; if the lookup fails
            // the key is left out and the push still goes ahead.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentRefApi.queryNoAuthListBySourceId(entity.getId(), null, null, null);
            if (fileResp.isSuccess()) {
                List<AttachmentVO> fileList = fileResp.getData();
                params.put("fileList", JSONObject.toJSONString(fileList));
            }
            // Serialized after the file fields are set, so transData carries filePathList and
            // newFileIds.
            params.put("transData", JSONObject.toJSONString(entity));
            logger.info("物资联系人变更推送供应链平台: url{}, 物资联系人变更：{}", BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(entity));
            // 通过数据推送更新供应链状态
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithUniversal(BILL_PUSH_PM_SERVER_URL,
                    params, null, pushAppId, pushSecret, pushHost);
            logger.info("物资联系人变更推送供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
            // Transport failure returns a fixed message; the platform's own rejection below
            // returns its message instead.
            if (!writeBackResp.isSuccess()) {
                logger.error("物资联系人变更id-{}推送供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                return "物资联系人变更推送供应链平台失败";
            }
            String operateRespStr = writeBackResp.getData();
            // The platform's answer comes back as a JSON string inside the outer response and is
            // parsed into a second CommonResponse.
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if (operateResp.isSuccess()) {
                return msg;
            } else {
                logger.error("物资联系人变更id-{}推送供应链，平台处理失败，{}", entity.getId(), operateResp.getMsg());
                return operateResp.getMsg();
            }
        } catch (Exception e) {
            // Any exception, including a connection failure from the pool, becomes a fixed message
            // instead of propagating; the finally block still releases the lock.
            logger.error("物资联系人变更id-{}推送供应链平台失败，", entity.getId(), e);
            msg = "操作失败，物资联系人变更推送供应链平台失败！";
            return msg;
        } finally {
            //释放锁
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    /**
     * 物资联系人变更-获取供应链平台最新物资联系人档案和当前供应商物资联系人档案数据对比
     * @return 包含LinkerVO和LinkerChangeVO的对比数据
     */
    @Override
    public JSONObject contrast(Long linkerId) {
            // The first object is the request payload; the second collects the two records
            // returned to the caller.
            JSONObject jsonObject = new JSONObject();
            JSONObject js = new JSONObject();
            // Only the user id identifies the record requested from the platform.
            jsonObject.put("supUserId",InvocationInfoProxy.getUserid());
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("transData", JSONObject.toJSONString(jsonObject));
            //调用数据推送接口，推送物资联系人档案查询接口
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithUniversal(
                    QUERY_LINKER_DETAIL_BILL_SERVER_URL, paramMap, null, pushAppId, pushSecret, pushHost);
            if (writeBackResp.isSuccess()) {
                CommonResponse<JSONObject> billPushResp =
                        JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
                // No data from the platform is an error here, unlike changeField, which quietly
                // returns an empty list.
                if (billPushResp == null || billPushResp.getData() == null) {
                    throw new BusinessException("查询物资联系人档案失败");
                }
                // 把json字符串转换为MatLinkerVO
                String s = billPushResp.getData().toString();
                MatLinkerVO data = JSONObject.parseObject(s, MatLinkerVO.class);
                // Key names "LinkerVO" and "LinkerChangeVO" are what callers read from the result.
                js.put("LinkerVO",data);
                //这里需要把当前供应商的物资档案数据查询出来
                QueryWrapper<MatLinkerChangeEntity> queryWrapper = new QueryWrapper<>();
                // Open bills are matched on the id of the record the platform returned, not on the
                // linkerId argument.
                queryWrapper.eq("linker_id", data.getId());
                // Any bill not yet 审批通过 counts as the current one.
                queryWrapper.ne("receive_status", SupLinkerEnum.审批通过.getCode());
                MatLinkerChangeEntity one = super.getOne(queryWrapper);
                MatLinkerChangeVO linkerChangeVO = BeanMapper.map(one, MatLinkerChangeVO.class);
                js.put("LinkerChangeVO",linkerChangeVO);
                return js;
            }else {
                logger.error("查询物资联系人档案失败，错误信息：" + writeBackResp.getMsg());
                throw new BusinessException("查询物资联系人档案失败");
            }
        }

    /**
     * 释放锁
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE){
        // The connection is closed in finally, so it goes back to the pool even if the release
        // throws.
        try {
            // Release is attempted only when this call took the lock, so a lock held by another
            // push is left in place.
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
