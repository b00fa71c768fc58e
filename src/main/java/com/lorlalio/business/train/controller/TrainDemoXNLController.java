/*
 * Exposes the train demo documents over HTTP: save or update, detail lookup, batch delete, paged
 * list, Excel export and a paged reference lookup. Requests arrive as VOs or query parameters, are
 * mapped to entities with BeanMapper, and are passed to the injected service; results are mapped
 * back to VOs and wrapped in CommonResponse. The list, export and reference queries add the
 * caller's tenant id from InvocationInfoProxy as an equality condition. Saving may first call the
 * bill code API to assign a code.
 */
package com.lorlalio.business.train.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.train.bean.TrainDemoXNLEntity;
import com.lorlalio.business.train.service.ITrainDemoXNLService;
import com.lorlalio.business.train.vo.TrainDemoXNLVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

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
@RequestMapping("trainDemoXNL")
public class TrainDemoXNLController implements Serializable {

	private static final long serialVersionUID = 1L;


	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Rule code sent to the bill code API, together with the current tenant id, when a saved
	 * document has no code yet.
	 */
	private static final String BILL_CODE = "XNL_DEMO_CODE";

	@Autowired
	private ITrainDemoXNLService service;

	@RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<TrainDemoXNLVO> saveOrUpdate(@RequestBody TrainDemoXNLVO saveorUpdateVO){
		// StringUtils.isEmpty is true for both null and "", so either one triggers code
		// generation; a code the client already sent is kept as it is.
		if(StringUtils.isEmpty(saveorUpdateVO.getBillCode())){
			CommonResponse<String> codeBatchByRuleCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			if(!codeBatchByRuleCode.isSuccess()){
				// Throwing here stops the request before anything is saved, so a document is never
				// stored without a code.
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			saveorUpdateVO.setBillCode(codeBatchByRuleCode.getData());
		}
	    // The service works on entities, so the VO is mapped first; after the save the same entity
	    // is mapped back, so whatever the save wrote into it reaches the caller.
	    TrainDemoXNLEntity entity = BeanMapper.map(saveorUpdateVO, TrainDemoXNLEntity.class);
        service.saveOrUpdate(entity,false);
        TrainDemoXNLVO vo = BeanMapper.map(entity, TrainDemoXNLVO.class);
	    return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TrainDemoXNLVO> queryDetail(Long id){
        TrainDemoXNLEntity entity = service.selectById(id);
        TrainDemoXNLVO vo = BeanMapper.map(entity, TrainDemoXNLVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TrainDemoXNLVO> vos){
        // Only the id of each posted VO is used; the other fields are ignored, so clients may send
        // bare objects that carry just an id.
        service.removeByIds(vos.stream().map(TrainDemoXNLVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * The tenant condition is put into the params map under tenantId, which replaces any tenantId
     * entry the client sent, so the result stays within the caller's tenant.
     */
    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TrainDemoXNLVO>> queryList(@RequestBody QueryParam param){
	    //模糊查询的字段
        param.getFuzzyFields();
        //租户信息
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        IPage<TrainDemoXNLEntity> page = service.queryPage(param, false);
	    // Paging numbers are copied from the entity page into a new Page, and the records are
	    // mapped separately, because an entity page cannot be returned as a VO page directly.
	    IPage<TrainDemoXNLVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
	    pageData.setRecords(BeanMapper.mapList(page.getRecords(), TrainDemoXNLVO.class));
	    return CommonResponse.success("查询列表数据成功！", pageData);
    }

	@RequestMapping(value="/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		//模糊查询的字段
        param.getFuzzyFields();
        //租户信息
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Paging is set on the server before the list query, so any paging sent by the client is
		// ignored for the export.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<TrainDemoXNLEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
		// The workbook is written straight to the servlet response, so the method returns nothing.
		ExcelExport.getInstance().export("TrainDemoXNL-export.xlsx", beans, response);
	}

	/**
	 * pageNumber and pageSize are required request parameters, while condition, searchObject and
	 * searchText are optional. The query is built from scratch, and the caller's tenant is added
	 * under tenantId.
	 */
	@RequestMapping(value = "/refTrainDemoXNLData", method = RequestMethod.GET)
	@ResponseBody
    public CommonResponse<IPage<TrainDemoXNLVO>> refTrainDemoXNLData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,String searchObject,String searchText){
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        //快速查询条件
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        //租户信息
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }

        IPage<TrainDemoXNLEntity> page = service.queryPage(param, false);
        IPage<TrainDemoXNLVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TrainDemoXNLVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
