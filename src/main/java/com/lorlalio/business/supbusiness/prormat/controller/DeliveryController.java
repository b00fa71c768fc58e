/*
 * Exposes HTTP endpoints for delivery bills tied to an order. They cover create or update with a
 * one-open-bill-per-order rule and generated bill codes, detail and paged list reads scoped to the
 * user's projects, guarded deletion, pushing a bill to the collaboration center, and callbacks
 * that write back signature and close state. Detail and list reads first fetch the current user's
 * project ids from the supplier user project API, then filter or reject by them. Pushing runs in a
 * fixed order: order-closed check, repeat-push check, remote push, detail quantity and order
 * delivery-state updates, then the bill state change to committed.
 */
package com.lorlalio.business.supbusiness.prormat.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.prormat.bean.DeliveryDetailEntity;
import com.lorlalio.business.supbusiness.prormat.bean.DeliveryEntity;
import com.lorlalio.business.supbusiness.prormat.bean.OrderEntity;
import com.lorlalio.business.supbusiness.prormat.service.IDeliveryService;
import com.lorlalio.business.supbusiness.prormat.service.IOrderService;
import com.lorlalio.business.supbusiness.prormat.service.impl.DeliveryBpmServiceImpl;
import com.lorlalio.business.supbusiness.prormat.vo.DeliveryVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.usercenter.api.ISupplierUserProjectApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
@RequestMapping("prormat/delivery")
public class DeliveryController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule key handed to the bill code API; a new delivery gets its bill code from that service,
     * not from this class.
     */
    private static final String BILL_CODE = "PRORMAT_DELIVERY";

    @Autowired
    private IDeliveryService service;
    @Autowired
    private IOrderService orderService;

    @Autowired
    private ISupplierUserProjectApi supplierUserProjectApi;

    @Autowired
    private DeliveryBpmServiceImpl bpmService;

    /**
     * 保存修改单据信息
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<DeliveryVO> saveOrUpdate(@RequestBody DeliveryVO saveOrUpdateVO) {
        //一个订单只允许存在一个自由态或审批中的发货单
        List<DeliveryEntity> deliveryEntities = service.selectDeliveryByOrderId( saveOrUpdateVO.getId() ,saveOrUpdateVO.getOrderId());
        // The bill's own id is passed together with the order id, while the order controller's
        // deliveryValidate calls the same lookup with a null id. Any row returned aborts the save
        // by throwing, not by an error response.
        if( CollectionUtils.isNotEmpty(deliveryEntities) ){
            throw new BusinessException("一个订单只能存在一个自由态或审批中的单据！");
        }
        // The entity is built fresh from the request VO, so what gets saved is what the client
        // sent, plus the defaults set below for a new bill.
        DeliveryEntity entity = BeanMapper.map(saveOrUpdateVO, DeliveryEntity.class);
        // Both a null id and 0 count as a new bill. Only then is a code fetched and the disable
        // and acceptance states set to "0"; an update keeps whatever code and states the client
        // supplied.
        if (entity.getId() == null || entity.getId() == 0L) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(),saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code call throws before anything is written, so a new bill is never saved
            // without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setDisableState("0");
            entity.setAcceptanceState("0");
        }
        service.saveOrUpdate(entity, false);
        // The response is mapped from the entity after the save, so values the service writes back
        // onto it come back to the caller.
        DeliveryVO vo = BeanMapper.map(entity, DeliveryVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询单据详情数据
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<DeliveryVO> queryDetail(Long id) {
        DeliveryEntity entity = service.selectById(id);
        if (null == entity) {
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        // A missing bill yields an error response, but a failed project lookup throws a
        // BusinessException carrying the remote message.
        CommonResponse<List<Long>> resp = supplierUserProjectApi.getProjectIdsByUserId(InvocationInfoProxy.getUserid());
        if (!resp.isSuccess()) {
            throw new BusinessException(resp.getMsg());
        }
        List<Long> projectIds = resp.getData();
        // The bill is returned only when its project id is among the caller's project ids; an
        // empty or null list means no access.
        if (CollectionUtils.isEmpty(projectIds) || !projectIds.contains(entity.getProjectId())) {
            return CommonResponse.error("未查询到项目权限！");
        }
        DeliveryVO vo = BeanMapper.map(entity, DeliveryVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除单据
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<DeliveryVO> vos) {
        // Each id is reloaded so the check uses the stored state rather than the client's copy. An
        // id with no row gives a null state and passes. One committed, approving or passed bill
        // aborts the whole batch before anything is removed.
        if (ListUtil.isNotEmpty(vos)) {
            for (DeliveryVO vo : vos) {
                DeliveryEntity entity = service.selectById(vo.getId());
                BillStateEnum state = entity == null ? null : BillStateEnum.getEnumByStateCode(entity.getBillState());
                if (BillStateEnum.COMMITED_STATE == state || BillStateEnum.APPROVING_HAS_STATE == state
                        || BillStateEnum.APPROVING_UNEXAM_STATE == state || BillStateEnum.PASSED_STATE == state) {
                    throw new BusinessException("已提交或已审批的单据不能删除！");
                }
            }
        }
        // Removal is one batch call over every requested id, reached only after all of them passed
        // the state check.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 分页条件查询
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<DeliveryVO>> queryList(@RequestBody QueryParam param) {
        // The caller's fuzzy field list is extended in place, so the fuzzy search also covers
        // project, contract, bill code and first party names.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectName");
        fuzzyFields.add("contractName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("firstPartyName");
        // Map.put overwrites any tenantId or projectId the client sent, so results stay within the
        // current tenant and the user's projects.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        CommonResponse<List<Long>> resp = supplierUserProjectApi.getProjectIdsByUserId(InvocationInfoProxy.getUserid());
        if (!resp.isSuccess()) {
            throw new BusinessException(resp.getMsg());
        }
        List<Long> projectIds = resp.getData();
        // A user with no projects gets a success response holding an empty page, not an error.
        if (CollectionUtils.isEmpty(projectIds)) {
            return CommonResponse.success("未查询到项目权限！", new Page<>());
        }
        param.getParams().put("projectId", new Parameter("in", projectIds));
        IPage<DeliveryEntity> page = service.queryPage(param, false);
        // The VO page copies current, size and total from the entity page; only the records change
        // type.
        IPage<DeliveryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), DeliveryVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response's data. It throws with errMsg, or a default text when errMsg is blank,
     * only if isMustSuc is set and the call failed. With isMustSuc false, data from a failed
     * response is still returned.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }




    /**
     * 根据orderId 查询发货单列表
     *
     * @param orderId
     * @return
     */
    @RequestMapping(value = "/selectByOrderId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<DeliveryVO>> selectByOrderId(@RequestParam("orderId") Long orderId) {
        // Lists every delivery of the order whose dr is 0. Unlike queryDetail, no project
        // permission check is applied.
        LambdaQueryWrapper<DeliveryEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(DeliveryEntity::getOrderId, orderId);
        wrapper.eq(DeliveryEntity::getDr , 0);
        List<DeliveryEntity> list = service.list(wrapper);
        List<DeliveryVO> deliveryVOS = BeanMapper.mapList(list, DeliveryVO.class);
        deliveryVOS.forEach(e -> {
            // The entity carries only the state code, so the display name is filled in from
            // BillStateEnum's description.
            e.setBillStateName(BillStateEnum.getEnumByStateCode(e.getBillState()).getDescription());
        });
        return CommonResponse.success("查询成功！", deliveryVOS);
    }


    /**
     * Runs the BPM service's after-approval step for the given id, with the other two arguments
     * null.
     */
    @ResponseBody
    public void test(@RequestParam("orderId") Long id) {
        bpmService.afterApprovalProcessor( id,null , null);
    }

    /**
     * 发货单推送单据
     * @param id
     * @return
     */
    @GetMapping("/pushDeliveryInfo")
    @ResponseBody
    public CommonResponse<String> supSignSync(@RequestParam("id") Long id){
        // The bill and its order are loaded first; a closed order (disable state "1") stops the
        // push before any remote call.
        DeliveryEntity deliveryEntity = service.selectById(id);
        //是否关闭  1：是
        OrderEntity orderEntity = orderService.selectById(deliveryEntity.getOrderId());
        if( null != orderEntity.getDisableState() && "1".equals(orderEntity.getDisableState()) ){
            return CommonResponse.error("订单已经关闭，当前单据无法提交。");
        }
        // A bill already in committed state is not pushed again, so a repeated request neither
        // resends it nor applies the quantity updates twice.
        if (deliveryEntity.getBillState() != null
                && BillStateEnum.COMMITED_STATE == BillStateEnum.getEnumByStateCode(deliveryEntity.getBillState())) {
            return CommonResponse.error("单据已提交，无需重复推送。");
        }
        // The remote push precedes every local change, so a failed push leaves quantities, the
        // order's delivery state and the bill state untouched.
        boolean pushResult = service.pushBillToSupCenter(deliveryEntity);
        if (!pushResult) {
            return CommonResponse.error("单据推送协同服务失败！");
        }
        //提交验证
        List<DeliveryDetailEntity> deliveryDetailList = deliveryEntity.getDeliveryDetailList();
        // These updates run only when the loaded entity carries detail rows. Delivered quantities
        // are adjusted first, then the order's delivery state is updated from the same list.
        if(com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(deliveryDetailList)){
            //处理发货数量
            service.submitChangeDeliveryNums(deliveryDetailList);

            //修改订单发货标识
            service.submitChangeDeliveryState(deliveryEntity.getOrderId(),deliveryDetailList);
        }

        //修改状态为已提交
        LambdaUpdateWrapper<DeliveryEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // Setting the committed state comes last, as an update by id touching only the bill state
        // column; it is the marker the repeat-push check above reads.
        updateWrapper.eq(BaseEntity::getId,id);
        updateWrapper.set(DeliveryEntity::getBillState, BillStateEnum.COMMITED_STATE.getBillStateCode());
        service.update(updateWrapper);
        return CommonResponse.success("数据推送成功！");
    }



    /**
     * 协同中心签字状态回写
     * @param request
     * @return
     */
    @PostMapping("/supSignSync")
    @ResponseBody
    public CommonResponse<String> supSignSync(HttpServletRequest request){
        // The service parses the callback request itself and returns a message only on failure; a
        // blank message means success.
        String msg = service.updateBillSupSignSyncInfo(request);
        if (StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("签字状态回写成功！");
    }

    /**
     * 修改单据的关闭状态
     * @param request
     * @return
     */
    @PostMapping("changeCloseState")
    @ResponseBody
    public CommonResponse<String> changeCloseState(HttpServletRequest request) {
        // Same convention as the signature callback: a non-blank message from the service becomes
        // the error text.
        String msg = service.changeCloseState(request);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("单据状态修改成功！");
    }

}
