/*
 * Serves HTTP endpoints under rentDocumentExpert for the experts attached to a tender document:
 * save or update one record, fetch by id, add a batch and delete by ids. Single-record endpoints
 * map between RentDocumentExpertVO and RentDocumentExpertEntity with BeanMapper around
 * IRentDocumentExpertService. The batch endpoints hand the request body straight to the service
 * and return the entity list it gives back. A private helper unwraps a CommonResponse from a
 * remote call, optionally failing when the call did not succeed.
 */
package com.lorlalio.business.tender.rent.controller;

import com.lorlalio.business.tender.rent.bean.RentDocumentExpertEntity;
import com.lorlalio.business.tender.rent.service.IRentDocumentExpertService;
import com.lorlalio.business.tender.rent.vo.RentDocumentExpertVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentVO;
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
 * @ClassName: RentDocumentExpertController
 * @Description: 招标文件专家表 后端控制器
 */
@Controller
@RequestMapping("rentDocumentExpert")
@Api(value = "招标文件专家表", tags = "招标文件专家表")
public class RentDocumentExpertController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private final static String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * All expert persistence, including the batch add and delete rules, is done by this service.
     */
    @Autowired
    private IRentDocumentExpertService service;

    @Autowired
    private SessionManager sessionManager;

	/**
     * @Description: 保存以及修改
     */
	@ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    @ResponseBody
	public CommonResponse<RentDocumentExpertVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", value = "", required = true)
                                                     @RequestBody RentDocumentExpertVO saveOrUpdateVO) {
        RentDocumentExpertEntity entity = BeanMapper.map(saveOrUpdateVO, RentDocumentExpertEntity.class);
        service.saveOrUpdate(entity, false);
        // Maps the saved entity back so the response reflects what the service filled in, such as
        // a generated id.
        RentDocumentExpertVO vo = BeanMapper.map(entity, RentDocumentExpertVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
	 * @Description: 查询详情接口
	 */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<RentDocumentExpertVO> queryDetail(@RequestParam Long id){
        RentDocumentExpertEntity entity = service.selectById(id);
        RentDocumentExpertVO vo = BeanMapper.map(entity, RentDocumentExpertVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "批量新增")
    @RequestMapping(value = "/addBatch", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<List<RentDocumentExpertEntity>> addBatch(@RequestBody RentDocumentVO rentDocumentVO){
        // The whole tender document VO is passed in and the service decides which expert entities
        // to create from it; the returned list is sent back unchanged.
        List<RentDocumentExpertEntity> list = service.addBatch(rentDocumentVO);
        return CommonResponse.success("新增成功！",list);
    }

	/**
     * @Description: 批量删除接口
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/deleteByIds", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<List<RentDocumentExpertEntity>> deleteByIds(@RequestBody List<Long> vos) {
        // Takes raw ids rather than VOs, and returns whatever entity list the service produces for
        // those ids instead of a plain message.
        List<RentDocumentExpertEntity> list = service.deleteByIds(vos);
        return CommonResponse.success("删除成功！",list);
    }

    /*------------------------------ 处理Rpc服务接口结果 start -------------------------------------------*/

    /**
     * 解析并获取业务数据
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // A failed response only throws when isMustSuc is true; with isMustSuc false the data of a
        // failed call is still returned, possibly null.
        if(isMustSuc && !resp.isSuccess()) {
            // A blank errMsg falls back to the default text, so isMustSuc true with a failed call
            // and errMsg of spaces throws with the default message.
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /*------------------------------ 处理Rpc服务接口结果 end -------------------------------------------*/
}
