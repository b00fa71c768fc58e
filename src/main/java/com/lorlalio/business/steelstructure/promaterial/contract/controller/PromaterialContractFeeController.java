/*
 * Offers a read-only reference lookup of contract fee rows, paged and limited to one contract. The
 * condition JSON must carry contractId, which becomes an equality filter on a QueryParam. The fee
 * service then pages the entities, and each one is mapped to a VO.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractFeeEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractFeeService;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractFeeVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import io.swagger.annotations.ApiOperation;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("promaterialcontractFee")
public class PromaterialContractFeeController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Autowired
	private IPromaterialContractFeeService service;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@ApiOperation(value="参照")
	@RequestMapping(value="/refContractFeeData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<PromaterialContractFeeVO>> refContractFeeData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		// The client's pageNumber becomes pageIndex unchanged, so pageNumber 2 with pageSize 10
		// asks the service for the second page of ten rows.
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);

		if(StringUtils.isNotEmpty(condition)){
			JSONObject _con = JSONObject.parseObject(condition);
			// Only the key's presence is checked, so a condition like {"contractId": null} passes
			// here and its null value goes into the filter.
			if(!_con.containsKey("contractId")){
				throw new BusinessException("合同信息不能为空！");
			}
			param.getParams().put("contractId", new Parameter("eq", _con.get("contractId")));

			IPage<PromaterialContractFeeEntity> page = service.queryPage(param, false);
			// A new Page copies current, size and total from the entity page, then the records are
			// mapped one by one to PromaterialContractFeeVO; the total counts entities, which
			// match the VOs one to one.
			IPage<PromaterialContractFeeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
			pageData.setRecords(BeanMapper.mapList(page.getRecords(), PromaterialContractFeeVO.class));

			// 返回结果消息
			return CommonResponse.success("查询参照数据成功！", pageData);

		}else {
			// A null or empty condition is rejected with the same message as a missing contractId,
			// so this endpoint never lists fees across all contracts.
			throw new BusinessException("合同信息不能为空！");
		}
	}
}
