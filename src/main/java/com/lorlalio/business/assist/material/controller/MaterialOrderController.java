/*
 * Serves endpoints for rental orders: save, detail, delete, paged list, a supplier signing
 * callback, close and share link lookup. A new order gets a bill code from IBillCodeApi before it
 * is saved, while updates keep the code they already have. List queries are scoped by tenant and
 * organization in the same way as the other material controllers, and each VO gets a share button
 * flag from its bill state. Closing needs IMaterialOrderService to pass validation before it
 * changes the close state. The share link is built by IShareCooperateApi from the order's supplier
 * and a fixed mobile route.
 */
package com.lorlalio.business.assist.material.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.assist.material.bean.MaterialOrderEntity;
import com.lorlalio.business.assist.material.enums.BillTypeEnum;
import com.lorlalio.business.assist.material.service.IMaterialOrderService;
import com.lorlalio.business.assist.material.vo.MaterialOrderVO;
import com.lorlalio.business.common.CommonConstant;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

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
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName: MaterialOrderController
 * @Description: 物资租赁订单-Controller
 */
@Controller
@RequestMapping("materialOrder")
public class MaterialOrderController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * The rule key that BillCodeParam.build passes to the bill code service.
     */
    private static final String BILL_CODE = "MATERIAL_ORDER";     //单据编码

    @Autowired
    private IMaterialOrderService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IShareCooperateApi shareCooperateApi;

    /**
     * The mobile front-end route handed to the share API as the link target.
     */
    private final String mobileBillShareFrontUrl = "/ejc-supbusiness-mobile/#/assistmaterialOrder/waitOrderCard";


    /**
     * @param saveOrUpdateVO
     * @return 保存或更新单据信息
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MaterialOrderVO> saveOrUpdate(@RequestBody MaterialOrderVO saveOrUpdateVO) {
        MaterialOrderEntity entity = BeanMapper.map(saveOrUpdateVO, MaterialOrderEntity.class);
        // An id that is null or 0 marks a new order. Only then is a bill code generated and
        // disableState set to "0", so saving an existing id never replaces its code.
        if(entity.getId() == null || entity.getId() == 0l) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // If code generation fails, the exception is thrown before saveOrUpdate, so nothing is
            // saved.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setDisableState("0");
        }
        // The VO returned is mapped from the entity after saving, so it carries the generated bill
        // code and disable state.
        service.saveOrUpdate(entity, false);
        MaterialOrderVO vo = BeanMapper.map(entity, MaterialOrderVO.class);

        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @param id
     * @return 获取详情数据
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MaterialOrderVO> queryDetail(Long id) {
        MaterialOrderEntity entity = service.selectById(id);
        MaterialOrderVO vo = BeanMapper.map(entity, MaterialOrderVO.class);
        // The display name is looked up in CommonConstant.ORDER_RECEIVE_STATE using the record's
        // receive state code.
        vo.setReceiveStateName(CommonConstant.ORDER_RECEIVE_STATE.get(vo.getReceiveState()));
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * @param vos
     * @return *根据前端穿过来的id数组删除数据
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MaterialOrderVO> vos) {

        if (ListUtil.isNotEmpty(vos)) {

            for (MaterialOrderVO vo : vos) {

            }
        }
        // Each VO's getId is collected in order and passed to removeByIds with the flag true. An
        // empty list passes no ids.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @param param
     * @return 分页列表查询数据
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<MaterialOrderVO>> queryList(@RequestBody QueryParam param) {
        // 模糊查询字段，不设置的话 默认根据name字段 模糊查询
        List<String> fuzzyFields = param.getFuzzyFields();
        // Bill code, contract name and supplier name are appended to whatever fuzzy fields the
        // client sent.
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("supplierName");
        // 1.按当前租户id过滤
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 2.为orgId查询添加
        if (!param.getParams().containsKey("orgId")) {   //判断params参数中是否有orgId这个字段
            // With no orgId from the client, a department user sees only their own org, and any
            // other user matches parentOrgId IN the child ids returned for their org.
            if (OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())) {
                param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
            } else {
                param.getParams().put("parentOrgId", new Parameter("in", iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy
                        .getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));//加上子孙部门
            }
        } else {
            // A supplied, non-null orgId is parsed from its string form and widened to IN over the
            // ids that findChildrenByParentId returns for it. An unparsable value throws
            // NumberFormatException.
            if (param.getParams().get("orgId").getValue() != null) {
                Long orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());//解析orgID
                param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));//加上子孙部门
            }
        }
        // 分页查询 默认带有租户id的查询条件,第二个参数为false时不带租户id,为true时带有租户id
        IPage<MaterialOrderEntity> page = service.queryPage(param, false);

        IPage<MaterialOrderVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());

        // The records are mapped to VOs first, so the share flag is set on the objects that are
        // actually returned.
        List<MaterialOrderVO> records = BeanMapper.mapList(page.getRecords(), MaterialOrderVO.class);
        records.forEach(vo -> {
            // The share button is shown only for committed or passed bills. For example, a
            // committed order gets true, and any other state gets false.
            if (BillStateEnum.COMMITED_STATE.getBillStateCode() == vo.getBillState() || BillStateEnum.PASSED_STATE.getBillStateCode() == vo.getBillState()) {
                vo.setShareBtnVisible(true);
            } else {
                vo.setShareBtnVisible(false);
            }
        });


        pageData.setRecords(records);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Gives back resp.getData(). When isMustSuc is true and the call failed, it throws
     * BusinessException with errMsg, or with a default text if errMsg is blank.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @PostMapping("/supSignSync")
    @ResponseBody
    public CommonResponse<String> supSignSync(HttpServletRequest request) {
        // The service parses the request and writes back the supplier signing information. A
        // non-blank message is returned as the error.
        String msg = service.updateBillSupSignSyncInfo(request);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("租赁订单状态回写成功！");
    }

    @GetMapping("/closeOrder")
    @ResponseBody
    public CommonResponse<String> closeOrder(Long id) {
        MaterialOrderEntity entity = service.selectById(id);
        // Validation runs before any change. Both calls return null on success, so the order is
        // only closed after validateClose returns null.
        String validateMsg = service.validateClose(entity);
        if(null != validateMsg) {
            return CommonResponse.error(validateMsg);
        }
        String msg = service.ChangeCloseState(entity);
        if(null != msg) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("租赁订单关闭成功！");
    }


    @GetMapping("/getBillShareLink")
    @ResponseBody
    public CommonResponse<JSONObject> getBillShareLink(Long id) {
        MaterialOrderEntity entity = service.selectById(id);
        // The order is loaded only for its supplier id, which is sent as text together with the
        // order id, the BillTypeEnum.租赁订单 code and the mobile route. The share API's response is
        // returned as is.
        return shareCooperateApi.getShareLink(id, BillTypeEnum.租赁订单.getCode(), entity.getSupplierId().toString(), mobileBillShareFrontUrl, null);
    }
}
