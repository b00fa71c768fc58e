/*
 * Handles equipment orders that an outside system sends in, and tracks each one from receipt
 * through delivery and closing. saveOrder stores an order as normal, uncommitted and waiting for
 * receipt. saveOrderDelivered records the accept, partial or refuse decision, pushes it back to
 * the sending system, then saves it. deleteOrder and updateOrderCloseFlag let the sending system
 * withdraw or close an order, after checking that its systemId matches the stored one. The two
 * list queries and queryOrderDetail read these states back, and the detail view adds delivered
 * quantities summed from the delivery service.
 */
package com.lorlalio.business.supbusiness.proequipment.order.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.proequipment.delivery.bean.EquipmentDeliveryEntity;
import com.lorlalio.business.supbusiness.proequipment.delivery.service.IEquipmentDeliveryService;
import com.lorlalio.business.supbusiness.proequipment.delivery.vo.EquipmentDeliveryVO;
import com.lorlalio.business.supbusiness.proequipment.enums.CloseFlagEnum;
import com.lorlalio.business.supbusiness.proequipment.enums.DeliverCheckStateEnum;
import com.lorlalio.business.supbusiness.proequipment.enums.OrderDeliverStateEnum;
import com.lorlalio.business.supbusiness.proequipment.enums.OrderReceiveStateEnum;
import com.lorlalio.business.supbusiness.proequipment.order.bean.EquipmentOrderDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.order.bean.EquipmentOrderEntity;
import com.lorlalio.business.supbusiness.proequipment.order.mapper.EquipmentOrderMapper;
import com.lorlalio.business.supbusiness.proequipment.order.service.IEquipmentOrderDetailService;
import com.lorlalio.business.supbusiness.proequipment.order.service.IEquipmentOrderService;
import com.lorlalio.business.supbusiness.proequipment.order.vo.EquipmentOrderDetailVO;
import com.lorlalio.business.supbusiness.proequipment.order.vo.EquipmentOrderVO;
import com.lorlalio.business.supbusiness.proequipment.utils.CommonUtils;
import com.lorlalio.business.supbusiness.promaterial.utils.ProMaterialFileUtils;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartFile;

/**
 * Order rows and their detail lists are read and written through the inherited base service, while
 * delivery notes, detail deletion, attachments and the push to the outside system go through the
 * injected services.
 */
@Service("equipmentOrderService")
public class EquipmentOrderServiceImpl extends BaseServiceImpl<EquipmentOrderMapper, EquipmentOrderEntity> implements IEquipmentOrderService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IEquipmentDeliveryService deliveryService;

    @Autowired
    private IEquipmentOrderDetailService orderDetailService;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Bill type used when saveOrder uploads attachments and again when deleteOrder looks them up,
     * so both calls find the same files.
     */
    private final static String equipmentOrderBillType = "EJCBT202205000010";

    /**
     * Source type paired with the bill type above; the upload and the lookup must use the same
     * value.
     */
    private final static String fileSourceType = "equipment-order-attaches";

    /**
     * Reads the order as JSON from the "transData" request parameter. The input detail list comes
     * from the VO's rentOrderDetailList, not from its equipmentOrderDetailList.
     */
    @Override
    public boolean saveOrder(HttpServletRequest request, MultipartFile file) {
        logger.info("进入订单保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        String order = request.getParameter("transData");
        logger.info("接收到数据：{}", order);
        EquipmentOrderVO saveOrUpdateVO = JSON.parseObject(order, new TypeReference<EquipmentOrderVO>() {
        });
        EquipmentOrderEntity entity = BeanMapper.map(saveOrUpdateVO, EquipmentOrderEntity.class);
        entity.setEquipmentOrderDetailList(BeanMapper.mapList(saveOrUpdateVO.getRentOrderDetailList(), EquipmentOrderDetailEntity.class));
        // An order without detail lines is rejected before any database read or file upload.
        if (CollectionUtils.isEmpty(entity.getEquipmentOrderDetailList())) {
            throw new BusinessException("材料列表不能为空！");
        }
        // A row with the same id means a resubmission, which is accepted only from the system that
        // sent the original; a null systemId in the payload is always rejected. New ids skip this
        // check.
        EquipmentOrderEntity checkEntity = super.selectById(saveOrUpdateVO.getId());
        if (null != checkEntity) {
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(checkEntity));
            //参数中systemId和查询出的systemId不一致，则报错
            if (entity.getSystemId() == null || !entity.getSystemId().equals(checkEntity.getSystemId())) {
                logger.error("参数中systemId:{},查询出systemId:{}", entity.getSystemId(), checkEntity.getSystemId());
                throw new BusinessException("订单来源不匹配");
            }
        }
        // These three states are set on every save, resubmissions included, so a stored order is
        // written back as normal, uncommitted and waiting for receipt.
        entity.setOrderFlag(CloseFlagEnum.NORMAL.getCode()); //关闭状态
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        entity.setReceiveState(OrderReceiveStateEnum.WAIT_RECEIVE.getCode()); //默认状态待接收

        //上传文件
        if (null != file) {
            // The order id from the payload becomes the attachment source id, so a payload that
            // carries a file must also carry an id. The returned attachment ids are kept on the
            // entity.
            List<Long> attrs = ProMaterialFileUtils.upFile(fileSourceType, entity.getId().toString(), equipmentOrderBillType, file, request, logger, FileUtil.getInstance().getBaseHost());
            entity.setAttachIds(attrs);
        }
        boolean flag = super.saveOrUpdate(entity, false);
        logger.info("保存成功，订单保存结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * Lists open orders that still wait for receipt; any receiveState or orderFlag filter from the
     * caller is kept in place of these defaults.
     */
    @Override
    public IPage<EquipmentOrderVO> queryOrderWaitList(QueryParam param) {
        // Adds the fuzzy fields to the caller's own QueryParam, so reusing the same object adds
        // them again.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        // The tenant filter is always replaced with the current tenant, whatever the caller
        // passed.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if (!param.getParams().containsKey("receiveState")) {
            param.getParams().put("receiveState", new Parameter("eq", OrderReceiveStateEnum.WAIT_RECEIVE.getCode()));
        }
        if (!param.getParams().containsKey("orderFlag")) {
            param.getParams().put("orderFlag", new Parameter("eq", CloseFlagEnum.NORMAL.getCode()));
        }

        // createTime descending is used only when the caller gave no sort order.
        if (param.getOrderMap().isEmpty()) {
            param.getOrderMap().put("createTime", "desc");
        }

        return queryOrderList(param);
    }

    /**
     * By default lists orders that were received in part or in full and are not yet fully
     * delivered, so fully delivered, refused and closed orders drop out unless the caller sets
     * those filters.
     */
    @Override
    public IPage<EquipmentOrderVO> queryOrderDeliveredList(QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        Map<String, Parameter> paramMap = param.getParams();
        if (!paramMap.containsKey("receiveState")) {
            paramMap.put("receiveState", new Parameter("in", Arrays.asList(OrderReceiveStateEnum.PART_RECEIVE.getCode(),
                    OrderReceiveStateEnum.FULL_RECEIVE.getCode())));
        }
        if (!paramMap.containsKey("deliverState")) {
            paramMap.put("deliverState", new Parameter("in", Arrays.asList(OrderDeliverStateEnum.WAIT_DELIVERED.getCode(),
                    OrderDeliverStateEnum.PART_DELIVERED.getCode())));
        }
        if (!param.getParams().containsKey("orderFlag")) {
            param.getParams().put("orderFlag", new Parameter("eq", CloseFlagEnum.NORMAL.getCode()));
        }
        if (param.getOrderMap().isEmpty()) {
            param.getOrderMap().put("createTime", "desc");
        }

        return queryOrderList(param);
    }

    /**
     * Runs the paged entity query, then copies current page, size and total into a new page of
     * VOs, so the paging numbers survive the entity-to-VO mapping.
     */
    private IPage<EquipmentOrderVO> queryOrderList(QueryParam param) {
        IPage<EquipmentOrderEntity> page = super.queryPage(param, false);
        IPage<EquipmentOrderVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentOrderVO.class));
        return pageData;
    }

    /**
     * Records the receipt decision for a waiting order. The state code must be one the enum knows,
     * and the stored order must be neither answered nor closed.
     */
    @Override
    public EquipmentOrderVO saveOrderDelivered(EquipmentOrderVO saveOrUpdateVO) {
        if (saveOrUpdateVO.getId() == null) {
            throw new BusinessException("订单信息不存在");
        }
        if (saveOrUpdateVO.getReceiveState() == null || OrderReceiveStateEnum.getEnumByStateCode(saveOrUpdateVO.getReceiveState()) == null) {
            throw new BusinessException("接收类型不正确");
        }
        EquipmentOrderEntity entity = super.selectById(saveOrUpdateVO.getId());
        if (null == entity) {
            throw new BusinessException("订单信息不存在");
        }
        // An order can be answered only once, while it still waits for receipt and is not closed.
        if (!OrderReceiveStateEnum.WAIT_RECEIVE.getCode().equals(entity.getReceiveState()) || CloseFlagEnum.CLOSE.getCode().equals(entity.getOrderFlag())) {
            throw new BusinessException("订单已被处理，无法接收！");
        }
        entity.setReceiveReason(saveOrUpdateVO.getReceiveReason());
        entity.setMemo(saveOrUpdateVO.getMemo());
        // The new state is set on the entity first, and the per-detail branches below read it back
        // from there.
        entity.setReceiveState(saveOrUpdateVO.getReceiveState());

        //校验清单列表
        if (!OrderReceiveStateEnum.REFUSE_RECEIVE.getCode().equals(saveOrUpdateVO.getReceiveState()) &&
                CollectionUtils.isEmpty(saveOrUpdateVO.getEquipmentOrderDetailList())) {
            throw new BusinessException("清单列表不能为空！");
        }
        // Maps each submitted detail id to its receive quantity; if an id appears twice, the last
        // value wins.
        Map<Long, BigDecimal> voReceiveMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(saveOrUpdateVO.getEquipmentOrderDetailList())) {
            for (EquipmentOrderDetailVO detailVO : saveOrUpdateVO.getEquipmentOrderDetailList()) {
                voReceiveMap.put(detailVO.getId(), detailVO.getReceiveNumsSum());
            }
        }
        // Receive quantity per stored detail follows the state. Full: order 10 gives receive 10.
        // Part: a submitted 4 gives receive 4, and an unsubmitted detail gets the helper's
        // default. Refuse: receive 0. Any other code keeps the stored quantity. In every case the
        // not-shipped quantity starts equal to the received one, and delivered starts at 0.
        if (CollectionUtils.isNotEmpty(entity.getEquipmentOrderDetailList())) {
            for (EquipmentOrderDetailEntity detail : entity.getEquipmentOrderDetailList()) {
                if (OrderReceiveStateEnum.FULL_RECEIVE.getCode().equals(entity.getReceiveState())) {
                    detail.setReceiveNumsSum(detail.getOrderNumsSum());//如果是全额接收，接收数量为订单数量
                } else if (OrderReceiveStateEnum.PART_RECEIVE.getCode().equals(entity.getReceiveState())) {
                    detail.setReceiveNumsSum(CommonUtils.setBigDecimalDefaultValue(voReceiveMap.get(detail.getId())));
                } else if (OrderReceiveStateEnum.REFUSE_RECEIVE.getCode().equals(entity.getReceiveState())) {
                    detail.setReceiveNumsSum(BigDecimal.ZERO);//如果是拒绝接收，则接收数量为0
                }
                detail.setNotShippedNumSum(detail.getReceiveNumsSum());
                detail.setDeliverNumsSum(BigDecimal.ZERO);
            }
            // Set whenever the order has details, a refusal included.
            entity.setDeliverState(OrderDeliverStateEnum.WAIT_DELIVERED.getCode());
        }

        //接收信息通知施工方
        logger.info("开始通知施工方订单信息>>>>>>>>>>>>>>>>>>>");
        // Only the order id, state and per-detail id, order id and receive quantity go back, under
        // rentOrderDetailList; this same object is the method's return value.
        EquipmentOrderVO vo = new EquipmentOrderVO();
        vo.setId(entity.getId());
        vo.setReceiveState(entity.getReceiveState());
        List<EquipmentOrderDetailVO> detailList = new ArrayList<>();
        for (EquipmentOrderDetailEntity detail : entity.getEquipmentOrderDetailList()) {
            EquipmentOrderDetailVO detailVO = new EquipmentOrderDetailVO();
            detailVO.setId(detail.getId());
            detailVO.setOrderId(detail.getOrderId());
            detailVO.setReceiveNumsSum(detail.getReceiveNumsSum());
            detailList.add(detailVO);
        }
        vo.setRentOrderDetailList(detailList);

        String url = "/ejc-proequipment-web/openapi/rentOrder/updateReceived";
        String postData = JSONObject.toJSONString(vo);
        String systemId = entity.getSystemId();
        logger.info("发送参数===url:{},postData:[{}],systemId:{}", url, postData, systemId);
        // The push and its response check run before the local save, so an exception from either
        // leaves the stored order unchanged.
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataWithThirdSystem(url, RequestMethod.POST, postData, systemId);
        CommonUtils.checkCommonResponse(commonResponse, logger);
        logger.info("通知施工方订单信息结束<<<<<<<<<<<<<<<<<<<<<<");
        super.saveOrUpdate(entity, false);
        return vo;
    }

    /**
     * Withdraws an order for its sending system, and only while it still waits for receipt.
     * Attachments are removed first, then the order row, then its details.
     */
    @Override
    public boolean deleteOrder(EquipmentOrderVO vo) {
        logger.info("进入施工方撤回订单接口>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        if (null == vo.getId()) {
            throw new BusinessException("订单信息不存在");
        }
        EquipmentOrderEntity checkEntity = super.selectById(vo.getId());
        if (null == checkEntity) {
            throw new BusinessException("订单信息不存在");
        }
        //参数中systemId和查询出的systemId不一致，则报错
        if (vo.getSystemId() == null || !vo.getSystemId().equals(checkEntity.getSystemId())) {
            logger.error("参数中systemId:{},查询出systemId:{}", vo.getSystemId(), checkEntity.getSystemId());
            throw new BusinessException("订单来源不匹配");
        }
        if (!OrderReceiveStateEnum.WAIT_RECEIVE.getCode().equals(checkEntity.getReceiveState())) {
            throw new BusinessException("订单已被处理，无法删除！");
        }
        // If the attachment query fails or finds nothing, deletion goes on without touching files.
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(checkEntity.getId(), equipmentOrderBillType, fileSourceType, null);
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            // Attachment ids are joined with commas, e.g. 11 and 12 become "11,12".
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }
        // The && short-circuits, so the details are deleted only when the order delete returns
        // true.
        boolean flag = baseMapper.deleteOrder(vo.getId()) && orderDetailService.deleteOrderDetailByOrderId(vo.getId());
        logger.info("施工方撤回订单成功<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * Closes an order for its sending system. The closed check comes before the systemId check,
     * and every delivery note for the order must be out of the pending state first.
     */
    @Override
    public boolean updateOrderCloseFlag(EquipmentOrderVO vo) {
        logger.info("进入施工方关闭订单接口>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        if (null == vo.getId()) {
            throw new BusinessException("订单信息不存在");
        }
        EquipmentOrderEntity orderEntity = super.selectById(vo.getId());
        if (null == orderEntity) {
            throw new BusinessException("订单信息不存在");
        }
        if (CloseFlagEnum.CLOSE.getCode().equals(orderEntity.getOrderFlag())) {
            throw new BusinessException("订单已被关闭！");
        }
        if (vo.getSystemId() == null || !vo.getSystemId().equals(orderEntity.getSystemId())) {
            logger.error("参数中systemId:{},查询出systemId:{}", vo.getSystemId(), orderEntity.getSystemId());
            throw new BusinessException("订单来源不匹配");
        }

        //验证是否还有未生效的送货单
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("orderId", new Parameter("eq", orderEntity.getId()));
        queryParam.getParams().put("checkStatus", new Parameter("eq", DeliverCheckStateEnum.WAIT_CHECK.getCode()));  //送货单待验收
        queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE
                .getBillStateCode())));
        queryParam.getParams().put("closeFlag", new Parameter("eq", CloseFlagEnum.NORMAL.getCode()));  //送货单正常
        List<EquipmentDeliveryEntity> deliveryEntityList = deliveryService.queryList(queryParam);
        if (CollectionUtils.isNotEmpty(deliveryEntityList)) {
            logger.error("存在未生效的送货单，送货单信息：{}", JSONObject.toJSONString(deliveryEntityList));
            // Lists the pending bill codes. The list is non-empty here, so a trailing comma is
            // always there to strip: codes D1 and D2 give "发货单[D1,D2]未完成验收，不能关闭订单".
            StringBuilder errorBillCode = new StringBuilder("发货单[");
            for (EquipmentDeliveryEntity deliveryEntity : deliveryEntityList) {
                errorBillCode.append(deliveryEntity.getBillCode()).append(",");
            }
            errorBillCode.delete(errorBillCode.length() - 1, errorBillCode.length());
            errorBillCode.append("]未完成验收，不能关闭订单");
            throw new BusinessException(errorBillCode.toString());
        }

        // Only the close flag changes; the receive and deliver states stay as stored.
        orderEntity.setOrderFlag(CloseFlagEnum.CLOSE.getCode()); //关闭标识设为关闭
        boolean flag = super.saveOrUpdate(orderEntity, false);
        logger.info("施工方关闭订单成功>>>>>>>>>>>>>>>>>>>");
        return flag;
    }

    /**
     * 查询订单详情，包含是否接收和接收数量，若已接收，返回发货情况
     */
    @Override
    public EquipmentOrderVO queryOrderDetail(Long id) {
        // The detail lines come through the inherited selectById, since they are read from the
        // mapped VO below.
        EquipmentOrderEntity orderEntity = this.selectById(id);
        if (null == orderEntity) {
            throw new BusinessException("订单信息不存在");
        }
        EquipmentOrderVO vo = BeanMapper.map(orderEntity, EquipmentOrderVO.class);

        // Delivery figures are recomputed only for orders received in full or in part; other
        // orders return their stored detail values.
        if (OrderReceiveStateEnum.FULL_RECEIVE.getCode().equals(vo.getReceiveState()) || OrderReceiveStateEnum.PART_RECEIVE.getCode().equals(vo.getReceiveState())) {
            // Maps detail id to its total delivered quantity. Not shipped is received minus
            // delivered: 10 received and 3 delivered give 7, and a detail with no deliveries gets
            // the helper's default.
            Map<Long, BigDecimal> deliveryMap = deliveryService.sumDeliveredGroupByDetailId(id);
            for (EquipmentOrderDetailVO detailVO : vo.getEquipmentOrderDetailList()) {
                BigDecimal deliverNumsSum = CommonUtils.setBigDecimalDefaultValue(deliveryMap.get(detailVO.getId()));
                detailVO.setDeliverNumsSum(deliverNumsSum);
                detailVO.setNotShippedNumSum(detailVO.getReceiveNumsSum().subtract(deliverNumsSum));
            }

            // Fetches every delivery note of the order, newest first, with no state or close
            // filter, and adds a readable bill state name to each.
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("orderId", new Parameter("eq", id));
            queryParam.getOrderMap().put("createTime", "desc");
            List<EquipmentDeliveryEntity> deliveryEntityList = deliveryService.queryList(queryParam);
            if (CollectionUtils.isNotEmpty(deliveryEntityList)) {
                List<EquipmentDeliveryVO> deliveryVOList = BeanMapper.mapList(deliveryEntityList, EquipmentDeliveryVO.class);
                if (CollectionUtils.isNotEmpty(deliveryVOList)) {
                    for (EquipmentDeliveryVO deliveryVO : deliveryVOList) {
                        deliveryVO.setBillStateName(BillStateEnum.getEnumByStateCode(deliveryVO.getBillState()).getDescription());
                    }
                }
                vo.setEquipmentDeliveryList(deliveryVOList);
            }
        }
        return vo;
    }
}
