/*
 * Serves the HTTP endpoints for equipment rental settlement bills, passing most work to
 * IOutRentSettlementService and turning the entities it returns into VOs with BeanMapper. The list
 * and export queries first tie a QueryParam to the caller's tenant and organisation tree, using
 * InvocationInfoProxy and IOrgApi, and then ask the service for rows. The share-link flow checks
 * supplier cooperation, pushes the bill to the supplier side if it has not been pushed yet, stores
 * the push flag, and then asks IShareCooperateApi for the link. The other endpoints hand off to
 * the service for cost pushes, settlement-pool sync, parameter checks, signature write-back and
 * detail records.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentSettlementService;
import com.lorlalio.business.proequipmentcorpout.outrent.vo.OutRentSettleRecordVO;
import com.lorlalio.business.proequipmentcorpout.outrent.vo.OutRentSettlementVO;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalEntity;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentRentalVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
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
import java.util.ArrayList;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/outRentSettlement")
@Api(value = "设备租赁结算主表", tags = "设备租赁结算主表")
public class OutRentSettlementController implements Serializable{

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Turns an organisation id into the ids of its child organisations for the list and export
     * filters.
     */
    @Autowired
    private IOrgApi iOrgApi;
    private static final String BILL_CODE = "RENT_SETTLE";
    /**
     * Holds the persistence and business rules; most handlers here only adapt its results into
     * CommonResponse wrappers.
     */
    @Autowired
    private IOutRentSettlementService service;

    @Autowired
    private SessionManager sessionManager;
    /**
     * Gives the cooperation configuration for a bill type and builds the final share link.
     */
    @Autowired
    private IShareCooperateApi shareCooperateApi;
    /**
     * Tells whether a supplier has cooperation enabled, checked before any bill is pushed or
     * shared.
     */
    @Autowired
    private IProSupplierApi proSupplierApi;

    /**
     * 单据回写同步
     *
     * @param request
     * @return
     */
    @PostMapping("/supSignSync")
    @ResponseBody
    public CommonResponse<String> supSignSync(HttpServletRequest request) {
        // The raw request is handed over, so the service reads the payload itself; it returns a
        // message only when the write-back fails, and a blank or null message counts as success.
        String msg = service.updateBillSupSignSyncInfo(request);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        }
        return CommonResponse.success("签字状态回写成功！");
    }

    // 协同链接地址
    private final String mobileBillShareFrontUrl = "/ejc-supbusiness-mobile/#/proEquipments/equipmentRent/card";
    // 当前单据类型编码
    private final String billTypeCode = "EJCBT202204000006";
    /**
     * Order matters here: supplier check, then a one-time push, then saving the flag, then
     * building the link. Once the flag is saved as pushed, later calls skip the push and go
     * straight to link generation.
     */
    @ApiOperation(value = "获取协同链接")
    @RequestMapping(value = "/getBillShareLink", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> getBillShareLink(@RequestParam Long id) {
        // The loaded entity supplies the supplier id and the current push flag used by each later
        // step.
        OutRentSettlementEntity entity = service.selectById(id);

        // 查询协同结果
        CommonResponse<Boolean> supplierResp = proSupplierApi.whetherSupplierCoo(entity.getSupplierId());
        // A failed RPC is reported apart from a supplier that simply lacks cooperation, and both
        // stop before anything is pushed.
        if (!supplierResp.isSuccess()) {
            logger.error("根据供应商主键-{}查询失败，{}", entity.getSupplierId(), supplierResp.getMsg());
            return CommonResponse.error("单据获取供方信息失败，生成分享连接失败！");
        }
        Boolean flag = supplierResp.getData();
        // A successful lookup that returns false also ends the flow, without touching the bill.
        if (!flag) {
            return CommonResponse.error("该供应商未开通协同权限，无法协同分享。");
        }
            // 未成功推送
        if (BillPushStatusEnum.未成功推送.getStatus().equals(entity.getBillPushFlag())) {
            // 获取当前协同配置信息
            CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(billTypeCode);
            // Only the success of this configuration lookup decides whether the push goes ahead;
            // its data is not read in this method.
            if (!cooperateResp.isSuccess()) {
                logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", billTypeCode, cooperateResp.getMsg());
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            }
            // 推送供方
            boolean pushResult = service.pushBillToSupCenter(entity);
            logger.info("获取推送供方结果--" + pushResult);
            if (!pushResult) {
                logger.error("单据-{}推送给供应商supplierId-{}失败！", id, entity.getSupplierId());
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            }
            // The pushed status is stored before the link is built, so a second call for the same
            // bill will not push it again.
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
            service.saveOrUpdate(entity, false);
        }
        // 调用共享的协同分享连接生成接口
        return shareCooperateApi.getShareLink(id, billTypeCode, entity.getSupplierId().toString(),
                mobileBillShareFrontUrl, null);
    }

    /**
     * 保存
     *
     * @param saveOrUpdateVO
     * @return
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OutRentSettlementVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true)
                                                           @RequestBody OutRentSettlementVO saveOrUpdateVO) {
        // The service returns the stored VO, which is echoed back, so the client gets values set
        // while saving.
        OutRentSettlementVO vo = service.saveOrUpdate(saveOrUpdateVO);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询单据详情
     *
     * @param id 主表ID
     * @return
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OutRentSettlementVO> queryDetail(@RequestParam Long id) {
        // Detail comes from the stored entity mapped field by field to the VO; nothing from the
        // request besides the id is used.
        OutRentSettlementEntity entity = service.selectById(id);
        OutRentSettlementVO vo = BeanMapper.map(entity, OutRentSettlementVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "查询租金单据")
    @RequestMapping(value = "/queryRental", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<RentRentalVO>> queryRental(@RequestParam Long contractId, @RequestParam(value = "settleDate") String settleDate){
        // settleDate is passed on as the raw request string; reading and checking it is up to the
        // service.
        List<RentRentalEntity> rentalEntityList = service.queryRental(contractId, settleDate);
        List<RentRentalVO> voList = BeanMapper.mapList(rentalEntityList, RentRentalVO.class);
        return CommonResponse.success("查询租金数据成功！", voList);
    }

    /**
     * Mapped at /syncSettle although the method is named pushSettle. The bill is reloaded from
     * storage rather than taken from the client, and a failed push throws BusinessException
     * instead of returning an error response.
     */
    @ApiOperation(value = "同步结算池接口")
    @RequestMapping(value = "/syncSettle", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> pushSettle(@RequestParam Long id){
        OutRentSettlementEntity entity = service.selectById(id);
        boolean pool = service.pushSettleToPool(BeanMapper.map(entity, OutRentSettlementVO.class));
        if(!pool) {
            throw new BusinessException("推送结算池失败");
        }

        return CommonResponse.success("同步成功");
    }

    /**
     * 单据推送成本处理
     * @param vo 主表VO
     * @return
     */
    @RequestMapping(value = "/pushCost", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OutRentSettlementVO> pushCost(@RequestBody OutRentSettlementVO vo) {
        // The service builds the whole response, including its success flag and message.
        return service.pushCost(vo);
    }

    /**
     * 查询租赁合同最近一次结算日期与结算金额
     *
     * @return
     */
    @ApiOperation(value = "获取最近一次结算日期和结算金额、结算次数")
    @RequestMapping(value = "/getDateMny", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Map> getDateMny(@RequestParam Long contractId) {
        // The service builds the response, with a raw Map holding the last settlement date, amount
        // and count for the contract.
        return service.getDateMny(contractId);
    }


    /**
     * 批量删除单据
     *
     * @param vos 带主键的VO对象
     * @return
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OutRentSettlementVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            vos.forEach(vo -> {});
        }
        // Only the primary keys of the posted VOs reach the service; an empty list yields an empty
        // id list.
        service.delete(vos.stream().map(BaseVO::getId).collect(Collectors.toList()));
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询单据列表数据
     *
     * @param param 前端页面查询条件
     * @return
     */
    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OutRentSettlementVO>> queryList(@RequestBody QueryParam param){
        // Names are added to the list the client sent, so any fuzzy fields it asked for stay
        // active alongside these.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractName");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("billCode");

        // The tenant filter is always set from the calling context, replacing any tenantId the
        // client supplied.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Three cases: with no orgId, a department caller filters on its own org id and any other
        // caller on the children of its org (project departments excluded); a non-null orgId is
        // replaced by an "in" over that org's children; an orgId present with a null value is left
        // as is. Example: orgId 5 becomes "in" over the ids IOrgApi returns for parent 5.
        if(!param.getParams().containsKey("orgId")){
            String orgType = InvocationInfoProxy.getOrgType();
            if(OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(orgType)){
                param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
            }else {
                // getData() is read without checking the response's success flag.
                param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }
        }else if(param.getParams().get("orgId").getValue() != null) {
            Long orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());
            param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        // The service returns entity pages; the second argument is passed as false in both paged
        // queries here.
        IPage<OutRentSettlementEntity> page = service.queryPage(param, false);
        // A new VO page is built by copying current, size and total, because the entity page
        // cannot hold VO records.
        IPage<OutRentSettlementVO> pageData = new Page<OutRentSettlementVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutRentSettlementVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 查询Api接口返回数据
     *
     * @param resp
     * @return
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // When isMustSuc is true, a failed response throws with errMsg, or a generic RPC message
        // if errMsg is blank; when false, the data is returned even from a failed response.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出
     * @param param 前端页面查询条件
     * @param response 返回响应
     */
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        // The export matches on fewer fuzzy fields than queryList: contractCode and billCode are
        // not included.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("employeeName");
        // The tenant filter key here is tenant_id, while queryList and the reference query use
        // tenantId.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The client's paging is overridden with index 1 and size -1, the value MyBatis-Plus
        // pagination reads as no size limit.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryList, any orgId from the client is replaced: the export is always limited to
        // the children of the caller's own organisation, without project departments.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<OutRentSettlementEntity> list = service.queryList(param);
        List<OutRentSettlementVO> settlementVOS = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(list)){
            for(OutRentSettlementEntity entity : list){
                OutRentSettlementVO map = BeanMapper.map(entity, OutRentSettlementVO.class);
                // Each switch turns a stored integer code into a display label; a code not listed
                // leaves that label unset on the VO.
                switch (entity.getRentHarborType()){
                    case 0 :
                        map.setRentHarborTypeName("外租");
                        break;
                    case 1 :
                        map.setRentHarborTypeName("内租");
                        break;
                    default :
                        break;
                }
                switch(entity.getSettlementType()){
                    case 0 :
                        map.setSettlementTypeName("过程");
                        break;
                    case 1 :
                        map.setSettlementTypeName("最终");
                        break;
                    default :
                        break;
                }
                switch (entity.getSignStatus()){
                    case 0 :
                        map.setSignStatusName("未签字");
                        break;
                    case 1 :
                        map.setSignStatusName("已签字");
                        break;
                    default :
                        break;
                }
                // Codes 2 and 5 both show the same in-approval label; anything outside 0 to 5
                // leaves the state label unset.
                switch(entity.getBillState()){
                    case  0 :
                        map.setBillStateName("自由态");
                        break;
                    case  1 :
                        map.setBillStateName("已提交");
                        break;
                    case  2 :
                        map.setBillStateName("审批中");
                        break;
                    case  3 :
                        map.setBillStateName("审批通过");
                        break;
                    case  4 :
                        map.setBillStateName("审批驳回");
                        break;
                    case  5 :
                        map.setBillStateName("审批中");
                        break;
                    default :
                        break;
                }
                settlementVOS.add(map);
            }
        }
        // The named workbook template is filled from the records entry of this map.
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", settlementVOS);
        ExcelExport.getInstance().export("OutRentSettlement-export.xlsx", beans, response);
    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refRentSettlementData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OutRentSettlementVO>> refRentSettlementData(@RequestParam Integer pageNumber,
                                                                            @RequestParam Integer pageSize,
                                                                            String condition,
                                                                            String searchObject,
                                                                            String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<OutRentSettlementEntity> page = service.queryPage(param, false);
        IPage<OutRentSettlementVO> pageData = new Page<OutRentSettlementVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutRentSettlementVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 校验参数
     * @param rentSettlementVO
     * @return
     */
    @RequestMapping(value = "/checkParams", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ParamsCheckVO> checkParams(@RequestBody OutRentSettlementVO rentSettlementVO) {
        // Always wrapped as a success response; the outcome of the check travels inside the
        // returned ParamsCheckVO.
        return CommonResponse.success("参数校验成功！", service.checkParams(rentSettlementVO));
    }

    /**
     * id binds from the query string by name and is null if left out; the service builds the whole
     * response.
     */
    @RequestMapping(value = "/pushTargetCost", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> pushTargetCost(Long id) {
        return service.pushTargetCost(id);
    }

    /**
     * Like queryDetail, but the service assembles an OutRentSettleRecordVO, and id comes in as an
     * optional query value.
     */
    @GetMapping("/queryDetailRecord")
    @ResponseBody
    public CommonResponse<OutRentSettleRecordVO> queryDetailRecord(Long id) {
        OutRentSettleRecordVO vo = service.queryDetailRecord(id);
        return CommonResponse.success("查询详情数据成功！", vo);
    }
}
