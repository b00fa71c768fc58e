/*
 * Implements the purchase-order service on the supplier side: it stores orders pushed in with an
 * optional attachment, lists and details them for the current tenant, records the supplier's
 * receive decision, and handles withdrawal and closing of orders. The three list methods fill in
 * tenant, state and sort defaults on the caller's QueryParam and share queryOrderList to turn
 * entity pages into VO pages. saveOrder persists first and then messages the current tenant's
 * super users over WeChat. saveOrderDelivered recalculates per-line quantities, posts them to the
 * other system through systemDataPushService, and saves the order after that call. Attachments are
 * filed under materialOrderBillType and fileSourceType, so saveOrder's upload and deleteOrder's
 * cleanup find the same files.
 */
package com.lorlalio.business.supbusiness.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.bean.DeliveryEntity;
import com.lorlalio.business.supbusiness.bean.OrderDetailEntity;
import com.lorlalio.business.supbusiness.bean.OrderEntity;
import com.lorlalio.business.supbusiness.enums.CloseFlagEnum;
import com.lorlalio.business.supbusiness.enums.OrderDeliverStateEnum;
import com.lorlalio.business.supbusiness.enums.OrderReceiveStateEnum;
import com.lorlalio.business.supbusiness.mapper.OrderMapper;
import com.lorlalio.business.supbusiness.service.IDeliveryService;
import com.lorlalio.business.supbusiness.service.IOrderDetailService;
import com.lorlalio.business.supbusiness.service.IOrderService;
import com.lorlalio.business.supbusiness.utils.CommonUtils;
import com.lorlalio.business.supbusiness.utils.ProMaterialFileUtils;
import com.lorlalio.business.supbusiness.utils.SendMsgUtils;
import com.lorlalio.business.supbusiness.vo.DeliveryVO;
import com.lorlalio.business.supbusiness.vo.OrderDetailVO;
import com.lorlalio.business.supbusiness.vo.OrderVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.usercenter.api.ICooperateEnterpriseApi;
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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description 采购订单实现类
 */
@Service("orderService")
public class OrderServiceImpl extends BaseServiceImpl<OrderMapper, OrderEntity> implements IOrderService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IDeliveryService deliveryService;

    @Autowired
    private IOrderDetailService orderDetailService;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Prefix for the PC, mobile and WeChat links built in sendWeChatMsg.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    /**
     * Template id passed to SendMsgUtils and written to the log for every WeChat order message.
     */
    @Value("${weixinMsg.orderTmp}")
    private String WEIXIN_ORDER_TMP;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private ICooperateEnterpriseApi cooperateEnterpriseApi;

    /**
     * Bill type under which order attachments are uploaded and later looked up for deletion; it
     * must match in both places or deleteOrder will miss the files.
     */
    private final static String materialOrderBillType = "EJCBT202408000003";

    /**
     * Source type paired with materialOrderBillType for the same upload and lookup.
     */
    private final static String fileSourceType = "materialOrder";

    @Override
    public boolean saveOrder(HttpServletRequest request, MultipartFile file) {
        logger.info("进入订单保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        // The order arrives as a JSON string in the "order" request parameter, not as a request
        // body, because the request may also carry a multipart file.
        String order = request.getParameter("order");
        logger.info("接收到数据：{}", order);
        OrderVO saveOrUpdateVO = JSON.parseObject(order, new TypeReference<OrderVO>() {});
        OrderEntity entity = BeanMapper.map(saveOrUpdateVO, OrderEntity.class);

        if (CollectionUtils.isEmpty(entity.getOrderDetailList())) {
            throw new BusinessException("材料列表不能为空！");
        }
        // An existing row with the same id is only logged; the save below still runs and
        // overwrites it.
        OrderEntity checkEntity = super.selectById(saveOrUpdateVO.getId());
        if (null != checkEntity) {
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(checkEntity));
        }
        // Status fields are forced to normal, uncommitted and waiting-for-receipt whatever the
        // incoming JSON says, so saving an order again resets any earlier receive decision.
        entity.setOrderFlag(CloseFlagEnum.NORMAL.getCode());
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        entity.setReceiveState(OrderReceiveStateEnum.WAIT_RECEIVE.getCode());
        if (null != file) {
            // The entity id is the attachment source id, which is what deleteOrder later passes to
            // queryListBySourceId to find these files.
            List<Long> attrs = ProMaterialFileUtils.upFile(fileSourceType, entity.getId().toString(),
                    materialOrderBillType, file, request, logger,
                    FileUtil.getInstance().getBaseHost());
            entity.setAttachIds(attrs);
        }
        boolean flag = super.saveOrUpdate(entity, false);
        logger.info("保存成功，订单保存结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");

        //发送微信消息
        sendWeChatMsg(entity);
        return flag;
    }

    /**
     * 发送微信消息
     *
     * @param orderEntity
     */
    private void sendWeChatMsg(OrderEntity orderEntity) {
        // Sends the new-order notice to the supplier super users of the order's system id. The API
        // returns a map from tenant id to user ids. Only the entry whose key equals the current
        // tenant and whose user list is not empty gets a message. For example, with {1:[5,6],
        // 2:[7]} and current tenant 1, one message goes to users "5" and "6", and tenant 2 is
        // skipped. A failed response throws. An empty map returns without sending.
        String systemId = orderEntity.getSystemId();
        //根据企业id获取企业下超级管理员
        CommonResponse<Map<Long, List<Long>>> commonResponse = cooperateEnterpriseApi.getCooperateSupplierSuperUserIdByEnterpriseId(systemId);
        logger.info("{}查询供应商数据结果：{}", systemId, JSONObject.toJSONString(commonResponse));
        if (!commonResponse.isSuccess()) {
            throw new BusinessException("查询供方列表失败！");
        }
        Map<Long, List<Long>> map = commonResponse.getData();
        if (map.isEmpty()) {
            logger.info("查询信息为空！");
            return;
        }
        logger.info("------开始发送微信消息----");
        logger.info("发送消息数量：{}；消息模板：{}", map.size(), WEIXIN_ORDER_TMP);
        for (Map.Entry<Long, List<Long>> entry : map.entrySet()) {
            Long tenantId = entry.getKey();
            List<Long> userLongList = entry.getValue();
            // Entries for other tenants are skipped with the same log line as empty user lists, so
            // the log does not tell the two cases apart.
            if (CollectionUtils.isEmpty(userLongList) || !InvocationInfoProxy.getTenantid().equals(tenantId)) {
                logger.info("租户{}下查询用户为空", tenantId);
                continue;
            }
            String subject = "您有一条新的订单信息";
            String content = "订单编号：" + orderEntity.getBillCode() + "，项目名称：" + orderEntity.getProjectName();
            HashMap<String, Object> weixinMap = new HashMap<>();
            //跳转pc端url
            String pcUrl = BASE_HOST + "zjkj-supbusiness-frontend/#/order/card?id=" + orderEntity.getId();
            //跳转移动端url
            String mobileUrl = BASE_HOST + "zjkj-supbusiness-mobile/#/materialOrder/card?id=" + orderEntity.getId() + "&userid={userid}";
            //跳转微信url
            String wechatUrl = BASE_HOST + "zjkj-supbusiness-mobile/#/materialOrder/card?id=" + orderEntity.getId() + "&openid={openid}";
            // These keys are the field names for the WeChat template, so renaming one changes
            // which slot in the template receives the value.
            weixinMap.put("character_string8", orderEntity.getBillCode());
            weixinMap.put("thing3", orderEntity.getProjectName());
            weixinMap.put("thing4", orderEntity.getLinkName());
            weixinMap.put("phone_number5", orderEntity.getLinkTelephone());
            weixinMap.put("thing6", orderEntity.getOrderAddress());
            List<String> userList = userLongList.stream().map(String::valueOf).collect(Collectors.toList());
            new SendMsgUtils().sendWeiXinMsg(userList, subject, content, tenantId.toString(), weixinMap, WEIXIN_ORDER_TMP,
                    mobileUrl, pcUrl, wechatUrl, pushMessageApi);
        }
        logger.info("------发送微信消息结束----");
    }

    @Override
    public IPage<OrderVO> queryOrderWaitList(QueryParam param) {
        // Lists orders waiting for receipt for the current tenant. It changes the caller's
        // QueryParam directly: it adds fuzzy fields, always overwrites tenantId, and sets
        // receiveState, orderFlag and the createTime descending sort only when the caller has not
        // set them.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        // tenantId is overwritten unconditionally, so a caller cannot list another tenant's orders
        // through this method.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (!param.getParams().containsKey("receiveState")) {
            param.getParams().put("receiveState", new Parameter("eq", OrderReceiveStateEnum.WAIT_RECEIVE.getCode()));
        }
        if (!param.getParams().containsKey("orderFlag")) {
            param.getParams().put("orderFlag", new Parameter("eq", CloseFlagEnum.NORMAL.getCode()));
        }
        if (param.getOrderMap().isEmpty()) {
            param.getOrderMap().put("createTime", "desc");
        }
        return queryOrderList(param);
    }

    @Override
    public IPage<OrderVO> queryOrderDeliveredList(QueryParam param) {
        // Lists orders that were received in part or in full and are still waiting for delivery or
        // partly delivered. Each state filter is an "in" list used only when the caller gave none.
        // Tenant, orderFlag and sort follow the same rules as queryOrderWaitList.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        Map<String, Parameter> paramMap = param.getParams();
        if (!paramMap.containsKey("receiveState")) {
            paramMap.put("receiveState", new Parameter("in", Arrays.asList(
                    OrderReceiveStateEnum.PART_RECEIVE.getCode(),
                    OrderReceiveStateEnum.FULL_RECEIVE.getCode()
            )));
        }
        if (!paramMap.containsKey("deliverState")) {
            paramMap.put("deliverState", new Parameter("in", Arrays.asList(
                    OrderDeliverStateEnum.WAIT_DELIVERED.getCode(),
                    OrderDeliverStateEnum.PART_DELIVERED.getCode()
            )));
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
     * Runs the paged entity query and copies current, size and total into a new Page of VOs with
     * mapped records. The raw cast is needed because Page is built untyped before being treated as
     * IPage<OrderVO>.
     */
    private IPage<OrderVO> queryOrderList(QueryParam param) {
        IPage<OrderEntity> page = super.queryPage(param, false);
        IPage<OrderVO> pageData = (IPage) new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OrderVO.class));
        return pageData;
    }

    @Override
    public OrderVO saveOrderDelivered(OrderVO saveOrUpdateVO) {
        // Records the supplier's receive decision. It checks the id and that the receive state
        // maps to a known enum value, then reloads the stored order so that only the reason, state
        // and per-line quantities come from the VO.
        if (saveOrUpdateVO.getId() == null) {
            throw new BusinessException("订单信息不存在");
        }
        if (saveOrUpdateVO.getReceiveState() == null || OrderReceiveStateEnum.getEnumByStateCode(saveOrUpdateVO.getReceiveState()) == null) {
            throw new BusinessException("接收类型不正确");
        }
        OrderEntity entity = super.selectById(saveOrUpdateVO.getId());
        if (null == entity) {
            throw new BusinessException("订单信息不存在");
        }
        entity.setReceiveReason(saveOrUpdateVO.getReceiveReason());
        entity.setReceiveState(saveOrUpdateVO.getReceiveState());
        // A line list is required for every state except refusal, because partial receipt reads
        // its quantities from these lines.
        if (!OrderReceiveStateEnum.REFUSE_RECEIVE.getCode().equals(saveOrUpdateVO.getReceiveState()) && CollectionUtils.isEmpty(saveOrUpdateVO.getOrderDetailList())) {
            throw new BusinessException("清单列表不能为空！");
        }
        // Maps each detail id to the quantity the supplier entered for it; only PART_RECEIVE reads
        // from this map.
        Map<Long, BigDecimal> voReceiveMap = new HashMap<>();
        // 拒收时清单可为空
        if (CollectionUtils.isNotEmpty(saveOrUpdateVO.getOrderDetailList())) {
            for (OrderDetailVO detailVO : saveOrUpdateVO.getOrderDetailList()) {
                voReceiveMap.put(detailVO.getId(), detailVO.getReceiveNumsSum());
            }
        }
        if (CollectionUtils.isNotEmpty(entity.getOrderDetailList())) {
            for (OrderDetailEntity detail : entity.getOrderDetailList()) {
                // Per-line quantities follow the new state. FULL copies the ordered quantity:
                // ordered 10 gives received 10. PART takes the submitted value: id 11 sent as 5
                // gives 5. REFUSE gives zero. In every case not-shipped starts equal to received
                // and delivered is reset to zero.
                if (OrderReceiveStateEnum.FULL_RECEIVE.getCode().equals(entity.getReceiveState())) {
                    detail.setReceiveNumsSum(detail.getOrderNumSum());
                } else if (OrderReceiveStateEnum.PART_RECEIVE.getCode().equals(entity.getReceiveState())) {
                    detail.setReceiveNumsSum(CommonUtils.setBigDecimalDefaultValue(voReceiveMap.get(detail.getId())));
                } else if (OrderReceiveStateEnum.REFUSE_RECEIVE.getCode().equals(entity.getReceiveState())) {
                    detail.setReceiveNumsSum(BigDecimal.ZERO);
                }
                detail.setNotShippedNumSum(detail.getReceiveNumsSum());
                detail.setDeliverNumsSum(BigDecimal.ZERO);
            }
            // Delivery state is reset to waiting only when the order has lines, matching the
            // zeroed delivered quantities.
            entity.setDeliverState(OrderDeliverStateEnum.WAIT_DELIVERED.getCode());
        }

        //开始通知施工方订单信息
        logger.info("开始通知施工方订单信息>>>>>>>>>>>>>>>>>>>");
        // The payload sent to the other system and returned to the caller holds only the id, the
        // receive state and each line's id, order id and received quantity.
        OrderVO vo = new OrderVO();
        vo.setId(entity.getId());
        vo.setReceiveState(entity.getReceiveState());
        List<OrderDetailVO> detailList = new ArrayList<>();
        for (OrderDetailEntity detail : entity.getOrderDetailList()) {
            OrderDetailVO detailVO = new OrderDetailVO();
            detailVO.setId(detail.getId());
            detailVO.setOrderId(detail.getOrderId());
            detailVO.setReceiveNumsSum(detail.getReceiveNumsSum());
            detailList.add(detailVO);
        }
        vo.setOrderDetailList(detailList);
        //发送地址
        String url = "/zjkj-wzxt-web/openapi/order/updateReceived";
        //发送参数
        String postData = JSONObject.toJSONString(vo);
        String systemId = entity.getSystemId();
        logger.info("发送参数===url:{},postData:[{}],systemId:{}", url, postData, systemId);
        // The push goes to the order's systemId; the local save below runs only after this call
        // and its response check have run.
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataWithThirdSystem(url, RequestMethod.POST, postData, systemId);
        CommonUtils.checkCommonResponse(commonResponse, logger);
        logger.info("通知施工方订单信息结束<<<<<<<<<<<<<<<<<<<<<<");

        super.saveOrUpdate(entity, false);
        return vo;
    }

    @Override
    public boolean deleteOrder(OrderVO vo) {
        logger.info("进入施工方撤回订单接口>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        if (null == vo.getId()) {
            throw new BusinessException("订单信息不存在");
        }
        OrderEntity checkEntity = super.selectById(vo.getId());
        if (null == checkEntity) {
            throw new BusinessException("订单信息不存在");
        }
        if (!OrderReceiveStateEnum.WAIT_RECEIVE.getCode().equals(checkEntity.getReceiveState())) {
            throw new BusinessException("订单已被处理，无法删除！");
        }
        //删除附件信息
        CommonResponse<List<AttachmentVO>> fileResp =  attachmentApi.queryListBySourceId(checkEntity.getId(), materialOrderBillType,fileSourceType,null);
        // Files are deleted only when the lookup succeeds and returns items; the ids are joined
        // with commas, so ids 3 and 4 become "3,4".
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())){
            logger.info("删除文件信息：{}",JSONObject.toJSONString(fileResp.getData()));
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf)
                    .collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }
        // Because of &&, the detail rows are deleted only when deleteOrder on the order row
        // returns true.
        boolean flag = baseMapper.deleteOrder(vo.getId()) && orderDetailService.deleteOrderDetailByOrderId(vo.getId());
        logger.info("施工方撤回订单成功<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    @Override
    public boolean updateOrderCloseFlag(OrderVO vo) {
        logger.info("进入施工方关闭订单接口>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        if (null == vo.getId()) {
            throw new BusinessException("订单信息不存在");
        }
        OrderEntity orderEntity = super.selectById(vo.getId());
        if (null == orderEntity) {
            throw new BusinessException("订单信息不存在");
        }
        if (CloseFlagEnum.CLOSE.getCode().equals(orderEntity.getOrderFlag())) {
            throw new BusinessException("订单已被关闭！");
        }
        LambdaUpdateWrapper<DeliveryEntity> updateWrapper = Wrappers.lambdaUpdate();
        updateWrapper.eq(DeliveryEntity::getOrderId, orderEntity.getId());
        updateWrapper.in(DeliveryEntity::getBillState, Arrays.asList(BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        // Matching only open deliveries keeps the update from touching rows that are already
        // closed.
        updateWrapper.eq(DeliveryEntity::getCloseFlag, CloseFlagEnum.NORMAL.getCode());
        updateWrapper.set(DeliveryEntity::getCloseFlag, CloseFlagEnum.CLOSE.getCode());
        deliveryService.update(updateWrapper);

        orderEntity.setOrderFlag(CloseFlagEnum.CLOSE.getCode());
        boolean flag = super.saveOrUpdate(orderEntity, false);
        logger.info("施工方关闭订单成功>>>>>>>>>>>>>>>>>>>");
        return flag;
    }

    @Override
    public OrderVO queryOrderDetail(Long id) {
        OrderEntity orderEntity = super.selectById(id);
        OrderVO vo = BeanMapper.map(orderEntity, OrderVO.class);
        if (OrderReceiveStateEnum.FULL_RECEIVE.getCode().equals(vo.getReceiveState())
                || OrderReceiveStateEnum.PART_RECEIVE.getCode().equals(vo.getReceiveState())) {

            //计算发货数量
            Map<Long, BigDecimal> deliveryMap = deliveryService.sumDeliveredGroupByDetailId(id);
            for (OrderDetailVO detailVO : vo.getOrderDetailList()) {
                BigDecimal deliverNumsSum = CommonUtils.setBigDecimalDefaultValue(deliveryMap.get(detailVO.getId()));
                detailVO.setDeliverNumsSum(deliverNumsSum);
                // Not-shipped is computed again from live delivery data instead of the stored
                // value: received 10 with 4 delivered gives 6.
                detailVO.setNotShippedNumSum(detailVO.getReceiveNumsSum().subtract(deliverNumsSum));
            }

            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("orderId", new Parameter("eq", id));
            queryParam.getOrderMap().put("createTime", "desc");
            List<DeliveryEntity> deliveryEntityList = deliveryService.queryList(queryParam);
            if (CollectionUtils.isNotEmpty(deliveryEntityList)) {
                List<DeliveryVO> deliveryVOList = BeanMapper.mapList(deliveryEntityList, DeliveryVO.class);
                if (CollectionUtils.isNotEmpty(deliveryVOList)) {
                    for (DeliveryVO deliveryVO : deliveryVOList) {
                        // 添加单据状态显示
                        deliveryVO.setBillStateName(BillStateEnum.getEnumByStateCode(deliveryVO.getBillState()).getDescription());
                    }
                }
                vo.setDeliveryList(deliveryVOList);
            }
        }

        return vo;
    }

    @Override
    public IPage<OrderVO> queryAllList(QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("receiveState", new Parameter("in", Arrays.asList(
                OrderReceiveStateEnum.WAIT_RECEIVE.getCode(),
                OrderReceiveStateEnum.PART_RECEIVE.getCode(),
                OrderReceiveStateEnum.FULL_RECEIVE.getCode()
        )));
        if (!param.getParams().containsKey("orderFlag")) {
            param.getParams().put("orderFlag", new Parameter("eq", CloseFlagEnum.NORMAL.getCode()));
        }
        if (param.getOrderMap().isEmpty()) {
            param.getOrderMap().put("createTime", "desc");
        }
        return queryOrderList(param);
    }
}
