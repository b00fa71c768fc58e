package com.lorlalio.business.zds.archive.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zds.archive.bean.BankCategoryEntity;
import com.lorlalio.business.zds.archive.service.IBankCategoryService;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 银行类别参照. The suppliers' side asks it over HTTP at the open API's own path (openapi/bankCategory), with its
 * access token, and takes the answer as a plain list.
 */
@Controller
@RequestMapping("openapi/bankCategory")
public class BankCategoryController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Autowired
	private IBankCategoryService service;

	/**
	 * 参照: the bank categories whose name or code holds searchText (all without it), by code.
	 */
	@RequestMapping(value = "/refBankCategoryData", method = RequestMethod.GET)
	@ResponseBody
	public List<BankCategoryEntity> refBankCategoryData(@RequestParam(required = false) String searchText) {
		QueryWrapper<BankCategoryEntity> wrapper = new QueryWrapper<BankCategoryEntity>().eq("dr", 0).orderByAsc("code");
		if (StringUtils.isNotBlank(searchText)) {
			wrapper.and(w -> w.like("name", searchText).or().like("code", searchText));
		}
		return service.list(wrapper);
	}
}
