/*
 * Exposes the HTTP endpoints under "otherBid" for the winning-bid main document, with each method
 * handing its request to IOtherBidService and wrapping the result in a CommonResponse.
 * saveOrUpdate is the only endpoint with its own logic: it converts the VO to an entity and, for a
 * new record, gets a bill code from the bill-code service before saving. The other endpoints
 * (generating the award notice, adding a progress step, moving on from the announcement,
 * publishing, querying supplier and award details, and deleting) pass an id or the VO straight to
 * the service and return what it gives back.
 */
package com.lorlalio.business.tender.other.controller;

import com.lorlalio.business.tender.other.bean.OtherBidEntity;
import com.lorlalio.business.tender.other.service.IOtherBidService;
import com.lorlalio.business.tender.other.vo.OtherBidVO;
import com.lorlalio.business.tender.other.vo.OtherPicketageSupplierVO;
import com.lorlalio.business.tender.other.vo.OtherPicketageVO;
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

@Controller
@RequestMapping("otherBid")
@Api(value = "中标主表", tags = "中标主表")
public class OtherBidController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code sent to billCodeApi together with the current tenant id, so new documents are
     * numbered by that tenant's rule for this code.
     */
    private static final String BILL_CODE = "invite-bid-code";

    @Autowired
    private IOtherBidService service;

    /**
     * @description 新增或者修改
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OtherBidVO> saveOrUpdate(
            @ApiParam(name = "saveorUpdateVO", required = true)
            @RequestBody OtherBidVO saveorUpdateVO) {

        // The service works on the entity type; the response is later mapped from this same entity
        // object, so it reflects any fields the save sets on it.
        OtherBidEntity entity = BeanMapper.map(saveorUpdateVO, OtherBidEntity.class);

        // Both a null id and an id of 0 count as a new record; only then is a code requested, so
        // an update keeps the billCode carried over from the submitted VO.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode
                    (BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code request stops the call with a BusinessException before anything is
            // saved, so no new record is written without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            // The generated code replaces any billCode the client sent for a new record.
            entity.setBillCode(billCode.getData());
        }

        this.service.saveOrUpdate(entity, false);
        OtherBidVO vo = BeanMapper.map(entity, OtherBidVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);

    }


    /*
    * @description 生成中标通知书接口
    */
    @ApiOperation(value = "生成中标通知书接口")
    @RequestMapping(value = "/saveBid", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OtherBidVO> saveBid(@RequestParam Long picketageId) {

        // The notice is built by the service from the picketage id alone; this endpoint adds no
        // checks of its own.
        OtherBidVO otherBidVO = this.service.saveBid(picketageId);
        return CommonResponse.success("保存或修改单据成功！", otherBidVO);

    }

    /*
     * @description 新增进展接口
     */
    @ApiOperation(value = "新增进展接口")
    @RequestMapping(value = "/insertProcess", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OtherPicketageVO> insertProcess(@RequestParam Long picketageId) {

        OtherPicketageVO otherPicketageVO = this.service.insertProcess(picketageId);
        return CommonResponse.success("保存或修改单据成功！", otherPicketageVO);

    }

    /*
     * @description 中标公告下一步接口
     */
    @ApiOperation(value = "中标公告下一步接口")
    @RequestMapping(value = "/nextPaper", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OtherBidVO> nextPaper(@RequestParam Long winnoticeId) {

        // Unlike the other steps, this one is keyed by the win-notice id rather than the picketage
        // id.
        OtherBidVO otherBidVO = this.service.nextPaper(winnoticeId);
        return CommonResponse.success("初始化基础数据成功！", otherBidVO);

    }


    @ApiOperation(value = "发布接口")
    @RequestMapping(value = "/publishBid", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OtherBidVO> publishBid(
            @ApiParam(name = "saveorUpdateVO", required = true)
            @RequestBody OtherBidVO saveorUpdateVO) {

        // Publishing passes the submitted VO unchanged; no bill code is assigned on this path,
        // unlike saveOrUpdate.
        OtherBidVO otherBidVO = this.service.publishBid(saveorUpdateVO);
        return CommonResponse.success("发布成功！", otherBidVO);
    }

    /**
     * @description 查询详情
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<OtherPicketageSupplierVO>> querySupplierDetail(@RequestParam Long id) {

        // Returns the supplier rows the service finds for the given id as a list rather than a
        // single VO.
        List<OtherPicketageSupplierVO> list = this.service.querySupplierDetail(id);
        return CommonResponse.success("查询详情数据成功！", list);
    }


    /**
     * @description 定标下一步查询详情
     */
    @ApiOperation(value = "定标下一步查询详情接口")
    @RequestMapping(value = "/queryDbDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OtherBidVO> queryDbDetail(@RequestParam Long picketage) {

        OtherBidVO otherBidVO = this.service.queryDbDetail(picketage);
        return CommonResponse.success("查询详情数据成功！", otherBidVO);
    }

    /**
     * @description 批量删除单据
     */

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OtherBidVO> vos){
        // Only the id of each submitted VO is used and the other fields are ignored; for example,
        // two VOs with ids 5 and 9 become the id list [5, 9].
        this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


}
