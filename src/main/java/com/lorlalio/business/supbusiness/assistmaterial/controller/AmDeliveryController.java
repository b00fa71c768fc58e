/*
 * Exposes REST endpoints under assistmaterial/delivery for delivery bills against assist-material
 * orders, passing most work to IAmDeliveryService. A bill is first saved, which blocks a second
 * one for the same order and assigns a generated bill code to new bills. It is then pushed through
 * pushDeliveryInfo, which checks that the parent order is open, sends the bill to the
 * collaboration center, adjusts delivered quantities and order delivery state, and marks the bill
 * committed. Signature and close-state callbacks hand the raw request to the service. A non-blank
 * message from the service is returned as an error response.
 */
package com.lorlalio.business.supbusiness.assistmaterial.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmDeliveryDetailEntity;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmDeliveryEntity;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmOrderEntity;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmDeliveryService;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmOrderService;
import com.lorlalio.business.supbusiness.assistmaterial.service.impl.AmDeliveryBpmServiceImpl;
import com.lorlalio.business.supbusiness.assistmaterial.vo.AmDeliveryVO;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("assistmaterial/delivery")
public class AmDeliveryController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private final static String BILL_CODE = "ASSISTMATERIAL_DELIVERY";

    @Autowired
    private IAmDeliveryService service;

    @Autowired
    private IAmOrderService orderService;

    @Autowired
    private ISupplierUserProjectApi supplierUserProjectApi;

    @Autowired
    private AmDeliveryBpmServiceImpl bpmService;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<AmDeliveryVO> saveOrUpdate(@RequestBody AmDeliveryVO saveOrUpdateVO) {
        // The lookup gets both this bill's id and its order id; if it returns any record, the save
        // stops with a BusinessException and nothing is written.
        List<AmDeliveryEntity> deliveryEntities = this.service.selectDeliveryByOrderId(saveOrUpdateVO.getId(), saveOrUpdateVO.getOrderId());
        if (CollectionUtils.isNotEmpty(deliveryEntities)) {
            throw new BusinessException("一个订单只能存在一个自由态或审批中的单据！");
        } else {
            AmDeliveryEntity entity = BeanMapper.map(saveOrUpdateVO, AmDeliveryEntity.class);
            // A bill counts as new when its id is null or 0. Only then is a code generated under
            // the ASSISTMATERIAL_DELIVERY rule for the current tenant, the same string as
            // BILL_CODE. A failed code call aborts the save. The disable and acceptance states
            // start at "0". Existing bills keep whatever code and states the VO carries.
            if (entity.getId() == null || entity.getId() == 0) {
                BillCodeParam billCodeParam = BillCodeParam.build("ASSISTMATERIAL_DELIVERY", InvocationInfoProxy.getTenantid(), (Object)saveOrUpdateVO);
                CommonResponse<String> billCode = this.billCodeApi.generateBillCode(billCodeParam);
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                entity.setBillCode(billCode.getData());
                entity.setDisableState("0");
                entity.setAcceptanceState("0");
            }
            this.service.saveOrUpdate(entity, false);
            // The VO is mapped from the entity after saving, so the response carries the generated
            // bill code and initial states.
            AmDeliveryVO vo = BeanMapper.map(entity, AmDeliveryVO.class);
            return CommonResponse.success("保存或修改单据成功！", vo);
        }
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse< AmDeliveryVO > queryDetail(Long id){
        AmDeliveryEntity entity = service.selectById(id);
        AmDeliveryVO vo = BeanMapper.map(entity, AmDeliveryVO.class);
        return CommonResponse.success("查询详情数据成功！",vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List< AmDeliveryVO > vos){
        if(ListUtil.isNotEmpty(vos)){
            for (AmDeliveryVO vo:vos) {

            }
        }
        // Only each posted VO's id is used; the ids go to removeByIds together with the flag true.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value ="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse< IPage<AmDeliveryVO> > queryList(@RequestBody QueryParam param){
        // The added names extend whatever fuzzy-match fields the client sent. The tenantId filter
        // is put into the params map, so it replaces any tenantId parameter in the request and
        // limits the page to the caller's tenant.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectName");
        fuzzyFields.add("contractName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("firstPartyName");
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        IPage<AmDeliveryEntity> page = service.queryPage(param, false);
        // A new page keeps the source page's current number, size and total, and only the records
        // are converted to VOs.
        IPage<AmDeliveryVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),AmDeliveryVO.class));
        return CommonResponse.success("查询列表数据成功！",pageData);
    }

    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // The data is thrown away only when success is required and the call failed. The message
        // is errMsg, or a default text when errMsg is blank. If success is not required, the data
        // is returned even from a failed response.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(new CharSequence[]{errMsg}) ? errMsg : "调用Rpc服务失败");
        } else {
            return resp.getData();
        }
    }
    @RequestMapping(value = "/selectByOrderId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<AmDeliveryVO>> selectByOrderId(@RequestParam("orderId") Long orderId) {
        LambdaQueryWrapper<AmDeliveryEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(AmDeliveryEntity::getOrderId, orderId);
        // Rows whose dr is not 0 are left out, along with those for other orders.
        wrapper.eq(AmDeliveryEntity::getDr, 0);
        List<AmDeliveryEntity> list = service.list(wrapper);
        List<AmDeliveryVO> deliveryVOS = BeanMapper.mapList(list,AmDeliveryVO.class);
        // Each VO gets a bill-state display name from the BillStateEnum entry that matches its
        // state code.
        deliveryVOS.forEach(e-> e.setBillStateName(BillStateEnum.getEnumByStateCode(e.getBillState()).getDescription()));
        return CommonResponse.success("查询成功！",deliveryVOS);
    }

    @ResponseBody
    public void test(@RequestParam("orderId") Long id){
        bpmService.afterApprovalProcessor(id,null,null);
    }

    @GetMapping("/pushDeliveryInfo")
    @ResponseBody
    public CommonResponse<String> supSignSync(@RequestParam("id") Long id) {
        AmDeliveryEntity deliveryEntity = service.selectById(id);
        AmOrderEntity orderEntity = orderService.selectById(deliveryEntity.getOrderId());
        // An order whose disable state is "1" (ORDER_DISABLE_YES) is closed. The bill is then
        // rejected before any push, so nothing is sent or changed.
        if(null != orderEntity.getDisableState() && "1".equals(orderEntity.getDisableState())){
            return CommonResponse.error("订单已经关闭，当前单据无法提交。");
        }
        // The push happens before any local update, so a failed push returns an error and leaves
        // the quantities, order state and bill state unchanged.
        boolean pushResult = service.pushBillToSupCenter(deliveryEntity);
        if(!pushResult){
            return CommonResponse.error("单据推送协同服务失败！");
        }else {
            List<AmDeliveryDetailEntity> deliveryDetailList = deliveryEntity.getDeliveryDetailList();
            // The quantities are changed first and the order's delivery state second, both from
            // the same detail list. With no details, both steps are skipped, but the bill is still
            // marked committed.
            if (CollectionUtils.isNotEmpty(deliveryDetailList)) {
                service.submitChangeDeliveryNums(deliveryDetailList);
                service.submitChangeDeliveryState(deliveryEntity.getOrderId(), deliveryDetailList);
            }
            // Only the bill state column of the row with this id is updated, to
            // BillStateEnum.COMMITED_STATE's code; the other fields stay as they are.
            LambdaUpdateWrapper<AmDeliveryEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(BaseEntity::getId, id);
            updateWrapper.set(AmDeliveryEntity::getBillState, BillStateEnum.COMMITED_STATE.getBillStateCode());
            service.update(updateWrapper);
            return CommonResponse.success("数据推送成功！");
        }
    }


    @PostMapping("/supSignSync")
    @ResponseBody
    public CommonResponse<String> supSignSync(HttpServletRequest request){
        // The service reads the callback data from the request itself. A null or blank result
        // means success, and any other text is sent back as the error message.
        String msg = service.updateBillSupSignSyncInfo(request);
        if(StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }else {
            return CommonResponse.success("签字状态回写成功！");
        }
    }

    @PostMapping("changeCloseState")
    @ResponseBody
    public CommonResponse<String> changeCloseState(HttpServletRequest request){
        // Follows the same contract as the signature callback: a blank result from the service
        // means the state change succeeded.
        String msg = service.changeCloseState(request);
        if(StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }else {
            return CommonResponse.success("单据状态修改成功！");
        }
    }
}
