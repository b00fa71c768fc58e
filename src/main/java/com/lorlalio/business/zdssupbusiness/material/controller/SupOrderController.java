/*
 * Serves the supplier-side order endpoints under /supOrder. An upstream system posts an order as
 * JSON in the "transData" form parameter. syncOrder either stores it as a new order and notifies
 * the supplier manager, or merges only acceptance and delivery figures into the order already
 * stored under the same source id. Other endpoints delete, confirm, freeze, view, list, export and
 * pick orders, and proxy a contract-and-order query to the project host. Listing and export share
 * putLinkerParams, which fetches the caller's linker records from a remote service through
 * PushUtil. Every tenant and user value is read from InvocationInfoProxy for the current request.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.common.utils.PushUtil;
import com.lorlalio.business.zdssupbusiness.material.bean.SupOrderDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.SupOrderEntity;
import com.lorlalio.business.zdssupbusiness.material.enums.OrderDeliveryStatusEnums;
import com.lorlalio.business.zdssupbusiness.material.enums.SupplierSignStatusEnum;
import com.lorlalio.business.zdssupbusiness.material.service.ISupDeliveryService;
import com.lorlalio.business.zdssupbusiness.material.service.ISupOrderService;
import com.lorlalio.business.zdssupbusiness.material.vo.SupOrderDetailVO;
import com.lorlalio.business.zdssupbusiness.material.vo.SupOrderVO;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.vo.MatLinkerVO;
import com.lorlalio.business.zdssupbusiness.sup.utils.AccessTokenUtils;
import com.lorlalio.business.zdssupbusiness.sup.utils.SupWxMsgUtil;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 接收订单
 */
@RestController
@RequestMapping("/supOrder")
public class SupOrderController {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISupOrderService service;

    @Autowired
    private ISupDeliveryService deliveryService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IPushMessageApi pushMessageApi;
    @Autowired
    private SupWxMsgUtil supWxMsgUtil;

    /**
     * appId, secret and projectHost are used only by refContractAndOrder, which uses them to
     * obtain an access token and build the remote URL.
     */
    @Value("${appid}")
    private String appId;

    @Value("${secret}")
    private String secret;

    @Value("${projectHost}")
    private String projectHost;

    private final String QUERY_LINKER_DETAIL_BILL_SERVER_URL = "ejc-zdssupplier-web/openapi/matLinker/queryDetailBill";

    /**
     * Relative path passed to pushUtil.exchangeDataWithUniversal by getLinkerListInfo; the host
     * part is resolved inside PushUtil.
     */
    private final String QUERY_ENTRUST_LIST_SERVER_URL = "/ejc-zdssupplier-web/openapi/api/matLinkerApi/getEntrustUserIdAndTenant";

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Value("${projectHost}")
    private String pushHost;

    @Value("${appid}")
    private String pushAppId;

    @Value("${secret}")
    private String pushSecret;

    /**
     * PushUtil carries the remote call behind the linker lookup used by the list and export
     * endpoints.
     */
    @Autowired
    private PushUtil pushUtil;

    /**
     * 订单同步接口
     */
    @PostMapping("/syncOrder")
    public CommonResponse<SupOrderVO> syncOrder(HttpServletRequest request){
        // Stays true only on the insert path, so the notification goes out the first time an order
        // arrives and later syncs of the same order stay silent.
        boolean sendMsg = true;
        SupOrderEntity saveEntity;
        // The order arrives as a form parameter, not as the request body, so a JSON body would be
        // read as blank and rejected.
        String orderJson = request.getParameter("transData");
        logger.info("接收到同步订单信息：{}",orderJson);
        if(StringUtils.isBlank(orderJson)){
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        // The payload must carry id: its string form becomes sourceId, the key that tells a first
        // sync from a repeat.
        SupOrderVO orderVO = JSONObject.parseObject(orderJson, SupOrderVO.class);
        orderVO.setSourceId(orderVO.getId().toString());
        SupOrderEntity dbEntity = service.getBySourceId(orderVO.getSourceId());
        if(null != dbEntity){
            //已存在的订单只更新验收及发货数据
            sendMsg = false;
            // On repeat syncs the stored entity is kept, so header fields other than the four
            // acceptance amounts below are not taken from the payload.
            saveEntity = dbEntity;
            logger.info("订单更新：id-{}, 更新前: 手动验收金额：{},手动验收金额(含税)：{}；更新后：手动验收金额：{},手动验收金额(含税):{}",
                    saveEntity.getId(), saveEntity.getHandAcceptMny(), saveEntity.getHandAcceptTaxMny(), orderVO.getHandAcceptMny(), orderVO.getHandAcceptTaxMny());
            saveEntity.setHandAcceptTaxMny(orderVO.getHandAcceptTaxMny());
            saveEntity.setHandAcceptMny(orderVO.getHandAcceptMny());
            saveEntity.setTotalAcceptMny(orderVO.getTotalAcceptMny());
            saveEntity.setTotalAcceptTaxMny(orderVO.getTotalAcceptTaxMny());

            // Keys are upstream detail ids as strings, matching the sourceId that the insert path
            // stores on each detail; Collectors.toMap throws IllegalStateException if the payload
            // repeats a detail id.
            Map<String, SupOrderDetailVO> detailVOMap = orderVO.getDetailList().stream().collect(Collectors.toMap(item -> item.getId().toString(), item -> item));
            // partDeliveryDetail gathers details whose ordered quantity differs from the delivered
            // quantity; deliveredDetail gathers details with a nonzero delivered quantity.
            Set<SupOrderDetailEntity> partDeliveryDetail = new HashSet<>();
            Set<SupOrderDetailEntity> deliveredDetail = new HashSet<>();
            //更新订单明细
            saveEntity.getDetailList().stream().filter(item -> detailVOMap.containsKey(item.getSourceId())).forEach(detail -> {
                logger.info("订单明细更新：id-{}, 更新前: 手动验收量：{}, 发货单验收量：{}, 已发货量：{}；更新后：手动验收量：{}, 发货单验收量：{}, 已发货量：{}",
                        detail.getId(), detail.getHandAcceptNum(), detail.getAcceptedNum(), detail.getDeliveredNum(),
                        detailVOMap.get(detail.getSourceId()).getHandAcceptNum(), detailVOMap.get(detail.getSourceId()).getAcceptedNum(), detailVOMap.get(detail.getSourceId()).getDeliveredNum());
                detail.setHandAcceptNum(detailVOMap.get(detail.getSourceId()).getHandAcceptNum());
                detail.setDeliveredNum(detailVOMap.get(detail.getSourceId()).getDeliveredNum());
                detail.setAcceptedNum(detailVOMap.get(detail.getSourceId()).getAcceptedNum());
                // compareTo rather than equals, so 10 and 10.00 count as equal quantities.
                if(detail.getDetailNum().compareTo(detail.getDeliveredNum())!=0){
                    partDeliveryDetail.add(detail);
                }
                if(BigDecimal.ZERO.compareTo(detail.getDeliveredNum())!=0){
                    deliveredDetail.add(detail);
                }
            });
            // The status is left alone while the order is 发货中 (see addDeliveryCheck). Otherwise,
            // with ordered 10 and 5 and delivered 10 and 0, one detail is delivered and one is
            // partial, giving 部分发货. Delivered 0 and 0 gives 待发货, and delivered 10 and 5 gives
            // 全部发货.
            if(!OrderDeliveryStatusEnums.发货中.getCode().equals(saveEntity.getDeliveryStatus())){
                saveEntity.setDeliveryStatus(deliveredDetail.isEmpty()? OrderDeliveryStatusEnums.待发货.getCode()
                        : partDeliveryDetail.size()>0? OrderDeliveryStatusEnums.部分发货.getCode():OrderDeliveryStatusEnums.全部发货.getCode());
            }
        }else{
            //新增单据
            //源单数据转目标单据
            saveEntity = BeanMapper.map(orderVO, SupOrderEntity.class);
            //清洗无效的基础字段
            logger.info("订单-sourceId: {}走新增逻辑",saveEntity.getSourceId());
            // The header drops the sender's audit fields and is assigned to the caller's tenant
            // before saving.
            clearInvalidData(saveEntity);
            saveEntity.getDetailList().stream().forEach(detail->{
                // The upstream detail id is kept as sourceId so the next sync can match this
                // detail in the update branch.
                detail.setSourceId(detail.getId().toString());
                clearInvalidData(detail);
            });
        }

        //保存单据
        service.saveOrUpdate(saveEntity, false);
        //进行消息发送
        if(sendMsg && null != saveEntity.getSupplierManagerSupId()){
            //发送消息
            PushMsgParameter parameter = new PushMsgParameter();
            // The notice names the supplier, project, bill code and contract; the subject adds the
            // bill code and the current time.
            StringBuilder content = new StringBuilder();
            content.append("【").append(saveEntity.getSupplierName()).append("】").append("，【").append(saveEntity.getProjectName()).append("】");
            content.append("已向您发送订单，【").append(saveEntity.getBillCode()).append("】，【").append(saveEntity.getContractName()).append("】，请尽快接收。");
            parameter.setContent(content.toString());
            parameter.setSubject("【订单接收】，【" + saveEntity.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】，请尽快接收订单");
            // The only receiver is the supplier manager's id, which the surrounding check requires
            // to be non-null.
            parameter.setReceivers(new String[]{saveEntity.getSupplierManagerSupId().toString()});
            // The system and email message goes out first; its failure is only logged, so the
            // WeChat attempt and the successful response still follow.
            this.sendMsg(parameter, saveEntity.getId(), "接收订单 向乙方联系人发送消息");
            if(StringUtils.isNotBlank(saveEntity.getSupplierLinkPhone())){
                logger.info("向乙方联系人id-{} phone-{}发送微信小程序消息", saveEntity.getSupplierManagerSupId(), saveEntity.getSupplierLinkPhone());
                // The mini-program message is tried only when a contact phone exists; a blank
                // return is treated as success and any text as the failure reason, and neither
                // outcome changes the response.
                String msg = supWxMsgUtil.sendExMsg(null, saveEntity.getSupplierLinkPhone(), parameter.getSubject(), parameter.getContent(), saveEntity.getTenantId().toString());
                if(StringUtils.isNotBlank(msg)){
                    logger.info("向乙方联系人id-{} phone-{}发送微信小程序消息失敗，msg-{}！", saveEntity.getSupplierManagerSupId(), saveEntity.getSupplierLinkPhone(), msg);
                }else{
                    logger.info("向乙方联系人id-{} phone-{}发送微信小程序消息成功！", saveEntity.getSupplierManagerSupId(), saveEntity.getSupplierLinkPhone());
                }
            }
        }
        // The response carries the saved entity mapped back to a VO, including ids set by
        // saveOrUpdate on insert.
        return CommonResponse.success("同步成功!", BeanMapper.map(saveEntity, SupOrderVO.class));
    }

    /**
     * Fills the fields every notice shares: save flag, the current invocation's tenant, type "提醒",
     * and the channels sys and email. A failed push is logged with the full response, not thrown,
     * so callers carry on.
     */
    public void sendMsg(PushMsgParameter parameter, Long allotOrderId, String oprMsg) {
        parameter.setSaveFlag(true);
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        parameter.setMsgType("提醒");
        parameter.setChannel(new String[]{"sys","email"});
        CommonResponse<String> sendResp = pushMessageApi.pushMessage(parameter);
        if(!sendResp.isSuccess()){
            logger.error("接收到订单id-{},{}发送消息失败，{}", allotOrderId, oprMsg, JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        }else{
            logger.info("接收订到单id-{},{}发送消息成功！", allotOrderId, oprMsg);
        }
    }


    /**
     * 删除单据接口
     * @param delVO
     */
    @PostMapping("/billDel")
    public CommonResponse<String> billDel(@RequestBody SupOrderVO delVO){
        // The order is found by sourceId, and the caller's sourceSystemId must equal the stored
        // one before the service is asked to delete.
        SupOrderEntity dbEntity = service.getBySourceId(delVO.getSourceId());
        if(null == dbEntity){
            return CommonResponse.error("操作失败，未找到对应单据！");
        }
        if(!dbEntity.getSourceSystemId().equals(delVO.getSourceSystemId())){
            return CommonResponse.error("操作失败，单据来源系统信息不匹配！");
        }
        // The service returns a blank string on success and otherwise the reason, which becomes
        // the error message.
        String msg = service.billDel(dbEntity);
        if(StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("操作成功！");
    }

    /**
     * 增加发货单校验，订单下已存在发货单是暂存状态则不可增加
     * @param orderId
     */
    @GetMapping("/addDeliveryCheck")
    public CommonResponse<String> addDeliveryCheck(@RequestParam Long orderId){
        // Refuses while the order is 发货中, the state this check treats as having a staged delivery.
        // On success the data is the logged-in user's mobile number.
        SupOrderEntity order = service.selectById(orderId);
        if(OrderDeliveryStatusEnums.发货中.getCode().equals(order.getDeliveryStatus())){
            return CommonResponse.error("当前订单下已存在暂存的发货单！");
        }
        return CommonResponse.success("验证通过，订单可发货！", sessionManager.getUserContext().getUserMobile());
    }

    @PostMapping("/billConfirm")
    public CommonResponse<String> billConfirm(@RequestBody Long id){
        // The request body is the bare order id; as with billDel, a non-blank return is the
        // failure reason.
        String msg = service.updateBillConfirmState(id);
        if(StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("操作成功！");
    }

    /**
     * Nulls the sender's timestamps and creator and updater codes so they are not stored, and
     * forces the tenant to the caller's tenant whatever the payload said.
     */
    private void clearInvalidData(BaseEntity entity) {
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
        entity.setCreateUserCode(null);
    }

    @RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
    public CommonResponse<SupOrderVO> queryDetail(Long id){
        // The detail view adds every delivery that deliveryService reports as valid for this
        // order.
        SupOrderEntity entity = service.selectById(id);
        SupOrderVO vo = BeanMapper.map(entity, SupOrderVO.class);
        vo.setDeliveriedList(deliveryService.getAllValidByOrderId(vo.getId()));
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 同步单据冻结状态
     */
    @PostMapping("/syncUpdateFreezeStatus")
    public CommonResponse<SupOrderVO> syncUpdateFreezeStatus(HttpServletRequest request) {
        String orderJson = request.getParameter("transData");
        logger.info("接收到订单暂停状态信息：{}", orderJson);
        if (StringUtils.isBlank(orderJson)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        // Unlike syncOrder, the order is looked up by the payload id through selectById, and only
        // freezeStatus is copied onto it.
        SupOrderVO supOrderVO = JSONObject.parseObject(orderJson, SupOrderVO.class);
        SupOrderEntity supOrderEntity = service.selectById(supOrderVO.getId());
        supOrderEntity.setFreezeStatus(supOrderVO.getFreezeStatus());
        service.updateById(supOrderEntity);
        return CommonResponse.success("更新成功!");
    }

    /**
     * 乙方单据列表查询
     * @param param
     */
    @RequestMapping(value = "/queryList",method = RequestMethod.POST)
    public CommonResponse<IPage<SupOrderVO>> queryList(@RequestBody QueryParam param){
        // The six added columns are appended to the fuzzyFields list the client sent, so the
        // service can match the free-text search against them.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("projectCode");
        fuzzyFields.add("supplierName");
        // The tenant filter is added on the server, so a client cannot list another tenant's
        // orders through params.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Without any linker for the caller the list is refused rather than run unfiltered.
        if(!putLinkerParams(param)){
            return CommonResponse.error("查询失败，获取联系人信息失败");
        }
        IPage<SupOrderEntity> page = service.queryPage(param, false);
        // A fresh page copies current, size and total from the entity page; only the records are
        // mapped to VOs.
        IPage<SupOrderVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupOrderVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /** Limits param to the orders of the account's linkers and of those they stand in for; false when it has none. */
    private boolean putLinkerParams(QueryParam param) {
        // 查询乙方相关经办人委托关系，若有，则将被委托人联系人id查询
        List<MatLinkerVO> linkerList = getLinkerListInfo(InvocationInfoProxy.getUserid(), InvocationInfoProxy.getTenantid());
        // A null or empty list from the remote service both count as no linker.
        if(CollectionUtils.isEmpty(linkerList)){
            return false;
        }
        // Ids are joined with commas for the "in" filter, e.g. linkers 7 and 9 give "7,9".
        String supplierLinkerId = linkerList.stream().map(x -> String.valueOf(x.getId())).collect(Collectors.joining(","));
        // Linkers without a thirdSourceId are skipped, so this string is blank when none of them
        // has one.
        String supplierLinkerSid = linkerList.stream().map(x -> x.getThirdSourceId()).filter(Objects::nonNull)
                .collect(Collectors.joining(","));

        // With source ids present, c1 (logic "and") holds c2 and c3 (each logic "or"), one
        // filtering supplierLinkerId and the other supplierLinkerSid by the joined lists; how
        // these logics combine is decided by queryPage and queryList.
        if(StringUtils.isNotBlank(supplierLinkerSid)) {
            ComplexParam c1 = new ComplexParam();
            c1.setLogic("and");
            ComplexParam c2 = new ComplexParam();
            c2.setLogic("or");
            c2.getParams().put("supplierLinkerId", new Parameter("in",supplierLinkerId));
            ComplexParam c3 = new ComplexParam();
            c3.setLogic("or");
            c3.getParams().put("supplierLinkerSid", new Parameter("in",supplierLinkerSid));
            c1.getComplexParams().add(c2);
            c1.getComplexParams().add(c3);
            param.getComplexParams().add(c1);
        } else {
            // With no source ids, a single "in" filter on supplierLinkerId is used.
            param.getParams().put("supplierLinkerId", new Parameter("in",supplierLinkerId));
        }
        return true;
    }

    /**
     * Sends the user and tenant as JSON on a GET through PushUtil. A failed call is logged and
     * thrown as BusinessException. The returned data is itself a JSON CommonResponse, and its data
     * list is what the caller gets.
     */
    private List<MatLinkerVO> getLinkerListInfo(Long supUserId, Long tenantId) {
        Map<String, Object> params = new HashMap<>();
        params.put("supUserId", supUserId);
        params.put("tenantId", tenantId);
        CommonResponse<String> response = pushUtil.exchangeDataWithUniversal(QUERY_ENTRUST_LIST_SERVER_URL, RequestMethod.GET, JSONObject.toJSONString(params));
        if (!response.isSuccess()) {
            logger.error(response.getMsg()+"，错误信息："+JSONObject.toJSONString(response));
            throw new BusinessException(response.getMsg());
        }
        CommonResponse<List<MatLinkerVO>> result = JSON.parseObject(response.getData(), new TypeReference<CommonResponse<List<MatLinkerVO>>>() {});
        return result.getData();
    }

    /**
     * 获取响应数据，不自动解包
     *
     * @param isMustSuc 是否必须成功
     * @param errMsg 失败时的提示信息
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // The failure check applies only when isMustSuc is true; otherwise the data comes back
        // whatever the success flag, and the default message is used when errMsg is blank.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport",method = RequestMethod.POST)
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        // Export applies the same linker restriction as queryList and fails with BusinessException
        // instead of an error response.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(!putLinkerParams(param)){
            throw new BusinessException("导出失败，获取联系人信息失败");
        }
        // The page settings are overwritten before queryList, so any paging the client sent is
        // ignored.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<SupOrderEntity> list = service.queryList(param);
        List<SupOrderVO> voList = BeanMapper.mapList(list, SupOrderVO.class);
        voList.stream().forEach(item->{
            // The exported total with tax is recomputed from its two parts; for example, hand
            // acceptance 100 plus delivered 50 gives 150.
            item.setTotalAcceptTaxMny(ComputeUtil.safeAdd(item.getHandAcceptTaxMny(), item.getDeliveredTaxMny()));
            // Only a status of 0 reads as 待确认; any other value, including null, reads as 已确认.
            item.setSignatureStatusStr(Integer.valueOf("0").equals(item.getSignatureStatus())? "待确认" : "已确认");
            item.setDeliveryStatusStr(OrderDeliveryStatusEnums.getNameByCode(item.getDeliveryStatus()));
        });
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", voList);
        ExcelExport export = ExcelExport.getInstance();
        // The rows are bound under "records", the name the export template reads, and the file is
        // written straight to the response.
        export.export("SupOrder-export.xlsx", beans, response);
    }

    /**
     * 发货单参照发货订单查询
     */
    @RequestMapping(value ="/refOrderData", method = RequestMethod.GET)
    public CommonResponse<IPage<SupOrderVO>> refOrderData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                              String condition, String searchObject, String searchText){
        // Offers only orders of the caller's tenant that are still 待发货 or 部分发货 and whose signature
        // status is 订单已确认.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("deliveryStatus", new Parameter("in", Arrays.asList(OrderDeliveryStatusEnums.待发货.getCode(), OrderDeliveryStatusEnums.部分发货.getCode())));
        param.getParams().put("signatureStatus", new Parameter("eq",SupplierSignStatusEnum.订单已确认.getCode()));
        IPage<SupOrderEntity> page = service.queryPage(param, false);
        IPage<SupOrderVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupOrderVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @GetMapping(value = {"/refContractAndOrder"})
    @ResponseBody
    public CommonResponse<JSONObject> refContractAndOrder(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) throws Exception {
        // The remote query receives the caller's tenant and user, the paging values and the search
        // text.
        JSONObject params = new JSONObject();
        params.put("supTenant", InvocationInfoProxy.getTenantid());
        params.put("supUserId", InvocationInfoProxy.getUserid());
        params.put("pageNumber", pageNumber);
        params.put("pageSize", pageSize);
        params.put("searchText", searchText);
        String requestStr = null;
        if(StringUtils.isNotBlank(condition)){
            // condition must be a JSON object; only its contractId key is forwarded, as a Long.
            JSONObject _con = JSONObject.parseObject(condition);
            if(_con.containsKey("contractId")){
                params.put("contractId",_con.getLong("contractId"));
            }
        }

        String url = projectHost + "ejc-zdsmaterial-web/openapi/api/zdscongtract/pageContractAndOrder";
        // A token is obtained from projectHost with appId and secret and sent in the access_token
        // header.
        String accessToken = AccessTokenUtils.getAccessToken(projectHost, appId, secret);
        // 执行发送
        logger.info("查询合同 url:{}", url);
        // POST with a 60-second timeout (60000 ms) and a JSON body; the raw reply text is returned
        // by body().
        requestStr = HttpUtil.createRequest(Method.POST,url).timeout(60000).header("access_token", accessToken).header("Content-Type", "application/json;charset=UTF-8").body(JSONObject.toJSONString(params)).execute().body();
        logger.info("查询合同 requestStr:{}", requestStr);
        // The raw reply is parsed into CommonResponse without a data type, so data keeps whatever
        // JSON shape the remote side sent.
        return JSONObject.parseObject(requestStr,CommonResponse.class);
    }
}
