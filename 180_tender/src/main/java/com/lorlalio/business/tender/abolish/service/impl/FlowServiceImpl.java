/*
 * Manages flow (流标) records for tenders of seven kinds, selected by a type code: 0 stuff, 1 sub, 2
 * equipment, 3 rent, 4 rmat, 5 other, 6 prosub, each backed by its own invite service. flowBid
 * drafts or refreshes a flow row from a tender's newest process record. saveFlow then persists the
 * row and marks the tender abolished at the flow stage, and deleteFlow reverses that by restoring
 * the stage copied into the row. publishFlow and updateBidOut send flow data to an external
 * endpoint through the data-push service, using configured URLs and app credentials. Returned
 * views are filled with the tender's detail lines, re-read for each type.
 */
package com.lorlalio.business.tender.abolish.service.impl;

import cn.hutool.core.date.DateTime;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.abolish.bean.FlowEntity;
import com.lorlalio.business.tender.abolish.mapper.FlowMapper;
import com.lorlalio.business.tender.abolish.service.IFlowService;
import com.lorlalio.business.tender.abolish.vo.FlowBidTbVO;
import com.lorlalio.business.tender.abolish.vo.FlowTbVO;
import com.lorlalio.business.tender.abolish.vo.FlowVO;
import com.lorlalio.business.tender.equipment.bean.EquipmentInviteEntity;
import com.lorlalio.business.tender.equipment.service.IEquipmentInviteService;
import com.lorlalio.business.tender.equipment.vo.EquipmentInviteDetailVO;
import com.lorlalio.business.tender.other.bean.OtherInviteEntity;
import com.lorlalio.business.tender.other.service.IOtherInviteService;
import com.lorlalio.business.tender.other.vo.OtherInviteDetailVO;
import com.lorlalio.business.tender.process.bean.ProcessEntity;
import com.lorlalio.business.tender.process.service.IProcessService;
import com.lorlalio.business.tender.prosub.bean.ProsubInviteEntity;
import com.lorlalio.business.tender.prosub.service.IProsubInviteService;
import com.lorlalio.business.tender.prosub.vo.ProsubInviteVO;
import com.lorlalio.business.tender.rent.bean.RentInviteEntity;
import com.lorlalio.business.tender.rent.service.IRentInviteService;
import com.lorlalio.business.tender.rent.vo.RentInviteDetailVO;
import com.lorlalio.business.tender.rmat.bean.RmatInviteEntity;
import com.lorlalio.business.tender.rmat.service.IRmatInviteService;
import com.lorlalio.business.tender.rmat.vo.RmatInviteDetailVO;
import com.lorlalio.business.tender.stuff.bean.StuffInviteEntity;
import com.lorlalio.business.tender.stuff.service.IStuffInviteService;
import com.lorlalio.business.tender.stuff.vo.StuffInviteDetailVO;
import com.lorlalio.business.tender.stuff.vo.TenderStageEnum;
import com.lorlalio.business.tender.sub.bean.SubInviteEntity;
import com.lorlalio.business.tender.sub.service.ISubInviteService;
import com.lorlalio.business.tender.sub.vo.SubInviteVO;
import com.lorlalio.business.tender.util.CommonUtils;
import com.lorlalio.business.tender.util.TreeNodeBUtil;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Spring bean registered as "flowService". It holds no per-request state of its own; request data
 * comes from the session manager, the tenant context and the database on each call.
 */
@Service("flowService")
public class FlowServiceImpl extends BaseServiceImpl<FlowMapper, FlowEntity> implements IFlowService {

    /**
     * Endpoint for the "out of bid" push in updateBidOut. It is sent together with appId,
     * appSecret and appHost, which are resolved from the gysUrl configuration group.
     */
    @Value("${gysUrl.updateBidOutUrl}")
    private String updateBidOutUrl;

    /**
     * Endpoint for the announcement push in publishFlow. It is read from the property key
     * gysUrl.winbidSavesUrl, which has a plural "Saves" even though the field name does not.
     */
    @Value("${gysUrl.winbidSavesUrl}")
    private String winbidSaveUrl;

    /**
     * appId, appSecret and appHost are passed unchanged as the last three arguments of every
     * exchangeDataWithUniversal call in this class.
     */
    @Value("${gysUrl.appId}")
    private String appId;

    @Value("${gysUrl.appSecret}")
    private String appSecret;

    @Value("${gysUrl.appHost}")
    private String appHost;

    @Autowired
    private CacheManager cacheManager;
    private final Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Rule code passed to billCodeApi with the current tenant id whenever a flow row without an id
     * is saved. That is the only point where a flow row's bill code is assigned.
     */
    private static final String BILL_CODE = "FLOW_CODE";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IEmployeeApi iEmployeeApi;

    @Autowired
    private SessionManager sessionManager;

    /**
     * A reference to this same bean, injected by Spring. Persistence calls go through it instead
     * of this, so they pass through the Spring proxy rather than a plain self-call.
     */
    @Autowired
    private FlowServiceImpl service;

    /**
     * Invite services indexed by the type code: stuff 0, sub 1, equipment 2, rent 3, rmat 4, other
     * 5, prosub 6. Each one supplies selectById, updateAbolishType and updateTenderStage for its
     * kind of tender.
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
     * Carries both outbound pushes, the announcement in publishFlow and the out-of-bid notice in
     * updateBidOut. Its CommonResponse is checked for success.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Supplies the system code stamped into both push payloads. getData() is read without a
     * success check, so a failed lookup sends a null systemId.
     */
    @Autowired
    private IProSupplierApi proSupplierApi;

    /**
     * Source of the stage records for a tender. In flowBid, the newest record's type picks which
     * per-type handler builds the flow row.
     */
    @Autowired
    private IProcessService processService;

    @Override
    public FlowVO saveFlow(FlowVO saveorUpdateVO) {
        // saveFlow: the incoming view is copied into an entity. Nothing on the view is changed
        // directly, and the returned view is rebuilt from the saved entity.
        FlowEntity entity = BeanMapper.map(saveorUpdateVO, FlowEntity.class);
        // An id of null or 0 counts as a new row and gets a fresh bill code. Any other id keeps
        // the bill code the caller supplied in the view.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // If the code service reports failure, the method throws before any save, so no row
            // without a code is written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // Goes through the injected proxy, so after the call the entity carries the id assigned on
        // insert, and the view mapped next includes it.
        service.saveOrUpdate(entity, false);
        FlowVO vo = BeanMapper.map(entity, FlowVO.class);
        // The type is unboxed for each comparison, so a null type throws NullPointerException.
        // Codes outside 0–6 reach the final else. The branches differ only in which invite service
        // they call and which detail field they fill.
        if (0 == vo.getType()) {
            // Marks the tender abolished (1) and moves its stage to the flow-state code.
            // deleteFlow later reverses both, passing 0 and the stage stored in the flow row.
            updateStuffAbolishType(vo.getTenderId().toString(), 1, TenderStageEnum.FLOW_STATE.getTenderTypeCode());
            // The tender is read again here only to attach its detail lines to the returned view.
            // It throws NullPointerException if no tender exists for tenderId.
            StuffInviteEntity stuffInviteEntity = stuffInviteService.selectById(vo.getTenderId());
            vo.setStuffDetail(BeanMapper.mapList(stuffInviteEntity.getStuffDetail(), StuffInviteDetailVO.class));
        } else if (1 == vo.getType()) {
            updateSubAbolishType(vo.getTenderId().toString(), 1, TenderStageEnum.FLOW_STATE.getTenderTypeCode());
            SubInviteEntity subInviteEntity = subInviteService.selectById(vo.getTenderId());
            SubInviteVO subInviteVO = BeanMapper.map(subInviteEntity, SubInviteVO.class);
            // Sub-type tenders keep their details as flat records. buildTree turns them into a
            // hierarchy before they are placed on the view, and the prosub branch below does the
            // same.
            vo.setSubDetail(TreeNodeBUtil.buildTree(subInviteVO.getSubDetailRecord()));
        }else if (6 == vo.getType()) {
            updateProsubAbolishType(vo.getTenderId().toString(), 1, TenderStageEnum.FLOW_STATE.getTenderTypeCode());
            ProsubInviteEntity prosubInviteEntity = prosubInviteService.selectById(vo.getTenderId());
            ProsubInviteVO prosubInviteVO = BeanMapper.map(prosubInviteEntity, ProsubInviteVO.class);
            vo.setProsubDetail(TreeNodeBUtil.buildTree(prosubInviteVO.getSubDetailRecord()));
        } else if (2 == vo.getType()) {
            updateEquipmentAbolishType(vo.getTenderId().toString(), 1, TenderStageEnum.FLOW_STATE.getTenderTypeCode());
            EquipmentInviteEntity equipmentInviteEntity = equipmentInviteService.selectById(vo.getTenderId());
            vo.setEquipmentDetail(BeanMapper.mapList(equipmentInviteEntity.getEquipmentDetail(), EquipmentInviteDetailVO.class));
        } else if (3 == vo.getType()) {
            updateRentAbolishType(vo.getTenderId().toString(), 1, TenderStageEnum.FLOW_STATE.getTenderTypeCode());
            RentInviteEntity rentInviteEntity = rentInviteService.selectById(vo.getTenderId());
            vo.setRentDetail(BeanMapper.mapList(rentInviteEntity.getRentDetail(), RentInviteDetailVO.class));
        } else if (4 == vo.getType()) {
            updateRmatAbolishType(vo.getTenderId().toString(), 1, TenderStageEnum.FLOW_STATE.getTenderTypeCode());
            RmatInviteEntity rmatInviteEntity = rmatInviteService.selectById(vo.getTenderId());
            vo.setRmatDetail(BeanMapper.mapList(rmatInviteEntity.getRmatDetail(), RmatInviteDetailVO.class));
        } else if (5 == vo.getType()) {
            updateOtherAbolishType(vo.getTenderId().toString(), 1, TenderStageEnum.FLOW_STATE.getTenderTypeCode());
            OtherInviteEntity otherInviteEntity = otherInviteService.selectById(vo.getTenderId());
            vo.setOtherDetail(BeanMapper.mapList(otherInviteEntity.getOtherDetail(), OtherInviteDetailVO.class));
        } else {
            // Any type code outside 0–6 is rejected. The flow row saved above is not removed by
            // this method.
            throw new BusinessException("不存在招标立项类型[" + vo.getType() + "]");
        }
        return vo;
    }

    @Override
    public FlowVO queryDetail(Long id) {
        // queryDetail is read-only. It loads the flow row and attaches the linked tender's details
        // using the same type dispatch as saveFlow, with no state updates. A missing flow row
        // fails when its type is unboxed.
        FlowEntity entity = service.selectById(id);
        FlowVO vo = BeanMapper.map(entity, FlowVO.class);
        if (0 == vo.getType()) {
            // This branch reads tenderId from the entity while the others read it from the view.
            // The values match, because the view was mapped from this entity.
            StuffInviteEntity stuffInviteEntity = stuffInviteService.selectById(entity.getTenderId());
            vo.setStuffDetail(BeanMapper.mapList(stuffInviteEntity.getStuffDetail(), StuffInviteDetailVO.class));
        } else if (1 == vo.getType()) {
            SubInviteEntity subInviteEntity = subInviteService.selectById(vo.getTenderId());
            SubInviteVO subInviteVO = BeanMapper.map(subInviteEntity, SubInviteVO.class);
            vo.setSubDetail(TreeNodeBUtil.buildTree(subInviteVO.getSubDetailRecord()));
        }else if (6 == vo.getType()) {
            ProsubInviteEntity prosubInviteEntity = prosubInviteService.selectById(vo.getTenderId());
            ProsubInviteVO prosubInviteVO = BeanMapper.map(prosubInviteEntity, ProsubInviteVO.class);
            vo.setProsubDetail(TreeNodeBUtil.buildTree(prosubInviteVO.getSubDetailRecord()));
        } else if (2 == vo.getType()) {
            EquipmentInviteEntity equipmentInviteEntity = equipmentInviteService.selectById(vo.getTenderId());
            vo.setEquipmentDetail(BeanMapper.mapList(equipmentInviteEntity.getEquipmentDetail(), EquipmentInviteDetailVO.class));
        } else if (3 == vo.getType()) {
            RentInviteEntity rentInviteEntity = rentInviteService.selectById(vo.getTenderId());
            vo.setRentDetail(BeanMapper.mapList(rentInviteEntity.getRentDetail(), RentInviteDetailVO.class));
        } else if (4 == vo.getType()) {
            RmatInviteEntity rmatInviteEntity = rmatInviteService.selectById(vo.getTenderId());
            vo.setRmatDetail(BeanMapper.mapList(rmatInviteEntity.getRmatDetail(), RmatInviteDetailVO.class));
        } else if (5 == vo.getType()) {
            OtherInviteEntity otherInviteEntity = otherInviteService.selectById(vo.getTenderId());
            vo.setOtherDetail(BeanMapper.mapList(otherInviteEntity.getOtherDetail(), OtherInviteDetailVO.class));
        } else {
            throw new BusinessException("不存在招标立项类型[" + vo.getType() + "]");
        }
        return vo;
    }

    @Override
    public void deleteFlow(List<FlowVO> vos) {
        // Only the first view's flow row decides which tender is restored. The other ids in the
        // list are deleted without restoring their tenders. An empty list throws
        // IndexOutOfBoundsException.
        FlowEntity flowEntity = service.selectById(vos.get(0).getId());
        if (0 == flowEntity.getType()) {
            // Restores the tender to not abolished (0) and to the stage recorded when the flow row
            // was built. Example: flowBid ran while the tender was at stage 3, so 3 was stored;
            // saveFlow then set the flow-state stage, and this call puts 3 back.
            updateStuffAbolishType(flowEntity.getTenderId().toString(), 0, flowEntity.getTenderStage());
        } else if (1 == flowEntity.getType()) {
            updateSubAbolishType(flowEntity.getTenderId().toString(), 0, flowEntity.getTenderStage());
        } else if (6 == flowEntity.getType()) {
            updateProsubAbolishType(flowEntity.getTenderId().toString(), 0, flowEntity.getTenderStage());
        } else if (2 == flowEntity.getType()) {
            updateEquipmentAbolishType(flowEntity.getTenderId().toString(), 0, flowEntity.getTenderStage());
        } else if (3 == flowEntity.getType()) {
            updateRentAbolishType(flowEntity.getTenderId().toString(), 0, flowEntity.getTenderStage());
        } else if (4 == flowEntity.getType()) {
            updateRmatAbolishType(flowEntity.getTenderId().toString(), 0, flowEntity.getTenderStage());
        } else if (5 == flowEntity.getType()) {
            updateOtherAbolishType(flowEntity.getTenderId().toString(), 0, flowEntity.getTenderStage());
        } else {
            throw new BusinessException("不存在招标立项类型[" + flowEntity.getType() + "]");
        }
        // Deletion runs after the restore. If the type is unknown, the exception above means
        // nothing is removed.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
    }

    @Override
    @Transactional
    public FlowVO publishFlow(Long id) {
        // publishFlow builds one announcement payload from the stored flow row. It pushes the
        // payload, and only if the push succeeds does it set the local publish flag.
        FlowEntity flowEntity = service.selectById(id);
        // 调用发布接口推送流标公告
        FlowBidTbVO flowBidTbVO = new FlowBidTbVO();
        flowBidTbVO.setTenantId(flowEntity.getTenantId());
        flowBidTbVO.setSourceType("示例建工流标公告");
        // Numeric ids are turned into strings through objToString, so missing ids are sent as JSON
        // nulls rather than the text "null".
        flowBidTbVO.setSourceId(objToString(flowEntity.getTenderId()));
        flowBidTbVO.setSourceProjectId(objToString(flowEntity.getProjectId()));
        flowBidTbVO.setProjectName(flowEntity.getProjectName());
        flowBidTbVO.setProjectCode(flowEntity.getProjectCode());
        flowBidTbVO.setSourceOrgId(objToString(flowEntity.getOrgId()));
        flowBidTbVO.setOrgName(flowEntity.getOrgName());
        flowBidTbVO.setSourceUnitId(objToString(flowEntity.getUnitId()));
        flowBidTbVO.setUnitName(flowEntity.getUnitName());
        flowBidTbVO.setMemo(flowEntity.getMemo());
        // Winbid type is fixed at 1 for every flow announcement. The local type code (0–6) is
        // converted to the external system's type through CommonUtils.getGysType.
        flowBidTbVO.setWinbidType(1);
        flowBidTbVO.setType(CommonUtils.getGysType(flowEntity.getType()));
        flowBidTbVO.setTenderName(flowEntity.getTenderName());
        flowBidTbVO.setTenderType(flowEntity.getTenderType());
        flowBidTbVO.setPurchaseName(flowEntity.getPurchaseName());
        flowBidTbVO.setSourceEmployeeId(objToString(flowEntity.getEmployeeId()));
        flowBidTbVO.setEmployeeName(flowEntity.getEmployeeName());
        flowBidTbVO.setEmployeeMobile(flowEntity.getEmployeeMobile());
        flowBidTbVO.setPurchaseType(flowEntity.getPurchaseType());
        flowBidTbVO.setContent(flowEntity.getContent());
        // The apply time, stamped when the flow row was last built, is sent as the announcement's
        // notice time.
        flowBidTbVO.setNoticeWinbidTime(flowEntity.getApplyTime());
        flowBidTbVO.setSystemId(proSupplierApi.getEjcCloudSystemCode().getData());
        List<FlowBidTbVO> list = new ArrayList<>();
        // The payload is wrapped in a one-element list, so the body is a JSON array holding a
        // single object, for example [{"winbidType":1,...}].
        list.add(flowBidTbVO);
        String stringFb = JSONObject.toJSONString(list);
        CommonResponse<String> response = null;
        try {
            // POST with the configured app id, secret and host. The response is a CommonResponse
            // whose success flag decides the outcome.
            response = systemDataPushService.exchangeDataWithUniversal(winbidSaveUrl, RequestMethod.POST, stringFb, appId, appSecret, appHost);
            // A failure response throws inside the try. The catch below catches it and throws
            // again, with the message taken from the response.
            if  (!response.isSuccess()){
                throw new BusinessException("调用发布接口报错"+response.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When the call itself throws, response is still null, so the message is built from
            // the exception instead. Either way a single BusinessException reaches the caller.
            throw new BusinessException("调用发布接口报错"+(response != null ? response.getMsg() : e.getMessage()));
        }
        // Reached only after a successful push. A failed push leaves publishFlag and the row
        // unchanged.
        flowEntity.setPublishFlag(0);
        service.updateById(flowEntity);
        FlowVO vo = BeanMapper.map(flowEntity, FlowVO.class);
        return vo;
    }

    @Override
    @Transactional
    public FlowTbVO updateBidOut(Long id) {
        // updateBidOut reads the row straight from the mapper. A missing id gives null and then a
        // NullPointerException on the next getter.
        FlowEntity flowEntity = baseMapper.selectById(id);
        // 调用流标接口
        FlowTbVO flowTbVO = new FlowTbVO();
        flowTbVO.setSourceId(objToString(flowEntity.getTenderId()));
        // Reason text and type 1 are fixed. Only the tender id and the system code vary between
        // calls.
        flowTbVO.setOutReason("已流标");
        flowTbVO.setType(1);
        flowTbVO.setSystemId(proSupplierApi.getEjcCloudSystemCode().getData());
        // Unlike publishFlow, this body is a single JSON object, not an array.
        String stringFb = JSONObject.toJSONString(flowTbVO);
        CommonResponse<String> response = null;
        try {
            response = systemDataPushService.exchangeDataWithUniversal(updateBidOutUrl, RequestMethod.POST, stringFb, appId, appSecret, appHost);
            // Same failure handling as in publishFlow: the BusinessException thrown here is caught
            // below and rethrown with the response's message.
            if  (!response.isSuccess()){
                throw new BusinessException("调用流标接口报错"+response.getMsg());
            }
          } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("调用流标接口报错"+(response != null ? response.getMsg() : e.getMessage()));
        }
        // Returns the payload that was sent. No local row is changed by this method.
        return flowTbVO;
    }

    @Override
    @Transactional
    public FlowVO flowBid(Long tenderId) {
        // All existing flow rows for this tender. The per-type handler reuses the first one, so
        // repeated calls refresh one row instead of adding more.
        LambdaQueryWrapper<FlowEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(FlowEntity::getTenderId, tenderId);
        List<FlowEntity> list = service.list(lambda);

        // 查询当前招标立项阶段
        QueryParam param = new QueryParam();
        param.getParams().put("tenderId", new Parameter("eq", tenderId));
        // Sorting by createTime descending makes element 0 the newest stage record. For example, a
        // type-2 record followed later by a type-0 record sends the call to saveStuffFlow.
        param.getOrderMap().put("createTime", "desc");
        List<ProcessEntity> processEntityList = processService.queryList(param);
        if (CollectionUtils.isNotEmpty(processEntityList)) {
            ProcessEntity processEntity = processEntityList.get(0);
            // The type is unboxed, so a stage record with a null type throws NullPointerException
            // before dispatch.
            int type = processEntity.getType();
            FlowVO vo;
            if (0 == type) {
                vo = saveStuffFlow(tenderId, list, processEntity);
            } else if (1 == type) {
                vo = saveSubFlow(tenderId, list, processEntity);
            } else if (6 == type) {
                vo = saveProsubFlow(tenderId, list, processEntity);
            } else if (2 == type) {
                vo = saveEquipmentFlow(tenderId, list, processEntity);
            } else if (3 == type) {
                vo = saveRentFlow(tenderId, list, processEntity);
            } else  if (4 == type) {
                vo = saveRmatFlow(tenderId, list, processEntity);
            } else  if (5 == type) {
                vo = saveOtherFlow(tenderId, list, processEntity);
            } else {
                throw new BusinessException("不存在招标立项类型[" + type + "]");
            }
            return vo;
        }
        // Reached only when the tender has no stage records at all.
        throw new BusinessException("查询数据失败！");
    }

    /**
     * Sets the abolish flag first and then the stage. Used by saveFlow with (1, flow-state code)
     * and by deleteFlow with (0, stored stage).
     */
    private void updateStuffAbolishType(String tenderId, Integer abolishType, Integer tenderStage) {
        stuffInviteService.updateAbolishType(tenderId, abolishType);
        stuffInviteService.updateTenderStage(tenderId, tenderStage);
    }

    /**
     * Sub counterpart of the stuff helper, with the same two updates in the same order.
     */
    private void updateSubAbolishType(String tenderId, Integer abolishType, Integer tenderStage) {
        subInviteService.updateAbolishType(tenderId, abolishType);
        subInviteService.updateTenderStage(tenderId, tenderStage);
    }

    /**
     * Prosub counterpart, used for type code 6.
     */
    private void updateProsubAbolishType(String tenderId, Integer abolishType, Integer tenderStage) {
        prosubInviteService.updateAbolishType(tenderId, abolishType);
        prosubInviteService.updateTenderStage(tenderId, tenderStage);
    }

    /**
     * Equipment counterpart, used for type code 2.
     */
    private void updateEquipmentAbolishType(String tenderId, Integer abolishType, Integer tenderStage) {
        equipmentInviteService.updateAbolishType(tenderId, abolishType);
        equipmentInviteService.updateTenderStage(tenderId, tenderStage);
    }

    /**
     * Rent counterpart, used for type code 3.
     */
    private void updateRentAbolishType(String tenderId, Integer abolishType, Integer tenderStage) {
        rentInviteService.updateAbolishType(tenderId, abolishType);
        rentInviteService.updateTenderStage(tenderId, tenderStage);
    }

    /**
     * Rmat counterpart, used for type code 4.
     */
    private void updateRmatAbolishType(String tenderId, Integer abolishType, Integer tenderStage) {
        rmatInviteService.updateAbolishType(tenderId, abolishType);
        rmatInviteService.updateTenderStage(tenderId, tenderStage);
    }

    /**
     * Other counterpart, used for type code 5.
     */
    private void updateOtherAbolishType(String tenderId, Integer abolishType, Integer tenderStage) {
        otherInviteService.updateAbolishType(tenderId, abolishType);
        otherInviteService.updateTenderStage(tenderId, tenderStage);
    }

    /**
     * 处理物资流标数据
     */
    private FlowVO saveStuffFlow(Long tenderId, List<FlowEntity> list, ProcessEntity processEntity) {
        // Starts from a blank entity, which is replaced below when a flow row already exists for
        // this tender.
        FlowEntity entity = new FlowEntity();
        StuffInviteEntity stuffInviteEntity = stuffInviteService.selectById(tenderId);
        // A null abolish flag is treated as 0 only on this in-memory copy. Nothing here writes it
        // back, and it keeps the comparison with 1 below from unboxing null.
        if (stuffInviteEntity.getAbolishType() == null) {
            stuffInviteEntity.setAbolishType(0);
        }
        if (CollectionUtils.isNotEmpty(list)) {
            // The first existing row is reused, keeping its id and bill code, so the save below
            // updates it instead of inserting.
            entity = list.get(0);
            // 已流标时直接返回已有流标数据
            if (stuffInviteEntity.getAbolishType() == 1) {
                FlowVO vo = BeanMapper.map(entity, FlowVO.class);
                vo.setStuffDetail(BeanMapper.mapList(stuffInviteEntity.getStuffDetail(), StuffInviteDetailVO.class));
                return vo;
            }
        }
        // Only a blank entity, meaning no existing row, needs a new bill code. A reused row
        // already has an id.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // Links the row to the newest stage record and copies that record's type, which later
        // drives queryDetail, deleteFlow and publishFlow.
        entity.setStageId(processEntity.getId());
        entity.setType(processEntity.getType());
        // Snapshot of the tender's current stage. deleteFlow writes this value back, so it must be
        // taken before saveFlow moves the tender to the flow state.
        entity.setTenderStage(stuffInviteEntity.getTenderStage());
        entity.setPurchaseName(stuffInviteEntity.getPurchaseName());
        entity.setPurchaseType(stuffInviteEntity.getPurchaseType());
        entity.setProjectId(stuffInviteEntity.getProjectId());
        entity.setProjectName(stuffInviteEntity.getProjectName());
        entity.setProjectCode(stuffInviteEntity.getProjectCode());
        entity.setTenderId(stuffInviteEntity.getId());
        entity.setTenderName(stuffInviteEntity.getTenderName());
        entity.setTenderType(stuffInviteEntity.getTenderType());
        // Employee and unit come from the current session and are overwritten on every refresh.
        // The last user to open the flow becomes its recorded applicant.
        entity.setEmployeeId(sessionManager.getUserContext().getEmployeeId());
        entity.setEmployeeName(sessionManager.getUserContext().getEmployeeName());
        // Fetches the employee record only to read the mobile phone. A lookup that returns no data
        // throws NullPointerException here.
        entity.setEmployeeMobile(iEmployeeApi.getById(sessionManager.getUserContext().getEmployeeId()).getData().getMobilePhone());
        entity.setUnitId(sessionManager.getUserContext().getOrgId());
        entity.setUnitName(sessionManager.getUserContext().getOrgName());
        // Apply time is reset to now on each refresh. publishFlow later sends it as the notice
        // time.
        entity.setApplyTime(new DateTime());
        entity.setOrgId(stuffInviteEntity.getOrgId());
        entity.setOrgName(stuffInviteEntity.getOrgName());
        entity.setParentOrgId(stuffInviteEntity.getParentOrgId());
        entity.setParentOrgName(stuffInviteEntity.getParentOrgName());
        // This only saves the flow row. The tender's abolish flag and stage are left as they are,
        // and saveFlow is what changes them.
        service.saveOrUpdate(entity, false);

        FlowVO vo = BeanMapper.map(entity, FlowVO.class);
        vo.setStuffDetail(BeanMapper.mapList(stuffInviteEntity.getStuffDetail(), StuffInviteDetailVO.class));
        return vo;
    }

    /**
     * 处理分包流标数据
     */
    private FlowVO saveSubFlow(Long tenderId, List<FlowEntity> list, ProcessEntity processEntity) {
        // Same steps as saveStuffFlow, but for sub tenders, with the details built as a tree.
        FlowEntity entity = new FlowEntity();
        SubInviteEntity subInviteEntity = subInviteService.selectById(tenderId);
        if (subInviteEntity.getAbolishType() == null) {
            subInviteEntity.setAbolishType(0);
        }
        if (CollectionUtils.isNotEmpty(list)) {
            entity = list.get(0);
            // 已流标时直接返回已有流标数据
            if (subInviteEntity.getAbolishType() == 1) {
                FlowVO vo = BeanMapper.map(entity, FlowVO.class);
                SubInviteVO subInviteVO = BeanMapper.map(subInviteEntity, SubInviteVO.class);
                vo.setSubDetail(TreeNodeBUtil.buildTree(subInviteVO.getSubDetailRecord()));
                return vo;
            }
        }
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        entity.setStageId(processEntity.getId());
        entity.setType(processEntity.getType());
        // Stage snapshot that deleteFlow restores, as in the stuff handler.
        entity.setTenderStage(subInviteEntity.getTenderStage());
        // Unlike the stuff handler, purchaseName is not copied here, so the field keeps whatever
        // value the reused row already had, or null for a new row.
        entity.setPurchaseType(subInviteEntity.getPurchaseType());
        entity.setProjectId(subInviteEntity.getProjectId());
        entity.setProjectName(subInviteEntity.getProjectName());
        entity.setProjectCode(subInviteEntity.getProjectCode());
        entity.setTenderId(subInviteEntity.getId());
        entity.setTenderName(subInviteEntity.getTenderName());
        entity.setTenderType(subInviteEntity.getTenderType());
        entity.setEmployeeId(sessionManager.getUserContext().getEmployeeId());
        entity.setEmployeeName(sessionManager.getUserContext().getEmployeeName());
        // Mobile phone is looked up for the session employee, and an empty result throws
        // NullPointerException.
        entity.setEmployeeMobile(iEmployeeApi.getById(sessionManager.getUserContext().getEmployeeId()).getData().getMobilePhone());
        entity.setUnitId(sessionManager.getUserContext().getOrgId());
        entity.setUnitName(sessionManager.getUserContext().getOrgName());
        entity.setApplyTime(new DateTime());
        entity.setOrgId(subInviteEntity.getOrgId());
        entity.setOrgName(subInviteEntity.getOrgName());
        entity.setParentOrgId(subInviteEntity.getParentOrgId());
        entity.setParentOrgName(subInviteEntity.getParentOrgName());
        // Saved through the proxy. The tender itself is not marked abolished by this handler.
        service.saveOrUpdate(entity, false);

        FlowVO vo = BeanMapper.map(entity, FlowVO.class);
        SubInviteVO subInviteVO = BeanMapper.map(subInviteEntity, SubInviteVO.class);
        // Detail records are mapped to the view type and then turned into a tree before being
        // returned.
        vo.setSubDetail(TreeNodeBUtil.buildTree(subInviteVO.getSubDetailRecord()));
        return vo;
    }

    /**
     * Prosub handler for type code 6. It follows the sub handler step for step, including leaving
     * purchaseName uncopied, and reads the details through the ProsubInviteVO mapping.
     */
    private FlowVO saveProsubFlow(Long tenderId, List<FlowEntity> list, ProcessEntity processEntity) {
        FlowEntity entity = new FlowEntity();
        ProsubInviteEntity prosubInviteEntity = prosubInviteService.selectById(tenderId);
        if (prosubInviteEntity.getAbolishType() == null) {
            prosubInviteEntity.setAbolishType(0);
        }
        if (CollectionUtils.isNotEmpty(list)) {
            entity = list.get(0);
            // 已流标时直接返回已有流标数据
            if (prosubInviteEntity.getAbolishType() == 1) {
                FlowVO vo = BeanMapper.map(entity, FlowVO.class);
                ProsubInviteVO prosubInviteVO = BeanMapper.map(prosubInviteEntity, ProsubInviteVO.class);
                vo.setProsubDetail(TreeNodeBUtil.buildTree(prosubInviteVO.getSubDetailRecord()));
                return vo;
            }
        }
        // New rows get a bill code under the shared FLOW_CODE rule, just as every other type does.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        entity.setStageId(processEntity.getId());
        entity.setType(processEntity.getType());
        // Stage snapshot that deleteFlow restores.
        entity.setTenderStage(prosubInviteEntity.getTenderStage());
        entity.setPurchaseType(prosubInviteEntity.getPurchaseType());
        entity.setProjectId(prosubInviteEntity.getProjectId());
        entity.setProjectName(prosubInviteEntity.getProjectName());
        entity.setProjectCode(prosubInviteEntity.getProjectCode());
        entity.setTenderId(prosubInviteEntity.getId());
        entity.setTenderName(prosubInviteEntity.getTenderName());
        entity.setTenderType(prosubInviteEntity.getTenderType());
        entity.setEmployeeId(sessionManager.getUserContext().getEmployeeId());
        entity.setEmployeeName(sessionManager.getUserContext().getEmployeeName());
        entity.setEmployeeMobile(iEmployeeApi.getById(sessionManager.getUserContext().getEmployeeId()).getData().getMobilePhone());
        entity.setUnitId(sessionManager.getUserContext().getOrgId());
        entity.setUnitName(sessionManager.getUserContext().getOrgName());
        entity.setApplyTime(new DateTime());
        entity.setOrgId(prosubInviteEntity.getOrgId());
        entity.setOrgName(prosubInviteEntity.getOrgName());
        entity.setParentOrgId(prosubInviteEntity.getParentOrgId());
        entity.setParentOrgName(prosubInviteEntity.getParentOrgName());
        // Updates the reused row or inserts a new one.
        service.saveOrUpdate(entity, false);

        FlowVO vo = BeanMapper.map(entity, FlowVO.class);
        ProsubInviteVO subInviteVO = BeanMapper.map(prosubInviteEntity, ProsubInviteVO.class);
        // buildTree turns the flat detail records into a hierarchy for the view.
        vo.setProsubDetail(TreeNodeBUtil.buildTree(subInviteVO.getSubDetailRecord()));
        return vo;
    }

    /**
     * 处理设备流标数据
     */
    private FlowVO saveEquipmentFlow(Long tenderId, List<FlowEntity> list, ProcessEntity processEntity) {
        // Equipment handler for type code 2, with the same reuse, bill-code and refresh steps as
        // the stuff handler.
        FlowEntity entity = new FlowEntity();
        EquipmentInviteEntity equipmentInviteEntity = equipmentInviteService.selectById(tenderId);
        if (equipmentInviteEntity.getAbolishType() == null) {
            equipmentInviteEntity.setAbolishType(0);
        }
        if (CollectionUtils.isNotEmpty(list)) {
            entity = list.get(0);
            // 已流标时直接返回已有流标数据
            if (equipmentInviteEntity.getAbolishType() == 1) {
                FlowVO vo = BeanMapper.map(entity, FlowVO.class);
                vo.setEquipmentDetail(BeanMapper.mapList(equipmentInviteEntity.getEquipmentDetail(), EquipmentInviteDetailVO.class));
                return vo;
            }
        }
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        entity.setStageId(processEntity.getId());
        entity.setType(processEntity.getType());
        // Stage snapshot that deleteFlow restores.
        entity.setTenderStage(equipmentInviteEntity.getTenderStage());
        entity.setPurchaseName(equipmentInviteEntity.getPurchaseName());
        entity.setPurchaseType(equipmentInviteEntity.getPurchaseType());
        entity.setProjectId(equipmentInviteEntity.getProjectId());
        entity.setProjectName(equipmentInviteEntity.getProjectName());
        entity.setProjectCode(equipmentInviteEntity.getProjectCode());
        entity.setTenderId(equipmentInviteEntity.getId());
        entity.setTenderName(equipmentInviteEntity.getTenderName());
        entity.setTenderType(equipmentInviteEntity.getTenderType());
        entity.setEmployeeId(sessionManager.getUserContext().getEmployeeId());
        entity.setEmployeeName(sessionManager.getUserContext().getEmployeeName());
        entity.setEmployeeMobile(iEmployeeApi.getById(sessionManager.getUserContext().getEmployeeId()).getData().getMobilePhone());
        entity.setUnitId(sessionManager.getUserContext().getOrgId());
        entity.setUnitName(sessionManager.getUserContext().getOrgName());
        entity.setApplyTime(new DateTime());
        entity.setOrgId(equipmentInviteEntity.getOrgId());
        entity.setOrgName(equipmentInviteEntity.getOrgName());
        entity.setParentOrgId(equipmentInviteEntity.getParentOrgId());
        entity.setParentOrgName(equipmentInviteEntity.getParentOrgName());
        // Updates the reused row or inserts a new one, leaving the tender's flags unchanged.
        service.saveOrUpdate(entity, false);

        FlowVO vo = BeanMapper.map(entity, FlowVO.class);
        vo.setEquipmentDetail(BeanMapper.mapList(equipmentInviteEntity.getEquipmentDetail(), EquipmentInviteDetailVO.class));
        return vo;
    }

    /**
     * 处理租赁流标数据
     */
    private FlowVO saveRentFlow(Long tenderId, List<FlowEntity> list, ProcessEntity processEntity) {
        // Rent handler for type code 3, with the same steps as the stuff handler.
        FlowEntity entity = new FlowEntity();
        RentInviteEntity rentInviteEntity = rentInviteService.selectById(tenderId);
        if (rentInviteEntity.getAbolishType() == null) {
            rentInviteEntity.setAbolishType(0);
        }
        if (CollectionUtils.isNotEmpty(list)) {
            entity = list.get(0);
            // 已流标时直接返回已有流标数据
            if (rentInviteEntity.getAbolishType() == 1) {
                FlowVO vo = BeanMapper.map(entity, FlowVO.class);
                vo.setRentDetail(BeanMapper.mapList(rentInviteEntity.getRentDetail(), RentInviteDetailVO.class));
                return vo;
            }
        }
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        entity.setStageId(processEntity.getId());
        entity.setType(processEntity.getType());
        // Stage snapshot that deleteFlow restores.
        entity.setTenderStage(rentInviteEntity.getTenderStage());
        entity.setPurchaseName(rentInviteEntity.getPurchaseName());
        entity.setPurchaseType(rentInviteEntity.getPurchaseType());
        entity.setProjectId(rentInviteEntity.getProjectId());
        entity.setProjectName(rentInviteEntity.getProjectName());
        entity.setProjectCode(rentInviteEntity.getProjectCode());
        entity.setTenderId(rentInviteEntity.getId());
        entity.setTenderName(rentInviteEntity.getTenderName());
        entity.setTenderType(rentInviteEntity.getTenderType());
        entity.setEmployeeId(sessionManager.getUserContext().getEmployeeId());
        entity.setEmployeeName(sessionManager.getUserContext().getEmployeeName());
        entity.setEmployeeMobile(iEmployeeApi.getById(sessionManager.getUserContext().getEmployeeId()).getData().getMobilePhone());
        entity.setUnitId(sessionManager.getUserContext().getOrgId());
        entity.setUnitName(sessionManager.getUserContext().getOrgName());
        entity.setApplyTime(new DateTime());
        entity.setOrgId(rentInviteEntity.getOrgId());
        entity.setOrgName(rentInviteEntity.getOrgName());
        entity.setParentOrgId(rentInviteEntity.getParentOrgId());
        entity.setParentOrgName(rentInviteEntity.getParentOrgName());
        // Updates the reused row or inserts a new one.
        service.saveOrUpdate(entity, false);

        FlowVO vo = BeanMapper.map(entity, FlowVO.class);
        vo.setRentDetail(BeanMapper.mapList(rentInviteEntity.getRentDetail(), RentInviteDetailVO.class));
        return vo;
    }

    /**
     * 处理Rmat招标流标数据
     */
    private FlowVO saveRmatFlow(Long tenderId, List<FlowEntity> list, ProcessEntity processEntity) {
        // Rmat handler for type code 4, with the same steps as the stuff handler.
        FlowEntity entity = new FlowEntity();
        RmatInviteEntity rmatInviteEntity = rmatInviteService.selectById(tenderId);
        if (rmatInviteEntity.getAbolishType() == null) {
            rmatInviteEntity.setAbolishType(0);
        }
        if (CollectionUtils.isNotEmpty(list)) {
            entity = list.get(0);
            // 已流标时直接返回已有流标数据
            if (rmatInviteEntity.getAbolishType() == 1) {
                FlowVO vo = BeanMapper.map(entity, FlowVO.class);
                vo.setRmatDetail(BeanMapper.mapList(rmatInviteEntity.getRmatDetail(), RmatInviteDetailVO.class));
                return vo;
            }
        }
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        entity.setStageId(processEntity.getId());
        entity.setType(processEntity.getType());
        // Stage snapshot that deleteFlow restores.
        entity.setTenderStage(rmatInviteEntity.getTenderStage());
        entity.setPurchaseName(rmatInviteEntity.getPurchaseName());
        entity.setPurchaseType(rmatInviteEntity.getPurchaseType());
        entity.setProjectId(rmatInviteEntity.getProjectId());
        entity.setProjectName(rmatInviteEntity.getProjectName());
        entity.setProjectCode(rmatInviteEntity.getProjectCode());
        entity.setTenderId(rmatInviteEntity.getId());
        entity.setTenderName(rmatInviteEntity.getTenderName());
        entity.setTenderType(rmatInviteEntity.getTenderType());
        entity.setEmployeeId(sessionManager.getUserContext().getEmployeeId());
        entity.setEmployeeName(sessionManager.getUserContext().getEmployeeName());
        entity.setEmployeeMobile(iEmployeeApi.getById(sessionManager.getUserContext().getEmployeeId()).getData().getMobilePhone());
        entity.setUnitId(sessionManager.getUserContext().getOrgId());
        entity.setUnitName(sessionManager.getUserContext().getOrgName());
        entity.setApplyTime(new DateTime());
        entity.setOrgId(rmatInviteEntity.getOrgId());
        entity.setOrgName(rmatInviteEntity.getOrgName());
        entity.setParentOrgId(rmatInviteEntity.getParentOrgId());
        entity.setParentOrgName(rmatInviteEntity.getParentOrgName());
        // Updates the reused row or inserts a new one.
        service.saveOrUpdate(entity, false);

        FlowVO vo = BeanMapper.map(entity, FlowVO.class);
        vo.setRmatDetail(BeanMapper.mapList(rmatInviteEntity.getRmatDetail(), RmatInviteDetailVO.class));
        return vo;
    }

    /**
     * 处理其他流标数据
     */
    private FlowVO saveOtherFlow(Long tenderId, List<FlowEntity> list, ProcessEntity processEntity) {
        // Other-type handler for code 5, with the same steps as the stuff handler.
        FlowEntity entity = new FlowEntity();
        OtherInviteEntity otherInviteEntity = otherInviteService.selectById(tenderId);
        if (otherInviteEntity.getAbolishType() == null) {
            otherInviteEntity.setAbolishType(0);
        }
        if (CollectionUtils.isNotEmpty(list)) {
            entity = list.get(0);
            // 已流标时直接返回已有流标数据
            if (otherInviteEntity.getAbolishType() == 1) {
                FlowVO vo = BeanMapper.map(entity, FlowVO.class);
                vo.setOtherDetail(BeanMapper.mapList(otherInviteEntity.getOtherDetail(), OtherInviteDetailVO.class));
                return vo;
            }
        }
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        entity.setStageId(processEntity.getId());
        entity.setType(processEntity.getType());
        // Stage snapshot that deleteFlow restores.
        entity.setTenderStage(otherInviteEntity.getTenderStage());
        entity.setPurchaseName(otherInviteEntity.getPurchaseName());
        entity.setPurchaseType(otherInviteEntity.getPurchaseType());
        entity.setProjectId(otherInviteEntity.getProjectId());
        entity.setProjectName(otherInviteEntity.getProjectName());
        entity.setProjectCode(otherInviteEntity.getProjectCode());
        entity.setTenderId(otherInviteEntity.getId());
        entity.setTenderName(otherInviteEntity.getTenderName());
        entity.setTenderType(otherInviteEntity.getTenderType());
        entity.setEmployeeId(sessionManager.getUserContext().getEmployeeId());
        entity.setEmployeeName(sessionManager.getUserContext().getEmployeeName());
        entity.setEmployeeMobile(iEmployeeApi.getById(sessionManager.getUserContext().getEmployeeId()).getData().getMobilePhone());
        entity.setUnitId(sessionManager.getUserContext().getOrgId());
        entity.setUnitName(sessionManager.getUserContext().getOrgName());
        entity.setApplyTime(new DateTime());
        entity.setOrgId(otherInviteEntity.getOrgId());
        entity.setOrgName(otherInviteEntity.getOrgName());
        entity.setParentOrgId(otherInviteEntity.getParentOrgId());
        entity.setParentOrgName(otherInviteEntity.getParentOrgName());
        // Updates the reused row or inserts a new one.
        service.saveOrUpdate(entity, false);

        FlowVO vo = BeanMapper.map(entity, FlowVO.class);
        vo.setOtherDetail(BeanMapper.mapList(otherInviteEntity.getOtherDetail(), OtherInviteDetailVO.class));
        return vo;
    }


    /**
     * Keeps null as null, where String.valueOf would give "null". For example, 42L becomes "42"
     * and a missing project id stays null in the pushed JSON.
     */
    private String objToString(Object obj) {
        if (obj == null) {
            return null;
        }
        return String.valueOf(obj);
    }


}
