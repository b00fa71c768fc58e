/*
 * Handles subcontract settlement bills exchanged with another platform: it accepts a pushed bill,
 * commits a local bill and pushes it back out, and pages bills for the current user. An incoming
 * bill either updates the link-contact fields of a row that already exists, or is stored as a new
 * local draft with a fresh id, copied attachments and its template rows. A commit changes the
 * bill's states first. It then takes a Redis lock, resolves attachment details and posts the bill
 * as JSON, and a finally block frees the lock and the pooled connection through releaseLock.
 * Listing first asks a remote linker service about the current user, and that answer chooses
 * between a full page query and a per-user mapper query.
 */
package com.lorlalio.business.zdssupbusiness.sub.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.common.utils.PushUtil;
import com.lorlalio.business.zdssupbusiness.sub.settle.bean.SubSettleEntity;
import com.lorlalio.business.zdssupbusiness.sub.settle.bean.SubSettleFileEntity;
import com.lorlalio.business.zdssupbusiness.sub.settle.bean.SubSettleTemplateEntity;
import com.lorlalio.business.zdssupbusiness.sub.settle.mapper.SubSettleMapper;
import com.lorlalio.business.zdssupbusiness.sub.settle.service.ISubSettleService;
import com.lorlalio.business.zdssupbusiness.sub.settle.service.ISubSettleTemplateService;
import com.lorlalio.business.zdssupbusiness.sub.settle.vo.SubSettleTemplateVO;
import com.lorlalio.business.zdssupbusiness.sub.settle.vo.SubSettleVO;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo.LinkerVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
import java.util.ArrayList;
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

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Registered under the bean name subSettleService; generic selectById, saveOrUpdate, updateById
 * and queryPage over SubSettleEntity come from BaseServiceImpl.
 */
@Service("subSettleService")
public class SubSettleServiceImpl extends BaseServiceImpl<SubSettleMapper, SubSettleEntity> implements ISubSettleService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Bill type code passed to every pushUtil.uploadFileFormNet call in subSettleSyncBill, so
     * copied template files are filed under it.
     */
    private static final String BILL_TYPE_CODE = "EJCBT202403000003";
    /**
     * Used as part of the Redis lock key and also as the lock value, which releaseLock passes back
     * when releasing.
     */
    private final String OPERATE = "supSettleBill";
    @Autowired
    private JedisPool jedisPool;

    @Value("${systemId}")
    private String systemId;

    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private SubSettleMapper subSettleMapper;
    @Autowired
    private ISubSettleTemplateService subSettleTemplateService;
    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IProSupplierApi proSupplierApi;

    /**
     * Relative endpoints: the first is posted through exchangeDataAndFilesWithThirdSystem together
     * with systemId, the second through exchangeDataAndFilesWithUniversal together with pushHost,
     * pushAppId and pushSecret.
     */
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdsmaterial-web/openapi/subSettle/subSettleCommitSyncBill";
    private final String QUERY_LINKER_DETAIL_BILL_SERVER_URL = "/ejc-zdssupplier-web/openapi/linker/queryDetailBill";
    @Value("${projectHost}")
    private String pushHost;
    @Value("${appid}")
    private String pushAppId;
    @Value("${secret}")
    private String pushSecret;
    @Autowired
    private EnvironmentTools environmentTools;
    @Autowired
    private PushUtil pushUtil;

    /**
     * 物联网推送，业主平台分包结算数据同步接口
     * 下推至施工方平台
     */
    @Override
    public CommonResponse<String> subSettleSyncBill(HttpServletRequest request) {

        String msg = null;
        // The authority header is only logged, not checked.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> nameSourceTypeMap = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到同步分包结算单信息: {}, 当前上下文: {}", transData, authority);
        //步骤1：数据正确性校验
        if (StringUtils.isBlank(transData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        //步骤2：转换单据 保存租户id
        SubSettleVO subSettleVO = JSONObject.parseObject(transData, SubSettleVO.class);
        // If a row with the pushed id exists, only the four link-contact fields are overwritten,
        // and the rest of the pushed bill, including its template rows, is ignored.
        SubSettleEntity oldSubSettleEntity = super.selectById(subSettleVO.getId().toString());

        //先判断是否是该单据更新分包联系人，是的话直接走更新逻辑返回成功
        if (null != oldSubSettleEntity) {
            oldSubSettleEntity.setSubLinkId(subSettleVO.getSubLinkId());
            oldSubSettleEntity.setSubLinkCode(subSettleVO.getSubLinkCode());
            oldSubSettleEntity.setSubLinkName(subSettleVO.getSubLinkName());
            oldSubSettleEntity.setSupSubLinkId(subSettleVO.getSupSubLinkId());
            super.saveOrUpdate(oldSubSettleEntity, false);
            return CommonResponse.success("单据更新分包联系人成功！", null);
        }
        List<Long> attchIdsList = new ArrayList<>();
        //重置物联网平台对应的字段
        subSettleVO.setVersion(null);
        subSettleVO.setBillState(0);
        subSettleVO.setTenantId(InvocationInfoProxy.getTenantid());//修改为当前租户
        subSettleVO.setSourceId(subSettleVO.getId().toString());//保存物联网平台推送过来的单据id
        // The new id must exist before the loop below, because every copied attachment and every
        // template row's settleId refer to it.
        subSettleVO.setId(IdWorker.getId());  //避免此处id重复影响使用
        //步骤3：定义好相关附件处理成功
        subSettleVO.getSubSettleTemplateList().stream().forEach(detail -> {
            if (null != detail.getAttachmentId()) {
                Long fileId = pushUtil.uploadFileFormNet(BILL_TYPE_CODE, subSettleVO.getId(), "subTemplateFile", detail.getAttachmentId());
                if (null != fileId) {
                    attchIdsList.add(fileId);
                }
                detail.setAttachmentId(fileId);
            } else if (StringUtils.isNotBlank(detail.getFileIds())) {
                //多个附件
                for (String fileStr : detail.getFileIds().split(",")) {
                    // Long.valueOf throws NumberFormatException on a non-numeric entry such as "
                    // 12", which aborts the sync before any row is saved.
                    Long fileId = pushUtil.uploadFileFormNet(BILL_TYPE_CODE, subSettleVO.getId(), "subTemplateFile", Long.valueOf(fileStr));
                    if (null != fileId) {
                        attchIdsList.add(fileId);
                    }
                    detail.setAttachmentId(fileId);
                }
            }
            // Audit fields, version and id are cleared so the rows are stored with this platform's
            // own values and are tied to the new bill only through settleId.
            detail.setCreateTime(null);
            detail.setUpdateTime(null);
            detail.setUpdateUserCode(null);
            detail.setCreateUserCode(null);
            detail.setCreateUserCode(null);
            detail.setVersion(null);
            detail.setSettleId(subSettleVO.getId());
            detail.setId(null);
        });
        // attachIds collects every non-null copied file id from all template rows.
        subSettleVO.setAttachIds(attchIdsList);


        //步骤4：保存主子表数据到BD
        List<SubSettleTemplateVO> subSettleTemplateList = subSettleVO.getSubSettleTemplateList();
        List<SubSettleTemplateEntity> subSettleTemplateEntities = BeanMapper.mapList(subSettleTemplateList, SubSettleTemplateEntity.class);
        // Template rows are saved through their own service before the header entity is saved.
        subSettleTemplateService.saveBatch(subSettleTemplateEntities);

        SubSettleEntity subSettleEntity = BeanMapper.map(subSettleVO, SubSettleEntity.class);
        // The mapped file list is dropped, so for incoming bills only template attachments are
        // copied.
        subSettleEntity.setSubSettleFileList(null);
        super.saveOrUpdate(subSettleEntity, false);
        return CommonResponse.success("单据同步成功！", null);
    }

    /**
     * Returns null on success or a message on failure. fillStatus 2 and billState 1 are written
     * before locking and pushing, and this method does not revert them when the lock or the push
     * fails.
     */
    @Override
    public String subSettleCommit(Long id) {
        //步骤1:根据id，获取分包结算单信息
        SubSettleEntity subSettleEntity = super.selectById(id);
        //步骤2:修改单据填报状态和单据状态
        subSettleEntity.setFillStatus(2);
        subSettleEntity.setBillState(1);
        super.updateById(subSettleEntity);
        //步骤3：单据推送施工方平台
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // For bill id 1001 the key is "supSettleBill::1001::sup", so concurrent commits of the
        // same bill cannot push at the same time; 600 is the expiry argument given to tryLock.
        String key = OPERATE + "::" + subSettleEntity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // Returning here still runs the finally block, but locked is false, so only the
            // connection is closed.
            if (!locked) {
                return "分包结算推送施工方失败，加锁失败！";
            }
            Map<String, String> params = new HashMap<>();
            Map<String, Object> data = new HashMap<>();

            Map<String, Map<String, InputStream>> files = new HashMap<>();
            if (subSettleEntity.getSubSettleFileList() != null && subSettleEntity.getSubSettleFileList().size() > 0) {
                Map<Long, AttachmentVO> attachmentIdMap = new HashMap<>();
                AttachmentVO tmpFile = null;
                // For each file row, the first attachment found by the row id supplies the
                // attachment id, the source file id, a fallback name and a preview path built as
                // baseHost + "/filepreview/" + filePath.
                for (SubSettleFileEntity detail : subSettleEntity.getSubSettleFileList()) {
                    CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(detail.getId(), null, null, null);
                    if (fileResp.isSuccess() && !CollectionUtils.isEmpty(fileResp.getData())) {
                        tmpFile = fileResp.getData().get(0);
                        detail.setAttachmentId(tmpFile.getId());
                        detail.setSourceFileId(tmpFile.getId());
                        if (StringUtils.isBlank(detail.getAttachmentName())) {
                            detail.setAttachmentName(tmpFile.getFileName());
                        }
                        detail.setSourceFilePath(environmentTools.getBaseHost() + "/filepreview/" + tmpFile.getFilePath());
                    } else {
                        // This exception is caught below and turned into the generic failure
                        // message, and the lock is still released.
                        throw new BusinessException("操作失败，获取报审资料附件信息失败，请确认是否上传成功或重新进行上传！");
                    }

                }
            }

            // The entity is serialized after the file rows are enriched, so the pushed JSON
            // includes the resolved attachment data.
            params.put("transData", JSONObject.toJSONString(subSettleEntity));
            logger.info("分包结算单推送施工方平台: url-{}, 分包结算单：{}", BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(subSettleEntity));

            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_PUSH_PM_SERVER_URL, params, systemId, files);

            logger.error("分包结算单推送施工方平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
            // Success is checked at two levels: first the transport response, then its data, which
            // is a JSON string holding the remote platform's own CommonResponse.
            if (!writeBackResp.isSuccess()) {
                logger.error("分包结算单id-{}推送供应链平台发送请求失败，{}", subSettleEntity.getId(), writeBackResp.getMsg());
                return "分包结算单推送施工方平台失败";
            }
            String operateRespStr = writeBackResp.getData();
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if (operateResp.isSuccess()) {
                // msg is still null here, so a successful push returns null.
                return msg;
            } else {
                logger.error("分包结算单id-{}推送施工方，平台处理失败，{}", subSettleEntity.getId(), operateResp.getMsg());
                return "分包结算单推送施工方平台失败";
            }

        } catch (Exception e) {
            logger.error("分包结算单id-{}推送供应链平台失败，", subSettleEntity.getId(), e);
            msg = "操作失败，分包结算单推送供应链平台失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * The remote linker lookup uses the context user and tenant, while the userId argument is used
     * only by the non-admin mapper query.
     */
    @Override
    public IPage<SubSettleVO> queryListByUserId(QueryParam param, Long userId) {
        Boolean adminFlag = false;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("supUserId", InvocationInfoProxy.getUserid());
        jsonObject.put("supTenant", InvocationInfoProxy.getTenantid());
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("transData", JSONObject.toJSONString(jsonObject));
        CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithUniversal(QUERY_LINKER_DETAIL_BILL_SERVER_URL,
                paramMap, null, pushAppId, pushSecret, pushHost);
        if (backResp.isSuccess()) {
            CommonResponse<JSONObject> backRespObject = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
            IPage<SubSettleVO> pageData;
            if (null != backRespObject.getData()) {
                // The remote data is turned back into a string and parsed again as LinkerVO.
                String linkerJsonStr = backRespObject.getData().toString();
                LinkerVO linkerVO = JSONObject.parseObject(linkerJsonStr, LinkerVO.class);
                // A linker with typeId present and not 2 (for example 1) gets the full query;
                // typeId 2, a null typeId or no linker falls through to the per-user query.
                if (null != linkerVO && null != linkerVO.getTypeId() && 2 != linkerVO.getTypeId()) {
                    adminFlag = true;
                }
            }
            /**
             * 根据adminFlag判断当前用户是否是管理员，是的话查询所有符合供应商名称等条件的单据信息，反之就只根据用户查询该用户的单据信息
             */
            if (adminFlag) {
                IPage<SubSettleEntity> page = super.queryPage(param, false);
                // The entity page's current, size and total are copied into a new VO page, and its
                // records are mapped to SubSettleVO.
                pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
                pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubSettleVO.class));
            } else {
                IPage<SubSettleVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
                // The page object is handed to the mapper, so current, size and total are read
                // back from it after the mapper sets its paging values.
                List<SubSettleVO> list = subSettleMapper.queryListByUserId(changeToQueryWrapper(param), page, userId);
                pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
                pageData.setRecords(list);
            }
            return pageData;
        } else {
            // A failed remote lookup is logged and rethrown as BusinessException, so no page is
            // returned.
            logger.error("查询分包联系人档案失败，错误信息："+backResp.getMsg());
            throw new BusinessException("查询分包联系人档案失败");
        }
    }

    /**
     * The OPERATE parameter shadows the field of the same name. The lock is released only if this
     * call acquired it, and the inner finally closes the connection even when the release throws.
     * jedis is null if getResource failed.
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
