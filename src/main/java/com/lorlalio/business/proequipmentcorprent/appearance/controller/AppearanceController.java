/*
 * Serves the HTTP endpoints for AppearanceEntity exit bills. It covers saving with bill-code
 * generation and rent-parameter validation, detail, delete, paged and reference lookups, and Excel
 * export, and list and export are confined to the tenant and an organization subtree. It also
 * links a bill to its supplier through the collaboration services: getBillShareLink pushes the
 * bill to the supplier center before building a mobile share link, and supSignSync writes the
 * supplier's signature back. billPushFlag is the state these share. Every saveOrUpdate resets it
 * to not pushed, so the next share-link request pushes the edited bill again.
 */
package com.lorlalio.business.proequipmentcorprent.appearance.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorprent.ac.enums.BillPushStatusEnum;
import com.lorlalio.business.proequipmentcorprent.appearance.bean.AppearanceEntity;
import com.lorlalio.business.proequipmentcorprent.appearance.service.IAppearanceService;
import com.lorlalio.business.proequipmentcorprent.appearance.vo.AppearanceVO;
import com.lorlalio.business.proequipmentcorprent.rent.enums.RentParameterTypeEnum;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentParameterService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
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
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiOperation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 退场单表头
 *
 */
@Controller
@RequestMapping("appearance")
public class AppearanceController implements Serializable{

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    //单据编码
    private static final String BILL_CODE = "APPEARANCE_CORP_CODE";

    @Autowired
    private IAppearanceService service;
    @Autowired
    private IRentParameterService rentParameterService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IShareCooperateApi shareCooperateApi;

    @Autowired
    private IProSupplierApi proSupplierApi;

    /**
     * Mobile front-end route handed to getShareLink as the page the share link opens.
     */
    private final String mobileBillShareFrontUrl = "/ejc-supbusiness-mobile/#/proEquipments/exit/card";
    /**
     * Bill type code used for the collaboration-config lookup, the push and the share link alike,
     * so all three refer to the same bill type.
     */
    private final String billTypeCode = "BT220302000000006";

    @ApiOperation(value = "供方签字确认信息回写")
    @PostMapping("/supSignSync")
    @ResponseBody
    public CommonResponse<String> supSignSync(HttpServletRequest request){
        // The service reports its outcome as text: a blank message means success, and any
        // non-blank message is returned as the error.
        String msg = service.updateBillSupSignSyncInfo(request);
        if (StringUtils.isNotBlank(msg)){
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("签字状态回写成功！");
    }

    @ApiOperation(value = "获取协同链接")
    @RequestMapping(value = "/getBillShareLink", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> getBillShareLink(@RequestParam Long id){
        // The bill's supplier id decides both the permission check and the link target.
        AppearanceEntity entity = service.selectById(id);
        //校验供应商是否有协同权限
        CommonResponse<Boolean> supplierResp = proSupplierApi.whetherSupplierCoo(entity.getSupplierId());
        // A failed remote call stops here, before any push, so the bill's push flag stays
        // unchanged.
        if (!supplierResp.isSuccess()){
            logger.error("根据供应商主键-{}查询失败，{}", entity.getSupplierId(), supplierResp.getMsg());
            return CommonResponse.error("单据获取供方信息失败，生成分享连接失败！");
        }
        Boolean flag = supplierResp.getData();
        //未开通协同权限，不进行后续操作，直接返回
        if (!flag){
            return CommonResponse.error("该供应商未开通协同权限，无法协同分享。");
        }
        // Only a bill still marked not pushed is pushed. Once the flag reads pushed, later calls
        // skip straight to building the link.
        if(BillPushStatusEnum.未成功推送.getStatus().equals(entity.getBillPushFlag())){
            // The collaboration configuration is only checked for success here; its data is not
            // read.
            CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(this.billTypeCode);
            if (!cooperateResp.isSuccess()){
                logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", this.billTypeCode, cooperateResp.getMsg());
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            }
            boolean pushResult = service.pushBillToSupCenter(entity, this.billTypeCode);
            logger.info("获取推送供方结果--"+pushResult);
            if (!pushResult){
                logger.error("单据-{}推送给供应商supplierId-{}失败！", id, entity.getSupplierId());
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            }
            // Recording the success means repeated link requests for an unchanged bill do not push
            // it again.
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
            this.service.saveOrUpdate(entity, false);
        }
        // The link is built from the bill id, the bill type, the supplier id as a string and the
        // mobile route; the last argument is passed as null.
        return shareCooperateApi.getShareLink(id, this.billTypeCode, entity.getSupplierId().toString(), this.mobileBillShareFrontUrl, null);
    }

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<AppearanceVO> saveOrUpdate(@RequestBody AppearanceVO saveOrUpdateVO) {
        AppearanceEntity entity = BeanMapper.map(saveOrUpdateVO, AppearanceEntity.class);
        // An id of null or 0 marks a new bill. Only new bills get a generated code, while updates
        // keep their existing billCode.
        if(entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if(!billCode.isSuccess()){
                // A failed code generation aborts the request with a BusinessException before
                // anything is validated or saved.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // Every save, new or edited, marks the bill as not pushed, which makes getBillShareLink
        // push it again.
        entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        // Clears the signature state; the export labels a true notSignature as signed, so an
        // edited bill shows as unsigned until the supplier signs again.
        entity.setNotSignature(false);
        // 租赁参数校验
        List<Long> parameterIdList = new ArrayList<>();
        Map<Long, Date> detailMap = new HashMap<>();
        entity.getAppearanceSubList().forEach(e->{
            parameterIdList.add(e.getSourceId());
            detailMap.put(e.getSourceId(), e.getRentEndDate());
        });
        // Validation runs before saveOrUpdate, with the bill id (null for a new bill), the
        // contract and the header end date as context.
        rentParameterService.checkValidationSub(parameterIdList, detailMap, RentParameterTypeEnum.退场单.getCode(), entity.getId(), entity.getContractId(), entity.getRentEndDate());
        service.saveOrUpdate(entity, false);
        // The VO is mapped from the entity after saving, so the response includes the generated
        // bill code.
        AppearanceVO vo = BeanMapper.map(entity, AppearanceVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<AppearanceVO> queryDetail(Long id) {
        AppearanceEntity entity = service.selectById(id);
        AppearanceVO vo = BeanMapper.map(entity, AppearanceVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<AppearanceVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (AppearanceVO vo : vos) {
            }
        }
        // All requested ids are removed in one service call.
        service.removeByIds(vos.stream().map(AppearanceVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<AppearanceVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // These field names are added to the fuzzy-match set, so search text in the request is
        // matched against them.
        param.getFuzzyFields().add("contractName");
        param.getFuzzyFields().add("contractCode");
        param.getFuzzyFields().add("projectName");
        param.getFuzzyFields().add("rentProjectName");
        param.getFuzzyFields().add("employee");
        param.getFuzzyFields().add("supplierName");
        param.getFuzzyFields().add("billCode");
        // Results are always restricted to the current tenant, whatever the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 如果没带上组织机构，则查询本单位及下级的组织机构列表
        if (!param.getParams().containsKey("orgId")) {
            // With no orgId supplied, the filter becomes an "in" list of the ids that
            // findChildrenByParentId returns for the caller's organization.
            param.getParams().put("orgId",new Parameter("in", ((List<? extends BaseVO>) iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()).stream().map(BaseVO::getId).collect(Collectors.toList())));
        } else {
            // The supplied value is read through toString, so both 10 and "10" parse to 10, and a
            // non-numeric value raises NumberFormatException. The client's orgId filter is then
            // replaced by the child-id list for that organization.
            Long orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());
            param.getParams().put("orgId",new Parameter("in", ((List<? extends BaseVO>) iOrgApi.findChildrenByParentId(orgId).getData()).stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        IPage<AppearanceEntity> page = service.queryPage(param, false);
        // The page is rebuilt with the same current, size and total, and only the records are
        // converted from entities to VOs.
        IPage<AppearanceVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), AppearanceVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Throws only when isMustSuc is true and the call failed, using errMsg if it is not blank or a
     * generic RPC-failure message otherwise. In every other case it returns the response data,
     * even from a failed call when isMustSuc is false.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // Export fuzzy-matches a smaller field set than queryList.
        param.getFuzzyFields().add("contractName");
        param.getFuzzyFields().add("projectName");
        param.getFuzzyFields().add("employee");
        param.getFuzzyFields().add("supplierName");
        param.getFuzzyFields().add("billCode");

        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The query is fixed to page 1 with size -1 before being handed to queryList.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Export always scopes to the caller's own organization subtree, and this put overwrites
        // any orgId the client sent.
        param.getParams().put("orgId", new Parameter("in", ((List<? extends BaseVO>) iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()).stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<AppearanceEntity> list = service.queryList(param);
        List<AppearanceVO> voList = new ArrayList<>();
        // An empty result leaves voList empty, and an export with no records is still written.
        if (CollectionUtils.isNotEmpty(list)) {
            voList = BeanMapper.mapList(list, AppearanceVO.class);
            for (AppearanceVO vo : voList) {
                // Bill state codes are turned into their display descriptions for the spreadsheet.
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
                // A true notSignature is shown as signed and false as unsigned.
                vo.setSignatureName(vo.getNotSignature()?"已签字":"未签字");
            }
        }

        Map<String, Object> beans = new HashMap<String, Object>();
        logger.error("导出信息----，{}", JSONObject.toJSONString(voList));
        // The export template reads the rows under the "records" key.
        beans.put("records", voList);
        ExcelExport.getInstance().export("BackEquipment-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refAppearanceData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<AppearanceVO>> refAppearanceData(@RequestParam Integer pageNumber,
                                                                @RequestParam Integer pageSize,
                                                                String condition,
                                                                String searchObject,
                                                                String searchText) {
        // The reference lookup builds its own query from request parameters and filters by tenant
        // only, with no organization scoping.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        // The result is converted the same way as in queryList: same paging numbers, with the
        // records mapped to VOs.
        IPage<AppearanceEntity> page = service.queryPage(param, false);
        IPage<AppearanceVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), AppearanceVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
