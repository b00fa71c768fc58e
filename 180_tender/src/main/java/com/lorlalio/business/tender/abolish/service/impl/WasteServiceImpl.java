/*
 * Records the abolition of tenders across seven type codes (0 stuff, 1 sub, 6 prosub, 2 equipment,
 * 3 rent, 4 rmat, 5 other). Each code is routed by an if-chain to that type's invite, document,
 * picketage and expert services. Saving first checks that bidding was opened and that no award is
 * committed or passed, then stores the record, marks the invite abolished and moves it to the
 * waste stage. Deleting restores the invite's abolish type and the stage kept on the record, then
 * removes the record. Reading returns the stored record, or a default prefilled from the latest
 * process row and its invite. Publishing and the out-of-bid update post JSON to configured
 * endpoints, messaging notifies the tender's experts, and a separate call closes expert
 * evaluations.
 */
package com.lorlalio.business.tender.abolish.service.impl;

import cn.hutool.core.date.DateTime;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.tender.abolish.bean.WasteEntity;
import com.lorlalio.business.tender.abolish.mapper.WasteMapper;
import com.lorlalio.business.tender.abolish.service.IWasteService;
import com.lorlalio.business.tender.abolish.vo.WasteBidTbVO;
import com.lorlalio.business.tender.abolish.vo.WasteTbVO;
import com.lorlalio.business.tender.abolish.vo.WasteVO;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentExpertEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentInviteDetailEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentInviteEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentPicketageEntity;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentExpertService;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentService;
import com.lorlalio.business.tender.equipment.service.IEquipmentInviteDetailService;
import com.lorlalio.business.tender.equipment.service.IEquipmentInviteService;
import com.lorlalio.business.tender.equipment.service.IEquipmentPicketageService;
import com.lorlalio.business.tender.equipment.vo.EquipmentInviteDetailVO;
import com.lorlalio.business.tender.expert.bean.ExpertEvaluatingDetailEntity;
import com.lorlalio.business.tender.expert.bean.ExpertEvaluatingEntity;
import com.lorlalio.business.tender.expert.service.IExpertEvaluatingDetailService;
import com.lorlalio.business.tender.expert.service.IExpertEvaluatingService;
import com.lorlalio.business.tender.other.bean.OtherDocumentEntity;
import com.lorlalio.business.tender.other.bean.OtherDocumentExpertEntity;
import com.lorlalio.business.tender.other.bean.OtherInviteDetailEntity;
import com.lorlalio.business.tender.other.bean.OtherInviteEntity;
import com.lorlalio.business.tender.other.bean.OtherPicketageEntity;
import com.lorlalio.business.tender.other.service.IOtherDocumentExpertService;
import com.lorlalio.business.tender.other.service.IOtherDocumentService;
import com.lorlalio.business.tender.other.service.IOtherInviteDetailService;
import com.lorlalio.business.tender.other.service.IOtherInviteService;
import com.lorlalio.business.tender.other.service.IOtherPicketageService;
import com.lorlalio.business.tender.other.vo.OtherInviteDetailVO;
import com.lorlalio.business.tender.process.bean.ProcessEntity;
import com.lorlalio.business.tender.process.service.IProcessService;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentExpertEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubInviteEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubPicketageEntity;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentExpertService;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentService;
import com.lorlalio.business.tender.prosub.service.IProsubInviteDetailService;
import com.lorlalio.business.tender.prosub.service.IProsubInviteService;
import com.lorlalio.business.tender.prosub.service.IProsubPicketageService;
import com.lorlalio.business.tender.prosub.vo.ProsubInviteVO;
import com.lorlalio.business.tender.rent.bean.RentDocumentEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentExpertEntity;
import com.lorlalio.business.tender.rent.bean.RentInviteDetailEntity;
import com.lorlalio.business.tender.rent.bean.RentInviteEntity;
import com.lorlalio.business.tender.rent.bean.RentPicketageEntity;
import com.lorlalio.business.tender.rent.service.IRentDocumentExpertService;
import com.lorlalio.business.tender.rent.service.IRentDocumentService;
import com.lorlalio.business.tender.rent.service.IRentInviteDetailService;
import com.lorlalio.business.tender.rent.service.IRentInviteService;
import com.lorlalio.business.tender.rent.service.IRentPicketageService;
import com.lorlalio.business.tender.rent.vo.RentInviteDetailVO;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentEntity;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentExpertEntity;
import com.lorlalio.business.tender.rmat.bean.RmatInviteDetailEntity;
import com.lorlalio.business.tender.rmat.bean.RmatInviteEntity;
import com.lorlalio.business.tender.rmat.bean.RmatPicketageEntity;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentExpertService;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentService;
import com.lorlalio.business.tender.rmat.service.IRmatInviteDetailService;
import com.lorlalio.business.tender.rmat.service.IRmatInviteService;
import com.lorlalio.business.tender.rmat.service.IRmatPicketageService;
import com.lorlalio.business.tender.rmat.vo.RmatInviteDetailVO;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentEntity;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentExpertEntity;
import com.lorlalio.business.tender.stuff.bean.StuffInviteDetailEntity;
import com.lorlalio.business.tender.stuff.bean.StuffInviteEntity;
import com.lorlalio.business.tender.stuff.bean.StuffPicketageEntity;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentExpertService;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentService;
import com.lorlalio.business.tender.stuff.service.IStuffInviteDetailService;
import com.lorlalio.business.tender.stuff.service.IStuffInviteService;
import com.lorlalio.business.tender.stuff.service.IStuffPicketageService;
import com.lorlalio.business.tender.stuff.vo.StuffInviteDetailVO;
import com.lorlalio.business.tender.stuff.vo.TenderStageEnum;
import com.lorlalio.business.tender.sub.bean.SubDocumentEntity;
import com.lorlalio.business.tender.sub.bean.SubDocumentExpertEntity;
import com.lorlalio.business.tender.sub.bean.SubInviteDetailEntity;
import com.lorlalio.business.tender.sub.bean.SubInviteEntity;
import com.lorlalio.business.tender.sub.bean.SubPicketageEntity;
import com.lorlalio.business.tender.sub.service.ISubDocumentExpertService;
import com.lorlalio.business.tender.sub.service.ISubDocumentService;
import com.lorlalio.business.tender.sub.service.ISubInviteDetailService;
import com.lorlalio.business.tender.sub.service.ISubInviteService;
import com.lorlalio.business.tender.sub.service.ISubPicketageService;
import com.lorlalio.business.tender.sub.vo.SubInviteDetailVO;
import com.lorlalio.business.tender.sub.vo.SubInviteVO;
import com.lorlalio.business.tender.util.CommonUtils;
import com.lorlalio.business.tender.util.SendMsgUtils;
import com.lorlalio.business.tender.util.TreeNodeBUtil;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * <p>
 * service实现类
 * </p>
 *
 */
@Service("wasteService")
public class WasteServiceImpl extends BaseServiceImpl<WasteMapper, WasteEntity> implements IWasteService {
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * ABOLISH_TYPE_0 and ABOLISH_TYPE_2 are the two abolish states the invite helpers switch
     * between. Saving moves an invite from null or 0 to 2, and deleting moves it from 2 back to 0.
     * The value 2 is also sent as the type by updateGysByWaste.
     */
    private static final Integer ABOLISH_TYPE_0 = 0;
    private static final Integer ABOLISH_TYPE_2 = 2;
    /**
     * Each checkXWaste method requires the first document's bidFlag to equal this value before an
     * abolition may be saved. Any other value, including null, is rejected, because equals on a
     * non-null constant returns false for null.
     */
    private static final Integer BID_FLAG = 0; // 开标
    /**
     * publishWaste writes PUBLISH_FLAG_YES, while the default VOs built by the initXWasteVo
     * helpers start at PUBLISH_FLAG_NO, so only an explicit publish changes the flag.
     */
    private static final Integer PUBLISH_FLAG_YES = 0; // 已发布
    private static final Integer PUBLISH_FLAG_NO = 1; // 未发布
    /**
     * Sent as winbidType in the list posted by publishWaste.
     */
    private static final Integer WIN_BID_TYPE_2 = 2; // 废标
    /**
     * Sent as outReason in the object posted by updateGysByWaste.
     */
    private static final String OUT_REASON = "已废标"; // 淘汰原因
    private static final Integer PURCHASE_TYPE_0 = 0;
    private static final Integer PURCHASE_TYPE_1 = 1;
    /**
     * Keys of the map that the pickSendXMsg helpers fill and sendMsgByWaste reads back for the
     * message subject and body.
     */
    private static final String SEND_MAP_KEY_SUBJECT = "subject";
    private static final String SEND_MAP_KEY_CONTENT = "content";

    /**
     * Endpoint posted to by updateGysByWaste, while publishWaste posts to winbidSavesUrl below.
     * Both values come from the gysUrl configuration group and must be present at startup for the
     * placeholders to resolve.
     */
    @Value("${gysUrl.updateBidOutUrl}")
    private String updateBidOutUrl;
    @Value("${gysUrl.winbidSavesUrl}")
    private String winbidSavesUrl;
    // 应用ID
    @Value("${gysUrl.appId}")
    private String appId;
    // 应用密钥
    @Value("${gysUrl.appSecret}")
    private String appSecret;
    // 应用所属环境服务地址
    @Value("${gysUrl.appHost}")
    private String appHost;
    @Autowired
    private CacheManager cacheManager;
    /**
     * Performs the outbound exchange in sendPostReq. It receives the URL, the JSON body, the POST
     * method and the appId, appSecret and appHost values.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;
    /**
     * The invite detail services back the queryXInviteDetailByWaste helpers. copyWasteBean uses
     * those helpers to attach flat detail lists for types 0, 2, 3, 4 and 5.
     */
    @Autowired
    private IStuffInviteDetailService stuffInviteDetailService;
    @Autowired
    private ISubInviteDetailService subInviteDetailService;
    @Autowired
    private IProsubInviteDetailService prosubInviteDetailService;
    @Autowired
    private IEquipmentInviteDetailService equipmentInviteDetailService;
    @Autowired
    private IRentInviteDetailService rentInviteDetailService;
    @Autowired
    private IRmatInviteDetailService rmatInviteDetailService;
    @Autowired
    private IOtherInviteDetailService otherInviteDetailService;
    /**
     * Invite services are read by tender id for several purposes: flipping abolish type and stage,
     * building default records, composing notification text and, for types 1 and 6, rebuilding
     * detail trees.
     */
    @Autowired
    private IStuffInviteService stuffInviteService;
    @Autowired
    private ISubInviteService subInviteService;
    @Autowired
    private IProsubInviteService prosubInviteService;
    @Autowired
    private IEquipmentInviteService equipmentInviteService;
    @Autowired
    private IRentInviteService rentInviteService;
    @Autowired
    private IRmatInviteService rmatInviteService;
    @Autowired
    private IOtherInviteService otherInviteService;
    /**
     * Document services have two uses. They feed the bid-opened gate in checkXWaste, and for
     * document-style stages they supply the document id whose expert list receives notifications.
     */
    @Autowired
    private IStuffDocumentService stuffDocumentService;
    @Autowired
    private ISubDocumentService subDocumentService;
    @Autowired
    private IProsubDocumentService prosubDocumentService;
    @Autowired
    private IEquipmentDocumentService equipmentDocumentService;
    @Autowired
    private IRentDocumentService rentDocumentService;
    @Autowired
    private IRmatDocumentService rmatDocumentService;
    @Autowired
    private IOtherDocumentService otherDocumentService;
    /**
     * Picketage services are queried only by the checkXWaste methods. A first row in committed or
     * passed state blocks saving an abolition.
     */
    @Autowired
    private IStuffPicketageService stuffPicketageService;
    @Autowired
    private ISubPicketageService subPicketageService;
    @Autowired
    private IProsubPicketageService prosubPicketageService;
    @Autowired
    private IEquipmentPicketageService equipmentPicketageService;
    @Autowired
    private IRentPicketageService rentPicketageService;
    @Autowired
    private IRmatPicketageService rmatPicketageService;
    @Autowired
    private IOtherPicketageService otherPicketageService;
    /**
     * Document expert services supply expert ids for notifications when the invite is in one of
     * the four document-style stages checked by the pickSendXMsg helpers.
     */
    @Autowired
    private IStuffDocumentExpertService stuffDocumentExpertService;
    @Autowired
    private ISubDocumentExpertService subDocumentExpertService;
    @Autowired
    private IProsubDocumentExpertService prosubDocumentExpertService;
    @Autowired
    private IEquipmentDocumentExpertService equipmentDocumentExpertService;
    @Autowired
    private IRentDocumentExpertService rentDocumentExpertService;
    @Autowired
    private IRmatDocumentExpertService rmatDocumentExpertService;
    @Autowired
    private IOtherDocumentExpertService otherDocumentExpertService;
    /**
     * Queried in selectWasteVo, newest first, to learn the stage id and type of a tender that has
     * no abolition record yet.
     */
    @Autowired
    private IProcessService processService;
    /**
     * Named like its interface type. It reads evaluation rows for notifications and updates them
     * in updateExpertEvaluatingByWaste.
     */
    @Autowired
    private IExpertEvaluatingService IExpertEvaluatingService;
    /**
     * Its detail rows supply expert ids in pickCommonSendMsg, and their evaluation_state is
     * rewritten in updateExpertEvaluatingByWaste.
     */
    @Autowired
    private IExpertEvaluatingDetailService IExpertEvaluatingDetailService;
    /**
     * getEjcCloudSystemCode supplies the systemId placed in both outbound payloads. The response
     * data is cast to String, so a non-string value would fail with ClassCastException.
     */
    @Autowired
    private IProSupplierApi proSupplierApi;
    /**
     * Handed to SendMsgUtils, which sends the system message to the collected experts.
     */
    @Autowired
    private IPushMessageApi pushMessageApi;

    /**
     * Validates, stores, then marks the tender's invite abolished, returning a VO rebuilt from the
     * stored entity with its detail list attached. The entity is mapped before the check, but the
     * check runs before any write. A rejected request therefore stores nothing and leaves the
     * invite untouched.
     */
    @Override
    public WasteVO saveOrUpdateByVo(WasteVO saveOrUpdateVO) {
        WasteEntity entity = BeanMapper.map(saveOrUpdateVO, WasteEntity.class);
        
        // Throws BusinessException in three cases: the first document is missing or not opened,
        // the first picketage is committed or passed, or the type is not one of the seven codes.
        checkWaste(saveOrUpdateVO);
        
        super.saveOrUpdate(entity, false);

        // The stage on this VO is the one held on the stored record, which a default VO took from
        // the invite's current stage. It is passed with addFlag true: an invite at abolish type
        // null or 0 goes to 2 and the waste stage, while an invite already at 2 is left alone.
        // Re-saving an existing record therefore does not overwrite the stage a second time.
        WasteVO vo = copyWasteBean(entity);
        updateInvite(vo.getTenderId(), vo.getTenderStage(), vo.getType(), true);
        
        return vo;
    }
    
    /**
     * Restores each affected invite before removing the records. The tender id, type and earlier
     * stage are read from the records themselves, and they are gone once the rows are removed.
     */
    @Override
    public void deleteByListVo(List<WasteVO> voList) {
        List<Long> idList = voList.stream().map(BaseVO::getId).collect(Collectors.toList());
        QueryParam param = new QueryParam(); 
        // One query with an in condition loads every record to delete. Ids with no matching row
        // are skipped by the loop but are still passed to removeByIds.
        param.getParams().put("id", new Parameter("in", idList));
        List<WasteEntity> entityList = super.queryList(param);
        for (WasteEntity entity : entityList) {
            // With addFlag false, an invite whose abolish type is 2 returns to 0 and to the stage
            // saved on this record. For example, a record saved with stage S puts its invite back
            // at stage S. An invite not at 2 is left as it is.
            updateInvite(entity.getTenderId(), entity.getTenderStage(), entity.getType(), false);
        }
        super.removeByIds(idList, true);
    }

    /**
     * Returns the tender's abolition record if one exists. Otherwise it returns a new VO prefilled
     * from the latest process row and the matching invite, for the user to complete and save.
     */
    @Override
    public WasteVO selectWasteVo(Long tenderId) {
        QueryParam param = new QueryParam();
        param.getParams().put("tenderId", new Parameter("eq", tenderId));
        // When several records share the tender id, only the first one returned is used.
        List<WasteEntity> wasteEntityList = super.queryList(param);

        WasteVO vo;
        if(CollectionUtils.isEmpty(wasteEntityList)) {
            vo = new WasteVO();
            // The ordering is added after the abolition query has already run, so it affects only
            // the process query. That query reuses the same tenderId condition and then takes the
            // newest row by createTime.
            param.getOrderMap().put("createTime", "desc");
            List<ProcessEntity> processEntityList = processService.queryList(param);
            if (CollectionUtils.isNotEmpty(processEntityList)) {
                ProcessEntity processEntity = processEntityList.get(0);
                // The process row's own id becomes stageId, and its type selects which invite
                // family initWasteVo reads.
                vo.setStageId(processEntity.getId());
                vo.setType(processEntity.getType());
            }
            // With no process row, or one without a type, the VO comes back with at most a
            // stageId. initWasteVo is skipped because it cannot dispatch on a null type.
            if (vo.getType() != null) {
                initWasteVo(vo, tenderId);
            }
        } else {
            WasteEntity entity = wasteEntityList.get(0);
            // An existing record is returned through the same conversion used after save, so both
            // paths attach the same detail lists and display names.
            vo = copyWasteBean(entity);
        }

        return vo;
    }

    /**
     * Reads by id and converts through copyWasteBean. A missing row or one with id 0 yields an
     * empty VO instead of null.
     */
    @Override
    public WasteVO queryDetailById(Long id) {
        WasteEntity entity = super.selectById(id);
        if (entity != null && entity.getId() != 0) {
            return copyWasteBean(entity);
        }
        return new WasteVO();
    }

    /**
     * Sends the abolition to the out-of-bid endpoint as a single JSON object, with no local data
     * changed. The tender id becomes sourceId as a string, or null when the record has no tender
     * id.
     */
    @Override
    public void updateGysByWaste(Long id) {
        WasteEntity wasteEntity = super.selectById(id);
        WasteTbVO tbVO = new WasteTbVO();

        tbVO.setSourceId(objToString(wasteEntity.getTenderId()));
        tbVO.setType(ABOLISH_TYPE_2);
        tbVO.setOutReason(OUT_REASON);

        // The system code is fetched on every call; nothing here keeps it between calls.
        tbVO.setSystemId((String) proSupplierApi.getEjcCloudSystemCode().getData());

        String paramJson = JSON.toJSONString(tbVO);
        // A failed exchange, or a reply reporting no success, surfaces from sendPostReq as
        // BusinessException.
        sendPostReq(updateBidOutUrl, paramJson);
    }


    /**
     * Marks the record published, then posts an abolition notice for it to the winbid endpoint.
     * The flag update is issued before the post, so a failing post throws only after that update
     * has been sent.
     */
    @Override
    public WasteVO publishWaste(Long id) {
        WasteEntity wasteEntity = super.selectById(id);
        wasteEntity.setPublishFlag(PUBLISH_FLAG_YES);
        super.updateById(wasteEntity);

        WasteBidTbVO wasteBidTbVO = new WasteBidTbVO();
        // A fixed notice label identifies the source. The remaining fields copy the record, with
        // ids turned into strings by objToString so that null ids stay null.
        wasteBidTbVO.setSourceType("示例集团废标公告");
        wasteBidTbVO.setSourceId(objToString(wasteEntity.getTenderId()));
        wasteBidTbVO.setTendentId(wasteEntity.getTenantId());
        wasteBidTbVO.setSourceProjectId(objToString(wasteEntity.getProjectId()));
        wasteBidTbVO.setProjectName(wasteEntity.getProjectName());
        wasteBidTbVO.setProjectCode(wasteEntity.getProjectCode());
        wasteBidTbVO.setSourceOrgId(objToString(wasteEntity.getOrgId()));
        wasteBidTbVO.setOrgName(wasteEntity.getOrgName());
        wasteBidTbVO.setSourceUnitId(objToString(wasteEntity.getUnitId()));
        wasteBidTbVO.setUnitName(wasteEntity.getUnitName());
        wasteBidTbVO.setMemo(wasteEntity.getMemo());
        wasteBidTbVO.setContent(wasteEntity.getContent());
        wasteBidTbVO.setWinbidType(WIN_BID_TYPE_2);
        wasteBidTbVO.setType(CommonUtils.getGysType(wasteEntity.getType()));
        wasteBidTbVO.setTenderName(wasteEntity.getTenderName());
        wasteBidTbVO.setTenderType(wasteEntity.getTenderType());
        wasteBidTbVO.setSourceEmployeeId(objToString(wasteEntity.getEmployeeId()));
        wasteBidTbVO.setEmployeeName(wasteEntity.getEmployeeName());
        wasteBidTbVO.setEmployeeMobile(wasteEntity.getEmployeeMobile());
        // Only stuff tenders (type 0) add purchase type and name, read from their invite; the
        // other types leave these two fields unset. The invite is read again by tender id because
        // the abolition record does not carry these values.
        if (0 == wasteEntity.getType()) {
            StuffInviteEntity stuffInviteEntity = stuffInviteService.selectById(wasteEntity.getTenderId());
            wasteBidTbVO.setPurchaseType(objToString(stuffInviteEntity.getPurchaseType()));
            wasteBidTbVO.setPurchaseName(stuffInviteEntity.getPurchaseName());
        }

        wasteBidTbVO.setSystemId((String) proSupplierApi.getEjcCloudSystemCode().getData());
        // The record's applyTime is sent as the notice time, so the notice carries the time the
        // abolition was applied rather than the publish time.
        wasteBidTbVO.setNoticeWinbidTime(wasteEntity.getApplyTime());

        // The body is serialised as a JSON array holding this one notice, unlike updateGysByWaste,
        // which sends a bare object.
        List<WasteBidTbVO> bidTbVOList = new ArrayList<>();
        bidTbVOList.add(wasteBidTbVO);
        String paramJson = JSON.toJSONString(bidTbVOList);
        sendPostReq(winbidSavesUrl, paramJson);

        // The VO is rebuilt from the updated entity, so it reports the published flag and carries
        // the type's detail list.
        return copyWasteBean(wasteEntity);
    }

    /**
     * Gathers recipient expert ids and message text from the type-specific picker, then sends one
     * system message to all of them. Type codes match the rest of the service: 0 stuff, 1 sub, 6
     * prosub, 2 equipment, 3 rent, 4 rmat, 5 other. Any other code throws before anything is sent.
     */
    @Override
    public void sendMsgByWaste(Integer type, Long tenderId) {
        // The picker fills both collections in place. Ids are not deduplicated, so an expert
        // listed twice in the source rows appears twice here.
        List<String> userList = new ArrayList<>();
        Map<String, String> sendMap = new HashMap<>();
        if (0 == type) {
            pickSendStuffMsg(tenderId, userList, sendMap);
        } else if (1 == type) {
            pickSendSubMsg(tenderId, userList, sendMap);
        } else if (6 == type) {
            pickSendProsubMsg(tenderId, userList, sendMap);
        } else if (2 == type) {
            pickSendEquipmentMsg(tenderId, userList, sendMap);
        } else if (3 == type) {
            pickSendRentMsg(tenderId, userList, sendMap);
        } else if (4 == type) {
            pickSendRmatMsg(tenderId, userList, sendMap);
        } else if (5 == type) {
            pickSendOtherMsg(tenderId, userList, sendMap);
        } else{
            throw new BusinessException("不存在招标立项类型["+ type +"]");
        }
        logger.info("发送信息给专家:>----------" + userList);
        // The pickers fill both map keys whenever they return normally, so in practice the
        // recipient list decides whether anything is sent. An empty expert list sends nothing and
        // raises no error.
        if (org.apache.commons.collections.CollectionUtils.isNotEmpty(userList) && CollectionUtils.isNotEmpty(sendMap)) {
            String subject = sendMap.get(SEND_MAP_KEY_SUBJECT);
            String content = sendMap.get(SEND_MAP_KEY_CONTENT);
            logger.info("发送信息的内容:>----------" + content);
            // Subject and content hold the same text, because each picker builds them from the
            // same expression.
            new SendMsgUtils().sendSysMsg(userList, subject, content, pushMessageApi);
        }
    }

    /**
     * 评标 和 淘汰 的逻辑  转入项目废标后，请将状态修改为已失效，汇总状态改为已汇总。
     * @param tenderId
     */
    @Override
    public void updateExpertEvaluatingByWaste(Long tenderId) {
        // Evaluations are matched on invite_id, the column holding the tender id in the expert
        // evaluation table.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("invite_id", new Parameter("eq", tenderId));
        List<ExpertEvaluatingEntity> expertEvaluatingEntityList = IExpertEvaluatingService.queryList(queryParam, false);
        // With no evaluations both updates are skipped. This also keeps the later in condition
        // from ever receiving an empty id list.
        if(CollectionUtils.isNotEmpty(expertEvaluatingEntityList)) {
            UpdateWrapper<ExpertEvaluatingEntity> wraper = new UpdateWrapper<>();
            // gather_status is set to 1 on every evaluation of the tender in one statement. The
            // rows are selected by invite_id again rather than by the ids read above.
            wraper.set("gather_status", 1).eq("invite_id", tenderId);
            IExpertEvaluatingService.update(wraper);

            // 同步修改评标详情的评标状态 => 已失效
            List<Long> evaluationIdList = expertEvaluatingEntityList.stream().map(ExpertEvaluatingEntity::getId).collect(Collectors.toList());
            UpdateWrapper<ExpertEvaluatingDetailEntity> detailWraper = new UpdateWrapper<>();
            // Details are selected by the evaluation ids just read, and their evaluation_state is
            // set to 2 in one statement.
            detailWraper.set("evaluation_state", 2).in("evaluation_id", evaluationIdList);
            IExpertEvaluatingDetailService.update(detailWraper);
            logger.info("废标生效，将评标状态修改为已失效，汇总状态改为已汇总");
        }
    }

    /**
     * Fills recipients and text for a stuff tender. In the document, competitive negotiation,
     * single or urgent stage, experts come from the first document's expert list. Any other stage
     * takes them from expert evaluation details through pickCommonSendMsg. The invite must exist,
     * since its stage and names are read directly.
     */
    private void pickSendStuffMsg(Long tenderId, List<String> userList, Map<String, String> sendMap) {
        StuffInviteEntity stuffInviteEntity = stuffInviteService.selectById(tenderId);
        QueryParam queryParam = new QueryParam();
        // invite_id is used for both the document query here and the evaluation query in
        // pickCommonSendMsg, so one condition serves either branch.
        queryParam.getParams().put("invite_id", new Parameter("eq", tenderId));
        // 按招标阶段判断评标方式
        if (TenderStageEnum.DOCUMENT_STATE.getTenderTypeCode().equals(stuffInviteEntity.getTenderStage())
                || TenderStageEnum.COMPETITIVE_NEGOTIATION_STATE.getTenderTypeCode().equals(stuffInviteEntity.getTenderStage())
                || TenderStageEnum.SINGLE_STATE.getTenderTypeCode().equals(stuffInviteEntity.getTenderStage())
                || TenderStageEnum.URGENT_STATE.getTenderTypeCode().equals(stuffInviteEntity.getTenderStage())) {
            List<StuffDocumentEntity> stuffDocumentEntityList = stuffDocumentService.queryList(queryParam);
            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(stuffDocumentEntityList)) {
                // Only the first document's experts are notified. Rows must have dr equal to 0,
                // and null expert ids are dropped before the ids are converted to strings.
                Long documentId = stuffDocumentEntityList.get(0).getId();
                List<StuffDocumentExpertEntity> stuffInviteExpertEntityList = stuffDocumentExpertService.list(new QueryWrapper<StuffDocumentExpertEntity>().eq("document_id", documentId).eq("dr",0));
                if (org.apache.commons.collections.CollectionUtils.isNotEmpty(stuffInviteExpertEntityList)) {
                    List<String> expertList = stuffInviteExpertEntityList.stream().filter(p->p.getExpertId()!=null).map(StuffDocumentExpertEntity::getExpertId).map(String::valueOf).collect(Collectors.toList());
                    userList.addAll(expertList);
                }
            }
        } else {
            pickCommonSendMsg(queryParam, userList);
        }

        // Stuff tenders name the project when purchaseType is 0 and the organisation otherwise.
        // For example, unit U with purchaseType 1 and organisation O gives U招标的O已废标.
        String name = stuffInviteEntity.getPurchaseType() == 0 ? stuffInviteEntity.getProjectName() : stuffInviteEntity.getOrgName();
        String subject = stuffInviteEntity.getUnitName() + "招标的" + name + "已废标";
        String content = stuffInviteEntity.getUnitName() + "招标的" + name + "已废标";
        sendMap.put(SEND_MAP_KEY_SUBJECT, subject);
        sendMap.put(SEND_MAP_KEY_CONTENT, content);
    }

    /**
     * Sub (type 1) picker. It follows the same two-way stage rule as the stuff picker, but its
     * text always uses the project name whatever the purchase type.
     */
    private void pickSendSubMsg(Long tenderId, List<String> userList, Map<String, String> sendMap) {
        SubInviteEntity subInviteEntity = subInviteService.selectById(tenderId);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("invite_id", new Parameter("eq", tenderId));
        // 按招标阶段判断评标方式
        if (TenderStageEnum.DOCUMENT_STATE.getTenderTypeCode().equals(subInviteEntity.getTenderStage())
                || TenderStageEnum.COMPETITIVE_NEGOTIATION_STATE.getTenderTypeCode().equals(subInviteEntity.getTenderStage())
                || TenderStageEnum.SINGLE_STATE.getTenderTypeCode().equals(subInviteEntity.getTenderStage())
                || TenderStageEnum.URGENT_STATE.getTenderTypeCode().equals(subInviteEntity.getTenderStage())) {
            List<SubDocumentEntity> subDocumentEntityList = subDocumentService.queryList(queryParam);
            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(subDocumentEntityList)) {
                // Experts are read from the first sub document only, keeping rows whose dr equals
                // 0.
                Long documentId = subDocumentEntityList.get(0).getId();
                List<SubDocumentExpertEntity> subInviteExpertEntityList = subDocumentExpertService.list(new QueryWrapper<SubDocumentExpertEntity>().eq("document_id", documentId).eq("dr",0));
                if (org.apache.commons.collections.CollectionUtils.isNotEmpty(subInviteExpertEntityList)) {
                    List<String> expertList = subInviteExpertEntityList.stream().filter(p->p.getExpertId()!=null).map(SubDocumentExpertEntity::getExpertId).map(String::valueOf).collect(Collectors.toList());
                    userList.addAll(expertList);
                }
            }
        } else {
            pickCommonSendMsg(queryParam, userList);
        }

        String name = subInviteEntity.getProjectName();
        String subject = subInviteEntity.getUnitName() + "招标的" + name + "已废标";
        String content = subInviteEntity.getUnitName() + "招标的" + name + "已废标";
        sendMap.put(SEND_MAP_KEY_SUBJECT, subject);
        sendMap.put(SEND_MAP_KEY_CONTENT, content);
    }

    /**
     * Prosub (type 6) picker, built like the sub one over the prosub document and document expert
     * services. The text uses the project name.
     */
    private void pickSendProsubMsg(Long tenderId, List<String> userList, Map<String, String> sendMap) {
        ProsubInviteEntity prosubInviteEntity = prosubInviteService.selectById(tenderId);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("invite_id", new Parameter("eq", tenderId));
        // 按招标阶段判断评标方式
        if (TenderStageEnum.DOCUMENT_STATE.getTenderTypeCode().equals(prosubInviteEntity.getTenderStage())
                || TenderStageEnum.COMPETITIVE_NEGOTIATION_STATE.getTenderTypeCode().equals(prosubInviteEntity.getTenderStage())
                || TenderStageEnum.SINGLE_STATE.getTenderTypeCode().equals(prosubInviteEntity.getTenderStage())
                || TenderStageEnum.URGENT_STATE.getTenderTypeCode().equals(prosubInviteEntity.getTenderStage())) {
            List<ProsubDocumentEntity> prosubDocumentEntityList = prosubDocumentService.queryList(queryParam);
            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(prosubDocumentEntityList)) {
                // When several prosub documents match the tender, only the first one returned
                // decides the recipients.
                Long documentId = prosubDocumentEntityList.get(0).getId();
                List<ProsubDocumentExpertEntity> prosubInviteExpertEntityList = prosubDocumentExpertService.list(new QueryWrapper<ProsubDocumentExpertEntity>().eq("document_id", documentId).eq("dr",0));
                if (org.apache.commons.collections.CollectionUtils.isNotEmpty(prosubInviteExpertEntityList)) {
                    List<String> expertList = prosubInviteExpertEntityList.stream().filter(p->p.getExpertId()!=null).map(ProsubDocumentExpertEntity::getExpertId).map(String::valueOf).collect(Collectors.toList());
                    userList.addAll(expertList);
                }
            }
        } else {
            pickCommonSendMsg(queryParam, userList);
        }

        String name = prosubInviteEntity.getProjectName();
        String subject = prosubInviteEntity.getUnitName() + "招标的" + name + "已废标";
        String content = prosubInviteEntity.getUnitName() + "招标的" + name + "已废标";
        sendMap.put(SEND_MAP_KEY_SUBJECT, subject);
        sendMap.put(SEND_MAP_KEY_CONTENT, content);
    }

    /**
     * Equipment (type 2) picker. Stage routing, the dr filter, null-id removal and text format
     * match the other pickers.
     */
    private void pickSendEquipmentMsg(Long tenderId, List<String> userList, Map<String, String> sendMap) {
        EquipmentInviteEntity equipmentInviteEntity = equipmentInviteService.selectById(tenderId);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("invite_id", new Parameter("eq", tenderId));
        // 按招标阶段判断评标方式
        if (TenderStageEnum.DOCUMENT_STATE.getTenderTypeCode().equals(equipmentInviteEntity.getTenderStage())
                || TenderStageEnum.COMPETITIVE_NEGOTIATION_STATE.getTenderTypeCode().equals(equipmentInviteEntity.getTenderStage())
                || TenderStageEnum.SINGLE_STATE.getTenderTypeCode().equals(equipmentInviteEntity.getTenderStage())
                || TenderStageEnum.URGENT_STATE.getTenderTypeCode().equals(equipmentInviteEntity.getTenderStage())) {
            List<EquipmentDocumentEntity> equipmentDocumentEntityList = equipmentDocumentService.queryList(queryParam);
            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(equipmentDocumentEntityList)) {
                Long documentId = equipmentDocumentEntityList.get(0).getId();
                List<EquipmentDocumentExpertEntity> equipmentInviteExpertEntityList = equipmentDocumentExpertService.list(new QueryWrapper<EquipmentDocumentExpertEntity>().eq("document_id", documentId).eq("dr",0));
                if (org.apache.commons.collections.CollectionUtils.isNotEmpty(equipmentInviteExpertEntityList)) {
                    List<String> expertList = equipmentInviteExpertEntityList.stream().filter(p->p.getExpertId()!=null).map(EquipmentDocumentExpertEntity::getExpertId).map(String::valueOf).collect(Collectors.toList());
                    userList.addAll(expertList);
                }
            }
        } else {
            pickCommonSendMsg(queryParam, userList);
        }

        // For example, unit U and project P give U招标的P已废标 as both subject and content.
        String name = equipmentInviteEntity.getProjectName();
        String subject = equipmentInviteEntity.getUnitName() + "招标的" + name + "已废标";
        String content = equipmentInviteEntity.getUnitName() + "招标的" + name + "已废标";
        sendMap.put(SEND_MAP_KEY_SUBJECT, subject);
        sendMap.put(SEND_MAP_KEY_CONTENT, content);
    }

    /**
     * Rent (type 3) picker over the rent document and document expert services. Stages outside the
     * four document-style ones fall back to expert evaluations.
     */
    private void pickSendRentMsg(Long tenderId, List<String> userList, Map<String, String> sendMap) {
        RentInviteEntity rentInviteEntity = rentInviteService.selectById(tenderId);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("invite_id", new Parameter("eq", tenderId));
        // 按招标阶段判断评标方式
        if (TenderStageEnum.DOCUMENT_STATE.getTenderTypeCode().equals(rentInviteEntity.getTenderStage())
                || TenderStageEnum.COMPETITIVE_NEGOTIATION_STATE.getTenderTypeCode().equals(rentInviteEntity.getTenderStage())
                || TenderStageEnum.SINGLE_STATE.getTenderTypeCode().equals(rentInviteEntity.getTenderStage())
                || TenderStageEnum.URGENT_STATE.getTenderTypeCode().equals(rentInviteEntity.getTenderStage())) {
            List<RentDocumentEntity> rentDocumentEntityList = rentDocumentService.queryList(queryParam);
            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(rentDocumentEntityList)) {
                Long documentId = rentDocumentEntityList.get(0).getId();
                List<RentDocumentExpertEntity> rentInviteExpertEntityList = rentDocumentExpertService.list(new QueryWrapper<RentDocumentExpertEntity>().eq("document_id", documentId).eq("dr",0));
                if (org.apache.commons.collections.CollectionUtils.isNotEmpty(rentInviteExpertEntityList)) {
                    List<String> expertList = rentInviteExpertEntityList.stream().filter(p->p.getExpertId()!=null).map(RentDocumentExpertEntity::getExpertId).map(String::valueOf).collect(Collectors.toList());
                    userList.addAll(expertList);
                }
            }
        } else {
            pickCommonSendMsg(queryParam, userList);
        }

        // The rent text names the project, never the organisation.
        String name = rentInviteEntity.getProjectName();
        String subject = rentInviteEntity.getUnitName() + "招标的" + name + "已废标";
        String content = rentInviteEntity.getUnitName() + "招标的" + name + "已废标";
        sendMap.put(SEND_MAP_KEY_SUBJECT, subject);
        sendMap.put(SEND_MAP_KEY_CONTENT, content);
    }

    /**
     * Rmat (type 4) picker. The first rmat document whose invite_id matches supplies the expert
     * list in document-style stages.
     */
    private void pickSendRmatMsg(Long tenderId, List<String> userList, Map<String, String> sendMap) {
        RmatInviteEntity rmatInviteEntity = rmatInviteService.selectById(tenderId);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("invite_id", new Parameter("eq", tenderId));
        // 按招标阶段判断评标方式
        if (TenderStageEnum.DOCUMENT_STATE.getTenderTypeCode().equals(rmatInviteEntity.getTenderStage())
                || TenderStageEnum.COMPETITIVE_NEGOTIATION_STATE.getTenderTypeCode().equals(rmatInviteEntity.getTenderStage())
                || TenderStageEnum.SINGLE_STATE.getTenderTypeCode().equals(rmatInviteEntity.getTenderStage())
                || TenderStageEnum.URGENT_STATE.getTenderTypeCode().equals(rmatInviteEntity.getTenderStage())) {
            List<RmatDocumentEntity> rmatDocumentEntityList = rmatDocumentService.queryList(queryParam);
            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(rmatDocumentEntityList)) {
                Long documentId = rmatDocumentEntityList.get(0).getId();
                List<RmatDocumentExpertEntity> rmatInviteExpertEntityList = rmatDocumentExpertService.list(new QueryWrapper<RmatDocumentExpertEntity>().eq("document_id", documentId).eq("dr",0));
                if (org.apache.commons.collections.CollectionUtils.isNotEmpty(rmatInviteExpertEntityList)) {
                    List<String> expertList = rmatInviteExpertEntityList.stream().filter(p->p.getExpertId()!=null).map(RmatDocumentExpertEntity::getExpertId).map(String::valueOf).collect(Collectors.toList());
                    userList.addAll(expertList);
                }
            }
        } else {
            pickCommonSendMsg(queryParam, userList);
        }

        // Text is built only after recipients are gathered, so an invite with no experts still
        // fills the map, and sendMsgByWaste then sends nothing.
        String name = rmatInviteEntity.getProjectName();
        String subject = rmatInviteEntity.getUnitName() + "招标的" + name + "已废标";
        String content = rmatInviteEntity.getUnitName() + "招标的" + name + "已废标";
        sendMap.put(SEND_MAP_KEY_SUBJECT, subject);
        sendMap.put(SEND_MAP_KEY_CONTENT, content);
    }

    /**
     * Other (type 5) picker, following the same stage split and project-name text as the sub
     * family.
     */
    private void pickSendOtherMsg(Long tenderId, List<String> userList, Map<String, String> sendMap) {
        OtherInviteEntity otherInviteEntity = otherInviteService.selectById(tenderId);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("invite_id", new Parameter("eq", tenderId));
        // 按招标阶段判断评标方式
        if (TenderStageEnum.DOCUMENT_STATE.getTenderTypeCode().equals(otherInviteEntity.getTenderStage())
                || TenderStageEnum.COMPETITIVE_NEGOTIATION_STATE.getTenderTypeCode().equals(otherInviteEntity.getTenderStage())
                || TenderStageEnum.SINGLE_STATE.getTenderTypeCode().equals(otherInviteEntity.getTenderStage())
                || TenderStageEnum.URGENT_STATE.getTenderTypeCode().equals(otherInviteEntity.getTenderStage())) {
            List<OtherDocumentEntity> otherDocumentEntityList = otherDocumentService.queryList(queryParam);
            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(otherDocumentEntityList)) {
                Long documentId = otherDocumentEntityList.get(0).getId();
                List<OtherDocumentExpertEntity> otherInviteExpertEntityList = otherDocumentExpertService.list(new QueryWrapper<OtherDocumentExpertEntity>().eq("document_id", documentId).eq("dr",0));
                if (org.apache.commons.collections.CollectionUtils.isNotEmpty(otherInviteExpertEntityList)) {
                    List<String> expertList = otherInviteExpertEntityList.stream().filter(p->p.getExpertId()!=null).map(OtherDocumentExpertEntity::getExpertId).map(String::valueOf).collect(Collectors.toList());
                    userList.addAll(expertList);
                }
            }
        } else {
            // Stages outside the four document-style ones, such as any stage set by the abolition
            // itself, use evaluation details instead.
            pickCommonSendMsg(queryParam, userList);
        }

        String name = otherInviteEntity.getProjectName();
        String subject = otherInviteEntity.getUnitName() + "招标的" + name + "已废标";
        String content = otherInviteEntity.getUnitName() + "招标的" + name + "已废标";
        sendMap.put(SEND_MAP_KEY_SUBJECT, subject);
        sendMap.put(SEND_MAP_KEY_CONTENT, content);
    }

    /**
     * Fallback expert source for stages outside the four document-style ones. It reads the first
     * evaluation row matched by the caller's invite_id condition, then that row's details with dr
     * equal to 0, keeping non-null expert ids as strings. No evaluation, or no details, leaves the
     * list unchanged.
     */
    private void pickCommonSendMsg(QueryParam queryParam, List<String> userList) {
        List<ExpertEvaluatingEntity> expertEvaluatingEntityList = IExpertEvaluatingService.queryList(queryParam);
        if (org.apache.commons.collections.CollectionUtils.isNotEmpty(expertEvaluatingEntityList)) {
            Long evaluationId = expertEvaluatingEntityList.get(0).getId();
            List<ExpertEvaluatingDetailEntity> expertEvaluatingDetailEntityList = IExpertEvaluatingDetailService.list(new QueryWrapper<ExpertEvaluatingDetailEntity>().eq("evaluation_id", evaluationId).eq("dr",0));
            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(expertEvaluatingDetailEntityList)) {
                List<String> expertList = expertEvaluatingDetailEntityList.stream().filter(p->p.getExpertId()!=null).map(ExpertEvaluatingDetailEntity::getExpertId).map(String::valueOf).collect(Collectors.toList());
                userList.addAll(expertList);
            }
        }
    }

    /**
     * Returns the detail rows of a stuff invite as VOs, used by copyWasteBean for type 0. A null
     * or zero tender id returns an empty list without querying.
     */
    private List<StuffInviteDetailVO> queryInviteDetailByWaste(Long tenderId) {
        if (null != tenderId && tenderId != 0) {

            QueryParam param = new QueryParam();
            param.getParams().put("inviteId", new Parameter("eq", tenderId));
            List<StuffInviteDetailEntity> list = stuffInviteDetailService.queryList(param);

            return BeanMapper.mapList(list, StuffInviteDetailVO.class);
        }
        return new ArrayList<>();
    }

    private List<SubInviteDetailVO> querySubInviteDetailByWaste(Long tenderId) {
        if (null != tenderId && tenderId != 0) {

            QueryParam param = new QueryParam();
            param.getParams().put("inviteId", new Parameter("eq", tenderId));
            List<SubInviteDetailEntity> list = subInviteDetailService.queryList(param);

            return BeanMapper.mapList(list, SubInviteDetailVO.class);
        }
        return new ArrayList<>();
    }

    /**
     * Type 2 detail lookup for copyWasteBean, with the same null-or-zero guard that returns an
     * empty list.
     */
    private List<EquipmentInviteDetailVO> queryEquipmentInviteDetailByWaste(Long tenderId) {
        if (null != tenderId && tenderId != 0) {

            QueryParam param = new QueryParam();
            param.getParams().put("inviteId", new Parameter("eq", tenderId));
            List<EquipmentInviteDetailEntity> list = equipmentInviteDetailService.queryList(param);

            return BeanMapper.mapList(list, EquipmentInviteDetailVO.class);
        }
        return new ArrayList<>();
    }

    /**
     * Type 3 detail lookup. Rows are matched on the inviteId property and mapped one-to-one into
     * RentInviteDetailVO.
     */
    private List<RentInviteDetailVO> queryRentInviteDetailByWaste(Long tenderId) {
        if (null != tenderId && tenderId != 0) {

            QueryParam param = new QueryParam();
            param.getParams().put("inviteId", new Parameter("eq", tenderId));
            List<RentInviteDetailEntity> list = rentInviteDetailService.queryList(param);

            return BeanMapper.mapList(list, RentInviteDetailVO.class);
        }
        return new ArrayList<>();
    }

    /**
     * Type 4 detail lookup. A null or zero tender id returns an empty list rather than querying
     * with a null or zero id.
     */
    private List<RmatInviteDetailVO> queryRmatInviteDetailByWaste(Long tenderId) {
        if (null != tenderId && tenderId != 0) {

            QueryParam param = new QueryParam();
            param.getParams().put("inviteId", new Parameter("eq", tenderId));
            List<RmatInviteDetailEntity> list = rmatInviteDetailService.queryList(param);

            return BeanMapper.mapList(list, RmatInviteDetailVO.class);
        }
        return new ArrayList<>();
    }

    /**
     * Type 5 detail lookup, used by copyWasteBean like the other flat-list helpers.
     */
    private List<OtherInviteDetailVO> queryOtherInviteDetailByWaste(Long tenderId) {
        if (null != tenderId && tenderId != 0) {

            QueryParam param = new QueryParam();
            param.getParams().put("inviteId", new Parameter("eq", tenderId));
            List<OtherInviteDetailEntity> list = otherInviteDetailService.queryList(param);

            return BeanMapper.mapList(list, OtherInviteDetailVO.class);
        }
        return new ArrayList<>();
    }

    /**
     * Routes to the type's invite updater. addFlag is true when saving and false when deleting. An
     * unknown type throws BusinessException.
     */
    private void updateInvite(Long tenderId, Integer tenderStage, Integer type, boolean addFlag) {
        if (0 == type) {
            updateInviteByWaste(tenderId, tenderStage, addFlag);
        } else if (1 == type) {
            updateSubInviteByWaste(tenderId, tenderStage, addFlag);
        } else if (6 == type) {
            updateProsubInviteByWaste(tenderId, tenderStage, addFlag);
        } else if (2 == type) {
            updateEquipmentInviteByWaste(tenderId, tenderStage, addFlag);
        } else if (3 == type) {
            updateRentInviteByWaste(tenderId, tenderStage, addFlag);
        } else if (4 == type) {
            updateRmatInviteByWaste(tenderId, tenderStage, addFlag);
        } else if (5 == type) {
            updateOtherInviteByWaste(tenderId, tenderStage, addFlag);
        } else{
            throw new BusinessException("不存在招标立项类型["+ type +"]");
        }
    }

    /**
     * Applies the abolish switch to a stuff invite. On save, abolish type null or 0 becomes 2 and
     * the stage becomes WASTE_STATE. On delete, abolish type 2 becomes 0 and the stage becomes the
     * value from the record. Any other combination, a missing invite, or id 0 changes nothing, so
     * repeating a save or deleting a non-abolished tender has no effect.
     */
    private void updateInviteByWaste(Long tenderId, Integer tenderStage, boolean addFlag) {
        StuffInviteEntity stuffInviteEntity = stuffInviteService.selectById(tenderId);
        if (stuffInviteEntity != null && stuffInviteEntity.getId() != 0) {
            Integer abolishType = stuffInviteEntity.getAbolishType();
            if (addFlag && (abolishType == null || ABOLISH_TYPE_0.equals(abolishType))) {
                // The tender id is passed as a string. The abolish type is written before the
                // stage, in two separate calls.
                stuffInviteService.updateAbolishType(objToString(tenderId), ABOLISH_TYPE_2);
                stuffInviteService.updateTenderStage(objToString(tenderId), TenderStageEnum.WASTE_STATE.getTenderTypeCode());
            }
            if (!addFlag && ABOLISH_TYPE_2.equals(abolishType)) {
                stuffInviteService.updateAbolishType(objToString(tenderId), ABOLISH_TYPE_0);
                // The restored stage is taken from the abolition record, not recomputed, so it is
                // whatever stage that record held when it was saved.
                stuffInviteService.updateTenderStage(objToString(tenderId), tenderStage);
            }
        }
    }

    /**
     * Sub (type 1) version of the same switch. Save sets 2 and the waste stage only from null or
     * 0, and delete sets 0 and the record's stage only from 2.
     */
    private void updateSubInviteByWaste(Long tenderId, Integer tenderStage, boolean addFlag) {
        SubInviteEntity subInviteEntity = subInviteService.selectById(tenderId);
        if (subInviteEntity != null && subInviteEntity.getId() != 0) {
            Integer abolishType = subInviteEntity.getAbolishType();
            if (addFlag && (abolishType == null || ABOLISH_TYPE_0.equals(abolishType))) {
                subInviteService.updateAbolishType(objToString(tenderId), ABOLISH_TYPE_2);
                subInviteService.updateTenderStage(objToString(tenderId), TenderStageEnum.WASTE_STATE.getTenderTypeCode());
            }
            if (!addFlag && ABOLISH_TYPE_2.equals(abolishType)) {
                subInviteService.updateAbolishType(objToString(tenderId), ABOLISH_TYPE_0);
                subInviteService.updateTenderStage(objToString(tenderId), tenderStage);
            }
        }
    }

    /**
     * Prosub (type 6) version of the switch. The abolish type read here is the value from before
     * this call, so both branches can never apply in one call.
     */
    private void updateProsubInviteByWaste(Long tenderId, Integer tenderStage, boolean addFlag) {
        ProsubInviteEntity prosubInviteEntity = prosubInviteService.selectById(tenderId);
        if (prosubInviteEntity != null && prosubInviteEntity.getId() != 0) {
            Integer abolishType = prosubInviteEntity.getAbolishType();
            if (addFlag && (abolishType == null || ABOLISH_TYPE_0.equals(abolishType))) {
                prosubInviteService.updateAbolishType(objToString(tenderId), ABOLISH_TYPE_2);
                prosubInviteService.updateTenderStage(objToString(tenderId), TenderStageEnum.WASTE_STATE.getTenderTypeCode());
            }
            if (!addFlag && ABOLISH_TYPE_2.equals(abolishType)) {
                prosubInviteService.updateAbolishType(objToString(tenderId), ABOLISH_TYPE_0);
                prosubInviteService.updateTenderStage(objToString(tenderId), tenderStage);
            }
        }
    }

    /**
     * Equipment (type 2) version. A missing invite is ignored rather than reported, so saving
     * still succeeds when the invite row is gone.
     */
    private void updateEquipmentInviteByWaste(Long tenderId, Integer tenderStage, boolean addFlag) {
        EquipmentInviteEntity equipmentInviteEntity = equipmentInviteService.selectById(tenderId);
        if (equipmentInviteEntity != null && equipmentInviteEntity.getId() != 0) {
            Integer abolishType = equipmentInviteEntity.getAbolishType();
            if (addFlag && (abolishType == null || ABOLISH_TYPE_0.equals(abolishType))) {
                equipmentInviteService.updateAbolishType(objToString(tenderId), ABOLISH_TYPE_2);
                equipmentInviteService.updateTenderStage(objToString(tenderId), TenderStageEnum.WASTE_STATE.getTenderTypeCode());
            }
            if (!addFlag && ABOLISH_TYPE_2.equals(abolishType)) {
                equipmentInviteService.updateAbolishType(objToString(tenderId), ABOLISH_TYPE_0);
                equipmentInviteService.updateTenderStage(objToString(tenderId), tenderStage);
            }
        }
    }

    /**
     * Rent (type 3) version of the switch, with the same guards on a missing invite and on id 0.
     */
    private void updateRentInviteByWaste(Long tenderId, Integer tenderStage, boolean addFlag) {
        RentInviteEntity rentInviteEntity = rentInviteService.selectById(tenderId);
        if (rentInviteEntity != null && rentInviteEntity.getId() != 0) {
            Integer abolishType = rentInviteEntity.getAbolishType();
            if (addFlag && (abolishType == null || ABOLISH_TYPE_0.equals(abolishType))) {
                rentInviteService.updateAbolishType(objToString(tenderId), ABOLISH_TYPE_2);
                rentInviteService.updateTenderStage(objToString(tenderId), TenderStageEnum.WASTE_STATE.getTenderTypeCode());
            }
            if (!addFlag && ABOLISH_TYPE_2.equals(abolishType)) {
                rentInviteService.updateAbolishType(objToString(tenderId), ABOLISH_TYPE_0);
                rentInviteService.updateTenderStage(objToString(tenderId), tenderStage);
            }
        }
    }

    /**
     * Rmat (type 4) version. On delete, a null stage on the record is still passed to
     * updateTenderStage.
     */
    private void updateRmatInviteByWaste(Long tenderId, Integer tenderStage, boolean addFlag) {
        RmatInviteEntity rmatInviteEntity = rmatInviteService.selectById(tenderId);
        if (rmatInviteEntity != null && rmatInviteEntity.getId() != 0) {
            Integer abolishType = rmatInviteEntity.getAbolishType();
            if (addFlag && (abolishType == null || ABOLISH_TYPE_0.equals(abolishType))) {
                rmatInviteService.updateAbolishType(objToString(tenderId), ABOLISH_TYPE_2);
                rmatInviteService.updateTenderStage(objToString(tenderId), TenderStageEnum.WASTE_STATE.getTenderTypeCode());
            }
            if (!addFlag && ABOLISH_TYPE_2.equals(abolishType)) {
                rmatInviteService.updateAbolishType(objToString(tenderId), ABOLISH_TYPE_0);
                rmatInviteService.updateTenderStage(objToString(tenderId), tenderStage);
            }
        }
    }

    /**
     * Other (type 5) version of the switch. Its behaviour matches the stuff invite rules step for
     * step.
     */
    private void updateOtherInviteByWaste(Long tenderId, Integer tenderStage, boolean addFlag) {
        OtherInviteEntity otherInviteEntity = otherInviteService.selectById(tenderId);
        if (otherInviteEntity != null && otherInviteEntity.getId() != 0) {
            Integer abolishType = otherInviteEntity.getAbolishType();
            if (addFlag && (abolishType == null || ABOLISH_TYPE_0.equals(abolishType))) {
                otherInviteService.updateAbolishType(objToString(tenderId), ABOLISH_TYPE_2);
                otherInviteService.updateTenderStage(objToString(tenderId), TenderStageEnum.WASTE_STATE.getTenderTypeCode());
            }
            if (!addFlag && ABOLISH_TYPE_2.equals(abolishType)) {
                otherInviteService.updateAbolishType(objToString(tenderId), ABOLISH_TYPE_0);
                otherInviteService.updateTenderStage(objToString(tenderId), tenderStage);
            }
        }
    }

    /**
     * Dispatches on the type taken from the latest process row. It is only called once that type
     * is known to be non-null.
     */
    private void initWasteVo(WasteVO vo, Long tenderId) {
        if (0 == vo.getType()) {
            initStuffWasteVo(vo, tenderId);
        } else if (1 == vo.getType()) {
            initSubWasteVo(vo, tenderId);
        } else if (6 == vo.getType()) {
            initProsubWasteVo(vo, tenderId);
        } else if (2 == vo.getType()) {
            initEquipmentWasteVo(vo, tenderId);
        } else if (3 == vo.getType()) {
            initRentWasteVo(vo, tenderId);
        } else if (4 == vo.getType()) {
            initRmatWasteVo(vo, tenderId);
        } else if (5 == vo.getType()) {
            initOtherWasteVo(vo, tenderId);
        } else{
            throw new BusinessException("不存在招标立项类型["+ vo.getType() +"]");
        }
    }

    /**
     * Prefills a default stuff record from the invite: identity, project, organisation, tender
     * fields and current stage, with publish flag NO and apply time now. Only the stuff variant
     * also copies purchase id and name. A missing invite leaves the VO with just stageId and type.
     */
    private void initStuffWasteVo(WasteVO vo, Long tenderId) {
        StuffInviteEntity stuffInviteEntity = stuffInviteService.selectById(tenderId);
        if (stuffInviteEntity != null) {
            vo.setPurchaseId(stuffInviteEntity.getPurchaseId());
            vo.setPurchaseName(stuffInviteEntity.getPurchaseName());
            vo.setPurchaseType(stuffInviteEntity.getPurchaseType());
            vo.setPurchaseTypeName(getPurchaseTypeNameByType(stuffInviteEntity.getPurchaseType()));
            vo.setProjectId(stuffInviteEntity.getProjectId());
            vo.setProjectName(stuffInviteEntity.getProjectName());
            vo.setProjectCode(stuffInviteEntity.getProjectCode());
            vo.setTenderId(stuffInviteEntity.getId());
            vo.setTenderName(stuffInviteEntity.getTenderName());
            vo.setTenderType(stuffInviteEntity.getTenderType());
            // This current stage is saved on the record and is what a later delete restores to the
            // invite.
            vo.setTenderStage(stuffInviteEntity.getTenderStage());
            vo.setOrgId(stuffInviteEntity.getOrgId());
            vo.setOrgName(stuffInviteEntity.getOrgName());
            vo.setParentOrgId(stuffInviteEntity.getParentOrgId());
            vo.setParentOrgName(stuffInviteEntity.getParentOrgName());
            vo.setPublishFlag(PUBLISH_FLAG_NO);
            // Hutool's no-argument DateTime holds the current time, so a default record's apply
            // time is the moment it was built.
            vo.setApplyTime(new DateTime());
            // Details come from the invite entity's getStuffDetail list rather than from the
            // detail service used by copyWasteBean.
            vo.setStuffInviteDetailList(BeanMapper.mapList(stuffInviteEntity.getStuffDetail(), StuffInviteDetailVO.class));
        }
    }

    /**
     * Sub default. It fills the same fields as the stuff version except purchase id and name. Its
     * detail list is a tree built from the mapped SubInviteVO's sub detail records.
     */
    private void initSubWasteVo(WasteVO vo, Long tenderId) {
        SubInviteEntity subInviteEntity = subInviteService.selectById(tenderId);
        if (subInviteEntity != null) {
            vo.setPurchaseType(subInviteEntity.getPurchaseType());
            vo.setPurchaseTypeName(getPurchaseTypeNameByType(subInviteEntity.getPurchaseType()));
            vo.setProjectId(subInviteEntity.getProjectId());
            vo.setProjectName(subInviteEntity.getProjectName());
            vo.setProjectCode(subInviteEntity.getProjectCode());
            vo.setTenderId(subInviteEntity.getId());
            vo.setTenderName(subInviteEntity.getTenderName());
            vo.setTenderType(subInviteEntity.getTenderType());
            vo.setTenderStage(subInviteEntity.getTenderStage());
            vo.setOrgId(subInviteEntity.getOrgId());
            vo.setOrgName(subInviteEntity.getOrgName());
            vo.setParentOrgId(subInviteEntity.getParentOrgId());
            vo.setParentOrgName(subInviteEntity.getParentOrgName());
            vo.setPublishFlag(PUBLISH_FLAG_NO);
            vo.setApplyTime(new DateTime());
            // Mapping to SubInviteVO exposes getSubDetailRecord, whose records
            // TreeNodeBUtil.buildTree arranges into the nested list stored on the VO.
            SubInviteVO subInviteVO = BeanMapper.map(subInviteEntity, SubInviteVO.class);
            vo.setSubInviteDetailList(TreeNodeBUtil.buildTree(subInviteVO.getSubDetailRecord()));
        }
    }

    /**
     * Prosub default, built like the sub one. Its tree also comes from a getSubDetailRecord call,
     * here on ProsubInviteVO.
     */
    private void initProsubWasteVo(WasteVO vo, Long tenderId) {
        ProsubInviteEntity prosubInviteEntity = prosubInviteService.selectById(tenderId);
        if (prosubInviteEntity != null) {
            vo.setPurchaseType(prosubInviteEntity.getPurchaseType());
            vo.setPurchaseTypeName(getPurchaseTypeNameByType(prosubInviteEntity.getPurchaseType()));
            vo.setProjectId(prosubInviteEntity.getProjectId());
            vo.setProjectName(prosubInviteEntity.getProjectName());
            vo.setProjectCode(prosubInviteEntity.getProjectCode());
            vo.setTenderId(prosubInviteEntity.getId());
            vo.setTenderName(prosubInviteEntity.getTenderName());
            vo.setTenderType(prosubInviteEntity.getTenderType());
            vo.setTenderStage(prosubInviteEntity.getTenderStage());
            vo.setOrgId(prosubInviteEntity.getOrgId());
            vo.setOrgName(prosubInviteEntity.getOrgName());
            vo.setParentOrgId(prosubInviteEntity.getParentOrgId());
            vo.setParentOrgName(prosubInviteEntity.getParentOrgName());
            vo.setPublishFlag(PUBLISH_FLAG_NO);
            vo.setApplyTime(new DateTime());
            ProsubInviteVO prosubInviteVO = BeanMapper.map(prosubInviteEntity, ProsubInviteVO.class);
            vo.setProsubInviteDetailList(TreeNodeBUtil.buildTree(prosubInviteVO.getSubDetailRecord()));
        }
    }

    /**
     * Equipment default, with a flat detail list mapped from the invite entity's equipment detail.
     */
    private void initEquipmentWasteVo(WasteVO vo, Long tenderId) {
        EquipmentInviteEntity equipmentInviteEntity = equipmentInviteService.selectById(tenderId);
        if (equipmentInviteEntity != null) {
            vo.setPurchaseType(equipmentInviteEntity.getPurchaseType());
            vo.setPurchaseTypeName(getPurchaseTypeNameByType(equipmentInviteEntity.getPurchaseType()));
            vo.setProjectId(equipmentInviteEntity.getProjectId());
            vo.setProjectName(equipmentInviteEntity.getProjectName());
            vo.setProjectCode(equipmentInviteEntity.getProjectCode());
            vo.setTenderId(equipmentInviteEntity.getId());
            vo.setTenderName(equipmentInviteEntity.getTenderName());
            vo.setTenderType(equipmentInviteEntity.getTenderType());
            vo.setTenderStage(equipmentInviteEntity.getTenderStage());
            vo.setOrgId(equipmentInviteEntity.getOrgId());
            vo.setOrgName(equipmentInviteEntity.getOrgName());
            vo.setParentOrgId(equipmentInviteEntity.getParentOrgId());
            vo.setParentOrgName(equipmentInviteEntity.getParentOrgName());
            vo.setPublishFlag(PUBLISH_FLAG_NO);
            vo.setApplyTime(new DateTime());
            vo.setEquipmentInviteDetailList(BeanMapper.mapList(equipmentInviteEntity.getEquipmentDetail(), EquipmentInviteDetailVO.class));
        }
    }

    /**
     * Rent default, with a flat detail list mapped from the invite entity's rent detail. The
     * publish flag starts at NO.
     */
    private void initRentWasteVo(WasteVO vo, Long tenderId) {
        RentInviteEntity rentInviteEntity = rentInviteService.selectById(tenderId);
        if (rentInviteEntity != null) {
            vo.setPurchaseType(rentInviteEntity.getPurchaseType());
            vo.setPurchaseTypeName(getPurchaseTypeNameByType(rentInviteEntity.getPurchaseType()));
            vo.setProjectId(rentInviteEntity.getProjectId());
            vo.setProjectName(rentInviteEntity.getProjectName());
            vo.setProjectCode(rentInviteEntity.getProjectCode());
            vo.setTenderId(rentInviteEntity.getId());
            vo.setTenderName(rentInviteEntity.getTenderName());
            vo.setTenderType(rentInviteEntity.getTenderType());
            vo.setTenderStage(rentInviteEntity.getTenderStage());
            vo.setOrgId(rentInviteEntity.getOrgId());
            vo.setOrgName(rentInviteEntity.getOrgName());
            vo.setParentOrgId(rentInviteEntity.getParentOrgId());
            vo.setParentOrgName(rentInviteEntity.getParentOrgName());
            vo.setPublishFlag(PUBLISH_FLAG_NO);
            vo.setApplyTime(new DateTime());
            vo.setRentInviteDetailList(BeanMapper.mapList(rentInviteEntity.getRentDetail(), RentInviteDetailVO.class));
        }
    }

    /**
     * Rmat default. The tender id is copied from the invite's own id, so it equals the requested
     * id when the row exists.
     */
    private void initRmatWasteVo(WasteVO vo, Long tenderId) {
        RmatInviteEntity rmatInviteEntity = rmatInviteService.selectById(tenderId);
        if (rmatInviteEntity != null) {
            vo.setPurchaseType(rmatInviteEntity.getPurchaseType());
            vo.setPurchaseTypeName(getPurchaseTypeNameByType(rmatInviteEntity.getPurchaseType()));
            vo.setProjectId(rmatInviteEntity.getProjectId());
            vo.setProjectName(rmatInviteEntity.getProjectName());
            vo.setProjectCode(rmatInviteEntity.getProjectCode());
            vo.setTenderId(rmatInviteEntity.getId());
            vo.setTenderName(rmatInviteEntity.getTenderName());
            vo.setTenderType(rmatInviteEntity.getTenderType());
            vo.setTenderStage(rmatInviteEntity.getTenderStage());
            vo.setOrgId(rmatInviteEntity.getOrgId());
            vo.setOrgName(rmatInviteEntity.getOrgName());
            vo.setParentOrgId(rmatInviteEntity.getParentOrgId());
            vo.setParentOrgName(rmatInviteEntity.getParentOrgName());
            vo.setPublishFlag(PUBLISH_FLAG_NO);
            vo.setApplyTime(new DateTime());
            vo.setRmatInviteDetailList(BeanMapper.mapList(rmatInviteEntity.getRmatDetail(), RmatInviteDetailVO.class));
        }
    }

    /**
     * Other default, filled like the equipment, rent and rmat variants with a flat detail list.
     */
    private void initOtherWasteVo(WasteVO vo, Long tenderId) {
        OtherInviteEntity otherInviteEntity = otherInviteService.selectById(tenderId);
        if (otherInviteEntity != null) {
            vo.setPurchaseType(otherInviteEntity.getPurchaseType());
            vo.setPurchaseTypeName(getPurchaseTypeNameByType(otherInviteEntity.getPurchaseType()));
            vo.setProjectId(otherInviteEntity.getProjectId());
            vo.setProjectName(otherInviteEntity.getProjectName());
            vo.setProjectCode(otherInviteEntity.getProjectCode());
            vo.setTenderId(otherInviteEntity.getId());
            vo.setTenderName(otherInviteEntity.getTenderName());
            vo.setTenderType(otherInviteEntity.getTenderType());
            vo.setTenderStage(otherInviteEntity.getTenderStage());
            vo.setOrgId(otherInviteEntity.getOrgId());
            vo.setOrgName(otherInviteEntity.getOrgName());
            vo.setParentOrgId(otherInviteEntity.getParentOrgId());
            vo.setParentOrgName(otherInviteEntity.getParentOrgName());
            vo.setPublishFlag(PUBLISH_FLAG_NO);
            vo.setApplyTime(new DateTime());
            vo.setOtherInviteDetailList(BeanMapper.mapList(otherInviteEntity.getOtherDetail(), OtherInviteDetailVO.class));
        }
    }

    private void deleteProcess(Long billId, Long tenderId) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("billId", new Parameter("eq", billId));
        queryParam.getParams().put("tenderId", new Parameter("eq", tenderId));
        List<ProcessEntity> processEntityList = processService.queryList(queryParam);
        if (CollectionUtils.isNotEmpty(processEntityList)) {
            List<Long> idList = processEntityList.stream().map(ProcessEntity::getId).collect(Collectors.toList());
            processService.removeByIds(idList);
        }
    }

    /**
     * Turns a stored record into a VO with a display name for tender types 0 to 5, the type's
     * detail list and the purchase type name. Types 1 and 6 reload their invite to build a detail
     * tree, and the others query their detail table by tender id. A type outside the seven codes
     * throws, so such a record cannot be viewed.
     */
    private WasteVO copyWasteBean(WasteEntity entity) {
        String tenderTypeName = null;
        // Tender type codes outside 0 to 5 leave the display name null.
        switch (entity.getTenderType()) {
            case 0: tenderTypeName = "平台公开招标"; break;
            case 1: tenderTypeName = "邀请招标"; break;
            case 2: tenderTypeName = "询价"; break;
            case 3: tenderTypeName = "竞争性谈判"; break;
            case 4: tenderTypeName = "单一来源"; break;
            case 5: tenderTypeName = "紧急招标"; break;
        }
        WasteVO vo = BeanMapper.map(entity, WasteVO.class);
        vo.setTenderTypeName(tenderTypeName);
        if (0 == vo.getType()) {
            vo.setStuffInviteDetailList(queryInviteDetailByWaste(entity.getTenderId()));
        } else if (1 == vo.getType()) {
            // Sub records rebuild the tree from the current invite, so later edits to the invite's
            // detail records show up here.
            SubInviteEntity subInviteEntity = subInviteService.selectById(vo.getTenderId());
            SubInviteVO subInviteVO = BeanMapper.map(subInviteEntity, SubInviteVO.class);
            vo.setSubInviteDetailList(TreeNodeBUtil.buildTree(subInviteVO.getSubDetailRecord()));
        } else if (6 == vo.getType()) {
            ProsubInviteEntity prosubInviteEntity = prosubInviteService.selectById(vo.getTenderId());
            ProsubInviteVO prosubInviteVO = BeanMapper.map(prosubInviteEntity, ProsubInviteVO.class);
            vo.setProsubInviteDetailList(TreeNodeBUtil.buildTree(prosubInviteVO.getSubDetailRecord()));
        } else if (2 == vo.getType()) {
            vo.setEquipmentInviteDetailList(queryEquipmentInviteDetailByWaste(entity.getTenderId()));
        } else if (3 == vo.getType()) {
            vo.setRentInviteDetailList(queryRentInviteDetailByWaste(entity.getTenderId()));
        } else if (4 == vo.getType()) {
            vo.setRmatInviteDetailList(queryRmatInviteDetailByWaste(entity.getTenderId()));
        } else if (5 == vo.getType()) {
            vo.setOtherInviteDetailList(queryOtherInviteDetailByWaste(entity.getTenderId()));
        } else{
            throw new BusinessException("不存在招标立项类型["+ vo.getType() +"]");
        }

        // Purchase type 0 or 1 gets a name, and any other value gives null.
        vo.setPurchaseTypeName(getPurchaseTypeNameByType(entity.getPurchaseType()));

        return vo;
    }

    /**
     * Maps 0 to the project purchase text and 1 to the company purchase text. Any other value
     * returns null.
     */
    private String getPurchaseTypeNameByType(Integer purchaseType) {
        String purchaseTypeName = null;
        switch (purchaseType) {
            case 0: purchaseTypeName = "项目采购"; break;
            case 1: purchaseTypeName = "公司采购"; break;
        }
        return purchaseTypeName;
    }

    /**
     * Posts a JSON body through systemDataPushService with the configured app credentials, logging
     * the request and the response data. Any failure reaches the caller as BusinessException.
     */
    private void sendPostReq(String url, String paramJson) {
        CommonResponse<String> response = null;
        try {
            logger.info("调用第三方接口发送参数：{}", paramJson);
            response = systemDataPushService.exchangeDataWithUniversal(url, RequestMethod.POST, paramJson, appId, appSecret, appHost);
            // A response that reports no success is turned into an exception carrying the response
            // message.
            if (!response.isSuccess()) {
                throw new BusinessException("调用第三方接口报错：" + response.getMsg());
            }
            logger.info("调用第三方接口返回结果：{}", response.getData());
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("调用第三方接口报错：" + e.getMessage());
        }
    }

    /**
     * Keeps null as null instead of the text "null" that String.valueOf(Object) would give. For
     * example, 42L becomes "42" and null stays null.
     */
    private String objToString(Object obj) {
        if (obj == null) {
            return null;
        }
        return String.valueOf(obj);
    }
    
    /**
     * Builds one inviteId condition from the tender id and hands it to the type's check. The check
     * applies the same condition to both the document query and the picketage query.
     */
    private void checkWaste(WasteVO vo) {
        Long tenderId = vo.getTenderId();

        QueryParam param = new QueryParam();
        param.getParams().put("inviteId", new Parameter("eq", tenderId));

        if (0 == vo.getType()) {
            checkStuffWaste(param);
        } else if (1 == vo.getType()) {
            checkSubWaste(param);
        } else if (6 == vo.getType()) {
            checkProsubWaste(param);
        } else if (2 == vo.getType()) {
            checkEquipmentWaste(param);
        } else if (3 == vo.getType()) {
            checkRentWaste(param);
        } else if (4 == vo.getType()) {
            checkRmatWaste(param);
        } else if (5 == vo.getType()) {
            checkOtherWaste(param);
        } else{
            throw new BusinessException("不存在招标立项类型["+ vo.getType() +"]");
        }
    }

    /**
     * Two gates for a stuff tender. First, a document must exist with bidFlag 0, else 未开标 is
     * thrown. Second, if a picketage exists, its first row must not be committed or passed, else
     * 已定标 is thrown. For example, an opened document with a passed picketage is rejected, while no
     * picketage row at all is accepted.
     */
    private void checkStuffWaste(QueryParam param) {
        List<StuffDocumentEntity> stuffDocumentEntityList = stuffDocumentService.queryList(param);
        if (CollectionUtils.isEmpty(stuffDocumentEntityList) || !BID_FLAG.equals(stuffDocumentEntityList.get(0).getBidFlag())) {
            logger.error("当前项目未开标，无法进行废标！");
            throw new BusinessException("当前项目未开标！");
        }

        List<StuffPicketageEntity> stuffPicketageEntityList = stuffPicketageService.queryList(param);
        if (CollectionUtils.isNotEmpty(stuffPicketageEntityList)) {
            // Only the first picketage row is examined, and bill states other than committed and
            // passed let the abolition proceed.
            Integer stuffState = stuffPicketageEntityList.get(0).getBillState();
            if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(stuffState) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(stuffState)) {
                logger.error("当前项目已定标，无法进行废标！");
                throw new BusinessException("当前项目已定标！");
            }
        }
    }

    /**
     * Sub gates, identical to the stuff ones. The local variable name does not affect which table
     * is read, which here is the sub picketage.
     */
    private void checkSubWaste(QueryParam param) {
        List<SubDocumentEntity> subDocumentEntityList = subDocumentService.queryList(param);
        if (CollectionUtils.isEmpty(subDocumentEntityList) || !BID_FLAG.equals(subDocumentEntityList.get(0).getBidFlag())) {
            logger.error("当前项目未开标，无法进行废标！");
            throw new BusinessException("当前项目未开标！");
        }

        List<SubPicketageEntity> subPicketageEntityList = subPicketageService.queryList(param);
        if (CollectionUtils.isNotEmpty(subPicketageEntityList)) {
            Integer stuffState = subPicketageEntityList.get(0).getBillState();
            if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(stuffState) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(stuffState)) {
                logger.error("当前项目已定标，无法进行废标！");
                throw new BusinessException("当前项目已定标！");
            }
        }
    }

    /**
     * Prosub gates. A tender with no prosub document at all is treated as not opened.
     */
    private void checkProsubWaste(QueryParam param) {
        List<ProsubDocumentEntity> prosubDocumentEntityList = prosubDocumentService.queryList(param);
        if (CollectionUtils.isEmpty(prosubDocumentEntityList) || !BID_FLAG.equals(prosubDocumentEntityList.get(0).getBidFlag())) {
            logger.error("当前项目未开标，无法进行废标！");
            throw new BusinessException("当前项目未开标！");
        }

        List<ProsubPicketageEntity> prosubPicketageEntityList = prosubPicketageService.queryList(param);
        if (CollectionUtils.isNotEmpty(prosubPicketageEntityList)) {
            Integer stuffState = prosubPicketageEntityList.get(0).getBillState();
            if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(stuffState) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(stuffState)) {
                logger.error("当前项目已定标，无法进行废标！");
                throw new BusinessException("当前项目已定标！");
            }
        }
    }

    /**
     * Equipment gates. The opening check reads only the first document returned for the tender.
     */
    private void checkEquipmentWaste(QueryParam param) {
        List<EquipmentDocumentEntity> equipmentDocumentEntityList = equipmentDocumentService.queryList(param);
        if (CollectionUtils.isEmpty(equipmentDocumentEntityList) || !BID_FLAG.equals(equipmentDocumentEntityList.get(0).getBidFlag())) {
            logger.error("当前项目未开标，无法进行废标！");
            throw new BusinessException("当前项目未开标！");
        }

        List<EquipmentPicketageEntity> equipmentPicketageEntityList = equipmentPicketageService.queryList(param);
        if (CollectionUtils.isNotEmpty(equipmentPicketageEntityList)) {
            Integer stuffState = equipmentPicketageEntityList.get(0).getBillState();
            if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(stuffState) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(stuffState)) {
                logger.error("当前项目已定标，无法进行废标！");
                throw new BusinessException("当前项目已定标！");
            }
        }


    }

    /**
     * Rent gates. Both failures log an error before throwing, and the thrown message is shorter
     * than the logged one.
     */
    private void checkRentWaste(QueryParam param) {
        List<RentDocumentEntity> rentDocumentEntityList = rentDocumentService.queryList(param);
        if (CollectionUtils.isEmpty(rentDocumentEntityList) || !BID_FLAG.equals(rentDocumentEntityList.get(0).getBidFlag())) {
            logger.error("当前项目未开标，无法进行废标！");
            throw new BusinessException("当前项目未开标！");
        }

        List<RentPicketageEntity> rentPicketageEntityList = rentPicketageService.queryList(param);
        if (CollectionUtils.isNotEmpty(rentPicketageEntityList)) {
            Integer stuffState = rentPicketageEntityList.get(0).getBillState();
            if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(stuffState) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(stuffState)) {
                logger.error("当前项目已定标，无法进行废标！");
                throw new BusinessException("当前项目已定标！");
            }
        }
    }

    /**
     * Rmat gates, applying the same committed-or-passed test to the first rmat picketage row.
     */
    private void checkRmatWaste(QueryParam param) {
        List<RmatDocumentEntity> rmatDocumentEntityList = rmatDocumentService.queryList(param);
        if (CollectionUtils.isEmpty(rmatDocumentEntityList)|| !BID_FLAG.equals(rmatDocumentEntityList.get(0).getBidFlag())) {
            logger.error("当前项目未开标，无法进行废标！");
            throw new BusinessException("当前项目未开标！");
        }

        List<RmatPicketageEntity> rmatPicketageEntityList = rmatPicketageService.queryList(param);
        if (CollectionUtils.isNotEmpty(rmatPicketageEntityList)) {
            Integer stuffState = rmatPicketageEntityList.get(0).getBillState();
            if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(stuffState) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(stuffState)) {
                logger.error("当前项目已定标，无法进行废标！");
                throw new BusinessException("当前项目已定标！");
            }
        }
    }

    /**
     * Other gates. Passing both checks returns normally, and saveOrUpdateByVo then stores the
     * record.
     */
    private void checkOtherWaste(QueryParam param) {
        List<OtherDocumentEntity> otherDocumentEntityList = otherDocumentService.queryList(param);
        if (CollectionUtils.isEmpty(otherDocumentEntityList) || !BID_FLAG.equals(otherDocumentEntityList.get(0).getBidFlag())) {
            logger.error("当前项目未开标，无法进行废标！");
            throw new BusinessException("当前项目未开标！");
        }

        List<OtherPicketageEntity> otherPicketageEntityList = otherPicketageService.queryList(param);
        if (CollectionUtils.isNotEmpty(otherPicketageEntityList)) {
            Integer stuffState = otherPicketageEntityList.get(0).getBillState();
            if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(stuffState) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(stuffState)) {
                logger.error("当前项目已定标，无法进行废标！");
                throw new BusinessException("当前项目已定标！");
            }
        }
    }
}
