/*
 * Manages second-round price-comparison notices: saving a notice with its suppliers and their
 * products, loading it back in full, deleting it, and, after approval, pushing it to each supplier
 * over an external HTTP API and sending each one an SMS. After approval, afterApprovalProcessor
 * loads the notice through queryDetail, gets a token from getAccessToken, pushes each supplier
 * through pushNotice, records the push status and finally builds a comparison bill. getAccessToken
 * keeps the token in Redis and writes it into a caller-supplied header map, and that same map must
 * then be passed to pushNotice or pushDelNotice. saveOrUpdate and deleteNotice keep the reference
 * status of the linked type setting in step with the notice.
 */
package com.lorlalio.business.ecxj.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.ecxj.bean.NoticeEntity;
import com.lorlalio.business.ecxj.bean.NoticeProductEntity;
import com.lorlalio.business.ecxj.bean.NoticeSupplierEntity;
import com.lorlalio.business.ecxj.mapper.NoticeMapper;
import com.lorlalio.business.ecxj.service.ICompareService;
import com.lorlalio.business.ecxj.service.INoticeProductService;
import com.lorlalio.business.ecxj.service.INoticeService;
import com.lorlalio.business.ecxj.service.INoticeSupplierService;
import com.lorlalio.business.ecxj.service.ITypeSettingService;
import com.lorlalio.business.ecxj.util.AliyunSMSUtil;
import com.lorlalio.business.ecxj.util.HttpTookit;
import com.lorlalio.business.ecxj.vo.CompareVO;
import com.lorlalio.business.ecxj.vo.FileVO;
import com.lorlalio.business.ecxj.vo.NoticeProductVO;
import com.lorlalio.business.ecxj.vo.NoticeSuplProductVO;
import com.lorlalio.business.ecxj.vo.NoticeSuplVO;
import com.lorlalio.business.ecxj.vo.NoticeSupplierVO;
import com.lorlalio.business.ecxj.vo.NoticeVO;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.ISupplierApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("noticeService")
public class NoticeServiceImpl extends BaseServiceImpl<NoticeMapper, NoticeEntity> implements INoticeService {

    /**
     * Token endpoint, read with a plain GET in getAccessToken.
     */
    @Value("${openApi.wjTokenUrl}")
    private String wjTokenUrl;

    /**
     * Endpoint that pushNotice posts the notice JSON to.
     */
    @Value("${openApi.wjNoticeUrl}")
    private String wjNoticeUrl;

    /**
     * Endpoint that pushDelNotice calls with a GET carrying the lightNoticeId parameter.
     */
    @Value("${openApi.wjDelNoticeUrl}")
    private String wjDelNoticeUrl;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private IProjectApi projectApi;
    /**
     * Rule code passed to the bill-code service when a new notice arrives without a bill code.
     */
    private final static String ECXJ_NOTICE_BILL_CODE = "CSCEC5B_ECXJ_NOTICE";
    /**
     * Holds the open-API token under the key "X-Open-Token" so repeated pushes reuse it until it
     * expires.
     */
    @Autowired
    private RedisTemplate<String,Object> redisTemplate;
    @Autowired
    private ITypeSettingService settingService;
    /**
     * Injected INoticeService bean, used by afterApprovalProcessor for the detail, token and push
     * calls instead of calling them on this.
     */
    @Autowired
    private INoticeService noticeService;
    @Autowired
    private ICompareService compareService;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private INoticeSupplierService noticeSupplierService;
    @Autowired
    private INoticeProductService noticeProductService;
    @Autowired
    private ISupplierApi supplierApi;

    /**
     * Runs after approval; state and billTypeCode are not read. It fails fast: a failed token
     * fetch, supplier lookup or push returns that error at once, and the remaining suppliers and
     * the comparison bill are skipped. A runtime exception rolls back the database writes of this
     * call, but pushes and SMS already sent cannot be taken back.
     */
    @Override
    @Transactional
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        NoticeVO noticeVO = this.noticeService.queryDetail(billId);
        // One payload object is shared by all suppliers; its supplier fields, file list and
        // product list are overwritten on each pass before the push.
        NoticeSuplVO noticeSuplVO = BeanMapper.map(noticeVO,NoticeSuplVO.class);
        noticeVO.getTenderNo();//询价单据号
        // Filled with the X-Open-Token header by getAccessToken and reused for every push in the
        // loop.
        Map<String, String> headers = new HashMap<>();
        //获取供方通知接口的token
        CommonResponse<String> tokenres = this.noticeService.getAccessToken(headers);
        logger.info("获取供方token  tokenres.isSuccess() --"+tokenres.isSuccess());
        if(tokenres.isSuccess()) {
            List<NoticeSupplierVO> noticeSupplierVOS = noticeVO.getNoticeSupplierEntities();
            for (NoticeSupplierVO noticeSupplierVO:noticeSupplierVOS){
                // A supplier with push status 1 was already pushed, so running this again after a
                // partial failure only pushes the suppliers that are left.
                if(Integer.valueOf(1).equals(noticeSupplierVO.getPushStatus())){
                    continue;
                }
                CommonResponse<List<SupplierVO>> supplier = supplierApi.queryByCreditCode(noticeSupplierVO.getSupplierCreditCode());
                if(supplier.isSuccess() && CollectionUtils.isNotEmpty(supplier.getData())){
                    // The first supplier matching the credit code is used. If the lookup fails or
                    // is empty, the run stops here.
                    SupplierVO supplierVO = supplier.getData().get(0);
                    noticeSuplVO.setSupplierSourceId(supplierVO.getSourceId());//供方供应商id
                    noticeSuplVO.setSupplierName(supplierVO.getName());
                    noticeSuplVO.setSupplierCreditCode(noticeSupplierVO.getSupplierCreditCode());
                }else{
                    return CommonResponse.error("查询供应商信息失败");
                }

                List<FileVO> orderfileList = new ArrayList<>();

                // The attachment query depends only on the notice id, so every supplier gets the
                // same file list.
                CommonResponse<List<AttachmentVO>> fileResponse = attachmentApi.queryListBySourceId(noticeVO.getId(), "BT230318000000002","noticeFile",null);
                if(fileResponse.isSuccess()){
                    if(fileResponse.getData()!=null && fileResponse.getData().size()>0){
                        List<AttachmentVO> fileList = fileResponse.getData();
                        for(AttachmentVO fileVo :fileList){
                            FileVO file = new FileVO();
                            file.setFileName(fileVo.getFileName());
                            file.setFilePath(fileVo.getFilePath());
                            // The file type is the text after the last dot, so "spec.v2.pdf" gives
                            // "pdf"; a name with no dot gives lastIndexOf -1, so the substring
                            // starts at 0 and the whole name becomes the type.
                            file.setFileType(fileVo.getFileName().substring(fileVo.getFileName().lastIndexOf(".") + 1, fileVo.getFileName().length()));
                            file.setFileBizPk(noticeVO.getId().toString());
                            file.setDr(0);
                            file.setFileBiz("ecxj");
                            file.setBizType("0");
                            orderfileList.add(file);
                        }
                    }
                }
                noticeSuplVO.setFileList(orderfileList);
                // Only this supplier's own products, as loaded per supplier by queryDetail, go
                // into its payload.
                noticeSuplVO.setNoticeSuplProductEntities(BeanMapper.mapList(noticeSupplierVO.getNoticeProductEntities(),NoticeSuplProductVO.class));
                logger.info("获取供方token--"+headers.keySet());
                // On failure, the result from pushNotice, which carries the remote message, is
                // returned unchanged.
                CommonResponse<String> pushres = noticeService.pushNotice(headers,noticeSuplVO);
                logger.info("获取推送供方结果--"+pushres);
                // The SMS below is sent only after a successful push.
                if(pushres.isSuccess()){
                    // Stored at once, so a later run skips this supplier.
                    noticeSupplierVO.setPushStatus(1);
                    noticeSupplierService.updateById(BeanMapper.map(noticeSupplierVO, NoticeSupplierEntity.class));
                }else{
                    return pushres;
                }
                //发短信
                logger.info("发送短信开始：通知供应商二次比价start：--NOTICE");
                // The deadline is formatted as "yyyy-MM-dd HH:mm:ss" for the SMS text.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String submitDeadline = sdf.format(noticeSuplVO.getSubmitDeadline()).toString();
                // The returned id is only logged; the result of the SMS has no effect on what this
                // method returns.
                String bizid = AliyunSMSUtil.sendSMSLogin1("NOTICE",noticeSupplierVO.getSupplierContractPhone(),noticeSupplierVO.getSupplierContractPerson(),noticeSuplVO.getProjectName(),noticeSuplVO.getMaterialTypeName(),noticeSuplVO.getWjLinkman(),noticeSuplVO.getWjLinkphone(),submitDeadline);
                logger.info("发送短信结束：通知供应商二次比价end：--"+bizid);
            }
            // Reached only when every supplier was pushed or skipped, so the comparison bill is
            // built from a fully notified notice.
            CompareVO compareVO = this.compareService.generateCompareBill(noticeVO);
            this.compareService.saveOrUpdate(compareVO);
        }else{
            // A token failure returns before any supplier is pushed or marked.
            return tokenres;
        }
        return CommonResponse.success();
    }

    /**
     * An empty bill code means a new notice; otherwise the notice is treated as an edit of the
     * stored one. Both paths save the header, update the type setting's reference status, and then
     * insert fresh product rows for every supplier.
     */
    @Override
    public CommonResponse<NoticeVO> saveOrUpdate(NoticeVO saveOrUpdateVO) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        String operateType = null;
        Long oldSettingId = null;
        if (StringUtils.isEmpty(saveOrUpdateVO.getBillCode())) {//新建单据
            operateType = "add";
            // The code is generated per tenant from the fixed rule code; if generation fails, the
            // call throws before anything is saved.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(ECXJ_NOTICE_BILL_CODE, tenantId);
            if (!billCode.isSuccess()){
                throw new BusinessException("网络异常，编码生成失败，请稍后再试");
            }
            saveOrUpdateVO.setBillCode(billCode.getData());
            //组织sourceId
            if (saveOrUpdateVO.getCropId() != null) {
                CommonResponse<OrgVO> orgVO = orgApi.getOneById(saveOrUpdateVO.getCropId());
                if (!orgVO.isSuccess()) {
                    throw new BusinessException("网络异常， 查询组织失败， 请稍后再试");
                }
                saveOrUpdateVO.setCropSourceId(orgVO.getData().getSourceId());
            }
            //置空id以及发送状态为未发送
            List<NoticeSupplierVO> ns = saveOrUpdateVO.getNoticeSupplierEntities();
            // Incoming supplier rows carry the ids of the type setting's suppliers; each id is
            // kept as settingSupplierId and then cleared so the row is inserted as new, with push
            // status 0 (not yet pushed).
            for(NoticeSupplierVO n : ns){
                n.setSettingSupplierId(n.getId());
                n.setPushStatus(0);
                n.setId(null);
            }
        } else {//保存
            // The settingId stored in the database is read before the header is overwritten, so
            // the old setting can be released below.
            oldSettingId = this.queryDetail(saveOrUpdateVO.getId()).getSettingId();//根据主表id查询数据库存的settingId
            //如果点击保存时更改了settingId，删除子表信息，同时子表置空id,保存成功后在将重引用状态修改
            if(!Objects.equals(oldSettingId, saveOrUpdateVO.getSettingId())){
                Long noticeId = saveOrUpdateVO.getId();
                List<Long> oldSupplierIds = noticeSupplierService.list(new QueryWrapper<NoticeSupplierEntity>().eq("notice_id", noticeId)).stream().map(NoticeSupplierEntity::getId).collect(Collectors.toList());
                // The product delete runs only when stored suppliers exist, so its IN list is
                // never empty.
                if (CollectionUtils.isNotEmpty(oldSupplierIds)) {
                    noticeProductService.remove(new QueryWrapper<NoticeProductEntity>().in("supplier_id", oldSupplierIds));
                }
                noticeSupplierService.remove(new QueryWrapper<NoticeSupplierEntity>().in("notice_id", noticeId));
                List<NoticeSupplierVO> ns = saveOrUpdateVO.getNoticeSupplierEntities();
                for(NoticeSupplierVO n : ns){
                    n.setSettingSupplierId(n.getId());
                    n.setId(null);
                }
            }
            operateType = "edit";
        }
        NoticeEntity entity = BeanMapper.map(saveOrUpdateVO, NoticeEntity.class);
        // Products are linked below to each supplier's id as it stands after this call, so this
        // save has to come first.
        this.saveOrUpdate(entity, false);
        if ("add".equals(operateType)) {//保存时，更改类型设置引用状态为已引用
            // A new notice marks its setting as referenced (1); a failed update throws.
            boolean flag = settingService.updateSettingStatus(entity.getSettingId().toString(),1);
            if (!flag) {
                throw new BusinessException("更改类型设置引用状态失败！");
            }
        } else {
            // The old setting is set to 0 and the new one to 1, in that order. When the setting is
            // unchanged, for example 5 and 5, setting 5 goes to 0 and then back to 1. The call
            // throws only when both updates report false, and both are skipped when no setting was
            // stored.
            if(oldSettingId!=null){
                boolean oldFlag = settingService.updateSettingStatus(oldSettingId.toString(),0);//原来的类型引用状态改为未引用
                boolean flag = settingService.updateSettingStatus(entity.getSettingId().toString(),1);//更改后的类型引用状态改为已引用
                if (!flag && !oldFlag) {
                    throw new BusinessException("更改类型设置引用状态失败！");
                }
            }
            //根据供应商id删除物资信息
            List<Long> sList = saveOrUpdateVO.getNoticeSupplierEntities().stream().map(NoticeSupplierVO::getId).collect(Collectors.toList());
            noticeProductService.remove(new QueryWrapper<NoticeProductEntity>().in("supplier_id", sList));
        }
        List<NoticeSupplierEntity> settingSupplierInfoEntities = entity.getNoticeSupplierEntities();//获取报价重供应商信息
        List<NoticeProductEntity> saveRedirects = new ArrayList<>();//保存供应商中的物资信息
        if (CollectionUtils.isNotEmpty(settingSupplierInfoEntities)) {
            for (NoticeSupplierEntity info : settingSupplierInfoEntities) {//获取供应商id
                List<NoticeProductEntity> list = info.getNoticeProductEntities();//获取报价单供应商中的物资信息list
                if (CollectionUtils.isNotEmpty(list)) {
                    // Each product is linked to its supplier, keeps its incoming id as
                    // settingProductId, and has its id cleared so a new row is inserted.
                    for (NoticeProductEntity re : list) {
                        re.setSupplierId(info.getId());
                        re.setSettingProductId(re.getId());
                        re.setId(null);
                        saveRedirects.add(re);
                    }
                }
            }
            // All products of all suppliers are written in one batch insert.
            noticeProductService.saveBatch(saveRedirects);
        }
        NoticeVO vo = BeanMapper.map(entity, NoticeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * Loads the notice, maps its suppliers to VOs and then runs one product query per supplier,
     * filtered by supplier_id, so N suppliers cost N+1 queries after the header read.
     */
    @Override
    public NoticeVO queryDetail(Long id) {
        NoticeEntity entity = this.selectById(id);
        List<NoticeSupplierEntity> infoEntities = entity.getNoticeSupplierEntities();
        NoticeVO vo = BeanMapper.map(entity, NoticeVO.class);
        // When there are no suppliers, the VO keeps whatever supplier list the bean mapping
        // produced.
        if (infoEntities != null && infoEntities.size() > 0) {
            List<NoticeSupplierVO> settingSupplierInfoVOS = BeanMapper.mapList(infoEntities, NoticeSupplierVO.class);
            QueryParam queryParam = null;
            for (NoticeSupplierVO infovo : settingSupplierInfoVOS) {
                queryParam = new QueryParam();
                queryParam.getParams().put("supplier_id", new Parameter("eq", infovo.getId()));
                List<NoticeProductEntity> redirectEntities = noticeProductService.queryList(queryParam, false);
                infovo.setNoticeProductEntities(BeanMapper.mapList(redirectEntities, NoticeProductVO.class));
            }
            vo.setNoticeSupplierEntities(settingSupplierInfoVOS);
        }
        return vo;
    }

    /**
     * @Description 删除通知单
     * @param vos
     * @return
     */
    @Override
    public boolean deleteNotice(List<NoticeVO> vos) {
        // Each notice's type setting is set back to unreferenced (0) before the notices are
        // removed. A failed update throws before removeByIds, so no notice is removed, although
        // settings already reset in earlier passes stay reset unless an outer transaction rolls
        // them back.
        boolean flag = true;
        for(NoticeVO noticeVO : vos){
            NoticeEntity entity = this.selectById(noticeVO.getId());
            flag = settingService.updateSettingStatus(entity.getSettingId().toString(),0);
            if (!flag) {
                throw new BusinessException("删除设置，更改类型设置引用状态失败！");
            }
        }
        // All notices are removed by id in one call. flag can only be true here, because any false
        // result has already thrown.
        super.removeByIds(vos.stream().map(NoticeVO::getId).collect(Collectors.toList()), true);
        return flag;
    }

    /**
     * @param headers
     * @Description 获取供方通知接口的token
     * @return
     */
    @Override
    public CommonResponse<String> getAccessToken(Map<String, String> headers) {
        logger.info("------------  开始获取token  ------------");
        if(redisTemplate.opsForValue().get("X-Open-Token")==null){
            String initContextUrl = wjTokenUrl;
            String responseStr = null;
            try {
                //请求获取access_token接口获取access_token
                responseStr = HttpTookit.get(initContextUrl, null);
                JSONObject json = JSONObject.parseObject(responseStr);
                // The code is compared as a string through toString, so both a number 200 and the
                // text "200" count as success.
                if (!"200".equals(json.get("code").toString())) {
                    return CommonResponse.error("系统推送供方时，获取供方access_token异常");
                }
                JSONObject data = json.getJSONObject("body");
                String access_token = data.get("token").toString();
                headers.put("X-Open-Token", access_token);
                // 6000 seconds is 100 minutes; after that, the next call fetches a new token.
                redisTemplate.opsForValue().set("X-Open-Token",access_token,6000L, TimeUnit.SECONDS);
                logger.info("------------  获取access_token服务，请求成功！  ------------");
            } catch (GeneralSecurityException e) {
                logger.info("GeneralSecurityException 异常"+e.getMessage());
                return CommonResponse.error("系统推送供方时，获取供方access_token异常");
            } catch (IOException e) {
                logger.info("IOException 异常"+e.getMessage());
                return CommonResponse.error("系统推送供方时，获取供方access_token异常");
            }
        }else{
            logger.info("------------  redisTemplate里有token  ------------");
            headers.put("X-Open-Token",redisTemplate.opsForValue().get("X-Open-Token").toString());
        }
        return CommonResponse.success();
    }

    /**
     * @param headers
     * @param noticeSuplVO
     * @return
     * @Description 往供方推送二次比价邀请信息
     */
    @Override
    public CommonResponse<String> pushNotice(Map<String, String> headers, NoticeSuplVO noticeSuplVO) {
        String url = wjNoticeUrl;
        String back = null;
        try {
            logger.info("---url:" + url);
            logger.info("---入参:" + JSONObject.toJSON(noticeSuplVO).toString());
            logger.info("---headers:" + headers.keySet());
            back = HttpTookit.postByJson(url, JSONObject.toJSON(noticeSuplVO).toString(), headers);
            JSONObject jsonBack = JSONObject.parseObject(back);
            logger.info("---回参:" + jsonBack);
            // getString turns a numeric code into text, so both 200 and "200" match.
            if ("200".equals(jsonBack.getString("code"))) {
                return CommonResponse.success();
            }
            return CommonResponse.error(jsonBack.getString("msg"));
        } catch (Exception e) {
            return CommonResponse.error("推送询价通知异常!");
        }
    }

    /**
     * @param headers
     * @param noticeEntity
     * @Description 根据lightNoticeId删除Ecxj二次比价填报单数据并推送给供方
     */
    @Override
    public CommonResponse<String> pushDelNotice(Map<String, String> headers, NoticeEntity noticeEntity) {
        String url = wjDelNoticeUrl;
        // String.valueOf turns a null id into the text "null" instead of throwing.
        String lightNoticeId = String.valueOf(noticeEntity.getId());
        Map<String, String> map = new HashMap<>();
        map.put("lightNoticeId",lightNoticeId);
        String back = null;
        try {
            logger.info("---url:" + url);
            logger.info("---入参lightNoticeId：" + lightNoticeId);
            logger.info("---headers:" + headers.keySet());
            back = HttpTookit.get(url, map, headers);
            JSONObject jsonBack = JSONObject.parseObject(back);
            logger.info("---删除Ecxj回参:" + jsonBack);
            if ("200".equals(jsonBack.getString("code"))) {
                return CommonResponse.success();
            }
            return CommonResponse.error(jsonBack.getString("msg"));
        } catch (Exception e) {
            return CommonResponse.error("删除二次询价填报单异常!");
        }
    }

}
