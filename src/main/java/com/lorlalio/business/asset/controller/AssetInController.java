/*
 * Serves the HTTP endpoints for asset-in bills. Each endpoint maps the posted VO to an entity with
 * BeanMapper, hands it to IAssetInService, maps the result back and wraps it in a CommonResponse.
 * List and export queries are limited to the caller's tenant and to the child orgs of the current
 * org. sureToReceive and sureToReturn first save the in-bill and then load its linked asset-out
 * bill through outId and copy the receive outcome onto it. Only a confirmed receipt goes on to
 * update the asset records.
 */
package com.lorlalio.business.asset.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.asset.bean.AssetInEntity;
import com.lorlalio.business.asset.bean.AssetOutDetailEntity;
import com.lorlalio.business.asset.bean.AssetOutEntity;
import com.lorlalio.business.asset.pub.ReceiveState;
import com.lorlalio.business.asset.service.IAssetInService;
import com.lorlalio.business.asset.service.IAssetOutService;
import com.lorlalio.business.asset.service.IAssetService;
import com.lorlalio.business.asset.vo.AssetInVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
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

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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

@Controller
@RequestMapping("assetIn")
public class AssetInController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to the bill code API whenever a new bill needs a code.
     */
    private static final String BILL_CODE = "ZY_ASSET_IN";

    @Autowired
	private IAssetInService service;

    @Autowired
    private IAssetOutService outService;

    @Autowired
    private IAssetService assetService;

    @Autowired
    private SessionManager sessionManager;


	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<AssetInVO> saveOrUpdate(@RequestBody AssetInVO saveOrUpdateVO) {
		AssetInEntity entity = BeanMapper.map(saveOrUpdateVO, AssetInEntity.class);
        // An id of null or 0 marks a new bill, so only new bills get a generated code; for
        // example, a VO posted with id 0 receives a fresh code, while id 42 keeps its stored code.
        if (entity.getId() == null || entity.getId() == 0) {
            // The whole VO is passed along with the tenant, so the code rule can draw on any field
            // of the bill.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request throws before anything is saved, so a new bill is never stored
            // without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            } else {
                entity.setBillCode(billCode.getData());
            }
        }

        service.saveOrUpdate(entity, false);
		// Mapping happens after the save, so values the service sets on the entity during saving
		// reach the returned VO.
		AssetInVO vo = BeanMapper.map(entity, AssetInVO.class);

		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<AssetInVO> queryDetail(Long id) {
		AssetInEntity entity = service.selectById(id);
		AssetInVO vo = BeanMapper.map(entity, AssetInVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}


	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<AssetInVO> vos) {
	    if(ListUtil.isNotEmpty(vos)){
	        for(AssetInVO vo : vos){

            }
        }
		// All posted bills are removed in one service call, using only the ids collected from the
		// VOs.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<AssetInVO>> queryList(@RequestBody QueryParam param) {
        // The five columns are appended to the client's own fuzzy-field list, so they match
        // fuzzily in addition to whatever the client named; the list must be non-null.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("outProjectName");
        fuzzyFields.add("outOrgName");
        // put replaces any client-supplied tenantId entry, so the caller cannot query another
        // tenant's bills.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Asks the org API for the children of the current org and keeps only bills whose orgId is
        // in that id list; this also overrides any orgId filter the client sent.
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		IPage<AssetInEntity> page = service.queryPage(param, false);
		// Builds a VO page carrying the same current, size and total as the entity page, so paging
		// metadata survives the record conversion.
		IPage<AssetInVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), AssetInVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

    /**
     * Throws only when isMustSuc is true and the call failed, falling back to a generic message if
     * errMsg is blank. With isMustSuc false, the data is returned even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("outProjectName");
        fuzzyFields.add("outOrgName");

        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 is set before queryList; in MyBatis-Plus paging, a negative size
        // means no row limit.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<AssetInEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        List<AssetInVO> voList = BeanMapper.mapList(list, AssetInVO.class);
        voList.forEach(e -> {
            // Fills display names for the spreadsheet. Receive codes "1", "2" and "3" map to
            // to-receive, received and rejected; any other code, or null, leaves the name unset.
            e.setBillStateName(BillStateEnum.getEnumByStateCode(e.getBillState()).getDescription());
            if (null != e.getReceiveState()) {
                switch (e.getReceiveState()) {
                    case "1":
                        e.setReceiveStateName(ReceiveState.TO_RECEIVING.getDescription());
                        break;
                    case "2":
                        e.setReceiveStateName(ReceiveState.RECEIVED.getDescription());
                        break;
                    case "3":
                        e.setReceiveStateName(ReceiveState.REJECT.getDescription());
                        break;
                }
            }
        });
        // The template is filled from the "records" key, so this key must match the name the
        // template refers to.
        beans.put("records", voList);

        ExcelExport.getInstance().export("AssetIn-export.xlsx",beans ,response);
    }

    @RequestMapping(value = "/refAssetInData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<AssetInVO>> refAssetInData(@RequestParam Integer pageNumber,
                                                       @RequestParam Integer pageSize,
                                                       String condition,
                                                       String searchObject,
                                                       String searchText) {
        // Builds its own QueryParam from the request parameters, and only the tenant filter is
        // added, so reference lookups are not limited by org.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if(StringUtils.isNotEmpty(condition)) {
            JSONObject conditionObj = JSONObject.parseObject(condition);
        }
        IPage<AssetInEntity> page = service.queryPage(param, false);
        IPage<AssetInVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), AssetInVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    // 确认收料
    @RequestMapping(value="sureToReceive", method= RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> sureToReceive(@RequestBody AssetInVO vo){
        // An unknown id returns an error response and changes nothing.
        AssetInEntity entity = service.selectById(vo.getId());
        if(entity == null) return CommonResponse.error("没有找到该单据！");
        entity.setReceivePersonId(vo.getReceivePersonId());
        entity.setReceivePersonName(vo.getReceivePersonName());
        entity.setReceiveDate(vo.getReceiveDate());
        entity.setReceiveState(ReceiveState.RECEIVED.getCode());
        // The in-bill is saved as received before the out-bill is looked up, so a missing out-bill
        // raises its exception after this save has been issued.
        service.saveOrUpdate(entity, false);

        // 同步调出单的接收信息，并更新对应资产设备记录
        // 1  获取对应资产调出单数据
        AssetOutEntity outEntity = outService.selectById(entity.getOutId());
        if(outEntity == null){
            throw new BusinessException("没有找到对应固定资产调出单，确认收料失败！");
        }
        // Copies the receive state and person onto the out-bill; the receive date is not copied.
        outEntity.setReceiveState(entity.getReceiveState());
        outEntity.setReceivePersonId(entity.getReceivePersonId());
        outEntity.setReceivePersonName(entity.getReceivePersonName());
        outService.saveOrUpdate(outEntity, false);

        // 2  更新资产设备信息
        List<Long> assetIdList = outEntity.getDetailList().stream().map(AssetOutDetailEntity::getAssetId).collect(Collectors.toList());
        assetService.updateAssetRecord(assetIdList, outEntity);

        return CommonResponse.success("确认收料成功！");
    }

    // 退料
    @RequestMapping(value="sureToReturn", method=RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> sureToReturn(@RequestBody AssetInVO vo){
        AssetInEntity entity = service.selectById(vo.getId());
        if(entity == null) return CommonResponse.error("没有找到该单据！");
        entity.setPickReturnPerson(vo.getPickReturnPerson());
        entity.setReceiveDate(vo.getReceiveDate());
        // Marks the in-bill as rejected and records who returned it and why; the receive person
        // fields are left as they were.
        entity.setReceiveState(ReceiveState.REJECT.getCode());
        entity.setPickReturnReason(vo.getPickReturnReason());
        service.saveOrUpdate(entity, false);

        // 修改资产调出单，同步撤回审批状态
        AssetOutEntity outEntity = outService.selectById(entity.getOutId());
        if(outEntity == null){
            throw new BusinessException("没有找到对应固定资产调出单，退料失败！");
        }
        // Sets the out-bill back to the uncommitted state and copies the rejected receive state.
        // The person fields copied here are whatever the in-bill already held, since this method
        // does not set them.
        outEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        outEntity.setReceiveState(entity.getReceiveState());
        outEntity.setReceivePersonId(entity.getReceivePersonId());
        outEntity.setReceivePersonName(entity.getReceivePersonName());

        // Unlike a confirmed receipt, a return does not touch the asset records.
        outService.saveOrUpdate(outEntity, false);
        return CommonResponse.success("退料成功！");
    }
}
