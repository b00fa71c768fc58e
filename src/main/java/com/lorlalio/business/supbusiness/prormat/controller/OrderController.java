/*
 * Serves order bills received from an upstream system, along with supplier-side actions on them.
 * Endpoints cover sync and delete callbacks, a share-link detail view, detail and paged list reads
 * scoped to the user's projects, and a paged picker of order details with undelivered quantity.
 * Others handle receive, deny and partial-receive state changes, close-state changes, and a check
 * before a delivery is created. Sync lets IOrderService store the bill, then parses the same
 * transData parameter again to register the bill's project for the supplier. Receive actions
 * preset state codes on the VO and leave the rest to updateBillConfirmState, where a blank return
 * means success.
 */
package com.lorlalio.business.supbusiness.prormat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.supbusiness.prormat.bean.DeliveryEntity;
import com.lorlalio.business.supbusiness.prormat.bean.OrderDetailEntity;
import com.lorlalio.business.supbusiness.prormat.bean.OrderEntity;
import com.lorlalio.business.supbusiness.prormat.common.RmatCommonConstant;
import com.lorlalio.business.supbusiness.prormat.service.IDeliveryService;
import com.lorlalio.business.supbusiness.prormat.service.IOrderDetailService;
import com.lorlalio.business.supbusiness.prormat.service.IOrderService;
import com.lorlalio.business.supbusiness.prormat.vo.OrderDetailVO;
import com.lorlalio.business.supbusiness.prormat.vo.OrderVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.usercenter.api.ISupplierUserProjectApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("prormat/order")
public class OrderController implements Serializable {

    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;
    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IOrderService service;

    @Autowired
    private IOrderDetailService detailService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IDeliveryService deliveryService;

    @Autowired
    private ISupplierUserProjectApi supplierUserProjectApi;

    /**
     * 订单同步
     */
    @PostMapping("billSync")
    @ResponseBody
    public CommonResponse<String> billSync(HttpServletRequest request) {
        // The project is registered only after the service reports success with a blank message.
        String msg = service.saveSyncBill(request);
        if(StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        String transData = request.getParameter("transData");
        // transData is parsed a second time here only to read the project fields and the source
        // system id.
        OrderEntity entity = JSONObject.parseObject(transData,OrderEntity.class);
        // sourceSystemId goes through Long.valueOf, so a non-numeric value throws at this point,
        // after the service has already stored the bill.
        supplierUserProjectApi.saveSupplierProject(entity.getProjectId(),entity.getProjectCode(),entity.getProjectName(), Long.valueOf(entity.getSourceSystemId()));
        return CommonResponse.success("单据同步成功！");
    }

    /**
     * 订单删同步
     */
    @PostMapping ("billDel")
    @ResponseBody
    public CommonResponse<String> billDel(@RequestBody OrderVO vo) {
        // The bill is found by its upstream source_id column, not by primary key.
        OrderEntity entity = EntityUtil.selectOne("source_id",vo.getSourceId(), OrderEntity.class);
        if(entity == null) {
            return CommonResponse.error("操作失败，未查到该单据！");
        }

        // Deletion goes ahead only when the request's source system id equals the stored one; a
        // request naming a bill from another system is refused.
        if(!entity.getSourceSystemId().equals(vo.getSourceSystemId())) {
            return CommonResponse.error("操作失败，单据来源系统信息不匹配！");
        }

        String msg = service.billDel(entity);
        if(StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        // The same text is sent as both the message and the data payload.
        return CommonResponse.success("操作成功！","操作成功！");
    }

    /**
     * 支持共享链接形式的详情
     * @param sourceId sourceId
     * @param timeout 超时
     * @param weakFlag 弱登标识
     * @param supplierTenant 供应商租户哈希
     * @param secret 秘钥
     * @return
     */
    @GetMapping ("detailBySourceId")
    @ResponseBody
    public CommonResponse<OrderVO> detailBySourceId(@RequestParam("id") String sourceId,
                                                     @RequestParam("tl") String timeout,
                                                     @RequestParam String weakFlag,
                                                     @RequestParam String supplierTenant,
                                                     @RequestParam String secret){
        // The id parameter is looked up as the primary key through selectById.
        OrderEntity entity = service.selectById(sourceId);
        if(null == entity){
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }

        // The link check runs only after the bill is found, because it needs the bill's supplier
        // id. Any non-blank message from the helper is returned as the error. This path applies no
        // project permission check.
        String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout,sourceId,entity.getSupplierId().toString(),weakFlag,secret,supplierTenant);
        if(StringUtils.isNotBlank(checkMsg)){
            return CommonResponse.error(checkMsg);
        }

        return CommonResponse.success("查询成功！",BeanMapper.map(entity, OrderVO.class));
    }

    /**
     * 订单详情
     * @param id id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OrderVO> queryDetail(Long id) {
        // Same access rule as the delivery detail: a missing bill gives an error response, a
        // failed project lookup throws, and a bill outside the caller's projects is refused.
        OrderEntity entity =  service.selectById(id);
        if (null == entity) {
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        CommonResponse<List<Long>> resp = supplierUserProjectApi.getProjectIdsByUserId(InvocationInfoProxy.getUserid());
        if (!resp.isSuccess()) {
            throw new BusinessException(resp.getMsg());
        }
        List<Long> projectIds = resp.getData();
        if (CollectionUtils.isEmpty(projectIds) || !projectIds.contains(entity.getProjectId())) {
            return CommonResponse.error("未查询到项目权限！");
        }
        OrderVO vo = BeanMapper.map(entity, OrderVO.class);
        return CommonResponse.success("查询详情数据成功！",vo);
    }

    /**
     * 订单列表
     * @param param 查询参数
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OrderVO>> queryList(@RequestBody QueryParam param) {
        // Same filtering as the delivery list, with linkName also matched fuzzily.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectName");
        fuzzyFields.add("contractName");
        fuzzyFields.add("linkName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("firstPartyName");

        // Map.put overwrites any client-sent tenantId or projectId, keeping results within the
        // current tenant and the user's projects.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //用户、项目权限过滤
        CommonResponse<List<Long>> resp = supplierUserProjectApi.getProjectIdsByUserId(InvocationInfoProxy.getUserid());
        if(!resp.isSuccess()) {
            throw new BusinessException(resp.getMsg());
        }
        List<Long> projectIds = resp.getData();
        // No projects gives a success response with an empty page.
        if(CollectionUtils.isEmpty(projectIds)) {
            return CommonResponse.success("未查询到项目权限！",new Page());
        }
        param.getParams().put("projectId",new Parameter("in",projectIds));

        IPage<OrderEntity> page =  service.queryPage(param, false);
        // The VO page takes current, size and total from the entity page; only the records are
        // replaced with mapped VOs.
        IPage<OrderVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());

        List<OrderVO> mapList = BeanMapper.mapList(page.getRecords(), OrderVO.class);
        pageData.setRecords(mapList);
        return CommonResponse.success("查询列表数据成功！",pageData);
    }

    /**
     * Returns the response's data, throwing with errMsg or a default text only when isMustSuc is
     * set and the call failed.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc,String errMsg){
        if(isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 获取订单明细参照数据
     * @return
     */
    @RequestMapping(value = "/refOrderDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OrderDetailVO>> refOrderDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // The page size is fixed at -1 and the request's pageSize is never read; only pageNumber
        // reaches the query as the page index.
        QueryParam param = new QueryParam();
        param.setPageSize(-1);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getFuzzyFields().add("materialName");
        param.getFuzzyFields().add("materialTypeName");
        param.getFuzzyFields().add("materialCode");

        // condition is a JSON object. When present it must hold orderId, else an error is
        // returned. The value is read through its string form, so {"orderId":"42"} and
        // {"orderId":42} both filter on order 42. Without a condition, no order filter is added.
        if(StringUtils.isNotEmpty(condition)){
            Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
            if(null == conditionMap.get("orderId")) {
                return CommonResponse.error("当前传入订单id为空！");
            }

            Long orderId = Long.valueOf(conditionMap.get("orderId").toString());
            param.getParams().put("orderId", new Parameter("eq", orderId));
        }

        //只取未发货数量大于零的明细
        param.getParams().put("notDeliveredNumsSum", new Parameter("gt", BigDecimal.ZERO));

        // Newest details come first.
        param.getOrderMap().put("createTime", "desc");

        IPage<OrderDetailEntity> page =  detailService.queryPage(param, false);
        IPage<OrderDetailVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());

        List<OrderDetailVO> orderDetailVOS = BeanMapper.mapList(page.getRecords(), OrderDetailVO.class);
        // The rent calculation type code is turned into a display name through
        // RmatCommonConstant.CONTRACT_RENT_CALCULATION_TYPE.
        orderDetailVOS.stream().forEach(e -> e.setRentCalculationTypeName(RmatCommonConstant.CONTRACT_RENT_CALCULATION_TYPE.get(e.getRentCalculationType())));

        pageData.setRecords(orderDetailVOS);
        return CommonResponse.success("查询参照数据成功！",pageData);
    }

    /**
     * 订单 单据列表全部接收不予接收部分接收 点击后列表弹窗点击全部接收保存明细接口
     * @param saveOrUpdateVO 参数对象
     * @return
     */
    @PostMapping ("/saveOrderDetail")
    @ResponseBody
    public CommonResponse<String> saveOrderDetail(@RequestBody OrderVO saveOrUpdateVO) {
        OrderEntity entity = BeanMapper.map(saveOrUpdateVO, OrderEntity.class);
        // The stored order is reloaded, and only the denial reason and detail list are copied from
        // the request; other header fields the client sends are not saved.
        OrderEntity orderEntity = service.selectById(entity.getId());
        if(null == orderEntity){
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        orderEntity.setDenialReason(entity.getDenialReason());
        orderEntity.setOrderDetailList(entity.getOrderDetailList());
        service.saveOrUpdate(orderEntity, false);
        return CommonResponse.success("全部接收成功！");
    }

    /**
     * 全部接收单据状态修改 订单 单据列表
     * @param saveOrUpdateVO 参数对象
     * @return
     */
    @PostMapping ("/allReceiveChangeState")
    @ResponseBody
    public CommonResponse<String> allReceiveChangeState(@RequestBody OrderVO saveOrUpdateVO) {

        // Receiving everything clears any denial reason and sets receive state "1" and deliver
        // state "1" before the service applies the change.
        saveOrUpdateVO.setDenialReason(null);
        saveOrUpdateVO.setReceiveState("1");
        saveOrUpdateVO.setDeliverState("1");
        String msg = service.updateBillConfirmState(saveOrUpdateVO);
        if(StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("全部接收成功！");
    }

    /**
     * 不予接收单据状态修改 订单 单据列表
     * @param saveOrUpdateVO 参数对象
     * @return
     */
    @PostMapping ("/notReceiveChangeState")
    @ResponseBody
    public CommonResponse<String> notReceiveChangeState(@RequestBody OrderVO saveOrUpdateVO) {

        // Denial requires a non-blank reason. Only receive state "3" is set, and deliver state
        // stays as the client sent it.
        if(StringUtils.isBlank(saveOrUpdateVO.getDenialReason())) {
            return CommonResponse.error("原因不能为空！");
        }

        saveOrUpdateVO.setReceiveState("3");
        String msg = service.updateBillConfirmState(saveOrUpdateVO);
        if(StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("不予接收成功！");
    }

    /**
     * 订单 单据列表部分接收
     * @param saveOrUpdateVO 参数对象
     * @return
     */
    @PostMapping ("/partReceiveChangeState")
    @ResponseBody
    public CommonResponse<String> partReceiveChangeState(@RequestBody OrderVO saveOrUpdateVO) {

        // Partial receive sets receive state "2" and deliver state "1". Unlike the
        // receive-everything action, it keeps any denial reason the client sent.
        saveOrUpdateVO.setReceiveState("2");
        saveOrUpdateVO.setDeliverState("1");
        String msg = service.updateBillConfirmState(saveOrUpdateVO);
        if(StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("部分接收成功！");
    }

    /**
     * 订单状态关闭/打开列表修改
     * @param request 参数
     * @return
     */
    @PostMapping("changeCloseState")
    @ResponseBody
    public CommonResponse<String> changeCloseState(HttpServletRequest request) {
        // A non-blank message from the service's ChangeCloseState is returned as the error; a
        // blank one means success.
        String msg = service.ChangeCloseState(request);
        if(StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("单据状态修改成功！");
    }

    /**
     * 订单详情跳转发货单之前校验
     * @param orderId orderId
     * @return
     */
    @GetMapping("deliveryValidate")
    @ResponseBody
    public CommonResponse<String> deliveryValidate(@RequestParam("orderId") Long orderId) {
        // Checks run in this order: the order exists, is not closed (disable state "1"), and is
        // not fully delivered (deliver state "2"). The first failing check decides the error.
        OrderEntity orderEntity = service.selectById(orderId);
        if(null == orderEntity){
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        if(null != orderEntity.getDisableState() && "1".equals(orderEntity.getDisableState())){
            return CommonResponse.error("订单已关闭，不允许送货！");
        }

        if(null != orderEntity.getDeliverState() && "2".equals(orderEntity.getDeliverState())){
            return CommonResponse.error("订单已全部发货，请刷新页面后重试！");
        }

        // A null delivery id is passed, so every open delivery of this order counts. The delivery
        // controller's saveOrUpdate instead passes the bill's own id.
        List<DeliveryEntity> deliveryEntities = deliveryService.selectDeliveryByOrderId(null,orderId);
        if(CollectionUtils.isNotEmpty(deliveryEntities)){
            return CommonResponse.error("一个订单只能存在一个自由态或审批中的单据！");
        }

        return CommonResponse.success("跳转送货单成功！");
    }
}
