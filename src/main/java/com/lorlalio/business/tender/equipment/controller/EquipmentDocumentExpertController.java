/*
 * Serves HTTP endpoints for the experts attached to a tender document: single save or update,
 * fetch by id, batch add and batch delete. Save and detail map between VO and entity with
 * BeanMapper around IEquipmentDocumentExpertService. addBatch and deleteByIds pass their input
 * straight to the service and return the entity list it produces, with no VO mapping. A private
 * helper unwraps the data of a CommonResponse from a remote call, failing only when success is
 * required and the call did not succeed.
 */
package com.lorlalio.business.tender.equipment.controller;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentExpertEntity;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentExpertService;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentExpertVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentVO;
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
 * @Description 招标文件专家
 */

@Controller
@RequestMapping("equipmentDocumentExpert")
@Api(value = "招标文件专家表", tags = "招标文件专家表")
public class EquipmentDocumentExpertController implements Serializable {

    private static final long serialVersionUID = 1L;

    // 初始化日志对象
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    
    @Autowired
	private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * Holds every read and write this controller makes on expert rows, including the batch
     * operations.
     */
    @Autowired
    private IEquipmentDocumentExpertService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 描述  保存或者修改
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EquipmentDocumentExpertVO> saveOrUpdate(
            @ApiParam(name = "saveOrUpdateVO", required = true)
            @RequestBody EquipmentDocumentExpertVO saveOrUpdateVO) {

        // VO转entity
        EquipmentDocumentExpertEntity entity = BeanMapper.map(saveOrUpdateVO, EquipmentDocumentExpertEntity.class);

        service.saveOrUpdate(entity, false);
        // Maps back from the entity after the save, so fields the service set on it during the
        // save appear in the response.
        EquipmentDocumentExpertVO vo = BeanMapper.map(entity, EquipmentDocumentExpertVO.class);

        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 描述查询详情
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentDocumentExpertVO> queryDetail(
            @RequestParam Long id) {
        EquipmentDocumentExpertEntity entity = service.selectById(id);
        // The VO is built from the row the service finds for the id.
        EquipmentDocumentExpertVO vo = BeanMapper.map(entity, EquipmentDocumentExpertVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "批量新增")
    @RequestMapping(value = "/addBatch", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<EquipmentDocumentExpertEntity>> addBatch(@RequestBody EquipmentDocumentVO equipmentDocumentVO) {
        // The whole tender-document VO goes to the service, and the entity list the service
        // returns is sent back as is.
        List<EquipmentDocumentExpertEntity> list = service.addBatch(equipmentDocumentVO);
        return CommonResponse.success("新增成功！", list);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/deleteByIds", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<EquipmentDocumentExpertEntity>> deleteByIds(@RequestBody List<Long> vos) {
        // The body is a plain JSON array of ids rather than VOs, and the response carries the
        // entity list the service returns for those ids.
        List<EquipmentDocumentExpertEntity> list = service.deleteByIds(vos);
         return CommonResponse.success("删除成功！", list);
    }

    /**
     * 获取RPC接口调用后的data数据（因为CommonResponse对象中存在提示信息，需要做特殊处理）
     * @param resp CommonResponse对象，包括提示信息与data
     * @param isMustSuc 标识是否必须调用成功，true：调用失败则抛出异常；false：调用失败时也正常返回data
     * @param errMsg 接口调用失败后要提示的错误信息
     * @return 接口返回的data
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
    	// When success is required and the response reports failure, this throws a
    	// BusinessException with errMsg. If errMsg is null, empty or only whitespace, a generic
    	// message is used, because isNoneBlank with one argument acts as isNotBlank.
    	if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
    	// When isMustSuc is false, the data is returned even from a failed response, so the caller
    	// gets whatever data that response holds.
    	return resp.getData();
    }
    
}
