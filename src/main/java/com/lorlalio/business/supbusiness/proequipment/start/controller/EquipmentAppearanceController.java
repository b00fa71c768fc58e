/*
 * Spring MVC controller mounted at equipmentAppearance, which receives exit bills as VOs, maps
 * them to EquipmentAppearanceEntity with BeanMapper, and hands all persistence to
 * IEquipmentAppearanceService. New bills get a code from the remote bill-code service before
 * saving. The list, reference and export queries add a tenant filter taken from the current
 * invocation context, and the two list endpoints are also split by supplier sign status. The
 * shared-link detail endpoint loads the bill by source id and returns it only after
 * BillShareLInkCheckHelper accepts the link parameters.
 */
package com.lorlalio.business.supbusiness.proequipment.start.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.supbusiness.proequipment.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentAppearanceEntity;
import com.lorlalio.business.supbusiness.proequipment.start.service.IEquipmentAppearanceService;
import com.lorlalio.business.supbusiness.proequipment.start.vo.EquipmentAppearanceVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Desc 设备退场
 */
@Controller
@RequestMapping(value = "equipmentAppearance")
@Api(value = "设备租赁-设备退场", tags = "设备租赁-设备退场")
public class EquipmentAppearanceController implements Serializable {

    /**
     * Fixed serialization version, because the controller implements Serializable.
     */
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    //默认编码配置
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IEquipmentAppearanceService service;

    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;

    @Autowired
    private SessionManager sessionManager;

    /**
     * @return com.lorlalio.framework.core.response.CommonResponse<EquipmentAppearanceVO>
     * @Title saveOrUpdate
     * @Desc 新增或者修改
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EquipmentAppearanceVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true)
                                                        @RequestBody EquipmentAppearanceVO saveOrUpdateVO) {
        // The VO is converted to an entity first, so that the new-or-existing check and the save
        // both work on the entity.
        EquipmentAppearanceEntity entity = BeanMapper.map(saveOrUpdateVO, EquipmentAppearanceEntity.class);
        // A null id or an id of 0 counts as a new bill and is the only case that gets a bill code;
        // for example, id 0 triggers generation, while id 42 keeps the code the VO already
        // carries.
        if (entity.getId() == null || entity.getId() == 0) {
            //获取单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // Asks the bill-code service for a code, passing the configured rule key, the current
            // tenant and the VO.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request aborts with an exception before saving, so a new bill is never
            // stored without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // The VO is mapped from the entity after the save, so any values the save set on the
        // entity are returned to the client.
        EquipmentAppearanceVO vo = BeanMapper.map(entity, EquipmentAppearanceVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    /**
     * @return com.lorlalio.framework.core.response.CommonResponse<EquipmentAppearanceVO>
     * @Title queryDetail
     * @Desc 查询详情
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentAppearanceVO> queryDetail(@RequestParam Long id) {
        // Loads the bill by its primary key and returns it converted to a VO.
        EquipmentAppearanceEntity entity = service.selectById(id);
        EquipmentAppearanceVO vo = BeanMapper.map(entity, EquipmentAppearanceVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<EquipmentAppearanceVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (EquipmentAppearanceVO vo : vos) {

            }
        }
        // Collects the id of every posted VO and removes them all in one service call; the request
        // body must be a non-null list, because this runs after the emptiness check rather than
        // inside it.
        service.removeByIds(vos.stream().map(EquipmentAppearanceVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<EquipmentAppearanceVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant filter is written into the params map on the server side, so on the same key
        // it replaces whatever the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // This endpoint returns only bills whose supplier has not signed; querySignedList is the
        // signed counterpart.
        param.getParams().put("supplierSignStatus", new Parameter("eq", CheckSupplierSignStatusEnum.未签字.getCode()));
        IPage<EquipmentAppearanceEntity> page = service.queryPage(param, false);
        // Rebuilds the page with the same current index, size and total, so that only the record
        // type changes from entity to VO.
        IPage<EquipmentAppearanceVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentAppearanceVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/querySignedList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<EquipmentAppearanceVO>> querySignedList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Same query as queryList, except that it keeps only bills the supplier has already
        // signed.
        param.getParams().put("supplierSignStatus", new Parameter("eq", CheckSupplierSignStatusEnum.已签字.getCode()));
        IPage<EquipmentAppearanceEntity> page = service.queryPage(param, false);
        IPage<EquipmentAppearanceVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentAppearanceVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * @Title getRespData
     * @Desc 取远程调用结果，要求成功时失败则抛出异常
     */
    @SuppressWarnings("unchecked")
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // Throws only when success is required and the call failed, falling back to a generic
        // message when errMsg is blank; otherwise it returns the data, which may be empty on a
        // failed call.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        //1.参数预处理
        param.getFuzzyFields();
        // Limits the export to the current tenant.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The page index and size are forced here, overriding any paging the client sent.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The org filter is the list of ids of the current org's children, as returned by the org
        // service and matched with an in operator.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        //2.业务查询
        List<EquipmentAppearanceEntity> list = service.queryList(param);
        //3.构造导出数据
        Map<String, Object> beans = new HashMap<>();
        // The export template reads the rows under the key records, so this key has to match the
        // template.
        beans.put("records", list);
        //4.模板引擎导出
        ExcelExport.getInstance().export("EquipmentAppearance-export.xlsx", beans, response);
    }


    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refEquipmentAppearanceData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<EquipmentAppearanceVO>> refEquipmentAppearanceData(@RequestParam Integer pageNumber,
                                                                              @RequestParam Integer pageSize, String condition,
                                                                              String searchObject, String searchText){
        // Builds the query from request parameters instead of a JSON body, using the caller's page
        // number and size directly.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // The reference lookup is scoped to the current tenant only, with no sign-status filter.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<EquipmentAppearanceEntity> page = service.queryPage(param, false);
        IPage<EquipmentAppearanceVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentAppearanceVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * @param sourceId
     * @param timeout
     * @param weakFlag
     * @param supplierTenant
     * @param secret
     * @return com.lorlalio.framework.core.response.CommonResponse<EquipmentAppearanceVO>
     * @Title detailBySourceId
     * @Desc 协同分享查询详情
     */
    @ApiOperation("协同分享查询详情")
    @RequestMapping(value = "/detailBySourceId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentAppearanceVO> detailBySourceId(@RequestParam(value = "id") String sourceId,
                                                             @RequestParam(value = "tl") String timeout,
                                                             @RequestParam String weakFlag,
                                                             @RequestParam String supplierTenant,
                                                             @RequestParam String secret
    ) {
        // Looks up the bill first, because the link check needs the bill's supplier id; a missing
        // bill returns an error without running the check.
        EquipmentAppearanceVO checkvo = service.queryBySourceId(sourceId);
        if (null == checkvo) {
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        // A non-blank message from the helper means the link was rejected, and that message is
        // returned to the caller as the error.
        String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout, sourceId, checkvo.getSupplierId().toString(), weakFlag, secret, supplierTenant);
        if (StringUtils.isNotBlank(checkMsg)) {
            return CommonResponse.error(checkMsg);
        }

        // The bill is returned only after the link check passes.
        return CommonResponse.success("查询成功！", checkvo);
    }


    @ApiOperation(value = "接收设备退场")
    @RequestMapping(value = "/saveAppearance", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> saveAppearance(HttpServletRequest request,
                                                  @RequestParam(value = "file", required = false) MultipartFile file) {
        // Passes the raw multipart request and the optional file straight to the service, which
        // builds and saves the bill.
        return CommonResponse.success("保存或修改单据成功！", service.saveData(request,file));
    }


    @ApiOperation(value = "设备退场撤回")
    @RequestMapping(value = "/deleteAppearance", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> deleteAppearance(@RequestBody EquipmentAppearanceVO vo) {
        // Withdrawal is handled entirely by the service, and its Boolean result is returned as the
        // response data.
        return CommonResponse.success("接收成功！", service.delData(vo));
    }


    /**
     * @Description: 签字
     * @param: vo
     * @return: com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.business.supbusiness.proequipment.start.vo.EquipmentAppearanceVO>
     */
    @ApiOperation(value = "签字")
    @RequestMapping(value = "/saveSupplierSign", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EquipmentAppearanceVO> saveSupplierSign(@RequestBody EquipmentAppearanceVO vo) {
        // Signing is delegated to the service, which returns the updated VO in the response.
        return CommonResponse.success("接收成功！", service.saveSupplierSign(vo));
    }

}
