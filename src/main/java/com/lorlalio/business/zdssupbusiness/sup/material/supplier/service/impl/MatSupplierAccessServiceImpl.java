/*
 * Handles the supplier side of material supplier access: it turns an invitation code into an
 * access record, fills that record with company data from an external lookup, pushes it with its
 * attachments to a remote platform, and sets it back to uncommitted on rejection. accessDetail
 * checks the invite (it exists, is not voided and has not expired), then either creates the access
 * record with placeholder attachment rows or loads the existing one. TYCDetail fills registration
 * and risk data on a stored record and saves it. pushBill sends the record and its files while
 * holding a Redis lock, and releaseLock frees that lock and closes the connection.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.zdssupbusiness.common.utils.PushUtil;
import com.lorlalio.business.zdssupbusiness.material.enums.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.SupStatusEnum;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessAttachesEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskAdministrativePenaltyEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskBreakLawSeriousEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskDishonestPersonEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskRestrictiveOrderEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierInviteEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper.MatSupplierAccessMapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierAccessService;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierInviteService;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierAccessVO;
import com.lorlalio.business.zdssupplier.utils.enterprise.constants.CompanyInfoTypeEnum;
import com.lorlalio.business.zdssupplier.utils.enterprise.dispatch.CompanyCheckFactory;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.BaseCertificateVO;
import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.BaseCompanyInfoVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 物资供应商准入 服务实现类
 *
 */
@Service("matSupplierAccessService")
public class MatSupplierAccessServiceImpl extends BaseServiceImpl<MatSupplierAccessMapper, MatSupplierAccessEntity> implements IMatSupplierAccessService {

    /**
     * Serves both as the prefix of the Redis lock key and as the value stored in the lock, and the
     * same value is passed again when the lock is released.
     */
    private final String OPERATE = "supplierMatAccessBill";
    /**
     * Path on the remote host that receives the pushed access record, joined with pushHost by the
     * push service.
     */
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupplier-web/openapi/matSupplierAccess/saveSyncBill";
    private Logger logger = LoggerFactory.getLogger(this.getClass());


    private static final String BILL_CODE = "SUP_MAT_SUPPLIER";


    /**
     * Host, app id and secret come from configuration and are handed unchanged to the data push
     * call in pushBill.
     */
    @Value("${projectHost}")
    private String pushHost;

    @Value("${appid}")
    private String pushAppId;

    @Value("${secret}")
    private String pushSecret;
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IAttachmentApi attachmentApi;
    /**
     * Source of the Redis connections pushBill uses for its lock; each connection taken here is
     * closed in releaseLock.
     */
    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IMatSupplierInviteService inviteService;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Returns the access form for an invite code, creating the record the first time the code is
     * opened, so repeat visits with a valid code reach the same record through its invite id.
     */
    @Override
    public MatSupplierAccessVO accessDetail(String inviteCode) {
        MatSupplierAccessVO vo = null;
        QueryWrapper<MatSupplierInviteEntity> queryWrapper1 = new QueryWrapper<>();
        queryWrapper1.eq("invite_code", inviteCode);
        // A code with no matching invite row is rejected before getOne runs, so the lookup below
        // finds a row.
        long count1 = inviteService.count(queryWrapper1);
        if (count1 < 1) {
            throw new BusinessException("链接无效!");
        }
        //查询链接是否失效
        MatSupplierInviteEntity inviteEntity = inviteService.getOne(queryWrapper1);
        // A voided invite blocks access even if its validity date has not yet passed.
        if (SupStatusEnum.已作废.getCode().equals(inviteEntity.getStatus())) {
            throw new BusinessException("链接作废!");
        }

        // A null validity date means the link never expires, because format stays null and the
        // expiry check is skipped.
        Date timeValidity = inviteEntity.getTimeValidity();
        //开始比较
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        //判断时间是否为空
        String format = timeValidity == null ? null : df.format(timeValidity);
        Date now = new Date();
        String nowDate = df.format(now);
        // 比较准入有效日期与当前日期的大小
        if (format != null && format.compareTo(nowDate) < 0){
            throw new BusinessException("链接过期!");
        }

        QueryWrapper<MatSupplierAccessEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("invite_id", inviteEntity.getId());
        long count = super.count(queryWrapper);
        // No access record for this invite yet, so one is built from the invite's supplier name,
        // inviter, validity, system and company character.
        if (count < 1) {
            // 初始化准入单据
            MatSupplierAccessEntity entity = new MatSupplierAccessEntity();
            entity.setName(inviteEntity.getSupplierName());
            entity.setInviteId(inviteEntity.getId());
            entity.setInviterId(inviteEntity.getInviterId());
            entity.setInviterName(inviteEntity.getInviterName());
            entity.setTimeValidity(inviteEntity.getTimeValidity());
            entity.setInvokeDate(null);
            entity.setSystemId(inviteEntity.getSystemId());
            entity.setSourceType("2");
            entity.setCompanyCharacter(inviteEntity.getCompanyCharacter());
            // Company character "1" selects the pd attachment name map, and any other value keeps
            // the mat map; each key becomes one placeholder attachment row.
            Map<String, Boolean> nameMap = PlanConstant.matCompanyAttachNameMap;
            if ("1".equals(entity.getCompanyCharacter())) {
                nameMap = PlanConstant.pdCompanyAttachNameMap;
            }
            Map<String, Boolean> finalNameMap = nameMap;
            List<MatSupplierAccessAttachesEntity> attachList = entity.getAttachesList();
            // Placeholders are added only when no existing attachment already has a file type from
            // the chosen map, so the required types are not seeded twice.
            if(attachList.stream().noneMatch(x->finalNameMap.keySet().contains(x.getFileType()))){
                for (String name : nameMap.keySet()) {
                    MatSupplierAccessAttachesEntity attacheEntity = new MatSupplierAccessAttachesEntity();
                    attacheEntity.setFileType(name);
                    attacheEntity.setType("企业");
                    attacheEntity.setSourceType(PlanConstant.SOURCE_TYPE_SUPPLIER);
                    attachList.add(attacheEntity);
                }
            }
            entity.setAttachesList(attachList);

            // The record and its seeded attachment rows are saved before mapping, so the returned
            // form carries the generated id.
            super.saveOrUpdate(entity, false);
            vo = BeanMapper.map(entity, MatSupplierAccessVO.class);
        } else {
            // The existing record is found by invite id and then loaded again by its id with
            // selectById, whose result is what the form is mapped from.
            MatSupplierAccessEntity one = super.getOne(queryWrapper);
            MatSupplierAccessEntity supplierAccessEntity = super.selectById(one.getId());

            // Each linker's view file is the legal person file when userType is 1, and the agency
            // file for any other user type.
            if (CollectionUtils.isNotEmpty(supplierAccessEntity.getLinkerList())) {
                supplierAccessEntity.getLinkerList().stream().forEach(item -> item.setFileViewUrl(
                        (item.getUserType().intValue() == 1 ? item.getLegalPersonFileId() : item.getAgencyFileId())));
            }
            vo = BeanMapper.map(supplierAccessEntity, MatSupplierAccessVO.class);
        }

        // The invite's return reason is copied onto the form in both branches, so the supplier
        // sees why an earlier submission was sent back.
        vo.setBackReason(inviteEntity.getBackReason());
        return vo;
    }

    /**
     * Looks up the stored record's company name through the processor registered as
     * "TYCProcessor", copies the returned data onto the record, saves it, and returns it reloaded
     * by id.
     */
    @Override
    public MatSupplierAccessVO TYCDetail(Long id) {
        MatSupplierAccessEntity entity = super.selectById(id);
        //天眼查调用：基本信息、资质、失信被执行人、限制消费令、行政处罚、严重违法
        JSONObject extParam = new JSONObject();
        // Six kinds of data are requested at once: basic info, certificates, dishonest persons,
        // restrictive orders, administrative penalties and serious violations.
        extParam.put("infoTypeList", Arrays.asList(
                CompanyInfoTypeEnum.BASE_INFO.getTypeCode(),
                CompanyInfoTypeEnum.CERTIFICATION.getTypeCode(),
                CompanyInfoTypeEnum.DISHONEST_PERSON.getTypeCode(),
                CompanyInfoTypeEnum.RESTRICTIVE_ORDER.getTypeCode(),
                CompanyInfoTypeEnum.ADMINISTRATIVE_PENALTY.getTypeCode(),
                CompanyInfoTypeEnum.BREAK_LAW_SERIOUS.getTypeCode()
        ));
        BaseCompanyInfoVO tycProcessor = CompanyCheckFactory.getInstance("TYCProcessor").getCompanyInfo(entity.getName(), extParam);
        // When the lookup returns null, none of the fields are changed, but the record is still
        // saved and returned below.
        if (null != tycProcessor) {
            entity.setInvokeDate(new Date());
            entity.setSocialCreditCode(tycProcessor.getSocialCreditCode());
            entity.setBusinessStatus(tycProcessor.getBusinessStatus());
            entity.setRegisteredCapitalStr(tycProcessor.getRegisteredCapitalStr());
            // An empty paid capital is stored as "-" so the field always shows a value.
            entity.setPaidCapitalStr(StringUtils.isNotEmpty(tycProcessor.getPaidCapitalStr()) ? tycProcessor.getPaidCapitalStr() : "-");
            entity.setBusinessScope(tycProcessor.getBusinessScope());
            entity.setLegalPerson(tycProcessor.getLegalPerson());
            entity.setRegisteredAddress(tycProcessor.getRegisteredAddress());
            entity.setCompanyType(PushUtil.clearBracket(tycProcessor.getCompanyType()));
            entity.setBusinessStartDate(tycProcessor.getBusinessStartDate());
            // A missing business end date is filled with the current time.
            entity.setBusinessEndDate(tycProcessor.getBusinessEndDate() == null ? new Date() : tycProcessor.getBusinessEndDate());

            // Certificates are only logged here; they are not copied onto the record.
            List<BaseCertificateVO> certList = tycProcessor.getCertiList();
            this.logger.info("查询资质新增；{}", JSONObject.toJSONString(certList));

            entity.setDishonestPersonList(BeanMapper.mapList(tycProcessor.getDishonestPersonList(), MatSupplierAccessRiskDishonestPersonEntity.class));
            entity.setRestrictiveOrderList(BeanMapper.mapList(tycProcessor.getRestrictiveOrderList(), MatSupplierAccessRiskRestrictiveOrderEntity.class));
            entity.setAdministrativePenaltyList(BeanMapper.mapList(tycProcessor.getAdministrativePenaltyList(), MatSupplierAccessRiskAdministrativePenaltyEntity.class));
            entity.setBreakLawSeriousList(BeanMapper.mapList(tycProcessor.getBreakLawSeriousList(), MatSupplierAccessRiskBreakLawSeriousEntity.class));
        }
        // Saving and then reloading by id returns the stored state together with the risk lists
        // written above.
        super.saveOrUpdate(entity, false);
        MatSupplierAccessEntity supplierAccessEntity = super.selectById(entity.getId());
        return BeanMapper.map(supplierAccessEntity, MatSupplierAccessVO.class);
    }

    /**
     * Pushes one access record and all its attachments to the remote platform; returns null on
     * success or a message describing the failure.
     */
    @Override
    public String pushBill(MatSupplierAccessEntity entity) {
        String msg = null;
        Jedis jedis = null;
        // 获取分布式锁
        boolean locked = false;
        // The lock is per record: for id 42 the key is "supplierMatAccessBill::42::sup", so two
        // pushes of the same record cannot overlap.
        String key = OPERATE + "::" + entity.getId().toString() + "::sup";
        try {
            // 获取 Redis资源
            jedis = jedisPool.getResource();
            // 尝试获取分布式锁
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // 未获取到锁，业务流程结束
            if (!locked) {
                msg = "物资供应商推送供应链平台失败，加锁失败！";
                return msg;
            }
            Map<String, String> params = new HashMap<>();
            List<AttachmentVO> fileList = new ArrayList<>();
            // Files are gathered first from the record's own id, then from each attachment row's
            // id; a failed query at either level stops the push with "查询附件失败!".
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryNoAuthListBySourceId(entity.getId(), null, null, null);
            if (fileResp.isSuccess()){
                fileList.addAll(fileResp.getData());
                List<MatSupplierAccessAttachesEntity> attachesList = entity.getAttachesList();
                for (MatSupplierAccessAttachesEntity accessAttaches : attachesList) {
                    CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryNoAuthListBySourceId(accessAttaches.getId(), null, null, null);
                    if (listCommonResponse.isSuccess()){
                        fileList.addAll(listCommonResponse.getData());
                    }else {
                        logger.error("物资供应商id-{}查询附件失败，{}",entity.getId(), listCommonResponse.getMsg());
                        return "查询附件失败!";
                    }
                }
            }else {
                logger.error("物资供应商id-{}查询附件失败，{}",entity.getId(), fileResp.getMsg());
                return "查询附件失败!";
            }

            // Both the file list and the whole entity are sent as JSON strings in the form
            // parameters.
            params.put("fileList", JSONObject.toJSONString(fileList));
            params.put("transData", JSONObject.toJSONString(entity));
            logger.info("物资供应商推送供应链平台: url{}, 物资供应商：{}",BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(entity));
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithUniversal(BILL_PUSH_PM_SERVER_URL,
                    params, null, pushAppId, pushSecret, pushHost);
            logger.info("物资供应商推送供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
            // The first check covers transport of the request; the second covers the remote
            // platform's own handling result.
            if(!writeBackResp.isSuccess()){
                logger.error("物资供应商id-{}推送供应链平台发送请求失败，{}",entity.getId(), writeBackResp.getMsg());
                return "物资供应商推送供应链平台失败";
            }

            // The response data is itself a JSON CommonResponse, so it is parsed again to read the
            // platform's success flag.
            String operateRespStr = writeBackResp.getData();
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if (!operateResp.isSuccess()){
                logger.error("物资供应商id-{}推送供应链，平台处理失败，{}",entity.getId(), operateResp.getMsg());
                return "物资供应商推送供应链平台处理失败";
            }
        } catch (Exception e) {
            logger.error("物资供应商id-{}推送供应链平台失败，",entity.getId(), e);
            msg = "操作失败，物资供应商推送供应链平台失败！";
            return msg;
        } finally {
            // Runs after every return above and after a caught exception, so the lock and
            // connection are released on all paths.
            releaseLock(jedis, locked, key, OPERATE);
        }
        // Reached only when both checks pass, with msg still null, which callers read as success.
        return msg;
    }

    /**
     * Sets every access record tied to the invite back to the uncommitted bill state so the
     * supplier can edit and submit again.
     */
    @Override
    public void rejectBill(Long inviteId) {
        UpdateWrapper<MatSupplierAccessEntity> queryWrapper = new UpdateWrapper<>();
        queryWrapper.set("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        queryWrapper.eq("invite_id", inviteId);
        super.update(queryWrapper);
    }

    /**
     * Releases the lock only if this call acquired it, so a lock held by another push is not
     * touched.
     */
    public void releaseLock(Jedis jedis, boolean locked,  String key, String operate) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, operate);
            }
        } finally {
            // The connection is closed even when releasing the lock throws, and a null connection
            // (getResource failed) is skipped.
            if (null != jedis) {
                jedis.close();
            }
        }
    }

}
