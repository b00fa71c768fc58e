/*
 * Handles OutPut bills over HTTP under the "outPut" path: saving with a generated bill code and an
 * amount check, detail lookup, deletion, paged listing, Excel export, a reference lookup, and a
 * per-project prefill. Each handler maps between OutPutVO and OutPutEntity with BeanMapper and
 * leaves persistence to IOutPutService. Tenant and organization filters are taken per request from
 * InvocationInfoProxy rather than from the client. The list and export handlers add the same
 * tenant and organization conditions before querying.
 */
package com.lorlalio.business.pro.income.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.bean.OutPutEntity;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.business.pro.income.service.IOutPutService;
import com.lorlalio.business.pro.income.vo.OutPutVO;
import com.lorlalio.business.prosub.api.IContractApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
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
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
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
@RequestMapping("outPut")
public class OutPutController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;

    /**
     * Rule key sent to the bill-code service, together with the tenant and the incoming VO, when a
     * new record needs a code.
     */
    private static final String BILL_CODE = "OUTPUT_APPROVAL";

    @Autowired
    private IOutPutService service;
    @Autowired
	private SessionManager sessionManager;

	@Autowired
	private IContractApi iContractApi;
	@Autowired
	private IContractRegisterService iContractRegisterService;

	@RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<OutPutVO> saveOrUpdate(@RequestBody OutPutVO saveOrUpdateVO){
		OutPutEntity entity = BeanMapper.map(saveOrUpdateVO,OutPutEntity.class);
		// A null or zero id marks a new record, so only inserts get a generated code and updates
		// keep the code they already carry. A failed code call throws before validation or saving
		// runs.
		if(entity.getId() == null || entity.getId() == 0){
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(),saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			if(!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
        }
        // All four amounts must be present, and civil plus mechatronic plus other must equal the
        // contract sum. compareTo ignores scale, so 100.00 + 50 + 0 against 150.0 passes, while
        // 100 + 50 + 1 against 150 returns an error response instead of throwing.
        if(entity.getCivilMny() == null || entity.getMechatronicMny() == null || entity.getOtherMny() == null || entity.getContractSumMny() == null
                || entity.getCivilMny().add(entity.getMechatronicMny()).add(entity.getOtherMny()).compareTo(entity.getContractSumMny()) != 0){
            return CommonResponse.error("土建合同金额,机电合同金额,其他合同金额之和必须等于合同总金额！");
		}
		service.saveOrUpdate(entity,false);
		// The VO is built from the entity after the save, so the response reflects the entity as
		// the service left it.
		OutPutVO vo = BeanMapper.map(entity,OutPutVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}
	
	@RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<OutPutVO> queryDetail(Long id){
		// The stored entity is mapped straight to a VO, with no tenant or organization check on
		// the id.
		OutPutEntity entity = service.selectById(id);
		OutPutVO vo = BeanMapper.map(entity,OutPutVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}
	
	@RequestMapping(value = "/delete",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<OutPutVO> vos){
		if(ListUtil.isNotEmpty(vos)) {
			for(OutPutVO vo : vos) {
			}
		}
		// The ids of the posted VOs are collected in order and passed in one batch removal call.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}
	
	@RequestMapping(value = "/queryList",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<OutPutVO>> queryList(@RequestBody QueryParam param){
		// 按当前组织及其下级组织查询
		param.getFuzzyFields();
		// Rows are limited to the caller's tenant with an equality condition.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		CommonResponse<List<OrgVO>> orgRes = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
		// Rows are limited to the ids of the organizations returned for the caller's current org
		// id, using an "in" condition.
		param.getParams().put("orgId", new Parameter("in", orgRes.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<OutPutEntity> page = service.queryPage(param,false);
		// A new page is built from the entity page's current index, size and total, so the paging
		// metadata survives while the records are converted to VOs.
		IPage<OutPutVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutPutVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Throws only when success is required and the response failed, using errMsg unless it is
	 * blank. Otherwise it returns the data as is, even from a failed response when isMustSuc is
	 * false.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(
					StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}

	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The caller's paging is replaced with index 1 and size -1 before the list query, so the
		// export does not follow the page the client is viewing.
		param.setPageIndex(1);
		param.setPageSize(-1);
		CommonResponse<List<OrgVO>> orgRes = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
		param.getParams().put("orgId", new Parameter("in", orgRes.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<OutPutEntity> list = service.queryList(param);
		List<OutPutVO> outPutVOS = BeanMapper.mapList(list, OutPutVO.class);
		// Each row gets a readable state name from BillStateEnum, looked up by its bill state
		// code, for the spreadsheet.
		outPutVOS.forEach(e -> e.setBillStateName(BillStateEnum.getEnumByStateCode(e.getBillState()).getDescription()));

		Map<String, Object> beans = new HashMap<>();
		beans.put("records", outPutVOS);

		// The template named "OutPut-export.xlsx" receives the rows under the key "records", and
		// the workbook is written to the servlet response.
		ExcelExport.getInstance().export("OutPut-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/refOutPutData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<OutPutVO>> refOutPutData(@RequestParam Integer pageNumber,
														 @RequestParam Integer pageSize,
														 String condition,
														 String searchObject,
														 String searchText){
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// Unlike queryList, this lookup filters only by tenant and adds no organization condition.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);

		}

		IPage<OutPutEntity> page = service.queryPage(param,false);
		IPage<OutPutVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutPutVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

    @RequestMapping(value = "/selectByProjectId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OutPutVO> selectByProjectId(Long id) {
		//先判断该项目是否存在未生效的产值单
        List<OutPutEntity> list = service.lambdaQuery().eq(OutPutEntity::getProjectId, id).eq(OutPutEntity::getBillState, 0).eq(OutPutEntity::getDr, 0).list();
		//查询合同的金额
        List<ContractRegisterEntity> list1 = iContractRegisterService.lambdaQuery().eq(ContractRegisterEntity::getProjectId, id).eq(ContractRegisterEntity::getDr, 0).in(ContractRegisterEntity::getBillState, 1, 3).list();
		// Contract tax amounts are summed from registers in state 1 or 3. Starting from ZERO means
		// a project with no matching contracts yields 0 rather than null.
		BigDecimal sumMny = list1.stream().map(e -> e.getContractTaxMny()).reduce(BigDecimal.ZERO, BigDecimal::add);
        if (CollectionUtils.isNotEmpty(list)) {
            return CommonResponse.error("该项目存在未生效的单据，不可新增！");
        } else {
            // With no pending bill, the service's project data is used as a prefill, and the
            // contract total is overwritten with the freshly summed value.
            OutPutVO outPutVO = service.selectProject(id);
            if (outPutVO != null) {
                outPutVO.setContractSumMny(sumMny);
                Instant instant = outPutVO.getCurrentEndTime().toInstant();
				// The end time is moved forward by one day through Instant, for example an end at
				// day N becomes day N+1, and the result is returned as the new current end time.
				Date tomorrow = Date.from(instant.plus(1, ChronoUnit.DAYS));
				outPutVO.setCurrentEndTime(tomorrow);
                return CommonResponse.success("查询数据成功！", outPutVO);
            } else {
				// When the service returns nothing for the project, the caller gets a blank VO
				// that carries only the contract sum.
				OutPutVO newOutPutVO = new OutPutVO();
				newOutPutVO.setContractSumMny(sumMny);
                return CommonResponse.success("查询数据成功！", newOutPutVO);
            }
        }

    }

}
