/*
 * Serves HTTP endpoints for expert rows linked to a tender document: save or update one row, fetch
 * one by id, add a batch from a document VO, and delete by ids. Save and detail convert between
 * SubDocumentExpertVO and the entity with BeanMapper around ISubDocumentExpertService. Batch add
 * and delete pass the request straight to the service and return the entity list it gives back.
 * Each success is wrapped in CommonResponse.
 */
package com.lorlalio.business.tender.sub.controller;

import com.lorlalio.business.tender.sub.bean.SubDocumentExpertEntity;
import com.lorlalio.business.tender.sub.service.ISubDocumentExpertService;
import com.lorlalio.business.tender.sub.vo.SubDocumentExpertVO;
import com.lorlalio.business.tender.sub.vo.SubDocumentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.util.List;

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
 * <p>
 *  前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("subDocumentExpert")
@Api(value = "招标文件专家表", tags = "招标文件专家表")
public class SubDocumentExpertController implements Serializable{

    /**
     * Required because the controller implements Serializable.
     */
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ISubDocumentExpertService service;

    @Autowired
    private SessionManager sessionManager;

	/**
     * 新增或者修改
     * @param saveOrUpdateVO
     * @return
     */
    @ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
	public CommonResponse<SubDocumentExpertVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true)@RequestBody SubDocumentExpertVO saveOrUpdateVO){
		// The request VO is copied into an entity for the service. The same object is mapped back
		// afterwards, so values the save writes onto it appear in the response.
		SubDocumentExpertEntity entity = BeanMapper.map(saveOrUpdateVO, SubDocumentExpertEntity.class);
		service.saveOrUpdate(entity, false);
		SubDocumentExpertVO vo = BeanMapper.map(entity, SubDocumentExpertVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 详情查询
	 * @param id
	 * @return
	 */
    @ApiOperation(value = "查询详情")
	@RequestMapping(value="/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SubDocumentExpertVO> queryDetail(@RequestParam Long id){
		// Reads one row by primary key and returns it as a VO.
		SubDocumentExpertEntity entity = service.selectById(id);
		SubDocumentExpertVO vo = BeanMapper.map(entity, SubDocumentExpertVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 批量新增
	 * @param subDocumentVO
	 * @return
	 */
	@ApiOperation(value = "批量新增")
	@RequestMapping(value = "/addBatch", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<SubDocumentExpertEntity>> addBatch(@RequestBody SubDocumentVO subDocumentVO){
		// The whole SubDocumentVO is handed to the service, which decides which expert rows to
		// create. The entities it returns are sent back as they are, without conversion to VOs.
		List<SubDocumentExpertEntity> list = service.addBatch(subDocumentVO);
		return CommonResponse.success("新增成功！", list);
	}

	/**
	 * 批量删除
	 * @param vos
	 * @return
	 */
	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/deleteByIds", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<SubDocumentExpertEntity>> deleteByIds(@RequestBody List<Long> vos){
		// Takes plain Long ids rather than a VO list. The list the service returns becomes the
		// response data.
		List<SubDocumentExpertEntity> list = service.deleteByIds(vos);
		return CommonResponse.success("删除成功！", list);
	}

	/**
	 * Unwraps a CommonResponse from a remote call. When isMustSuc is true and the call failed, it
	 * throws BusinessException with errMsg, or with a default message if errMsg is blank
	 * (isNoneBlank with one argument behaves like isNotBlank). Otherwise it returns the data,
	 * including from a failed response when isMustSuc is false.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}
}
