/*
 * Exposes the rentBid HTTP endpoints, each passing a request to IRentBidService and wrapping the
 * result in a CommonResponse success message. Only saveOrUpdate does work itself. It maps the
 * incoming RentBidVO to an entity, asks the bill code API for a new code when the record has no id
 * yet, saves, and maps the entity back to a VO. The other endpoints pass their id or VO straight
 * to the service, so their rules live there. Errors thrown by the service reach the caller as
 * thrown.
 */
package com.lorlalio.business.tender.rent.controller;

import com.lorlalio.business.tender.rent.bean.RentBidEntity;
import com.lorlalio.business.tender.rent.service.IRentBidService;
import com.lorlalio.business.tender.rent.vo.RentBidVO;
import com.lorlalio.business.tender.rent.vo.RentPicketageSupplierVO;
import com.lorlalio.business.tender.rent.vo.RentPicketageVO;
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
 * @ClassName RentBidController
 * @Description 中标主表接口
 */
@Controller
@RequestMapping("rentBid")
@Api(value = "中标主表", tags = "中标主表")
public class RentBidController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule code passed to the bill code API; changing it changes which numbering rule new bids
     * draw their codes from.
     */
    private static final String BILL_CODE = "invite-bid-code";

    @Autowired
    private IRentBidService service;

    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RentBidVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody RentBidVO saveorUpdateVO) {
        RentBidEntity entity = BeanMapper.map(saveorUpdateVO, RentBidEntity.class);
        // An id of null or 0 marks a new record. The null test runs first, so the comparison with
        // 0 never unboxes a null.
        if (entity.getId() == null || entity.getId() == 0) {
            // Codes are drawn per tenant, using the tenant id of the current invocation context.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code request throws before saving, so no new bid is stored without a bill
            // code. Existing records skip this block and keep their code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // Mapped after the save, so the response carries the bill code set above and whatever the
        // save left on the entity.
        RentBidVO vo = BeanMapper.map(entity, RentBidVO.class);

        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @ApiOperation(value = "生成中标通知书接口")
    @RequestMapping(value = "/saveBid", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentBidVO> saveBid(@RequestParam Long picketageId) {
        RentBidVO rentBidVO = service.saveBid(picketageId);
        return CommonResponse.success("保存或修改单据成功！", rentBidVO);
    }

    @ApiOperation(value = "新增进展接口")
    @RequestMapping(value = "/insertProcess", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentPicketageVO> insertProcess(@RequestParam Long picketageId) {
        RentPicketageVO rentPicketageVO = service.insertProcess(picketageId);
        return CommonResponse.success("保存或修改单据成功！", rentPicketageVO);
    }

    @ApiOperation(value = "中标公告下一步接口")
    @RequestMapping(value = "/nextPaper", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentBidVO> nextPaper(@RequestParam Long winnoticeId) {
        RentBidVO rentBidVO = service.nextPaper(winnoticeId);
        return CommonResponse.success("初始化基础数据成功！", rentBidVO);
    }

    @ApiOperation(value = "发布接口")
    @RequestMapping(value = "/publishBid", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RentBidVO> publishBid(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody RentBidVO saveorUpdateVO) {
        RentBidVO rentBidVO = service.publishBid(saveorUpdateVO);
        return CommonResponse.success("发布成功！", rentBidVO);
    }

    /**
     * Served at /queryDetail, but returns the list of picketage supplier VOs the service builds
     * for the given id, not a single bid.
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<RentPicketageSupplierVO>> querySupplierDetail(@RequestParam Long id) {
        List<RentPicketageSupplierVO> list = service.querySupplierDetail(id);
        return CommonResponse.success("查询详情数据成功！", list);
    }

    /**
     * The request parameter is named picketage, not picketageId, so clients must send it under
     * that name.
     */
    @ApiOperation(value = "定标下一步查询详情接口")
    @RequestMapping(value = "/queryDbDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentBidVO> queryDbDetail(@RequestParam Long picketage) {
        RentBidVO rentBidVO = service.queryDbDetail(picketage);
        return CommonResponse.success("查询详情数据成功！", rentBidVO);
    }


    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RentBidVO> vos) {
        // Collects the ids of the posted VOs and removes them in one call. Only the ids are read,
        // so the other VO fields are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

        return CommonResponse.success("删除成功！");
    }


}
