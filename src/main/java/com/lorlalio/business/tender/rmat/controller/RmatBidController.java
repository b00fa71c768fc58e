/*
 * A Spring MVC controller under the path rmatBid whose endpoints return the service result wrapped
 * in CommonResponse.success. saveOrUpdate is the only one with its own logic: it copies the VO
 * into an entity, asks IBillCodeApi for a bill code when the record is new, saves it through
 * IRmatBidService and maps the saved entity back to a VO. The other endpoints each pass one id or
 * VO to a single service method, and delete first collects the ids from the posted VOs.
 */
package com.lorlalio.business.tender.rmat.controller;

import com.lorlalio.business.tender.rmat.bean.RmatBidEntity;
import com.lorlalio.business.tender.rmat.service.IRmatBidService;
import com.lorlalio.business.tender.rmat.vo.RmatBidVO;
import com.lorlalio.business.tender.rmat.vo.RmatPicketageSupplierVO;
import com.lorlalio.business.tender.rmat.vo.RmatPicketageVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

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
 * 中标主表 前端控制器
 * </p>
 */
@Controller
@RequestMapping("rmatBid")
@Api(value = "中标主表", tags = "中标主表")
public class RmatBidController   implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
	@Autowired
	private IBillCodeApi billCodeApi;
    @Autowired
	private IOrgApi iOrgApi;
    /**
     * The rule code passed to the bill code API, together with the current tenant id, to generate
     * codes for new bids.
     */
    private static final String BILL_CODE = "invite-bid-code";

    @Autowired
    private IRmatBidService service;

    /**
     * 新增或者修改
     *
     * @param saveorUpdateVO
     * @return CommonResponse<RmatBidVO>
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RmatBidVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true)
                                                 @RequestBody RmatBidVO saveorUpdateVO) {
        // Copies the request VO into an entity, because the service works on entities, not VOs.
        RmatBidEntity sourceEntity = BeanMapper.map(saveorUpdateVO, RmatBidEntity.class);
        // A null id or an id of 0 both count as a new record, and only then is a code generated,
        // so an update keeps whatever bill code the posted VO carries.
        if(sourceEntity.getId() == null || sourceEntity.getId() == 0){
            CommonResponse<String> billCode = billCodeApi
                    .getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code call throws before anything is saved, so a new record is never stored
            // without a code.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            sourceEntity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(sourceEntity,false);
        // Mapped from the entity after the save, so any field the service set on it, such as a
        // generated id, is part of the response.
        RmatBidVO result = BeanMapper.map(sourceEntity, RmatBidVO.class);
        return CommonResponse.success("保存或修改单据成功！", result);
    }

    /**
     * 生成中标通知书接口
     *
     * @param picketageId
     * @return CommonResponse<RmatBidVO>
     */
    @ApiOperation(value = "生成中标通知书接口")
    @RequestMapping(value = "/saveBid", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RmatBidVO> saveBid(@RequestParam Long picketageId) {
        // All work is done by the service, which builds the bid from the given picketage id and
        // returns it as a VO.
        RmatBidVO result = service.saveBid(picketageId);
        return CommonResponse.success("保存或修改单据成功！",result);
    }
    /**
     * 新增进展接口
     *
     * @param picketageId
     * @return CommonResponse<RmatPicketageVO>
     */
    @ApiOperation(value = "新增进展接口")
    @RequestMapping(value = "/insertProcess", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RmatPicketageVO> insertProcess(@RequestParam Long picketageId) {
        // Gives the picketage id to the service and returns the picketage VO it produces.
        RmatPicketageVO result = service.insertProcess(picketageId);
        return CommonResponse.success("保存或修改单据成功！",result);
    }

    /**
     * 中标公告下一步接口
     *
     * @param winnoticeId
     * @return CommonResponse<RmatBidVO>
     */
    @ApiOperation(value = "中标公告下一步接口")
    @RequestMapping(value = "/nextPaper", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RmatBidVO> nextPaper(@RequestParam Long winnoticeId) {
        // Gives the notice id to the service and returns the bid VO it builds for the next step.
        RmatBidVO result = service.nextPaper(winnoticeId);
        return CommonResponse.success("初始化基础数据成功！",result);
    }

    /**
     * 发布接口
     *
     * @param rmatInvoiceVO
     * @return CommonResponse<RmatBidVO>
     */
    @ApiOperation(value = "发布接口")
    @RequestMapping(value = "/publishBid", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RmatBidVO> publishBid(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody RmatBidVO rmatInvoiceVO) {
        // The parameter is reassigned to the service result, so the response holds the VO as
        // returned after publishing, not as posted.
        rmatInvoiceVO = service.publishBid(rmatInvoiceVO);
        return CommonResponse.success("发布成功！", rmatInvoiceVO);
    }

    /**
     * 查询详情
     *
     * @param id
     * @return CommonResponse<List<RmatPicketageSupplierVO>>
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<RmatPicketageSupplierVO>> querySupplierDetail( @RequestParam Long id) {
        // Returns the supplier rows for this id as a list, which may be empty.
        List<RmatPicketageSupplierVO> result = service.querySupplierDetail(id);
        return CommonResponse.success("查询详情数据成功！", result);
    }

    /**
     * 定标下一步查询详情接口
     *
     * @param picketage
     * @return CommonResponse<RmatBidVO>
     */
    @ApiOperation(value = "定标下一步查询详情接口")
    @RequestMapping(value = "/queryDbDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RmatBidVO> queryDbDetail( @RequestParam Long picketage) {
        // Asks the service for the bid detail built from the given picketage id.
        RmatBidVO result = service.queryDbDetail(picketage);
        return CommonResponse.success("查询详情数据成功！", result);
    }


    /**
     * 批量删除单据
     *
     * @param vos 删除单据vo
     * @return CommonResponse<String>
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RmatBidVO> vos) {
       // Only the id of each posted VO is used, and all the ids are passed to the service in one
       // call; an empty array gives an empty id list.
       service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }
}
