/*
 * Serves supplier-access records that subcontract suppliers open through invite links.
 * accessDetail checks an invite code and either creates an access record with empty attachment
 * slots or loads the existing one. TYCDetail fills a record with company data from the
 * "TYCProcessor" checker and upserts certificate rows matched against a dictionary. pushBill sends
 * a record and its attachment metadata to a remote platform while holding a Redis lock, which
 * releaseLock frees. rejectBill returns an invite's records to the uncommitted bill state.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.zdssupbusiness.common.utils.PushUtil;
import com.lorlalio.business.zdssupbusiness.material.enums.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.SupStatusEnum;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessAttachesEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessCertificateEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskAdministrativePenaltyEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskBreakLawSeriousEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskDishonestPersonEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskRestrictiveOrderEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierInviteEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper.SupplierAccessMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessCertificateService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierInviteService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierAccessVO;
import com.lorlalio.business.zdssupplier.utils.enterprise.constants.CompanyInfoTypeEnum;
import com.lorlalio.business.zdssupplier.utils.enterprise.dispatch.CompanyCheckFactory;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.BaseCertificateVO;
import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.BaseCompanyInfoVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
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
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Registered under the bean name supplierAccessService; all persistence goes through the
 * BaseServiceImpl super methods for SupplierAccessEntity.
 */
@Service("supplierAccessService")
public class SupplierAccessServiceImpl extends BaseServiceImpl<SupplierAccessMapper, SupplierAccessEntity> implements ISupplierAccessService {

    /**
     * Value stored under the lock key by tryLock and passed again to releaseLock, so both calls
     * must use the same constant.
     */
    private final String         OPERATE        = "supplierAccessBill";
    /**
     * Endpoint path handed to the push service together with pushHost; the platform's reply to it
     * is checked in two layers in pushBill.
     */
    private final String         BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupplier-web/openapi/supplierAccess/saveSyncBill";

    private Logger                logger   = LoggerFactory.getLogger(this.getClass());
    private static final String BILL_CODE    = "SUP_SUPPLIER";

    /**
     * Host, app id and secret are only read by pushBill, which passes them to
     * exchangeDataAndFilesWithUniversal.
     */
    @Value("${projectHost}")
    private String pushHost;
    @Value("${appid}")
    private String pushAppId;
    @Value("${secret}")
    private String pushSecret;
    @Value("${file.viewUrl}")
    private String fileViewUrl;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private ISupplierInviteService inviteService;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private ISupplierAccessCertificateService certificateService;

    @Autowired
    private IDefdocApi defdocApi;

    @Autowired
    private PushUtil pushUtil;

    /**
     * Resolves an invite code to its access record, creating the record on first visit. It throws
     * BusinessException when the code is unknown, voided or past its validity day.
     */
    @Override
    public SupplierAccessVO accessDetail(String inviteCode) {
        SupplierAccessVO vo = null;
        QueryWrapper<SupplierInviteEntity> queryWrapper1 = new QueryWrapper<>();
        queryWrapper1.eq("invite_code",inviteCode);
        // The code is counted first so an unknown code fails with a business error before getOne
        // is called.
        long count1 = inviteService.count(queryWrapper1);
        if(count1  < 1){
            throw new BusinessException("链接无效!");
        }
        SupplierInviteEntity inviteEntity = inviteService.getOne(queryWrapper1);
        // A voided invite is rejected even if its validity date is still ahead.
        if(SupStatusEnum.已作废.getCode().equals(inviteEntity.getStatus())){
            throw new BusinessException("链接作废!");
        }
        // Both dates are formatted as yyyy-MM-dd, so string comparison follows calendar order and
        // ignores the time of day; a link whose validity falls on the current day formats to the
        // same string, compares to 0 and still passes.
        Date timeValidity = inviteEntity.getTimeValidity();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String format = df.format(timeValidity);
        Date now = new Date();
        String nowDate = df.format(now);
        if (format != null){
            if(format.compareTo(nowDate)<0){
                throw new BusinessException("链接过期!");
            }
        }
        QueryWrapper<SupplierAccessEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("invite_id",inviteEntity.getId());
        // No access row for this invite yet means this is the supplier's first visit, so one is
        // built from the invite's data.
        long count = super.count(queryWrapper);
        if(count < 1){
            SupplierAccessEntity entity = new SupplierAccessEntity();
            entity.setName(inviteEntity.getSupplierName());
            entity.setInviteId(inviteEntity.getId());
            entity.setInviterId(inviteEntity.getInviterId());
            entity.setInviterName(inviteEntity.getInviterName());
            entity.setTimeValidity(inviteEntity.getTimeValidity());
            entity.setInvokeDate(null);
            entity.setSystemId(inviteEntity.getSystemId()); //系统ID
            entity.setSourceType("2"); //业务来源
            List<SupplierAccessAttachesEntity> attachList = entity.getAttachesList();
            // 初始化附件
            if(attachList.stream().noneMatch((SupplierAccessAttachesEntity x) -> PlanConstant.subAttachNameMap.keySet().contains(x.getFileType()))){
                // Runs only when none of the list's file types is already a key of
                // subAttachNameMap, so it adds one blank supplier-sourced attachment row per key
                // and never adds a second set.
                for(String name : PlanConstant.subAttachNameMap.keySet()){
                    SupplierAccessAttachesEntity attacheEntity = new SupplierAccessAttachesEntity();
                    attacheEntity.setFileType(name);
                    attacheEntity.setSourceType(PlanConstant.SOURCE_TYPE_SUPPLIER);
                    attachList.add(attacheEntity);
                }
            }
            entity.setAttachesList(attachList);
            super.saveOrUpdate(entity, false);
            vo = BeanMapper.map(entity, SupplierAccessVO.class);
        }else{
            SupplierAccessEntity one = super.getOne(queryWrapper);
            // The row found by the query is loaded again through selectById, and that result
            // supplies the linker list below.
            SupplierAccessEntity supplierAccessEntity = super.selectById(one.getId());
            // Each linker's view URL gets the legal-person file id when userType is 1 and the
            // agency file id for any other value.
            if(CollectionUtils.isNotEmpty(supplierAccessEntity.getLinkerList())){
                //补充附件路径
                supplierAccessEntity.getLinkerList().stream().forEach(item -> item.setFileViewUrl(item.getUserType() == 1 ? item.getLegalPersonFileId() : item.getAgencyFileId()));
            }
            vo = BeanMapper.map(supplierAccessEntity, SupplierAccessVO.class);
        }

        // The invite's back reason is copied onto the result on both paths, so the supplier sees
        // why a submission was returned.
        vo.setBackReason(inviteEntity.getBackReason());
        return vo;
    }

    /**
     * Enriches the access record with id from the company checker, saves it and returns a fresh
     * read. Certificate rows are upserted separately through certificateService.
     */
    @Override
    public SupplierAccessVO TYCDetail(Long id) {
        SupplierAccessEntity entity = super.selectById(id);
        JSONObject extParam = new JSONObject();
        // Asks for six info types; each one feeds a block of setters or one of the mapped lists
        // below.
        extParam.put("infoTypeList", Arrays.asList(CompanyInfoTypeEnum.BASE_INFO.getTypeCode(),
                CompanyInfoTypeEnum.CERTIFICATION.getTypeCode(),
                CompanyInfoTypeEnum.DISHONEST_PERSON.getTypeCode(),
                CompanyInfoTypeEnum.RESTRICTIVE_ORDER.getTypeCode(),
                CompanyInfoTypeEnum.ADMINISTRATIVE_PENALTY.getTypeCode(),
                CompanyInfoTypeEnum.BREAK_LAW_SERIOUS.getTypeCode()));

        // The lookup key is the record's stored company name, not its credit code.
        BaseCompanyInfoVO tycProcessor = CompanyCheckFactory.getInstance("TYCProcessor").getCompanyInfo(entity.getName(), extParam);

        // With no company info returned, the record is still saved and re-read below, only without
        // enrichment.
        if (null != tycProcessor) {
            //补充供应商信息
            entity.setInvokeDate(new Date());
            entity.setSocialCreditCode(tycProcessor.getSocialCreditCode()); //社会信用代码
            entity.setBusinessStatus(tycProcessor.getBusinessStatus()); //经营状态
            entity.setRegisteredCapitalStr(tycProcessor.getRegisteredCapitalStr()); //注册资本
            // An empty paid-capital value is stored as "-".
            entity.setPaidCapitalStr(StringUtils.isNotEmpty(tycProcessor.getPaidCapitalStr())?tycProcessor.getPaidCapitalStr():"-"); //实缴资本
            entity.setBusinessScope(tycProcessor.getBusinessScope()); //经营范围
            entity.setLegalPerson(tycProcessor.getLegalPerson()); //法定代表人
            entity.setRegisteredAddress(tycProcessor.getRegisteredAddress()); //注册地址
            // The company type goes through PushUtil.clearBracket before it is stored.
            entity.setCompanyType(PushUtil.clearBracket(tycProcessor.getCompanyType())); //企业类型
            entity.setBusinessStartDate(tycProcessor.getBusinessStartDate());//营业期限自
            entity.setBusinessEndDate(tycProcessor.getBusinessEndDate()); //营业期限至
            List<BaseCertificateVO> certList = tycProcessor.getCertiList();
            logger.info("查询资质新增；{}", JSONObject.toJSONString(certList));
            //失信人
            entity.setDishonestPersonList(BeanMapper.mapList(tycProcessor.getDishonestPersonList(), SupplierAccessRiskDishonestPersonEntity.class));
            //限制高消费
            entity.setRestrictiveOrderList(BeanMapper.mapList(tycProcessor.getRestrictiveOrderList(), SupplierAccessRiskRestrictiveOrderEntity.class));
            //行政处罚
            entity.setAdministrativePenaltyList(BeanMapper.mapList(tycProcessor.getAdministrativePenaltyList(), SupplierAccessRiskAdministrativePenaltyEntity.class));
            //严重违法
            entity.setBreakLawSeriousList(BeanMapper.mapList(tycProcessor.getBreakLawSeriousList(), SupplierAccessRiskBreakLawSeriousEntity.class));
            // Certificate work happens only when the checker returns certificates; existing
            // certificate rows are left alone otherwise.
            if (CollectionUtils.isNotEmpty(certList)) {

                List<SupplierAccessCertificateEntity> addList = new ArrayList<>();
                // 获取已匹配过的资质信息
                Map<String, SupplierAccessCertificateEntity> certificateEntityMap = new HashMap<>();
                QueryWrapper<SupplierAccessCertificateEntity> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("access_id", entity.getId());
                List<SupplierAccessCertificateEntity> list = certificateService.list(queryWrapper);
                if (CollectionUtils.isNotEmpty(list)) {
                    // Existing rows are keyed as typeName|number; when two rows share a key the
                    // later one wins.
                    certificateEntityMap = list.stream().collect(Collectors.toMap(e -> e.getCertificateTypeName() + "|" + e.getCertificateNumber(), x -> x, (v1, v2) -> v2));
                }
                SupplierAccessCertificateEntity certEntity = null;

                //根据名称调用字典接口查询
                List<String> detailNames = new ArrayList<>();
                // A certificate's name may hold several comma-separated type names; "A,B" adds
                // both "A" and "B" to the dictionary query.
                certList.stream().filter(e -> null != e.getName()).forEach(e -> {
                    List<String> listFromCommaSeparatedString = Stream.of(e.getName().split(","))
                            .collect(Collectors.toList());
                    detailNames.addAll(listFromCommaSeparatedString);
                });
                // 查询字典信息
                Map<String, DefdocDetailVO> docMap = new HashMap<>();
                // All names are resolved in one call against the zds-certi-category dictionary; a
                // failed response aborts the whole method before anything is saved.
                CommonResponse<List<DefdocDetailVO>> docResponse = defdocApi.noAuthDetailListByDetailNamesAndDocCode(detailNames, "zds-certi-category");
                logger.info("docResponse:{}", JSONObject.toJSONString(docResponse));
                if (!docResponse.isSuccess()) {
                    throw new BusinessException("获取资质信息失败");
                }
                List<DefdocDetailVO> data = docResponse.getData();
                // Dictionary entries are keyed by their name, so each type name can be looked up
                // directly.
                docMap = data.stream().collect(Collectors.toMap(e -> e.getName(), e -> e));
                logger.info("docMap:{}", JSONObject.toJSONString(docMap));
                for (BaseCertificateVO cert : certList) {
                    String name = cert.getName();
                    if (null == name) {
                        continue;
                    }
                    List<String> nameList;

                        nameList = Stream.of(name.split(","))
                                .collect(Collectors.toList());

                    for (String item : nameList) {
                        // Built like the keys of certificateEntityMap, with the certificate code
                        // as the number; a certificate named "A,B" with code X1 checks "A|X1" and
                        // "B|X1", reusing a matching row as an edit and otherwise creating a new
                        // add row tied to this record.
                        if (certificateEntityMap.containsKey(item + "|"+cert.getCode())) {
                            certEntity = certificateEntityMap.get(item + "|" + cert.getCode());
                            certEntity.setRowState("edit");
                        } else {
                            certEntity = new SupplierAccessCertificateEntity();
                            certEntity.setRowState("add");
                            certEntity.setAccessId(entity.getId());
                        }
                        certEntity.setCertificateTypeName(item); //证书名称
                        // A name missing from the dictionary is only logged; a new row keeps no
                        // type id or code, and an edited row keeps whatever it had.
                        if (null != docMap && docMap.containsKey(item)) {
                            certEntity.setCertificateTypeId(docMap.get(item).getId());
                            certEntity.setCertificateTypeCode(docMap.get(item).getCode());
                        } else {
                            logger.error("资质信息未匹配：{}", item);
                        }
                        certEntity.setCertificateNumber(cert.getCode());    //证书编号
                        certEntity.setPeriodOfValidity(cert.getEndDate());  //有效期
                        // Every matched or new row is marked with source type 2 and written in the
                        // one batch below.
                        certEntity.setSourceType(2);
                        addList.add(certEntity);
                    }
                }
                if (CollectionUtils.isNotEmpty(addList)) {
                    // The batch size equals the list length, so all rows go in a single batch.
                    certificateService.saveOrUpdateBatch(addList, addList.size(), false);
                }
            }
        }
        // Saved on both branches; the re-read by id returns what selectById loads rather than the
        // in-memory entity.
        super.saveOrUpdate(entity, false);
        SupplierAccessEntity supplierAccessEntity = super.selectById(entity.getId());
        return BeanMapper.map(supplierAccessEntity, SupplierAccessVO.class);
    }

    /**
     * Pushes one access record to the platform; returns null on success and a message string on
     * any failure instead of throwing.
     */
    @Override
    public String pushBill(SupplierAccessEntity entity){
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // One lock key per access record id, so concurrent pushes of the same record are refused
        // rather than queued.
        String key = "supplierAccessBill::" + entity.getId().toString()+"::sup";
        try{
            jedis = jedisPool.getResource();
            // 600 is passed to tryLock as the lock's expiry.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // Returning here still runs the finally block; with locked false, releaseLock only
            // closes the connection.
            if (!locked) {
                return "分包供应商推送供应链平台失败，加锁失败！";
            }
            Map<String,String> params = new HashMap<>();
            List<AttachmentVO> fileList = new ArrayList<>();
            // Attachments stored against the record's own id are collected first.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryNoAuthListBySourceId(entity.getId(),null,null,null);
            if(fileResp.isSuccess()){
                // 业务附件
                fileList.addAll(fileResp.getData());

                // 资信附件
                List<SupplierAccessAttachesEntity> attachesList = entity.getAttachesList();
                // Then the files of every credit-attachment row are added; one failed lookup
                // aborts the push with an error message.
                for(SupplierAccessAttachesEntity accessAttaches : attachesList){
                    CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryNoAuthListBySourceId(accessAttaches.getId(), null, null, null);
                    if(listCommonResponse.isSuccess()){
                        fileList.addAll(listCommonResponse.getData());
                    }else{
                        logger.error("分包供应商id-{}查询附件失败，{}",entity.getId(),listCommonResponse.getMsg());
                        return "查询附件失败!";
                    }
                }
                // Both file lists travel as one JSON string under fileList, beside the record's
                // JSON under transData.
                params.put("fileList", JSONObject.toJSONString(fileList));
            }else{
                logger.error("分包供应商id-{}查询附件失败，{}",entity.getId(),fileResp.getMsg());
                return "查询附件失败!";
            }

            params.put("transData",JSONObject.toJSONString(entity));
            logger.info("分包供应商推送供应链平台: url{}, 分包供应商：{}", BILL_PUSH_PM_SERVER_URL,JSONObject.toJSONString(entity));
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithUniversal(BILL_PUSH_PM_SERVER_URL, params, null, pushAppId, pushSecret, pushHost);
            logger.info("分包供应商推送供应链平台请求结果，{}",JSONObject.toJSONString(writeBackResp));
            if(!writeBackResp.isSuccess()){
                logger.error("分包供应商id-{}推送供应链平台发送请求失败，{}", entity.getId(),writeBackResp.getMsg());
                return "分包供应商推送供应链平台失败";
            }
            // The transport reply's data is itself a serialized CommonResponse, so the platform's
            // own result is parsed and checked separately from the request status.
            String operateRespStr = writeBackResp.getData();
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr,CommonResponse.class);
            if(!operateResp.isSuccess()){
                logger.error("分包供应商id-{}推送供应链，平台处理失败，{}",entity.getId(),operateResp.getMsg());
                return "分包供应商推送供应链平台失败";
            }
        }catch(Exception e){
            logger.error("分包供应商id-{}推送供应链平台失败，",entity.getId(),e);
            msg = "操作失败，分包供应商推送供应链平台失败！";
        }finally{
            // Runs on every path, including the early returns, so the connection taken from the
            // pool is always handed back.
            releaseLock(jedis,locked,key,OPERATE);
        }
        return msg;
    }

    /**
     * Sets the bill state to uncommitted on every access row linked to the invite; with no such
     * rows nothing changes.
     */
    @Override
    public void rejectBill(Long inviteId) {
        UpdateWrapper<SupplierAccessEntity> queryWrapper = new UpdateWrapper<>();
        queryWrapper.set("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        queryWrapper.eq("invite_id",inviteId);
        super.update(queryWrapper);
    }

    /**
     * Deletes the lock only when it was acquired, so a failed tryLock cannot remove another
     * caller's lock. The finally block closes the Jedis connection even if the release throws.
     */
    public void releaseLock(Jedis jedis,boolean locked,String key,String OPERATE){
        try{
            if (locked){
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        }finally{
            if(null != jedis){
                jedis.close();
            }
        }
    }

}
