/*
 * Creates, edits, confirms, cancels and settles material transfer orders, keeping goods
 * reservations, store flows and push messages in step with each order's status.
 * saveNewOrderByApply splits an application's details into one order per exceedOrgId group, gives
 * each order a generated id and bill code, copies the details, saves details and orders, and then
 * notifies sellers and the out-side project manager. Edits check and reserve changed quantities
 * against goods. Inbound completion releases the reservation, records the allotted quantity and
 * posts inbound flows, while outbound posting writes store and idle flows. Cancels release
 * reservations and, from status 5, roll back outbound and idle flows first.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.order.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.cloudstore.apply.vo.AllotApplyDetailVO;
import com.lorlalio.business.zdsmaterial.cloudstore.apply.vo.AllotApplyVO;
import com.lorlalio.business.zdsmaterial.cloudstore.constants.AllotOrderBusinessStatusEnums;
import com.lorlalio.business.zdsmaterial.cloudstore.constants.CommonConstants;
import com.lorlalio.business.zdsmaterial.cloudstore.order.bean.AllotOrderDetailEntity;
import com.lorlalio.business.zdsmaterial.cloudstore.order.bean.AllotOrderEntity;
import com.lorlalio.business.zdsmaterial.cloudstore.order.mapper.AllotOrderMapper;
import com.lorlalio.business.zdsmaterial.cloudstore.order.service.IAllotOrderDetailService;
import com.lorlalio.business.zdsmaterial.cloudstore.order.service.IAllotOrderService;
import com.lorlalio.business.zdsmaterial.cloudstore.order.vo.AllotOrderVO;
import com.lorlalio.business.zdsmaterial.cloudstore.shelf.bean.GoodsEntity;
import com.lorlalio.business.zdsmaterial.cloudstore.shelf.service.IGoodsService;
import com.lorlalio.business.zdsmaterial.cloudstore.shelf.vo.GoodsVO;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsstore.api.IIdleManageApi;
import com.lorlalio.business.zdsstore.api.IStoreFlowApi;
import com.lorlalio.business.zdsstore.api.IStoreManageApi;
import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.consts.StoreCommonConsts;
import com.lorlalio.business.zdsstore.util.StoreManageUtil;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.IdleFlowVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import io.seata.spring.annotation.GlobalTransactional;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring bean named "allotOrderService"; BaseServiceImpl supplies the mapper-backed count,
 * listObjs, removeByIds, selectById, saveOrUpdate and saveOrUpdateBatch calls that the methods
 * below use on the order table.
 */
@Service("allotOrderService")
public class AllotOrderServiceImpl extends BaseServiceImpl<AllotOrderMapper, AllotOrderEntity> implements IAllotOrderService {


    private Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * Rule key given to the bill code service, together with the tenant id and a VO copy of the
     * order, in generateOrderByApply.
     */
    private static final String BILL_CODE = "ALLOT_ORDER";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private AllotOrderMapper mapper;

    @Autowired
    private IEmployeeApi employeeApi;

    /**
     * Saves the detail rows built from an application, in saveNewOrderByApply.
     */
    @Autowired
    private IAllotOrderDetailService detailService;

    @Autowired
    private IPushMessageApi pushMessageApi;

    /**
     * Host prefix for every PC detail URL in messages; a detail-page path constant and then the
     * order id are appended to it.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IStoreManageApi storeManageApi;

    /**
     * Supplies sell quantities and allotable quantities, and receives the reserved (allotNum) and
     * allotted (allotedNum) changes built by getUpdateGoodList.
     */
    @Autowired
    private IGoodsService goodsService;

    /**
     * Used here just for getNewPrice, which supplies the tax rates used to split tax-inclusive
     * flow amounts.
     */
    @Autowired
    private IStoreFlowApi storeFlowApi;

    /**
     * Posts idle-stock flows in sendIdleStoreData, either as a batch of flows or as a rollback
     * keyed by order id.
     */
    @Autowired
    private IIdleManageApi iIdleManageApi;

    @Autowired
    private IMaterialCategoryService categoryService;

    /**
     * Details are grouped and turned into orders in memory first; nothing is saved until every
     * group has its bill code, so a failed code request leaves no partial orders. Afterwards one
     * message per order goes to that order's distinct sellers plus the out-side project manager
     * when one is found.
     */
    @Override
    public void saveNewOrderByApply(AllotApplyVO allotApplyVO) {
        List<AllotOrderEntity> newOrderList = new ArrayList<>();
        List<AllotOrderDetailEntity> newOrderDetailList = new ArrayList<>();
        // Each key becomes one order. For example, details with exceedOrgId values A, A, B give
        // two orders, one with two details and one with one. groupingBy throws
        // NullPointerException on a null key, so every detail needs an exceedOrgId.
        Map<Long, List<AllotApplyDetailVO>> applyDetailMap = allotApplyVO.getDetailList().stream().collect(Collectors.groupingBy(AllotApplyDetailVO::getExceedOrgId, Collectors.toList()));
        List<Long> shelfDetailIds = allotApplyVO.getDetailList().stream().map(AllotApplyDetailVO::getSourceId).collect(Collectors.toList());
        // Goods are loaded once for all sourceIds and indexed by id; generateOrderDetailByApply
        // reads each detail's sell quantity from this map, so each sourceId needs a matching goods
        // row.
        List<GoodsEntity> goods = goodsService.getAllByIds(shelfDetailIds);
        Map<Long, GoodsEntity> shelfDetailMap = goods.stream().collect(Collectors.toMap(BaseEntity::getId, item -> item));
        AllotOrderEntity tmp = null;
        // generateOrderByApply also attaches the built details to the order, which the next line
        // collects for the batch save.
        for (Long outOrgId : applyDetailMap.keySet()) {
            tmp = generateOrderByApply(allotApplyVO, applyDetailMap.get(outOrgId), shelfDetailMap);
            newOrderDetailList.addAll(tmp.getAllotOrderDetailList());
            newOrderList.add(tmp);
        }
        // Both batches use their own list size as batch size, so each list goes in one batch.
        detailService.saveOrUpdateBatch(newOrderDetailList, newOrderDetailList.size(), false);
        super.saveOrUpdateBatch(newOrderList, newOrderList.size(), false);
        // All out-side project ids are looked up in one call; the result maps project id to
        // manager id, or is null when the call fails or returns nothing.
        List<Long> projectIdS = newOrderList.stream().map(AllotOrderEntity::getOutProjectId).collect(Collectors.toList());
        Map<Long, Long> projectManagerIdS = getProjectManagerIdS(projectIdS);
        List<Long> categoryIds = newOrderDetailList.stream().map(AllotOrderDetailEntity::getMaterialTypeId).collect(Collectors.toList());
        categoryService.queryCategoryListByChildren(categoryIds);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (AllotOrderEntity order : newOrderList) {
            Long projectManagerId = null;
            List<String> userIds = new ArrayList<>();
            // The manager is added only when the order has an out project, the lookup map exists
            // and it has an entry for that project; orders with no out project get no manager.
            if (null != order.getOutProjectId() && null != projectManagerIdS && projectManagerIdS.containsKey(order.getOutProjectId())) {
                projectManagerId = projectManagerIdS.get(order.getOutProjectId());
            }
            // The list check keeps each seller once per order, in first-seen order. For example,
            // seller ids 7, 9, 7 give receivers 7 and 9.
            for (AllotOrderDetailEntity detail : order.getAllotOrderDetailList()) {
                if (!userIds.contains(detail.getSellUserId().toString())) {
                    userIds.add(detail.getSellUserId().toString());
                }
            }
            //发送消息
            PushMsgParameter parameter = new PushMsgParameter();
            StringBuilder content = new StringBuilder();
            content.append("【").append(order.getBillCode()).append("】");
            // The category part is added only when categoryNames is non-empty;
            // generateOrderDetailByApply fills it by joining the details' distinct category names.
            if (StringUtils.isNotEmpty(order.getCategoryNames())) {
                content.append("，【").append(order.getCategoryNames()).append("】");
            }
            content.append("已被【").append(order.getInProjectName()).append("】下单调货，请尽快处理！");
            //内容
            parameter.setContent(content.toString());
            //URL
            parameter.setPcUrl(BASE_HOST + (null == order.getOutProjectId() ? CommonConstants.大区调出订单PC详情 : CommonConstants.云仓调出订单PC详情) + order.getId().toString());
            //标题
            parameter.setSubject("【物资调拨】，【" + order.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】闲置物资被下单，请尽快处理！");
            // The manager id is appended after the sellers.
            if (null != projectManagerId) {
                userIds.add(projectManagerId.toString());
            }
            // Receivers go to the push service as a String array of user ids.
            String[] longs = userIds.toArray(new String[userIds.size()]);
            parameter.setReceivers(longs);
            //发送消息
            sendMsg(parameter, order.getId(), "调拨申请生效 向项目经理、物资发布人发送消息");
        }
    }

    /**
     * Deletion is refused when any order of the application has moved past the 调入方洽商已确认 status
     * code or has been edited at least once; otherwise every order row of that application is
     * removed by id.
     */
    @Override
    public void deleteOrderByApply(Long allotApplyId) {
        logger.info("根据调拨单Id-{}删除对应订单信息", allotApplyId);
        QueryWrapper<AllotOrderEntity> countQuery = new QueryWrapper<>();
        countQuery.eq("allot_apply_id", allotApplyId);
        // The nested and() puts the OR in parentheses, giving allot_apply_id = ? AND
        // (business_status > code OR edit_num > 0); without it the OR would escape the application
        // filter and match other applications' orders.
        countQuery.and(iq -> iq.gt("business_status",
                AllotOrderBusinessStatusEnums.调入方洽商已确认.getCode()).or().
                gt("edit_num", 0));
        int count = super.count(countQuery);
        if (count > 0) {
            throw new BusinessException("调拨订单已被下游引用");
        } else {
            QueryWrapper<AllotOrderEntity> query = new QueryWrapper<>();
            query.select("id");
            query.eq("allot_apply_id", allotApplyId);
            // Only the id column is selected; listObjs returns that first column per row, turned
            // into Long through its string form.
            List<Long> orderIds = super.listObjs(query, item -> Long.valueOf(item.toString()));
            super.removeByIds(orderIds);
        }
    }

    /**
     * A detail fails when allotNum exceeds the goods' allotable quantity plus the detail's
     * initialAllotNum, because the amount this detail already reserved counts as available to it.
     * For example, allotable 4 and initial 5 allow up to 9: allotNum 9 passes and 10 fails. All
     * failing details are named in one exception.
     */
    @Override
    public void checkAllotableNum(List<AllotOrderDetailEntity> allotOrderDetailList) {
        // One call fetches allotable quantities for all sourceIds, keyed by goods id.
        Map<Long, BigDecimal> goodsAllotableNumMap = goodsService.getAllotableNum(allotOrderDetailList.stream().map(item -> item.getSourceId()).collect(Collectors.toList()));
        StringBuilder sp = new StringBuilder();
        for (AllotOrderDetailEntity detail : allotOrderDetailList) {
            if (detail.getAllotNum().compareTo(ComputeUtil.safeAdd(goodsAllotableNumMap.get(detail.getSourceId()), detail.getInitialAllotNum())) > 0) {
                sp.append("编码：").append(detail.getMaterialCode()).append("-").append("品牌：").append(detail.getBrandName()).append("、");
            }
        }
        if (sp.length() > 0) {
            // The substring drops the trailing "、" separator appended after the last failing
            // detail.
            throw new BusinessException("物资" + sp.substring(0, sp.length() - 1) + "调拨量超出可下单量");
        }
    }

    /**
     * Steps run in a set order: check against the old reservation, reserve the difference, then
     * move initialAllotNum up to the new quantity. The edit count is raised, the status returns to
     * 调入方洽商待确认, and the in-project manager and purchaser are notified.
     */
    @Override
    public AllotOrderVO saveEditAllotOrderInfo(AllotOrderEntity entity) {
        checkAllotableNum(entity.getAllotOrderDetailList());
        // In "update" mode getUpdateGoodList sends allotNum − initialAllotNum, so this must run
        // before the next line resets initialAllotNum; reversing them would send zero for every
        // detail.
        goodsService.updateAllotNum(getUpdateGoodList(entity.getAllotOrderDetailList(), "update", "allot"), true);
        // After this, the next edit's difference starts from the quantity saved now.
        entity.getAllotOrderDetailList().forEach(detail -> detail.setInitialAllotNum(detail.getAllotNum()));
        // Any editNum above 0 makes deleteOrderByApply refuse deletion.
        entity.setEditNum(entity.getEditNum() + 1);
        entity.setEditUserId(InvocationInfoProxy.getUserid());
        entity.setEditUserName(sessionManager.getUserContext().getUserName());
        entity.setBusinessStatus(AllotOrderBusinessStatusEnums.调入方洽商待确认.getCode());
        super.saveOrUpdate(entity, false);
        Long inProjetMgid = getProjectManagerId(entity.getInProjectId());
        List<String> recIds = new ArrayList<>();
        if (null != inProjetMgid) {
            recIds.add(inProjetMgid.toString());
        }
        recIds.add(entity.getPurUserId().toString());
        StringBuilder content = new StringBuilder();
        content.append("您订购的物资【")
                .append(entity.getStoreType() == 1 ? "调出项目：" + entity.getOutProjectName() : "调出单位" + entity.getOutParentOrgName())
                .append("，物资分类：")
                .append(entity.getCategoryNames())
                .append("】调出方已修改订单信息，请尽快确认。");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setReceivers(recIds.toArray(new String[recIds.size()]));
        parameter.setPcUrl(BASE_HOST + CommonConstants.调入订单PC详情 + entity.getId().toString());
        parameter.setSubject("【调入订单】【" + entity.getBillCode() + "】【" + sdf.format(entity.getCreateTime()) + "】");
        parameter.setContent(content.toString());
        // The subject is replaced by the message content, so receivers see the content as the
        // title.
        parameter.setSubject(parameter.getContent());
        //发送消息
        sendMsg(parameter, entity.getId(), "调出方修改，向调入方预订人");
        return BeanMapper.map(entity, AllotOrderVO.class);
    }

    /**
     * Builds one GoodsVO per detail, keyed by the detail's sourceId. With allotType "alloted" the
     * full allotNum goes into allotedNum whatever oprType is. Otherwise allotNum is set, as a
     * difference in "update" mode and as the full allotNum in any other mode; the callers here
     * pass "release" for the full value.
     */
    @Override
    public List<GoodsVO> getUpdateGoodList(List<AllotOrderDetailEntity> allotOrderDetailList, String oprType, String allotType) {
        List<GoodsVO> resp = new ArrayList<>();
        allotOrderDetailList.stream().forEach(detail -> {
            GoodsVO g = new GoodsVO();
            g.setId(detail.getSourceId());
            if ("alloted".equals(allotType)) {
                g.setAllotedNum(detail.getAllotNum());
            } else {
                if ("update".equals(oprType)) {
                    // In update mode only the change since the last reservation is sent: allotNum 8 over an
                    // initial 5 sends 3, and 3 over 5 sends −2, which gives quantity back.
                    g.setAllotNum(ComputeUtil.safeSub(detail.getAllotNum(), detail.getInitialAllotNum()));
                } else {
                    g.setAllotNum(detail.getAllotNum());
                }
            }
            resp.add(g);
        });
        return resp;
    }

    /**
     * Marks the message for saving, stamps the tenant id, sets type "notice" and sends on the
     * "sys" and "email" channels. An unsuccessful response is logged, not thrown, so callers go on
     * to save the order.
     */
    @Override
    public void sendMsg(PushMsgParameter parameter, Long allotOrderId, String oprMsg) {
        //消息记录表标识
        parameter.setSaveFlag(true);
        // Needs a tenant id in the invocation context; the toString call fails on null.
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        //调拨消息类型
        parameter.setMsgType("notice");
        parameter.setChannel(new String[]{"sys", "email"});
        CommonResponse<String> sendResp = pushMessageApi.pushMessage(parameter);
        if (!sendResp.isSuccess()) {
            // The failed response is logged as pretty JSON with null fields kept, to show what the
            // push service returned.
            logger.error("调拨订单id-{},{}发送消息失败，{}", allotOrderId, oprMsg,
                    JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        } else {
            logger.info("调拨订单id-{},{}发送消息成功！", allotOrderId, oprMsg);
        }
    }

    /**
     * Same steps as sendMsg, but sent on the "email" channel alone.
     */
    public void sendEmail(PushMsgParameter parameter, Long allotOrderId, String oprMsg) {
        //消息记录表标识
        parameter.setSaveFlag(true);
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        //调拨消息类型
        parameter.setMsgType("notice");
        parameter.setChannel(new String[]{"email"});
        CommonResponse<String> sendResp = pushMessageApi.pushMessage(parameter);
        if (!sendResp.isSuccess()) {
            logger.error("调拨订单id-{},{}发送消息失败，{}", allotOrderId, oprMsg,
                    JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        } else {
            logger.info("调拨订单id-{},{}发送消息成功！", allotOrderId, oprMsg);
        }
    }

    /**
     * Runs in a Seata global transaction rolled back on any Exception. It requires an in-store on
     * every detail, releases each detail's full reservation, records the allotted quantities,
     * marks the order 交易完成, saves it, posts inbound flows and notifies the purchaser. A failure in
     * sendInStoreData throws and so rolls the global transaction back.
     */
    @Override
    @GlobalTransactional(name = "AllotOrderServiceImpl_saveOrderInStore", rollbackFor = Exception.class)
    public AllotOrderVO saveOrderInStore(AllotOrderEntity entity) {
        // Any detail with no inStoreId aborts before goods change; sendInStoreData also groups by
        // inStoreId, and groupingBy rejects null keys.
        List<AllotOrderDetailEntity> detailList = entity.getAllotOrderDetailList().stream().filter(item -> null == item.getInStoreId()).collect(Collectors.toList());
        if (detailList.size() > 0) {
            throw new BusinessException("操作失败，存在物资未设置入库仓库！");
        }
        // Release mode sends the full allotNum to clear the reservation; the next line moves the
        // same quantity into allotedNum.
        goodsService.updateAllotNum(getUpdateGoodList(entity.getAllotOrderDetailList(), "release", "allot"), false);
        goodsService.updateAllotedNum(getUpdateGoodList(entity.getAllotOrderDetailList(), "release", "alloted"), true);
        entity.setBusinessStatus(AllotOrderBusinessStatusEnums.交易完成.getCode());
        super.saveOrUpdate(entity, false);
        sendInStoreData(entity);
        logger.info("调拨订单-{}生成调入方调入流水成功！", entity.getId());
        StringBuilder content = new StringBuilder();
        StringBuilder subject = new StringBuilder();
        subject.append("【物资调拨】，【").append(entity.getBillCode()).append("】")
                .append("，【").append(entity.getBillCode()).append("】，【")
                .append(DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date())).append("】订单完成交易！");
        content.append("【").append(entity.getBillCode()).append("】，调入项目【").append(entity.getInProjectName()).append("】，已完成交易，并收货入库！");
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setReceivers(new String[]{entity.getPurUserId().toString()});
        // storeType 1 selects the 云仓调出订单PC详情 path, any other value the 大区调出订单PC详情 path.
        parameter.setPcUrl(BASE_HOST +
                (entity.getStoreType() == 1
                        ? CommonConstants.云仓调出订单PC详情 : CommonConstants.大区调出订单PC详情) + entity.getId().toString());
        parameter.setContent(content.toString());
        parameter.setSubject(parameter.getContent());
        //发送消息
        sendMsg(parameter, entity.getId(), "调入方收货入库完成，向调入方联系人");
        return BeanMapper.map(entity, AllotOrderVO.class);
    }


    /**
     * Saves the entity as given, with no goods, flow or status changes.
     */
    @Override
    public AllotOrderVO saveOrderInStoreEdit(AllotOrderEntity entity) {
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, AllotOrderVO.class);
    }

    /**
     * Posts outbound store flows, then idle flows, then saves the order, all in one Seata global
     * transaction; if the idle call fails after the store call succeeded, the thrown
     * BusinessException marks the whole transaction for rollback. The business status is not
     * changed here.
     */
    @GlobalTransactional(name = "AllotOrderServiceImpl_saveOrderOutStore", rollbackFor = Exception.class)
    @Override
    public void saveOrderOutStore(AllotOrderEntity entity) {
        sendOutStoreData(entity, false);
        logger.info("调拨订单-{}生成调出方出库流水成功！", entity.getId());
        sendIdleStoreData(entity, false);
        logger.info("调拨订单-{}生成调出方闲置流水成功！", entity.getId());
        super.saveOrUpdate(entity, false);
    }

    /**
     * In rollback mode only the order id is sent to the idle service. Otherwise one IdleFlowVO per
     * detail is built, grouped by out store, and posted in one batch. Either mode throws
     * BusinessException when the service reports failure.
     */
    @Override
    public void sendIdleStoreData(AllotOrderEntity entity, boolean isRollBack) {
        if (isRollBack) {
            CommonResponse<String> idleStoreResp = iIdleManageApi.inOutStoreRollback(entity.getId());
            logger.info("云仓闲置撤回参数：{}, 结果: {}", entity.getId(), JSONObject.toJSONString(idleStoreResp, SerializerFeature.PrettyFormat));
            if (!idleStoreResp.isSuccess()) {
                logger.error("调拨订单-{}生成调出方闲置撤回失败，数据：{}, 结果：{}", entity.getId(), entity.getId(),
                        JSONObject.toJSONString(idleStoreResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
                throw new BusinessException("操作失败，生成调出方闲置撤回失败！");
            }
        } else {
            // Details are grouped by outStoreId; the loop variable inStoreId below holds these
            // out-store ids.
            Map<Long, List<AllotOrderDetailEntity>> storeMap = entity.getAllotOrderDetailList().stream().collect(Collectors.groupingBy(item -> item.getOutStoreId(), Collectors.toList()));
            List<IdleFlowVO> vos = new ArrayList<>();
            IdleFlowVO flowVO = null;
            for (Long inStoreId : storeMap.keySet()) {
                for (AllotOrderDetailEntity orderDetail : storeMap.get(inStoreId)) {
                    // A base flow for 云仓出库 is copied into an IdleFlowVO, and setIdleFlowData then
                    // fills it with negated quantities.
                    flowVO = BeanMapper.map(StoreManageUtil.getFlowVO(InOutTypeEnum.云仓出库, 0), IdleFlowVO.class);
                    setIdleFlowData(flowVO, orderDetail, InOutTypeEnum.云仓出库, entity);
                    vos.add(flowVO);
                }
            }
            CommonResponse<String> idleStoreResp = iIdleManageApi.inOutStore(vos);
            logger.info("云仓闲置参数：{}, 结果: {}", JSONObject.toJSONString(vos, SerializerFeature.PrettyFormat), JSONObject.toJSONString(idleStoreResp, SerializerFeature.PrettyFormat));
            if (!idleStoreResp.isSuccess()) {
                logger.error("调拨订单-{}生成调出方出库流水失败，数据：{}, 结果：{}", entity.getId(),
                        JSONObject.toJSONString(vos, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue),
                        JSONObject.toJSONString(idleStoreResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
                throw new BusinessException("操作失败，生成调出方出库流水失败！");
            }
        }
    }

    /**
     * Builds one StoreManageVO per out store holding that store's flows, prices every flow through
     * getNewPrice, then posts the batch forward or as a rollback. The flows in flowVOS are the
     * same objects held in each VO's flowVOList, so the pricing loop changes the request that is
     * sent.
     */
    @Override
    public void sendOutStoreData(AllotOrderEntity entity, boolean isRollBack) {
        Map<Long, List<AllotOrderDetailEntity>> storeMap = entity.getAllotOrderDetailList().stream().collect(Collectors.groupingBy(item -> item.getOutStoreId(), Collectors.toList()));
        List<FlowVO> flowVOS = new ArrayList<>();
        List<StoreManageVO> vos = new ArrayList<>();
        StoreManageVO inStoreVo = null;
        FlowVO flowVO = null;
        List<Long> sourceIdsForRollBack = null;
        // Despite its name, inStoreId holds the outStoreId grouping key.
        for (Long inStoreId : storeMap.keySet()) {
            inStoreVo = new StoreManageVO();
            inStoreVo.setFlowVOList(new ArrayList<>());
            inStoreVo.setSourceId(entity.getId());
            inStoreVo.setStoreId(inStoreId);
            inStoreVo.setInOutTypeEnum(InOutTypeEnum.云仓出库);
            inStoreVo.setOutEffectiveON(true);
            // The rollback key list holds the order id and is attached in both modes.
            sourceIdsForRollBack = new ArrayList<>();
            sourceIdsForRollBack.add(entity.getId());
            inStoreVo.setSourceIdsForRollBack(sourceIdsForRollBack);
            inStoreVo.setInOutTypeEnum(InOutTypeEnum.云仓出库);
            for (AllotOrderDetailEntity orderDetail : storeMap.get(inStoreId)) {
                flowVO = StoreManageUtil.getFlowVO(InOutTypeEnum.云仓出库, 0);
                setFlowData(flowVO, orderDetail, InOutTypeEnum.云仓出库, entity);
                flowVOS.add(flowVO);
                // The same FlowVO goes into the flat list for pricing and the store VO's list for
                // posting.
                inStoreVo.getFlowVOList().add(flowVO);
            }
            vos.add(inStoreVo);
        }
        // A failed price lookup aborts before any store call is made.
        CommonResponse<List<FlowVO>> priceResp = storeFlowApi.getNewPrice(flowVOS);
        if (!priceResp.isSuccess()) {
            logger.error("获取物资库存均价失败,{}", JSONObject.toJSONString(priceResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("获取物资库存均价失败");
        }
        Map<String, FlowVO> flowMap = new HashMap<>();
        // Price results are keyed by storeId, materialId and brandId joined as strings; a later
        // result with the same key replaces an earlier one.
        priceResp.getData().stream().forEach(item -> flowMap.put(item.getStoreId().toString() + item.getMaterialId().toString() + item.getBrandId().toString(), item));
        for (FlowVO f : flowVOS) {
            flowVO = flowMap.get(f.getStoreId().toString() + f.getMaterialId().toString() + f.getBrandId().toString());
            // When no result matches or it has no tax rate, the flow is treated as untaxed: rate
            // 0, price equals taxPrice, mny equals taxMny and tax 0.
            if (null != flowVO && null != flowVO.getTaxRate()) {
                f.setTaxRate(flowVO.getTaxRate());
                // With a matched tax rate, price = taxPrice × 100 / (100 + taxRate), mny = price × num
                // rounded by scaleTwo, and tax = taxMny − mny. For example, taxPrice 113, taxRate
                // 13, num 2 and taxMny 226 give price 100, mny 200 and tax 26.
                f.setPrice(ComputeUtil.safeDiv(ComputeUtil.safeMultiply(f.getTaxPrice(), new BigDecimal("100")), ComputeUtil.safeAdd(new BigDecimal("100"), f.getTaxRate())));
                f.setMny(ComputeUtil.scaleTwo(ComputeUtil.safeMultiply(f.getPrice(), f.getNum())));
                f.setTax(ComputeUtil.safeSub(f.getTaxMny(), f.getMny()));
            } else {
                f.setTaxRate(BigDecimal.ZERO);
                f.setPrice(f.getTaxPrice());
                f.setMny(f.getTaxMny());
                f.setTax(BigDecimal.ZERO);
            }
        }
        // Rollback mode still builds and prices the flows, so the rollback request carries the
        // same flows as the original posting.
        if (isRollBack) {
            CommonResponse<List<StoreManageVO>> outStoreResp = storeManageApi.inOutStoreRollbackBatch(vos);
            logger.info("云仓出库流水撤回参数：{}, 结果: {}", JSONObject.toJSONString(vos, SerializerFeature.PrettyFormat), JSONObject.toJSONString(outStoreResp, SerializerFeature.PrettyFormat));
            if (!outStoreResp.isSuccess()) {
                // The data logged here is the last store VO built; the whole batch was logged in
                // the info line above.
                logger.error("调拨订单-{}生成调出方出库流水撤回失败，数据：{}, 结果：{}", entity.getId(),
                        JSONObject.toJSONString(inStoreVo, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue),
                        JSONObject.toJSONString(outStoreResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
                throw new BusinessException("操作失败，生成调出方出库流水撤回失败！");
            }
        } else {
            CommonResponse<List<StoreManageVO>> outStoreResp = storeManageApi.inOutStoreBatch(vos);
            logger.info("云仓出库参数：{}, 结果: {}", JSONObject.toJSONString(vos, SerializerFeature.PrettyFormat), JSONObject.toJSONString(outStoreResp, SerializerFeature.PrettyFormat));
            if (!outStoreResp.isSuccess()) {
                logger.error("调拨订单-{}生成调出方出库流水失败，数据：{}, 结果：{}", entity.getId(),
                        JSONObject.toJSONString(inStoreVo, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue),
                        JSONObject.toJSONString(outStoreResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
                throw new BusinessException("操作失败，生成调出方出库流水失败！");
            }
        }
    }

    /**
     * Mirrors sendOutStoreData for receipt: one StoreManageVO per inStoreId with 云仓入库 flows, the
     * same pricing, then a single batch post; it has no rollback mode and sets no rollback ids.
     * Failure of either remote call throws BusinessException.
     */
    private void sendInStoreData(AllotOrderEntity entity) {
        Map<Long, List<AllotOrderDetailEntity>> storeMap = entity.getAllotOrderDetailList().stream().collect(Collectors.groupingBy(item -> item.getInStoreId(), Collectors.toList()));
        List<FlowVO> flowVOS = new ArrayList<>();
        List<StoreManageVO> vos = new ArrayList<>();
        StoreManageVO inStoreVo = null;
        FlowVO flowVO = null;
        for (Long inStoreId : storeMap.keySet()) {
            inStoreVo = new StoreManageVO();
            inStoreVo.setFlowVOList(new ArrayList<>());
            inStoreVo.setStoreId(inStoreId);
            inStoreVo.setSourceId(entity.getId());
            inStoreVo.setInOutTypeEnum(InOutTypeEnum.云仓入库);
            for (AllotOrderDetailEntity orderDetail : storeMap.get(inStoreId)) {
                flowVO = StoreManageUtil.getFlowVO(InOutTypeEnum.云仓入库, 0);
                setFlowData(flowVO, orderDetail, InOutTypeEnum.云仓入库, entity);
                flowVOS.add(flowVO);
                inStoreVo.getFlowVOList().add(flowVO);
            }
            vos.add(inStoreVo);
        }
        CommonResponse<List<FlowVO>> priceResp = storeFlowApi.getNewPrice(flowVOS);
        if (!priceResp.isSuccess()) {
            logger.error("获取物资库存均价失败,{}", JSONObject.toJSONString(priceResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("获取物资库存均价失败");
        }
        Map<String, FlowVO> flowMap = new HashMap<>();
        priceResp.getData().stream().forEach(item -> flowMap.put(item.getStoreId().toString() + item.getMaterialId().toString() + item.getBrandId().toString(), item));
        for (FlowVO f : flowVOS) {
            flowVO = flowMap.get(f.getStoreId().toString() + f.getMaterialId().toString() + f.getBrandId().toString());
            // Same split as for outbound flows: taxPrice 113 with rate 13 gives price 100.
            if (null != flowVO && null != flowVO.getTaxRate()) {
                f.setTaxRate(flowVO.getTaxRate());
                f.setPrice(ComputeUtil.safeDiv(ComputeUtil.safeMultiply(f.getTaxPrice(), new BigDecimal("100")), ComputeUtil.safeAdd(new BigDecimal("100"), f.getTaxRate())));
                f.setMny(ComputeUtil.scaleTwo(ComputeUtil.safeMultiply(f.getPrice(), f.getNum())));
                f.setTax(ComputeUtil.safeSub(f.getTaxMny(), f.getMny()));
            } else {
                f.setTaxRate(BigDecimal.ZERO);
                f.setPrice(f.getTaxPrice());
                f.setMny(f.getTaxMny());
                f.setTax(BigDecimal.ZERO);
            }
        }
        // Flows were priced in place above, so the VOs sent here carry the computed price, mny and
        // tax.
        CommonResponse<List<StoreManageVO>> inStoreResp = storeManageApi.inOutStoreBatch(vos);
        logger.info("云仓入库参数：{}, 结果: {}", JSONObject.toJSONString(vos, SerializerFeature.PrettyFormat), JSONObject.toJSONString(inStoreResp, SerializerFeature.PrettyFormat));
        if (!inStoreResp.isSuccess()) {
            logger.error("调拨订单-{}生成调入方入库流水失败，数据：{}, 结果：{}", entity.getId(),
                    JSONObject.toJSONString(inStoreVo, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue),
                    JSONObject.toJSONString(inStoreResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            throw new BusinessException("操作失败，生成调入方入库流水失败！");
        }
    }

    /**
     * Fills an idle flow from the out side of the order and one detail. The quantity is negated,
     * so allotNum 5 becomes −5.
     */
    private void setIdleFlowData(IdleFlowVO flowVO, AllotOrderDetailEntity orderDetail, InOutTypeEnum inOutTypeEnum, AllotOrderEntity order) {
        flowVO.setSourceBillTypeName(inOutTypeEnum.getInOutTypeName());
        flowVO.setStoreId(orderDetail.getOutStoreId());
        flowVO.setStoreName(orderDetail.getOutStoreName());
        flowVO.setSourceId(orderDetail.getOrderId());
        flowVO.setSourceDetailId(orderDetail.getId());
        flowVO.setProjectId(order.getOutProjectId());
        flowVO.setProjectName(order.getOutProjectName());
        flowVO.setOrgId(order.getOutOrgId());
        flowVO.setOrgName(order.getOutOrgName());
        flowVO.setParentOrgId(order.getOutParentOrgId());
        flowVO.setParentOrgCode(order.getOutParentOrgCode());
        flowVO.setParentOrgName(order.getOutParentOrgName());
        flowVO.setMaterialCategoryId(orderDetail.getMaterialTypeId());
        flowVO.setMaterialCategoryName(orderDetail.getMaterialTypeName());
        flowVO.setMaterialCategoryCode(orderDetail.getMaterialTypeCode());
        flowVO.setMaterialId(orderDetail.getMaterialId());
        flowVO.setMaterialName(orderDetail.getMaterialName());
        flowVO.setMaterialCode(orderDetail.getMaterialCode());
        flowVO.setMaterialSpec(orderDetail.getPropertyValue());
        flowVO.setBrandId(orderDetail.getBrandId());
        flowVO.setBrandName(orderDetail.getBrandName());
        flowVO.setMaterialUnitName(orderDetail.getUnitName());
        // Negated here, unlike setFlowData, which sends allotNum as a positive quantity.
        flowVO.setNum(orderDetail.getAllotNum().negate());
        flowVO.setProductCode(orderDetail.getProductCode());
        flowVO.setMaterialUnitId(orderDetail.getUnitId());
        flowVO.setMaterialUnitName(orderDetail.getUnitName());
        // Replaces the sourceId set earlier from the detail's orderId; the two match because
        // generateOrderDetailByApply sets each detail's orderId to its order's id.
        flowVO.setSourceId(order.getId());
        flowVO.setSourceDetailId(orderDetail.getId());
        flowVO.setSourceBillCode(order.getBillCode());
        flowVO.setSourceBillDate(order.getPurTime());
    }

    /**
     * Fills a store flow from one detail. An inOutType of 15 takes the in side (in store, in
     * project, in orgs and the purchaser as employee); any other type takes the out side and the
     * detail's seller. Both send methods call this before pricing.
     */
    private void setFlowData(FlowVO flowVO, AllotOrderDetailEntity orderDetail, InOutTypeEnum inOutTypeEnum, AllotOrderEntity order) {
        flowVO.setSourceType(StoreCommonConsts.ZERO);
        flowVO.setSourceBillTypeName(inOutTypeEnum.getInOutTypeName());
        flowVO.setStoreId(inOutTypeEnum.getInOutType() == 15 ? orderDetail.getInStoreId() : orderDetail.getOutStoreId());
        flowVO.setStoreName(inOutTypeEnum.getInOutType() == 15 ? orderDetail.getInStoreName() : orderDetail.getOutStoreName());
        flowVO.setProjectId(inOutTypeEnum.getInOutType() == 15 ? order.getInProjectId() : order.getOutProjectId());
        flowVO.setProjectName(inOutTypeEnum.getInOutType() == 15 ? order.getInProjectName() : order.getOutProjectName());
        flowVO.setOrgId(inOutTypeEnum.getInOutType() == 15 ? order.getInOrgId() : order.getOutOrgId());
        flowVO.setOrgName(inOutTypeEnum.getInOutType() == 15 ? order.getInOrgName() : order.getOutOrgName());
        flowVO.setParentOrgId(inOutTypeEnum.getInOutType() == 15 ? order.getInParentOrgId() : order.getOutParentOrgId());
        flowVO.setParentOrgCode(inOutTypeEnum.getInOutType() == 15 ? order.getInParentOrgCode() : order.getOutParentOrgCode());
        flowVO.setParentOrgName(inOutTypeEnum.getInOutType() == 15 ? order.getInParentOrgName() : order.getOutParentOrgName());
        flowVO.setEmployeeId(inOutTypeEnum.getInOutType() == 15 ? order.getPurUserId() : orderDetail.getSellUserId());
        flowVO.setEmployeeName(inOutTypeEnum.getInOutType() == 15 ? order.getPurUserName() : orderDetail.getSellUserName());
        flowVO.setMaterialCategoryId(orderDetail.getMaterialTypeId());
        flowVO.setMaterialCategoryName(orderDetail.getMaterialTypeName());
        flowVO.setMaterialCategoryCode(orderDetail.getMaterialTypeCode());
        flowVO.setMaterialId(orderDetail.getMaterialId());
        flowVO.setMaterialName(orderDetail.getMaterialName());
        flowVO.setMaterialCode(orderDetail.getMaterialCode());
        flowVO.setMaterialSpec(orderDetail.getPropertyValue());
        flowVO.setBrandId(orderDetail.getBrandId());
        flowVO.setBrandName(orderDetail.getBrandName());
        flowVO.setMaterialUnitName(orderDetail.getUnitName());
        // Positive allotNum; the in or out direction comes from the flow type.
        flowVO.setNum(orderDetail.getAllotNum());
        flowVO.setProductCode(orderDetail.getProductCode());
        flowVO.setMaterialUnitId(orderDetail.getUnitId());
        flowVO.setMaterialUnitName(orderDetail.getUnitName());
        flowVO.setSourceId(orderDetail.getOrderId());
        flowVO.setSourceDetailId(orderDetail.getId());
        flowVO.setTaxMny(orderDetail.getDetailAssetTaxMny());
        // taxPrice is derived as tax-inclusive asset money over quantity. For example, 226 over 2
        // gives 113, which the send methods then split by tax rate.
        flowVO.setTaxPrice(ComputeUtil.safeDiv(orderDetail.getDetailAssetTaxMny(), orderDetail.getAllotNum()));
        // Replaces the sourceId set from the detail's orderId with the order id, which is the same
        // value for details built here.
        flowVO.setSourceId(order.getId());
        flowVO.setSourceDetailId(orderDetail.getId());
        flowVO.setSourceBillCode(order.getBillCode());
        flowVO.setSourceBillDate(order.getPurTime());
    }

    /**
     * Runs in a local Spring transaction. It records the current employee as canceller, then
     * branches on business status: 1 or 3 become 调出方取消 and notify the in side; 2 becomes 调入方取消 and
     * notifies the out side; 5 becomes 调入方取消 after rolling back outbound and idle flows. Any other
     * status throws. Every accepted case then releases the full reservation, sends a message and
     * saves.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void cancelOrder(AllotOrderEntity order) {
        // The employee id from the invocation context is parsed with Long.valueOf, which throws
        // NumberFormatException if it is null or not numeric.
        CommonResponse<EmployeeVO> empResp = employeeApi.getById(Long.valueOf(InvocationInfoProxy.getEmployeeId()));
        if (!empResp.isSuccess()) {
            logger.error("查询用户id-{}失败，{}", InvocationInfoProxy.getEmployeeId(), JSONObject.toJSONString(empResp));
            throw new BusinessException("操作失败，获取当前用户信息失败！");
        }
        EmployeeVO emp = empResp.getData();
        order.setCancelTime(new Date());
        order.setCancelUserCode(emp.getCode());
        order.setCancelUserId(emp.getId());
        order.setCancelUserName(emp.getUserName());
        StringBuilder content = new StringBuilder();//消息内容
        StringBuilder subject = new StringBuilder();//消息主题
        String pcUrl = null;//详情pcUrl
        String oprMsg = null;//操作内容
        String[] receivers = null;//接收人
        Set<String> receiverList = null;
        Long projectManagerId = null;
        // The Integer status is unboxed by the switch, so a null status throws
        // NullPointerException before any case runs.
        switch (order.getBusinessStatus()) {
            case 1:
            case 3:
                order.setBusinessStatus(AllotOrderBusinessStatusEnums.调出方取消.getCode());
                //发送消息给调入方
                projectManagerId = getProjectManagerId(order.getInProjectId());
                // The purchaser is always notified; the in-project manager is added only when the
                // project lookup returns one.
                receivers = null != projectManagerId ? new String[]{order.getPurUserId().toString(), projectManagerId.toString()}
                        : new String[]{order.getPurUserId().toString()};
                subject.append("【物资调拨】").append(",【").append(order.getBillCode()).append("】，【")
                        .append(DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date())).append("】订单被调出方取消，请尽快处理！");
                content.append("【").append(order.getBillCode()).append("】，【").append(order.getInProjectName()).append("】申请调拨的物资已被调出方取消，请尽快处理！");
                oprMsg = "订单调出方取消，向调入方联系人";
                pcUrl = BASE_HOST + CommonConstants.调入订单PC详情 + order.getId().toString();
                break;
            case 2:
                order.setBusinessStatus(AllotOrderBusinessStatusEnums.调入方取消.getCode());
                //发送消息给调出方商品修改人、上架人，项目经理
                receiverList = order.getAllotOrderDetailList().stream().map(item -> item.getSellUserId().toString()).collect(Collectors.toSet());
                receiverList.add(order.getEditUserId().toString());
                projectManagerId = getProjectManagerId(order.getOutProjectId());
                if (null != projectManagerId) {
                    receiverList.add(projectManagerId.toString());
                }
                subject.append("【物资调拨】").append(",【").append(order.getBillCode()).append("】，【").append(DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date())).append("】订单被调入方取消，请尽快处理！");
                receivers = receiverList.toArray(new String[receiverList.size()]);
                content.append("订单编号【").append(order.getBillCode()).append("】，调入项目【").append(order.getInProjectName())
                        .append("】，物资分类【").append(order.getCategoryNames())
                        .append("】调入方已取消订单，请查看。");
                oprMsg = "订单调入方方取消，向调洽商修改人、调出方上架人、项目经理";
                pcUrl = BASE_HOST + (order.getStoreType() == 1
                        ? CommonConstants.云仓调出订单PC详情 : CommonConstants.大区调出订单PC详情) + order.getId().toString();
                break;
            case 5:
                order.setBusinessStatus(AllotOrderBusinessStatusEnums.调入方取消.getCode());
                subject.append("【物资调拨】").append(",【").append(order.getBillCode()).append("】，【").append(DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date())).append("】调入方拒绝入库，交易结束！");
                // Same receivers as status 2, but without the last editor.
                receiverList = order.getAllotOrderDetailList().stream().map(item -> item.getSellUserId().toString()).collect(Collectors.toSet());
                projectManagerId = getProjectManagerId(order.getOutProjectId());
                if (null != projectManagerId) {
                    receiverList.add(projectManagerId.toString());
                }
                receivers = receiverList.toArray(new String[receiverList.size()]);
                content.append("【").append(order.getBillCode()).append("】，【").append(order.getInProjectName()).append("】调入方拒绝入库，交易结束！");
                oprMsg = "订单调入方调拨拒绝入库，向调出方上架人、项目经理";
                pcUrl = BASE_HOST + (order.getStoreType() == 1
                        ? CommonConstants.云仓调出订单PC详情 : CommonConstants.大区调出订单PC详情) + order.getId().toString();
                // Outbound flows are reversed before idle flows; a failed rollback throws, so the
                // cancel fields and new status are never saved.
                sendOutStoreData(order, true);
                logger.info("调拨订单-{}撤回调出方出库流水成功！", order.getId());
                sendIdleStoreData(order, true);
                logger.info("调拨订单-{}撤回调出方闲置流水成功！", order.getId());
                break;
            default:
                throw new BusinessException("操作失败，订单状态为【" + AllotOrderBusinessStatusEnums.getNameByCode(order.getBusinessStatus()) + "】不支持此操作");
        }
        // Every accepted status releases each detail's full allotNum from the goods reservation.
        goodsService.updateAllotNum(getUpdateGoodList(order.getAllotOrderDetailList(), "release", "allot"), false);
        //发送消息
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setReceivers(receivers);
        //pcUrl
        parameter.setPcUrl(pcUrl);
        //内容
        parameter.setContent(content.toString());
        //标题
        parameter.setSubject(subject.toString());
        //发送消息
        sendMsg(parameter, order.getId(), oprMsg);
        // The order is saved last, after the message; sendMsg does not throw on a failed push, so
        // the save still runs.
        super.saveOrUpdate(order, false);
    }

    /**
     * Takes the first project in the returned JSON array, converts it to ProjectPoolSetVO through
     * a JSON round trip and returns its manager id; returns null when the call fails or the array
     * is empty.
     */
    private Long getProjectManagerId(Long projectId) {
        //查询项目经理id
        CommonResponse<JSONArray> projectResp = projectPoolApi.queryProjectPoolById(projectId);
        logger.error("根据项目Id-{}获取项目信息结果，{}", projectId,
                JSONObject.toJSONString(projectResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        if (projectResp.isSuccess() && projectResp.getData().size() != 0) {
            ProjectPoolSetVO p = JSONObject.parseObject(JSONObject.toJSONString(projectResp.getData().get(0)), ProjectPoolSetVO.class);
            return p.getProjectManagementId();
        }
        return null;
    }

    /**
     * Batch form of getProjectManagerId, returning project id to manager id, or null when the call
     * fails or returns no rows.
     */
    private Map<Long, Long> getProjectManagerIdS(List<Long> projectId) {
        //查询项目经理id
        CommonResponse<List<ProjectPoolSetVO>> projectResp = projectPoolApi.queryProjectsByIds(projectId);
        if (projectResp.isSuccess() && projectResp.getData().size() != 0) {
            List<ProjectPoolSetVO> list = projectResp.getData();
            // Entries without a manager are dropped because Collectors.toMap throws
            // NullPointerException on null values; a repeated projectId in the response would make
            // toMap throw IllegalStateException.
            Map<Long, Long> collect = list.stream().filter(e->e.getProjectManagementId()!=null).collect(Collectors.toMap(ProjectPoolSetVO::getProjectId, ProjectPoolSetVO::getProjectManagementId));
            return collect;
        }
        return null;
    }

    /**
     * Loads the order, sets 调入方洽商已确认, notifies the sellers, the last editor and the out-project
     * manager, and saves. It uses the detail list carried by the loaded order to find the sellers.
     */
    @Override
    public void confirmOrder(Long id) {
        AllotOrderEntity order = super.selectById(id);
        order.setBusinessStatus(AllotOrderBusinessStatusEnums.调入方洽商已确认.getCode());
        Set<String> receiverList = null;
        //发送消息给调出方商品修改人、上架人，项目经理
        receiverList = order.getAllotOrderDetailList().stream().map(item -> item.getSellUserId().toString()).collect(Collectors.toSet());
        // editUserId is added through toString, so the order needs a non-null last editor.
        receiverList.add(order.getEditUserId().toString());
        Long projectManagerId = getProjectManagerId(order.getOutProjectId());
        if (null != projectManagerId) {
            receiverList.add(projectManagerId.toString());
        }
        String[] receivers = receiverList.toArray(new String[receiverList.size()]);
        StringBuilder subject = new StringBuilder();//消息主题
        StringBuilder content = new StringBuilder();//消息内容
        subject.append("【物资调拨】，【").append(order.getBillCode()).append("】，【")
                .append(DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date())).append("】调入方已确认订单，请查看。");
        content.append("订单编号【").append(order.getBillCode()).append("】，调入项目【").append(order.getInProjectName())
                .append("】，物资分类【").append(order.getCategoryNames())
                .append("】调入方已确认订单，请查看。");
        //发送消息
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setReceivers(receivers);
        //pcUrl
        parameter.setPcUrl(BASE_HOST + (order.getStoreType() == 1
                ? CommonConstants.云仓调出订单PC详情 : CommonConstants.大区调出订单PC详情) + order.getId().toString());
        //内容
        parameter.setContent(content.toString());
        //标题
        parameter.setSubject(subject.toString());
        //发送消息
        sendMsg(parameter, order.getId(), "订单调入方确认订单，向调洽商修改人、调出方上架人、项目经理");
        super.saveOrUpdate(order, false);
    }

    /**
     * Maps application details to new order details, links each to the order and seeds its detail,
     * initial and asset amounts from the application amounts, so asset money starts equal to allot
     * money. It also sums the totals and builds the category name list on the order.
     */
    private List<AllotOrderDetailEntity> generateOrderDetailByApply(List<AllotApplyDetailVO> allotApplyDetailVOS, AllotOrderEntity order, Map<Long, GoodsEntity> shelfDetailMap) {
        List<AllotOrderDetailEntity> resp = BeanMapper.mapList(allotApplyDetailVOS, AllotOrderDetailEntity.class);
        BigDecimal totalAllotMny = BigDecimal.ZERO;
        BigDecimal totalAllotTaxMny = BigDecimal.ZERO;
        Map<Long, String> categoryMap = new HashMap<>();
        for (AllotOrderDetailEntity orderDetail : resp) {
            orderDetail.setAllotApplyDetailId(orderDetail.getId());
            // Clears the copied id and audit fields and sets version 0, so these rows are not
            // taken as updates of the application rows.
            clearBaseField(orderDetail);
            orderDetail.setOrderId(order.getId());
            // The sell quantity comes from the goods row loaded for this sourceId; a missing row
            // makes this lookup fail.
            orderDetail.setSellNum(shelfDetailMap.get(orderDetail.getSourceId()).getNum());
            orderDetail.setDetailAllotTaxMny(orderDetail.getAllotTaxMny());
            orderDetail.setDetailAllotMny(orderDetail.getAllotMny());
            orderDetail.setInitialAllotMny(orderDetail.getAllotMny());
            orderDetail.setInitialAllotTaxMny(orderDetail.getDetailAllotTaxMny());
            orderDetail.setAllotApplyDetailId(orderDetail.getId());
            orderDetail.setDetailAssetTaxMny(orderDetail.getDetailAllotTaxMny());
            orderDetail.setDetailAssetMny(orderDetail.getDetailAllotMny());
            orderDetail.setInitialAssetTaxMny(orderDetail.getDetailAssetTaxMny());
            orderDetail.setInitialAssetMny(orderDetail.getDetailAssetMny());
            orderDetail.setInitialSellPrice(orderDetail.getSellPrice());
            orderDetail.setInitialSellTaxPrice(orderDetail.getSellTaxPrice());
            orderDetail.setInitialAllotNum(orderDetail.getAllotNum());
            orderDetail.setMemo(null);
            // Keyed by material type id, so a category repeated across details is listed once. For
            // example, types 1, 1, 2 yield two names. HashMap order decides the order of the
            // joined names.
            categoryMap.put(orderDetail.getMaterialTypeId(), orderDetail.getMaterialTypeName());
            // Totals start at zero and add each detail's allot amounts; the asset totals below are
            // set to the same sums.
            totalAllotMny = ComputeUtil.safeAdd(totalAllotMny, orderDetail.getDetailAllotMny());
            totalAllotTaxMny = ComputeUtil.safeAdd(totalAllotTaxMny, orderDetail.getDetailAllotTaxMny());
        }
        order.setTotalAssetTaxMny(totalAllotTaxMny);
        order.setTotalAllotTaxMny(totalAllotTaxMny);
        order.setTotalAllotMny(totalAllotMny);
        order.setTotalAssetMny(totalAllotMny);
        order.setCategoryNames(StringUtils.join(categoryMap.values(), ","));
        return resp;
    }

    /**
     * 清理基础字段，version置为0
     *
     * @param base
     */
    private void clearBaseField(BaseEntity base) {
        base.setId(null);
        base.setCreateTime(null);
        base.setCreateUserCode(null);
        base.setUpdateUserCode(null);
        base.setUpdateTime(null);
        base.setVersion(0);
    }

    /**
     * Builds one order for a group of application details. In-side fields come from the
     * application header, and out-side fields and storeType from the group's first detail, so the
     * group's details are taken to share one out side. The order starts as 调出方待确认 with editNum 0
     * and an uncommitted bill state.
     */
    private AllotOrderEntity generateOrderByApply(AllotApplyVO allotApplyVO, List<AllotApplyDetailVO> allotApplyDetailVOs, Map<Long, GoodsEntity> shelfDetailMap) {
        AllotOrderEntity order = new AllotOrderEntity();
        // Groups from groupingBy are never empty, so get(0) always has an element.
        AllotApplyDetailVO tmpApplyDetail = allotApplyDetailVOs.get(0);
        // The id is assigned here because the details built below copy it into their orderId.
        order.setId(IdWorker.getId());
        order.setAllotApplyId(allotApplyVO.getId());
        order.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        // editNum 0 lets deleteOrderByApply delete the order until it is first edited.
        order.setEditNum(0);
        order.setBusinessStatus(AllotOrderBusinessStatusEnums.调出方待确认.getCode());
        order.setInProjectCode(allotApplyVO.getInProjectCode());
        order.setInProjectId(allotApplyVO.getInProjectId());
        order.setInProjectName(allotApplyVO.getInProjectName());
        order.setInProjectAddress(allotApplyVO.getInProjectAddress());
        order.setInOrgId(allotApplyVO.getInOrgId());
        order.setInOrgCode(allotApplyVO.getInOrgCode());
        order.setInOrgName(allotApplyVO.getInOrgName());
        order.setInParentOrgCode(allotApplyVO.getInParentOrgCode());
        order.setInParentOrgId(allotApplyVO.getInParentOrgId());
        order.setInParentOrgName(allotApplyVO.getInParentOrgName());
        order.setInCorpCode(allotApplyVO.getCorpCode());
        order.setInCorpId(allotApplyVO.getCorpId());
        order.setInCorpName(allotApplyVO.getCorpName());
        order.setPurTime(allotApplyVO.getEffectDate());
        order.setPurUserCode(allotApplyVO.getPurUserCode());
        order.setPurUserId(allotApplyVO.getPurUserId());
        order.setPurUserName(allotApplyVO.getPurUserName());
        order.setPurUserPhone(allotApplyVO.getPurUserPhone());
        order.setOutProjectId(tmpApplyDetail.getOutProjectId());
        order.setOutProjectCode(tmpApplyDetail.getOutProjectCode());
        order.setOutProjectName(tmpApplyDetail.getOutProjectName());
        order.setOutOrgId(tmpApplyDetail.getOutOrgId());
        order.setOutOrgCode(tmpApplyDetail.getOutOrgCode());
        order.setOutOrgName(tmpApplyDetail.getOutOrgName());
        order.setOutParentOrgId(tmpApplyDetail.getOutParentOrgId());
        order.setOutParentOrgCode(tmpApplyDetail.getOutParentOrgCode());
        order.setOutParentOrgName(tmpApplyDetail.getOutParentOrgName());
        order.setStoreType(tmpApplyDetail.getStoreType());
        // The bill code rule gets the tenant id and a VO copy of the order with every field set
        // above.
        BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), BeanMapper.map(order, AllotOrderVO.class));
        CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
        // Details are built only after a code is obtained; a failed request throws and stops
        // saveNewOrderByApply before anything is saved.
        if (billCode.isSuccess()) {
            order.setBillCode(billCode.getData());
            order.setAllotOrderDetailList(generateOrderDetailByApply(allotApplyDetailVOs, order, shelfDetailMap));
        } else {
            throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }
        return order;
    }
}
