/*
 * Spring MVC endpoints under "concreteDelivery" for consumable-material delivery notes: save or
 * update, detail by id, batch delete, paged list, Excel export, a paged reference lookup, state
 * change, a note initialised from an order, and a post-submit push. Most endpoints hand their
 * input to IConcreteDeliveryService and wrap the return value in a success CommonResponse, with no
 * try/catch, so exceptions from the service propagate as they are. The export and reference
 * endpoints instead build a QueryParam themselves, taking tenant and organisation ids from
 * InvocationInfoProxy.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteDeliveryEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.service.IConcreteDeliveryService;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteDeliveryVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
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

/**
 * 消耗材 控制器
 */
@Controller
@RequestMapping("concreteDelivery")
@Api(value = "消耗材送货单", tags = {"消耗材送货单"})
public class ConcreteDeliveryController implements Serializable  {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
	private IBillTypeApi billTypeApi;
    @Autowired
	private IBillCodeApi billCodeApi;
    @Autowired
	private IOrgApi iOrgApi;

    @Autowired
	private IConcreteDeliveryService service;

	@Autowired
	private SessionManager sessionManager;

	/**
     * 新增或者修改
     * @param saveOrUpdateVO 需要保存或修改的vo
     * @return
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ConcreteDeliveryVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody ConcreteDeliveryVO saveOrUpdateVO) {
        // The VO returned by saveDeliver is sent back as the data of the success response, so the
        // client sees the values the service produced rather than the ones it posted.
        return CommonResponse.success("保存或修改单据成功！", service.saveDeliver(saveOrUpdateVO));
    }

    /**
     * 根据id查询单据明细
     * @param id 需要查询的实体对象的id
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ConcreteDeliveryVO> queryDetail(@RequestParam Long id) {
        // Entity and VO are separate types, so the loaded entity is copied into a
        // ConcreteDeliveryVO by BeanMapper before it is returned.
        ConcreteDeliveryEntity entity = service.selectById(id);
        ConcreteDeliveryVO vo = BeanMapper.map(entity, ConcreteDeliveryVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 批量删除
     * @param vos 需要删除的vo
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ConcreteDeliveryVO> vos) {
        if(ListUtil.isNotEmpty(vos)) {
            for (ConcreteDeliveryVO vo : vos) {
            }
        }
        // Ids are taken from each posted VO and removed in a single call, with true passed through
        // as the second argument; a body of [{id:5},{id:7}] removes ids 5 and 7.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

	/**
	 * 分页查询方法
	 * @param param 分页查询类
	 * @return CommonResponse<IPage<ConcreteDeliveryVO>>
	 */
	@ApiOperation(value = "查询列表")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<ConcreteDeliveryVO>> queryList(@RequestBody QueryParam param){
		// Filtering, paging and conversion to VOs all happen in queryDeliverList; the controller
		// only wraps the resulting page.
		return CommonResponse.success("查询列表数据成功！", service.queryDeliverList(param));
	}

	// Unwraps an RPC response. When isMustSuc is true, a failed response raises BusinessException
	// with errMsg, or a default text if errMsg is blank. When isMustSuc is false, the data is
	// returned even from a failed response.
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
		if(isMustSuc&&!resp.isSuccess()){
			throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
		}
		return resp.getData();
	}

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        //加租户标识
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //设置导出数据无分页
        param.setPageIndex(1);
        param.setPageSize(-1);
        //加单位查询条件
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // The whole unpaged result is held in memory and given to the ConcreteDelivery-export.xlsx
        // template under the key "records". The workbook is written straight to the HTTP response,
        // so the method returns nothing.
        List<ConcreteDeliveryEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().export("ConcreteDelivery-export.xlsx", beans, response);
    }

    @ApiOperation(value = "参照")
	@RequestMapping(value = "/refConcreteDeliveryData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<ConcreteDeliveryVO>> refConcreteDeliveryData(@RequestParam Integer pageNumber,
                                                                           @RequestParam Integer pageSize,
                                                                           String condition,
                                                                           String searchObject,
                                                                           String searchText) {
		// Builds the query from request parameters: pageNumber and pageSize map to pageIndex and
		// pageSize, searchText and searchObject pass through unchanged, and rows are limited to
		// the caller's tenant under the key "tenantId".
		QueryParam queryParam = new QueryParam();
		queryParam.setPageSize(pageSize);
		queryParam.setPageIndex(pageNumber);
		queryParam.setSearchText(searchText);
		queryParam.setSearchObject(searchObject);
		queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		IPage<ConcreteDeliveryEntity> list = service.queryPage(queryParam, false);
		// The entity page is rebuilt as a VO page with the same current page, size and total, and
		// only the records are mapped. For pageNumber 2, pageSize 10 and 35 matching rows, the
		// result is page 2 of size 10 with total 35 and up to 10 VOs.
		IPage<ConcreteDeliveryVO> pageData = new Page<>(list.getCurrent(), list.getSize(), list.getTotal());
		pageData.setRecords(BeanMapper.mapList(list.getRecords(), ConcreteDeliveryVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

    @ApiOperation(value = "修改送货单状态")
    @RequestMapping(value = "/saveConcreteDeliveryState", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> saveConcreteDeliveryState(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody ConcreteDeliveryVO saveOrUpdateVO) {
        // The Boolean from updateDeliverState is returned as data, and the message is the same
        // success text whichever value that Boolean has.
        return CommonResponse.success("修改送货单状态成功！", service.updateDeliverState(saveOrUpdateVO));
    }

    @ApiOperation(value = "初始化送货单详情")
    @RequestMapping(value = "/queryInitDelivery", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ConcreteDeliveryVO> queryInitDelivery(@RequestParam Long orderId) {
        // Only the order id is passed on; the service builds the initial delivery note VO from it.
        return CommonResponse.success("初始化成功！", service.queryInitDelivery(orderId));
    }

    @ApiOperation(value = "提交推送数据方法")
    @RequestMapping(value = "/saveCommitAfter", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ConcreteDeliveryVO> saveCommitAfter(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody ConcreteDeliveryVO saveOrUpdateVO) {
        // Only the id of the posted VO reaches saveCommitAfter; every other field in the request
        // body is ignored.
        return CommonResponse.success("发送成功！", service.saveCommitAfter(saveOrUpdateVO.getId()));
    }
}
